/*
 * Wraps a native, reference-counted object whose read-only properties describe one license:
 * product name and version, days to expire, host ID, user count, expiration date, checksum, type
 * and two boolean flags. Each getter passes this instance's native handle to a static native
 * method. The license type integer is converted to SbLicenseTypes through IntegerValuedEnumHelper.
 * Lifetime is tracked by RefCountedNativeResourceHandle, and dispose releases the object only when
 * the reference count is exactly one, throwing otherwise.
 */
package com.calnedor.inventor.lock;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.internal.JniInitializer;

public  class SoLicenseProperty
            extends Inventor implements SafeDisposable
{

    /**
     * Both constants take their integers from native getters while the enum initializes, so the
     * Java side never hard-codes them.
     */
    public static enum SbLicenseTypes
            implements IntegerValuedEnum {


        SDK(
                getSDK()),

        RT(
                getRT()),

        ;

        private int value;

        private static int getSDK() {
            JniInitializer.checkInit();
            return getSDKNative();
        }
        private static native int getSDKNative();


        private static int getRT() {
            JniInitializer.checkInit();
            return getRTNative();
        }
        private static native int getRTNative();


        SbLicenseTypes(int value){
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        public static SbLicenseTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(SbLicenseTypes.class, value);
        }
    }
 
    protected SoLicenseProperty(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,
                long nativeHandle) {
        // Every ConstructorCommand, CreateInstance included, gets the reference-counted handle,
        // unlike classes here that choose a handle by command.
        return new RefCountedNativeResourceHandle(this, nativeHandle, command);
    }
    @Override
    public boolean isDisposable() {
        // Querying a disposed object is an error rather than a false result, so callers must not
        // call this after dispose succeeds.
        if (hasDispose()) {
            throw new IllegalStateException("Object already disposed.");
        }
        // A count of exactly 1 allows disposal; a count of 2 or more makes this return false.
        return getRefCount() == 1;
    }

    @Override
    public boolean dispose() {
        // This never returns false: either the object is released and true is returned, or
        // IllegalStateException is thrown, both when it is still referenced and, through
        // isDisposable, when it is already disposed.
        if (isDisposable()) {
            internalDispose();
            return true;
        } else {
            throw new IllegalStateException("Object still referenced.");
        }
    }

    public  SoLicenseProperty() {
        // Creates a fresh native object with ctorImpl and wraps it with CreateInstance.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }
    
    public String getProductName() {

        return getProductNameImpl(getNativeResourceHandle());}
    
    
    public boolean isMasterPassword() {

        return isMasterPasswordImpl(getNativeResourceHandle());}
    
     public String getProductVersion() {

        return getProductVersionImpl(getNativeResourceHandle());
    
    } 
    public int getDaysToExpire() {
        return getDaysToExpireImpl(getNativeResourceHandle());
    }
    
    public String getInfo() {
       return getInfoImpl(getNativeResourceHandle());
   }
    
      public String getHostID() {
        return getHostIDImpl(getNativeResourceHandle());
    }
    
    public com.calnedor.inventor.lock.SoLicenseProperty.SbLicenseTypes  getLicenseType() {
        // The native type integer is mapped back to an SbLicenseTypes constant by matching it
        // against each constant's native value.
        return IntegerValuedEnumHelper.fromIntValue(SbLicenseTypes.class,getLicenseTypeImpl(getNativeResourceHandle()));
    } 
    
    /**
     * The user count comes back from native code as a String, not a number.
     */
    public String getNumUsers() {
        return getNumUsersImpl(getNativeResourceHandle());
    } 
    
    public boolean isExpired() {
         return isExpiredImpl(getNativeResourceHandle());
    } 
    
    /**
     * The expiration date is returned as a String produced by native code; no parsing happens in
     * Java.
     */
    public String getExpirationDate() {
             return getExpirationDateImpl(getNativeResourceHandle());
        }
    
    public String getCheckSum() {
            return getCheckSumImpl(getNativeResourceHandle());
        }
        
    private static native String getProductNameImpl(long nativeHandle);
    private static native String getProductVersionImpl(long nativeHandle);
    private static native int getDaysToExpireImpl(long nativeHandle);
    private static native String getInfoImpl(long nativeHandle);
    private static native String getHostIDImpl(long nativeHandle);
    private static native boolean isMasterPasswordImpl(long nativeHandle);
    private static native int getLicenseTypeImpl(long nativeHandle);
    private static native String getNumUsersImpl(long nativeHandle);
    private static native boolean isExpiredImpl(long nativeHandle);
    private static native String getExpirationDateImpl(long nativeHandle);
    private static native String getCheckSumImpl(long nativeHandle);

    private static native long ctorImpl();

}
