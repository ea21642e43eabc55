/*
 * Wraps a native 3D image field whose data lives only on the native side and is reached through
 * the handle from getNativeResourceHandle. The setValue overloads send a size, a component count
 * and a buffer object handle to native code. getValue, getBufferObject and getSubTexture create
 * holder objects, and native code fills their size, offset and count through arrays passed as
 * out-parameters. The bufferObject field is the only Java-side state: it keeps a buffer passed
 * with NO_COPY reachable while the native field reads its data in place.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.SbVec3s;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.internal.JniInitializer;

public class SoSFImage3 extends com.calnedor.inventor.fields.SoSField {

    private static native long ctorImpl();

    /**
     * Wraps a native handle that already exists; initializeFields runs only after the superclass
     * has taken the handle.
     */
    protected SoSFImage3(Inventor.ConstructorCommand cmd, long h) {
        super(cmd,h);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Returns a native buffer object handle and writes the three short size components and the
     * component count into the arrays passed in.
     */
    private static native long getBufferObjectImpl(long h, short[] returnSize, int[] returnNc);

    private static native byte[] getValueImpl(long h, short[] returnSize, int[] returnNc);

    private static native int getDataTypeImpl(long h);

    private static native boolean getNumSubTexturesImpl(long h, int[] returnSlot);

    private static native byte[] getSubTextureImpl(long h, int nthSubTexture, short[] returnSize, short[] returnOffset);

    private static native boolean isNeverWriteImpl(long h);


    private static native void setNeverWriteImpl(long h, boolean shouldCopy);

    private static native void setValueImpl(long h, int[] size, int nc, int dataType, long bufferObject, int copyPolicy);

    private static native void setValueImpl2(long h, short[] size, int nc, long bufferObject, int copyPolicy);

    private static native int getNumComponentsImpl(long h);

    private static native boolean equalsImpl(long h, long other);

    private static native void addFieldToContainerNative(long h, long thisHandle, String name, int defaultValue);

    /**
     * The constant values are read from native code when the enum initialises, so each getter
     * calls checkInit before its native call.
     */
    public enum CopyPolicies implements IntegerValuedEnum {
        COPY(getCOPY()), NO_COPY(getNOCOPY())
        ;
        private int value;
        public int getValue() { return this.value; }
        public static CopyPolicies valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(CopyPolicies.class, value); } 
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
        CopyPolicies(int value) { this.value = value; }
    }

    /**
     * Filled by getValue; size is a short vector here even when the image was set with a 32-bit
     * size.
     */
    public static class TextureImage {
        static { JniInitializer.checkInit(); }
        public SbVec3s size;
        public int nc;
        public byte[] buffer;
    }

    /**
     * Filled by getBufferObject; returnedValue is the managed Java wrapper of the native buffer
     * object handle.
     */
    public static class BufferObject {
        static { JniInitializer.checkInit(); }
        public SbVec3s size;
        public int nc;
        public SoBufferObject returnedValue;
    }

    /**
     * Filled by getSubTexture with the sub-image extent, its offset and its bytes.
     */
    public static class SubTextureImage {
        static { JniInitializer.checkInit(); }
        public SbVec3s size;
        public SbVec3s offset;
        public byte[] buffer;
    }

    /**
     * Sets the image from a buffer object, using the COPY policy.
     */
    public void setValue(SbVec3i32 size, int nc, SoSFImage.DataTypes dataType,SoBufferObject bufferObject) {
        // Delegates to the five-argument overload with the COPY policy, so the bufferObject field
        // is not changed.
        setValue(size, nc, dataType, bufferObject, SoSFImage3.CopyPolicies.valueOf(SoSFImage3.CopyPolicies.COPY.getValue()));
    }

    /**
     * Sets the image from a buffer object. With NO_COPY the buffer object stays referenced by this field.
     */
    public void setValue(SbVec3i32 size, int nc, SoSFImage.DataTypes dataType,SoBufferObject bufferObject,SoSFImage3.CopyPolicies copyPolicy) {
        // dataType and copyPolicy must be non-null because getValue is read on both. Only NO_COPY
        // updates the retained reference, so a later COPY call leaves an earlier NO_COPY buffer
        // stored.
        if(copyPolicy == SoSFImage3.CopyPolicies.NO_COPY) // keep the buffer object referenced
            this.bufferObject = bufferObject;
        // A null size is sent as a null array, and a null buffer object is sent as ZeroHandle.
        setValueImpl(getNativeResourceHandle(), size != null ? size.array : null, nc, dataType.getValue(),
                bufferObject!=null ? bufferObject.getNativeResourceHandle() : Inventor.ZeroHandle, copyPolicy.getValue());
    }

    /**
     * Sets the image from a buffer object, using the COPY policy.
     */
    public void setValue(SbVec3s size, int nc, SoBufferObject bufferObject) {
        setValue(size, nc, bufferObject, SoSFImage3.CopyPolicies.valueOf(SoSFImage3.CopyPolicies.COPY.getValue()));
    }

    /**
     * Sets the image from a buffer object. With NO_COPY the buffer object stays referenced by this field.
     */
    public void setValue(SbVec3s size, int nc, SoBufferObject bufferObject,SoSFImage3.CopyPolicies copyPolicy) {
        if(copyPolicy == SoSFImage3.CopyPolicies.NO_COPY) // keep the buffer object referenced
            this.bufferObject = bufferObject;
        // Unlike the SbVec3i32 overload, no data type is passed here; a null size or buffer object
        // is sent as a null array or ZeroHandle.
        setValueImpl2(getNativeResourceHandle(), size != null ? size.array : null, nc, bufferObject!=null ? bufferObject.getNativeResourceHandle() : Inventor.ZeroHandle, copyPolicy.getValue());
    }

    /**
     * Returns the image data and SoSFImage3 dimensions.
     */
    public TextureImage getValue() {
        TextureImage retVal = new TextureImage();
        retVal.size = new SbVec3s();
        int[] returnNc = new int[1];
        // Native code writes the three size components straight into the new vector's array and
        // the component count into returnNc[0].
        retVal.buffer = getValueImpl(getNativeResourceHandle(), retVal.size != null ? retVal.size.array : null, returnNc);
        retVal.nc = returnNc[0];
        return retVal;
    }

    /**
     * Returns whether the data contained in the image is never going to be written to by the scene.
     */
    public boolean isNeverWrite() {
        return isNeverWriteImpl(getNativeResourceHandle());
    }

    /**
     * see isNeverWrite().
     */
    public void setNeverWrite(boolean enable) {
        setNeverWriteImpl(getNativeResourceHandle(), enable);
    }

    /**
     * Returns the number of SubTextures.
     */
    public int getNumSubTextures() {
        int[] returnVal = new int[1];
        // If native code returns false, the slot is not read and 0 is returned.
        if(getNumSubTexturesImpl(getNativeResourceHandle(), returnVal))
            return returnVal[0];
        return 0;
    }

    /**
     * Returns the i'th subTexture.
     */
    public SubTextureImage getSubTexture(int i) {
        SubTextureImage retVal = new SubTextureImage();
        retVal.size = new SbVec3s();
        retVal.offset = new SbVec3s();
        // size and offset were just allocated, so both arrays are non-null here, and native code
        // fills them for sub-texture i.
        retVal.buffer = getSubTextureImpl(getNativeResourceHandle(), i, retVal.size != null ? retVal.size.array : null, retVal.offset != null ? retVal.offset.array : null);
        return retVal;
    }

    public int getNumComponents() {
        return getNumComponentsImpl(getNativeResourceHandle());
    }

    public SoSFImage.DataTypes getDataType() {
        // Uses the 2D field's DataTypes enum to map the native integer back to a constant.
        return IntegerValuedEnumHelper.fromIntValue(SoSFImage.DataTypes.class, getDataTypeImpl(getNativeResourceHandle()));
    }

    public SoSFImage3.BufferObject getBufferObject() {
        SoSFImage3.BufferObject retVal = new SoSFImage3.BufferObject();
        retVal.size = new SbVec3s();
        int[] returnNc = new int[1];
        // ObjectManager turns the returned handle into a Java SoBufferObject wrapper; the same
        // native call fills the size and nc slots.
        retVal.returnedValue =
                ObjectManager.getManagedObjectFor(SoBufferObject.class,getBufferObjectImpl(getNativeResourceHandle(), retVal.size != null ? retVal.size.array : null, returnNc));
        retVal.nc = returnNc[0];
        return retVal;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SoSFImage3)) return false;
        SoSFImage3 that = (SoSFImage3)o;
        // After the identity and type checks, native code decides equality from the two handles.
        return this.equalsImpl(this.getNativeResourceHandle(), that.getNativeResourceHandle());
    }

    public SoSFImage3(SoFieldContainer c, String name, SoField.FieldTypes val) {
        // Creates the native field first, then registers it in container c under name with the
        // given field type; a null container is sent as ZeroHandle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), c == null ? ZeroHandle : c.getNativeResourceHandle(), name, val.getValue());
    }

    /**
     * Holds the last buffer object passed with NO_COPY, so its Java wrapper stays reachable while
     * the native field uses the data without a copy.
     */
    private SoBufferObject bufferObject;
}
