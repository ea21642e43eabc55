/*
 * Enum-typed bit-mask field bound to a native field. The public constructor creates the native
 * field, registers it with its starting value, and makes sure the container holds the enum's
 * values. For node containers it also passes the enum's simple name to native code.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.EnumFieldContainerHelper;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

public class    SoSFBitMask<EnumType extends java.lang.Enum<EnumType> & IntegerValuedEnum> extends SoSFEnum<EnumType> {

    static native String getClassTypeId();
    
    private static native void addFieldToContainerNative(long resourceHandle, long containerHandle, String fieldName, int fieldType, int value);
    private static native void setEnumTypeNative( long resourceHandle, long containerHandle, String enumName );
    private static native long ctorImpl();

    /**
     * Passes the enum class up to SoSFEnum together with the handle.
     */
    protected SoSFBitMask(Inventor.ConstructorCommand constructorCommand, long nativeResourceHandle, Class<EnumType> enumTypeClass) {
        super(constructorCommand, nativeResourceHandle, enumTypeClass);
        this.initializeFields();
    }

    /**
     * Wraps a handle without an enum class; the public constructor chains here and then sets
     * m_enumTypeClass itself.
     */
    protected SoSFBitMask(Inventor.ConstructorCommand constructorCommand, long nativeResourceHandle) {
        super(constructorCommand, nativeResourceHandle);
        this.initializeFields();
    }

    public SoSFBitMask(SoFieldContainer c, String fieldName, FieldTypes fieldType, Class<EnumType> enumTypeClass, EnumType value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());

        // Must be set here because the chained constructor does not receive enumTypeClass.
        m_enumTypeClass = enumTypeClass;
        
        addFieldToContainerNative(getNativeResourceHandle(), c == null ? ZeroHandle : c.getNativeResourceHandle(), fieldName, fieldType.getValue(), value.getValue());

        // Only the simple name is used; for example, a nested enum Outer.Mode gives "Mode".
        String canonicalName = enumTypeClass.getSimpleName();
        // Skips adding when the container already holds this enum's values, so several fields that
        // share an enum do not add them twice.
        if(c != null && !EnumFieldContainerHelper.hasEnumValues(c, enumTypeClass)) {
            EnumFieldContainerHelper.addEnumValues(c, enumTypeClass);
        }

        // Only node containers get the enum name set natively; other containers, and a null
        // container, skip this step.
        if(c != null && SoNode.class.isAssignableFrom(c.getClass())) {
            setEnumTypeNative(getNativeResourceHandle(), c == null ? ZeroHandle : c.getNativeResourceHandle(), canonicalName);
        }
    }
}
