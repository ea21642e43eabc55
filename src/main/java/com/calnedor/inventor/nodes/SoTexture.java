/*
 * Exposes a native texture node to Java as an abstract base class, with six nested enums that
 * mirror native constants, ten public field wrappers bound to the node's native fields, and static
 * helpers that read image files and ask whether a hardware feature is supported. Each enum
 * constant gets its int from a private static getter that calls JniInitializer.checkInit and then
 * a native method, so the numbers are set when each enum class is first initialized and do not
 * appear in the source. The constructor binds the fields by name after the superclass constructor
 * and initializeFields have run. Public methods send enums to native code through getValue and
 * turn returned ints back into constants through IntegerValuedEnumHelper.fromIntValue.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec4f;
import com.calnedor.inventor.image.SbRasterImage;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Abstract, so an instance exists only through a subclass constructor. The subclass supplies the
 * native handle and the ConstructorCommand value, and the protected constructor passes both to
 * SoNode.
 */
public abstract class SoTexture extends SoNode {

    /**
     * Wrap modes stored in the wrapS field. Native code supplies the int behind each constant, so
     * only getValue crosses into native code. Neither ordinal() nor the declaration order means
     * anything on the native side.
     */
    public enum WrapType implements IntegerValuedEnum {
        /**
         * Constants are built in this order when WrapType is first initialized, and each one calls
         * its getter at that point. If any native getter throws, the whole enum class fails to
         * initialize, and every later use of WrapType fails as well.
         */
        REPEAT(getREPEAT()),
        CLAMP(getCLAMP()),
        CLAMP_TO_BORDER(getCLAMPTOBORDER()),
        CLAMP_TO_EDGE(getCLAMPTOEDGE()),
        MIRRORED_REPEAT(getMIRROREDREPEAT());

        /**
         * Only the constant declarations above call this constructor. It stores the int that the
         * getter returned.
         */
        WrapType(int value) {
            this.value = value;
        }
        /**
         * Returns the native int captured when the class was initialized. The accessors in the
         * outer class send this number to native code, never the ordinal.
         */
        @Override
        public int getValue() {
            return value;
        }
        /**
         * Overloads the built-in valueOf(String) and does not replace it. It passes the int and
         * the enum class to the shared helper, which reverses getValue, so it takes native numbers
         * and not ordinals.
         */
        public static WrapType valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(WrapType.class,value);
        }
        /**
         * Calls JniInitializer.checkInit before the native getter because constant initialization
         * can be the first native access made through this class. The getters read no static
         * field, and this matters: enum constants are created before any other static field of the
         * enum is initialized.
         */
        static private int getREPEAT() {
            JniInitializer.checkInit();
            return getREPEATNative();
        }
        static private int getCLAMP() {
            JniInitializer.checkInit();
            return getCLAMPNative();
        }
        static private int getCLAMPTOBORDER() {
            JniInitializer.checkInit();
            return getCLAMPTOBORDERNative();
        }
        static private int getCLAMPTOEDGE() {
            JniInitializer.checkInit();
            return getCLAMPTOEDGENative();
        }
        static private int getMIRROREDREPEAT() {
            JniInitializer.checkInit();
            return getMIRROREDREPEATNative();
        }
        /**
         * The bodies are in native code. Each is private and is reached only through the getter of
         * the same name above.
         */
        static private native int getREPEATNative();
        static private native int getCLAMPNative();
        static private native int getCLAMPTOBORDERNative();
        static private native int getCLAMPTOEDGENative();
        static private native int getMIRROREDREPEATNative();
        /**
         * Written only by the constructor. It is not declared final, but nothing in this class
         * writes it again after construction.
         */
        private int value;
    }


    /**
     * Texture application models for the model field. They follow the same pattern as WrapType:
     * one private getter and one native method per constant.
     */
    public enum Models implements IntegerValuedEnum {
        /**
         * Declaration order sets only ordinal() and the order of values(). Reordering these
         * constants leaves each one's native int unchanged.
         */
        MODULATE(getMODULATE()),
        DECAL(getDECAL()),
        BLEND(getBLEND()),
        REPLACE(getREPLACE()),
        ADD(getADD()),
        COMBINE(getCOMBINE());

        /**
         * Runs once per constant during class initialization and keeps the int that the getter
         * returned.
         */
        Models(int value) {
            this.value = value;
        }
        @Override
        public int getValue() {
            return value;
        }
        /**
         * Accepts ints as returned by getValue or read back from native code for the model field,
         * and maps them to a constant through the helper.
         */
        public static Models valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Models.class,value);
        }
        /**
         * Each getter pairs checkInit with one native call. A new constant needs a getter here, a
         * native declaration below and a native implementation; without the implementation its
         * first call throws UnsatisfiedLinkError, and the enum fails to initialize.
         */
        static private int getMODULATE() {
            JniInitializer.checkInit();
            return getMODULATENative();
        }
        static private int getDECAL() {
            JniInitializer.checkInit();
            return getDECALNative();
        }
        static private int getBLEND() {
            JniInitializer.checkInit();
            return getBLENDNative();
        }
        static private int getREPLACE() {
            JniInitializer.checkInit();
            return getREPLACENative();
        }
        static private int getADD() {
            JniInitializer.checkInit();
            return getADDNative();
        }
        static private int getCOMBINE() {
            JniInitializer.checkInit();
            return getCOMBINENative();
        }

        /**
         * Private native methods, called only by the getters above.
         */
        static private native int getMODULATENative();
        static private native int getDECALNative();
        static private native int getBLENDNative();
        static private native int getREPLACENative();
        static private native int getADDNative();
        static private native int getCOMBINENative();
        private int value;
    }



    /**
     * Texture storage formats for the internalFormat field. It is the largest enum here, with one
     * getter and one native method per constant. The getters are written in an order that differs
     * from the constants, and this does not affect initialization.
     */
    public enum InternalFormats implements IntegerValuedEnum {
        /**
         * Constants are created in this declaration order, not in the order the getters are
         * written below. Each constructor argument calls its getter as that constant is created.
         */
        AUTO_INTERNAL_FORMAT(getAUTOINTERNALFORMAT()),
        ALPHA_FORMAT(getALPHAFORMAT()),
        /**
         * The annotation only flags uses of ALPHA4 at compile time. The constant is still created,
         * and its native getter still runs when the enum initializes.
         */
        @Deprecated(since = "9.6.1.0")
        ALPHA4(getALPHA4()),
        ALPHA8(getALPHA8()),
        ALPHA12(getALPHA12()),
        ALPHA16(getALPHA16()),
        LUMINANCE_FORMAT(getLUMINANCEFORMAT()),
        /**
         * Deprecated in the same way as ALPHA4: the constant is still created through its native
         * getter.
         */
        @Deprecated(since = "9.6.1.0")
        LUMINANCE4(getLUMINANCE4()),
        LUMINANCE8(getLUMINANCE8()),
        LUMINANCE12(getLUMINANCE12()),
        LUMINANCE16(getLUMINANCE16()),
        LUMINANCE_ALPHA(getLUMINANCEALPHA()),
        LUMINANCE4_ALPHA4(getLUMINANCE4ALPHA4()),
        LUMINANCE6_ALPHA2(getLUMINANCE6ALPHA2()),
        LUMINANCE8_ALPHA8(getLUMINANCE8ALPHA8()),
        LUMINANCE12_ALPHA4(getLUMINANCE12ALPHA4()),
        LUMINANCE12_ALPHA12(getLUMINANCE12ALPHA12()),
        LUMINANCE16_ALPHA16(getLUMINANCE16ALPHA16()),
        INTENSITY_FORMAT(getINTENSITYFORMAT()),
        /**
         * Deprecated like ALPHA4 and LUMINANCE4, and still initialized through getINTENSITY4.
         */
        @Deprecated(since = "9.6.1.0")
        INTENSITY4(getINTENSITY4()),
        INTENSITY8(getINTENSITY8()),
        INTENSITY12(getINTENSITY12()),
        INTENSITY16(getINTENSITY16()),
        R3_G3_B2(getR3G3B2()),
        RGB_FORMAT(getRGBFORMAT()),
        RGB4(getRGB4()),
        RGB5(getRGB5()),
        RG8(getRG8()),
        RGB8(getRGB8()),
        RGB10(getRGB10()),
        RGB12(getRGB12()),
        RGB16(getRGB16()),
        RGBA_FORMAT(getRGBAFORMAT()),
        RGBA2(getRGBA2()),
        RGBA4(getRGBA4()),
        RGB5_ALPHA1(getRGB5ALPHA1()),
        RGBA8(getRGBA8()),
        RGB10_ALPHA2(getRGB10ALPHA2()),
        RGBA12(getRGBA12()),
        RGBA16(getRGBA16()),
        RGBA_FLOAT32(getRGBAFLOAT32()),
        RGB_FLOAT32(getRGBFLOAT32()),
        ALPHA_FLOAT32(getALPHAFLOAT32()),
        INTENSITY_FLOAT32(getINTENSITYFLOAT32()),
        LUMINANCE_FLOAT32(getLUMINANCEFLOAT32()),
        LUMINANCE_ALPHA_FLOAT32(getLUMINANCEALPHAFLOAT32()),
        RGBA_FLOAT16(getRGBAFLOAT16()),
        RGB_FLOAT16(getRGBFLOAT16()),
        ALPHA_FLOAT16(getALPHAFLOAT16()),
        INTENSITY_FLOAT16(getINTENSITYFLOAT16()),
        LUMINANCE_FLOAT16(getLUMINANCEFLOAT16()),
        LUMINANCE_ALPHA_FLOAT16(getLUMINANCEALPHAFLOAT16()),
        COMPRESSED_ALPHA(getCOMPRESSEDALPHA()),
        COMPRESSED_LUMINANCE(getCOMPRESSEDLUMINANCE()),
        COMPRESSED_LUMINANCE_ALPHA(getCOMPRESSEDLUMINANCEALPHA()),
        COMPRESSED_INTENSITY(getCOMPRESSEDINTENSITY()),
        COMPRESSED_RGB(getCOMPRESSEDRGB()),
        COMPRESSED_RGBA(getCOMPRESSEDRGBA()),
        COMPRESSED_LUMINANCE_LATC1(getCOMPRESSEDLUMINANCELATC1()),
        COMPRESSED_SIGNED_LUMINANCE_LATC1(getCOMPRESSEDSIGNEDLUMINANCELATC1()),
        COMPRESSED_LUMINANCE_ALPHA_LATC2(getCOMPRESSEDLUMINANCEALPHALATC2()),
        COMPRESSED_SIGNED_LUMINANCE_ALPHA_LATC2(getCOMPRESSEDSIGNEDLUMINANCEALPHALATC2()),
        COMPRESSED_RED_RGTC1(getCOMPRESSEDREDRGTC1()),
        COMPRESSED_SIGNED_RED_RGTC1(getCOMPRESSEDSIGNEDREDRGTC1()),
        COMPRESSED_RED_GREEN_RGTC2(getCOMPRESSEDREDGREENRGTC2()),
        COMPRESSED_SIGNED_RED_GREEN_RGTC2(getCOMPRESSEDSIGNEDREDGREENRGTC2()),
        DEPTH_COMPONENT16(getDEPTHCOMPONENT16()),
        DEPTH_COMPONENT24(getDEPTHCOMPONENT24()),
        DEPTH24_STENCIL8(getDEPTH24STENCIL8()),
        R8I(getR8I()),
        R8UI(getR8UI()),
        R16I(getR16I()),
        R16UI(getR16UI()),
        R32I(getR32I()),
        R32UI(getR32UI()),
        RG8I(getRG8I()),
        RG8UI(getRG8UI()),
        RG16I(getRG16I()),
        RG16UI(getRG16UI()),
        RG32I(getRG32I()),
        RG32UI(getRG32UI()),
        RGB8I(getRGB8I()),
        RGB8UI(getRGB8UI()),
        RGB16I(getRGB16I()),
        RGB16UI(getRGB16UI()),
        RGB32I(getRGB32I()),
        RGB32UI(getRGB32UI()),
        RGBA8I(getRGBA8I()),
        RGBA8UI(getRGBA8UI()),
        RGBA16I(getRGBA16I()),
        RGBA16UI(getRGBA16UI()),
        RGBA32I(getRGBA32I()),
        /**
         * The semicolon ends the constant list. Every constant named above must have a matching
         * getter below, or the enum does not compile.
         */
        RGBA32UI(getRGBA32UI());


        /**
         * Stores the native int. Two constants share an int only if native code returned the same
         * number for both.
         */
        InternalFormats(int value) {
            this.value = value;
        }

        /**
         * Returns the int that the internalFormat field and native code work with.
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * The same int-to-constant lookup as the other enums. Pass a value from getValue or from
         * native code, not an ordinal.
         */
        public static InternalFormats valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(InternalFormats.class,value);
        }

        /**
         * From here on the getters follow the common pattern. Their order in the file need not
         * match the constant list.
         */
        static private int getAUTOINTERNALFORMAT() {
            JniInitializer.checkInit();
            return getAUTOINTERNALFORMATNative();
        }

        /**
         * Calls checkInit first, like every getter, before the native method is reached.
         */
        static private int getCOMPRESSEDSIGNEDREDRGTC1() {
            JniInitializer.checkInit();
            return getCOMPRESSEDSIGNEDREDRGTC1Native();
        }

        static private int getCOMPRESSEDREDRGTC1() {
            JniInitializer.checkInit();
            return getCOMPRESSEDREDRGTC1Native();
        }

        static private int getCOMPRESSEDSIGNEDLUMINANCEALPHALATC2() {
            JniInitializer.checkInit();
            return getCOMPRESSEDSIGNEDLUMINANCEALPHALATC2Native();
        }

        static private int getCOMPRESSEDLUMINANCEALPHALATC2() {
            JniInitializer.checkInit();
            return getCOMPRESSEDLUMINANCEALPHALATC2Native();
        }

        static private int getCOMPRESSEDSIGNEDLUMINANCELATC1() {
            JniInitializer.checkInit();
            return getCOMPRESSEDSIGNEDLUMINANCELATC1Native();
        }

        static private int getR8I() {
            JniInitializer.checkInit();
            return getR8INative();
        }

        static private int getDEPTH24STENCIL8() {
            JniInitializer.checkInit();
            return getDEPTH24STENCIL8Native();
        }

        static private int getDEPTHCOMPONENT24() {
            JniInitializer.checkInit();
            return getDEPTHCOMPONENT24Native();
        }

        static private int getDEPTHCOMPONENT16() {
            JniInitializer.checkInit();
            return getDEPTHCOMPONENT16Native();
        }

        static private int getCOMPRESSEDSIGNEDREDGREENRGTC2() {
            JniInitializer.checkInit();
            return getCOMPRESSEDSIGNEDREDGREENRGTC2Native();
        }

        static private int getCOMPRESSEDREDGREENRGTC2() {
            JniInitializer.checkInit();
            return getCOMPRESSEDREDGREENRGTC2Native();
        }

        /**
         * One of the compressed-format getters. Each is wired to its own native method, and the
         * naming must stay aligned with the constant it feeds.
         */
        static private int getCOMPRESSEDLUMINANCELATC1() {
            JniInitializer.checkInit();
            return getCOMPRESSEDLUMINANCELATC1Native();
        }

        static private int getLUMINANCEALPHAFLOAT16() {
            JniInitializer.checkInit();
            return getLUMINANCEALPHAFLOAT16Native();
        }

        static private int getLUMINANCEFLOAT16() {
            JniInitializer.checkInit();
            return getLUMINANCEFLOAT16Native();
        }

        static private int getINTENSITYFLOAT16() {
            JniInitializer.checkInit();
            return getINTENSITYFLOAT16Native();
        }

        static private int getALPHAFLOAT16() {
            JniInitializer.checkInit();
            return getALPHAFLOAT16Native();
        }

        static private int getRGBFLOAT16() {
            JniInitializer.checkInit();
            return getRGBFLOAT16Native();
        }

        static private int getCOMPRESSEDALPHA() {
            JniInitializer.checkInit();
            return getCOMPRESSEDALPHANative();
        }

        static private int getCOMPRESSEDRGBA() {
            JniInitializer.checkInit();
            return getCOMPRESSEDRGBANative();
        }

        static private int getCOMPRESSEDRGB() {
            JniInitializer.checkInit();
            return getCOMPRESSEDRGBNative();
        }

        static private int getCOMPRESSEDINTENSITY() {
            JniInitializer.checkInit();
            return getCOMPRESSEDINTENSITYNative();
        }

        static private int getCOMPRESSEDLUMINANCEALPHA() {
            JniInitializer.checkInit();
            return getCOMPRESSEDLUMINANCEALPHANative();

        }

        static private int getCOMPRESSEDLUMINANCE() {
            JniInitializer.checkInit();
            return getCOMPRESSEDLUMINANCENative();
        }

        static private int getR8UI() {
            JniInitializer.checkInit();
            return getR8UINative();
        }

        static private int getRGB32UI() {
            JniInitializer.checkInit();
            return getRGB32UINative();
        }

        static private int getRGB32I() {
            JniInitializer.checkInit();
            return getRGB32INative();
        }

        static private int getRGB16UI() {
            JniInitializer.checkInit();
            return getRGB16UINative();
        }

        static private int getRGB16I() {
            JniInitializer.checkInit();
            return getRGB16INative();
        }

        static private int getRGB8UI() {
            JniInitializer.checkInit();
            return getRGB8UINative();
        }

        static private int getRGBA8I() {
            JniInitializer.checkInit();
            return getRGBA8INative();
        }

        static private int getRGBA32UI() {
            JniInitializer.checkInit();
            return getRGBA32UINative();
        }

        static private int getRGBA32I() {
            JniInitializer.checkInit();
            return getRGBA32INative();
        }

        static private int getRGBA16UI() {
            JniInitializer.checkInit();
            return getRGBA16UINative();
        }

        static private int getRGBA16I() {
            JniInitializer.checkInit();
            return getRGBA16INative();
        }

        static private int getRGBA8UI() {
            JniInitializer.checkInit();
            return getRGBA8UINative();
        }

        static private int getRG8I() {
            JniInitializer.checkInit();
            return getRG8INative();
        }

        static private int getR32UI() {
            JniInitializer.checkInit();
            return getR32UINative();
        }

        static private int getR32I() {
            JniInitializer.checkInit();
            return getR32INative();
        }

        static private int getR16UI() {
            JniInitializer.checkInit();
            return getR16UINative();
        }

        static private int getR16I() {
            JniInitializer.checkInit();
            return getR16INative();
        }

        static private int getRGB8I() {
            JniInitializer.checkInit();
            return getRGB8INative();
        }

        static private int getRG32UI() {
            JniInitializer.checkInit();
            return getRG32UINative();
        }

        static private int getRG32I() {
            JniInitializer.checkInit();
            return getRG32INative();
        }

        static private int getRG16UI() {
            JniInitializer.checkInit();
            return getRG16UINative();
        }

        static private int getRG16I() {
            JniInitializer.checkInit();
            return getRG16INative();
        }

        static private int getRG8UI() {
            JniInitializer.checkInit();
            return getRG8UINative();
        }

        /**
         * The combined luminance-alpha getters each return a distinct native constant, even though
         * they differ only in the bit counts in their names.
         */
        static private int getLUMINANCE12ALPHA12() {
            JniInitializer.checkInit();
            return getLUMINANCE12ALPHA12Native();
        }

        static private int getLUMINANCE12ALPHA4() {
            JniInitializer.checkInit();
            return getLUMINANCE12ALPHA4Native();
        }

        static private int getLUMINANCE8ALPHA8() {
            JniInitializer.checkInit();
            return getLUMINANCE8ALPHA8Native();
        }

        static private int getLUMINANCE6ALPHA2() {
            JniInitializer.checkInit();
            return getLUMINANCE6ALPHA2Native();
        }

        static private int getLUMINANCE4ALPHA4() {
            JniInitializer.checkInit();
            return getLUMINANCE4ALPHA4Native();
        }

        static private int getLUMINANCE16ALPHA16() {
            JniInitializer.checkInit();
            return getLUMINANCE16ALPHA16Native();
        }

        static private int getINTENSITY16() {
            JniInitializer.checkInit();
            return getINTENSITY16Native();
        }

        static private int getINTENSITY12() {
            JniInitializer.checkInit();
            return getINTENSITY12Native();
        }

        static private int getINTENSITY8() {
            JniInitializer.checkInit();
            return getINTENSITY8Native();
        }

        static private int getINTENSITY4() {
            JniInitializer.checkInit();
            return getINTENSITY4Native();
        }

        static private int getINTENSITYFORMAT() {
            JniInitializer.checkInit();
            return getINTENSITYFORMATNative();
        }

        static private int getALPHA16() {
            JniInitializer.checkInit();
            return getALPHA16Native();
        }

        static private int getALPHA12() {
            JniInitializer.checkInit();
            return getALPHA12Native();
        }

        static private int getALPHA8() {
            JniInitializer.checkInit();
            return getALPHA8Native();
        }

        static private int getALPHA4() {
            JniInitializer.checkInit();
            return getALPHA4Native();
        }

        static private int getALPHAFORMAT() {
            JniInitializer.checkInit();
            return getALPHAFORMATNative();
        }

        static private int getLUMINANCEALPHA() {
            JniInitializer.checkInit();
            return getLUMINANCEALPHANative();
        }

        static private int getLUMINANCE16() {
            JniInitializer.checkInit();
            return getLUMINANCE16Native();
        }

        static private int getLUMINANCE12() {
            JniInitializer.checkInit();
            return getLUMINANCE12Native();
        }

        static private int getLUMINANCE8() {
            JniInitializer.checkInit();
            return getLUMINANCE8Native();
        }

        static private int getLUMINANCE4() {
            JniInitializer.checkInit();
            return getLUMINANCE4Native();
        }

        static private int getLUMINANCEFORMAT() {
            JniInitializer.checkInit();
            return getLUMINANCEFORMATNative();
        }

        static private int getR3G3B2() {
            JniInitializer.checkInit();
            return getR3G3B2Native();
        }

        static private int getRGBAFLOAT32() {
            JniInitializer.checkInit();
            return getRGBAFLOAT32Native();
        }

        static private int getRGBA16() {
            JniInitializer.checkInit();
            return getRGBA16Native();
        }

        static private int getRGBA12() {
            JniInitializer.checkInit();
            return getRGBA12Native();
        }

        static private int getRGB10ALPHA2() {
            JniInitializer.checkInit();
            return getRGB10ALPHA2Native();
        }

        static private int getRGBA8() {
            JniInitializer.checkInit();
            return getRGBA8Native();
        }

        static private int getRGBFLOAT32() {
            JniInitializer.checkInit();
            return getRGBFLOAT32Native();
        }

        static private int getRGBAFLOAT16() {
            JniInitializer.checkInit();
            return getRGBAFLOAT16Native();
        }

        static private int getLUMINANCEALPHAFLOAT32() {
            JniInitializer.checkInit();
            return getLUMINANCEALPHAFLOAT32Native();
        }

        static private int getLUMINANCEFLOAT32() {
            JniInitializer.checkInit();
            return getLUMINANCEFLOAT32Native();
        }

        static private int getINTENSITYFLOAT32() {
            JniInitializer.checkInit();
            return getINTENSITYFLOAT32Native();
        }

        static private int getALPHAFLOAT32() {
            JniInitializer.checkInit();
            return getALPHAFLOAT32Native();
        }

        static private int getRGB5ALPHA1() {
            JniInitializer.checkInit();
            return getRGB5ALPHA1Native();
        }

        static private int getRGB8() {
            JniInitializer.checkInit();
            return getRGB8Native();
        }

        static private int getRG8() {
            JniInitializer.checkInit();
            return getRG8Native();
        }

        static private int getRGB5() {
            JniInitializer.checkInit();
            return getRGB5Native();
        }

        static private int getRGB4() {
            JniInitializer.checkInit();
            return getRGB4Native();
        }

        static private int getRGBFORMAT() {
            JniInitializer.checkInit();
            return getRGBFORMATNative();
        }

        static private int getRGB10() {
            JniInitializer.checkInit();
            return getRGB10Native();
        }

        static private int getRGBA4() {
            JniInitializer.checkInit();
            return getRGBA4Native();
        }

        static private int getRGBA2() {
            JniInitializer.checkInit();
            return getRGBA2Native();
        }

        static private int getRGBAFORMAT() {
            JniInitializer.checkInit();
            return getRGBAFORMATNative();
        }

        static private int getRGB12() {
            JniInitializer.checkInit();
            return getRGB12Native();
        }

        static private int getRGB16() {
            JniInitializer.checkInit();
            return getRGB16Native();
        }

        /**
         * One native method per constant, declared in the same order as the constant list. They
         * are private, so only the getters reach them.
         */
        static private native int getAUTOINTERNALFORMATNative();
        static private native int getALPHAFORMATNative();
        static private native int getALPHA4Native();
        static private native int getALPHA8Native();
        static private native int getALPHA12Native();
        static private native int getALPHA16Native();
        static private native int getLUMINANCEFORMATNative();
        static private native int getLUMINANCE4Native();
        static private native int getLUMINANCE8Native();
        static private native int getLUMINANCE12Native();
        static private native int getLUMINANCE16Native();
        static private native int getLUMINANCEALPHANative();
        static private native int getLUMINANCE4ALPHA4Native();
        static private native int getLUMINANCE6ALPHA2Native();
        static private native int getLUMINANCE8ALPHA8Native();
        static private native int getLUMINANCE12ALPHA4Native();
        static private native int getLUMINANCE12ALPHA12Native();
        static private native int getLUMINANCE16ALPHA16Native();
        static private native int getINTENSITYFORMATNative();
        static private native int getINTENSITY4Native();
        static private native int getINTENSITY8Native();
        static private native int getINTENSITY12Native();
        static private native int getINTENSITY16Native();
        static private native int getR3G3B2Native();
        static private native int getRGBFORMATNative();
        static private native int getRGB4Native();
        static private native int getRGB5Native();
        static private native int getRG8Native();
        static private native int getRGB8Native();
        static private native int getRGB10Native();
        static private native int getRGB12Native();
        static private native int getRGB16Native();
        static private native int getRGBAFORMATNative();
        static private native int getRGBA2Native();
        static private native int getRGBA4Native();
        static private native int getRGB5ALPHA1Native();
        static private native int getRGBA8Native();
        static private native int getRGB10ALPHA2Native();
        static private native int getRGBA12Native();
        static private native int getRGBA16Native();
        static private native int getRGBAFLOAT32Native();
        static private native int getRGBFLOAT32Native();
        static private native int getALPHAFLOAT32Native();
        static private native int getINTENSITYFLOAT32Native();
        static private native int getLUMINANCEFLOAT32Native();
        static private native int getLUMINANCEALPHAFLOAT32Native();
        static private native int getRGBAFLOAT16Native();
        static private native int getRGBFLOAT16Native();
        static private native int getALPHAFLOAT16Native();
        static private native int getINTENSITYFLOAT16Native();
        static private native int getLUMINANCEFLOAT16Native();
        static private native int getLUMINANCEALPHAFLOAT16Native();
        static private native int getCOMPRESSEDALPHANative();
        static private native int getCOMPRESSEDLUMINANCENative();
        static private native int getCOMPRESSEDLUMINANCEALPHANative();
        static private native int getCOMPRESSEDINTENSITYNative();
        static private native int getCOMPRESSEDRGBNative();
        static private native int getCOMPRESSEDRGBANative();
        static private native int getCOMPRESSEDLUMINANCELATC1Native();
        static private native int getCOMPRESSEDSIGNEDLUMINANCELATC1Native();
        static private native int getCOMPRESSEDLUMINANCEALPHALATC2Native();
        static private native int getCOMPRESSEDSIGNEDLUMINANCEALPHALATC2Native();
        static private native int getCOMPRESSEDREDRGTC1Native();
        static private native int getCOMPRESSEDSIGNEDREDRGTC1Native();
        static private native int getCOMPRESSEDREDGREENRGTC2Native();
        static private native int getCOMPRESSEDSIGNEDREDGREENRGTC2Native();
        static private native int getDEPTHCOMPONENT16Native();
        static private native int getDEPTHCOMPONENT24Native();
        static private native int getDEPTH24STENCIL8Native();
        static private native int getR8INative();
        static private native int getR8UINative();
        static private native int getR16INative();
        static private native int getR16UINative();
        static private native int getR32INative();
        static private native int getR32UINative();
        static private native int getRG8INative();
        static private native int getRG8UINative();
        static private native int getRG16INative();
        static private native int getRG16UINative();
        static private native int getRG32INative();
        static private native int getRG32UINative();
        static private native int getRGB8INative();
        static private native int getRGB8UINative();
        static private native int getRGB16INative();
        static private native int getRGB16UINative();
        static private native int getRGB32INative();
        static private native int getRGB32UINative();
        static private native int getRGBA8INative();
        static private native int getRGBA8UINative();
        static private native int getRGBA16INative();
        static private native int getRGBA16UINative();
        static private native int getRGBA32INative();
        static private native int getRGBA32UINative();

        /**
         * Set once by the constructor from the native getter's result.
         */
        private int value;

    }

    /**
     * Filter choices shared by the minFilter and magFilter fields. Because both fields use this
     * one enum, the Java types let any constant be stored in either field.
     */
    public enum Filters implements IntegerValuedEnum {
        /**
         * AUTO is an ordinary constant, and its int also comes from native code.
         */
        AUTO(getAUTO()),
        NEAREST(getNEAREST()),
        LINEAR(getLINEAR()),
        NEAREST_MIPMAP_NEAREST(getNEARESTMIPMAPNEAREST()),
        NEAREST_MIPMAP_LINEAR(getNEARESTMIPMAPLINEAR()),
        LINEAR_MIPMAP_NEAREST(getLINEARMIPMAPNEAREST()),
        LINEAR_MIPMAP_LINEAR(getLINEARMIPMAPLINEAR());

        /**
         * Stores the native int returned by the getter passed in the constant declaration.
         */
        Filters(int value) {
            this.value = value;
        }
        @Override
        public int getValue() {
            return value;
        }
        /**
         * Maps a native int back to a Filters constant through the shared helper. This is the path
         * for values read from either filter field.
         */
        public static Filters valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Filters.class,value);
        }

        /**
         * Checks native initialization and then fetches the native value. It runs once, while
         * Filters initializes.
         */
        static private int getAUTO() {
            JniInitializer.checkInit();
            return getAUTONative();
        }

        static private int getNEAREST() {
            JniInitializer.checkInit();
            return getNEARESTNative();
        }

        static private int getLINEAR() {
            JniInitializer.checkInit();
            return getLINEARNative();
        }

        static private int getNEARESTMIPMAPNEAREST() {
            JniInitializer.checkInit();
            return getNEARESTMIPMAPNEARESTNative();
        }

        static private int getNEARESTMIPMAPLINEAR() {
            JniInitializer.checkInit();
            return getNEARESTMIPMAPLINEARNative();
        }

        static private int getLINEARMIPMAPNEAREST() {
            JniInitializer.checkInit();
            return getLINEARMIPMAPNEARESTNative();
        }

        static private int getLINEARMIPMAPLINEAR() {
            JniInitializer.checkInit();
            return getLINEARMIPMAPLINEARNative();
        }

        /**
         * Private native methods, called only by the getters above.
         */
        static private native int getAUTONative();
        static private native int getNEARESTNative();
        static private native int getLINEARNative();
        static private native int getNEARESTMIPMAPNEARESTNative();
        static private native int getNEARESTMIPMAPLINEARNative();
        static private native int getLINEARMIPMAPNEARESTNative();
        static private native int getLINEARMIPMAPLINEARNative();
        private int value;
    }

    /**
     * Image file kinds used by the two readTexture methods and by the bitmap file type accessors.
     */
    public enum FileTypes implements IntegerValuedEnum {
        /**
         * UNKNOWN is the file type that the one-argument readTexture passes.
         */
        UNKNOWN(getUNKNOWN()),
        RGB(getRGB()),
        SGI(getSGI()),
        TIFF(getTIFF()),
        GIF(getGIF()),
        JPEG(getJPEG()),
        BMP(getBMP()),
        PNG(getPNG()),
        JPEG2000(getJPEG2000()),
        DDS(getDDS()),
        HDRI(getHDRI()),
        /**
         * NUM_FILETYPES is a constant like the rest, so values() and valueOf(int) include it. Any
         * loop over values() reaches it too.
         */
        NUM_FILETYPES(getNUMFILETYPES());

        /**
         * Keeps the int that native code returned for this constant.
         */
        FileTypes(int value) {
            this.value = value;
        }
        @Override
        public int getValue() {
            return value;
        }
        /**
         * Used in the same way as the private conversion in getBitmapFileType, which calls the
         * helper directly with FileTypes.class.
         */
        public static FileTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(FileTypes.class,value);
        }

        /**
         * Like every getter, it calls checkInit before reaching native code.
         */
        static private int getUNKNOWN() {
            JniInitializer.checkInit();
            return getUNKNOWNNative();
        }

        static private int getRGB() {
            JniInitializer.checkInit();
            return getRGBNative();
        }

        static private int getSGI() {
            JniInitializer.checkInit();
            return getSGINative();
        }

        static private int getTIFF() {
            JniInitializer.checkInit();
            return getTIFFNative();
        }

        static private int getGIF() {
            JniInitializer.checkInit();
            return getGIFNative();
        }

        static private int getJPEG() {
            JniInitializer.checkInit();
            return getJPEGNative();
        }

        static private int getBMP() {
            JniInitializer.checkInit();
            return getBMPNative();
        }

        static private int getPNG() {
            JniInitializer.checkInit();
            return getPNGNative();
        }

        static private int getJPEG2000() {
            JniInitializer.checkInit();
            return getJPEG2000Native();
        }

        static private int getDDS() {
            JniInitializer.checkInit();
            return getDDSNative();
        }

        static private int getHDRI() {
            JniInitializer.checkInit();
            return getHDRINative();
        }

        static private int getNUMFILETYPES() {
            JniInitializer.checkInit();
            return getNUMFILETYPESNative();
        }

        /**
         * Private native methods, one per file type constant, called only by the getters above.
         */
        static private native int getUNKNOWNNative();
        static private native int getRGBNative();
        static private native int getSGINative();
        static private native int getTIFFNative();
        static private native int getGIFNative();
        static private native int getJPEGNative();
        static private native int getBMPNative();
        static private native int getPNGNative();
        static private native int getJPEG2000Native();
        static private native int getDDSNative();
        static private native int getHDRINative();
        static private native int getNUMFILETYPESNative();
        private int value;
    }

    /**
     * Feature identifiers for isSupported. That method sends getValue to native code and returns
     * the native answer.
     */
    public enum HW_Features implements IntegerValuedEnum {
        /**
         * Declaration order affects only ordinal() and values(). The int sent to isSupported comes
         * from the getter.
         */
        HW_NPOT(getHWNPOT()),
        HW_FLOATFORMAT(getHWFLOATFORMAT()),
        HW_DEPTHFORMAT(getHWDEPTHFORMAT()),
        HW_AUTOMIPMAP(getHWAUTOMIPMAP()),
        HW_BORDER_CLAMP(getHWBORDERCLAMP()),
        HW_EDGE_CLAMP(getHWEDGECLAMP()),
        HW_MIRRORED_REPEAT(getHWMIRROREDREPEAT()),
        HW_COMPRESSION_S3TC(getHWCOMPRESSIONS3TC()),
        HW_COMPRESSION_LATC(getHWCOMPRESSIONLATC()),
        HW_COMPRESSION_RGTC(getHWCOMPRESSIONRGTC()),
        HW_COMPRESSION_CONVERSION(getHWCOMPRESSIONCONVERSION());

        /**
         * Stores the native int for this feature.
         */
        HW_Features(int value) {
            this.value = value;
        }
        @Override
        public int getValue() {
            return value;
        }
        /**
         * Maps a native feature int back to a constant through the shared helper.
         */
        public static HW_Features valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(HW_Features.class,value);
        }

        /**
         * Calls checkInit and then the native getter. It runs once, while HW_Features initializes.
         */
        static private int getHWNPOT() {
            JniInitializer.checkInit();
            return getHWNPOTNative();
        }

        static private int getHWFLOATFORMAT() {
            JniInitializer.checkInit();
            return getHWFLOATFORMATNative();
        }

        static private int getHWDEPTHFORMAT() {
            JniInitializer.checkInit();
            return getHWDEPTHFORMATNative();
        }

        static private int getHWAUTOMIPMAP() {
            JniInitializer.checkInit();
            return getHWAUTOMIPMAPNative();
        }

        static private int getHWBORDERCLAMP() {
            JniInitializer.checkInit();
            return getHWBORDERCLAMPNative();
        }

        static private int getHWEDGECLAMP() {
            JniInitializer.checkInit();
            return getHWEDGECLAMPNative();
        }

        static private int getHWMIRROREDREPEAT() {
            JniInitializer.checkInit();
            return getHWMIRROREDREPEATNative();
        }

        static private int getHWCOMPRESSIONS3TC() {
            JniInitializer.checkInit();
            return getHWCOMPRESSIONS3TCNative();
        }

        static private int getHWCOMPRESSIONLATC() {
            JniInitializer.checkInit();
            return getHWCOMPRESSIONLATCNative();
        }

        static private int getHWCOMPRESSIONRGTC() {
            JniInitializer.checkInit();
            return getHWCOMPRESSIONRGTCNative();
        }

        static private int getHWCOMPRESSIONCONVERSION() {
            JniInitializer.checkInit();
            return getHWCOMPRESSIONCONVERSIONNative();
        }

        /**
         * Private native methods, called only by the getters above.
         */
        static private native int getHWNPOTNative();
        static private native int getHWFLOATFORMATNative();
        static private native int getHWDEPTHFORMATNative();
        static private native int getHWAUTOMIPMAPNative();
        static private native int getHWBORDERCLAMPNative();
        static private native int getHWEDGECLAMPNative();
        static private native int getHWMIRROREDREPEATNative();
        static private native int getHWCOMPRESSIONS3TCNative();
        static private native int getHWCOMPRESSIONLATCNative();
        static private native int getHWCOMPRESSIONRGTCNative();
        static private native int getHWCOMPRESSIONCONVERSIONNative();

        /**
         * Set only by the constructor. isSupported reads it through getValue.
         */
        private int value;
    }


    /**
     * Each of these public final wrappers is assigned exactly once in the constructor, from the
     * native field found under the same name.
     */
    public final SoSFEnum<InternalFormats> internalFormat;
    /**
     * A boolean field wrapper, bound by name like the others.
     */
    public final SoSFBool enableCompressedTexture;
    /**
     * Holds WrapType values. The constructor gives the enum class to the wrapper.
     */
    public final SoSFEnum<WrapType> wrapS;
    /**
     * Holds Models values, bound with Models.class in the constructor.
     */
    public final SoSFEnum<Models> model;
    public final SoSFColor blendColor;
    public final SoSFBool enableBorder;
    /**
     * A four-component vector wrapper, bound to the native field named borderColor.
     */
    public final SoSFVec4f borderColor;
    public final SoSFFloat maxAnisotropy;
    /**
     * minFilter and magFilter share the Filters enum, but each is bound to its own native field.
     */
    public final SoSFEnum<Filters> minFilter;
    public final SoSFEnum<Filters> magFilter;

    /**
     * Takes this node's native handle and a FileTypes value from getValue. setBitmapFileType is
     * its only caller here.
     */
    private static native void setBitmapFileTypeImpl(long resource, int fileType);
    /**
     * Returns a raw int that getBitmapFileType turns back into a FileTypes constant.
     */
    private static native int getBitmapFileTypeImpl(long resource);
    /**
     * Static and takes no node handle, so support is asked for a feature int alone.
     */
    private static native boolean isSupportedImpl(int feature);
    /**
     * Returns a native handle for the image read from the file, and readTexture wraps that handle.
     */
    private static native long readTextureImpl(String filename, int fileType);

    /**
     * Protected, so only subclasses call it. bypass and the handle are passed to SoNode unchanged.
     */
    protected SoTexture(Inventor.ConstructorCommand bypass, long nativeResourceHandle) {
        // Java requires the superclass constructor first. The field lookups below read the handle
        // through getNativeResourceHandle after it.
        super(bypass, nativeResourceHandle);

        // initializeFields runs before any field lookup, so every getFieldHandle call below comes
        // after it.
        initializeFields();

        // Each field is found by its exact native name string, so the names here must match the
        // native node's field names. Enum fields also pass the enum class, because the generic
        // type argument of SoSFEnum is erased at run time, and the class object is the only
        // run-time carrier of the enum type.
        internalFormat = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "internalFormat"), InternalFormats.class);
        // Non-enum fields pass only the wrapper class and the field handle.
        enableCompressedTexture = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "enableCompressedTexture"));
        wrapS = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "wrapS"), WrapType.class);
        model = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "model"), Models.class);
        blendColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(this.getNativeResourceHandle(), "blendColor"));
        enableBorder = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "enableBorder"));
        borderColor = ObjectManager.getManagedObjectFor(SoSFVec4f.class, getFieldHandle(this.getNativeResourceHandle(), "borderColor"));
        maxAnisotropy = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "maxAnisotropy"));
        minFilter = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "minFilter"), Filters.class);
        // All ten fields are assigned by here. As finals, each must be assigned exactly once on
        // every path through the constructor, or the class does not compile.
        magFilter = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "magFilter"), Filters.class);
    }

    /**
     * Package-private and native. It returns the node's type id as a String.
     */
    static native String getClassTypeId();

    /**
     * Delegates to the two-argument version with FileTypes.UNKNOWN as the file type.
     */
    static public SbRasterImage readTexture(String szFilename) {
        return readTexture(szFilename, FileTypes.UNKNOWN);
    }

    /**
     * Reads this node's native int and converts it back through the helper. For example, after
     * setBitmapFileType(FileTypes.PNG), native code was sent PNG.getValue(), and an int read back
     * equal to that number maps to PNG.
     */
    public FileTypes getBitmapFileType() {
        int internalValue = getBitmapFileTypeImpl(this.getNativeResourceHandle());
        return IntegerValuedEnumHelper.fromIntValue(FileTypes.class, internalValue);
    }

    /**
     * Static and holds no state on the Java side. A null feature throws NullPointerException from
     * getValue before native code is reached.
     */
    static public boolean isSupported(HW_Features feature) {
        return isSupportedImpl(feature.getValue());
    }

    /**
     * Sends fileType.getValue() with this node's handle. A null fileType throws
     * NullPointerException before the native call.
     */
    public void setBitmapFileType(FileTypes fileType) {
        setBitmapFileTypeImpl(this.getNativeResourceHandle(),fileType.getValue());
    }

    /**
     * Static, so it needs no node. The filename goes to native code as given, and the returned
     * handle is wrapped as an SbRasterImage by ObjectManager.
     */
    static public SbRasterImage readTexture(String szFilename, FileTypes fileType) {
        // fileType.getValue() is evaluated before readTextureImpl, so a null fileType fails in
        // Java without reaching native code.
        return ObjectManager.getManagedObjectFor(SbRasterImage.class, readTextureImpl(szFilename,fileType.getValue()));
    }

}
