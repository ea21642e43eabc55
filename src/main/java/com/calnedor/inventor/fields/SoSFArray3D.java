/*
 * Wraps a native three-dimensional array field. setValue checks that the buffer is direct and in
 * native byte order and keeps a Java reference to it. It then passes the extent, the SbDataType
 * handle with its offset, the bytes and the copy policy to native code. equals and getNumSigBits
 * both go to the native field through its handle.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbDataType;
import com.calnedor.inventor.SbVec3i32;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class  SoSFArray3D extends SoSFArray {

    static native String getClassTypeId();

    private static native boolean equalsImpl(long a_resourceHandle, long b_resourceHandle);
    private static native void addFieldToContainerNative(long resourceHandle, long containerResourceHandle, String fieldName, int fieldType);
    private static native int getNumSigBitsImpl(long nativeResourceHandle );
    private static native void setValueImpl(long nativeResourceHandle,  int[] size, long dataType, int dataTypeOffset, Object buffer, int copy_policy);
    private static native long ctorImpl();

    /**
     * Last buffer accepted by setValue, kept so that it stays reachable from Java for as long as
     * this field object is.
     */
    private java.nio.ByteBuffer m_data_setValue;


    protected SoSFArray3D(Inventor.ConstructorCommand constructorCommand, long nativeResourceHandle) {
        super(constructorCommand, nativeResourceHandle);
        this.initializeFields();
    }

    /**
     * Read from the native field on every call; nothing is cached in Java.
     */
    public int getNumSigBits() {
        return getNumSigBitsImpl(getNativeResourceHandle());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof SoSFArray3D) {
            SoSFArray3D rhs = (SoSFArray3D)o;
            return equalsImpl(getNativeResourceHandle(), rhs.getNativeResourceHandle());
        }
        return false;
    }

    public SoSFArray3D(SoFieldContainer c, String fieldName, FieldTypes fieldType) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // Registers the new native field under fieldName; a null container is sent as ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), c == null ? ZeroHandle : c.getNativeResourceHandle(), fieldName, fieldType.getValue());
    }

    public void setValue( SbVec3i32 size, SbDataType dataType,int offset, ByteBuffer buffer, CopyPolicies copyPolicy ) {
        // Both checks run before anything is stored, so a rejected buffer is neither kept nor
        // passed to native code.
        if ( !buffer.isDirect() ) {
            throw new IllegalArgumentException( "Not a direct buffer." );
        }
        
        if ( buffer.order().equals( ByteOrder.nativeOrder() ) == false ) {
            throw new IllegalArgumentException( "Buffer endian different from native endian." );
        }
        
        this.m_data_setValue = buffer;
        
        if ( copyPolicy == CopyPolicies.NO_COPY )
        {
            // We will need to guarantee that the buffer 'buffer'
            // isn't garbage collected.
            this.m_data_setValue = buffer;
        }

        // A null dataType becomes ZeroHandle, and offset travels alongside it as dataTypeOffset; a
        // null size is passed as a null array.
        setValueImpl(getNativeResourceHandle(), size != null ? size.array : null, dataType != null ? dataType.getNativeResourceHandle() : Inventor.ZeroHandle, offset, buffer, copyPolicy.getValue());
    }
}
