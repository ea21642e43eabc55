/*
 * Wraps a native node that holds seven hint fields: four enum-typed ones for vertex ordering,
 * shape, face and winding type, the boolean useVBO, and the floats creaseAngle and
 * neighborTolerance. The public constructor creates the native object and delegates to the
 * protected one, which wraps each field by its name. Four nested enums hold integers read from
 * native code at class load; getValue hands those integers to the fields, and valueOf(int) maps
 * them back. isVBOSupported is a static native query that needs no node.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.internal.JniInitializer;

public class SoShapeHints extends SoNode {

    private static native long ctorImpl();
    private static native boolean isVBOSupportedImpl();
    static native String getClassTypeId();

    /**
     * Describes the way that the vertices are ordered.
     */
    public final SoSFEnum<com.calnedor.inventor.nodes.SoShapeHints.VertexOrderings> vertexOrdering;
    /**
     * Describes the shape type.
     */
    public final SoSFEnum<com.calnedor.inventor.nodes.SoShapeHints.ShapeTypes> shapeType;
    /**
     * Describes the face type.
     */
    public final SoSFEnum<com.calnedor.inventor.nodes.SoShapeHints.FaceTypes> faceType;
    /**
     * The winding rule used to determine a polygon's interior.
     */
    public final SoSFEnum<com.calnedor.inventor.nodes.SoShapeHints.WindingTypes> windingType;
    /**
     * Whether vertex buffer objects are used.
     */
    public final SoSFBool useVBO;
    /**
     * The crease angle in radians used during normal generation.
     */
    public final SoSFFloat creaseAngle;
    /**
     * Tolerance used to treat nearby vertices as neighbors.
     */
    public final SoSFFloat neighborTolerance;

    /**
     * Creates a shape hints node.
     */
    public SoShapeHints() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Every constructor ends here, assigning each of the seven final fields once, after
     * super(command, h) and initializeFields() have run.
     */
    protected SoShapeHints(Inventor.ConstructorCommand command, long h) {
        super(command, h);
        initializeFields();
        // Each enum field is wrapped with its own nested enum class. vertexOrdering is typed to
        // VertexOrderings, shapeType to this class's ShapeTypes rather than SoShape.ShapeTypes,
        // and so on.
        vertexOrdering = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "vertexOrdering"), com.calnedor.inventor.nodes.SoShapeHints.VertexOrderings.class);
        shapeType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "shapeType"), com.calnedor.inventor.nodes.SoShapeHints.ShapeTypes.class);
        faceType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "faceType"), com.calnedor.inventor.nodes.SoShapeHints.FaceTypes.class);
        windingType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "windingType"), com.calnedor.inventor.nodes.SoShapeHints.WindingTypes.class);
        // useVBO is set independently of isVBOSupported; nothing in this class checks one against
        // the other.
        useVBO = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useVBO"));
        // creaseAngle is in radians, per the field's comment; for example, 0.5 is about 28.6
        // degrees.
        creaseAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "creaseAngle"));
        neighborTolerance = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "neighborTolerance"));
    }

    /**
     * Returns whether vertex buffer objects are supported.
     */
    public static boolean isVBOSupported() {
        // Takes no node handle, so the answer does not depend on any particular SoShapeHints
        // instance.
        return isVBOSupportedImpl();
    }

    /**
     * Describes the way that the vertices are ordered.
     */
    public enum VertexOrderings implements IntegerValuedEnum {
        /**
         * The three integers come from native calls made in declaration order the first time
         * VertexOrderings loads. An exception there leaves the enum class unusable for the rest of
         * the run.
         */
        UNKNOWN_ORDERING(getUNKNOWNORDERING()),
        CLOCKWISE(getCLOCKWISE()),
        COUNTERCLOCKWISE(getCOUNTERCLOCKWISE());

        private int v;

        /**
         * Stores the native integer, which getValue returns unchanged.
         */
        VertexOrderings(int v) {this.v = v;}

        static private int getUNKNOWNORDERING() {
            JniInitializer.checkInit();
            return getUNKNOWNORDERINGNative();
        }
        private static native int getUNKNOWNORDERINGNative();
        static private int getCLOCKWISE() {
            JniInitializer.checkInit();
            return getCLOCKWISENative();
        }
        private static native int getCLOCKWISENative();
        static private int getCOUNTERCLOCKWISE() {
            JniInitializer.checkInit();
            return getCOUNTERCLOCKWISENative();
        }
        private static native int getCOUNTERCLOCKWISENative();

        public int getValue() {return v;}

        /**
         * Use this, not ordinal(), to decode a stored value, since the native integers need not
         * equal the ordinals.
         */
        static public SoShapeHints.VertexOrderings valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(SoShapeHints.VertexOrderings.class, v);
        }
    }

    /**
     * Describes the shape type.
     */
    public enum ShapeTypes implements IntegerValuedEnum {
        /**
         * Distinct from SoShape.ShapeTypes despite sharing its simple name; inside this file,
         * ShapeTypes means this nested enum.
         */
        UNKNOWN_SHAPE_TYPE(getUNKNOWNSHAPETYPE()),
        SOLID(getSOLID()),
        INNER_SOLID(getINNERSOLID());

        private int v;

        ShapeTypes(int v) {this.v = v;}

        static private int getUNKNOWNSHAPETYPE() {
            JniInitializer.checkInit();
            return getUNKNOWNSHAPETYPENative();
        }
        private static native int getUNKNOWNSHAPETYPENative();
        static private int getSOLID() {
            JniInitializer.checkInit();
            return getSOLIDNative();
        }
        private static native int getSOLIDNative();
        static private int getINNERSOLID() {
            JniInitializer.checkInit();
            return getINNERSOLIDNative();
        }
        private static native int getINNERSOLIDNative();

        public int getValue() {return v;}

        static public SoShapeHints.ShapeTypes valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(SoShapeHints.ShapeTypes.class, v);
        }
    }

    /**
     * Describes the face type.
     */
    public enum FaceTypes implements IntegerValuedEnum {
        /**
         * Only two constants; as with the other enums, their integers come from native code and
         * are read once at class load.
         */
        UNKNOWN_FACE_TYPE(getUNKNOWNFACETYPE()),
        CONVEX(getCONVEX());

        private int v;

        FaceTypes(int v) {this.v = v;}

        static private int getUNKNOWNFACETYPE() {
            JniInitializer.checkInit();
            return getUNKNOWNFACETYPENative();
        }
        private static native int getUNKNOWNFACETYPENative();
        static private int getCONVEX() {
            JniInitializer.checkInit();
            return getCONVEXNative();
        }
        private static native int getCONVEXNative();

        public int getValue() {return v;}

        static public SoShapeHints.FaceTypes valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(SoShapeHints.FaceTypes.class, v);
        }
    }

    /**
     * The winding rule used to determine a polygon's interior.
     */
    public enum WindingTypes implements IntegerValuedEnum {
        /**
         * Six constants, so six native calls run when WindingTypes first loads. windingType stores
         * the chosen constant's getValue() integer.
         */
        NO_WINDING_TYPE(getNOWINDINGTYPE()),
        ODD_TYPE(getODDTYPE()),
        NON_ZERO_TYPE(getNONZEROTYPE()),
        POSITIVE_TYPE(getPOSITIVETYPE()),
        NEGATIVE_TYPE(getNEGATIVETYPE()),
        ABS_GEQ_TWO_TYPE(getABSGEQTWOTYPE());

        private int v;

        WindingTypes(int v) {this.v = v;}

        static private int getNOWINDINGTYPE() {
            JniInitializer.checkInit();
            return getNOWINDINGTYPENative();
        }
        private static native int getNOWINDINGTYPENative();
        static private int getODDTYPE() {
            JniInitializer.checkInit();
            return getODDTYPENative();
        }
        private static native int getODDTYPENative();
        static private int getNONZEROTYPE() {
            JniInitializer.checkInit();
            return getNONZEROTYPENative();
        }
        private static native int getNONZEROTYPENative();
        static private int getPOSITIVETYPE() {
            JniInitializer.checkInit();
            return getPOSITIVETYPENative();
        }
        private static native int getPOSITIVETYPENative();
        static private int getNEGATIVETYPE() {
            JniInitializer.checkInit();
            return getNEGATIVETYPENative();
        }
        private static native int getNEGATIVETYPENative();
        static private int getABSGEQTWOTYPE() {
            JniInitializer.checkInit();
            return getABSGEQTWOTYPENative();
        }
        private static native int getABSGEQTWOTYPENative();

        public int getValue() {return v;}

        /**
         * Decodes an integer, such as windingType's stored value, back to one of the six constants
         * through IntegerValuedEnumHelper.
         */
        static public SoShapeHints.WindingTypes valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(SoShapeHints.WindingTypes.class, v);
        }
    }


}
