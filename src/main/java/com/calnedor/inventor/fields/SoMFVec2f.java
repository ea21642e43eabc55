package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2d;
import com.calnedor.inventor.SbVec2f;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * <p>
 * SoMFVec2f is a multiple-value field that contains a list of 2D float vectors.
 * </p>
 *
 * <p>
 * See External Representation - Multiple-value fields for a description of how field data is written to files.
 *
 * This is an example of a field with an array of 2D float vectors in a .iv file:
 *
 * <pre>
 * Info {
 * vec2f1 [ 1 2 ]
 * vec2f2 [ 3 4, 5 6, 7 8, 9 10 ]
 * }
 * </pre>
 */

public class SoMFVec2f extends SoMField {

    /**
     * @param initializationContext
     *            Internal Marker to prevent paths during Inventor initialization.
     * @param nativeResourceHandle
     *            Native resource handle which points to the corresponding native objects.
     */
    protected SoMFVec2f(final Inventor.ConstructorCommand initializationContext, final long nativeResourceHandle) {
        // Both constructors end up here, so initializeFields always runs after the superclass
        // constructor has received the handle.
        super(initializationContext, nativeResourceHandle);
        initializeFields();
    }

    /**
     * Only the public constructor calls this; its result becomes the handle of the new field.
     */
    private static native long ctorImpl();

    /**
     * Receives 0 as the parent handle when the Java parent is null.
     */
    private static native void addFieldToContainerNative(long nativeResourceHandle, long parentNativeResourceHandle,
                                                         final String sName, final int fieldType);

    private static native Object startEditingImpl(long nativeResourceHandle);

    private static native void finishEditingImpl(long nativeResourceHandle);

    private static native Object getDirectValuesImpl(long nativeResourceHandle, final int start);

    private static native long getValuesImpl(long nativeResourceHandle, final int start);

    private static native void getValueAtImpl(long nativeResourceHandle, final int index, final float[] value);

    private static native void setValueImpl(long nativeResourceHandle, final float[] value);

    private static native void setValueImpl1(long nativeResourceHandle, final float x, final float y);

    private static native void setValueImpl2(long nativeResourceHandle, final float[] value);

    /**
     * This is the double-precision entry point: SbVec2d input reaches native code as a double
     * array, not converted to floats here.
     */
    private static native void setValueImpl3(long nativeResourceHandle, final double[] value);

    private static native void setValuesImpl(long nativeResourceHandle, final int start, final int valuesLength,
                                             final Object[] values);

    private static native void setValuesImpl1(long nativeResourceHandle, final int start, final int valuesLength,
                                              final float[] values);

    /**
     * Takes SbVec2d elements, as distinct from setValuesImpl, which receives SbVec2f elements.
     */
    private static native void setValuesImpl2(long nativeResourceHandle, final int start, final int valuesLength,
                                              final Object[] values);

    /**
     * This entry point is given no count; only the outer array reaches native code, and its length
     * is what onSetValues sees.
     */
    private static native void setValuesNativ2(long nativeResourceHandle, final int start, final float[][] values);

    private static native void setValuesBufferImpl(long nativeResourceHandle, final int num, final Object buffer);

    private static native int findImpl(long nativeResourceHandle, final float[] value, final boolean addIfNotFound);

    private static native void disableDeleteValuesImpl(long nativeResourceHandle);

    private static native void set1ValueImpl(long nativeResourceHandle, final int index, final float[] value);

    private static native void set1ValueImpl1(long nativeResourceHandle, final int index, final float x, final float y);

    private static native void set1ValueImpl2(long nativeResourceHandle, final int indexr, final float[] vec);

    /**
     * This is the double-precision counterpart of set1ValueImpl; it receives the SbVec2d backing
     * array.
     */
    private static native void set1ValueImpl3(long nativeResourceHandle, final int index, final double[] value);

    private static native boolean equalsImpl(long nativeResourceHandle, long nativeResourceHandle1);

    static native String getClassTypeId();

    /**
     * Constructor
     */
    public SoMFVec2f(final SoFieldContainer parent, final String sName, final SoField.FieldTypes type) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());

        // The native field is created first; attaching it needs the handle stored by this(...). A
        // null parent becomes handle 0.
        addFieldToContainerNative(this.getNativeResourceHandle(),
                parent == null ? ZeroHandle : parent.getNativeResourceHandle().longValue(), sName, type.getValue());
    }

    /**
     * Search for a value in the field and return the index of its first occurrence.
     *
     * @param value
     *            vector values to searched.
     *
     * @return index of found value, -1, if value is not found.
     */
    public int find(final SbVec2f value) {
        // Passes false for addIfNotFound, so this overload asks for a lookup only.
        return find(value, false);
    }

    /**
     * Search for a value in the field and return the index of its first occurrence.
     *
     * @param value
     *            vector values to searched
     * @param addIfNotFound
     *            value to indicate whether to add a new value to the end of the field if the given value is not found
     *
     * @return index of found value, index of new entry if added, or -1, if value is not found and not added.
     */
    public int find(final SbVec2f value, final boolean addIfNotFound) {
        // A null vector goes to native code as a null array; the backing array is not
        // length-checked here.
        return findImpl(getNativeResourceHandle(), value != null ? value.array : null, addIfNotFound);
    }

    /**
     * Get all values starting at given index.
     *
     * @param start
     *            start index. It must be in the range {@code 0 <= start < getNum()}
     * @return array containing all values starting at the specified index or {@code null} if the field contains no
     *         values.
     *
     * @throws IndexOutOfBoundsException
     *             if start index is not in range of num entries
     */
    public SbVec2f[] getValues(final int start) {
        // An empty field returns null, not an empty array, and start is not validated then; any
        // start is accepted when getNum() is 0.
        if (this.getNum() == 0) {
            return null;
        } else {
            if (start < 0 || start >= getNum())
                throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());

            // The count is the tail length. With getNum() 5 and start 2, three vectors are built
            // from the native data.
            return SbVec2f.toArray(getValuesImpl(this.getNativeResourceHandle(), start), getNum() - start);
        }
    }

    /**
     * Returns a <b>read-only</b> array containing all of this fields defined array values starting at the specified
     * index.
     *
     * @param start
     *            start index. It must be in the range {@code 0 <= start < getNum()}.
     * @return an array containing the defined field values.
     *
     * @throws IndexOutOfBoundsException
     *             if the start index is not in the range of 0 and the defined number of entries.
     */
    public FloatBuffer getDirectValues(final int start) {
        if (this.getNum() == 0) {
            return null;
        } else {
            if (start < 0 || start >= getNum())
                throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());

            final Object obj = getDirectValuesImpl(this.getNativeResourceHandle(), start);

            // The native result must be a ByteBuffer; anything else causes a ClassCastException.
            ByteBuffer byteBuffer = (ByteBuffer) obj;
            // In case it does not match, then we reconstruct the buffer:
            if (byteBuffer.order() != ByteOrder.nativeOrder())
                byteBuffer = byteBuffer.order(ByteOrder.nativeOrder());

            // Through the read-only view, put calls throw ReadOnlyBufferException, so the field's
            // storage cannot be written through it.
            return byteBuffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
    }

    /**
     * Get value at index.
     *
     * @param index
     *            index of value to be returned. This index value must be greater or equal to zero and the field must
     *            contain more than this amount of values.
     * @return the vector with the specified index.
     */
    public SbVec2f getValueAt(final int index) {
        final SbVec2f value = new SbVec2f();
        // The native call fills the new vector's two float components. index is not range-checked
        // on the Java side.
        getValueAtImpl(this.getNativeResourceHandle(), index, value.array);
        return value;
    }

    /**
     * After editing a field buffer with {@link #startEditing()}, then this method has to be called to flush the changes
     * within the buffer (final write operation to the field).
     */
    public void finishEditing() {
        // Ends an edit begun with startEditing(); edits made through that buffer are flushed into
        // the field here.
        finishEditingImpl(this.getNativeResourceHandle());
    }

    /**
     * Start editing the field to change the defined values. After using the buffer, then it is necessary to call the
     * {@link #finishEditing()} method, to flush the edits of the buffer in the field.
     * <p>
     * Note: The field becomes dirty once the buffer is changed.
     *
     * @return a buffer to edit the fields values
     */
    public FloatBuffer startEditing() {
        final Object obj = startEditingImpl(this.getNativeResourceHandle());
        // The native result must be a ByteBuffer; anything else causes a ClassCastException.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // In case it does not match, then we reconstruct the buffer:
        if (byteBuffer.order() != ByteOrder.nativeOrder())
            byteBuffer = byteBuffer.order(ByteOrder.nativeOrder());

        // asFloatBuffer takes the byte order in force when the view is made, so the order is set
        // first. At 8 bytes per vector, 3 vectors make 24 bytes and a view of 6 floats.
        return byteBuffer.asFloatBuffer();
    }

    /**
     * Replace vector at position with given value.
     *
     * @param index
     *            index of value to replace. This index value must be greater or equal to zero. If the index is larger
     *            than the used range, then this will increase the used range to the given index and might produce
     *            entries with an undefined value in between.
     * @param value
     *            vector value
     */
    public void set1Value(final int index, final SbVec2f value) {
        onSet1Value(index);
        // A null vector is passed as a null array; the float[] overload rejects null instead.
        set1ValueImpl(getNativeResourceHandle(), index, value == null ? null : value.array);
    }

    /**
     * Replace vector at position with given double precision value.
     *
     * @param index
     *            index of value to replace. This index value must be greater or equal to zero. If the index is larger
     *            than the used range, then this will increase the used range to the given index and might produce
     *            entries with an undefined value in between.
     * @param value
     *            vector value
     */
    public void set1Value(final int index, final SbVec2d value) {
        onSet1Value(index);
        // The double components go to set1ValueImpl3 unchanged; no narrowing to float happens in
        // Java.
        set1ValueImpl3(getNativeResourceHandle(), index, value != null ? value.array : null);
    }

    /**
     * Replace vector at position with given value. If the field is empty, or the field contains less entries then the
     * given position, then the system will automatically increase the number of entries in order to create the new
     * value.
     *
     * @param index
     *            index of value to replace. This index value must be greater or equal to zero. If the index is larger
     *            than the used range, then this will increase the used range to the given index and might produce
     *            entries with an undefined value in between.
     * @param x
     *            x component of vector
     * @param y
     *            y component of vector
     */
    public void set1Value(final int index, final float x, final float y) {
        onSet1Value(index);
        set1ValueImpl1(getNativeResourceHandle(), index, x, y);
    }

    /**
     * Replace vector at position with given value. If the field is empty, or the field contains less entries then the
     * given position, then the system will automatically increase the number of entries in order to create the new
     * value.
     *
     * @param index
     *            index of value to replace. This index value must be greater or equal to zero. If the index is larger
     *            than the used range, then this will increase the used range to the given index and might produce
     *            entries with an undefined value in between.
     * @param value
     *            vector value array. The expected size of the array is 2 entries.
     * @throws IllegalArgumentException
     *             if the value array does not contain two entries.
     */
    public void set1Value(final int index, final float[] value) {
        onSet1Value(index);
        // The array must hold exactly two floats. A null array fails with NullPointerException; a
        // longer one is rejected, not truncated.
        if (value.length != 2) {
            throw new IllegalArgumentException("Expected size is 2");
        }
        set1ValueImpl2(getNativeResourceHandle(), index, value);
    }

    /**
     * Set a single value in the field. If the field contains only one entry, then the current value is replaced. If the
     * field contains more entries then the default, first entry, will be replaced.
     *
     * @param x
     *            x component of vector
     * @param y
     *            y component of vector
     */
    public void setValue(final float x, final float y) {
        onSetValue();
        setValueImpl1(getNativeResourceHandle(), x, y);
    }

    /**
     * Set a value of the field. If the field contains only one entry, then the current value is replaced. If the field
     * contains more entries then the default, first entry, will be replaced.
     *
     * @param value
     *            vector value array. The expected size of the array is of two entries.
     */
    public void setValue(final float[] value) {
        onSetValue();
        // The array must hold exactly two floats. A null array fails here with
        // NullPointerException, unlike the SbVec2f overload.
        if (value.length != 2) {
            throw new IllegalArgumentException("Expected size is 2");
        }
        setValueImpl2(getNativeResourceHandle(), value);
    }

    /**
     * Set a value of the field. If the field contains only one entry, then the current value is replaced. If the field
     * contains more entries then the default, first entry, will be replaced.
     *
     * @param value
     *            vector value
     */
    public void setValue(final SbVec2d value) {
        onSetValue();
        // A null SbVec2d is passed as a null array to the double-precision entry point.
        setValueImpl3(getNativeResourceHandle(), value != null ? value.array : null);
    }

    /**
     * Set a value of the field. If the field contains only one entry, then the current value is replaced. If the field
     * contains more entries then the default, first entry, will be replaced.
     *
     * @param value
     *            vector value
     */
    public void setValue(final SbVec2f value) {
        onSetValue();
        // A null vector is passed as a null array.
        setValueImpl(getNativeResourceHandle(), value != null ? value.array : null);
    }

    /**
     * Replace (num) vectors, starting at (start), with the given values vector.
     *
     * @param start
     *            starting index to set values at. The start index must always be a value that is greater or equal to
     *            zero. Additionally, if the field contains values then the start index must address the current range
     *            of values, or it must be set to the start of the next index value.
     * @param values
     *            vector values
     */
    public void setValues(final int start, final SbVec2f[] values) {
        // A null array counts as zero vectors and still reaches native code as null.
        int valuesLength = (values != null ? values.length : 0);
        onSetValues(start, valuesLength);
        setValuesImpl(getNativeResourceHandle(), start, valuesLength, values);
    }

    /**
     * Set a buffer of direct values to be set.
     *
     * @param buffer
     *            containing all values to be updated. Note: this data buffer has to be a direct buffer, with the same
     *            platform endianess.
     *
     * @see #setValues(int, float[])
     * @see #setValues(int, SbVec2f[])
     *
     */
    public void setValuesBuffer(final ByteBuffer buffer) {
        // The vector count comes from onSetValuesBuffer before the buffer itself is checked.
        final int nbrValues = onSetValuesBuffer(buffer);
        // The native side gets the buffer object itself; a heap buffer has no address that JNI can
        // read in place.
        if (!buffer.isDirect()) {
            throw new IllegalArgumentException("Not a direct buffer.");
        } else if (!buffer.order().equals(ByteOrder.nativeOrder())) {
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        }

        setValuesBufferImpl(getNativeResourceHandle(), nbrValues, buffer);
    }

    /**
     * Replace (num) items, starting at (start), with the given array of vectors.
     *
     * @param start
     *            starting index to set values at. The start index must always be a value that is greater or equal to
     *            zero. Additionally, if the field contains values then the start index must address the current range
     *            of values, or it must be set to the start of the next index value.
     * @param values
     *            array of vector values array.
     */
    public void setValues(final int start, final float[][] values) {
        // values.length counts inner arrays, which here means vectors; a null outer array fails
        // with NullPointerException at this line.
        onSetValues(start, values.length);
        setValuesNativ2(getNativeResourceHandle(), start, values);
    }

    /**
     * Disable delete values during deletion of entries in a multi value field.
     *
     * NOTE: this method allows it to keep allocated entries used within the native system. This makes it possible to
     * create a new instances of a multi-field, re-using the allocated entries within native buffers. This operation is
     * extremly experimental and there is no guarantee for no crash. Use with care.
     */
    public void disableDeleteValues() {
        disableDeleteValuesImpl(getNativeResourceHandle());
    }

    /**
     * Replace (num) items, starting at (start), with the given array of vectors.
     *
     * @param start
     *            starting index to set values at. The start index must always be a value that is greater or equal to
     *            zero. Additionally, if the field contains values then the start index must address the current range
     *            of values, or it must be set to the start of the next index value.
     * @param values
     *            array of vector values.
     */
    public void setValues(final int start, final SbVec2d[] values) {
        // A null array counts as zero vectors, and it still reaches setValuesImpl2 as null.
        final int valuesLength = (values != null ? values.length : 0);
        onSetValues(start, valuesLength);

        setValuesImpl2(getNativeResourceHandle(), start, valuesLength, values);
    }

    /**
     * Replace (num) items, starting at (start), with the given array of vectors.
     *
     * @param start
     *            starting index to set values at. The start index must always be a value that is greater or equal to
     *            zero. Additionally, if the field contains values then the start index must address the current range
     *            of values, or it must be set to the start of the next index value.
     * @param num
     *            number of values to be set
     * @param values
     *            array of vector values.
     *
     * @deprecated replaced by {@link #setValues(int, SbVec2d[])}
     */
    @Deprecated(since = "9.3.1")
    public void setValues(final int start, final int num, final SbVec2d[] values) {
        // num is not compared with values.length in this method; start, num and the array go
        // unchanged to setValuesImpl2.
        onSetValues(start, num);

        setValuesImpl2(getNativeResourceHandle(), start, num, values);
    }

    /**
     * Replace (num) items, starting at (start), with the given array of vectors.
     *
     * @param start
     *            starting index to set values at. The start index must always be a value that is greater or equal to
     *            zero. Additionally, if the field contains values then the start index must address the current range
     *            of values, or it must be set to the start of the next index value.
     * @param values
     *            array of vector values. The length of the array must be dividable by two.
     */
    public void setValues(final int start, final float[] values) {
        // The count is length / 2, so 6 floats give 3 vectors. It is computed before the
        // odd-length check: 7 floats also give 3 here, but that case throws below.
        final int valuesLength = (values != null ? values.length / 2 : 0);
        onSetValues(start, valuesLength);

        // null is exempt because it already means zero vectors.
        if (values != null && (values.length % 2) != 0) {
            throw new IllegalArgumentException("Size must be a multiple of 2");
        }

        setValuesImpl1(getNativeResourceHandle(), start, valuesLength, values);
    }

    /**
     * Replace (num) items, starting at (start), with the given array of vectors.
     *
     * @param start
     *            starting index to set values at. The start index must always be a value that is greater or equal to
     *            zero. Additionally, if the field contains values then the start index must address the current range
     *            of values, or it must be set to the start of the next index value.
     * @param num
     *            number of values <b>to be set</b>
     * @param values
     *            array of vector values. The length of the array must be dividable by two.
     *
     * @deprecated Use {@link #setValues(int, float[])} without parameter {@code num}.
     */
    @Deprecated(since = "9.3.1")
    public void setValues(final int start, int num, final float[] values) {
        onSetValues(start, num);

        // Each vector takes two floats, so an odd length cannot form whole vectors. A null array
        // fails with NullPointerException here.
        if ((values.length % 2) != 0) {
            throw new IllegalArgumentException("Size must be a multiple of 2");
        }

        // num counts vectors and needs 2 * num floats. num 3 with 6 floats passes; num 4 with 6
        // floats throws because 8 > 6. Trailing extra floats are not rejected.
        if ((2 * num) > values.length) {
            throw new IllegalArgumentException("num is greater than num of elements provided by array");
        }

        setValuesImpl1(getNativeResourceHandle(), start, num, values);
    }

    @Override
    public boolean equals(final Object other) {
        // The same instance short-circuits without a native call.
        if (other == this)
            return true;
        // null and other field types, including SoMFVec2d, fail instanceof and give false.
        // Equality of contents is decided natively.
        if (other instanceof SoMFVec2f) {
            return equalsImpl(getNativeResourceHandle(), ((SoMFVec2f) other).getNativeResourceHandle());
        }

        return false;
    }
}
