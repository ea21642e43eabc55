package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Class to check on various CPU features.
 * 
 * @remarks
 *  The purpose of this class is to be able to check for particular SSE
 *  or MMX support on the user's hardware.
 */
public class SbCPUID extends Inventor {
    /**
     * Returns true if the processor architecture supports the MMX
     * instruction set.
     */
    private static native boolean mmxSupportedImpl();

    /**
     * Returns true if the processor architecture supports the SSE
     * instruction set.
     */
    private static native boolean sseSupportedImpl();

    /**
     * Returns true if the processor architecture supports the SSE2
     * instruction set.
     */
    private static native boolean sse2SupportedImpl();

    /**
     * Returns true if the processor architecture supports the SSE3
     * instruction set.
     */
    private static native boolean sse3SupportedImpl();
    

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand cc, long handle) {
        // Only instances created by this wrapper get the nested handle, which frees the native
        // object through deleteNativeHandleImpl.
        if (cc == Inventor.ConstructorCommand.CreateInstance) {               
            return new NativeResourceHandle(this, handle, cc);
        } else {
            // Not created by us: use a handle that does not release the native object.
            return new com.calnedor.internal.NativeResourceHandle(this, handle, cc);
        } 
    }
    
    public static boolean mmxSupported(){
        return mmxSupportedImpl();
    }

    public static boolean sseSupported(){
        return sseSupportedImpl();
    }
    
    public static boolean sse2Supported(){
        return sse2SupportedImpl();
    }


    public static boolean sse3Supported(){
        return sse3SupportedImpl();
    }


    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
            // Runs when the nested class is first used, so the native delete is set up before any
            // handle can call it.
            JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long nativeHandle);
        
        public NativeResourceHandle(Inventor javaInstance, long nativeHandle, ConstructorCommand cc) {
            super(javaInstance, nativeHandle, cc);
        }

        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }
    }

    protected SbCPUID(ConstructorCommand cc, long nativeHandle) {
        super(cc, nativeHandle);
        initializeFields();
    }       
    
    
    
    private static native void setValueImpl(long thisHandle, long fromHandle);

    /**
     * Assignment operator.
     */
    public void setValue(SbCPUID fromObj) {
        // Both objects must be non-null; a null fromObj throws NullPointerException.
        setValueImpl(this.getNativeResourceHandle(),
                     fromObj.getNativeResourceHandle());
    }
}
