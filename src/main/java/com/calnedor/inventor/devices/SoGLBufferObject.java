/*
 * Wraps a native graphics buffer object so Java code can create, bind, retarget and query it. The
 * two nested enums take their integer values from native getters when each enum class is
 * initialized, and those integers are what cross the native boundary. Each instance method passes
 * this object's native handle and any enum's integer value to a static native method. Results come
 * back either as plain values or, for the target, as an integer mapped back to its enum constant.
 */
package com.calnedor.inventor.devices;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public class SoGLBufferObject extends SoInteropBufferObject {
    
    /**
     * Constant values are not ordinals: each is read from native code when the enum class is
     * initialized, so declaration order has no bearing on getValue().
     */
    public enum BufferObjectTargets implements IntegerValuedEnum {
        
        PIXEL_PACK_BUFFER(getPIXELPACKBUFFER()),
        PIXEL_UNPACK_BUFFER(getPIXELUNPACKBUFFER()),
        ARRAY_BUFFER(getARRAYBUFFER()),
        ELEMENT_ARRAY_BUFFER(getELEMENTARRAYBUFFER()),
        SHADER_STORAGE_BUFFER(getSHADERSTORAGEBUFFER());
        
        private int value;
    
        private static native int getPIXELPACKBUFFERNative();
        /**
         * JniInitializer.checkInit() runs before every native getter because the constants are
         * built during enum class initialization, which can happen before any other class here has
         * triggered it.
         */
        private static int getPIXELPACKBUFFER()
        {           
            JniInitializer.checkInit();
            return getPIXELPACKBUFFERNative();
        }
        private static native int getPIXELUNPACKBUFFERNative();
        private static int getPIXELUNPACKBUFFER()
        {           
            JniInitializer.checkInit();
            return getPIXELUNPACKBUFFERNative();
        }
        private static native int getARRAYBUFFERNative();
        private static int getARRAYBUFFER()
        {           
            JniInitializer.checkInit();
            return getARRAYBUFFERNative();
        }
        private static native int getELEMENTARRAYBUFFERNative();
        private static int getELEMENTARRAYBUFFER()
        {           
            JniInitializer.checkInit();
            return getELEMENTARRAYBUFFERNative();
        }
        private static native int getSHADERSTORAGEBUFFERNative();
        private static int getSHADERSTORAGEBUFFER()
        {           
            JniInitializer.checkInit();
            return getSHADERSTORAGEBUFFERNative();
        }

        /**
         * The value is stored once per constant and is what setTarget sends to native code.
         */
        private BufferObjectTargets(int value) {
            this.value = value;
        }
        
        @Override
        public int getValue() {
            return this.value;
        }
        
        /**
         * This overloads the compiler-generated valueOf(String) and maps a native integer back to
         * its constant through IntegerValuedEnumHelper.
         */
        public static BufferObjectTargets valueOf(int value) 
        {
            return IntegerValuedEnumHelper.fromIntValue(BufferObjectTargets.class, value);
        }
    }
    
    /**
     * Usage values follow the same scheme as the targets: each is read from native code at class
     * initialization and passed to ctorImpl by the public constructor.
     */
    public enum Usages implements IntegerValuedEnum {
        
        STREAM_DRAW(getSTREAMDRAW()), 
        STREAM_READ(getSTREAMREAD()),
        STREAM_COPY(getSTREAMCOPY()),
        STATIC_DRAW(getSTATICDRAW()),
        STATIC_READ(getSTATICREAD()),
        STATIC_COPY(getSTATICCOPY()),
        DYNAMIC_DRAW(getDYNAMICDRAW()),
        DYNAMIC_READ(getDYNAMICREAD()),
        DYNAMIC_COPY(getDYNAMICCOPY());
    
        private int value;
    
        /**
         * The getters are declared in a different order from the constants, which is harmless
         * because each constant calls its own getter by name.
         */
        private static native int getSTATICREADNative();
        private static int getSTATICREAD()
        {           
            JniInitializer.checkInit();
            return getSTATICREADNative();
        }
        
        private static native int getSTATICDRAWNative();
        private static int getSTATICDRAW()
        {           
            JniInitializer.checkInit();
            return getSTATICDRAWNative();
        }
        private static native int getSTREAMCOPYNative();
        private static int getSTREAMCOPY()
        {           
            JniInitializer.checkInit();
            return getSTREAMCOPYNative();
        }
        private static native int getSTREAMREADNative();
        private static int getSTREAMREAD()
        {           
            JniInitializer.checkInit();
            return getSTREAMREADNative();
        }
        private static native int getSTREAMDRAWNative();
        private static int getSTREAMDRAW()
        {           
            JniInitializer.checkInit();
            return getSTREAMDRAWNative();
        }
        private static native int getDYNAMICCOPYNative();
        private static int getDYNAMICCOPY()
        {           
            JniInitializer.checkInit();
            return getDYNAMICCOPYNative();
        }
        private static native int getDYNAMICREADNative();
        private static int getDYNAMICREAD()
        {           
            JniInitializer.checkInit();
            return getDYNAMICREADNative();
        }
        private static native int getDYNAMICDRAWNative();
        private static int getDYNAMICDRAW()
        {           
            JniInitializer.checkInit();
            return getDYNAMICDRAWNative();
        }
        private static native int getSTATICCOPYNative();
        private static int getSTATICCOPY()
        {           
            JniInitializer.checkInit();
            return getSTATICCOPYNative();
        }

        private Usages(int value) {
            this.value = value;
        }
        
        @Override
        public int getValue() {
            return this.value;
        }
        
        public static Usages valueOf(int value) 
        {
            return IntegerValuedEnumHelper.fromIntValue(Usages.class, value);
        }
    }
    
    private static native boolean isValidImpl(long inventorObjectHandle);
    private static native void unbindImpl(long inventorObjectHandle);
    private static native int getIdImpl(long inventorObjectHandle);
    private static native int getTargetImpl(long inventorObjectHandle);
    private static native boolean isAvailableImpl();
    private static native void setTargetImpl(long inventorObjectHandle, int target);
    private static native long ctorImpl(int jUsage);
    private static native void bindImpl(long inventorObjectHandle);
    
    /**
     * This wraps an existing native handle. initializeFields() runs only after the superclass has
     * stored that handle.
     */
    protected SoGLBufferObject(ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * The native object is created first and its handle is then adopted with CreateInstance. A
     * null usage throws NullPointerException before any native call is made.
     */
    public SoGLBufferObject(Usages usage){
        this(ConstructorCommand.CreateInstance, ctorImpl(usage.getValue()));
    }
    
    /**
     * A null target throws NullPointerException at target.getValue(), before the native setter is
     * reached.
     */
    public void setTarget(BufferObjectTargets target){
        
        this.setTargetImpl(this.getNativeResourceHandle(), target.getValue());
    }
    
    public void bind(){        
        this.bindImpl(this.getNativeResourceHandle());
    }
    
    public void unbind(){
        this.unbindImpl(this.getNativeResourceHandle());
    }
    
    public int getId(){
        return this.getIdImpl(this.getNativeResourceHandle());
    }
    
    /**
     * The target is read as a native integer and mapped back to a BufferObjectTargets constant, so
     * it mirrors setTarget.
     */
    public BufferObjectTargets getTarget(){
        
        int targetImplValue = this.getTargetImpl(this.getNativeResourceHandle());
        return IntegerValuedEnumHelper.fromIntValue(BufferObjectTargets.class, targetImplValue);
    }
    
    /**
     * This is static and takes no handle, so it can be checked before constructing an instance.
     */
    public static boolean isAvailable() {
        return isAvailableImpl();
    }
    
    public boolean isValid(){
        return this.isValidImpl(this.getNativeResourceHandle());
    }
}
