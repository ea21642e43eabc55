/*
 * Base wrapper for native draggers. It binds isActive and enableCallbacks, keeps Java sets of
 * callbacks for four events (value changed, start, motion, finish), and forwards tracker mode,
 * scale, gesture and motion-matrix settings to native code. Each event kind has its own set, and
 * every add or remove locks that set around both the set update and the native call.
 * TrackerDirectModes is converted to its integer on the way in and back to a constant on the way
 * out. Static methods take no handle; instance methods act on this object's handle.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.callbacks.SoDraggerCB;
import com.calnedor.inventor.nodekits.SoInteractionKit;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

import java.util.HashSet;
import java.util.Set;

public class SoDragger extends SoInteractionKit {
    public final SoSFBool isActive;

    public final SoSFBool enableCallbacks;

    /**
     * Holds a strong reference to each registered value-changed callback, so it stays reachable
     * from Java while it is in the set.
     */
    private Set<SoDraggerCB> m_valueChangedCBList = new HashSet<SoDraggerCB>();

    /**
     * A null callback is ignored. The set change and the native registration share one lock, so
     * threads cannot interleave these steps for this event. Adding the same callback twice leaves
     * one set entry but calls native add twice. The cookie goes only to native code.
     */
    public void addValueChangedCallback(SoDraggerCB callback, Object cookie) {
        if(callback != null) {
            synchronized(m_valueChangedCBList) {
                m_valueChangedCBList.add(callback);
                addValueChangedCallbackImpl(getNativeResourceHandle(), callback, cookie, callback.getNativeResourceHandle());
            }
        }
    }

    private static native void addValueChangedCallbackImpl(long handle, SoDraggerCB callback, Object cookie, long userData);

    /**
     * Removes the callback from the set, then from native code. The native call gets the callback
     * and its handle but not the cookie. Removing a callback that was never added still makes the
     * native call.
     */
    public void removeValueChangedCallback(SoDraggerCB callback, Object cookie) {
        if(callback != null) {
            synchronized(m_valueChangedCBList) {
                m_valueChangedCBList.remove(callback);
                removeValueChangedCallbackImpl(getNativeResourceHandle(), callback, callback.getNativeResourceHandle());
            }
        }
    }

    private static native void removeValueChangedCallbackImpl(long handle, SoDraggerCB callback, long userData);

    /**
     * Same scheme as the value-changed set. It is kept apart so each event kind has its own lock
     * and entries.
     */
    private Set<SoDraggerCB> m_startCBList = new HashSet<SoDraggerCB>();

    public void addStartCallback(SoDraggerCB callback, Object cookie) {
        if(callback != null) {
            synchronized(m_startCBList) {
                m_startCBList.add(callback);
                addStartCallbackImpl(getNativeResourceHandle(), callback, cookie, callback.getNativeResourceHandle());
            }
        }
    }

    private static native void addStartCallbackImpl(long handle, SoDraggerCB callback, Object cookie, long userData);

    public void removeStartCallback(SoDraggerCB callback, Object cookie) {
        if(callback != null) {
            synchronized(m_startCBList) {
                m_startCBList.remove(callback);
                removeStartCallbackImpl(getNativeResourceHandle(), callback, callback.getNativeResourceHandle());
            }
        }
    }

    private static native void removeStartCallbackImpl(long handle, SoDraggerCB callback, long userData);

    /**
     * Motion callbacks get their own set and lock; the add and remove pair below mirrors the
     * value-changed pair step for step.
     */
    private Set<SoDraggerCB> m_motionCBList = new HashSet<SoDraggerCB>();

    public void addMotionCallback(SoDraggerCB callback, Object cookie) {
        if(callback != null) {
            synchronized(m_motionCBList) {
                m_motionCBList.add(callback);
                addMotionCallbackImpl(getNativeResourceHandle(), callback, cookie, callback.getNativeResourceHandle());
            }
        }
    }

    private static native void addMotionCallbackImpl(long handle, SoDraggerCB callback, Object cookie, long userData);

    public void removeMotionCallback(SoDraggerCB callback, Object cookie) {
        if(callback != null) {
            synchronized(m_motionCBList) {
                m_motionCBList.remove(callback);
                removeMotionCallbackImpl(getNativeResourceHandle(), callback, callback.getNativeResourceHandle());
            }
        }
    }

    private static native void removeMotionCallbackImpl(long handle, SoDraggerCB callback, long userData);

    /**
     * A callback registered for several event kinds appears once in each of their sets.
     */
    private Set<SoDraggerCB> m_finishCBList = new HashSet<SoDraggerCB>();

    public void addFinishCallback(SoDraggerCB callback, Object cookie) {
        if(callback != null) {
            synchronized(m_finishCBList) {
                m_finishCBList.add(callback);
                addFinishCallbackImpl(getNativeResourceHandle(), callback, cookie, callback.getNativeResourceHandle());
            }
        }
    }

    private static native void addFinishCallbackImpl(long handle, SoDraggerCB callback, Object cookie, long userData);

    public void removeFinishCallback(SoDraggerCB callback, Object cookie) {
        if(callback != null) {
            synchronized(m_finishCBList) {
                m_finishCBList.remove(callback);
                removeFinishCallbackImpl(getNativeResourceHandle(), callback, callback.getNativeResourceHandle());
            }
        }
    }

    private static native void removeFinishCallbackImpl(long handle, SoDraggerCB callback, long userData);

    /**
     * Mirrors the native tracker modes. Their numbers are read from native code when the enum
     * class initialises.
     */
    public static enum TrackerDirectModes implements IntegerValuedEnum {
        NONE(getNONE()),
        MOVE(getMOVE()),
        ROTATE(getROTATE()),
        FREE(getFREE()),
        DEFAULT(getDEFAULT());

        private int value;
        TrackerDirectModes(int value) { this.value = value; }

        @Override public int getValue() { return value;  }

        public static TrackerDirectModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(TrackerDirectModes.class, value);
        }

        // The native library must be loaded before the constant values can be read
        private static int getNONE() { JniInitializer.checkInit(); return getNONENative(); }
        private static native int getNONENative();
        private static int getMOVE() { JniInitializer.checkInit(); return getMOVENative(); }
        private static native int getMOVENative();
        private static int getROTATE() { JniInitializer.checkInit(); return getROTATENative(); }
        private static native int getROTATENative();
        private static int getFREE() { JniInitializer.checkInit(); return getFREENative(); }
        private static native int getFREENative();
        private static int getDEFAULT() { JniInitializer.checkInit(); return getDEFAULTNative(); }
        private static native int getDEFAULTNative();

    }

    private static native void setInitialTrackerDirectModeImpl(int mode);

    /**
     * Takes no handle, so it cannot target a single dragger. The no-argument form goes through the
     * overload below with DEFAULT's integer.
     */
    public static void setInitialTrackerDirectMode() {
        setInitialTrackerDirectMode(TrackerDirectModes.valueOf(TrackerDirectModes.DEFAULT.getValue()));
    }
    public static void setInitialTrackerDirectMode(TrackerDirectModes trackerMode) {
        setInitialTrackerDirectModeImpl(trackerMode.getValue());
    }

    private static native int getInitialTrackerDirectModeImpl();

    public static TrackerDirectModes getInitialTrackerDirectMode() {
        return IntegerValuedEnumHelper.fromIntValue(TrackerDirectModes.class, getInitialTrackerDirectModeImpl());
    }

    private static native void setTrackerDirectModeImpl(long handle, int mode);

    /**
     * Per-instance counterpart of the static setter; it applies DEFAULT to this dragger only.
     */
    public void setTrackerDirectMode() {
        setTrackerDirectMode(TrackerDirectModes.valueOf(TrackerDirectModes.DEFAULT.getValue()));
    }
    public void setTrackerDirectMode(TrackerDirectModes trackerMode) {
        setTrackerDirectModeImpl(getNativeResourceHandle(), trackerMode.getValue());
    }

    private static native int getTrackerDirectModeImpl(long handle);

    public TrackerDirectModes getTrackerDirectMode() {
        return IntegerValuedEnumHelper.fromIntValue(TrackerDirectModes.class, getTrackerDirectModeImpl(getNativeResourceHandle()));
    }

    private static native void setMinScaleImpl(float scale);

    /**
     * Static, with no handle, so the value set here is not tied to one dragger instance.
     */
    public static void setMinScale(float scale) {
        setMinScaleImpl(scale);
    }

    private static native float getMinScaleImpl();

    public static float getMinScale() {
        return getMinScaleImpl();
    }

    private static native int getMinGestureImpl(long handle);

    /**
     * Integer form of the gesture threshold. getMinGestureFloat reads the float form, which
     * setMinGesture(float) sets through a separate native function.
     */
    public int getMinGesture() {
        return getMinGestureImpl(getNativeResourceHandle());
    }

    private static native void setMinGestureImpl(long handle, int mouseMovement);
    private static native void setMinGestureImpl1(long handle, float mouseMovement);

    /**
     * Overload resolution picks the native function. A literal 5 goes to setMinGestureImpl, while
     * 5f goes to setMinGestureImpl1.
     */
    public void setMinGesture(int mouseMovement) {
        setMinGestureImpl(getNativeResourceHandle(), mouseMovement);
    }
    public void setMinGesture(float pixelDistance) {
        setMinGestureImpl1(getNativeResourceHandle(), pixelDistance);
    }

    private static native float getMinGestureFloatImpl(long handle);

    public float getMinGestureFloat() {
        return getMinGestureFloatImpl(getNativeResourceHandle());
    }

    private static native boolean enableValueChangedCallbacksImpl(long handle, boolean onOff);

    public boolean enableValueChangedCallbacks(boolean onOff) {
        return enableValueChangedCallbacksImpl(getNativeResourceHandle(), onOff);
    }

    private static native void getMotionMatrixImpl(long handle, float[] array);

    /**
     * Allocates a new SbMatrix and lets native code fill its backing array in place, so each call
     * returns a distinct object.
     */
    public SbMatrix getMotionMatrix() {
        SbMatrix retVal = new SbMatrix();
        getMotionMatrixImpl(getNativeResourceHandle(), retVal.array);
        return retVal;
    }

    private static native void setMotionMatrixImpl(long handle, float[] array);

    /**
     * A null matrix is sent as a null array; native code decides how to handle it.
     */
    public void setMotionMatrix(SbMatrix matrix) {
        setMotionMatrixImpl(getNativeResourceHandle(), matrix != null ? matrix.array : null);
    }

    static native String getClassTypeId();

    /**
     * Java runs super first; the field lookups then read the handle through
     * getNativeResourceHandle. Subclass constructors call initializeFields again and bind their
     * own fields after this returns.
     */
    protected SoDragger(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();

        isActive = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(),"isActive"));
        enableCallbacks = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(),"enableCallbacks"));
    }

    private static native long getClassNodekitCatalogImpl();

    /**
     * Each dragger class declares its own static version. Which one runs depends on the class
     * named at the call site, not on an instance.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }
}
