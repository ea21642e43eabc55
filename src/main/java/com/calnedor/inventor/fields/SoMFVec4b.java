package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4b;
import com.calnedor.inventor.SbVec4f;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Field to manage SbVec4b values.
 */
public class SoMFVec4b extends SoMField{

    protected SoMFVec4b(final Inventor.ConstructorCommand cmd,final long handle)
    {
        super(cmd, handle);
        initializeFields();
    }

    /**
     * Creates the field and adds it to the given field container under the given name.
     *
     * @param fc the field container to which the field is added, may be null
     * @param fieldName name of the field
     * @param typeName type of the field
     */
    public SoMFVec4b(SoFieldContainer fc, String fieldName, SoField.FieldTypes typeName) {
        // ctorImpl creates the native field first; a null container is passed on as handle 0.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), fc==null ? ZeroHandle : fc.getNativeResourceHandle(), fieldName, typeName.getValue());
    }

    static native String getClassTypeId();

    /**
     * Sets the value of this field from four components.
     */
    public void setValue(byte x, byte y, byte z, byte w) {
        onSetValue();
        setValueImpl1(getNativeResourceHandle(), x, y, z, w);
    }

    /**
     * Searches the field for the value val, without adding it if it is not found.
     */
    public int find(SbVec4b val) {
        return find(val, false);
    }

    /**
     * Searches the field for the value val.
     *
     * If addIfNotFound is true and if val was not found, the value is added to the end of the field.
     */
    public int find(SbVec4b val, boolean addIfNotFound) {
        // A null val reaches the native search as a null array rather than failing here. The
        // result is an index into the field.
        return findImpl(getNativeResourceHandle(), val != null ? val.array : null, addIfNotFound);
    }

    /**
     * Sets the value at valueIndex to val.
     *
     * <BR>
     * <CODE>Array size must be 4</CODE>
     * @exception IllegalArgumentException If array size is not 4
     */
    public void set1Value(int valueIndex, byte[] val) {
        onSet1Value(valueIndex);
        // The array holds exactly one vector, so any length other than 4 is rejected before
        // anything reaches the native field.
        if (val.length != 4) {
            throw new IllegalArgumentException("Expected size is 4");
        }
        set1ValueImpl2(getNativeResourceHandle(), valueIndex, val);
    }

    /**
     * Sets the value of this field to val of array size 4.
     *
     * <BR>
     * <CODE>Array size must be 4</CODE>
     * @exception IllegalArgumentException If array size is not 4
     */
    public void setValue(byte[] val) {
        onSetValue();
        if (val.length != 4) {
            throw new IllegalArgumentException("Expected size is 4");
        }
        setValueImpl2(getNativeResourceHandle(), val);
    }

    /**
     * Returns the values from start to the end of the field, or null if the field is empty.
     *
     * @exception IndexOutOfBoundsException If start is negative or not less than the number of values
     */
    public SbVec4b[] getValues(int start) {
        // An empty field returns null before start is checked, so any start, even a negative one,
        // is accepted when there are no values.
        if (getNum() == 0)  {
            return null;
        } else {
            if (start < 0 || start >= getNum()) {
                throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());
            }
            long unused = Inventor.ZeroHandle;
            // The result covers every value from start to the end. For example, 10 values and
            // start 3 give 7 vectors.
            return SbVec4b.toArray(getValuesImpl(getNativeResourceHandle(), start), getNum() - start);
        }
    }

    /**
     * Sets the value at valueIndex from four components.
     */
    public void set1Value(int valueIndex, byte x, byte y, byte z, byte w) {
        onSet1Value(valueIndex);
        set1ValueImpl1(getNativeResourceHandle(), valueIndex, x, y, z, w);
    }

    /**
     * Sets the value of this field from an SbVec4f.
     */
    public void setValue(SbVec4f val) {
        onSetValue();
        setValueImpl3(getNativeResourceHandle(), val != null ? val.array : null);
    }

    /**
     * Return current raw buffer for direct access, read only, or null if the field is empty.
     *
     * @exception IndexOutOfBoundsException If start is negative or not less than the number of values
     */
    public ByteBuffer getDirectValues(int start) {
        if (getNum() == 0)  {
            return null;
        } else {
            if (start < 0 || start >= getNum()) {
                throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());
            }
            ByteBuffer bb = (ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(), start);
            // The buffer is put in native byte order before the read-only view is taken from it.
            if(bb.order() != ByteOrder.nativeOrder()) {
                bb = bb.order(ByteOrder.nativeOrder());
            }
            // The view is read-only but shares content with the native buffer rather than copying
            // it.
            return bb.asReadOnlyBuffer();
        }
    }

    /**
     * Prevents this field from deleting the multi-value data when it is destroyed.
     */
    public void disableDeleteValues() {
        disableDeleteValuesImpl(getNativeResourceHandle());
    }

    /**
     * Sets the value at index from an SbVec4f.
     */
    public void set1Value(int index, SbVec4f val) {
        onSet1Value(index);
        set1ValueImpl3(getNativeResourceHandle(), index, val != null ? val.array : null);
    }

    /**
     * Replaces values in the array with new values.
     * Values are copied from newValues to the array starting
     * at position start. Every 4 bytes of newValues make one value.
     *
     * @param start the first element to replace
     * @param newValues the new values to be copied
     * @exception IllegalArgumentException If the array size is not a multiple of 4
     */
    public void setValues(int start, byte[] newValues) {
        // Each 4 bytes make one vector, so 12 bytes give num 3. A null array gives num 0 and is
        // passed on as null.
        int num = (newValues == null) ? 0 : newValues.length / 4;
        onSetValues(start, num);
        // onSetValues has already been told num. A length such as 10 gives num 2, but it is still
        // rejected because the bytes do not divide evenly into vectors.
        if (newValues!=null && newValues.length % 4 != 0) {
            throw new IllegalArgumentException("Size must be a multiple of 4");
        }
        setValuesImpl1(getNativeResourceHandle(), start, num, newValues);
    }

    /**
     * Replaces values in the array with new values.
     * Values are copied from newValues to the array starting
     * at position start.
     *
     * @param start the first element to replace
     * @param newValues the new values to be copied
     */
    public void setValues(int start, SbVec4b[] newValues) {
        int num = (newValues == null) ? 0 : newValues.length;
        onSetValues(start, num);
        setValuesImpl(getNativeResourceHandle(), start, num, newValues);
    }

    /**
     * Replaces values starting at start with SbVec4f values.
     */
    public void setValues(int start, SbVec4f[] newValues) {
        int num = (newValues == null) ? 0 : newValues.length;
        onSetValues(start, num);
        setValuesImpl2(getNativeResourceHandle(), start, num, newValues);
    }

    /**
     * Replaces the value at the specified index.
     */
    public void set1Value(int valueIndex, SbVec4b val) {
        onSet1Value(valueIndex);
        set1ValueImpl(getNativeResourceHandle(), valueIndex, val != null ? val.array : null);
    }

    /**
     * Return current raw buffer for direct access.
     */
    public ByteBuffer startEditing() {
        // Unlike getDirectValues, the buffer returned here is not wrapped read-only.
        ByteBuffer bb = (ByteBuffer) startEditingImpl(getNativeResourceHandle());
        if(bb.order() != ByteOrder.nativeOrder()) {
            bb = bb.order(ByteOrder.nativeOrder());
        }
        return bb;
    }

    /**
     * Finish the edition of the raw buffer
     */
    public void finishEditing() {
        finishEditingImpl(getNativeResourceHandle());
    }

    /**
     * Returns the value at the specified index.
     */
    public SbVec4b getValueAt(int index) {
        SbVec4b ret = new SbVec4b();
        // The native side fills the array of a new vector, so each call returns a separate object.
        // index is not checked here.
        getValueAtImpl(getNativeResourceHandle(), index, ret.array);
        return ret;
    }

    /**
     * Sets the value of this field to val.
     */
    public void setValue(SbVec4b val) {
        onSetValue();
        setValueImpl(getNativeResourceHandle(), val != null ? val.array : null);
    }


    /**
     * Replaces values of the multi-field with the content of a direct buffer.
     *
     * @exception IllegalArgumentException If the buffer is not direct or its byte order is not the native one
     */
    public void setValuesBuffer(ByteBuffer buffer) {
        // onSetValuesBuffer receives the buffer before the checks below and supplies the start
        // position passed to the native side.
        int startBuffer = onSetValuesBuffer(buffer);
        // The native side needs a direct buffer so it can reach the memory without a copy; a heap
        // buffer is rejected.
        if(!buffer.isDirect()) {
            throw new IllegalArgumentException("Not a direct buffer.");
        }

        // The buffer's order must already be native; unlike startEditing, it is not reordered
        // here.
        if(!buffer.order().equals(ByteOrder.nativeOrder())) {
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        }
        setValuesBufferImpl(getNativeResourceHandle(), startBuffer, buffer);
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal without a native call; any other SoMFVec4b is compared by the
        // native side.
        if (obj == this) {
            return true;
        }
        if (obj instanceof SoMFVec4b other) {
            return equalsImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
        }
        return false;
    }

	/**
     *
     * @deprecated use setValues(int start, byte[] newValues)
     */
    @Deprecated(since = "9.3.1")
    public void setValues(int start, int num, byte[] newValues) {
        onSetValues(start, num);
        // newValues must not be null here: reading its length throws NullPointerException, unlike
        // the two-argument form.
        if (newValues.length % 4 != 0) {
            throw new IllegalArgumentException("Size must be a multiple of 4");
        }
        // num may be smaller than the array allows, but not larger. For example, 12 bytes allow
        // num up to 3.
        if(4*num>newValues.length) {
            throw new IllegalArgumentException("num is greater than num of elements provided by array");
        }
        setValuesImpl1(getNativeResourceHandle(), start, num, newValues);
    }

	/**
     *
     * @deprecated use setValues(int start, SbVec4f[] newValues)
     */
    @Deprecated(since = "9.3.1")
    public void setValues(int start, int num, SbVec4f[] newValues) {
        onSetValues(start, num);
        setValuesImpl2(getNativeResourceHandle(), start, num, newValues);
    }

    /**
     * Every native method takes this field's native handle as its first argument.
     */
    private static native void set1ValueImpl(long handle, int index, byte[] value);

    private static native void setValuesBufferImpl(long handle, int start, Object buffer);

    private static native void disableDeleteValuesImpl(long handle);

    private static native boolean equalsImpl(long handle, long otherHandle);

    private static native void setValueImpl(long handle, byte[] value);

    private static native void set1ValueImpl2(long handle, int index, byte[] value);

    private static native void setValuesImpl(long handle, int start, int num, Object[] values);

    private static native int findImpl(long handle, byte[] value, boolean addIfNotFound);

    private static native void setValuesImpl2(long handle, int start, int num, Object[] values);

    private static native void set1ValueImpl1(long handle, int index, byte x, byte y, byte z, byte w);

    private static native void setValueImpl1(long handle, byte x, byte y, byte z, byte w);

    private static native void setValuesImpl1(long handle, int start, int num, byte[] values);

    private static native void setValueImpl2(long handle, byte[] value);

    private static native void set1ValueImpl3(long handle, int index, float[] value);

    private static native void setValueImpl3(long handle, float[] value);

    private static native void finishEditingImpl(long handle);

    private static native Object startEditingImpl(long handle);

    private static native void getValueAtImpl(long handle, int index, byte[] value);

    private static native long ctorImpl();

    private static native Object getDirectValuesImpl(long handle, int start);

    private static native long getValuesImpl(long handle, int start);

    private static native void addFieldToContainerNative(long handle, long containerHandle, String fieldName, int fieldType);
}
