/*
 * Exposes a touch event whose data lives in a native object reached through
 * getNativeResourceHandle, with each accessor forwarding that handle to a static native method.
 * Vector getters allocate a fresh SbVec2f and pass its array for the native side to fill. Time
 * getters allocate a fresh SbTime and pass its handle instead, so each call returns a new object.
 * The States enum takes its integer codes from native getters when the enum class is initialized,
 * and setState and getState convert through those codes.
 */
package com.calnedor.inventor.touch.events;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.internal.JniInitializer;

public class SoTouchEvent extends com.calnedor.inventor.events.SoEvent
{
        /**
         * Touch phases whose integer codes come from the native library rather than Java
         * constants, so a constant's ordinal and its getValue() need not match; convert only with
         * getValue and valueOf(int).
         */
        public enum States
        implements com.calnedor.inventor.IntegerValuedEnum
        {
                /**
                 * Each constant's code is fetched while the enum class is initialized, so the
                 * first use of States runs all four native getters in declaration order.
                 */
                UNKNOWN(getUNKNOWN()),
                UP(getUP()),
                DOWN(getDOWN()),
                MOVE(getMOVE());

                States(int value){
                        this.value = value;
                }

                /**
                 * Inverse of getValue, delegated to IntegerValuedEnumHelper; getState uses it to
                 * decode the integer read from the native event.
                 */
                public static States valueOf(int intValue){
                        return IntegerValuedEnumHelper.fromIntValue(States.class, intValue);
                }

                @Override
                public int getValue(){
                        return this.value;
                }

                /**
                 * Set once by the constructor and never reassigned within this enum.
                 */
                private int value;

                private static native int getUNKNOWNNative();
                /**
                 * Each getter calls JniInitializer.checkInit before its native lookup, because
                 * these run inside enum construction, which can be the first native access in the
                 * program.
                 */
                private static int getUNKNOWN() {
                        JniInitializer.checkInit();
                        return getUNKNOWNNative();
                }

                private static native int getUPNative();
                private static int getUP() {
                        JniInitializer.checkInit();
                        return getUPNative();
                }

                private static native int getDOWNNative();
                private static int getDOWN() {
                        JniInitializer.checkInit();
                        return getDOWNNative();
                }

                private static native int getMOVENative();
                private static int getMOVE() {
                        JniInitializer.checkInit();
                        return getMOVENative();
                }

        }

        /**
         * Getters that yield an SbTime take the handle of a caller-made SbTime as returnArgValue
         * and write into it instead of returning a value.
         */
        private static native void getFirstContactTimeImpl(long nativeResourceHandle, long returnArgValue);

        private static native void setFingerIdImpl(long nativeResourceHandle, long id);

        private static native void setStateImpl(long nativeResourceHandle, int nativeEnumValue);

        private static native void setTouchManagerImpl(long nativeResourceHandle, long manager);

        private static native long getFingerIdImpl(long nativeResourceHandle);

        /**
         * Vector getters take the array of a caller-made SbVec2f and fill it in place.
         */
        private static native void getAccelerationImpl(long nativeResourceHandle, float[] returnArgValue);

        private static native void getPreviousSpeedImpl(long nativeResourceHandle, float[] returnArgValue);

        private static native void getDisplacementImpl(long nativeResourceHandle, float[] returnArgValue);

        private static native void setPreviousSpeedImpl(long nativeResourceHandle);

        private static native void setFirstPositionImpl(long nativeResourceHandle, float[] firstPosition);

        private static native void getFirstPositionImpl(long nativeResourceHandle, float[] returnArgValue);

        private static native void getPreviousEventTimeImpl(long nativeResourceHandle, long returnArgValue);

        private static native void getElapsedTimeUntilPreviousEventImpl(long nativeResourceHandle,
                        long returnArgValue);

        private static native void getElapsedTimeSincePreviousEventImpl(long nativeResourceHandle,
                        long returnArgValue);

        private static native long ctorImpl();

        private static native void getSpeedImpl(long nativeResourceHandle, float[] returnArgValue);

        private static native long getTouchManagerImpl(long nativeResourceHandle);

        private static native int getStateImpl(long nativeResourceHandle);

        private static native void getPreviousPositionImpl(long nativeResourceHandle,
                        float[] returnArgValue);

        /**
         * Wrapping constructor: forwards command and handle to SoEvent, then runs initializeFields
         * once the base has its handle.
         */
        protected SoTouchEvent(Inventor.ConstructorCommand command, long handle)
        {
                super(command, handle);
                initializeFields();
        }

        /**
         * Keeps the Java manager in touchManager and hands its native handle to the event; a null
         * manager stores null and passes ZeroHandle. The field is assigned inside the argument
         * expression, so it already holds the new value when the native call runs.
         */
        public void setTouchManager(com.calnedor.inventor.touch.SoTouchManager manager)
        {
                this.touchManager = null;
                setTouchManagerImpl(getNativeResourceHandle(), ((this.touchManager=manager)!= null ? manager.getNativeResourceHandle() : ZeroHandle));
        }

        /**
         * Creates a new native event with ctorImpl and wraps it under the CreateInstance command.
         */
        public SoTouchEvent()
        {
                this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        }

        /**
         * Passes only the handle; any value it stores is computed on the native side.
         */
        public void setPreviousSpeed()
        {
                setPreviousSpeedImpl(getNativeResourceHandle());
        }

        /**
         * Returns a new SbVec2f on each call; the native side writes into its array only during
         * this call, so later changes to the vector do not reach the event.
         */
        public SbVec2f getAcceleration()
        {

                SbVec2f returnArgValue = new SbVec2f();
                getAccelerationImpl(getNativeResourceHandle(), returnArgValue.array);
                return returnArgValue;
        }

        /**
         * Allocates an SbTime and lets the native side fill it through that object's handle,
         * giving a fresh object per call.
         */
        public com.calnedor.inventor.SbTime getPreviousEventTime()
        {

                com.calnedor.inventor.SbTime returnArgValue = new com.calnedor.inventor.SbTime();
                getPreviousEventTimeImpl(getNativeResourceHandle(), returnArgValue.getNativeResourceHandle());
                return returnArgValue;
        }

        /**
         * Returns the native identifier as a raw long, with no mapping in Java.
         */
        public long getFingerId()
        {

                return getFingerIdImpl(getNativeResourceHandle()) ;
        }

        public void setFingerId(long id)
        {
                setFingerIdImpl(getNativeResourceHandle(), id);
        }

        public com.calnedor.inventor.SbTime getElapsedTimeSincePreviousEvent()
        {

                com.calnedor.inventor.SbTime returnArgValue = new com.calnedor.inventor.SbTime();
                getElapsedTimeSincePreviousEventImpl(getNativeResourceHandle(), returnArgValue.getNativeResourceHandle());
                return returnArgValue;
        }

        /**
         * Holds the manager given to setTouchManager; getTouchManager does not read it but asks
         * ObjectManager for the object matching the native handle.
         */
        private com.calnedor.inventor.touch.SoTouchManager touchManager;

        static native String getClassTypeId();

        /**
         * Reads the manager handle from the native event and maps it to a Java SoTouchManager
         * through ObjectManager.
         */
        public com.calnedor.inventor.touch.SoTouchManager getTouchManager()
        {

                return ObjectManager
                                                .getManagedObjectFor(
                                                                com.calnedor.inventor.touch.SoTouchManager.class,
                                                                getTouchManagerImpl(getNativeResourceHandle()));
        }

        public com.calnedor.inventor.SbTime getFirstContactTime()
        {

                com.calnedor.inventor.SbTime returnArgValue = new com.calnedor.inventor.SbTime();
                getFirstContactTimeImpl(getNativeResourceHandle(), returnArgValue.getNativeResourceHandle());
                return returnArgValue;
        }

        public SbVec2f getPreviousSpeed()
        {

                SbVec2f returnArgValue = new SbVec2f();
                getPreviousSpeedImpl(getNativeResourceHandle(), returnArgValue.array);
                return returnArgValue;
        }

        public SbVec2f getFirstPosition()
        {

                SbVec2f returnArgValue = new SbVec2f();
                getFirstPositionImpl(getNativeResourceHandle(), returnArgValue.array);
                return returnArgValue;
        }

        /**
         * A null position sends a null array to the native call rather than a zero vector.
         */
        public void setFirstPosition(SbVec2f firstPosition)
        {
                setFirstPositionImpl(getNativeResourceHandle(),
                                                firstPosition == null ? null : firstPosition.array);
        }

        /**
         * Decodes the native integer state through States.valueOf.
         */
        public States getState()
        {

                return States.valueOf(getStateImpl(getNativeResourceHandle()));
        }

        public com.calnedor.inventor.SbTime getElapsedTimeUntilPreviousEvent()
        {

                com.calnedor.inventor.SbTime returnArgValue = new com.calnedor.inventor.SbTime();
                getElapsedTimeUntilPreviousEventImpl(getNativeResourceHandle(), returnArgValue.getNativeResourceHandle());
                return returnArgValue;
        }

        /**
         * A null state throws NullPointerException from state.getValue() before any native call is
         * made.
         */
        public void setState(States state)
        {
                setStateImpl(getNativeResourceHandle(), state.getValue());
        }

        public SbVec2f getDisplacement()
        {

                SbVec2f returnArgValue = new SbVec2f();
                getDisplacementImpl(getNativeResourceHandle(), returnArgValue.array);
                return returnArgValue;
        }

        /**
         * Same fill-in-place pattern as the other vector getters, but it goes through its own
         * native call.
         */
        public SbVec2f getPreviousPosition()
        {

                SbVec2f returnArgValue = new SbVec2f();
                getPreviousPositionImpl(getNativeResourceHandle(), returnArgValue.array);
                return returnArgValue;
        }

        public SbVec2f getSpeed()
        {

                SbVec2f returnArgValue = new SbVec2f();
                getSpeedImpl(getNativeResourceHandle(), returnArgValue.array);
                return returnArgValue;
        }
}
