package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColorRGBA;
import com.calnedor.inventor.SbVec4f;

/**
 * <i>Multi-value</i> (<i>MF</i>) field,
 * which can contain multiple 4x float RGBA color values.
 */
public class SoMFColorRGBA extends SoMField {
    /**
     * Native bridge: every call takes this field's native handle first. The numbered suffixes
     * (Impl1, Impl2, Impl3) separate overloads that pass the color in different forms.
     */
    private static native void setValuesImpl(long hObject, int start, int num, Object[] cArray);

    private static native void setHSVAValueImpl(long hObject, float h, float s, float v, float a);

    private static native long getValuesImpl(long hObject, int start);

    private static native void setHSVAValueImpl1(long hObject, float[] value);

    private static native int findImpl(long hObject, float[] rgba, boolean addIfNotFound);

    private static native void set1ValueImpl1(long hObject, int start, float[] cArray);

    private static native void disableDeleteValuesImpl(long hObject);

    private static native void set1HSVAValueImpl1(long hObject, int start, float[] hsva);

    private static native void set1HSVAValueImpl(long hObject, int start, float h, float s, float v, float a);

    private static native void setValueImpl(long hObject, float[] rgba);

    private static native void set1ValueImpl3(long hObject, int start, float[] rgba);

    private static native void set1ValueImpl(long hObject, int start, float[] rgba);

    private static native void set1ValueImpl2(long hObject, int start, float r, float g, float b, float a);

    private static native Object getDirectValuesImpl(long hObject, int start);

    private static native void addFieldToContainerNative(long hThis, long hContainerThis, String fieldName, int access);

    private static native void setValueImpl1(long hObject, float[] v);

    private static native void setValuesImpl1(long hObject, int start, int num, float[] rgba);

    private static native long ctorImpl();

    private static native void setValueImpl2(long hObject, float r, float g, float b, float a);

    private static native void setValueImpl3(long hObject, float[] rgba);

    private static native void getValueAtImpl(long hObject, int start, float[] rgba);

    private static native void finishEditingImpl(long hObject);

    private static native void setValuesBufferImpl(long hObject, int start, Object buffer);

    private static native Object startEditingImpl(long hObject);

    private static native boolean equalsImpl(long hObject1, long hObject2);

    /**
     * Wraps an existing native handle. The public constructor arrives here with a handle just made
     * by ctorImpl.
     */
    protected SoMFColorRGBA(Inventor.ConstructorCommand cmd, long hThis) {
        super(cmd, hThis);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Searches for the first occurrence of an SbColorRGBA value in this field
     *
     * @param value The SbColorRGBA to search for
     * @return The index at which value occurs in this field, or -1
     */
    public int find(SbColorRGBA value) {
        // Pure lookup: false is passed, so a missing color is never appended.
        return find(value, false);
    }

    /**
     * Sets SbColorRGBA instance as the only content of the field.
     * All previous contents are removed.
     */
    public void setValue(SbColorRGBA rgba) {
        onSetValue();
        // A null color is not rejected here; it reaches native code as a null array.
        setValueImpl(getNativeResourceHandle(), rgba != null ? rgba.array : null);
    }

    /**
     * Sets SbColorRGBA instance at the given index.
     */
    public void set1Value(int index, SbColorRGBA rgba) {
        onSet1Value(index);
        set1ValueImpl(getNativeResourceHandle(), index, rgba != null ? rgba.array : null);
    }

    /**
     * Sets a range of values from SbColorRGBA array at given index.
     * The range of values to be set is array.length.
     *
     * @param firstValueIndex The index in this<code>SoMField</code>
     *                        at which to start replacing values
     * @param array           An array containing the new values
     */
    public void setValues(int firstValueIndex, SbColorRGBA[] array) {
        // A null array counts as zero colors, so native code receives num 0 together with the null
        // array.
        int length = (array != null) ? array.length : 0;
        onSetValues(firstValueIndex, length);
        // The SbColorRGBA objects themselves go to native code, whereas the float overloads pass
        // raw components.
        setValuesImpl(getNativeResourceHandle(), firstValueIndex, length, array);
    }

    /**
     * Searches for SbColorRGBA Inventor values.
     * If addIfNotFound is true, the given value is added if it was not
     * found in the field.
     *
     * @param value            The value to search for in the field
     * @param addIfNotFound    Indicates whether the value should be added if it was not already found in the field
     * @return The index at which the value was found (if it was) or -1
     */
    public int find(SbColorRGBA value, boolean addIfNotFound) {
        // A null value is passed on as a null array, as in setValue.
        return findImpl(getNativeResourceHandle(), value != null ? value.array : null, addIfNotFound);
    }

    /**
     * Creates a new <code>SoMFColorRGBA</code> of given name
     * and adds it to the field container.
     *
     * @param owner      The owner.
     * @param fieldName  Name of the field
     * @param fieldFlags One or more values (or-ed together) of the FieldFlags enumeration
     */
    public SoMFColorRGBA(SoFieldContainer owner, String fieldName, SoField.FieldTypes fieldFlags) {
        // The native field is created before it is added to the owner. A null owner is sent as
        // handle 0.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), (owner == null) ? ZeroHandle : owner.getNativeResourceHandle(), fieldName, fieldFlags.getValue());
    }


    /**
     * Returns the colors of the field from index <code>start</code> to the end.
     * Returns <code>null</code> if the field does not contain any values.
     *
     * @throws IndexOutOfBoundsException if start is not in the range 0 to getNum()-1
     */
    public SbColorRGBA[] getValues(int start) {
        // An empty field returns null before the range check, so getValues(0) on an empty field
        // does not throw.
        if (getNum() == 0)
            return null;
        if (start < 0 || start >= getNum())
            throw new IndexOutOfBoundsException(
                    "Index " + start + " is out of range 0 <= start < " + getNum());
        else {
            // Native code returns an address, and toArray reads getNum() - start colors from it.
            // With 5 values and start 2, colors 2 to 4 come back.
            return SbColorRGBA.toArray(getValuesImpl(getNativeResourceHandle(), start), getNum() - start);
        }
    }

    /**
     * Returns a read-only buffer of all float values in the field.
     */
    public java.nio.FloatBuffer getDirectValues(int start) {
        if (getNum() == 0)
            return null;
        if (start < 0 || start >= getNum())
            throw new IndexOutOfBoundsException(
                    "Index " + start + " is out of range 0 <= start < " + getNum());

        java.nio.ByteBuffer b = null;
        float[] f = null;
        // Native code hands back a ByteBuffer, and its byte order is set to the platform's before
        // the float view is built.
        b = (java.nio.ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(), start);
        if (b.order() != java.nio.ByteOrder.nativeOrder())
            b = b.order(java.nio.ByteOrder.nativeOrder());
        // The returned view is read-only. Edits go through startEditing and finishEditing instead.
        return b.asReadOnlyBuffer().order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /**
     * Returns the current color at index.
     * Legal indices are 0 to getNum()-1, inclusive.
     */
    public SbColorRGBA getValueAt(int index) {
        // Unlike getValues, there is no Java-side range check; the index goes straight to native
        // code. Each call fills and returns a new SbColorRGBA.
        SbColorRGBA color = new SbColorRGBA();
        getValueAtImpl(getNativeResourceHandle(), index, color.array);
        return color;
    }

    /**
     * Starts editing field values. A direct buffer containing all values in this field is returned.
     * The buffer should be filled with the new values and
     * {@link #finishEditing() } should be called.<p>
     * Note that the buffer should be filled starting from position zero.
     */
    public java.nio.FloatBuffer startEditing() {
        java.nio.ByteBuffer b = null;
        float[] f = null;

        // A float view takes b's byte order at the moment it is created, so native order must be
        // set first. Every startEditing must be paired with finishEditing.
        b = (java.nio.ByteBuffer) startEditingImpl(getNativeResourceHandle());
        if (b.order() != java.nio.ByteOrder.nativeOrder())
            b = b.order(java.nio.ByteOrder.nativeOrder());
        return b.asFloatBuffer();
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
     * Sets vector value at a given index.
     */
    public void set1Value(int start, SbVec4f value) {
        onSet1Value(start);
        // A null vector is passed to native code as a null array.
        set1ValueImpl1(getNativeResourceHandle(), start, value != null ? value.array : null);
    }


    /**
     * Sets the value from an HSVA float array of size 4.
     */
    public void setHSVAValue(float[] hsva) {
        onSetValue();
        // Exactly four components (h, s, v, a) are required. A null array throws
        // NullPointerException here.
        if (hsva.length != 4)
            throw new IllegalArgumentException("Expected size is 4");
        setHSVAValueImpl1(getNativeResourceHandle(), hsva);
    }

    /**
     * Sets the field values from a direct buffer in native byte order.
     */
    public void setValuesBuffer(java.nio.ByteBuffer buffer) {
        // onSetValuesBuffer yields the count that native code receives.
        int num = onSetValuesBuffer(buffer);
        // Only a direct buffer in platform byte order is accepted. Heap buffers and buffers in any
        // other order raise IllegalArgumentException.
        if (!buffer.isDirect())
            throw new IllegalArgumentException("Not a direct buffer.");
        if (!buffer.order().equals(java.nio.ByteOrder.nativeOrder()))
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        setValuesBufferImpl(getNativeResourceHandle(), num, buffer);
    }

    /**
     * Sets a HSVA equivalent value. The fields internal RGBA value will reflect the value set.
     */
    public void setHSVAValue(float h, float s, float v, float a) {
        onSetValue();
        // The value is converted natively into the stored RGBA form.
        setHSVAValueImpl(getNativeResourceHandle(), h, s, v, a);
    }

    /**
     * Sets value from float array in RGBA format.
     */
    public void setValue(float[] rgba) {
        onSetValue();
        // Exactly four floats (r, g, b, a) are required. Other lengths raise
        // IllegalArgumentException, and null raises NullPointerException.
        if (rgba.length != 4)
            throw new IllegalArgumentException("Expected size is 4");
        setValueImpl3(getNativeResourceHandle(), rgba);
    }

    /**
     * Sets color value from float RGBA.
     */
    public void setValue(float r, float g, float b, float a) {
        onSetValue();
        setValueImpl2(getNativeResourceHandle(), r, g, b, a);
    }

    /**
     * Sets RGBA value at a given index.
     */
    public void set1Value(int start, float r, float g, float b, float a) {
        onSet1Value(start);
        set1ValueImpl2(getNativeResourceHandle(), start, r, g, b, a);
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
        // Any other SoMFColorRGBA is compared natively through both handles. Null and other types
        // fail the instanceof test.
        if (!(object instanceof SoMFColorRGBA))
            return false;
        return equalsImpl(getNativeResourceHandle(), ((SoMFColorRGBA) object).getNativeResourceHandle());
    }

    /**
     * Sets a HSVA equivalent value. The fields internal RGBA value will reflect the value set.
     */
    public void set1HSVAValue(int start, float[] hsva) {
        onSet1Value(start);
        // The same four-component rule applies as in setHSVAValue(float[]).
        if (hsva.length != 4)
            throw new IllegalArgumentException("Expected size is 4");
        set1HSVAValueImpl1(getNativeResourceHandle(), start, hsva);
    }

    /**
     * Sets a vector value as the only content of the field. All previous contents are removed.
     */
    public void setValue(SbVec4f v) {
        onSetValue();
        setValueImpl1(getNativeResourceHandle(), v != null ? v.array : null);
    }

    /**
     * Sets a HSVA equivalent value. The fields internal RGBA value will reflect the value set.
     */
    public void set1HSVAValue(int start, float h, float s, float v, float a) {
        onSet1Value(start);
        set1HSVAValueImpl(getNativeResourceHandle(), start, h, s, v, a);
    }

    /**
     * Sets RGBA float array value at a given index.
     */
    public void set1Value(int start, float[] rgba) {
        onSet1Value(start);
        if (rgba.length != 4)
            throw new IllegalArgumentException("Expected size is 4");
        set1ValueImpl3(getNativeResourceHandle(), start, rgba);
    }


    /**
     * Disables the deletion of values by this field instance.
     */
    public void disableDeleteValues() {
        disableDeleteValuesImpl(getNativeResourceHandle());
    }

    /**
     * Sets a range of values from a float array of RGBA values at given index.
     * The number of values to be set is rgba.length / 4.
     *
     * @param firstValueIndex The index in this<code>SoMField</code>
     *                        at which to start replacing values
     * @param rgba            An array containing the new RGBA values
     */
    public void setValues(int firstValueIndex, float[] rgba) {
        // The count is in colors, not floats: 12 floats make 3 colors. A length that is not a
        // multiple of 4, such as 10, is refused, and null means zero colors.
        int length = (rgba != null) ? rgba.length / 4 : 0;
        onSetValues(firstValueIndex, length);
        if (rgba != null && rgba.length % 4 != 0)
            throw new IllegalArgumentException("Size must be a multiple of 4");
        setValuesImpl1(getNativeResourceHandle(), firstValueIndex, length, rgba);
    }

    /**
     * Sets a range of values from a float array of RGBA values at given index.
     *
     * @param firstValueIndex The index in this<code>SoMField</code>
     *                        at which to start replacing values
     * @param length          The number of values to set
     * @param array           An array containing the new RGBA values
     * @deprecated
     */
    @Deprecated(since = "9.3.1")
    public void setValues(int firstValueIndex, int length, float[] array) {
        // length counts colors. The array must hold a whole number of colors and at least 4 *
        // length floats. With a 12-float array, length 2 passes both checks and requests 2 colors,
        // while length 4 is refused.
        onSetValues(firstValueIndex, length);
        if (array.length % 4 != 0)
            throw new IllegalArgumentException("Size must be a multiple of 4");
        if (4 * length > array.length)
            throw new IllegalArgumentException("num is greater than num of elements provided by array");
        setValuesImpl1(getNativeResourceHandle(), firstValueIndex, length, array);
    }

}
