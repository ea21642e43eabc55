/*
 * Wraps a native single-value enumeration field that stores an int and converts it to and from a
 * Java enum implementing IntegerValuedEnum. The public constructor creates the native instance,
 * registers it with the initial enum's integer value, makes sure the owning container knows the
 * enum's values, and for SoNode owners also tells native code the enum's simple class name. Values
 * can be set as an enum constant, a raw int or a string, and read as an int or as a constant of a
 * given enum class.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.EnumFieldContainerHelper;
import com.calnedor.internal.SingleMemberClassAnnotation;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

public class SoSFEnum<EnumType extends  Enum<EnumType> & IntegerValuedEnum> extends  SoSField {
    /**
     * Class of the Java enum used for this field; the handle-only protected constructor leaves it
     * null.
     */
    protected java.lang.Class<EnumType> m_enumTypeClass;
    protected SoSFEnum(Inventor.ConstructorCommand command, long handle, Class<EnumType> enumClass) {
        super(command, handle);
        initializeFields();
        m_enumTypeClass = enumClass;
    }

    /**
     * Converts the native int into the constant of enumClass that has that integer value, through
     * IntegerValuedEnumHelper.
     */
    public EnumType getValue(@SingleMemberClassAnnotation("@sharpen.remove") Class<EnumType> enumClass) {
        return IntegerValuedEnumHelper.fromIntValue(enumClass, getValue());
    }

    public void setValue(EnumType value) {
        // Stores the constant's integer value, so setting a constant whose getValue returns 2
        // writes 2 natively; a null constant throws NullPointerException.
        setValue(value.getValue());
    }

    protected SoSFEnum(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    public SoSFEnum(SoFieldContainer ownerContainer, String name, SoField.FieldTypes type, Class<EnumType> enumClass, EnumType initialValue) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());

        // Set before registration so the field carries its enum class as soon as it is in the
        // container.
        m_enumTypeClass = enumClass;

        addFieldToContainerNative(getNativeResourceHandle(),
                ownerContainer == null ? ZeroHandle : ownerContainer.getNativeResourceHandle(),
                name, type.getValue(), initialValue.getValue());


        String enumClassName = enumClass.getSimpleName();

        // Enum values are added to the container only when hasEnumValues reports they are missing,
        // so later fields of the same enum do not add them again.
        if ( ! EnumFieldContainerHelper.hasEnumValues(ownerContainer, enumClass) ) {
            EnumFieldContainerHelper.addEnumValues(ownerContainer, enumClass);
        }

        // The owner must be non-null here because getClass is called on it; the enum type name is
        // set only when the owner is an SoNode or a subclass.
        if ( SoNode.class.isAssignableFrom(ownerContainer.getClass()))
            setEnumTypeNative(getNativeResourceHandle(),
                    ownerContainer == null ? ZeroHandle : ownerContainer.getNativeResourceHandle(),
                    enumClassName);

    }

    private static native long ctorImpl();

    private native static void setEnumTypeNative(long handle, long containerHandle, String enumClassName);

    private static native void addFieldToContainerNative(long handle, long containerHandle, String name, int type, int initialValue);

    public void setValue(int newValue) {
        setValueImpl(getNativeResourceHandle(), newValue);
    }

    /**
     * The string is handed to native code unchanged, and native code resolves it to a value.
     */
    public void setValue(String newValueStr) {
        setValueImpl1(getNativeResourceHandle(), newValueStr);
    }

    private static native void setValueImpl1(long handle, String newValueStr);

    private static native void setValueImpl(long handle, int newValue);

    public int getValue() {
        return getValueImpl(getNativeResourceHandle());
    }

    private static native int getValueImpl(long handle);

    private static native boolean equalsImpl(long a, long b);

    public boolean equals(Object obj) {
        if ( obj == this ) return true;

        if ( obj instanceof SoSFEnum) {
            SoSFEnum otherField = (SoSFEnum)obj;

            // Fields of any SoSFEnum type are compared natively by handle, whatever their enum
            // type.
            return equalsImpl(getNativeResourceHandle(), otherField.getNativeResourceHandle());
        }

        return false;
    }
}
