package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

/**
 * Field for <i>doubles</i> of multiple values.
 * <i>Multi value</i> (<i>MF</i>) fields contain zero or more values.
 * Multiple-value field names start with an <i>SoMF</i> prefix,
 * such as <i>SoMFInt32&nbsp;</i> for a field containing 32-bit integers.
 */
public class SoMFDouble extends SoMField {

    /**
     * Native bridge: every call takes this field's native handle first.
     */
    private static native double[] getValuesImpl(long hObject, int start);

    private static native void finishEditingImpl(long hObject);

    private static native double getValueAtImpl(long hObject, int index);

    private static native Object getDirectValuesImpl(long hObject, int start);

    private static native void setValuesImpl(long hObject, int start, int num, double[] value);

    private static native void set1ValueImpl(long hObject, int index, double value);

    private static native void addFieldToContainerNative(long hThis, long hContainerThis, String fieldName, int access);

    private static native void disableDeleteValuesImpl(long hObject);

    private static native void setValuesBufferImpl(long hObject, int start, Object buffer);

    private static native long ctorImpl();

    private static native boolean equalsImpl(long hObject1, long hObject2);

    private static native void setValueImpl(long hObject, double value);

    private static native Object startEditingImpl(long hObject);

    private static native int findImpl(long hObject, double value, boolean addIfNotFound);

    /**
     * Wraps an existing native handle. The public constructor passes one just made by ctorImpl.
     */
    protected SoMFDouble(Inventor.ConstructorCommand cmd, long hThis) {
        super(cmd, hThis);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Searches for the first occurrence of a value in this field
     *
     * @param value The value to search for
     * @return The index at which value occurs in this field, or -1
     */
    public int find(double value) {
        // Pure lookup: a missing value is never appended.
        return find(value, false);
    }

    /**
     * Creates a new <code>SoMFDouble</code> of given name
     * and adds it to the field container.
     *
     * @param owner      The owner.
     * @param fieldName  Name of the field
     * @param fieldFlags One or more values (or-ed together) of the FieldFlags enumeration
     */
    public SoMFDouble(SoFieldContainer owner, String fieldName, SoField.FieldTypes fieldFlags) {
        // The field is created natively first, then added to the owner. A null owner becomes
        // handle 0.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), (owner == null) ? ZeroHandle : owner.getNativeResourceHandle(), fieldName, fieldFlags.getValue());
    }

    /**
     * Starts editing field values. A direct buffer containing all values in this field is returned.
     * The buffer should be filled with the new values and
     * {@link #finishEditing() } should be called.<p>
     * Note that the buffer should be filled starting from position zero.
     */
    public java.nio.DoubleBuffer startEditing() {
        java.nio.ByteBuffer b = null;

        // The double view takes b's byte order when it is created, so native order is set
        // beforehand. Each call must be paired with finishEditing.
        b = (java.nio.ByteBuffer) startEditingImpl(getNativeResourceHandle());
        if (b.order() != java.nio.ByteOrder.nativeOrder())
            b = b.order(java.nio.ByteOrder.nativeOrder());
        return b.asDoubleBuffer();
    }

    /**
     * Finishes editing this field.
     * It is required to call this method after values have been edited
     * in the buffer returned by {@link #startEditing() }.
     */
    public void finishEditing() {
        finishEditingImpl(getNativeResourceHandle());
    }

    /**
     * Returns the current double value at index.
     * Legal indexes are 0 to getNum()-1, inclusive.
     */
    public double getValueAt(int index) {
        // Unlike getValues, there is no Java-side range check; the index goes straight to native
        // code.
        return getValueAtImpl(getNativeResourceHandle(), index);
    }

    /**
     * Returns a read-only buffer of all double values in the field.
     */
    public java.nio.DoubleBuffer getDirectValues(int start) {
        // An empty field returns null before the range check, so start 0 on an empty field does
        // not throw.
        if (getNum() == 0)
            return null;
        if (start < 0 || start >= getNum())
            throw new IndexOutOfBoundsException(
                    "Index " + start + " is out of range 0 <= start < " + getNum());

        java.nio.ByteBuffer b = null;
        // Byte order is set to the platform's before the view is built, and the returned view is
        // read-only.
        b = (java.nio.ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(), start);
        if (b.order() != java.nio.ByteOrder.nativeOrder())
            b = b.order(java.nio.ByteOrder.nativeOrder());
        return b.asDoubleBuffer().asReadOnlyBuffer();
    }

    /**
     * Disables the deletion of values by this field instance.
     */
    public void disableDeleteValues() {
        disableDeleteValuesImpl(getNativeResourceHandle());
    }

    /**
     * Sets the field values from a direct buffer in native byte order.
     */
    public void setValuesBuffer(java.nio.ByteBuffer buffer) {
        // onSetValuesBuffer yields the count that native code receives. Only a direct buffer in
        // platform byte order is accepted.
        int num = onSetValuesBuffer(buffer);
        if (!buffer.isDirect())
            throw new IllegalArgumentException("Not a direct buffer.");
        if (!buffer.order().equals(java.nio.ByteOrder.nativeOrder()))
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        setValuesBufferImpl(getNativeResourceHandle(), num, buffer);
    }

    /**
     * Sets double value as the only content of the field.
     * All previous contents are removed.
     */
    public void setValue(double value) {
        onSetValue();
        setValueImpl(getNativeResourceHandle(), value);
    }

    /**
     * Sets value at a given index.
     */
    public void set1Value(int index, double value) {
        onSet1Value(index);
        set1ValueImpl(getNativeResourceHandle(), index, value);
    }

    /**
     * Sets a range of values from a double array at a given index.
     * The range of values to be set is array.length.
     *
     * @param firstValueIndex The index in this<code>SoMField</code>
     *                        at which to start replacing values
     * @param array           An array containing the new values
     */
    public void setValues(int firstValueIndex, double[] array) {
        // A null array counts as zero values and is passed to native code as null.
        int length = (array != null) ? array.length : 0;
        onSetValues(firstValueIndex, length);
        setValuesImpl(getNativeResourceHandle(), firstValueIndex, length, array);
    }

    /**
     * Searches for double Inventor values.
     * If addIfNotFound is true, the given value is added if it was not
     * found in the field.
     *
     * @param value            The value to search for in the field
     * @param addIfNotFound    Indicates whether the value should be added if it was not already found in the field
     * @return The index at which the value was found (if it was) or -1
     */
    public int find(double value, boolean addIfNotFound) {
        return findImpl(getNativeResourceHandle(), value, addIfNotFound);
    }

    /**
     * Returns the doubles of the field from index <code>start</code> to the end.
     * Returns <code>null</code> if the field does not contain any values.
     *
     * @throws IndexOutOfBoundsException if start is not in the range 0 to getNum()-1
     */
    public double[] getValues(int start) {
        // Same empty and range rules as getDirectValues. With 4 values and start 1, three doubles
        // come back.
        if (getNum() == 0)
            return null;
        if (start < 0 || start >= getNum())
            throw new IndexOutOfBoundsException(
                    "Index " + start + " is out of range 0 <= start < " + getNum());
        else {
            return getValuesImpl(getNativeResourceHandle(), start);
        }
    }

    /**
     * Returns true if given objects is the current instance or
     * is a copy of this object.
     *
     * @param object Another object
     */
    @Override
    public boolean equals(Object object) {
        if (object == this)
            return true;
        // Other SoMFDouble instances are compared natively by handle. Null fails the instanceof
        // test.
        if (!(object instanceof SoMFDouble))
            return false;
        return equalsImpl(getNativeResourceHandle(), ((SoMFDouble) object).getNativeResourceHandle());
    }
}
