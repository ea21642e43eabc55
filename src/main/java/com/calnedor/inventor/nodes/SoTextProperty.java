package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFBool;
import com.calnedor.inventor.fields.SoMFColorRGBA;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec2i32;
import com.calnedor.inventor.internal.JniInitializer;

public class SoTextProperty extends SoNode
{
    /**
     Anti-aliasing factor used when rendering the text.
    */
    public final SoSFFloat aliasingFactor;
    /**
     Horizontal text alignment.
    */
    public final SoSFEnum<AlignmentHs> alignmentH;
    /**
     Vertical text alignment.
    */
    public final SoSFEnum<AlignmentVs> alignmentV;
    /**
    The width of the frame lines around the text when the style BACK_FRAME_LINE is used.
    */
    public final SoSFFloat backFrameLineWidth;
    /**
     Activate or deactivate kerning.
    */
    public final SoSFBool kerning;
    /**
     Orientation of the text. Allows text to be drawn vertically or horizontally, either from 
               left to right or right to left, and from top to bottom or bottom to top.
    */
    public final SoSFEnum<Orientations> orientation;
    /**
     The minimum and maximum texture quality to render at.
    */
    public final SoSFVec2i32 textureQualityRange;
    /**
     Style effects applied to the text.
    */
    public final SoSFBitMask<Styles> style;
    /**
     Colors for individual effects (stored as an array). Is indexed by StyleColorType.
    */
    public final SoMFColorRGBA styleColors;
    /**
     Margin around the text.
    */
    public final SoSFFloat margin;
    /**
     Specifies, style by style, whether a style uses the current material instead of the 
               style's color. The order in the field is the same as the styleColors color order.
    */
    public final SoMFBool styleColorsUseCurrentMaterial;
    /**
     The spacing between characters. If this number is negative, the characters overlap.
    */
    public final SoSFFloat characterSpacing;
    /**
    Horizontal alignments for text.
    
    <br><b>Values:</b>
    <ul>
    <li>LEFT</li>
    <li>CENTER</li>
    <li>RIGHT</li>
    </ul>
    */
    public static enum AlignmentHs implements IntegerValuedEnum
    {
        /** left aligned horizontally*/
        LEFT (getLEFT()),
        /** center aligned horizontally*/
        CENTER (getCENTER()),
        /** right aligned horizontally*/
        RIGHT (getRIGHT());
    
        /**
         * Values are fetched from the native library during enum class initialization. Use
         * getValue(), never ordinal(), when a native int is needed.
         */
        private int value;
        AlignmentHs(int newValue){value=newValue;}
        @Override public int getValue() { return value; }

        /**
         * This overloads valueOf(String) and maps a native int back to a constant through the
         * helper.
         */
        public static AlignmentHs valueOf(int value){return IntegerValuedEnumHelper.fromIntValue(AlignmentHs.class, value);}

        private static native int getLEFTNative();
        /**
         * checkInit precedes each native getter because the getters run while the enum class is
         * initializing.
         */
        private static int getLEFT(){JniInitializer.checkInit();return getLEFTNative();}
        private static native int getRIGHTNative();
        private static int getRIGHT(){JniInitializer.checkInit();return getRIGHTNative();}
        private static native int getCENTERNative();
        private static int getCENTER(){JniInitializer.checkInit();return getCENTERNative();}
    }

    /**
    Vertical alignments for text on each line.
    
    <br><b>Values:</b>
    <ul>
    <li>TOP</li>
    <li>HALF</li>
    <li>BASE</li>
    <li>BOTTOM</li>
    </ul>
    */
    public static enum AlignmentVs implements IntegerValuedEnum
    {
        /** aligned to the top*/
        TOP (getTOP()),
        /** aligned to the half of the block vertically*/
        HALF (getHALF()),
        /** aligned to the baseline of the text*/
        BASE (getBASE()),
        /** aligned to the bottom*/
        BOTTOM (getBOTTOM());
    
        /**
         * Declaration order is TOP, HALF, BASE, BOTTOM. That is the order the getters below are
         * called in, whatever their order in the source.
         */
        private int value;
        AlignmentVs(int newValue){value=newValue;}
        @Override public int getValue() { return value; }

        /**
         * The lookup goes by native value. ordinal() gives the declaration position, which need
         * not match.
         */
        public static AlignmentVs valueOf(int value){return IntegerValuedEnumHelper.fromIntValue(AlignmentVs.class, value);}

        private static native int getTOPNative();
        /**
         * checkInit precedes each native getter because the getters run during enum class
         * initialization.
         */
        private static int getTOP(){JniInitializer.checkInit();return getTOPNative();}
        private static native int getBOTTOMNative();
        private static int getBOTTOM(){JniInitializer.checkInit();return getBOTTOMNative();}
        private static native int getBASENative();
        private static int getBASE(){JniInitializer.checkInit();return getBASENative();}
        private static native int getHALFNative();
        private static int getHALF(){JniInitializer.checkInit();return getHALFNative();}
    }

    /**
    The possible orientation values for a line of text.
    
    <br><b>Values:</b>
    <ul>
    <li>LEFT_TO_RIGHT</li>
    <li>RIGHT_TO_LEFT</li>
    <li>TOP_TO_BOTTOM</li>
    <li>BOTTOM_TO_TOP</li>
    </ul>
    */
    public static enum Orientations implements IntegerValuedEnum
    {
        /** Each line of text is oriented from left to right.*/
        LEFT_TO_RIGHT (getLEFTTORIGHT()),
        /** Each line of text is oriented from right to left.*/
        RIGHT_TO_LEFT (getRIGHTTOLEFT()),
        /** Each line of text is oriented from top to bottom.*/
        TOP_TO_BOTTOM (getTOPTOBOTTOM()),
        /** Each line of text is oriented from bottom to top.*/
        BOTTOM_TO_TOP (getBOTTOMTOTOP());
    
        /**
         * Native values are fetched at class load. Compare orientations through getValue() or the
         * constants themselves, never ordinal().
         */
        private int value;
        Orientations(int newValue){value=newValue;}
        @Override public int getValue() { return value; }

        /**
         * This maps a native int back to an Orientations constant through the helper.
         */
        public static Orientations valueOf(int value){return IntegerValuedEnumHelper.fromIntValue(Orientations.class, value);}

        private static native int getBOTTOMTOTOPNative();
        /**
         * checkInit precedes each native getter because the getters run during enum class
         * initialization.
         */
        private static int getBOTTOMTOTOP(){JniInitializer.checkInit();return getBOTTOMTOTOPNative();}
        private static native int getTOPTOBOTTOMNative();
        private static int getTOPTOBOTTOM(){JniInitializer.checkInit();return getTOPTOBOTTOMNative();}
        private static native int getRIGHTTOLEFTNative();
        private static int getRIGHTTOLEFT(){JniInitializer.checkInit();return getRIGHTTOLEFTNative();}
        private static native int getLEFTTORIGHTNative();
        private static int getLEFTTORIGHT(){JniInitializer.checkInit();return getLEFTTORIGHTNative();}
    }

    /**
    Enumeration of all possible styles
    <br><b>Values:</b>
    <ul>
    <li>NONE</li>
    <li>UNDERLINE</li>
    <li>STRIKETHROUGH</li>
    <li>DOUBLE_STRIKETHROUGH</li>
    <li>BACK_FRAME</li>
    <li>BACK_FRAME_LINE</li>
    <li>OVERLINE</li>
    </ul>
    */
    public static enum Styles implements IntegerValuedEnum
    {
        /** no style being applied*/
        NONE (getNONE()),
        /** render a line under the text*/
        UNDERLINE (getUNDERLINE()),
        /** render a line through the center of the text*/
        STRIKETHROUGH (getSTRIKETHROUGH()),
        /** render two thin lines through the center of the text separated
               by a small gap*/
        DOUBLE_STRIKETHROUGH (getDOUBLESTRIKETHROUGH()),
        /** renders a solid back frame for the text*/
        BACK_FRAME (getBACKFRAME()),
        /** renders a line frame around the text*/
        BACK_FRAME_LINE (getBACKFRAMELINE()),
        /** render a line above the text*/
        OVERLINE (getOVERLINE());
    
        /**
         * The style field is a bitmask built from these values. NONE has its own native value, so
         * combine styles through getValue(), not ordinal().
         */
        private int value;
        Styles(int newValue){value=newValue;}
        @Override public int getValue() { return value; }

        /**
         * This maps one native value to a constant. A value read from the style bitmask may hold
         * several styles at once.
         */
        public static Styles valueOf(int value){return IntegerValuedEnumHelper.fromIntValue(Styles.class, value);}

        private static native int getNONENative();
        /**
         * checkInit precedes each native getter because the getters run during enum class
         * initialization.
         */
        private static int getNONE(){JniInitializer.checkInit();return getNONENative();}
        private static native int getOVERLINENative();
        private static int getOVERLINE(){JniInitializer.checkInit();return getOVERLINENative();}
        private static native int getBACKFRAMELINENative();
        private static int getBACKFRAMELINE(){JniInitializer.checkInit();return getBACKFRAMELINENative();}
        private static native int getBACKFRAMENative();
        private static int getBACKFRAME(){JniInitializer.checkInit();return getBACKFRAMENative();}
        private static native int getUNDERLINENative();
        private static int getUNDERLINE(){JniInitializer.checkInit();return getUNDERLINENative();}
        private static native int getSTRIKETHROUGHNative();
        private static int getSTRIKETHROUGH(){JniInitializer.checkInit();return getSTRIKETHROUGHNative();}
        private static native int getDOUBLESTRIKETHROUGHNative();
        private static int getDOUBLESTRIKETHROUGH(){JniInitializer.checkInit();return getDOUBLESTRIKETHROUGHNative();}
    }

    /**
    Use to index into the style colors in the text property.
    
    <br><b>Values:</b>
    <ul>
    <li>UNDERLINE_COLOR</li>
    <li>STRIKETHROUGH_COLOR</li>
    <li>DOUBLE_STRIKETHROUGH_COLOR</li>
    <li>BACK_FRAME_COLOR</li>
    <li>BACK_FRAME_LINE_COLOR</li>
    <li>OVERLINE_COLOR</li>
    <li>NUM_EFFECTS_COLORS</li>
    </ul>
    */
    public static enum StyleColorType implements IntegerValuedEnum
    {
        /** underline color*/
        UNDERLINE_COLOR (getUNDERLINECOLOR()),
        /** strikethrough color (single strikethrough)*/
        STRIKETHROUGH_COLOR (getSTRIKETHROUGHCOLOR()),
        /** double strikethrough color*/
        DOUBLE_STRIKETHROUGH_COLOR (getDOUBLESTRIKETHROUGHCOLOR()),
        /** backframe color*/
        BACK_FRAME_COLOR (getBACKFRAMECOLOR()),
        /** backframe linecolor*/
        BACK_FRAME_LINE_COLOR (getBACKFRAMELINECOLOR()),
        /** overline color*/
        OVERLINE_COLOR (getOVERLINECOLOR()),
        /** number of style colors*/
        NUM_EFFECTS_COLORS (getNUMEFFECTSCOLORS());
    
        /**
         * These values index styleColors and styleColorsUseCurrentMaterial. There is no color for
         * NONE, so positions differ from Styles: UNDERLINE is ordinal 1 in Styles, but
         * UNDERLINE_COLOR is ordinal 0 here.
         */
        private int value;
        StyleColorType(int newValue){value=newValue;}
        @Override public int getValue() { return value; }

        /**
         * This maps a native index back to a constant. NUM_EFFECTS_COLORS is a count of slots, not
         * a slot itself.
         */
        public static StyleColorType valueOf(int value){return IntegerValuedEnumHelper.fromIntValue(StyleColorType.class, value);}

        private static native int getDOUBLESTRIKETHROUGHCOLORNative();
        /**
         * checkInit precedes each native getter because the getters run during enum class
         * initialization.
         */
        private static int getDOUBLESTRIKETHROUGHCOLOR(){JniInitializer.checkInit();return getDOUBLESTRIKETHROUGHCOLORNative();}
        private static native int getBACKFRAMECOLORNative();
        private static int getBACKFRAMECOLOR(){JniInitializer.checkInit();return getBACKFRAMECOLORNative();}
        private static native int getUNDERLINECOLORNative();
        private static int getUNDERLINECOLOR(){JniInitializer.checkInit();return getUNDERLINECOLORNative();}
        private static native int getBACKFRAMELINECOLORNative();
        private static int getBACKFRAMELINECOLOR(){JniInitializer.checkInit();return getBACKFRAMELINECOLORNative();}
        private static native int getOVERLINECOLORNative();
        private static int getOVERLINECOLOR(){JniInitializer.checkInit();return getOVERLINECOLORNative();}
        private static native int getSTRIKETHROUGHCOLORNative();
        private static int getSTRIKETHROUGHCOLOR(){JniInitializer.checkInit();return getSTRIKETHROUGHCOLORNative();}
        private static native int getNUMEFFECTSCOLORSNative();
        /**
         * This getter supplies NUM_EFFECTS_COLORS, the slot count that the two style color arrays
         * are sized and indexed against.
         */
        private static int getNUMEFFECTSCOLORS(){JniInitializer.checkInit();return getNUMEFFECTSCOLORSNative();}
    }

    //native stubs for constructors 
    private static native long ctorImpl();
    

// Constructor used by Managed Objects to wrap existing native objects or create new native objects. 
// Should not be called by users, use default constructor instead
    protected SoTextProperty(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        // initializeFields runs before the lookups below. Each lookup string must match the native
        // field name exactly.
        initializeFields();

        aliasingFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(),"aliasingFactor"));
        alignmentH = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(),"alignmentH"), AlignmentHs.class);
        alignmentV = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(),"alignmentV"), AlignmentVs.class);
        backFrameLineWidth = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(),"backFrameLineWidth"));
        kerning = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(),"kerning"));
        orientation = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(),"orientation"), Orientations.class);
        // This field holds two ints: the minimum and the maximum texture quality.
        textureQualityRange = ObjectManager.getManagedObjectFor(SoSFVec2i32.class, getFieldHandle(getNativeResourceHandle().longValue(),"textureQualityRange"));
        // Styles.class is passed so the bitmask wrapper can translate between bits and Styles
        // constants.
        style = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle().longValue(),"style"), Styles.class);
        // Index this array with StyleColorType.getValue(), keeping below NUM_EFFECTS_COLORS.
        styleColors = ObjectManager.getManagedObjectFor(SoMFColorRGBA.class, getFieldHandle(getNativeResourceHandle().longValue(),"styleColors"));
        margin = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(),"margin"));
        // Entries follow the same StyleColorType order as styleColors, so a given index refers to
        // the same style in both arrays.
        styleColorsUseCurrentMaterial = ObjectManager.getManagedObjectFor(SoMFBool.class, getFieldHandle(getNativeResourceHandle().longValue(),"styleColorsUseCurrentMaterial"));
        // Negative values are allowed and make characters overlap.
        characterSpacing = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(),"characterSpacing"));
    }
    
    static native String getClassTypeId();

    //constructor
    public SoTextProperty()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

}
