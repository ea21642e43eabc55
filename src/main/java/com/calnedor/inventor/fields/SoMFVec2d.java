package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2d;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;

/**
 * <p>
 * SoMFVec2d is a multiple-value field that contains a list of 2D double vectors.
 * </p>
 *
 * <p>
 * See External Representation - Multiple-value fields for a description of how field data is written to files.
 *
 * This is an example of a field with an array of 2D double vectors in a .iv file:
 *
 * <pre>
 * Info {
 * vec2d1 [ 1 2 ]
 * vec2d2 [ 3 4, 5 6, 7 8, 9 10 ]
 * }
 * </pre>
 */

public class SoMFVec2d extends SoMField {

    /**
     * @param initializationContext
     *            Internal Marker to prevent paths during Inventor initialization.
     * @param nativeResourceHandle
     *            Native resource handle which points to the corresponding native objects.
     */
    protected SoMFVec2d(final Inventor.ConstructorCommand initializationContext, final long nativeResourceHandle) {
        // Both constructors end up here, so every Java wrapper of this type gets its handle from
        // the superclass constructor before initializeFields runs.
        super(initializationContext, nativeResourceHandle);
        // Runs after super(...) so that the handle passed in has already been given to the
        // superclass.
        initializeFields();
    }

    /**
     * Only the public constructor calls this; its result is used as the native resource handle of
     * the new field.
     */
    private static native long ctorImpl();

    /**
     * Receives 0 as the parent handle when the Java parent is null.
     */
    private static native void addFieldToContainerNative(long nativeResourceHandle, long parentNativeResourceHandle,
            String sName, int fieldType);

    private static native void setValueImpl(long nativeResourceHandle, double[] value);

    private static native void setValueImpl1(long nativeResourceHandle, double x, double y);

    private static native void setValueImpl2(long nativeResourceHandle, double[] value);

    private static native void setValuesImpl(long nativeResourceHandle, int start, int num, Object[] values);

    private static native void setValuesImpl1(long nativeResourceHandle, int start, int num, double[] values);

    private static native void setValuesBufferImpl(long nativeResourceHandle, int num, Object buffer);

    private static native void disableDeleteValuesImpl(long nativeResourceHandle);

    private static native void set1ValueImpl(long nativeResourceHandle, int index, double[] value);

    private static native void set1ValueImpl1(long nativeResourceHandle, int index, double x, double y);

    private static native void set1ValueImpl2(long nativeResourceHandle, int index, double[] value);

    private static native Object startEditingImpl(long nativeResourceHandle);

    private static native void finishEditingImpl(long nativeResourceHandle);

    private static native Object getDirectValuesImpl(long nativeResourceHandle, int start);

    private static native long getValuesImpl(long nativeResourceHandle, int start);

    private static native void getValueAtImpl(long nativeResourceHandle, int index, double[] value);

    private static native int findImpl(long nativeResourceHandle, double[] value, boolean addIfNotFound);

    private static native boolean equalsImpl(long nativeResourceHandle, long nativeResourceHandle1);

    static native String getClassTypeId();

    /**
     * Replace num vectors beginning at start with the vectors in the given array.
     *
     * @param start
     *            starting index to set values at. The start index must always be a value that is greater or equal to
     *            zero. Additionally, if the field contains values then the start index must address the current range
     *            of values, or it must be set to the start of the next index value.
     * @param num
     *            number of values to modify. This value must be greater than zero.
     * @param values
     *            array containing vector values.
     * @deprecated use {@link #setValues(int, SbVec2d[])} instead
     */
    @Deprecated(since = "9.3.1")
    public void setValues(final int start, final int num, final double[] values) {
        onSetValues(start, num);

        // Each vector takes two doubles, so an odd length cannot be split into whole vectors; 5
        // doubles would leave a lone component. A null values array fails with
        // NullPointerException on values.length.
        if ((values.length % 2) != 0) {
            throw new IllegalArgumentException("Size must be a multiple of 2");
        }

        // num counts vectors and needs 2 * num doubles. num 3 with 6 doubles passes; num 4 with 6
        // doubles throws because 8 > 6. Extra doubles past 2 * num are not rejected here.
        if ((2 * num) > values.length) {
            throw new IllegalArgumentException("num is greater than num of elements provided by array");
        }

        // onSetValues has already seen start and num by this point, because it runs before either
        // array check.
        setValuesImpl1(getNativeResourceHandle(), start, num, values);
    }

    /**
     * Constructor
     */
    public SoMFVec2d(final SoFieldContainer parent, final String sName, final SoField.FieldTypes type) {
        // The native field is created first; attaching it to a container needs the handle that
        // this(...) has stored.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());

        // A null parent is passed as handle 0 rather than dereferenced.
        addFieldToContainerNative(getNativeResourceHandle(),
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
    public int find(final SbVec2d value) {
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
    public int find(final SbVec2d value, final boolean addIfNotFound) {
        // A null vector goes to native code as a null array; the vector's backing array is not
        // length-checked here.
        return findImpl(getNativeResourceHandle(), value == null ? null : value.array, addIfNotFound);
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
    public SbVec2d[] getValues(final int start) {
        // An empty field returns null, not an empty array, and start is not checked at all in that
        // case; any start value is accepted when getNum() is 0.
        if (getNum() == 0) {
            return null;
        } else {
            if (start < 0 || start >= getNum()) {
                throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());
            }

            // The count is the tail length. With getNum() 5 and start 2, three vectors are built
            // from the native data that getValuesImpl returns.
            return SbVec2d.toArray(getValuesImpl(getNativeResourceHandle(), start), getNum() - start);
        }
    }

    /**
     * Start editing the field to change the defined values. After using the buffer, then it is necessary to call the
     * {@link #finishEditing()} method, to flush the edits of the buffer in the field.
     * <p>
     * Note: The field becomes dirty once the buffer is changed.
     *
     * @return a buffer to edit the fields values
     */
    public DoubleBuffer startEditing() {
        final Object obj = startEditingImpl(this.getNativeResourceHandle());
        // The native result comes back as Object; anything other than a ByteBuffer causes a
        // ClassCastException here.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // In case it does not match, then we reconstruct the buffer:
        if (byteBuffer.order() != ByteOrder.nativeOrder())
            byteBuffer = byteBuffer.order(ByteOrder.nativeOrder());

        // asDoubleBuffer takes the byte order in force when the view is made, which is why the
        // order is set first. At 16 bytes per vector, 3 vectors make 48 bytes and a view of 6
        // doubles. finishEditing() must be called after writing.
        return byteBuffer.asDoubleBuffer();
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
    public DoubleBuffer getDirectValues(final int start) {
        // Same rule as getValues: an empty field gives null and start is not checked.
        if (getNum() == 0) {
            return null;
        } else {
            if (start < 0 || start >= getNum()) {
                throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());
            }

            final Object obj = getDirectValuesImpl(this.getNativeResourceHandle(), start);

            ByteBuffer byteBuffer = (ByteBuffer) obj;
            // In case it does not match, then we reconstruct the buffer:
            if (byteBuffer.order() != ByteOrder.nativeOrder())
                byteBuffer = byteBuffer.order(ByteOrder.nativeOrder());

            // Through the read-only view, put calls throw ReadOnlyBufferException, so callers
            // cannot write into the field's storage.
            return byteBuffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asDoubleBuffer();
        }
    }

    /**
     * After editing a field buffer with {@link #startEditing()}, then this method has to be called to flush the changes
     * within the buffer (final write operation to the field).
     */
    public void finishEditing() {
        finishEditingImpl(this.getNativeResourceHandle());
    }

    /**
     * Get value at index.
     *
     * @param index
     *            index of value to be returned. This index value must be greater or equal to zero and the field must
     *            contain more than this amount of values.
     * @return the vector with the specified index.
     */
    public SbVec2d getValueAt(final int index) {
        final SbVec2d value = new SbVec2d();
        // The native call fills the two components of the new vector's backing array. No range
        // check on index is made on the Java side.
        getValueAtImpl(this.getNativeResourceHandle(), index, value.array);
        return value;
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
        // A null array counts as zero vectors and is still passed to native code as null.
        final int valuesLength = (values != null ? values.length : 0);
        onSetValues(start, valuesLength);
        setValuesImpl(getNativeResourceHandle(), start, valuesLength, values);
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
    public void setValues(final int start, final double[] values) {
        // The count is length / 2, so 6 doubles give 3 vectors. It is computed before the
        // odd-length check: 7 doubles also give 3 here, but that case throws below before any
        // native call.
        final int valuesLength = (values != null ? values.length / 2 : 0);
        onSetValues(start, valuesLength);

        // null is exempt because it already means zero vectors.
        if (values != null && (values.length % 2) != 0) {
            throw new IllegalArgumentException("Size must be a multiple of 2");
        }

        setValuesImpl1(getNativeResourceHandle(), start, valuesLength, values);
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
    public void set1Value(final int index, final double[] value) {
        // Unlike the SbVec2d overload, a null array is not allowed here; it fails with
        // NullPointerException at value.length.
        onSet1Value(index);

        // The array must hold exactly two doubles. A longer array is rejected, not truncated.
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
    public void setValue(final double x, final double y) {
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
    public void setValue(final double[] value) {
        onSetValue();

        // A null array fails here with NullPointerException; only the SbVec2d overload maps null
        // to a null array.
        if (value.length != 2) {
            throw new IllegalArgumentException("Expected size is 2");
        }

        setValueImpl2(getNativeResourceHandle(), value);
    }

    /**
     * Set a buffer of direct values to be set.
     *
     * @param buffer
     *            containing all values to be updated. Note: this data buffer has to be a direct buffer, with the same
     *            platform endianess.
     *
     * @see #setValues(int, double[])
     * @see #setValues(int, SbVec2d[])
     *
     */
    public void setValuesBuffer(final ByteBuffer buffer) {
        // The vector count comes from onSetValuesBuffer before the buffer itself is validated.
        final int nbrValues = onSetValuesBuffer(buffer);
        // The native side gets the buffer object, not a copy. A heap buffer has no address that
        // JNI can read in place.
        if (!buffer.isDirect()) {
            throw new IllegalArgumentException("Not a direct buffer.");
        } else if (!buffer.order().equals(ByteOrder.nativeOrder())) {
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        }

        setValuesBufferImpl(getNativeResourceHandle(), nbrValues, buffer);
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
     * Replace vector at position with given value.
     *
     * @param index
     *            index of value to replace. This index value must be greater or equal to zero. If the index is larger
     *            than the used range, then this will increase the used range to the given index and might produce
     *            entries with an undefined value in between.
     * @param value
     *            vector values
     */
    public void set1Value(final int index, final SbVec2d value) {
        onSet1Value(index);
        // A null vector is passed as a null array; set1Value(int, double[]) rejects null instead.
        set1ValueImpl(getNativeResourceHandle(), index, value == null ? null : value.array);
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
    public void set1Value(final int index, final double x, final double y) {
        onSet1Value(index);
        set1ValueImpl1(getNativeResourceHandle(), index, x, y);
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
        // A null vector is passed as a null array; setValue(double[]) rejects null instead.
        setValueImpl(getNativeResourceHandle(), value == null ? null : value.array);
    }

    @Override
    public boolean equals(final Object other) {
        // The same instance short-circuits without a native call.
        if (other == this)
            return true;
        // null and other field types fail instanceof and give false. Equality of contents is
        // decided natively, so two distinct wrappers can compare equal.
        if (other instanceof SoMFVec2d) {
            return equalsImpl(getNativeResourceHandle(), ((SoMFVec2d) other).getNativeResourceHandle());
        }

        return false;
    }
}
