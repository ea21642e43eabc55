/*
 * Wraps a native two-dimensional array field that holds a typed block of raw bytes with a 2D
 * extent. Each four-argument setValue requires a direct ByteBuffer in native byte order, keeps a
 * Java reference to it, and passes the extent, type code, bytes and copy policy to native code.
 * The three-argument overloads always use the COPY policy. get2DSize and get2DValue read back
 * through the native handle, and get2DValue wraps the returned bytes as a read-only,
 * native-ordered view inside an Array2D.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.internal.JniInitializer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class  SoSFArray2D extends SoSFArray {

    static native String getClassTypeId();
    
    private static native void setValueImpl(long nativeResourceHandle,  short[] size, int data_type, Object buffer, int copy_policy);
    private static native void get2DSizeImpl(long nativeResourceHandle, int[] size );
    private static native void addFieldToContainerNative(long resourceHandle, long containerResourceHandle, String fieldName, int fieldType);
    private static native Object get2DValueImpl(long nativeResourceHandle, int[] size, int[] data_type);
    private static native long ctorImpl();
    private static native void setValueImpl1(long nativeResourceHandle,  int[] size, int data_type, Object buffer, int copy_policy);

    /**
     * Holder for the result of get2DValue: the extent, the element type decoded from native code,
     * and a read-only view of the bytes.
     */
    public static class Array2D {
        public SbVec2i32 size;
        public DataTypes dataType;
        public ByteBuffer buffer;

        static {
            // Loading this class first makes sure the JNI layer is initialised, so an Array2D can
            // be used before any field class is touched.
            JniInitializer.checkInit();
        }
    }

    /**
     * Holds the last buffer accepted by either four-argument setValue, so that buffer stays
     * reachable from Java for as long as this field object is.
     */
    private java.nio.ByteBuffer m_data_setValue;


    /**
     * Wraps an existing native field handle; initializeFields runs only after the superclass has
     * stored that handle.
     */
    protected SoSFArray2D(Inventor.ConstructorCommand constructorCommand, long nativeResourceHandle) {
        super(constructorCommand, nativeResourceHandle);
        this.initializeFields();
    }

    public void setValue(SbVec2s size, DataTypes dataType, ByteBuffer buffer) {
        // Uses the COPY policy; the buffer must still pass the direct and native-order checks of
        // the four-argument overload.
        this.setValue(size, dataType, buffer, com.calnedor.inventor.fields.SoSFArray.CopyPolicies.valueOf(com.calnedor.inventor.fields.SoSFArray.CopyPolicies.COPY.getValue()));
    }

    public void setValue(SbVec2i32 size, DataTypes dataType, ByteBuffer buffer) {
        // Same as the short overload, but with an int extent, which reaches the native entry
        // setValueImpl1.
        this.setValue(size, dataType, buffer, com.calnedor.inventor.fields.SoSFArray.CopyPolicies.valueOf(com.calnedor.inventor.fields.SoSFArray.CopyPolicies.COPY.getValue()));
    }

    public SoSFArray2D(SoFieldContainer c, String fieldName, FieldTypes fieldType) {
        // Creates the native field first, then registers it under fieldName in the container; a
        // null container is sent as ZeroHandle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), c == null ? ZeroHandle : c.getNativeResourceHandle(), fieldName, fieldType.getValue());
    }

    public void setValue( SbVec2s size, DataTypes dataType, ByteBuffer buffer, CopyPolicies copyPolicy ) {
        // Both checks run before the buffer is stored or passed on, so a rejected buffer leaves
        // m_data_setValue and the native value untouched.
        if ( !buffer.isDirect() ) {
            throw new IllegalArgumentException( "Not a direct buffer." );
        }
        
        // For example, a buffer from ByteBuffer.allocateDirect starts big-endian, so on a
        // little-endian machine it fails here unless order(ByteOrder.nativeOrder()) was called on
        // it first.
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

        // The short extent goes to setValueImpl, and a null size is passed as a null array.
        setValueImpl(getNativeResourceHandle(), size != null ? size.array : null, dataType.getValue(), buffer, copyPolicy.getValue());
    }

    /**
     * Fills a new SbVec2i32 through its backing array, so each call returns a separate object.
     */
    public SbVec2i32 get2DSize() {
        SbVec2i32 size = new SbVec2i32();
        get2DSizeImpl(getNativeResourceHandle(), size.array);
        return size;
    }

    public Array2D get2DValue() {
        Array2D array = new Array2D();
        SbVec2i32 size = new SbVec2i32();
        int[] dataType = new int[1];
        // The size array and the one-element dataType array are out-parameters that native code
        // fills while it returns the buffer.
        Object obj = get2DValueImpl(getNativeResourceHandle(), size != null ? size.array : null, dataType);
        ByteBuffer buffer = (ByteBuffer)obj;
        // Sets native order on the returned buffer itself before the view is taken.
        if ( buffer.order() != ByteOrder.nativeOrder() ) {
            buffer.order(ByteOrder.nativeOrder());
        }
        // A read-only view starts big-endian instead of taking the source buffer's order, so
        // native order is applied again; callers can read the bytes but cannot write them through
        // this view.
        array.buffer = buffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder());

        array.size = size;

        // Maps the integer type code that native code wrote back to a DataTypes constant.
        array.dataType = IntegerValuedEnumHelper.<DataTypes>fromIntValue(DataTypes.class, dataType[0]);

        return array;
    }

    public void setValue( SbVec2i32 size, DataTypes dataType, ByteBuffer buffer, CopyPolicies copyPolicy )
    {
        if  ( !buffer.isDirect() ) {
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
        // Runs the same checks as the short overload, then sends the int extent to the separate
        // native entry setValueImpl1.
        setValueImpl1(getNativeResourceHandle(), size != null ? size.array : null, dataType.getValue(), buffer, copyPolicy.getValue());
    }
}
