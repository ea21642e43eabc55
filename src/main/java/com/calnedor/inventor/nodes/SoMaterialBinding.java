package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Java view of a native material binding node. Both public fields are bound by name to fields of
 * the native node created in the constructors.
 */
public class SoMaterialBinding extends SoNode
{


    /** Material binding enumeration types for value field **/
    public enum Bindings implements IntegerValuedEnum
    {
        /**
         * One diffuse color is used for the whole shape.
         */
        OVERALL(getOVERALL()),

        /**
         * One diffuse color is used for each separate shape part.
         */
        PER_PART(getPERPART()),

        /**
         * One diffuse color is used for each shape part, selected by index.
         */
        PER_PART_INDEXED(getPERPARTINDEXED()),

        /**
         * One diffuse color is used for each face in the shape.
         */
        PER_FACE(getPERFACE()),

        /**
         * One diffuse color is used for each face in the shape, selected by index.
         */
        PER_FACE_INDEXED(getPERFACEINDEXED()),

        /**
         * One diffuse color is used for each vertex in the shape.
         */
        PER_VERTEX(getPERVERTEX()),

        /**
         * One diffuse color is used for each vertex in the shape, selected by index.
         */
        PER_VERTEX_INDEXED(getPERVERTEXINDEXED()),

        /**
         * Uses the default binding of the shape.
         */
        DEFAULT(getDEFAULT()),

        /**
         * No material is specified.
         */
        NONE(getNONE());

        /**
         * Holds the number the native library uses for this constant, not the ordinal, so
         * declaration order here says nothing about the native numbering.
         */
        private int value;

        private Bindings(int enumValue)
        {
            value = enumValue;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        // value --> enumInstance
        public static SoMaterialBinding.Bindings valueOf(int value)
        {
            // Reverse lookup from a native number, such as one read back from the value field.
            // This int overload sits beside the generated valueOf(String), which still takes
            // constant names.
            return IntegerValuedEnumHelper.fromIntValue(SoMaterialBinding.Bindings.class, value);
        }

        /**
         * Constant values are fetched from native code while the enum class initialises. That can
         * be the first native call of the program, so the library is made ready before the native
         * getter runs. Every getter below repeats this.
         */
        private static int getOVERALL()
        {
            JniInitializer.checkInit();
            return getOVERALLNative();
        }

        private static native int getOVERALLNative();


        private static int getPERPART()
        {
            JniInitializer.checkInit();
            return getPERPARTNative();
        }

        private static native int getPERPARTNative();


        private static int getPERPARTINDEXED()
        {
            JniInitializer.checkInit();
            return getPERPARTINDEXEDNative();
        }

        private static native int getPERPARTINDEXEDNative();


        private static int getPERFACE()
        {
            JniInitializer.checkInit();
            return getPERFACENative();
        }

        private static native int getPERFACENative();


        private static int getPERFACEINDEXED()
        {
            JniInitializer.checkInit();
            return getPERFACEINDEXEDNative();
        }

        private static native int getPERFACEINDEXEDNative();


        private static int getPERVERTEX()
        {
            JniInitializer.checkInit();
            return getPERVERTEXNative();
        }

        private static native int getPERVERTEXNative();


        private static int getPERVERTEXINDEXED()
        {
            JniInitializer.checkInit();
            return getPERVERTEXINDEXEDNative();
        }

        private static native int getPERVERTEXINDEXEDNative();


        private static int getDEFAULT()
        {
            JniInitializer.checkInit();
            return getDEFAULTNative();
        }

        private static native int getDEFAULTNative();


        private static int getNONE()
        {
            JniInitializer.checkInit();
            return getNONENative();
        }

        private static native int getNONENative();


    }
    /** Face enumeration types for face field **/
    public enum Faces implements IntegerValuedEnum
    {
        /**
         * Material is used for the front faces only.
         */
        FRONT(getFRONT()),

        /**
         * Material is used for the back faces only.
         */
        BACK(getBACK()),

        /**
         * Material is used for both the front and back faces.
         */
        FRONT_AND_BACK(getFRONTANDBACK());

        private int value;

        private Faces(int enumValue)
        {
            value = enumValue;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        // value --> enumInstance
        public static SoMaterialBinding.Faces valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(SoMaterialBinding.Faces.class, value);
        }

        private static int getFRONT()
        {
            JniInitializer.checkInit();
            return getFRONTNative();
        }

        private static native int getFRONTNative();


        private static int getBACK()
        {
            JniInitializer.checkInit();
            return getBACKNative();
        }

        private static native int getBACKNative();


        private static int getFRONTANDBACK()
        {
            JniInitializer.checkInit();
            return getFRONTANDBACKNative();
        }

        private static native int getFRONTANDBACKNative();


    }





    /**
     * @exclude
     */
    protected SoMaterialBinding(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command,nativeHandle);
        // Inherited fields are set up before this class looks up its own field handles.
        initializeFields();

        // The name must match the native field name exactly. Passing Bindings.class lets the field
        // convert between native numbers and enum constants.
        value = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "value"), Bindings.class);

        // Same lookup for face, converted through Faces.
        face = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "face"), Faces.class);

    }

    static native String getClassTypeId();

    /**
     * Creates scene graph object
     */
    public SoMaterialBinding()
    {
        // The native node is created first, and its handle goes to the protected constructor,
        // which binds both final fields.
        this(Inventor.ConstructorCommand.CreateInstance,ctorImpl());
    }

    private static native long ctorImpl();


    /**
     * Final, so it is assigned only in the protected constructor that every construction path goes
     * through.
     */
    public final SoSFEnum<Bindings> value;

    public final SoSFEnum<Faces> face;

}
