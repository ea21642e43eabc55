package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.internal.JniInitializer;

public class SoText3 extends SoShape
{
    /**
     Use this field to specify the text strings to be rendered. Each successive element of the 
               field generates a new line of text, aligned based on the specification of <b>justification</b>.
    */
    public final SoMFString string;
    /**
     Use this field to specify the spacing between subsequent strings.
    */
    public final SoSFFloat spacing;
    /**
     A mask indicating which parts of text to render.
    */
    public final SoSFBitMask<PartType> parts;
    /**
     Use this field to specify how subsequent strings should be justified horizontally.
    */
    public final SoSFEnum<Justifications> justification;
    /**
    Part of the text to render.
    
    <br><b>Values:</b>
    <ul>
    <li>FRONT</li>
    <li>SIDES</li>
    <li>BACK</li>
    <li>ALL</li>
    </ul>
    */
    public static enum PartType implements IntegerValuedEnum
    {
        /** render the front part of the text*/
        FRONT (getFRONT()),
        /** render the sides part of the text*/
        SIDES (getSIDES()),
        /** render the back part of the text*/
        BACK (getBACK()),
        /** render all parts of the text*/
        ALL (getALL());
    
        /**
         * Values are fetched from native code when the enum first loads, in declaration order
         * (FRONT, SIDES, BACK, ALL), not in the order of the getters below.
         */
        private int value;
        PartType(int newValue){value=newValue;}
        @Override public int getValue() { return value; }

        /**
         * This maps a single native value back to a constant. The parts field is a bitmask, so a
         * value read from it may combine several parts.
         */
        public static PartType valueOf(int value){return IntegerValuedEnumHelper.fromIntValue(PartType.class, value);}

        private static native int getFRONTNative();
        /**
         * checkInit precedes the native call because this getter runs while the enum class is
         * still initializing.
         */
        private static int getFRONT(){JniInitializer.checkInit();return getFRONTNative();}
        private static native int getALLNative();
        private static int getALL(){JniInitializer.checkInit();return getALLNative();}
        private static native int getBACKNative();
        private static int getBACK(){JniInitializer.checkInit();return getBACKNative();}
        private static native int getSIDESNative();
        private static int getSIDES(){JniInitializer.checkInit();return getSIDESNative();}
    }

    /**
    Define the justification properties of the text.
    
    <br><b>Values:</b>
    <ul>
    <li>LEFT</li>
    <li>CENTER</li>
    <li>RIGHT</li>
    <li>INHERITED</li>
    </ul>
    */
    public static enum Justifications implements IntegerValuedEnum
    {
        /**
         * This enum has the same constants as SoText2.Justifications but is a separate type.
         * SoSFEnum fields typed with one will not accept the other.
         */
        LEFT (getLEFT()),
        CENTER (getCENTER()),
        RIGHT (getRIGHT()),
        /**Justification of previous node.*/
        INHERITED (getINHERITED());
    
        private int value;
        Justifications(int newValue){value=newValue;}
        @Override public int getValue() { return value; }

        /**
         * The mapping uses the native int, not the ordinal. The two need not agree.
         */
        public static Justifications valueOf(int value){return IntegerValuedEnumHelper.fromIntValue(Justifications.class, value);}

        private static native int getLEFTNative();
        /**
         * checkInit comes before each native getter because these getters run during enum class
         * initialization.
         */
        private static int getLEFT(){JniInitializer.checkInit();return getLEFTNative();}
        private static native int getINHERITEDNative();
        private static int getINHERITED(){JniInitializer.checkInit();return getINHERITEDNative();}
        private static native int getRIGHTNative();
        private static int getRIGHT(){JniInitializer.checkInit();return getRIGHTNative();}
        private static native int getCENTERNative();
        private static int getCENTER(){JniInitializer.checkInit();return getCENTERNative();}
    }

    //native stubs for constructors 
    private static native long ctorImpl();
    

// Constructor used by Managed Objects to wrap existing native objects or create new native objects. 
// Should not be called by users, use default constructor instead
    protected SoText3(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        // initializeFields runs before the lookups below. Each lookup string must match the native
        // field name.
        initializeFields();

        string = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle().longValue(),"string"));
        spacing = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(),"spacing"));
        // PartType.class is passed so the bitmask wrapper can translate between set bits and
        // PartType constants.
        parts = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle().longValue(),"parts"), PartType.class);
        // Justifications here is SoText3's own enum, not SoText2's.
        justification = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(),"justification"), Justifications.class);
    }
    
    static native String getClassTypeId();

    //constructor
    public SoText3()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

}
