package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2d;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2i32;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Multiple Values of Vector2i32
 */
public class SoMFVec2i32 extends SoMField {
    static native String getClassTypeId();

    private static native void setValueImpl1(long resHandle, int c0, int c1);

    private static native void setValueImpl2(long resHandle, int value[]);

    private static native void setValueImpl3(long resHandle, float value[]);

    private static native void setValueImpl4(long resHandle, double value[]);

    private static native void setValueImpl(long resHandle, int value[]);

    private static native void set1ValueImpl1(long resHandle, int i, int c0, int c1);

    private static native void set1ValueImpl2(long resHandle, int i, int value[]);

    private static native void set1ValueImpl3(long resHandle, int i, float value[]);

    private static native void set1ValueImpl4(long resHandle, int i, double value[]);

    private static native void set1ValueImpl(long resHandle, int i, int value[]);

    private static native long ctorImpl();

    private static native int findImpl(long resHandle, int value[], boolean addIfNotFound);

    private static native void setValuesImpl(long resHandle, int start, int num, Object value[]);

    private static native void setValuesImpl1(long resHandle, int start, int num, int values[]);

    private static native void setValuesImpl2(long resHandle, int start, int num, Object value[]);

    private static native void setValuesImpl3(long resHandle, int start, int num, Object value[]);

    private static native Object getDirectValuesImpl(long resHandle, int index);

    private static native long getValuesImpl(long resHandle, int index);

    private static native void getValueAtImpl(long resHandle, int index, int integer[]);

    private static native void finishEditingImpl(long resHandle);

    private static native Object startEditingImpl(long resHandle);

    private static native void disableDeleteValuesImpl(long resHandle);

    private static native boolean equalsImpl(long resHandle, long other);

    private static native void setValuesBufferImpl(long resHandle, int num, Object buffer);

    private static native void addFieldToContainerNative(long resHandle, long containerhandle, String name, int fieldType);



    /**
     * Constructor
     **/
    protected SoMFVec2i32(Inventor.ConstructorCommand command, long resHandle) {
        super(command, resHandle);
        initializeFields();
    }


    /**
     * Convenience routine, similar to setValue(const int[2]), that sets the SoMFVec2i32 from
     * two separate \c int values.
     **/
    public void setValue(int c0, int c1) {
        onSetValue();
        setValueImpl1(getNativeResourceHandle(), c0, c1);
    }


    /**
     * Convenience routine, similar to set1Value(int,const int[2]), that sets the SoMFVec2i32
     * at index idx from two separate \c int values.
     **/
    public void set1Value(int idx, int c0, int c1) {
        onSet1Value(idx);
        set1ValueImpl1(getNativeResourceHandle(), idx, c0, c1);
    }


    /**
     * Sets field to value of \p value.
     **/
    public void setValue(
            SbVec2i32 value /** The value for the field the field. */
    ) {
        onSetValue();
        // A null vector is passed on as a null array rather than being rejected on the Java side.
        setValueImpl(getNativeResourceHandle(), (value != null) ? value.array : null);
    }


    /**
     * Sets field to value of \p value.
     **/
    public void setValue(SbVec2f value) {
        onSetValue();
        setValueImpl3(getNativeResourceHandle(), (value != null) ? value.array : null);
    }


    /**
     * Sets field to value of \p value.
     **/
    public void setValue(SbVec2d value) {
        onSetValue();
        setValueImpl4(getNativeResourceHandle(), (value != null) ? value.array : null);
    }


    /**
     * Set the field to value specified by \p value[0] .. \p value[1]
     **/
    public void setValue(int value[]) {
        onSetValue();

        // A null array throws NullPointerException here and a wrong length throws
        // IllegalArgumentException; both happen after onSetValue has run.
        if (value.length != 2) {
            throw new IllegalArgumentException("Expected size is " + 2);
        }
        setValueImpl2(getNativeResourceHandle(), value);
    }


    /**
     * Set the value at index \p idx to \p value .
     **/
    public void set1Value(
            int idx,                /**< The index to set. */
            SbVec2i32 value    /**< The value for the field the field. */
    ) {
        onSet1Value(idx);
        set1ValueImpl(getNativeResourceHandle(), idx, (value != null) ? value.array : null);
    }


    /**
     * Set the value at index \p idx to \p value .
     **/
    public void set1Value(int idx, SbVec2f value) {
        onSet1Value(idx);
        set1ValueImpl3(getNativeResourceHandle(), idx, (value != null) ? value.array : null);
    }


    /**
     * Set the value at index \p idx to \p value .
     **/
    public void set1Value(int idx, SbVec2d value) {
        onSet1Value(idx);
        set1ValueImpl4(getNativeResourceHandle(), idx, (value != null) ? value.array : null);
    }


    /**
     * Set the value at index \p idx to the \c int values specified by \p value[0] .. \p
     * value[1] .
     **/
    public void set1Value(
            int idx,                /**< The index to set. */
            int value[]
    ) {
        onSet1Value(idx);
        // A null array or a length other than 2 throws only after onSet1Value(idx) has already
        // run.
        if (value.length != 2) {
            throw new IllegalArgumentException("Expected size is " + 2);
        }
        set1ValueImpl2(getNativeResourceHandle(), idx, value);
    }


    /**
     * Sets \p num values starting at \p start from consecutive pairs of ints in
     * \p values.
     **/
    @Deprecated(since = "9.3.1")
    public void setValues(int start, int num, int[] values) {
        // Calls onSetValues
        onSetValues(start, num);
        // values holds flat (x, y) pairs, so its length must be even. num counts pairs, not ints:
        // 6 ints fit at most 3 vectors, and num 4 is refused because 2 * 4 = 8 > 6. A null array
        // throws NullPointerException here, after onSetValues has already run.
        if (values.length % 2 != 0) {
            throw new IllegalArgumentException("Size must be a multiple of " + 2);
        }
        if (2 * num > values.length) {
            throw new IllegalArgumentException("num is greater than num of elements provided by array");
        }
        setValuesImpl1(getNativeResourceHandle(), start,
                num, values);
    }

    /**
     * Starts editing of the field: returns a buffer giving direct write access to
     * the field's values.
     * <p>{@link #finishEditing()} must be called when editing is done.
     *
     * @return buffer providing direct access to the field's values.
     * @see #getDirectValues(int)
     */
    public IntBuffer startEditing() {
        // The native side returns a ByteBuffer over the field's storage. Its order is set to
        // native before the IntBuffer view is made, because a view keeps the byte order its buffer
        // had when the view was created, and a buffer made by native code starts out big-endian.
        ByteBuffer tmpBuffer = (ByteBuffer) startEditingImpl(getNativeResourceHandle());
        if (tmpBuffer.order() != ByteOrder.nativeOrder())
            tmpBuffer = tmpBuffer.order(ByteOrder.nativeOrder());
        // Writes through this view go straight into the field's values, so finishEditing must be
        // called once editing is done.
        return tmpBuffer.asIntBuffer();
    }

    /**
     * Finish write access to the field's values. See {@link #startEditing()} for more
     * detailed information.
     */
    public void finishEditing() {
        finishEditingImpl(getNativeResourceHandle());
    }

    /**
     * Prevents the field from deleting its values.
     */
    public void disableDeleteValues() {
        disableDeleteValuesImpl(getNativeResourceHandle());
    }

    /**
     * Makes the field use the given buffer as its value storage.
     *
     * @param externalBuffer a direct buffer in native byte order holding pairs of int
     *                       values
     */
    public void setValuesBuffer(ByteBuffer externalBuffer) {
        // The value count comes from onSetValuesBuffer before the checks below run, so a buffer
        // that is then refused has already gone through that hook.
        final int count = onSetValuesBuffer(externalBuffer);

        // Only a direct buffer has a fixed native address that the field can keep using as its
        // storage, so heap buffers are refused.
        if (!externalBuffer.isDirect()) {
            throw new IllegalArgumentException("Not a direct buffer.");
        }
        // The field reads the bytes as native ints, so a buffer in the other byte order would give
        // byte-swapped values; it is refused instead.
        if (!externalBuffer.order().equals(ByteOrder.nativeOrder())) {
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        }

        setValuesBufferImpl(getNativeResourceHandle(), count, externalBuffer);
    }


    public int find(SbVec2i32 value, boolean addIfNotFound) {
        // addIfNotFound goes straight to the native search. The single-argument overload below
        // always passes false.
        return findImpl(getNativeResourceHandle(), (value != null) ? value.array : null, addIfNotFound);
    }

    public int find(SbVec2i32 value) {
        return find(value, false);
    }

    /**
     * Sets values starting at \p start from consecutive pairs of ints in \p values.
     **/
    public void setValues(int start, int values[]) {
        // The vector count is half the int length, so 6 ints give 3 vectors. A null array counts
        // as 0 vectors and is passed on as null.
        int num = (values == null) ? 0 : values.length / 2;
        onSetValues(start, num);
        // An odd length is refused only after onSetValues has been given floor(length / 2), for
        // example 2 for a 5-int array.
        if ((values == null ? 0 : values.length % 2) != 0) {
            throw new IllegalArgumentException("Size must be a multiple of " + 2);
        }
        setValuesImpl1(getNativeResourceHandle(), start,
                num, values);
    }


    /**
     * Sets values starting at \p start from \p values.
     **/
    public void setValues(int start, SbVec2i32 values[]) {
        // A null array counts as 0 values and is passed on as null.
        int num = (values == null) ? 0 : values.length;
        onSetValues(start, num);
        setValuesImpl(getNativeResourceHandle(), start, num,
                values);
    }

    /**
     * Sets values starting at \p start from \p values.
     **/
    public void setValues(int start, SbVec2f values[]) {
        int num = (values == null) ? 0 : values.length;
        onSetValues(start, num);
        setValuesImpl2(getNativeResourceHandle(), start,
                num, values);
    }

    /**
     * Sets values starting at \p start from \p values.
     **/
    public void setValues(int start, SbVec2d values[]) {
        int num = (values == null) ? 0 : values.length;
        onSetValues(start, num);
        setValuesImpl3(getNativeResourceHandle(), start,
                num, values);
    }


    /**
     * Sets \p count values starting at \p start from \p values.
     **/
    @Deprecated(since = "9.3.1")
    public void setValues(int start, int count, SbVec2f values[]) {
        onSetValues(start, count);
        setValuesImpl2(getNativeResourceHandle(), start,
                count, values);
    }


    /**
     * Sets \p count values starting at \p start from \p values.
     **/
    @Deprecated(since = "9.3.1")
    public void setValues(int start, int count, SbVec2d values[]) {
        onSetValues(start, count);
        setValuesImpl3(getNativeResourceHandle(), start,
                count, values);
    }


    /**
     * Returns an array containing the field's values.
     * <p> If the number of elements is 0 the return value
     * will be null.</p>
     *
     * @param index offset in the field, must be a
     *              valid index, i.e. <code>0 &le; start &lt; getNum()
     *              </code>.
     * @return array containing field's values starting
     * at position 'start'
     */
    public SbVec2i32[] getValues(int index) {

        int tmpNum = getNum();

        // An empty field gives null rather than an empty array, so callers must check for null
        // before iterating.
        if (tmpNum == 0) return null;

        if (index < 0 || index >= tmpNum)
            throw new IndexOutOfBoundsException("Index " + index + " is out of range 0 <= start < " + tmpNum);

        long retValueRef = Inventor.ZeroHandle;
        retValueRef = getValuesImpl(getNativeResourceHandle(), index);
        // Only the tail from index onward is returned: with getNum() 5 and index 2 the array holds
        // 3 vectors.
        return SbVec2i32.toArray(retValueRef, tmpNum - index);
    }


    /**
     * Returns the value at index 'index'.
     *
     * @param index index of element to get.
     * @return element at given position of type {@link com.calnedor.inventor.SbVec2i32 SbVec2i32}.
     */
    public SbVec2i32 getValueAt(int index) {
        SbVec2i32 tmpValue = new SbVec2i32();
        // The native call fills the new vector's array in place. index is not range-checked on the
        // Java side here.
        getValueAtImpl(getNativeResourceHandle(), index, tmpValue.array);
        return tmpValue;
    }


    /**
     * Returns a read-only buffer over the field's values starting at \p index.
     * <p> If the number of elements is 0 the return value
     * will be null.</p>
     *
     * @param index The start index of the field.
     * @return the buffer.
     */
    public IntBuffer getDirectValues(int index) {
        int count = getNum();
        // As with getValues, an empty field gives null, and index must satisfy 0 <= index <
        // getNum().
        if (count == 0) return null;
        if (index < 0 || index >= count)
            throw new IndexOutOfBoundsException("Index " + index + " is out of range 0 <= start < " + count);

        ByteBuffer tmpBuffer = (ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(), index);
        if (tmpBuffer.order() != ByteOrder.nativeOrder())
            tmpBuffer = tmpBuffer.order(ByteOrder.nativeOrder());
        return tmpBuffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asIntBuffer();
    }


    @Override
    public boolean equals(Object obj) {
        // Identity shortcut. Any other SoMFVec2i32 is compared by the native side through both
        // handles, so two distinct wrappers can still be equal.
        if (obj == this) return true;

        if (!(obj instanceof SoMFVec2i32))
            return false;

        return equalsImpl(getNativeResourceHandle(), ((SoMFVec2i32) obj).getNativeResourceHandle());
    }


    /**
     * Creates new SoMFVec2i32.
     **/
    public SoMFVec2i32(SoFieldContainer container, String name, SoField.FieldTypes fieldType) {
        // The native field is created first and then added to the container under name. A null
        // container is passed as handle 0.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(), name, fieldType.getValue());
    }

}
