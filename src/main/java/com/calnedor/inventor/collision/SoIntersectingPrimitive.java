/*
 * Wraps a native intersecting-primitive record. Its public path field is resolved once, in the
 * handle constructor, from a native field handle. The public constructors first create a fresh
 * native instance with ctorImpl. The copy constructor then copies another record into it through
 * setValue. toArray builds a batch of fresh wrappers and passes their handles to native code in a
 * single call. PrimitiveTypes reads each constant's integer value from native code while the enum
 * initializes.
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

public class SoIntersectingPrimitive extends Inventor {
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeHandle) {
        switch (command) {
        case CreateInstance:
            return new SoIntersectingPrimitive.NativeResourceHandle(this, nativeHandle, command);
        default:
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
        }
    }
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        NativeResourceHandle(Inventor managedObject, long nativeHandle, ConstructorCommand ctorCommand) {
            super(managedObject, nativeHandle, ctorCommand);
        }
        static {
            JniInitializer.checkInit();
        }
        private static native void deleteNativeHandleImpl(long nativeHandle);
        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }
    }
    private static native void toArrayImpl(long imController_nativeHandle, long[] array);
    private static native long getPathFieldHandle(long nativeHandle);
    private static native void setValueImpl(long nativeHandle, long path_nativeHandle);
    private static native long ctorImpl();
    /**
     * Final and assigned exactly once, in the handle constructor, so every constructor path sets
     * it.
     */
    public final SoPath path;
    protected SoIntersectingPrimitive(ConstructorCommand ctorCommand, long nativeHandle) {
        super(ctorCommand, nativeHandle);
        initializeFields();
        // initializeFields runs before the path lookup. The lookup uses this object's own handle
        // to fetch the native path field's handle, and ObjectManager then maps it to a Java
        // SoPath.
        long path_nativeHandle = SoIntersectingPrimitive.getPathFieldHandle(getNativeResourceHandle());
        path = ObjectManager.getManagedObjectFor(SoPath.class, path_nativeHandle);
    }
    /**
     * Copy constructor: builds a new native instance through this(), then copies ptr into it. A
     * null ptr throws NullPointerException inside setValue.
     */
    public SoIntersectingPrimitive(SoIntersectingPrimitive ptr) {
        this();
        setValue(ptr);
    }
    /**
     * There is no null guard here, unlike the path-taking methods elsewhere:
     * ptr.getNativeResourceHandle() is dereferenced directly.
     */
    public void setValue(SoIntersectingPrimitive ptr) {
        SoIntersectingPrimitive.setValueImpl(getNativeResourceHandle(), ptr.getNativeResourceHandle());
    }
    /**
     * ctorImpl() is evaluated as an argument, so the native object exists before the handle
     * constructor runs.
     */
    public SoIntersectingPrimitive() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }
    /**
     * Each constant's integer comes from a native getter, and every getter calls
     * JniInitializer.checkInit before its native call. valueOf(int) maps an integer back to a
     * constant through IntegerValuedEnumHelper.
     */
    public static enum PrimitiveTypes implements IntegerValuedEnum {
        SEGMENT(getSEGMENT()), LINE_SEGMENT(getLINESEGMENT()), TRIANGLE(getTRIANGLE());
        private PrimitiveTypes(int value) {
            this.value = value;
        }
        private int value;

        @Override
        public int getValue() {
            return value;
        }

        public static PrimitiveTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(PrimitiveTypes.class, value);
        }
        private static native int getSEGMENTNative();
        private static int getSEGMENT() {
            JniInitializer.checkInit();
            return getSEGMENTNative();
        }
        private static native int getTRIANGLENative();
        private static int getTRIANGLE() {
            JniInitializer.checkInit();
            return getTRIANGLENative();
        }
        private static native int getLINESEGMENTNative();
        private static int getLINESEGMENT() {
            JniInitializer.checkInit();
            return getLINESEGMENTNative();
        };
    }
    /**
     * count is narrowed with an (int) cast for both arrays. For count 3, three new wrappers each
     * get their own native instance, and their three handles go into a long[3]. That array and the
     * controller handle are passed to toArrayImpl, and the wrappers are returned in the same order
     * as their handles. With count 0, toArrayImpl is still called, with an empty array.
     */
    public static SoIntersectingPrimitive[] toArray(final long imController_nativeHandle, final long count) {
        SoIntersectingPrimitive[] arrayOfSoIntersectingPrimitive = new SoIntersectingPrimitive[(int) count];
        long[] arrayOfSoIntersectingPrimitive_nativeHandle = new long[(int) count];
        for (int i = 0; i < count; i++) {
            arrayOfSoIntersectingPrimitive[i] = new SoIntersectingPrimitive();
            arrayOfSoIntersectingPrimitive_nativeHandle[i] = arrayOfSoIntersectingPrimitive[i].getNativeResourceHandle();
        }
        SoIntersectingPrimitive.toArrayImpl(imController_nativeHandle, arrayOfSoIntersectingPrimitive_nativeHandle);
        return arrayOfSoIntersectingPrimitive;
    }
}
