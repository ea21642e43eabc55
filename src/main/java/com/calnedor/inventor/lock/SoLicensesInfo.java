/*
 * Exposes native licensing information to Java. Static check overloads fill in defaults and
 * forward to a single native checkImpl that returns an int, and static getters report version
 * data. getInstance wraps a native object through ObjectManager, whose instance methods list
 * SoLicensedProduct objects by index or look one up by SbProducts value. Objects built with
 * CreateInstance get a handle that deletes the native object; all others get the plain handle.
 */
package com.calnedor.inventor.lock;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public  class SoLicensesInfo
            extends Inventor {

    /**
     * Deleting handle chosen only for CreateInstance; its override hands the raw pointer to the
     * native delete.
     */
    private static final class NativeResourceHandle
                extends DeletableNativeResourceHandle {
        public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand command) {
            super(owner, nativeHandle, command);
        }

        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }

        static {
            JniInitializer.checkInit();
        }
        private static native void deleteNativeHandleImpl(long nativeHandle);
    }

    protected SoLicensesInfo(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,
                long nativeHandle) {
        // Any command other than CreateInstance gets the plain
        // com.calnedor.internal.NativeResourceHandle, which has no delete override in this file.
        if (command == ConstructorCommand.CreateInstance)
            return new NativeResourceHandle(this, nativeHandle, command);

        return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
    }

    /**
     * Adds a null returnErrorMessages array and forwards to the five-argument check.
     */
    public static int check(String productString, float productVersion, String moreRights, boolean expirable)  {
        return check(productString, productVersion, moreRights,expirable,(String[]) null);
    } 
    /**
     * Sets expirable to true and returnErrorMessages to null.
     */
    public static int check(String productString, float productVersion, String moreRights)  {
        return check(productString, productVersion, moreRights,true,(String[]) null);
    } 
    /**
     * For example, check("x", 1.0f) becomes check("x", 1.0f, null, true, null).
     */
    public static int check(String productString, float productVersion)  {
         return check(productString, productVersion, (String) null,true,(String[]) null);
        } 
    public static float getLicensingVersionNumber() {
        return getLicensingVersionNumberImpl();
    } 
    
    public int getProductCount() {
        return getProductCountImpl(getNativeResourceHandle());
    } 
    
    public static String getVersion() {

        return getVersionImpl();
    } 
    public com.calnedor.inventor.lock.SoLicensedProduct  getLicensedProductByIndex(int i) {

        // The index i goes to native code without a bounds check in Java; the returned pointer is
        // wrapped as a SoLicensedProduct by ObjectManager.
        return ObjectManager.getManagedObjectFor(com.calnedor.inventor.lock.SoLicensedProduct.class, getLicensedProductByIndexImpl(getNativeResourceHandle(), i));
    } 
    
    public static int check(java.lang.String productString, float productVersion, java.lang.String moreRights, boolean expirable, String[] returnErrorMessages) {
       

       // The returnErrorMessages array is handed to native code as is, and the shorter overloads
       // always pass null here; what the returned int means is decided by checkImpl.
       return checkImpl(productString,productVersion,moreRights,expirable,returnErrorMessages);
   } 
    public static com.calnedor.inventor.lock.SoLicensesInfo  getInstance() {

        // The native pointer from getInstanceImpl is wrapped as a managed SoLicensesInfo through
        // ObjectManager.
        return ObjectManager.getManagedObjectFor(com.calnedor.inventor.lock.SoLicensesInfo.class, getInstanceImpl());
   } 
    public  com.calnedor.inventor.lock.SoLicensedProduct  getLicensedProduct(com.calnedor.inventor.lock.SoLicensedProduct.SbProducts  product) {

        // A null product throws NullPointerException at product.getValue() before the native call;
        // otherwise the constant's native integer selects the product.
        return ObjectManager.getManagedObjectFor(com.calnedor.inventor.lock.SoLicensedProduct.class, getLicensedProductImpl(getNativeResourceHandle(), product.getValue()));
    } 
    
    private static native int checkImpl(java.lang.String productString, float productVersion, java.lang.String moreRights, boolean expirable, String[] returnErrorMessages);
    private static native float getLicensingVersionNumberImpl();
    private static native String getVersionImpl();
    private static native int getProductCountImpl(long nativeHandle);
    private static native long getInstanceImpl();
    private static native long getLicensedProductByIndexImpl(long nativeHandle,int i);
    private static native long getLicensedProductImpl(long nativeHandle, int product);
}
