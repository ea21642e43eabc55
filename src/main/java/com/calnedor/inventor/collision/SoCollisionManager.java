/*
 * Wraps a native collision manager built from an object path, a scene group and a transform, and
 * routes its three kinds of callbacks back to Java: a pair filter, bounding-box collision
 * listeners and primitive collision listeners. Callbacks arrive in static notify methods that
 * carry only a native handle or callback key, so static Hashtables map those keys to the Java
 * filter or listeners. For the filter and the bounding-box listeners, native callback registration
 * is switched on when the first Java entry appears and off when the last one goes. Each primitive
 * collision listener registration gets its own native callback key. finalize unregisters all three
 * kinds and drops the table entries, and the remaining getters and setters pass this object's
 * handle to static native calls.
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
import com.calnedor.inventor.nodes.SoGroup;
import com.calnedor.inventor.nodes.SoTransform;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SoCollisionManager extends Inventor {

    /**
     * Values are read from native getters at class initialization; valueOf(int) maps a native
     * number back to a constant.
     */
    public enum Resps implements IntegerValuedEnum {
        NEXT_PRIMITIVE(getNEXTPRIMITIVE()),
        NEXT_SHAPE(getNEXTSHAPE()),
        ABORT(getABORT());

        private static int getNEXTPRIMITIVE() {
            JniInitializer.checkInit();
            return getNEXTPRIMITIVENative();
        }

        private static int getNEXTSHAPE() {
            JniInitializer.checkInit();
            return getNEXTSHAPENative();
        }

        private static int getABORT() {
            JniInitializer.checkInit();
            return getABORTNative();
        }

        private static native int getNEXTPRIMITIVENative();

        private static native int getNEXTSHAPENative();

        private static native int getABORTNative();

        private int value;

        Resps(int v) {
            value = v;
        }

        @Override
        public int getValue() {
            return value;
        }

        public static Resps valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(Resps.class, v);
        }
    };

    /**
     * Same native-initialized pattern as Resps, with six constants.
     */
    public enum TransformChangeTypes implements IntegerValuedEnum {
        NONE(getNONE()),
        TRANSLATION(getTRANSLATION()),
        SCALE(getSCALE()),
        ROTATION(getROTATION()),
        ORIENTATION(getORIENTATION()),
        CENTER(getCENTER());

        private static int getNONE() {
            JniInitializer.checkInit();
            return getNONENative();
        }

        private static int getTRANSLATION() {
            JniInitializer.checkInit();
            return getTRANSLATIONNative();
        }

        private static int getSCALE() {
            JniInitializer.checkInit();
            return getSCALENative();
        }

        private static int getROTATION() {
            JniInitializer.checkInit();
            return getROTATIONNative();
        }

        private static int getORIENTATION() {
            JniInitializer.checkInit();
            return getORIENTATIONNative();
        }

        private static int getCENTER() {
            JniInitializer.checkInit();
            return getCENTERNative();
        }

        private static native int getNONENative();

        private static native int getTRANSLATIONNative();

        private static native int getSCALENative();

        private static native int getROTATIONNative();

        private static native int getORIENTATIONNative();

        private static native int getCENTERNative();

        private int value;

        TransformChangeTypes(int v) {
            value = v;
        }

        @Override
        public int getValue() {
            return value;
        }

        public static TransformChangeTypes valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(
                    TransformChangeTypes.class, v);
        }
    };

    /**
     * Same native-initialized pattern, with one constant per coordinate axis.
     */
    public enum Axis implements IntegerValuedEnum {
        X_AXIS(getXAXIS()),
        Y_AXIS(getYAXIS()),
        Z_AXIS(getZAXIS());

        private static int getXAXIS() {
            JniInitializer.checkInit();
            return getXAXISNative();
        }

        private static int getYAXIS() {
            JniInitializer.checkInit();
            return getYAXISNative();
        }

        private static int getZAXIS() {
            JniInitializer.checkInit();
            return getZAXISNative();
        }

        private static native int getXAXISNative();

        private static native int getYAXISNative();

        private static native int getZAXISNative();

        private int value;

        Axis(int v) {
            value = v;
        }

        @Override
        public int getValue() {
            return value;
        }

        public static Axis valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(Axis.class, v);
        }
    };

    /**
     * Same native-initialized pattern, with two constants.
     */
    public enum Positions implements IntegerValuedEnum {
        BEGIN(getBEGIN()),
        END(getEND());

        private static int getBEGIN() {
            JniInitializer.checkInit();
            return getBEGINNative();
        }

        private static int getEND() {
            JniInitializer.checkInit();
            return getENDNative();
        }

        private static native int getBEGINNative();

        private static native int getENDNative();

        private int value;

        Positions(int v) {
            value = v;
        }

        @Override
        public int getValue() {
            return value;
        }

        public static Positions valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(Positions.class, v);
        }
    };

    /**
     * Frees the native manager when deleted; the static block initializes JNI before the native
     * delete method is reached.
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
     * Only CreateInstance objects own their native memory and get the deleting handle; all other
     * commands get the plain handle.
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
     * Used for wrapping: it registers the given handle and runs initializeFields, but allocates
     * nothing itself.
     */
    protected SoCollisionManager(final ConstructorCommand command,
            final long nativeHandle) {
        super(command, nativeHandle);

        initializeFields();
    }

    /**
     * Receives the two paths of a candidate pair; its boolean is returned unchanged to the native
     * caller by notifyFilter.
     */
    public interface Filter {
        public boolean accept(SoPath obj1, SoPath obj2);
    }

    /**
     * Hashtable.put returns the previous entry, so the native hook is installed only when no
     * filter existed for this handle, and replacing a filter just swaps the entry. Passing null
     * removes the entry and unhooks natively only if a filter had been set.
     */
    public void setFilter(Filter filter) {
        if (filter != null) {
            if (filtering.put(getNativeResourceHandle(), filter) == null) {
                setFilterCallbackNative(getNativeResourceHandle());
            }
        } else {
            if (filtering.remove(getNativeResourceHandle()) != null) {
                unsetFilterCallbackNative(getNativeResourceHandle());
            }
        }
    }

    /**
     * Static and keyed by native handle, so it is shared across all managers; each manager's entry
     * lives until setFilter(null) or finalize.
     */
    private static Hashtable<Long, Filter> filtering = new Hashtable<Long, Filter>();

    /**
     * The native side passes this manager's handle and two path handles; the filter is found by
     * handle, and both path handles are turned into managed SoPath objects before accept is
     * called.
     */
    private static boolean notifyFilter(long nativeHandle, long path0,
            long path1) {
        Filter f = filtering.get(Long.valueOf(nativeHandle));
        return f
                .accept(ObjectManager.getManagedObjectFor(SoPath.class,
                        Long.valueOf(path0)),
                        ObjectManager.getManagedObjectFor(
                                SoPath.class, Long.valueOf(path1)));
        /*
         * retourne true si deux shapes doivent être testees entre elles par la
         * suite
         */
    }

    private native void setFilterCallbackNative(long jniScNativeHandle);

    private native void unsetFilterCallbackNative(long jniScNativeHandle);

    public interface BBoxCollisionListener {
        public void bboxCollide(SoPath obj1, SoPath obj2);
    }

    /**
     * On the first listener, this instance's Vector is put into the static table and the native
     * callback is enabled. Later adds append to that same Vector object, so the static table sees
     * them without another put.
     */
    public void addBBoxCollisionListener(BBoxCollisionListener obj) {
        if (bboxCollisionListeners.isEmpty()) {
            bboxCollisionListening.put(getNativeResourceHandle(),
                    bboxCollisionListeners);
            setBBoxCollisionCallbackNative(getNativeResourceHandle()
                    );
        }
        bboxCollisionListeners.add(obj);
    }

    /**
     * Once the Vector becomes empty, the native callback is disabled and the table entry is
     * dropped; a later add re-registers both.
     */
    public void removeBBoxCollisionListener(BBoxCollisionListener obj) {
        bboxCollisionListeners.remove(obj);
        if (bboxCollisionListeners.isEmpty()) {
            unsetBBoxCollisionCallbackNative(getNativeResourceHandle());
            bboxCollisionListening.remove(getNativeResourceHandle());
        }
    }

    /**
     * Per instance; the same object is shared with bboxCollisionListening while at least one
     * listener is present.
     */
    private Vector<BBoxCollisionListener> bboxCollisionListeners = new Vector<BBoxCollisionListener>();

    // listeners per native handle, looked up by the static native callback
    private static Hashtable<Long, Vector<BBoxCollisionListener>> bboxCollisionListening = new Hashtable<Long, Vector<BBoxCollisionListener>>();

    /**
     * Looks up the Vector by the manager's handle and calls the listeners in the order they were
     * added, resolving the two path handles to SoPath objects for each call.
     */
    private static void notifyBBoxCollisionListeners(long nativeHandle,
            long path0, long path1) {
        Vector l = (Vector) bboxCollisionListening.get(Long
                .valueOf(nativeHandle));
        for (int i = 0; i < l.size(); i++) {
            SoPath obj1 = ObjectManager.getManagedObjectFor(
                    SoPath.class, Long.valueOf(path0));
            SoPath obj2 = ObjectManager.getManagedObjectFor(
                    SoPath.class, Long.valueOf(path1));
            ((BBoxCollisionListener) l.get(i)).bboxCollide(obj1, obj2);
        }
    }

    private native void setBBoxCollisionCallbackNative(long jniScNativeHandle);

    private native void unsetBBoxCollisionCallbackNative(long jniScNativeHandle);

    /**
     * Pairs the colliding shape's path with the vertices of the primitive that collided; both
     * fields are public and mutable.
     */
    public static class CollidingPrimitive {
        public SoPath path;
        public com.calnedor.inventor.SbVec3f[] vertices;

        public CollidingPrimitive(SoPath p,
                com.calnedor.inventor.SbVec3f[] v) {
            path = p;
            vertices = v;
        }
    }

    /**
     * The int that collide returns goes back to the native caller through
     * notifyCollisionListeners.
     */
    public interface CollisionListener {
        public static final int NEXT_PRIMITIVE = 0;
        public static final int NEXT_SHAPE = 1;
        public static final int ABORT = 2;

        public int collide(CollidingPrimitive obj1, CollidingPrimitive obj2);
    }

    /**
     * Each call registers a new native callback and receives a key. The key maps to the listener
     * in the static table, and the listener maps to a list of its keys in this instance's table,
     * so adding listener L twice gives L the key list [k1, k2].
     */
    public void addCollisionListener(CollisionListener obj) {
        long nativeHandle = addCollisionCallbackNative(getNativeResourceHandle());
        callbackKeys2Listeners.put(nativeHandle, obj);
        Vector l = (Vector) localListeners2CallbackKeys.get(obj);
        if (l == null) {
            l = new Vector();
            localListeners2CallbackKeys.put(obj, l);
        }
        l.add(nativeHandle);
    }

    /**
     * Removes only the oldest key for the listener: with [k1, k2], one call unregisters k1 and
     * leaves k2 active. A listener that was never added is ignored.
     */
    public void removeCollisionListener(CollisionListener obj) {
        Vector l = (Vector) localListeners2CallbackKeys.get(obj);
        if (l != null) {
            if (!l.isEmpty()) {
                Long nativeHandle = (Long) l.remove(0);
                callbackKeys2Listeners.remove(nativeHandle);
                removeCollisionCallbackNative(getNativeResourceHandle(),
                        nativeHandle);
            }
        }
    }

    /**
     * Unregisters every key of every listener on this manager, then clears the per-instance table;
     * finalize calls it.
     */
    private void removeAllCollisionListeners() {
        for (Enumeration keyLists = localListeners2CallbackKeys.elements(); keyLists
                .hasMoreElements();) {
            Vector keys = (Vector) keyLists.nextElement();
            for (int i = 0; i < keys.size(); i++) {
                Long nativeHandle = (Long) keys.get(i);
                callbackKeys2Listeners.remove(nativeHandle);
                removeCollisionCallbackNative(getNativeResourceHandle(),
                        nativeHandle);
            }
        }
        localListeners2CallbackKeys.clear();
    }

    /**
     * Static and keyed by native callback key, because notifyCollisionListeners receives only that
     * key; the second table is per instance and keyed by listener.
     */
    private static Hashtable<Long, CollisionListener> callbackKeys2Listeners = new Hashtable<Long, CollisionListener>();
    private Hashtable<CollisionListener, Vector<Long>> localListeners2CallbackKeys = new Hashtable<CollisionListener, Vector<Long>>();

    /**
     * A path handle equal to ZeroHandle yields a null CollidingPrimitive, so a listener can
     * receive null for either argument. The listener is found by callback key and its int is
     * passed back to the native caller.
     */
    private static int notifyCollisionListeners(long nativeHandle,
            long shpath0, com.calnedor.inventor.SbVec3f[] primitive0,
            long shpath1, com.calnedor.inventor.SbVec3f[] primitive1) {
        CollidingPrimitive shcolliding0 = null;
        CollidingPrimitive shcolliding1 = null;
        if (shpath0 != ZeroHandle) {
            shcolliding0 = new CollidingPrimitive(
                    ObjectManager.getManagedObjectFor(SoPath.class,
                            Long.valueOf(shpath0)), primitive0);
        }
        if (shpath1 != ZeroHandle) {
            shcolliding1 = new CollidingPrimitive(
                    ObjectManager.getManagedObjectFor(SoPath.class,
                            Long.valueOf(shpath1)), primitive1);
        }
        return callbackKeys2Listeners
                .get(Long.valueOf(nativeHandle)).collide(shcolliding0,
                shcolliding1);
    }

    private native long addCollisionCallbackNative(long jniScNativeHandle);

    private native void removeCollisionCallbackNative(long jniScNativeHandle,
            long CallbackKey);

    /**
     * Unregisters the filter, the bounding-box callback and all collision callbacks, and removes
     * this handle's entries from the static tables.
     */
    @Override
    protected void finalize() throws Throwable {
        unsetFilterCallbackNative(getNativeResourceHandle());
        filtering.remove(getNativeResourceHandle());
        unsetBBoxCollisionCallbackNative(getNativeResourceHandle());
        bboxCollisionListening.remove(Long
                .valueOf(getNativeResourceHandle()));
        removeAllCollisionListeners();
    }

    /**
     * The flag accessors below pass this object's handle to static native getters and setters; the
     * no-argument setters call the boolean form with true.
     */
    public boolean isActivated() {
        return isActivatedImpl(getNativeResourceHandle());
    }

    public void activate() {
        activate(true);
    }

    public void activate(boolean rvalue) {
        activateImpl(getNativeResourceHandle(), rvalue);
    }

    public boolean isGluing() {
        return isGluingImpl(getNativeResourceHandle());
    }

    public void setGluing() {
        setGluing(true);
    }

    public void setGluing(boolean rvalue) {
        setGluingImpl(getNativeResourceHandle(), rvalue);
    }

    public boolean isSceneBBoxOnly() {
        return isSceneBBoxOnlyImpl(getNativeResourceHandle());
    }

    public void setSceneBBoxOnly() {
        setSceneBBoxOnly(true);
    }

    public void setSceneBBoxOnly(boolean rvalue) {
        setSceneBBoxOnlyImpl(getNativeResourceHandle(), rvalue);
    }

    public boolean isObjectBBoxOnly() {
        return isObjectBBoxOnlyImpl(getNativeResourceHandle());
    }

    public void setObjectBBoxOnly() {
        setObjectBBoxOnly(true);
    }

    public void setObjectBBoxOnly(boolean rvalue) {
        setObjectBBoxOnlyImpl(getNativeResourceHandle(), rvalue);
    }

    /**
     * The level is passed to the native side exactly as given, with no range check here.
     */
    public int getGluingLevel() {
        return getGluingLevelImpl(getNativeResourceHandle());
    }

    public void setGluingLevel(int rvalue) {
        setGluingLevelImpl(getNativeResourceHandle(), rvalue);
    }

    /**
     * Maps the native transform handle to the Java wrapper managed by ObjectManager.
     */
    public SoTransform getTransform() {
        return ObjectManager
                .getManagedObjectFor(
                        SoTransform.class,
                        Long.valueOf(getTransformImpl(getNativeResourceHandle())));
    }

    public SoPath getObject() {
        return ObjectManager
                .getManagedObjectFor(
                        SoPath.class,
                        Long.valueOf(getObjectImpl(getNativeResourceHandle())));
    }

    /**
     * A null path is sent to the native side as ZeroHandle.
     */
    public void setObject(SoPath rvalue) {
        setObjectImpl(getNativeResourceHandle(),
                (rvalue != null) ? rvalue.getNativeResourceHandle()
                        : Inventor.ZeroHandle);
    }

    /**
     * Each argument may be null and is then passed as ZeroHandle; the native manager is created
     * with CreateInstance, so this wrapper owns and frees it.
     */
    public SoCollisionManager(SoPath object, SoGroup scene,
            SoTransform transform) {
        this(
                ConstructorCommand.CreateInstance,
                ctorImpl(
                        (object != null) ? object.getNativeResourceHandle()
                                : Inventor.ZeroHandle,
                        (scene != null) ? scene
                                .getNativeResourceHandle() : Inventor.ZeroHandle,
                        (transform != null) ? transform.getNativeResourceHandle()
                                : Inventor.ZeroHandle));
    }

    public SoGroup getScene() {
        return ObjectManager.getManagedObjectFor(SoGroup.class,
                Long.valueOf(getSceneImpl(getNativeResourceHandle())));
    }

    /**
     * A null group is sent as ZeroHandle, and setTransform below follows the same rule.
     */
    public void setScene(SoGroup rvalue) {
        setSceneImpl(getNativeResourceHandle(),
                (rvalue != null) ? rvalue.getNativeResourceHandle()
                        : Inventor.ZeroHandle);
    }

    public void setTransform(SoTransform rvalue) {
        setTransformImpl(getNativeResourceHandle(),
                (rvalue != null) ? rvalue.getNativeResourceHandle()
                        : Inventor.ZeroHandle);
    }

    /**
     * These static natives take the handle explicitly and are called only through the public
     * accessors above.
     */
    private static native long getSceneImpl(final long handle);

    private static native void setSceneImpl(final long handle,
            final long rvalueHandle);

    private static native long getTransformImpl(final long handle);

    private static native void setTransformImpl(final long handle,
            final long rvalueHandle);

    private static native long getObjectImpl(final long handle);

    private static native void setObjectImpl(final long handle,
            final long rvalueHandle);

    private static native boolean isActivatedImpl(final long handle);

    private static native void activateImpl(final long handle,
            final boolean rvalue);

    private static native boolean isGluingImpl(final long handle);

    private static native void setGluingImpl(final long handle,
            final boolean rvalue);

    private static native boolean isSceneBBoxOnlyImpl(final long handle);

    private static native void setSceneBBoxOnlyImpl(final long handle,
            final boolean rvalue);

    private static native boolean isObjectBBoxOnlyImpl(final long handle);

    private static native void setObjectBBoxOnlyImpl(final long handle,
            final boolean rvalue);

    private static native int getGluingLevelImpl(final long handle);

    private static native void setGluingLevelImpl(final long handle,
            final int rvalue);

    private static native long ctorImpl(final long objectHandle,
            final long sceneHandle, final long transformHandle);

}
