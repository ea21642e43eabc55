/*
 * Wraps a native touch manager that turns per-finger input (finger id, position, time) into
 * Inventor events and drives a set of gesture recognizers. Each public method forwards to a static
 * native method using the handle from getNativeResourceHandle(). Native pointers that come back,
 * alone or in long arrays, become managed SoTouchEvent, SoEvent or SoGestureRecognizer objects
 * through ObjectManager. The only Java-side state is m_recognizerReferences, which addRecognizer
 * and removeRecognizer update next to their native calls. Recognizers added by
 * addDefaultRecognizers or seen through getRecognizerList are never put into it.
 */
package com.calnedor.inventor.touch;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SoSceneManager;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.gestures.recognizers.SoGestureRecognizer;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.touch.events.SoTouchEvent;

import java.util.ArrayList;
import java.util.Vector;

public class SoTouchManager extends Inventor {

    //-------------------------------------------------------------- Class Private
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
            // As in the other wrappers, the JNI check runs when this nested class first
            // initializes, ahead of any native delete.
            JniInitializer.checkInit();
        }
        //-- NativeResourceHandle natives
        private static native void deleteNativeHandleImpl(long handle);
        //-- NativeResourceHandle constructors
        public NativeResourceHandle(Inventor owningObject, long initialNativeHandle, ConstructorCommand constructorCommand) {
            super(owningObject, initialNativeHandle, constructorCommand);
        }
        //-- Overrides/implements
        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl( nativeHandle );
        }
    }

    //-------------------------------------------------------------- Main Private
    // Keeps added recognizers reachable while the native side uses them
    private Vector<SoGestureRecognizer> m_recognizerReferences = new Vector<SoGestureRecognizer>();

    //-------------------------------------------------------------- Statics

    //-------------------------------------------------------------- Natives
    public SoTouchManager() {
        // Creates a native manager without passing a scene manager and marks it CreateInstance, so
        // it gets the deletable handle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long ctorImpl();

    @Deprecated(since = "9.5.0.0")
    public SoTouchManager(SoSceneManager sceneMngr) {
        // A null scene manager is sent as Inventor.ZeroHandle instead of failing in Java.
        this(ConstructorCommand.CreateInstance, ctorImpl1((sceneMngr != null) ? sceneMngr.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    private static native long ctorImpl1(long SceneMngrNativeHandle);

    @Deprecated(since = "9.5.0.0")
    public  SoTouchEvent updateAndProcessTouchEvent(long fingerId, SoTouchEvent.States eventState, SbVec2f position, SbTime time) {
        // getValue() is called on eventState, so a null state throws NullPointerException. A null
        // position is sent as a null array and a null time as ZeroHandle.
        long nativeHandleResult = updateAndProcessTouchEventImpl(getNativeResourceHandle(), fingerId, eventState.getValue(), (position == null) ? null : position.array, (time == null) ? Inventor.ZeroHandle : time.getNativeResourceHandle());
        return ObjectManager.getManagedObjectFor(SoTouchEvent.class, nativeHandleResult);
    }

    private static native long updateAndProcessTouchEventImpl(long handle, long fingerId, int eventState, float position[], long timeHandle);

    public  SoTouchEvent getEventbyIndex(int index) {
        // index is forwarded without any bounds check in Java.
        long nativeHandleResult = getEventbyIndexImpl(getNativeResourceHandle(), index);
        return ObjectManager.getManagedObjectFor(SoTouchEvent.class, nativeHandleResult);
    }

    private static native long getEventbyIndexImpl(long handle, int index);

    public  SoTouchEvent getEventById(long fingerId) {
        long nativeHandleResult = getEventByIdImpl(getNativeResourceHandle(), fingerId);
        return ObjectManager.getManagedObjectFor(SoTouchEvent.class, nativeHandleResult);
    }

    private static native long getEventByIdImpl(long handle, long fingerId);

    //-------------------------------------------------------------- Package Private

    // Protected constructor (used)
    protected SoTouchManager(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super( command, nativeResourceHandle );
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand constructorCommand, long nativeResourceHandle) {
        AbstractNativeResourceHandle handle = null;
        // Only CreateInstance gets the handle that deletes the native manager. Any other command
        // gets the plain com.calnedor.internal type, written in full because the nested class
        // shadows its name.
        if( constructorCommand == Inventor.ConstructorCommand.CreateInstance ) {
            handle = new NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
        } else {
            handle = new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
        }
        return handle;
    }

    //-------------------------------------------------------------- Main Public
    public void addRecognizer(SoGestureRecognizer recognizer) {
        // Null recognizers are not stored, so the reference list never holds null. The native add
        // is still called, with ZeroHandle.
        if (recognizer != null) {
            m_recognizerReferences.add(recognizer);
        }
        addRecognizerImpl(getNativeResourceHandle(), (recognizer != null) ? recognizer.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    }

    private static native void addRecognizerImpl(long handle, long	recognizer);

    public void removeRecognizer(SoGestureRecognizer recognizer) {
        // Vector.remove drops only the first matching entry, so a recognizer added twice stays
        // referenced after one removal. Removing null or an unknown recognizer leaves the list
        // unchanged but still makes the native call.
        m_recognizerReferences.remove(recognizer);
        removeRecognizerImpl(getNativeResourceHandle(), (recognizer != null) ? recognizer.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    }

    private static native void removeRecognizerImpl(long handle, long	recognizer);

    public int getFingerNumber() {
        return getFingerNumberImpl(getNativeResourceHandle());
    }

    private static native int getFingerNumberImpl(long handle);

    public  ArrayList<SoEvent> getTouchUpEvent(long fingerId, SbVec2f position, SbTime time) {
        // As in the other event methods, a null position and time become a null array and
        // ZeroHandle.
        long[] results = getTouchUpEventImpl(getNativeResourceHandle(), fingerId, (position == null) ? null : position.array, (time == null) ? Inventor.ZeroHandle : time.getNativeResourceHandle());
        ArrayList<SoEvent> convertedResults = null;
        // A null array and an empty one both return null, never an empty list, so callers must
        // check for null. getTouchDownEvent, getTouchMoveEvent and getRecognizerList follow the
        // same rule.
        if (results != null && results.length != 0) {
            convertedResults = new ArrayList<SoEvent>(results.length);
            for(long handle : results) {
                // Each pointer is looked up on its own, so the list keeps native order and length.
                // For example, three handles give a list of three entries.
                SoEvent event = ObjectManager.getManagedObjectFor(SoEvent.class, handle);
                convertedResults.add(event);
            }
            return convertedResults;
        } else {
            return null;
        }
    }

    private static native long[] getTouchUpEventImpl(long handle, long fingerId, float	position[], long timeScence);

    public int getMaxSimultaneousFingers() {
        return getMaxSimultaneousFingersImpl(getNativeResourceHandle());
    }

    private static native int getMaxSimultaneousFingersImpl(long handle);

    public  ArrayList<SoEvent> getTouchDownEvent(long fingerId, SbVec2f position, SbTime time) {
        long[] results = getTouchDownEventImpl(getNativeResourceHandle(), fingerId, (position == null) ? null : position.array, (time == null) ? Inventor.ZeroHandle : time.getNativeResourceHandle());
        ArrayList<SoEvent> convertedResults = null;
        if (results != null && results.length != 0) {
            convertedResults = new ArrayList<SoEvent>(results.length);
            for(long handle : results) {
                SoEvent event = ObjectManager.getManagedObjectFor(SoEvent.class, handle);
                convertedResults.add(event);
            }
            return convertedResults;
        } else {
            return null;
        }
    }

    private static native long[] getTouchDownEventImpl(long handle, long fingerId, float	position[], long timeScence);

    public void setMaxSimultaneousFingers(int max) {
        // max is forwarded unchecked, so zero or negative values are left to native code.
        setMaxSimultaneousFingersImpl(getNativeResourceHandle(), max);
    }

    private static native void setMaxSimultaneousFingersImpl(long handle, int max);

    public  ArrayList<SoGestureRecognizer> getRecognizerList() {
        // Reads the native list, not m_recognizerReferences, so the result can differ from what
        // addRecognizer stored.
        long[] results = getRecognizerListImpl(getNativeResourceHandle());
        ArrayList<SoGestureRecognizer> convertedResults = null;
        if (results != null && results.length != 0) {
            convertedResults = new ArrayList<SoGestureRecognizer>(results.length);
            for(long handle : results) {
                // Each handle is mapped to its managed SoGestureRecognizer through ObjectManager.
                SoGestureRecognizer recognizer = ObjectManager.getManagedObjectFor(SoGestureRecognizer.class, handle);
                convertedResults.add(recognizer);
            }
            return convertedResults;
        } else {
            return null;
        }
    }

    private static native long[] getRecognizerListImpl(long handle);


    public void setThreshold(float threshold) {
        // threshold is forwarded unchecked, and getThreshold reads the value from native code, not
        // from a Java field.
        setThresholdImpl(getNativeResourceHandle(), threshold);
    }

    private static native void setThresholdImpl(long handle, float threshold);


    public void removeDefaultRecognizers() {
        // Acts only on the native side. m_recognizerReferences is untouched, so recognizers added
        // through addRecognizer stay referenced from Java.
        removeDefaultRecognizersImpl(getNativeResourceHandle());
    }

    private static native void removeDefaultRecognizersImpl(long handle);

    public float getThreshold() {
        return getThresholdImpl(getNativeResourceHandle());
    }

    private static native float getThresholdImpl(long handle);

    public void addDefaultRecognizers() {
        // Recognizers added this way are not put in m_recognizerReferences.
        addDefaultRecognizersImpl(getNativeResourceHandle());
    }

    private static native void addDefaultRecognizersImpl(long handle);

    public boolean isTouchScreenAvailable() {
        return isTouchScreenAvailableImpl(getNativeResourceHandle());
    }

    private static native boolean isTouchScreenAvailableImpl(long handle);

    public void setTouchScreenAvailability(boolean available) {
        // Nothing is cached in Java, and isTouchScreenAvailable also asks native code.
        setTouchScreenAvailabilityImpl(getNativeResourceHandle(), available);
    }

    private static native void setTouchScreenAvailabilityImpl(long handle, boolean available);

    public ArrayList<SoEvent> getTouchMoveEvent(long fingerId, SbVec2f position, SbTime time) {
        // Same null-for-empty rule as getTouchUpEvent, with a null position and time sent as a
        // null array and ZeroHandle.
        long[] results = getTouchMoveEventImpl(getNativeResourceHandle(), fingerId, (position == null) ? null : position.array, (time == null) ? Inventor.ZeroHandle : time.getNativeResourceHandle());
        ArrayList<SoEvent> convertedResults = null;
        if (results != null && results.length != 0) {
            convertedResults = new ArrayList<SoEvent>(results.length);
            for(long handle : results) {
                SoEvent event = ObjectManager.getManagedObjectFor(SoEvent.class, handle);
                convertedResults.add(event);
            }
            return convertedResults;
        } else {
            return null;
        }
    }

    private static native long[] getTouchMoveEventImpl(long handle, long fingerId, float	position[], long timeScence);

    public  long[] getAllFingerIds(){
        // Returns the native array as it comes, without the null-for-empty conversion the event
        // methods apply.
        return getAllFingerIdsImpl(getNativeResourceHandle());
    }

    private static native long[] getAllFingerIdsImpl(long handle);

}
