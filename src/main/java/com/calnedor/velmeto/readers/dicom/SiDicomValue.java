/*
 * Wraps a native DICOM element value and reads it in the form the caller picks: string, signed or
 * unsigned integer, double, a whole-string view, or through a buffer object. getValueType reports
 * the native kind as a ValueTypes constant, and the enum fetches those integer codes from native
 * code when it loads. Each typed getter takes a long, and each has a no-argument form that passes
 * 0L. Every read forwards this object's handle to a static native method with no Java-side
 * caching.
 */
package com.calnedor.velmeto.readers.dicom;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

public class SiDicomValue extends Inventor {
    static {
        JarInitializer.checkInit();
    }
    
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
            JniInitializer.checkInit();
        }
        
        private static native void deleteNativeHandleImpl(long handle);
        
        
        public NativeResourceHandle(Inventor inventor, long handle, ConstructorCommand ctorCommand) {
            super(inventor, handle, ctorCommand);
        }
        
        @Override
        protected void deleteNativeHandle(long handle) {
            deleteNativeHandleImpl(handle);
        }
        
    }
    
    /**
     * CreateInstance wrappers get the nested handle that deletes the native value; any other
     * command gets the generic handle.
     */
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long handle) {
        if(ctorCommand != ConstructorCommand.CreateInstance) 
            return new com.calnedor.internal.NativeResourceHandle(this, handle, ctorCommand);
        else 
            return new  NativeResourceHandle(this, handle, ctorCommand);
    }

    protected SiDicomValue(ConstructorCommand ctorCommand, long handle) {
        super(ctorCommand, handle);
        initializeFields();
    }


    private static native String getStringImpl(long nativeContext, long t1);
    
    /**
     * t1 is forwarded unchanged. asString below takes no argument and uses a separate native
     * entry.
     */
    public String getString(long t1) {
        return getStringImpl(getNativeResourceHandle(), t1);
    }


    
    
    
    private static native long getIntImpl(long nativeContext, long t1);
    
    public long getInt(long t1) {
        return getIntImpl(getNativeResourceHandle(), t1);
    }


    
    
    
    private static native long getUIntImpl(long nativeContext, long t1);
    
    /**
     * Unsigned reads are returned as a Java long, which is signed, so they share the return type
     * of getInt.
     */
    public long getUInt(long t1) {
        return getUIntImpl(getNativeResourceHandle(), t1);
    }


    
    
    
    private static native double getDoubleImpl(long nativeContext, long t1);
    
    public double getDouble(long t1) {
        return getDoubleImpl(getNativeResourceHandle(), t1);
    }


    
    
    
    private static native long cloneImpl(long nativeContext);
    
    @Override
    public SiDicomValue clone() {
        // The clone is a new native object wrapped as CreateInstance, so its handle deletes it
        // separately from this value.
        return new SiDicomValue(ConstructorCommand.CreateInstance, cloneImpl(getNativeResourceHandle()));
    }


    
    
    
    private static native void getBufferImpl(long nativeContext, long t1);
    
    /**
     * A null buffer becomes ZeroHandle. The method returns nothing to Java.
     */
    public void getBuffer(SoBufferObject t1) {
        getBufferImpl(getNativeResourceHandle(), t1 != null ? t1.getNativeResourceHandle() : ZeroHandle);
    }


    
    
    
    private static native String asStringImpl(long nativeContext);
    
    public String asString() {
        return asStringImpl(getNativeResourceHandle());
    }


    
    
    
    private static native long getLengthImpl(long nativeContext);
    
    public long getLength() {
        return getLengthImpl(getNativeResourceHandle());
    }


    
    
    
    /**
     * Each constant's int comes from a native getter during enum initialization rather than a
     * literal here. The numbers therefore match the native library, and they need not equal the
     * ordinals.
     */
    public static enum ValueTypes implements IntegerValuedEnum
    {
        BUFFER(getBUFFER()),
        STRING(getSTRING()),
        INT(getINT()),
        UINT(getUINT()),
        DOUBLE(getDOUBLE()),
         ;
        
        private static native int getBUFFERNative();
        
        private static int getBUFFER() {
            // checkInit has to come before the native getter because the enum constants are built
            // during class initialization. SiDicomValue's own static block runs only
            // JarInitializer, not JniInitializer.
            JniInitializer.checkInit();
            return ValueTypes.getBUFFERNative();
        }
        private static native int getSTRINGNative();
        
        private static int getSTRING() {
            JniInitializer.checkInit();
            return ValueTypes.getSTRINGNative();
        }
        private static native int getINTNative();
        
        private static int getINT() {
            JniInitializer.checkInit();
            return ValueTypes.getINTNative();
        }
        private static native int getUINTNative();
        
        private static int getUINT() {
            JniInitializer.checkInit();
            return ValueTypes.getUINTNative();
        }
        private static native int getDOUBLENative();
        
        private static int getDOUBLE() {
            JniInitializer.checkInit();
            return ValueTypes.getDOUBLENative();
        }
        
        public int getValue() { return value; }
        /**
         * This overloads the built-in valueOf(String) with a lookup by native code, delegating to
         * IntegerValuedEnumHelper.
         */
        public static ValueTypes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(ValueTypes.class, value); }
        private ValueTypes(int value) { this.value = value; }
        private final int value;
    }
    
    private static native int getValueTypeImpl(long nativeContext);
    
    public ValueTypes getValueType() {
        // The raw int from native code is mapped back to a constant by the same helper that
        // valueOf(int) uses.
        return IntegerValuedEnumHelper.fromIntValue(ValueTypes.class, getValueTypeImpl(getNativeResourceHandle()));
    }


    
    
    
    public double getDouble() {
        // Shorthand for getDouble(0L); getUInt, getInt and getString below follow the same pattern
        // with 0L.
        return getDouble(0L);
    }


    
    
    
    public long getUInt() {
        return getUInt(0L);
    }


    
    
    
    public long getInt() {
        return getInt(0L);
    }


    
    
    
    /**
     * Passes the same 0L default as the other no-argument getters, here to getString(long).
     */
    public String getString() {
        return getString(0L);
    }


    
    


}
