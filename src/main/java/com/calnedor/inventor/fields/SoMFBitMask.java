/*
 * Provides a multi-valued bitmask field whose values come from an integer-valued Java enum. The
 * public constructor creates the native field and adds it to the container under the given name.
 * It registers the enum's values on that container once and, for node containers only, names the
 * enum type on the field. setValuesBuffer accepts only direct, native-order buffers before passing
 * them to native code.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.EnumFieldContainerHelper;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SoMFBitMask<EnumType extends Enum<EnumType> & IntegerValuedEnum> extends SoMFEnum<EnumType>
{
    private static native void setEnumTypeNative(long ValueFieldHandle, long fieldContainerHandle, String enumType);
	private static native void addFieldToContainerNative(long ValueFieldHandle, long fieldContainerHandle, String fieldName, int fieldtype);
	static native String getClassTypeId();
	private static native long ctorImpl();
	private static native void setValuesBufferImpl(long field, int numBits, Object buffer);
		
	@Override
	public void setValuesBuffer(ByteBuffer buffer)
	{
		// onSetValuesBuffer runs before either check, so its effects happen even if the buffer is
		// then rejected, and the count it returns is passed to native code as numBits.
		int numBits = onSetValuesBuffer(buffer);
		if (!buffer.isDirect()) throw new IllegalArgumentException("Not a direct buffer.");
		if (!buffer.order().equals(ByteOrder.nativeOrder())) throw new IllegalArgumentException("Buffer endian different from native endian.");
		setValuesBufferImpl(getNativeResourceHandle(), numBits, buffer);
	}
	
	protected SoMFBitMask(ConstructorCommand cmd, long handle)
	{
		super(cmd, handle);
		
		initializeFields();
	}

	protected SoMFBitMask(ConstructorCommand cmd, long handle, Class<EnumType> enumTypeClass)
	{
		super(cmd, handle, enumTypeClass);
		
		initializeFields();
	}
	
	public SoMFBitMask(SoFieldContainer node, String fieldName, FieldTypes fieldtype, Class<EnumType> enumTypeClass)
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
		m_enumTypeClass = enumTypeClass;
		// A null container is sent as ZeroHandle, and in that case the enum registration below is
		// skipped.
		addFieldToContainerNative(getNativeResourceHandle(), node == null ? ZeroHandle : node.getNativeResourceHandle(), fieldName, fieldtype.getValue());
        // The simple name drops any outer class, for example SoSpaceballButtonEvent.Buttons
        // becomes "Buttons".
        String enumType = enumTypeClass.getSimpleName();
        // Set our enum values to the field container.
        if ( node != null && !EnumFieldContainerHelper.hasEnumValues(node, enumTypeClass) )
		{
			// Values are added only if the container lacks them, so several fields sharing one
			// enum register it once.
			EnumFieldContainerHelper.addEnumValues(node, enumTypeClass);
		}
        // Set the enum to the field for SoNode.
		if (node != null && SoNode.class.isAssignableFrom(node.getClass()))
		{
	        setEnumTypeNative(getNativeResourceHandle(), node == null ? ZeroHandle : node.getNativeResourceHandle(), enumType);
		}
	}
	

}
