/*
 * Single-valued field that holds one three-dimensional array, made of a size vector, an element
 * data type and a direct byte buffer, all stored natively. setValue checks that the buffer is
 * direct and in native byte order, keeps a Java reference to it, and hands size, type handle,
 * buffer and copy policy to native code. The three-argument overload uses COPY. getValue gathers
 * all three parts back into an Array3D with a read-only buffer view, while getData returns the
 * buffer itself and getSize and getDataType each read a single part. The nested enums take their
 * integer codes from native calls made during enum initialization.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbDataType;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.internal.JniInitializer;

public class SoSFArray extends SoSField {

	static native String getClassTypeId();
	private static native void getSizeImpl(long handle, int[] size);
	private static native int getDataTypeImpl(long handle);
	private static native Object getValueImpl(long handle, int[] size, long dataTypeHandle);
	private static native Object getDataImpl(long handle);
	private static native void setValueImpl(long handle, int[] size, long dataTypeHandle, Object buffer, int copyPolicy);
    private static native boolean equalsImpl(long handle, long arg1);
    private static native boolean isEmptyImpl(long handle);
    private static native void    setNeverWriteImpl(long handle, boolean value);
    private static native boolean isNeverWriteImpl(long handle);

    /**
     * Holds the last buffer passed to setValue under either copy policy, so that buffer stays
     * reachable from Java for as long as this field object is.
     */
    private java.nio.ByteBuffer m_data_setValue;
    
	protected SoSFArray(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}
		
    public void setValue(SbVec3i32 size,
        SbDataType dataType, 
        java.nio.ByteBuffer data)
    {
    	// The three-argument form always uses the COPY policy.
    	setValue(size, dataType, data, CopyPolicies.COPY);
    }

	public void setNeverWrite(boolean neverWrite) {
		setNeverWriteImpl(getNativeResourceHandle(), neverWrite);
	}
	
	/**
	 * Set the value with the specified buffer to be hold. 
	 * 
	 * @param size
	 * @param dataType
	 * @param data
	 * @param copyData
	 */
    public void setValue(SbVec3i32 size,
    		SbDataType dataType, 
    		java.nio.ByteBuffer data,
    		CopyPolicies copyData)
    {
    	// Both checks run before anything is stored, so a rejected buffer changes neither
    	// m_data_setValue nor the native value.
    	if (!data.isDirect())
    		throw new IllegalArgumentException("Not a direct buffer.");
    	if (!data.order().equals(java.nio.ByteOrder.nativeOrder()))
    		throw new IllegalArgumentException("Buffer endian different from native endian.");
    	
    	m_data_setValue = data;
    	if (copyData == CopyPolicies.NO_COPY) {
    		
    		m_data_setValue = data;
    	}
    	
        // A null size is passed as a null array and a null data type as Inventor.ZeroHandle; the
        // policy travels as its integer code.
        setValueImpl(getNativeResourceHandle(), size != null ? size.array : null, dataType != null ? dataType.getNativeResourceHandle() : Inventor.ZeroHandle, data, copyData.getValue());
    }
	  
	/**
	 * 
	 * @return True if empty.
	 */
    public boolean isEmpty() {
    	return isEmptyImpl(getNativeResourceHandle());
    }

    public SoSFArray(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType) {
          // Creates a new native field and registers it with the container under fieldName; a null
          // container is sent as ZeroHandle.
          this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
          addFieldToContainerNative(getNativeResourceHandle(), container != null ? container.getNativeResourceHandle().longValue() : ZeroHandle, fieldName, fieldType.getValue());
      }
      private static native long ctorImpl();
      private static native void addFieldToContainerNative(long field, long node, String fieldName, int fieldType);
       
    /**
     * Plain holder returned by getValue; its static block runs JniInitializer.checkInit when the
     * class is initialized.
     */
    public static class Array3D {
			static { JniInitializer.checkInit(); }

    	public Array3D() {
    	}
    	
    	public SbVec3i32 size;
    	public SbDataType dataType;
    	public java.nio.ByteBuffer buffer;
    }
	  
    public Array3D getValue() {
    	Array3D result = new Array3D();
    	
    	// Fresh size and data type objects are handed to getValueImpl to be filled in.
    	SbVec3i32 size = new SbVec3i32();
    	SbDataType dataType = new SbDataType();
    	java.nio.ByteBuffer buffer = (java.nio.ByteBuffer)getValueImpl(
                getNativeResourceHandle(), 
                size != null ? size.array : null,
        		dataType != null ? dataType.getNativeResourceHandle() : Inventor.ZeroHandle);
        
    	// ByteBuffer.order changes the buffer in place, so no reassignment is needed here.
    	if (buffer.order() != java.nio.ByteOrder.nativeOrder())
    		buffer.order(java.nio.ByteOrder.nativeOrder());
    	
    	// a read-only view starts big-endian, so the native order is set again
    	result.buffer = buffer.asReadOnlyBuffer().order(java.nio.ByteOrder.nativeOrder());
    	result.size = size;
    	result.dataType = dataType;
    	
    	return result;
    }

    /**
	 * 
	 * @return Return the data buffer.
	 */
    public java.nio.ByteBuffer getData() {
        // Unlike getValue, no read-only view is made; the native buffer itself is returned after
        // its order is set to native in place.
        java.nio.ByteBuffer buffer = (java.nio.ByteBuffer)getDataImpl(getNativeResourceHandle());
        
    	if (buffer.order() != java.nio.ByteOrder.nativeOrder())
    		buffer.order(java.nio.ByteOrder.nativeOrder());
    	
    	return buffer;
    }

    public DataTypes getDataType() {
        // The native integer code is mapped back to the DataTypes constant with the same value.
        return IntegerValuedEnumHelper.fromIntValue(DataTypes.class, getDataTypeImpl(getNativeResourceHandle()));
    }

    public SbVec3i32 getSize() {
        SbVec3i32 result = new SbVec3i32();
        // Native code writes the three size components into a fresh vector's array.
        getSizeImpl(getNativeResourceHandle(), result.array);        
        return result;
    }
    
    /**
     * Test field equality.
     * 
  	 * @param o
  	 */
  	@Override
    public boolean equals(Object o) {
    	// Identity comes first; otherwise only another SoSFArray can be equal, and the decision is
    	// left to equalsImpl.
    	if(o==this) return true;
    	if(o instanceof SoSFArray) {
    		SoSFArray mf = (SoSFArray )o;
    		return equalsImpl(getNativeResourceHandle(), mf.getNativeResourceHandle());
    	}
    	return false;
    }

	public boolean isNeverWrite() {
    	return isNeverWriteImpl(getNativeResourceHandle());
	}

	/**
	 * These are the different types of data. 
	 */
    public static enum DataTypes implements IntegerValuedEnum {
        /**
         * Each constant's code is read from native code when the enum is initialized, through
         * getters that run JniInitializer.checkInit before the native call.
         */
        UNSIGNED_BYTE (getUNSIGNEDBYTE()), 
        UNSIGNED_SHORT(getUNSIGNEDSHORT()), 
        UNSIGNED_INT32(getUNSIGNEDINT32()), 
        SIGNED_BYTE   (getSIGNEDBYTE()),   
        SIGNED_SHORT  (getSIGNEDSHORT()),   
        SIGNED_INT32  (getSIGNEDINT32()),  
        FLOAT         (getFLOAT());

        private static native int getUNSIGNEDBYTENative();
        private static int getUNSIGNEDBYTE() { JniInitializer.checkInit(); return getUNSIGNEDBYTENative(); }
        private static native int getUNSIGNEDSHORTNative();
        private static int getUNSIGNEDSHORT() { JniInitializer.checkInit(); return getUNSIGNEDSHORTNative(); }
        private static native int getUNSIGNEDINT32Native();
        private static int getUNSIGNEDINT32() { JniInitializer.checkInit(); return getUNSIGNEDINT32Native(); }
        private static native int getSIGNEDBYTENative();
        private static int getSIGNEDBYTE() { JniInitializer.checkInit(); return getSIGNEDBYTENative(); }
        private static native int getSIGNEDSHORTNative();
        private static int getSIGNEDSHORT() { JniInitializer.checkInit(); return getSIGNEDSHORTNative(); }
        private static native int getSIGNEDINT32Native();
        private static int getSIGNEDINT32() { JniInitializer.checkInit(); return getSIGNEDINT32Native(); }
        private static native int getFLOATNative();
        private static int getFLOAT() { JniInitializer.checkInit(); return getFLOATNative(); }

        DataTypes(int value) {
            this.value = value;
        }
        private int value;
        public int getValue() {
            return value;
        }
        /**
         * Reverse lookup by integer code, an overload beside the enum's built-in valueOf(String).
         */
        public static DataTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(DataTypes.class, value);
        }
    }
    
	/**
	 * These are the different policies when setting values. 
	 */
    public static enum CopyPolicies implements IntegerValuedEnum {
        /**
         * Codes are read from native code at enum initialization, as for DataTypes, and setValue
         * sends the chosen policy's getValue() to native code.
         */
        COPY   (getCOPY()), 
        NO_COPY(getNOCOPY());

        private static native int getCOPYNative();
        private static int getCOPY() { JniInitializer.checkInit(); return getCOPYNative(); }
        private static native int getNOCOPYNative();
        private static int getNOCOPY() { JniInitializer.checkInit(); return getNOCOPYNative(); }

        CopyPolicies(int value) {
            this.value = value;
        }
        private int value;
        public int getValue() {
            return value;
        }
        public static CopyPolicies valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(CopyPolicies.class, value);
        }
    }
}
