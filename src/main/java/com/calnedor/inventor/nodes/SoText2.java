package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.internal.JniInitializer;

public class SoText2 extends SoShape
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
     Use this field to specify how subsequent strings should be justified horizontally.
    */
    public final SoSFEnum<Justifications> justification;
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
         * Each value is fetched from the native library while the enum class initializes, so the
         * first use of Justifications already calls into native code.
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
         * This overloads the built-in valueOf(String) and maps a native int back to a constant
         * through the helper.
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
    protected SoText2(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        // initializeFields runs before the wrappers below are looked up. Each lookup string must
        // match the native field name exactly.
        initializeFields();

        string = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle().longValue(),"string"));
        spacing = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(),"spacing"));
        // The enum class is passed so the field wrapper can convert between native ints and
        // Justifications constants.
        justification = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(),"justification"), Justifications.class);
    }
    
    static native String getClassTypeId();

    //constructor
    public SoText2()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

}
