/*
 * Wraps a native intersection detection action as an SoAction subclass. Instances are created with
 * ctorImpl, or wrap an existing handle. The epsilon accessors and enableElement are static and
 * pass no instance handle to native code. enableElement first converts a Java class to its native
 * type name through NativeTypeMap. The Positions, Axis and Resps enums take their integer values
 * from native getters while each enum initializes.
 */
package com.calnedor.inventor.collision;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.internal.JniInitializer;

public class SoIntersectionDetectionAction extends SoAction {
    /**
     * Wraps an existing native handle. initializeFields runs after super returns.
     */
    protected SoIntersectionDetectionAction(ConstructorCommand ctorCommand, long nativeHandle) {
        super(ctorCommand, nativeHandle);
        initializeFields();
    }
    /**
     * Package-visible native returning this action's type identifier as a String.
     */
    static native String getClassTypeId();
    private static native long ctorImpl();
    /**
     * None of these three natives take an instance handle, so they work on state that is not tied
     * to a particular action object.
     */
    private static native void enableElementImpl(String strClassType, int elementIndex);
    private static native void setIntersectEpsilonImpl(float newEpsilon);
    private static native float getIntersectEpsilonImpl();
    /**
     * Each native value getter calls JniInitializer.checkInit first, since enum initialization can
     * be the first native use in the process. Axis and Resps follow the same pattern.
     */
    public static enum Positions implements IntegerValuedEnum {
        BEGIN(getBEGIN()), END(getEND());
        private Positions(int value) {
            this.value = value;
        }
        private int value;

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Maps an integer back to its constant through IntegerValuedEnumHelper, the same way as
         * the other two enums here.
         */
        public static Positions valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Positions.class, value);
        }
        private static native int getBEGINNative();
        private static int getBEGIN() {
            JniInitializer.checkInit();
            return getBEGINNative();
        }
        private static native int getENDNative();
        private static int getEND() {
            JniInitializer.checkInit();
            return getENDNative();
        };
    }
    public static enum Axis implements IntegerValuedEnum {
        X_AXIS(getXAXIS()), Y_AXIS(getYAXIS()), Z_AXIS(getZAXIS());
        private Axis(int value) {
            this.value = value;
        }
        private int value;

        @Override
        public int getValue() {
            return value;
        }

        public static Axis valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Axis.class, value);
        }
        private static native int getXAXISNative();
        private static int getXAXIS() {
            JniInitializer.checkInit();
            return getXAXISNative();
        }
        private static native int getYAXISNative();
        private static int getYAXIS() {
            JniInitializer.checkInit();
            return getYAXISNative();
        }
        private static native int getZAXISNative();
        private static int getZAXIS() {
            JniInitializer.checkInit();
            return getZAXISNative();
        };
    }
    /**
     * The three response constants NEXT_PRIMITIVE, NEXT_SHAPE and ABORT each take their integer
     * value from native code, like the other enums.
     */
    public static enum Resps implements IntegerValuedEnum {
        NEXT_PRIMITIVE(getNEXTPRIMITIVE()), NEXT_SHAPE(getNEXTSHAPE()), ABORT(getABORT());
        private Resps(int value) {
            this.value = value;
        }
        private int value;

        @Override
        public int getValue() {
            return value;
        }

        public static Resps valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Resps.class, value);
        }
        private static native int getNEXTPRIMITIVENative();
        private static int getNEXTPRIMITIVE() {
            JniInitializer.checkInit();
            return getNEXTPRIMITIVENative();
        }
        private static native int getNEXTSHAPENative();
        private static int getNEXTSHAPE() {
            JniInitializer.checkInit();
            return getNEXTSHAPENative();
        }
        private static native int getABORTNative();
        private static int getABORT() {
            JniInitializer.checkInit();
            return getABORTNative();
        };
    }
    /**
     * Static setter: passes the float unchanged, and no range check is done on the Java side.
     */
    public static void setIntersectEpsilon(float newEpsilon) {
        SoIntersectionDetectionAction.setIntersectEpsilonImpl(newEpsilon);
    }
    /**
     * ctorImpl() is evaluated as the constructor argument, so the native action exists before the
     * handle constructor wraps it.
     */
    public SoIntersectionDetectionAction() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }
    /**
     * Converts the Java class to its native type name. If NativeTypeMap has no name for it (null),
     * an IllegalArgumentException with no message is thrown before any native call. elementIndex
     * is passed through unchecked.
     */
    public static void enableElement(Class<? extends Inventor> cls, int elementIndex) {
        String strClassType = NativeTypeMap.getNativeTypeName(cls);
        if (strClassType == null)
            throw new IllegalArgumentException();
        SoIntersectionDetectionAction.enableElementImpl(strClassType, elementIndex);
    }
    /**
     * Returns the value last stored by the native side, read through a static native with no
     * instance.
     */
    public static float getIntersectEpsilon() {
        return SoIntersectionDetectionAction.getIntersectEpsilonImpl();
    }
}
