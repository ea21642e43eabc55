package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.image.SbRasterImage;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Single-valued image field whose pixels live in the native field. Every accessor goes through the
 * native handle, so the Java object keeps no pixel data; it keeps only a buffer object reference
 * set under NO_COPY.
 */
public class SoSFImage extends com.calnedor.inventor.fields.SoSField {

    // Buffer object kept referenced while it is used without copy
    private SoBufferObject bufferObject;

    /**
     * Wraps an existing native handle; initializeFields runs after super has stored that handle.
     */
    protected SoSFImage(Inventor.ConstructorCommand cmd, long h) {
        super(cmd,h);
        initializeFields();
    }

    static native String getClassTypeId();

    private static native long ctorImpl();

    private static native int getDataTypeImpl(long h);

    private static native int getNumComponentsImpl(long h);

    private static native boolean getNumSubTexturesImpl(long h, int[] returnSlot);

    private static native byte[] getSubTextureImpl(long h, int nthSubTexture, int[] returnSize, int[] returnOffset);

    private static native byte[] getValueImpl(long h, int[] returnSize, int[] returnNc);

    private static native boolean hasTransparencyImpl(long h);

    private static native boolean isNeverWriteImpl(long h);

    private static native long toRasterImageImpl(long h, boolean shouldCopy);

    private static native void setNeverWriteImpl(long h, boolean shouldCopy);

    private static native void setValueImpl(long h, short[] size, int nc, int dataType, long bufferObject, int copyPolicy);

    private static native void setValueImpl1(long h, int[] size, int nc, int dataType, long bufferObject, int copyPolicy);

    private static native void setValueImpl2(long h, short[] size, int nc, byte[] buffer);

    private static native void setValueImpl3(long h, int[] size, int nc, byte[] buffer);

    private static native boolean equalsImpl(long h, long other);

    private static native void addFieldToContainerNative(long h, long thisHandle, String name, int defaultValue);

    /**
     * Each constant's value is fetched from the native library when the enum class initializes, so
     * the values must not be assumed to be fixed numbers or ordinals.
     */
    public enum DataTypes implements IntegerValuedEnum {
        UNSIGNED_BYTE(getUNSIGNEDBYTE()), UNSIGNED_SHORT(getUNSIGNEDSHORT()), UNSIGNED_INT32(getUNSIGNEDINT32()),
        SIGNED_BYTE(getSIGNEDBYTE()), SIGNED_SHORT(getSIGNEDSHORT()), SIGNED_INT32(getSIGNEDINT32()), FLOAT(getFLOAT())
        ;
        private int value;

        public int getValue() {
            return this.value;
        }

        public static DataTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(DataTypes.class, value);
        }

        private static native int getUNSIGNEDBYTENative();

        /**
         * checkInit comes before each native getter because these run during enum static
         * initialization, possibly before anything else has loaded the native library.
         */
        private static int getUNSIGNEDBYTE() {
            JniInitializer.checkInit();
            return getUNSIGNEDBYTENative();
        }

        private static native int getUNSIGNEDSHORTNative();

        private static int getUNSIGNEDSHORT() {
            JniInitializer.checkInit();
            return getUNSIGNEDSHORTNative();
        }

        private static native int getUNSIGNEDINT32Native();

        private static int getUNSIGNEDINT32() {
            JniInitializer.checkInit();
            return getUNSIGNEDINT32Native();
        }

        private static native int getSIGNEDBYTENative();

        private static int getSIGNEDBYTE() {
            JniInitializer.checkInit();
            return getSIGNEDBYTENative();
        }

        private static native int getSIGNEDSHORTNative();

        private static int getSIGNEDSHORT() {
            JniInitializer.checkInit();
            return getSIGNEDSHORTNative();
        }

        private static native int getSIGNEDINT32Native();

        private static int getSIGNEDINT32() {
            JniInitializer.checkInit();
            return getSIGNEDINT32Native();
        }

        private static native int getFLOATNative();

        private static int getFLOAT() {
            JniInitializer.checkInit();
            return getFLOATNative();
        }

        DataTypes(int value) {
            this.value = value;
        }
    }

    /**
     * Uses the same native-valued scheme as DataTypes. NO_COPY is the policy under which setValue
     * keeps the buffer object referenced.
     */
    public enum CopyPolicies implements IntegerValuedEnum {
        COPY(getCOPY()), NO_COPY(getNOCOPY())
        ;
        private int value;

        public int getValue() {
            return this.value;
        }

        public static CopyPolicies valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(CopyPolicies.class, value);
        }

        private static native int getCOPYNative();

        private static int getCOPY() {
            JniInitializer.checkInit();
            return getCOPYNative();
        }

        private static native int getNOCOPYNative();

        private static int getNOCOPY() {
            JniInitializer.checkInit();
            return getNOCOPYNative();
        }

        CopyPolicies(int value) {
            this.value = value;
        }
    }

    /**
     * Result holder for getValue; its static block initializes the native library as soon as the
     * class loads.
     */
    public static class TextureImage {
        static {
            JniInitializer.checkInit();

        }

        public SbVec2i32 size;
        public int nc;
        public byte[] buffer;
    }

    /**
     * Result holder for getSubTexture; size and offset are filled in by the native call.
     */
    public static class SubTextureImage {
        static {
            JniInitializer.checkInit();

        }

        public SbVec2i32 size;
        public SbVec2i32 offset;
        public byte[] buffer;
    }

    /**
     * Returns the image data and SoSFImage dimensions.
     */
    public TextureImage getValue() {
        TextureImage retVal = new TextureImage();
        retVal.size = new SbVec2i32();
        // A one-element array is the out-parameter the native call writes the component count
        // into, and size.array is filled in place the same way. The null check on retVal.size is
        // always true here.
        int[] returnNc = new int[1];
        retVal.buffer = getValueImpl(getNativeResourceHandle(), retVal.size != null ? retVal.size.array : null, returnNc);
        retVal.nc = returnNc[0];
        return retVal;
    }

    /**
     * Returns the data type of the image format
     */
    public DataTypes getDataType() {
        // Maps the native integer back to its constant, using the values fetched at enum
        // initialization.
        return IntegerValuedEnumHelper.fromIntValue(DataTypes.class, getDataTypeImpl(getNativeResourceHandle()));
    }

    /**
     * Returns the number of components
     */
    public int getNumComponents() {
        return getNumComponentsImpl(getNativeResourceHandle());
    }

    /**
     * checks if the image has a transparent component
     */
    public boolean hasTransparency() {
        return hasTransparencyImpl(getNativeResourceHandle());
    }

    /**
     * Sets the texture image using a raw image buffer.
     */
    public void setValue(SbVec2i32 size, int numComponents, byte[] rgb) {
        // A null size reaches native code as a null array. This overload takes a plain byte array,
        // so bufferObject is left unchanged.
        setValueImpl3(getNativeResourceHandle(), size != null ? size.array : null, numComponents,
                rgb);
    }

    /**
     * Same as the previous method, except for the size parameter values are stored as signed shorts.
     */
    public void setValue(SbVec2s size, int numComponents, byte[] rgb) {
        setValueImpl2(getNativeResourceHandle(), size != null ? size.array : null, numComponents,
                rgb);
    }

    /**
     * Sets the image from a buffer object, using the COPY policy.
     * @param size the buffer width and height
     * @param numComponents number of color components
     * @param dataType data type of the image format
     * @param bufferObject the buffer object
     */
    public void setValue(SbVec2i32 size, int numComponents, DataTypes dataType, SoBufferObject bufferObject) {
        // The round trip through valueOf yields the constant registered for COPY's native value.
        // COPY leaves bufferObject unchanged.
        setValue(size, numComponents, dataType, bufferObject, CopyPolicies.valueOf(CopyPolicies.COPY.getValue()));
    }

    /**
     * Sets the image from a buffer object. With NO_COPY the buffer object stays referenced by this field.
     * @param size the buffer width and height
     * @param numComponents number of color components
     * @param dataType data type of the image format
     * @param bufferObject the buffer object
     * @param copyPolicy copy policy to use for buffer object
     */
    public void setValue(SbVec2i32 size, int numComponents, DataTypes dataType, SoBufferObject bufferObject,
                         CopyPolicies copyPolicy) {
        // Only NO_COPY stores the reference, which keeps the Java wrapper reachable for as long as
        // this field while native code uses its memory. A later COPY call does not clear it. The
        // reference is stored before the native call.
        if (copyPolicy == CopyPolicies.NO_COPY)
            this.bufferObject = bufferObject;
        // dataType and copyPolicy must not be null, because getValue is called on both. A null
        // bufferObject is sent as the zero handle.
        setValueImpl1(getNativeResourceHandle(), size != null ? size.array : null, numComponents,
                dataType.getValue(), bufferObject!=null ? bufferObject.getNativeResourceHandle() : Inventor.ZeroHandle, copyPolicy.getValue());
    }

    /**
     * Sets the image from a buffer object, using the COPY policy.
     * @param size the buffer width and height
     * @param numComponents number of color components
     * @param dataType data type of the image format
     * @param bufferObject the buffer object
     */
    public void setValue(SbVec2s size, int numComponents, DataTypes dataType, SoBufferObject bufferObject) {
        setValue(size, numComponents, dataType, bufferObject, CopyPolicies.valueOf(CopyPolicies.COPY.getValue()));
    }

    /**
     * Sets the image from a buffer object. With NO_COPY the buffer object stays referenced by this field.
     * @param size the buffer width and height
     * @param numComponents number of color components
     * @param dataType data type of the image format
     * @param bufferObject the buffer object
     * @param copyPolicy copy policy to use for buffer object
     */
    public void setValue(SbVec2s size, int numComponents, DataTypes dataType, SoBufferObject bufferObject,
                         CopyPolicies copyPolicy) {
        if (copyPolicy == CopyPolicies.NO_COPY)
            this.bufferObject = bufferObject;
        setValueImpl(getNativeResourceHandle(), size != null ? size.array : null, numComponents,
                dataType.getValue(), bufferObject!=null ? bufferObject.getNativeResourceHandle() : Inventor.ZeroHandle, copyPolicy.getValue());
    }

    /**
     * Converts image to a SbRasterImage.
     */
    public SbRasterImage toRasterImage() {

        // Defaults to swapVertically = true.
        return toRasterImage(true);
    }

    /**
     * Converts image to a SbRasterImage.
     */
    public SbRasterImage toRasterImage(boolean swapVertically) {
        // The result is the managed Java wrapper for the native raster image handle returned here.
        return ObjectManager.getManagedObjectFor(SbRasterImage.class, toRasterImageImpl(getNativeResourceHandle(), swapVertically));
    }

    /**
     * Returns whether the data contained in the image is never going to be written to by the scene.
     */
    public boolean isNeverWrite() {
        return isNeverWriteImpl(getNativeResourceHandle());
    }

    /**
     * see isNeverWrite().
     * @param enable the new value of the never write flag
     */
    public void setNeverWrite(boolean enable) {
        setNeverWriteImpl(getNativeResourceHandle(), enable);
    }

    /**
     * Returns the number of SubTextures.
     */
    public int getNumSubTextures() {
        int[] returnVal = new int[1];
        // When the native call reports false, the slot is ignored and 0 is returned.
        if(getNumSubTexturesImpl(getNativeResourceHandle(), returnVal))
            return returnVal[0];
        return 0;
    }

    /**
     * Returns the i'th subTexture.
     */
    public SubTextureImage getSubTexture(int i) {
        // i is passed to native code without a range check; size and offset are filled in place.
        SubTextureImage retVal = new SubTextureImage();
        retVal.size=new SbVec2i32();
        retVal.offset = new SbVec2i32();
        retVal.buffer = getSubTextureImpl(getNativeResourceHandle(),
                i, retVal.size != null ? retVal.size.array : null, retVal.offset != null ? retVal.offset.array : null);
        return retVal;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SoSFImage)) return false;
        SoSFImage that = (SoSFImage)o;
        // Apart from the same-instance shortcut, equality is decided by native code from the two
        // fields, not by Java identity.
        return equalsImpl(this.getNativeResourceHandle(), that.getNativeResourceHandle());
    }

    /**
     * Creates a new native field and registers it under name in c; a null container is sent as
     * handle 0.
     */
    public SoSFImage(SoFieldContainer c, String name, SoField.FieldTypes val) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), c == null ? ZeroHandle : c.getNativeResourceHandle(), name, val.getValue());
    }

}
