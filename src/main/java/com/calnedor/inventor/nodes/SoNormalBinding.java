package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Node whose single value field is bound to the native node's "value" field, with choices given by
 * Bindings.
 */
public class SoNormalBinding extends SoNode
{


    /** Normal binding enumeration types for value field **/
    public enum Bindings implements IntegerValuedEnum
    {
        /**
         * One normal is used for the whole shape.
         */
        OVERALL(getOVERALL()),

        /**
         * One normal is used for each separate shape part.
         */
        PER_PART(getPERPART()),

        /**
         * One normal is used for each shape part, selected by index.
         */
        PER_PART_INDEXED(getPERPARTINDEXED()),

        /**
         * One normal is used for each face in the shape.
         */
        PER_FACE(getPERFACE()),

        /**
         * One normal is used for each face in the shape, selected by index.
         */
        PER_FACE_INDEXED(getPERFACEINDEXED()),

        /**
         * One normal is used for each vertex in the shape.
         */
        PER_VERTEX(getPERVERTEX()),

        /**
         * One normal is used for each vertex in the shape, selected by index.
         */
        PER_VERTEX_INDEXED(getPERVERTEXINDEXED()),

        /**
         * Uses the default binding of the shape.
         */
        DEFAULT(getDEFAULT()),

        /**
         * No normals are specified.
         */
        NONE(getNONE());

        /**
         * Native number for the constant, fetched at enum initialisation. It is not the ordinal,
         * so declaration order must not be relied on.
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
        public static SoNormalBinding.Bindings valueOf(int value)
        {
            // Reverse lookup from a native number. The int overload is separate from the generated
            // valueOf(String), which takes constant names.
            return IntegerValuedEnumHelper.fromIntValue(SoNormalBinding.Bindings.class, value);
        }

        /**
         * Enum constants are built during class initialisation, possibly before anything else has
         * loaded the native library. The library is therefore made ready before each native
         * getter, and the other getters repeat this.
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





    /**
     * @exclude
     */
    protected SoNormalBinding(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command,nativeHandle);
        initializeFields();

        // The field name must match the native one. Bindings.class lets the field convert native
        // numbers to constants.
        value = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "value"), Bindings.class);

    }

    static native String getClassTypeId();

    /**
     * Creates scene graph object
     */
    public SoNormalBinding()
    {
        // The native node is created before the protected constructor binds the final field, so
        // value is always set.
        this(Inventor.ConstructorCommand.CreateInstance,ctorImpl());
    }

    private static native long ctorImpl();


    public final SoSFEnum<Bindings> value;

}
