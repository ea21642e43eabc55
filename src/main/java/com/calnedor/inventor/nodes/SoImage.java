/*
 * Wraps a native image shape node. The constructor looks up six native fields by name and binds
 * each to a managed Java field wrapper, two of them typed by the alignment enums. The three enums
 * get every constant's integer value from native code at class initialization, with each getter
 * calling JniInitializer.checkInit before its native method. Each enum maps integers back to
 * constants through IntegerValuedEnumHelper. The no-argument constructor creates the native node
 * and hands its handle to the protected constructor.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFImage;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Shape node that displays an image, given by a file name or by an image field,
 * with horizontal and vertical alignment.
 * 
 */
public class SoImage extends SoShape {
	/**
	 * Horizontal alignment of the image.
	 * 
	 */
    public enum HorAlignments implements IntegerValuedEnum {
        /**
         * Constant values are evaluated in declaration order when HorAlignments is first used,
         * each by calling its native getter.
         */
        LEFT(getLEFT()),
        CENTER(getCENTER()),
        RIGHT(getRIGHT());
        private static native int getLEFTNative();
        private static int getLEFT()
        {
            // Ensures native setup has happened before the native method is called, since this
            // runs during class initialization.
            JniInitializer.checkInit();
            return HorAlignments.getLEFTNative();
        }
        private static native int getCENTERNative();
        private static int getCENTER()
        {
            JniInitializer.checkInit();
            return HorAlignments.getCENTERNative();
        }
        private static native int getRIGHTNative();
        private static int getRIGHT()
        {
            JniInitializer.checkInit();
            return HorAlignments.getRIGHTNative();
        }

        /**
         * Stores the native value, and getValue returns it unchanged; that integer is what the
         * field wrapper and the native side exchange.
         */
        HorAlignments(int val) {value = val;}

        public int getValue() {return value;}
        /**
         * Resolves a native integer to the constant whose stored value matches, delegating to the
         * shared helper, which holds the search rule.
         */
        public static HorAlignments valueOf(int val) { return IntegerValuedEnumHelper.fromIntValue(HorAlignments.class, val); }

        private int value;
    }

	/**
	 * Vertical alignment of the image.
	 * 
	 */
    public enum VertAlignments implements IntegerValuedEnum {
        /**
         * As with horizontal alignment, these values are read from native code rather than fixed
         * in Java.
         */
        BOTTOM(getBOTTOM()),
        HALF(getHALF()),
        TOP(getTOP());
        private static native int getBOTTOMNative();
        private static int getBOTTOM()
        {
            JniInitializer.checkInit();
            return VertAlignments.getBOTTOMNative();
        }
        private static native int getHALFNative();
        private static int getHALF()
        {
            JniInitializer.checkInit();
            return VertAlignments.getHALFNative();
        }
        private static native int getTOPNative();
        private static int getTOP()
        {
            JniInitializer.checkInit();
            return VertAlignments.getTOPNative();
        }

        VertAlignments(int val) {value = val;}

        public int getValue() {return value;}
        public static VertAlignments valueOf(int val) { return IntegerValuedEnumHelper.fromIntValue(VertAlignments.class, val); }

        private int value;
    }

	/**
	 * Image filetypes.
	 * 
	 */
    public enum FileTypes implements IntegerValuedEnum {
        /**
         * Each of the twelve constants triggers its own native call during initialization of
         * FileTypes.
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
        NUM_FILETYPES(getNUMFILETYPES());
        private static native int getUNKNOWNNative();
        private static int getUNKNOWN()
        {
            JniInitializer.checkInit();
            return FileTypes.getUNKNOWNNative();
        }
        private static native int getRGBNative();
        private static int getRGB()
        {
            JniInitializer.checkInit();
            return FileTypes.getRGBNative();
        }
        private static native int getSGINative();
        private static int getSGI()
        {
            JniInitializer.checkInit();
            return FileTypes.getSGINative();
        }
        private static native int getTIFFNative();
        private static int getTIFF()
        {
            JniInitializer.checkInit();
            return FileTypes.getTIFFNative();
        }
        private static native int getGIFNative();
        private static int getGIF()
        {
            JniInitializer.checkInit();
            return FileTypes.getGIFNative();
        }
        private static native int getJPEGNative();
        private static int getJPEG()
        {
            JniInitializer.checkInit();
            return FileTypes.getJPEGNative();
        }
        private static native int getBMPNative();
        private static int getBMP()
        {
            JniInitializer.checkInit();
            return FileTypes.getBMPNative();
        }
        private static native int getPNGNative();
        private static int getPNG()
        {
            JniInitializer.checkInit();
            return FileTypes.getPNGNative();
        }
        private static native int getJPEG2000Native();
        private static int getJPEG2000()
        {
            JniInitializer.checkInit();
            return FileTypes.getJPEG2000Native();
        }
        private static native int getDDSNative();
        private static int getDDS()
        {
            JniInitializer.checkInit();
            return FileTypes.getDDSNative();
        }
        private static native int getHDRINative();
        private static int getHDRI()
        {
            JniInitializer.checkInit();
            return FileTypes.getHDRINative();
        }
        private static native int getNUMFILETYPESNative();
        private static int getNUMFILETYPES()
        {
            JniInitializer.checkInit();
            return FileTypes.getNUMFILETYPESNative();
        }

        FileTypes(int val) {value = val;}

        public int getValue() {return value;}
        /**
         * Maps a native integer back to a FileTypes constant through the same helper the alignment
         * enums use.
         */
        public static FileTypes valueOf(int val) { return IntegerValuedEnumHelper.fromIntValue(FileTypes.class, val); }

        private int value;
    }

	/**
	 * Filename of the image.
	 * 
	 */
	public final SoSFFilePathString filename;

	/**
	 * The image.
	 * 
	 */
	public final SoSFImage image;

	/**
	 * Horizontal alignment of the image.
	 * 
	 */
	public final SoSFEnum<HorAlignments> horAlignment;

	/**
	 * Vertical alignment of the image.
	 * 
	 */
	public final SoSFEnum<VertAlignments> vertAlignment;

	/**
	 * Width of the image.
	 * 
	 */
	public final SoSFInt32 width;

	/**
	 * Height of the image.
	 * 
	 */
	public final SoSFInt32 height;

    static native String getClassTypeId();

    /**
     * Creates the native node and returns its handle for the protected constructor.
     */
    private static native long ctorImpl();

    protected SoImage(Inventor.ConstructorCommand cmd, long handle)
    {
        // The parent constructor binds the native handle, and initializeFields runs, before any
        // field lookup below reads that handle.
        super(cmd, handle);
        initializeFields();
        // Each field handle is found by its name string, so renaming the Java field does not
        // change which native field it binds to.
        this.filename = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFilePathString.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "filename")));
        this.image = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFImage.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "image")));
        // The enum class is passed so the wrapper can convert between stored integers and
        // HorAlignments constants.
        this.horAlignment = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "horAlignment")), HorAlignments.class);
        this.vertAlignment = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "vertAlignment")), VertAlignments.class);
        // width and height are plain 32-bit integer field wrappers, with no enum mapping.
        this.width = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "width")));
        this.height = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "height")));

    }
    /**
     * ctorImpl creates a fresh native node, so each call gives a new image node wrapped by this
     * object.
     */
    public SoImage()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

}
