/*
 * Java wrapper for a native vertex-attribute binding object. The nested enum takes its integer
 * constants from native getters. Each getter calls JniInitializer.checkInit first, because the
 * constants are built when Bindings is loaded. Instances hold a native handle whose type depends
 * on the ConstructorCommand used to create them. setValue hands both native handles to native
 * code.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.internal.JniInitializer;

public class SbVertexAttributeBinding extends Inventor {
    /**
     * Each constant's int is fetched from native code once, when the enum class initializes.
     * valueOf(int) maps an int back to its constant through IntegerValuedEnumHelper.
     */
    public enum Bindings implements IntegerValuedEnum {
        OVERALL(getOVERALL()),

        PER_PART(getPERPART()),

        PER_PART_INDEXED(getPERPARTINDEXED()),

        PER_FACE(getPERFACE()),

        PER_FACE_INDEXED(getPERFACEINDEXED()),

        PER_VERTEX(getPERVERTEX()),

        PER_VERTEX_INDEXED(getPERVERTEXINDEXED());

        private static int getOVERALL() {
            // Bindings initializes independently of the outer class, so this check runs before the
            // first native call made while the constants are built.
            JniInitializer.checkInit();
            return getOVERALLNative();
        }

        private static native int getOVERALLNative();

        private static int getPERPART() {
            JniInitializer.checkInit();
            return getPERPARTNative();
        }

        private static native int getPERPARTNative();

        private static int getPERPARTINDEXED() {
            JniInitializer.checkInit();
            return getPERPARTINDEXEDNative();
        }

        private static native int getPERPARTINDEXEDNative();

        private static int getPERFACE() {
            JniInitializer.checkInit();
            return getPERFACENative();
        }

        private static native int getPERFACENative();

        private static int getPERFACEINDEXED() {
            JniInitializer.checkInit();
            return getPERFACEINDEXEDNative();
        }

        private static native int getPERFACEINDEXEDNative();

        private static int getPERVERTEX() {
            JniInitializer.checkInit();
            return getPERVERTEXNative();
        }

        private static native int getPERVERTEXNative();

        private static int getPERVERTEXINDEXED() {
            JniInitializer.checkInit();
            return getPERVERTEXINDEXEDNative();
        }

        private static native int getPERVERTEXINDEXEDNative();

        private int value;

        Bindings(int intValue) {
            this.value = intValue;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Reverse of getValue. For example, passing OVERALL.getValue() returns OVERALL.
         */
        public static Bindings valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(Bindings.class, intValue);
        }
    }

    /**
     * Handle whose deleteNativeHandle override forwards the raw native pointer to
     * deleteNativeHandleImpl.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
            // Runs before deleteNativeHandleImpl can be called, so the native library is
            // initialized by then.
            JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long nativeHandle);

        public NativeResourceHandle(/* @Nonnull */ final Inventor owner, final long nativeHandle,
                                    /* @Nonnull */ final ConstructorCommand command) {
            super(owner, nativeHandle, command);
        }

        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }
    }

    /**
     * This constructor should be used to create or get instance of a Java class linked to an extending Open Inventor
     * type.
     */
    protected SbVertexAttributeBinding(/* @Nonnull */ final ConstructorCommand command, final long nativeHandle) {
        super(command, nativeHandle);

        this.initializeFields();
    }

    /*
     * Only newly created instances get a handle that deletes the native object.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(/* @Nonnull */ final ConstructorCommand command, final long nativeHandle) {
        AbstractNativeResourceHandle handle = null;
        // Only CreateInstance selects the deleting handle above. Every other command falls back to
        // the generic NativeResourceHandle type.
        if (command == Inventor.ConstructorCommand.CreateInstance)
            handle = new NativeResourceHandle(this, nativeHandle, command);
        else
            handle = new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
        return handle;
    }

    public void setValue(/* @Nonnull */ final SbVertexAttributeBinding vertexAttribBinding) {
        // Both objects are passed as native handles, so the copy is done entirely in native code.
        // A null argument throws NullPointerException in Java before the native call is reached.
        setValueImpl(
                getNativeResourceHandle(),
                vertexAttribBinding.getNativeResourceHandle());
    }

    private static native void setValueImpl(final long instance, final long instanceToCopy);
}
