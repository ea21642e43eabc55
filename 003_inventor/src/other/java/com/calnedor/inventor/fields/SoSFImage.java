/*
 * Proxy for a single-valued image field whose size, component count, data type and pixel bytes
 * live on the native side. Values go in through setValue overloads that take 32-bit or short sizes
 * and either a byte array or an SoBufferObject with a copy policy. They come out as TextureImage
 * or SubTextureImage holders, which the native calls fill through out-arrays. When the NO_COPY
 * policy is chosen, the Java side keeps a reference to the buffer object in a field. The field can
 * also be converted to an SbRasterImage and compared through native equality.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.image.SbRasterImage;

public class SoSFImage extends com.calnedor.inventor.fields.SoSField
{
    private static native void addFieldToContainerNative(long fieldHandle, long containerHandle, String name, int enumValue);

    private static native byte[] getSubTextureImpl(long objectHandle, int subtexvertical, int[] size, int[] offset);

    private static native boolean getNumSubTexturesImpl(long objectHandle, int[] stex);

    private static native byte[] getValueImpl(long objectHandle, int[] size, int[] nc);

    private static native boolean isNeverWriteImpl(long objectHandle);

    private static native void setNeverWriteImpl(long objectHandle, boolean neverWrite);


    protected SoSFImage(ConstructorCommand ctorCommand, long objectHandle)
    {
        super(ctorCommand, objectHandle);
        initializeFields();
    }


    public TextureImage getValue()
    {
        // create instances for out values
        TextureImage __output = new TextureImage();

        // call the native method
        SbVec2i32 size = new SbVec2i32();
        int[] nc = new int[1];
        // size.array and nc are out parameters: the native call writes the image size into the
        // vector's backing array and the count into nc[0], and returns the pixel bytes.
        __output.buffer = getValueImpl(getNativeResourceHandle(), ((SbVec2i32)size).array, nc);

        // assign out values
        __output.size = size;
        // Reading nc[0] after the call is how the count gets out, since Java cannot pass an int by
        // reference.
        __output.nc = nc[0];

        return __output;
    }


    /**
     * Plain holder returned by getValue: buffer is the byte array from the native call, size is
     * the filled vector and nc is the value written into nc[0].
     */
    public static class TextureImage
    {
        public com.calnedor.inventor.SbVec2i32 size;
        public int nc;
        public byte[] buffer;

        static
        {
            // Makes sure native initialization has happened when the holder class is first loaded.
            com.calnedor.inventor.internal.JniInitializer.checkInit();
        }
    }
    
    
    public SubTextureImage getSubTexture(int subTexIndex)
    {
        // create instances for out values
        SubTextureImage __output = new SubTextureImage();

        // call the native method
        SbVec2i32 size   = new SbVec2i32();
        SbVec2i32 offset = new SbVec2i32();
        // Both vectors are filled through their arrays, giving the sub-texture's size and offset
        // along with its bytes; subTexIndex is passed to native unchanged.
        __output.buffer  = getSubTextureImpl(getNativeResourceHandle(), subTexIndex, ((SbVec2i32)size).array, ((SbVec2i32)offset).array);

        // assign out values
        __output.size   = size;
        __output.offset = offset;

        return __output;
    }


    /**
     * Holder returned by getSubTexture; unlike TextureImage, it carries an offset and no component
     * count.
     */
    public static class SubTextureImage
    {
        public com.calnedor.inventor.SbVec2i32 size;
        public com.calnedor.inventor.SbVec2i32 offset;
        public byte[] buffer;

        static
        {
            com.calnedor.inventor.internal.JniInitializer.checkInit();
        }
    }
    
    public int getNumSubTextures()
    {
        // call the native method
        int[] stex = new int[1];
        // The native call reports success as a boolean, and stex[0] is read only then. Otherwise 0
        // is returned, so to callers a failure looks the same as having no sub-textures.
        if(getNumSubTexturesImpl(getNativeResourceHandle(), stex)) return stex[0];
        return 0;
    }
    
    public boolean isNeverWrite()
    {
        // call the native method
        return isNeverWriteImpl(getNativeResourceHandle());
    }

    public void setNeverWrite(boolean neverWrite)
    {
        setNeverWriteImpl(getNativeResourceHandle(), neverWrite);
    }


    /**
      * ClassTypeId for this class as registered in the native IV engine.
      */
    static native String getClassTypeId();
    
    
    /**
     * Integer values come from the native library when the enum is initialized, and valueOf(int)
     * maps them back to constants.
     */
    public enum CopyPolicies implements com.calnedor.inventor.IntegerValuedEnum
    {
        /** COPY */
        COPY(getCOPY()),

        /** NO_COPY */
        NO_COPY(getNOCOPY()),

        ;

        private static native int getCOPYNative();
        private static int getCOPY()
        {
            com.calnedor.inventor.internal.JniInitializer.checkInit();
            return getCOPYNative();
        }
        private static native int getNOCOPYNative();
        private static int getNOCOPY()
        {
            com.calnedor.inventor.internal.JniInitializer.checkInit();
            return getNOCOPYNative();
        }

        CopyPolicies(int v)
        {
            value = v;
        }
        @Override
        public int getValue()
        {
            return value;
        }
        public static CopyPolicies valueOf(int enumValue)
        {
            return com.calnedor.inventor.IntegerValuedEnumHelper.<CopyPolicies>fromIntValue(CopyPolicies.class, enumValue);
        }

        private int value;
    }
    
    /**
     * Seven element types, each value read from native when the enum is initialized; getDataType
     * converts the native integer back through IntegerValuedEnumHelper.
     */
    public enum DataTypes implements com.calnedor.inventor.IntegerValuedEnum
    {
        /** UNSIGNED_BYTE */
        UNSIGNED_BYTE(getUNSIGNEDBYTE()),

        /** UNSIGNED_SHORT */
        UNSIGNED_SHORT(getUNSIGNEDSHORT()),

        /** UNSIGNED_INT32 */
        UNSIGNED_INT32(getUNSIGNEDINT32()),

        /** SIGNED_BYTE */
        SIGNED_BYTE(getSIGNEDBYTE()),

        /** SIGNED_SHORT */
        SIGNED_SHORT(getSIGNEDSHORT()),

        /** SIGNED_INT32 */
        SIGNED_INT32(getSIGNEDINT32()),

        /** FLOAT */
        FLOAT(getFLOAT()),

        ;

        private static native int getUNSIGNEDBYTENative();
        private static int getUNSIGNEDBYTE()
        {
            com.calnedor.inventor.internal.JniInitializer.checkInit();
            return getUNSIGNEDBYTENative();
        }
        private static native int getUNSIGNEDSHORTNative();
        private static int getUNSIGNEDSHORT()
        {
            com.calnedor.inventor.internal.JniInitializer.checkInit();
            return getUNSIGNEDSHORTNative();
        }
        private static native int getUNSIGNEDINT32Native();
        private static int getUNSIGNEDINT32()
        {
            com.calnedor.inventor.internal.JniInitializer.checkInit();
            return getUNSIGNEDINT32Native();
        }
        private static native int getSIGNEDBYTENative();
        private static int getSIGNEDBYTE()
        {
            com.calnedor.inventor.internal.JniInitializer.checkInit();
            return getSIGNEDBYTENative();
        }
        private static native int getSIGNEDSHORTNative();
        private static int getSIGNEDSHORT()
        {
            com.calnedor.inventor.internal.JniInitializer.checkInit();
            return getSIGNEDSHORTNative();
        }
        private static native int getSIGNEDINT32Native();
        private static int getSIGNEDINT32()
        {
            com.calnedor.inventor.internal.JniInitializer.checkInit();
            return getSIGNEDINT32Native();
        }
        private static native int getFLOATNative();
        private static int getFLOAT()
        {
            com.calnedor.inventor.internal.JniInitializer.checkInit();
            return getFLOATNative();
        }

        DataTypes(int v)
        {
            value = v;
        }
        @Override
        public int getValue()
        {
            return value;
        }
        public static DataTypes valueOf(int enumValue)
        {
            return com.calnedor.inventor.IntegerValuedEnumHelper.<DataTypes>fromIntValue(DataTypes.class, enumValue);
        }

        private int value;
    }


    public com.calnedor.inventor.image.SbRasterImage toRasterImage()
    {
        // translucencySupport defaults to true.
        return toRasterImage(true);
    }

    private static native void setValueImpl1(long objectHandle, int[] size, int nc, int dataType, long buffer, int policy);

    private static native boolean hasTransparencyImpl(long objectHandle);

    private static native void setValueImpl3(long objectHandle, int[] size, int nc, byte[] buffer);

    private static native void setValueImpl2(long objectHandle, short[] size, int nc, byte[] buffer);

    private static native void setValueImpl(long objectHandle, short[] size, int nc, int dataType, long buffer, int policy);

    private static native int getDataTypeImpl(long objectHandle);

    private static native int getNumComponentsImpl(long objectHandle);

    private static native long toRasterImageImpl(long objectHandle, boolean translucencySupport);

    private static native boolean equalsImpl(long objectHandle, long other);


    /**
     * Creates a field and adds it to the given container.
     */
    public SoSFImage(com.calnedor.inventor.fields.SoFieldContainer container, String name, com.calnedor.inventor.fields.SoField.FieldTypes type)
    {
        this(ConstructorCommand.CreateInstance, ctorImpl());
        // The field is created by ctorImpl first and only then attached under name with the type's
        // integer value; a null container is sent as handle 0.
        addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? 0 : container.getNativeResourceHandle(), name, type.getValue());
    }
    
    private static native long ctorImpl();

    public void setValue(SbVec2i32 size, int nc, DataTypes dataType, SoBufferObject buffer, CopyPolicies policy)
    {
        // With NO_COPY, the Java reference to buffer is kept in m_bufferObject_setValue, so the
        // proxy stays reachable while the field refers to its data. With COPY, the stored
        // reference is left as it was.
        if(policy == CopyPolicies.NO_COPY) m_bufferObject_setValue = buffer;
        // size may be null and is then passed as a null array. dataType and policy must not be
        // null, because getValue is called on both.
        setValueImpl1(getNativeResourceHandle(), (size != null) ? size.array : null, nc, dataType.getValue(), (buffer != null) ? buffer.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle, policy.getValue());
    }

    public void setValue(SbVec2s size, int nc, DataTypes dataType, SoBufferObject buffer, CopyPolicies policy)
    {
        if(policy == CopyPolicies.NO_COPY) m_bufferObject_setValue = buffer;
        setValueImpl(getNativeResourceHandle(), (size != null) ? size.array : null, nc, dataType.getValue(), (buffer != null) ? buffer.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle, policy.getValue());
    }

    public void setValue(SbVec2i32 size, int nc, DataTypes dataType, SoBufferObject buffer)
    {
        // Looks up the COPY constant by its own native integer, so the default policy is COPY.
        setValue(size, nc, dataType, buffer, CopyPolicies.valueOf(SoSFImage.CopyPolicies.COPY.getValue()));
    }

    public void setValue(SbVec2s size, int nc, DataTypes dataType, SoBufferObject buffer)
    {
        setValue(size, nc, dataType, buffer, CopyPolicies.valueOf(SoSFImage.CopyPolicies.COPY.getValue()));
    }

    public void setValue(SbVec2i32 size, int nc, byte[] buffer)
    {
        // The byte-array forms take no data type or policy, and they use separate native methods
        // for int and short sizes.
        setValueImpl3(getNativeResourceHandle(), (size != null) ? size.array : null, nc, buffer);
    }

    public void setValue(SbVec2s size, int nc, byte[] buffer)
    {
        setValueImpl2(getNativeResourceHandle(), (size != null) ? size.array : null, nc, buffer);
    }

    public com.calnedor.inventor.image.SbRasterImage toRasterImage(boolean translucencySupport)
    {
        // ObjectManager wraps the native result handle as an SbRasterImage.
        return com.calnedor.internal.ObjectManager.<SbRasterImage>getManagedObjectFor(SbRasterImage.class, toRasterImageImpl(getNativeResourceHandle(), translucencySupport));
    }

    
    public boolean hasTransparency()
    {
        return hasTransparencyImpl(getNativeResourceHandle());
    }

    public com.calnedor.inventor.fields.SoSFImage.DataTypes getDataType()
    {
        return com.calnedor.inventor.IntegerValuedEnumHelper.<com.calnedor.inventor.fields.SoSFImage.DataTypes>fromIntValue(DataTypes.class, getDataTypeImpl(getNativeResourceHandle()));
    }

    public int getNumComponents()
    {
        return getNumComponentsImpl(getNativeResourceHandle());
    }

    @Override
    public boolean equals(Object other)
    {
        // Identical proxies are equal without a native call. Other SoSFImage instances are
        // compared by native equality on their handles, and anything else, including null, is
        // unequal.
        if (this == other)
        {
            return true;
        }

        if (other instanceof SoSFImage)
        {
            SoSFImage otherObj = (SoSFImage)other;

            return equalsImpl(getNativeResourceHandle(), otherObj
               .getNativeResourceHandle());
        }

        return false;
    }
    
    
    /**
     * Holds the last buffer passed with NO_COPY; it starts as null and no method shown here clears
     * it.
     */
    private com.calnedor.inventor.devices.SoBufferObject m_bufferObject_setValue = null;
}
