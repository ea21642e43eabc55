/*
 * Maps the three coordinate axes to integer codes read from native code through JNI, and looks an
 * axis back up from its code through the IntegerValuedEnum helper.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

/**
 * Axis enum.
 */
public enum Axis implements IntegerValuedEnum {

    /**
     * Enum constants are built before the static block below runs, so each getter calls checkInit
     * itself before its native call.
     */
    X(Axis.getX()),
    Y(Axis.getY()),
    Z(Axis.getZ());

    static {
        JniInitializer.checkInit();
    }

    private static native int getXNative();
    private static native int getYNative();
    private static native int getZNative();

    Axis(int value) {this.value = value;}

    private static int getX() {
        JniInitializer.checkInit();
        return getXNative();
    }

    private static int getY() {
        JniInitializer.checkInit();
        return getYNative();
    }

    private static int getZ() {
        JniInitializer.checkInit();
        return getZNative();
    }

    @Override
    public int getValue() {
        return value;
    }

    public static Axis valueOf(int i) {
        return IntegerValuedEnumHelper.fromIntValue(Axis.class, i);
    }

    private int value;

}
