/*
 * Extends the font node with a family choice and a bit-mask style, both exposed as managed field
 * wrappers bound to the native node. It also asks the native side for the font name those settings
 * resolve to. The integer value of every enum constant is read from native code when its enum
 * class initializes, so Java holds no numeric constants of its own.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Font node that selects the font by family and style.
 * 
 * @see SoFont
 */
public class SoFontStyle extends SoFont {
	/**
	 * Family specifies a suggested font family to use.
	 * 
	 */
    public enum Families implements IntegerValuedEnum {
        /**
         * Each constant's value comes from its static getter, which runs during enum class
         * initialization, the first time any Families constant is touched.
         */
        SERIF(getSERIF()),
        SANS(getSANS()),
        TYPEWRITER(getTYPEWRITER());
        private static native int getSERIFNative();
        private static int getSERIF()
        {
            // Called before each native read so the native getter is not reached before JNI setup.
            JniInitializer.checkInit();
            return Families.getSERIFNative();
        }
        private static native int getSANSNative();
        private static int getSANS()
        {
            JniInitializer.checkInit();
            return Families.getSANSNative();
        }
        private static native int getTYPEWRITERNative();
        private static int getTYPEWRITER()
        {
            JniInitializer.checkInit();
            return Families.getTYPEWRITERNative();
        }

        Families(int val) {value = val;}

        public int getValue() {return value;}
        /**
         * Overloads the implicit valueOf(String) and maps a native integer back to its constant
         * through the shared helper.
         */
        public static Families valueOf(int val) { return IntegerValuedEnumHelper.fromIntValue(Families.class, val); }

        private int value;
    }

    /**
     * Font style values, used as a bit mask.
     * 
     */
	public enum Styles implements IntegerValuedEnum {
        /**
         * The style field combines these values into one integer, for example BOLD together with
         * ITALIC as a single mask.
         */
        NONE(getNONE()),
        BOLD(getBOLD()),
        ITALIC(getITALIC());
        private static native int getNONENative();
        private static int getNONE()
        {
            JniInitializer.checkInit();
            return Styles.getNONENative();
        }
        private static native int getBOLDNative();
        private static int getBOLD()
        {
            JniInitializer.checkInit();
            return Styles.getBOLDNative();
        }
        private static native int getITALICNative();
        private static int getITALIC()
        {
            JniInitializer.checkInit();
            return Styles.getITALICNative();
        }

        Styles(int val) {value = val;}

        public int getValue() {return value;}
        public static Styles valueOf(int val) { return IntegerValuedEnumHelper.fromIntValue(Styles.class, val); }

        private int value;
    }

	/**
	 * Font family specifies a suggested font family to use.
	 * 
	 */
	public final SoSFEnum<Families> family;

	/**
	 * Style specifies the font style (e.g., bold).
	 * 
	 */
	public final SoSFBitMask<Styles> style;

    private static native String getFontNameImpl(long nativeResourceHandle_);

	/**
	 * Returns the name of the font that corresponds to the current settings in the FontStyle.
	 * 
	 */
	public String getFontName() {
		// The Long handle is auto-unboxed to the long the native method expects.
		return getFontNameImpl(getNativeResourceHandle());
	}


    private static native long ctorImpl();

    protected SoFontStyle(Inventor.ConstructorCommand cmd, long handle)
    {
        // Field wrappers are created only after the parent constructor has bound the native handle
        // and initializeFields has run, since each lookup reads that handle.
        super(cmd, handle);
        initializeFields();
        // The field is found by its native name string, and the enum class lets the wrapper
        // translate stored integers into Families constants.
        this.family = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "family")), Families.class);
        this.style = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBitMask.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "style")), Styles.class);

    }
    public SoFontStyle()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    static native String getClassTypeId();

}
