package com.calnedor.inventor.fields;

import com.calnedor.internal.EnumFieldContainerHelper;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

/**
 * <i>Multi-value</i> (<i>MF</i>) field type,
 * which represents a set of integer enumeration values. The possible values and
 * associated meanings depend on which node the field belongs to.
 */
public class SoMFEnum<EnumType extends Enum<EnumType> & IntegerValuedEnum> extends SoMField {

    /**
     * Native bridge: values cross as plain ints, and the Impl1 variants take the value by name
     * instead.
     */
    private static native int findImpl(long hObject, int ord, boolean addIfNotFound);

    private static native boolean equalsImpl(long hObject1, long hObject2);

    private static native int getValueAtImpl(long hObject, int index);

    private static native void setValueImpl(long hObject, int ord);

    private static native Object getDirectValuesImpl(long hObject, int index);

    private static native void set1ValueImpl(long hObject, int index, int ord);

    private static native int[] getValuesImpl(long hObject, int start);

    private static native void setValuesImpl(long hObject, int start, int num, int[] value);

    private static native void finishEditingImpl(long hObject);

    private static native void addFieldToContainerNative(long hThis, long hContainerThis, String fieldName, int access);

    private static native void setEnumTypeNative(long hThis, long hContainerThis, String typeName);

    private static native void setValuesBufferImpl(long hObject, int num, Object buffer);

    private static native long ctorImpl();

    private static native void setValueImpl1(long hObject, String value);

    private static native void set1ValueImpl1(long hObject, int index, String value);

    private static native Object startEditingImpl(long hObject);

    private static native void disableDeleteValuesImpl(long hObject);

    /**
     * Used when the Java enum class is known. The two-argument form below leaves m_enumTypeClass
     * unset.
     */
    protected SoMFEnum(Inventor.ConstructorCommand cmd, long hThis, Class<EnumType> typeClass) {
        super(cmd, hThis);
        initializeFields();
        m_enumTypeClass = typeClass;
    }

    protected SoMFEnum(Inventor.ConstructorCommand cmd, long hThis) {
        super(cmd, hThis);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Searches for the first occurrence of a value in this field
     *
     * @param ord The integer enum value to search for
     * @return The index at which value occurs in this field, or -1
     */
    public int find(int ord) {
        // Pure lookup: a missing value is never appended.
        return find(ord, false);
    }

    /**
     * Returns a read-only buffer of all integer enum values in the field.
     */
    public java.nio.IntBuffer getDirectValues(int start) {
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
        return b.asReadOnlyBuffer().order(java.nio.ByteOrder.nativeOrder()).asIntBuffer();
    }

    /**
     * Returns the current integer enum value at index.
     * Legal indexes are 0 to getNum()-1, inclusive.
     */
    public int getValueAt(int index) {
        // Unlike getValues, there is no Java-side range check; the index goes straight to native
        // code.
        return getValueAtImpl(getNativeResourceHandle(), index);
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
     * Starts editing field values. A direct buffer containing all values in this field is returned.
     * The buffer should be filled with the new values and
     * {@link #finishEditing() } should be called.<p>
     * Note that the buffer should be filled starting from position zero.
     */
    public java.nio.IntBuffer startEditing() {
        java.nio.ByteBuffer b = null;
        b = (java.nio.ByteBuffer) startEditingImpl(getNativeResourceHandle());
        // The int view takes b's byte order when it is created, so native order is set first. Each
        // call must be paired with finishEditing.
        if (b.order() != java.nio.ByteOrder.nativeOrder())
            b = b.order(java.nio.ByteOrder.nativeOrder());
        return b.asIntBuffer();
    }

    /**
     * Creates a new <code>SoMFEnum</code> of given name
     * and adds it to the field container.
     *
     * @param owner      The owner.
     * @param fieldName  Name of the field
     * @param fieldFlags One or more values (or-ed together) of the FieldFlags enumeration
     * @param typeClass  The corresponding Java Enum class.
     */
    public SoMFEnum(SoFieldContainer owner, String fieldName, SoField.FieldTypes fieldFlags, Class<EnumType> typeClass) {
        // The type class is recorded before the field is registered with the owner.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        m_enumTypeClass = typeClass;

        addFieldToContainerNative(getNativeResourceHandle(), (owner == null) ? ZeroHandle : owner.getNativeResourceHandle(), fieldName, fieldFlags.getValue());
        // getSimpleName drops the package and any enclosing class, so a nested enum Outer.Mode
        // gives "Mode".
        String typeName = typeClass.getSimpleName();
        // The enum values of typeClass are added to the owner only if it does not already have
        // them, so later fields of the same type do not add them again.
        if (owner != null && !EnumFieldContainerHelper.hasEnumValues(owner, typeClass))
            EnumFieldContainerHelper.addEnumValues(owner, typeClass);
        // Node owners also get the enum type name registered on the native field
        if (owner != null && SoNode.class.isAssignableFrom(owner.getClass())) {
            setEnumTypeNative(getNativeResourceHandle(), (owner == null) ? ZeroHandle : owner.getNativeResourceHandle(), typeName);
        }
    }

    /**
     * Returns the enum values of the field from index <code>start</code> to the end.
     * Returns <code>null</code> if the field does not contain any values.
     *
     * @throws IndexOutOfBoundsException if start is not in the range 0 to getNum()-1
     */
    public int[] getValues(int start) {
        // An empty field returns null before the range check, so start 0 on an empty field does
        // not throw.
        if (getNum() == 0)
            return null;
        if (start < 0 || start >= getNum())
            throw new IndexOutOfBoundsException(
                    "Index " + start + " is out of range 0 <= start < " + getNum());
        else return getValuesImpl(getNativeResourceHandle(), start);
    }

    /**
     * Sets enum value given as a string as the only content of the field.
     */
    public void setValue(String value) {
        onSetValue();
        // The name is passed to native code as is and resolved there.
        setValueImpl1(getNativeResourceHandle(), value);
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
     * Sets enum value given as a string at a given index.
     */
    public void set1Value(int index, String value) {
        onSet1Value(index);
        set1ValueImpl1(getNativeResourceHandle(), index, value);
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
        // Generics are erased, so this accepts any SoMFEnum whatever its enum type, and the native
        // comparison decides.
        if (!(object instanceof SoMFEnum))
            return false;
        return equalsImpl(getNativeResourceHandle(), ((SoMFEnum) object).getNativeResourceHandle());
    }

    /**
     * Sets enum int value as the only content of the field.
     * All previous contents are removed.
     */
    public void setValue(int value) {
        onSetValue();
        // The raw integer is passed through with no check against EnumType on the Java side.
        setValueImpl(getNativeResourceHandle(), value);
    }

    /**
     * Sets value at a given index.
     */
    public void set1Value(int index, int value) {
        onSet1Value(index);
        set1ValueImpl(getNativeResourceHandle(), index, value);
    }

    /**
     * Sets a range of values from an int array.
     * The range of values to be set is array.length.
     *
     * @param firstValueIndex The index in this<code>SoMField</code>
     *                        at which to start replacing values
     * @param array           An array containing the new values
     */
    public void setValues(int firstValueIndex, int[] array) {
        // A null array counts as zero values and is passed to native code as null.
        int length = (array != null) ? array.length : 0;
        onSetValues(firstValueIndex, length);
        setValuesImpl(getNativeResourceHandle(), firstValueIndex, length, array);
    }

    /**
     * Searches for enum Inventor values.
     * If addIfNotFound is true, the given value is added if it was not
     * found in the field.
     *
     * @param value            The value to search for in the field
     * @param addIfNotFound    Indicates whether the value should be added if it was not already found in the field
     * @return The index at which the value was found (if it was) or -1
     */
    public int find(int value, boolean addIfNotFound) {
        return findImpl(getNativeResourceHandle(), value, addIfNotFound);
    }

    /**
     * Disables the deletion of values by this field instance.
     */
    public void disableDeleteValues() {
        disableDeleteValuesImpl(getNativeResourceHandle());
    }

    /**
     * Stays null when the field is built through the two-argument protected constructor.
     */
    protected Class<EnumType> m_enumTypeClass;


}
