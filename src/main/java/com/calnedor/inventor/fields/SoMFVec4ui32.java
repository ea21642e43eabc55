package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.SbVec4ui32;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * A multi-valued field whose elements are vectors of four 32-bit integers. The values are held on
 * the native side, and every method forwards to a static native call keyed by
 * getNativeResourceHandle().
 */
public class SoMFVec4ui32 extends SoMField {

    protected SoMFVec4ui32(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();
    
    /**
     * @deprecated 
     * use {@link #setValuesBuffer(ByteBuffer) setValuesBuffer} instead
     */
    @Deprecated(since="9.3.1")
    public void setValues(int start, int num, int[] values) {
        // The hook runs before the checks below, so it is invoked even when one of them throws. A
        // null array fails at values.length after the hook has run.
        onSetValues(start, num);
        // Each element takes four ints, so a 12-int array holds 3 vectors and a 10-int array is
        // rejected.
        if (values.length % 4 != 0) {
            throw new IllegalArgumentException("Size must be a multiple of 4");
        }
        // num counts vectors while the array length counts ints, so num 3 needs at least 12 ints.
        // A num below what the array holds passes this check.
        if (4 * num > values.length) {
            throw new IllegalArgumentException("num is greater than num of elements provided by array");
        }
        setValuesImpl1(getNativeResourceHandle(), start, num, values);
    }

    /**
     * @deprecated 
     * use {@link #setValuesBuffer(ByteBuffer) setValuesBuffer} instead
     */
    @Deprecated(since="9.3.1")
    public void setValues(int start, int num, SbVec4f[] values) {
        onSetValues(start, num);
        // Unlike the int overload, num is not checked against values.length here.
        setValuesImpl2(getNativeResourceHandle(), start, num, values);
    }

    //
    // Native methods
    //

    private static native void set1ValueImpl(long nativeHandle, int index, int[] value);
    private static native void setValuesBufferImpl(long nativeHandle, int num, Object buffer);
    private static native void disableDeleteValuesImpl(long nativeHandle);
    private static native boolean equalsImpl(long handle0, long handle1);
    private static native void setValueImpl(long nativeHandle, int[] value);
    private static native void set1ValueImpl2(long nativeHandle, int index, int[] value);
    private static native void setValuesImpl(long nativeHandle, int start, int num, Object[] values);
    private static native int findImpl(long nativeHandle, int[] value, boolean ignore);

    private static native void setValuesImpl2(long nativeHandle, int start, int num, Object[] values);
    private static native void set1ValueImpl1(long nativeHandle, int index, int value0, int value1, int value2, int value3);
    private static native void setValueImpl1(long nativeHandle, int value0, int value1, int value2, int value3);
    private static native void setValuesImpl1(long nativeHandle, int start, int num, int[] values);

    private static native void setValueImpl2(long nativeHandle, int[] value);
    private static native void set1ValueImpl3(long nativeHandle, int index, float[] value);
    private static native void setValueImpl3(long nativeHandle, float[] value);


    private static native void finishEditingImpl(long nativeHandle);
    private static native Object startEditingImpl(long nativeHandle);
    private static native void getValueAtImpl(long nativeHandle, int index, int[] value);
    private static native long ctorImpl();
    private static native Object getDirectValuesImpl(long nativeHandle, int start);
    private static native long getValuesImpl(long nativeHandle, int start);
    private static native void addFieldToContainerNative(long nativeHandle, long containerNativeHandle, String name, int parts);

    public int find(SbVec4ui32 value) {
        return find(value, false);
    }

    public int find(SbVec4ui32 value, boolean addIfMissing) {
        // A null vector reaches the native search as a null array. addIfMissing is passed through
        // unchanged.
        return findImpl(getNativeResourceHandle(), value != null ? value.array : null, addIfMissing);
    }

    public SbVec4ui32[] getValues(int start) {
        // An empty field yields null rather than an empty array. start is only range-checked once
        // the field is known to be non-empty.
        if (getNum() == 0)
            return null;
        if (start < 0 || start >= getNum())
            throw new IndexOutOfBoundsException("Index " + start + " is out of range " + 0 + " <= start < " + getNum());

        // The result covers start through the last element. With 10 values and start 4 it holds 6
        // vectors.
        return SbVec4ui32.toArray(getValuesImpl(getNativeResourceHandle(), start), getNum() - start);
    }

    /**
     * Returns an IntBuffer containing the data stored by this field.
     *
     * The data stored in the buffer is organized as:
     * <tt>[x0, y0, z0, w0, x1, y1, z1, w1, ...]</tt>
     *
     * @return a read-only direct buffer.
     */
    public IntBuffer getDirectValues(int start) {
        // Same empty and range rules as getValues. The buffer begins at element start, with 16
        // bytes per element.
        if (getNum() == 0)
            return null;
        if (start < 0 || start >= getNum())
            throw new IndexOutOfBoundsException("Index " + start + " is out of range " + 0 + " <= start < " + getNum());

        ByteBuffer buffer = (ByteBuffer)getDirectValuesImpl(getNativeResourceHandle(), start);
        if (buffer.order() != ByteOrder.nativeOrder())
            buffer = buffer.order(ByteOrder.nativeOrder());
        // The caller gets a read-only view with one int position per component, so element i of
        // the view starts at position 4*i.
        return buffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asIntBuffer();
    }

    /**
     * Retrieves the field value at a given index.
     *
     * @param index index to retrieve
     *
     * @return SbVec4ui32 vector at the given index
     */
    public SbVec4ui32 getValueAt(int index) {
        SbVec4ui32 value = new SbVec4ui32();
        // The native call fills the array of a freshly created vector. index is not range-checked
        // on the Java side.
        getValueAtImpl(getNativeResourceHandle(), index, value.array);
        return value;
    }

    /**
     * Editing of field values should be done by an instance of this
     * class. It provides methods for counting, inserting and removing
     * values. In particular, it automatically notifies the underlying field
     * for the need of auditing changed values and values removed.
     * If many values are to be changed or removed at once, it should
     * be considerably faster to do that using this editor. Both
     * {@link #startEditing()} and {@link #finishEditing()} methods have
     * to be called to make field editing work correctly.
     */
    public void finishEditing() {
        finishEditingImpl(getNativeResourceHandle());
    }

    /**
     * Editing of field values should be done by an instance of this
     * class. It provides methods for counting, inserting and removing
     * values. In particular, it automatically notifies the underlying field
     * for the need of auditing changed values and values removed.
     * If many values are to be changed or removed at once, it should
     * be considerably faster to do that using this editor. Both
     * {@link #startEditing()} and {@link #finishEditing()} methods have
     * to be called to make field editing work correctly.
     *
     * @return an IntBuffer of this field storing the same data than the field.
     */
    public IntBuffer startEditing() {
        // Native order must be set before asIntBuffer, because the int view takes the byte order
        // current when it is created. Without this step the ints would be read big-endian.
        // finishEditing has to follow once the changes are done.
        ByteBuffer buffer = (ByteBuffer)startEditingImpl(getNativeResourceHandle());
        if (buffer.order() != ByteOrder.nativeOrder())
            buffer = buffer.order(ByteOrder.nativeOrder());
        return buffer.asIntBuffer();
    }

    /**
     * Sets value of a single field item, indexed by <b>index</b>.
     * If <b>index</b> is greater or equal to the number of items
     * currently contained by field, this is equivalent to calling
     * {@link SoMField#setNum SoMField.setNum} on <b>index+1</b>.
     * The <b>notify</b> method is called.
     *
     * @param index
     *      index to be modified
     * @param value0
     *      value to set
     * @param value1
     *      value to set
     * @param value2
     *      value to set
     * @param value3
     *  value to set
     */
    public void set1Value(int index, int value0, int value1, int value2, int value3) {
        onSet1Value(index);
        set1ValueImpl1(getNativeResourceHandle(), index, value0, value1, value2, value3);
    }

    public SoMFVec4ui32(SoFieldContainer container, String name, SoField.FieldTypes parts) {
        // The native field is created first and only then attached to the container under name. A
        // null container is sent as handle 0.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), name, parts.getValue());
    }

    /**
     * Sets field value, overwriting existing value.
     * The <b>SoField.notify</b> method is called.
     *
     * @param value0 value to set
     * @param value1 value to set
     * @param value2 value to set
     * @param value3 value to set
     */
    public void setValue(int value0, int value1, int value2, int value3) {
        onSetValue();
        setValueImpl1(getNativeResourceHandle(), value0, value1, value2, value3);
    }

    public void set1Value(int index, int[] value) {
        // The hook runs before the length check. value must hold exactly four ints, one per
        // component.
        onSet1Value(index);
        if (value.length != 4) {
            throw new IllegalArgumentException("Expected size is " + 4);
        }
        set1ValueImpl2(getNativeResourceHandle(), index, value);
    }

    public void setValues(int start, SbVec4ui32[] values) {
        // A null array counts as zero elements and is still passed on as null.
        int num = values != null ? values.length : 0;
        onSetValues(start, num);
        setValuesImpl(getNativeResourceHandle(), start, num, values);
    }

    public void setValuesBuffer(ByteBuffer buffer) {
        // The element count comes from onSetValuesBuffer before the buffer is validated, so that
        // hook also runs for a buffer rejected below.
        int num = onSetValuesBuffer(buffer);

        // Only direct buffers are accepted, since the native side is handed the buffer object
        // itself.
        if (!buffer.isDirect()) {
            throw new IllegalArgumentException("Not a direct buffer.");
        }
        // Each component spans four bytes, so the buffer must already be in native order. A buffer
        // in the other order is rejected rather than converted.
        if (!buffer.order().equals(ByteOrder.nativeOrder())) {
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        }

        setValuesBufferImpl(getNativeResourceHandle(), num, buffer);
    }

    public void setValue(SbVec4f value) {
        onSetValue();
        // Conversion of the four float components is left to the native side. A null vector is
        // sent as null.
        setValueImpl3(getNativeResourceHandle(), value != null ? value.array : null);
    }

    /**
     * Sets the deleteValues engine to be disabled.
     */
    public void disableDeleteValues() {
        disableDeleteValuesImpl(getNativeResourceHandle());
    }

    public void set1Value(int index, SbVec4f value) {
        onSet1Value(index);
        set1ValueImpl3(getNativeResourceHandle(), index, value != null ? value.array : null);
    }

    public void setValues(int start, int[] values) {
        // num is the count of whole vectors. A 10-int array gives num 2, which reaches onSetValues
        // before the multiple-of-4 check rejects the array.
        int num = values != null ? values.length / 4 : 0;
        onSetValues(start, num);
        if (values != null && (values.length % 4 != 0)) {
            throw new IllegalArgumentException("Size must be a multiple of 4");
        }
        setValuesImpl1(getNativeResourceHandle(), start, num, values);
    }

    @Override public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof SoMFVec4ui32))
            return false;
        SoMFVec4ui32 other = (SoMFVec4ui32)obj;
        // Equality is decided natively from the two handles, not by comparing any Java-side state.
        return equalsImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
    }

    public void setValue(int[] value) {
        onSetValue();
        if (value.length != 4) {
            throw new IllegalArgumentException("Expected size is " + 4);
        }
        setValueImpl2(getNativeResourceHandle(), value);
    }

    public void setValue(SbVec4ui32 value) {
        onSetValue();
        setValueImpl(getNativeResourceHandle(), value != null ? value.array : null);
    }

    public void setValues(int start, SbVec4f[] values) {
        int num = values != null ? values.length : 0;
        onSetValues(start, num);
        setValuesImpl2(getNativeResourceHandle(), start, num, values);
    }

    public void set1Value(int index, SbVec4ui32 value) {
        onSet1Value(index);
        set1ValueImpl(getNativeResourceHandle(), index, value != null ? value.array : null);

    }
}
