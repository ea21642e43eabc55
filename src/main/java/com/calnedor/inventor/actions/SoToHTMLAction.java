/*
 * Wraps a native action that produces HTML output. Its settings cover the image (format, quality,
 * components, background color, URL name), the image-map region shape, highlighting and the
 * viewport region. Three nested enums mirror native integer constants; each constant's value is
 * fetched from native code when its enum class initialises, so the value to use is getValue, not
 * ordinal. Getters and setters forward this object's native handle to static native methods,
 * converting enums to and from ints and moving colors and viewport regions through arrays or
 * handles. openHTMLFile and closeHTMLFile pass a file name or just the handle to native code.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.internal.JniInitializer;

public class SoToHTMLAction extends SoAction {
    /**
     * Region shape codes. The constructor argument of each constant is read from native code
     * during class initialisation, in declaration order.
     */
    public enum ShapeTypes implements IntegerValuedEnum {
        NONE(getNONE()), RECTANGLE(getRECTANGLE()), CIRCLE(getCIRCLE()),
        POLYGON(getPOLYGON());
        private int value;

        ShapeTypes(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Delegates the int-to-constant lookup to IntegerValuedEnumHelper.fromIntValue;
         * getRegionShapeType uses it to decode the native result.
         */
        public static ShapeTypes valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(ShapeTypes.class, intValue);
        }

        private native static int getNONENative();

        /**
         * JniInitializer.checkInit runs before the native read, so that step always comes first
         * when the enum initialises.
         */
        private static int getNONE() {
            JniInitializer.checkInit();
            return getNONENative();
        }

        private native static int getPOLYGONNative();

        private static int getPOLYGON() {
            JniInitializer.checkInit();
            return getPOLYGONNative();
        }

        private native static int getCIRCLENative();

        private static int getCIRCLE() {
            JniInitializer.checkInit();
            return getCIRCLENative();
        }

        private native static int getRECTANGLENative();

        private static int getRECTANGLE() {
            JniInitializer.checkInit();
            return getRECTANGLENative();
        }
    }

    /**
     * Image component layouts, built the same way as ShapeTypes: each value comes from a native
     * getter guarded by JniInitializer.checkInit.
     */
    public enum Components implements IntegerValuedEnum {
        LUMINANCE(getLUMINANCE()), LUMINANCE_TRANSPARENCY(getLUMINANCETRANSPARENCY()), RGB(getRGB()),
        RGB_TRANSPARENCY(getRGBTRANSPARENCY());
        private int value;

        Components(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        public static Components valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(Components.class, intValue);
        }

        private native static int getLUMINANCENative();

        private static int getLUMINANCE() {
            JniInitializer.checkInit();
            return getLUMINANCENative();
        }

        private native static int getLUMINANCETRANSPARENCYNative();

        private static int getLUMINANCETRANSPARENCY() {
            JniInitializer.checkInit();
            return getLUMINANCETRANSPARENCYNative();
        }

        private native static int getRGBNative();

        private static int getRGB() {
            JniInitializer.checkInit();
            return getRGBNative();
        }

        private native static int getRGBTRANSPARENCYNative();

        private static int getRGBTRANSPARENCY() {
            JniInitializer.checkInit();
            return getRGBTRANSPARENCYNative();
        }
    }

    /**
     * Image output formats, likewise backed by native integer constants rather than ordinals.
     */
    public enum ImageFormats implements IntegerValuedEnum {
        BMP_FORMAT(getBMPFORMAT()), JPEG_FORMAT(getJPEGFORMAT());
        private int value;

        ImageFormats(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        public static ImageFormats valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(ImageFormats.class, intValue);
        }

        private native static int getBMPFORMATNative();

        private static int getBMPFORMAT() {
            JniInitializer.checkInit();
            return getBMPFORMATNative();
        }

        private native static int getJPEGFORMATNative();

        private static int getJPEGFORMAT() {
            JniInitializer.checkInit();
            return getJPEGFORMATNative();
        }
    }

    static native String getClassTypeId();

    public String getImageURLName() {
        return getImageURLNameImpl(getNativeResourceHandle());
    }

    private static native String getImageURLNameImpl(long objectHandle);

    /**
     * Returns the native call's boolean result unchanged; the file name goes straight to native
     * code.
     */
    public boolean openHTMLFile(String fileName) {
        return openHTMLFileImpl1(getNativeResourceHandle(), fileName);
    }

    private static native boolean openHTMLFileImpl1(long objectHandle, String fileName);

    public void setImageURLName(String name) {
        setImageURLNameImpl(getNativeResourceHandle(), name);
    }

    private static native void setImageURLNameImpl(long objectHandle, String name);

    /**
     * Forwards only the handle to native code; no Java-side buffer is involved.
     */
    public void resetHTMLBuffer() {
        resetHTMLBufferImpl(getNativeResourceHandle());
    }

    private static native void resetHTMLBufferImpl(long objectHandle);

    public SoToHTMLAction() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long ctorImpl();

    public void closeHTMLFile() {
        closeHTMLFileImpl(getNativeResourceHandle());
    }

    private static native void closeHTMLFileImpl(long objectHandle);

    /**
     * Resolves the class through NativeTypeMap; a class with no native name throws
     * IllegalArgumentException before the native call.
     */
    public static void enableElement(Class<? extends Inventor> targetType, int which) {
        String name = NativeTypeMap.getNativeTypeName(targetType);
        if (name == null) throw new IllegalArgumentException();
        enableElementImpl(name, which);
    }

    private static native void enableElementImpl(String name, int which);

    public void setImageQuality(float val) {
        setImageQualityImpl(getNativeResourceHandle(), val);
    }

    private static native void setImageQualityImpl(long objectHandle, float val);

    public float getImageQuality() {
        return getImageQualityImpl(getNativeResourceHandle());
    }

    private static native float getImageQualityImpl(long objectHandle);

    public boolean isMapHighlight() {
        return isMapHighlightImpl(getNativeResourceHandle());
    }

    private static native boolean isMapHighlightImpl(long objectHandle);

    public void setMapHighlight(boolean val) {
        setMapHighlightImpl(getNativeResourceHandle(), val);
    }

    private static native void setMapHighlightImpl(long objectHandle, boolean val);

    /**
     * A null region is sent as Inventor.ZeroHandle; otherwise its native handle is unboxed with
     * longValue().
     */
    public void setViewportRegion(SbViewportRegion vpRegion) {
        setViewportRegionImpl(getNativeResourceHandle(), vpRegion == null ? Inventor.ZeroHandle
                : vpRegion.getNativeResourceHandle().longValue());
    }

    private static native void setViewportRegionImpl(long objectHandle, long vpRegion);

    /**
     * Decodes the native int with ImageFormats.valueOf, so the result depends on that helper's
     * mapping.
     */
    public ImageFormats getImageFormat() {
        return ImageFormats.valueOf(getImageFormatImpl(getNativeResourceHandle()));
    }

    private static native int getImageFormatImpl(long objectHandle);

    /**
     * A null shape type throws NullPointerException at getValue before any native call; the int
     * sent is the native constant, not the ordinal.
     */
    public void setRegionShapeType(ShapeTypes val) {
        setRegionShapeTypeImpl(getNativeResourceHandle(), val.getValue());
    }

    private static native void setRegionShapeTypeImpl(long objectHandle, int val);

    public ShapeTypes getRegionShapeType() {
        return ShapeTypes.valueOf(getRegionShapeTypeImpl(getNativeResourceHandle()));
    }

    private static native int getRegionShapeTypeImpl(long objectHandle);

    /**
     * Sends the color's backing float array to native code, or null for a null color.
     */
    public void setImageBackgroundColor(SbColor val) {
        setImageBackgroundColorImpl(getNativeResourceHandle(), val == null ? null : val.array);
    }

    private static native void setImageBackgroundColorImpl(long objectHandle, float[] val);

    /**
     * Allocates a fresh SbColor and lets native code write into its array, so each call returns a
     * new object.
     */
    public SbColor getImageBackgroundColor() {
        SbColor color=new SbColor();
        getImageBackgroundColorImpl(getNativeResourceHandle(), color.array);
        return color;
    }

    private static native void getImageBackgroundColorImpl(long objectHandle, float[] outVal);

    /**
     * As with the other enum setters, a null value fails at getValue in Java.
     */
    public void setImageComponents(Components val) {
        setImageComponentsImpl(getNativeResourceHandle(), val.getValue());
    }

    private static native void setImageComponentsImpl(long objectHandle, int val);

    /**
     * Creates a new SbViewportRegion and passes its handle as the destination that the native call
     * fills.
     */
    public SbViewportRegion getViewportRegion() {
        SbViewportRegion region = new SbViewportRegion();
        getViewportRegionImpl(getNativeResourceHandle(), region.getNativeResourceHandle());
        return region;
    }

    private static native void getViewportRegionImpl(long objectHandle, long outObjectHandle);

    /**
     * Sends the format's native int; a null format throws NullPointerException first.
     */
    public void setImageFormat(ImageFormats val) {
        setImageFormatImpl(getNativeResourceHandle(), val.getValue());
    }

    private static native void setImageFormatImpl(long objectHandle, int val);

    /**
     * Decodes the native component code through Components.valueOf.
     */
    public Components getImageComponents() {
        return Components.valueOf(getImageComponentsImpl(getNativeResourceHandle()));
    }

    private static native int getImageComponentsImpl(long objectHandle);

    /**
     * Reached both from the public constructor, after ctorImpl has made the native object, and
     * from subclasses that supply their own handle.
     */
    protected SoToHTMLAction(ConstructorCommand constructCommand, long nativeHandle) {
        super(constructCommand, nativeHandle);
        initializeFields();
    }
}
