package com.calnedor.velmeto.nodes;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoShape;
import com.calnedor.velmeto.internal.JarInitializer;

/**
 * Base class of the shapes that render volume data.
 */
public abstract class SoVolumeShape extends SoShape {

    static {
        JarInitializer.checkInit();
    }

    /**
     * Values for the interpolation fields of the volume shapes. No file of the tree names a
     * constant yet; the values are to be read from native code.
     */
    public enum Interpolations implements IntegerValuedEnum {
        ;

        private int value;
        Interpolations(int value) { this.value = value; }
        public int getValue() { return value; }
        public static Interpolations valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(Interpolations.class, value); }
    }

    protected SoVolumeShape(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();
}
