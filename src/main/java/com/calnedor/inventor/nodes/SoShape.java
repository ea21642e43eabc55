/*
 * Abstract base that wraps a native shape node. It has only a protected constructor, which wraps
 * the boundingBoxIgnoring field by name, and it adds two native queries.
 * isPrimitiveRestartAvailable asks with an optional render state, and getShapeType turns this
 * node's native shape code into a ShapeTypes constant.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;

public abstract class SoShape extends SoNode {

    private static native boolean isPrimitiveRestartAvailableImpl(long  h);
    static native String getClassTypeId();
    private static native int getShapeTypeImpl(long  h);

    /**
     * Whether this shape is ignored when computing bounding boxes.
     */
    public final SoSFBool boundingBoxIgnoring;

    /**
     * Subclasses supply the command and the native handle. The field lookup runs after
     * super(command, h), so getNativeResourceHandle() is read from the constructed base.
     */
    protected SoShape(Inventor.ConstructorCommand command, long h) {
        super(command, h);
        initializeFields();
        boundingBoxIgnoring = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "boundingBoxIgnoring"));
    }

    /**
     * Returns whether primitive restart is available or not
     */
    public static boolean isPrimitiveRestartAvailable() {
        return isPrimitiveRestartAvailable(null);
    }

    /**
     * Returns whether primitive restart is available or not
     */
    public static boolean isPrimitiveRestartAvailable(SoState state) {
        // A null state is sent as Inventor.ZeroHandle, so the no-argument overload asks the same
        // query without any state.
        return isPrimitiveRestartAvailableImpl((state != null)? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Reads the integer for this node's native handle and maps it through IntegerValuedEnumHelper.
     * The result relies on that integer matching one of the four ShapeTypes values read at class
     * load.
     */
    public ShapeTypes getShapeType() { return IntegerValuedEnumHelper.fromIntValue(ShapeTypes.class, getShapeTypeImpl(getNativeResourceHandle()));}

    public enum ShapeTypes implements IntegerValuedEnum {
        POINTS(getPOINTS()),
        LINES(getLINES()),
        POLYGONS(getPOLYGONS()),
        TEXT(getTEXT());

        private int v;

        ShapeTypes(int v) {this.v = v;}

        static private int getPOINTS() {
            JniInitializer.checkInit();
            return getPOINTSNative();
        }
        private static native int getPOINTSNative();
        static private int getLINES() {
            JniInitializer.checkInit();
            return getLINESNative();
        }
        private static native int getLINESNative();
        static private int getPOLYGONS() {
            JniInitializer.checkInit();
            return getPOLYGONSNative();
        }
        private static native int getPOLYGONSNative();
        static private int getTEXT() {
            JniInitializer.checkInit();
            return getTEXTNative();
        }
        private static native int getTEXTNative();

        public int getValue() {return v;}
        static public ShapeTypes valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(ShapeTypes.class, v);
        }
    }


}
