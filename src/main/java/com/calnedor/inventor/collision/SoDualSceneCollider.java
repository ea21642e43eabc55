/*
 * Wraps a native dual-scene collision object through JNI. Each public and protected method passes
 * this object's native handle, plus its arguments converted to native form, to a matching static
 * native method. Paths and nodes go as their handles, or ZeroHandle when null, and vectors go as
 * their backing float arrays for native code to fill. Construction runs through
 * createNativeObject, which finds a static native constructor by name using reflection. For
 * subclasses it uses the "Custom" variant and then registers the Java object with initCustomClass.
 * The static initializer calls nativeDerivedClassInit once, when the class loads, before any
 * instance can exist.
 */
package com.calnedor.inventor.collision;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodes.SoTransform;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoDualSceneCollider extends Inventor {
    /**
     * Picks the handle type from the constructor command. CreateInstance gets the nested handle,
     * whose deleteNativeHandle forwards to deleteNativeHandleImpl. Every other command gets the
     * generic handle from com.calnedor.internal instead.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeHandle) {
        switch (command) {
        case CreateInstance:
            return new SoDualSceneCollider.NativeResourceHandle(this, nativeHandle, command);
        default:
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
        }
    }
    /**
     * Deletable handle used only for objects this class created itself. Its static block runs
     * JniInitializer.checkInit when the nested class initializes, which is before its native
     * delete method can first be called.
     */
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
    /**
     * The instance-bound natives take the owning native handle as their first argument. ctorImpl
     * and ctorImplCustom return the new object's native address, and createNativeObject treats 0
     * as failure.
     */
    private static native void staticTriangleListBuiltImpl(long nativeHandle, int leaf);
    private static native void getCollidingStaticTriangleImpl(long nativeHandle, float[] value, float[] value1, float[] value2);
    private static native boolean searchNextIntersectionImpl(long nativeHandle);
    private static native boolean isSensitiveMovingObjectImpl(long nativeHandle, long path_nativeHandle);
    private static native void setMinEdgeLengthImpl(long nativeHandle, double length);
    private static native boolean isSensitiveStaticObjectImpl(long nativeHandle, long path_nativeHandle);
    private static native double getMinEdgeLengthImpl(long nativeHandle);
    private static native void getCommonPointsImpl(long nativeHandle, float[] value, float[] value1);
    private static native void enableMultiThreadImpl(long nativeHandle, boolean value);
    private static native void getCollidingMovingTriangleImpl(long nativeHandle, float[] value, float[] value1, float[] value2);
    private static native boolean isMultiThreadEnabledImpl(long nativeHandle);
    private static native boolean checkCollisionImpl(long nativeHandle);
    private static native long ctorImplCustom();
    private static native void nativeDerivedClassInit();
    static {
        nativeDerivedClassInit();
    }
    private static native long ctorImpl();
    private static native long getCollidingMovingPathImpl(long nativeHandle);
    private static native void initCustomClass(long nativeHandle, Inventor callBackObject);
    private static native void setMovingSceneImpl(long nativeHandle, long root_nativeHandle, int pathDepth);
    private static native void movingLeafBuiltImpl(long nativeHandle, int leaf);
    private static native void setStaticSceneImpl(long nativeHandle, long root_nativeHandle, int pathDepth);
    private static native void movingTriangleListBuiltImpl(long nativeHandle, int leaf);
    private static native void activateImpl(long nativeHandle, long bottomNode_nativeHandle);
    private static native void staticLeafBuiltImpl(long nativeHandle, int leaf);
    private static native long getCollidingStaticPathImpl(long nativeHandle);
    /**
     * Name-based constructor: the method name and args are handed to the superclass.
     * initializeFields runs only after super returns.
     */
    protected SoDualSceneCollider(ConstructorCommand ctorCommand, String methodName, Object... args) {
        super(ctorCommand, methodName, args);
        initializeFields();
    }
    /**
     * getClass().isAssignableFrom(SoDualSceneCollider.class) is true only when the runtime class
     * is exactly SoDualSceneCollider. For a subclass such as MyCollider it is false, so
     * isCustomType is true and "ctorImpl" becomes "ctorImplCustom".
     */
    @Override
    protected long createNativeObject(String methodName, Object... args) {
        // Subclasses are created through the "Custom" native constructor
        boolean isCustomType = !getClass().isAssignableFrom(SoDualSceneCollider.class);
        if (isCustomType)
            methodName += "Custom";
        try {
            long nativeObject = 0;
            // Linear search by name over this class's declared methods. The first match is invoked
            // with a null receiver, which works because the constructors are static. With an empty
            // args array, "ctorImpl" resolves to ctorImpl().
            for (Method method : SoDualSceneCollider.class.getDeclaredMethods()) {
                if (methodName.equals(method.getName())) {
                    // The reflective result is a boxed Long, unboxed by the cast.
                    nativeObject = (long) method.invoke(null, args);
                    break;
                }
            }
            // A zero address counts as failure. Only subclasses are passed to initCustomClass,
            // with this as the callback object, before the address is returned.
            if (nativeObject != 0) {
                if (isCustomType)
                    initCustomClass(nativeObject, this);
                return nativeObject;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + methodName);
    }
    /**
     * Wraps an already existing native handle, with no native construction and no reflection.
     */
    protected SoDualSceneCollider(ConstructorCommand ctorCommand, long nativeHandle) {
        super(ctorCommand, nativeHandle);
        initializeFields();
    }
    /**
     * The one-argument scene setters pass pathDepth 0 to their two-argument overloads.
     */
    public void setMovingScene(SoPath root) {
        setMovingScene(root, 0);
    }
    public void setStaticScene(SoPath sceneRoot) {
        setStaticScene(sceneRoot, 0);
    }
    /**
     * The protected *Built hooks forward a primitive count unchanged to their native counterparts.
     */
    protected void movingLeafBuilt(int primitivesCount) {
        SoDualSceneCollider.movingLeafBuiltImpl(getNativeResourceHandle(), primitivesCount);
    }
    /**
     * Allocates three fresh vectors and lets native code write into their arrays. The result is
     * ordered vertex0, vertex1, vertex2.
     */
    protected SbVec3f[] getCollidingStaticTriangle() {
        SbVec3f vertex0 = new SbVec3f();
        SbVec3f vertex1 = new SbVec3f();
        SbVec3f vertex2 = new SbVec3f();
        getCollidingStaticTriangleImpl(getNativeResourceHandle(), vertex0 != null ? vertex0.array : null, vertex1 != null ? vertex1.array : null, vertex2 != null ? vertex2.array : null);
        return new SbVec3f[]{vertex0, vertex1, vertex2};
    }
    protected void movingTriangleListBuilt(int primitivesCount) {
        SoDualSceneCollider.movingTriangleListBuiltImpl(getNativeResourceHandle(), primitivesCount);
    }
    /**
     * A null path is sent as ZeroHandle rather than throwing, and the same applies to
     * isSensitiveStaticObject.
     */
    protected boolean isSensitiveMovingObject(SoPath path) {
        return SoDualSceneCollider.isSensitiveMovingObjectImpl(getNativeResourceHandle(), path != null ? path.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    protected SbVec3f[] getCollidingMovingTriangle() {
        SbVec3f vertex0 = new SbVec3f();
        SbVec3f vertex1 = new SbVec3f();
        SbVec3f vertex2 = new SbVec3f();
        getCollidingMovingTriangleImpl(getNativeResourceHandle(), vertex0 != null ? vertex0.array : null, vertex1 != null ? vertex1.array : null, vertex2 != null ? vertex2.array : null);
        return new SbVec3f[]{vertex0, vertex1, vertex2};
    }
    protected boolean isSensitiveStaticObject(SoPath path) {
        return SoDualSceneCollider.isSensitiveStaticObjectImpl(getNativeResourceHandle(), path != null ? path.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    /**
     * Returns two vectors: index 0 is the static-scene point and index 1 is the moving-scene
     * point.
     */
    protected SbVec3f[] getCommonPoints() {
        SbVec3f pointStatic = new SbVec3f();
        SbVec3f pointMobile = new SbVec3f();
        getCommonPointsImpl(getNativeResourceHandle(), pointStatic != null ? pointStatic.array : null, pointMobile != null ? pointMobile.array : null);
        return new SbVec3f[]{pointStatic, pointMobile};
    }
    /**
     * The returned native path handle is turned into a Java SoPath through ObjectManager.
     * getCollidingMovingPath does the same.
     */
    protected SoPath getCollidingStaticPath() {
        long value = SoDualSceneCollider.getCollidingStaticPathImpl(getNativeResourceHandle());
        return ObjectManager.getManagedObjectFor(SoPath.class, value);
    }
    protected SoPath getCollidingMovingPath() {
        long value = SoDualSceneCollider.getCollidingMovingPathImpl(getNativeResourceHandle());
        return ObjectManager.getManagedObjectFor(SoPath.class, value);
    }
    protected void staticTriangleListBuilt(int primitivesCount) {
        SoDualSceneCollider.staticTriangleListBuiltImpl(getNativeResourceHandle(), primitivesCount);
    }
    protected void staticLeafBuilt(int primitivesCount) {
        SoDualSceneCollider.staticLeafBuiltImpl(getNativeResourceHandle(), primitivesCount);
    }
    public void setMinEdgeLength(double minLengthMin) {
        SoDualSceneCollider.setMinEdgeLengthImpl(getNativeResourceHandle(), minLengthMin);
    }
    /**
     * A null bottomNode is passed as ZeroHandle.
     */
    public void activate(SoTransform bottomNode) {
        SoDualSceneCollider.activateImpl(getNativeResourceHandle(), bottomNode != null ? bottomNode.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    /**
     * checkCollision and searchNextIntersection return the native boolean result directly.
     */
    public boolean checkCollision() {
        return SoDualSceneCollider.checkCollisionImpl(getNativeResourceHandle());
    }
    public boolean isMultiThreadEnabled() {
        return SoDualSceneCollider.isMultiThreadEnabledImpl(getNativeResourceHandle());
    }
    public void setStaticScene(SoPath sceneRoot, int pathDepth) {
        SoDualSceneCollider.setStaticSceneImpl(getNativeResourceHandle(), sceneRoot != null ? sceneRoot.getNativeResourceHandle() : Inventor.ZeroHandle, pathDepth);
    }
    /**
     * Default constructor: requests "ctorImpl" with no arguments. For subclasses,
     * createNativeObject rewrites that name to "ctorImplCustom".
     */
    public SoDualSceneCollider() {
        this(ConstructorCommand.CreateInstance, "ctorImpl", new Object[0]);
    }
    public void enableMultiThread(boolean enable) {
        SoDualSceneCollider.enableMultiThreadImpl(getNativeResourceHandle(), enable);
    }
    public void setMovingScene(SoPath root, int pathDepth) {
        SoDualSceneCollider.setMovingSceneImpl(getNativeResourceHandle(), root != null ? root.getNativeResourceHandle() : Inventor.ZeroHandle, pathDepth);
    }
    public boolean searchNextIntersection() {
        return SoDualSceneCollider.searchNextIntersectionImpl(getNativeResourceHandle());
    }
    public double getMinEdgeLength() {
        return SoDualSceneCollider.getMinEdgeLengthImpl(getNativeResourceHandle());
    }
}
