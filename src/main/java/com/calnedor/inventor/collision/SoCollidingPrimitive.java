/*
 * Wraps one native colliding-primitive record so Java code can read the path it refers to and copy
 * it. The enum's integer values are read from native getters during class initialization, each
 * after JniInitializer.checkInit. Constructing an instance allocates a native object through
 * ctorImpl; createHandleForNativeResource then decides whether the wrapper owns and frees that
 * object. After the base constructor and initializeFields run, the final path field is resolved
 * once from the native path field. toArray creates fresh Java wrappers and then fills all of them
 * from a native array in a single call.
 */
package com.calnedor.inventor.collision;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.internal.JniInitializer;

public class SoCollidingPrimitive extends Inventor {

    public final SoPath path;

    /**
     * Each constant's int is fetched from the native side when the enum class initializes, so
     * getValue matches the native numbering, and valueOf(int) maps such a number back to a
     * constant through IntegerValuedEnumHelper.
     */
    public enum PrimitiveTypes implements IntegerValuedEnum {
        SEGMENT(getSEGMENT()),
        LINE_SEGMENT(getLINESEGMENT()),
        TRIANGLE(getTRIANGLE());

        private static int getSEGMENT() {
            JniInitializer.checkInit();
            return getSEGMENTNative();
        }

        private static int getLINESEGMENT() {
            JniInitializer.checkInit();
            return getLINESEGMENTNative();
        }

        private static int getTRIANGLE() {
            JniInitializer.checkInit();
            return getTRIANGLENative();
        }

        private static native int getSEGMENTNative();

        private static native int getLINESEGMENTNative();

        private static native int getTRIANGLENative();

        private int value;

        PrimitiveTypes(int v) {
            value = v;
        }

        @Override
        public int getValue() {
            return value;
        }

        public static PrimitiveTypes valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(PrimitiveTypes.class,
                    v);
        }
    };

    /**
     * Handle that frees the native object when deleted; the static block makes sure JNI is
     * initialized before the native delete method can be called.
     */
    private static final class NativeResourceHandle extends
            DeletableNativeResourceHandle {
        public NativeResourceHandle(Inventor jObject, long nativeHandle,
                ConstructorCommand command) {
            super(jObject, nativeHandle, command);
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

    /**
     * Only objects built with CreateInstance own their native memory and get the deleting handle;
     * wrappers made for any other command use the plain handle type.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(
            final ConstructorCommand command, final long nativeHandle) {
        if (command != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
        } else {
            return new NativeResourceHandle(this, nativeHandle, command);
        }
    }

    /**
     * The order matters: super registers the native handle first, so getNativeResourceHandle is
     * valid when the path field handle is read and mapped to a managed SoPath.
     */
    protected SoCollidingPrimitive(final ConstructorCommand command,
            final long nativeHandle) {
        super(command, nativeHandle);

        initializeFields();

        path = ObjectManager
                .getManagedObjectFor(
                        SoPath.class,
                        Long.valueOf(getPathFieldHandle(getNativeResourceHandle())));
    }

    
        /**
         * Copies rvalue's native contents into this object's native object; rvalue's handle is
         * read directly, so it must not be null.
         */
        public void setValue(SoCollidingPrimitive rvalue) {
            setValueImpl(getNativeResourceHandle(),
                    rvalue.getNativeResourceHandle());
        }
    
    
        /**
         * this() allocates a separate native object first, so the copy never shares rvalue's
         * native memory.
         */
        public SoCollidingPrimitive(SoCollidingPrimitive rvalue) {
            this();
            setValue(rvalue);
        }
    
    
        /**
         * For size 3, three new wrappers each allocate their own native object, their handles are
         * collected in index order, and toArrayImpl fills those objects from the native array at
         * handle; size is cast to int.
         */
        public static SoCollidingPrimitive[] toArray(long handle, long size) {
            
            SoCollidingPrimitive[] array = new SoCollidingPrimitive[(int)size];
            long[] arrayNativeHandles = new long[(int)size];
            for (int i=0;i<size;i++) {
                array[i] = new SoCollidingPrimitive();
                arrayNativeHandles[i] = array[i].getNativeResourceHandle(); 
            }
            
            toArrayImpl(handle, arrayNativeHandles);
            
            return array;
        }
    
    
        private static native void setValueImpl(final long handle, final long rvalueHandle);

        private static native long ctorImpl();

        private static native long getPathFieldHandle(final long handle);

        private static native void toArrayImpl(long handle, long[] arrayNativeHandles);

    
    public SoCollidingPrimitive() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

}
