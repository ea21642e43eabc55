package com.calnedor.velmeto.nodes;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoShape;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

/**
 * Base class of the shapes that render volume data.
 */
public abstract class SoVolumeShape extends SoShape {

    static {
        JarInitializer.checkInit();
    }

    /**
     * Values for the interpolation fields of the volume shapes, read from native code while the
     * enum initializes.
     */
    public enum Interpolations implements IntegerValuedEnum {
        NEAREST(getNEAREST()),
        LINEAR(getLINEAR());

        private int value;
        Interpolations(int value) { this.value = value; }
        public int getValue() { return value; }

        private static int getNEAREST() { JniInitializer.checkInit(); return getNEARESTNative(); }
        private static native int getNEARESTNative();
        private static int getLINEAR() { JniInitializer.checkInit(); return getLINEARNative(); }
        private static native int getLINEARNative();
    }

    protected SoVolumeShape(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();
}
