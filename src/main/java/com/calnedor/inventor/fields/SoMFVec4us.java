/*
 * Java binding for a multiple-valued field of four-short vectors whose storage lives on the native
 * side, reached through the handle from getNativeResourceHandle(). Each setter first calls a
 * SoMField hook (onSetValue, onSet1Value, onSetValues or onSetValuesBuffer) and only then makes
 * the native call. As a result, a capacity change that SoMField refuses throws before the native
 * values are touched. Values come in as SbVec4us, SbVec4f, four loose shorts or flat short arrays
 * that hold four shorts per vector. Reads return SbVec4us objects (getValues, getValueAt) or short
 * buffer views in native byte order (getDirectValues, startEditing).
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.SbVec4us;

public class SoMFVec4us extends SoMField {
	static native String getClassTypeId();
	private static native Object getDirectValuesImpl(long handle, final int start);
	private static native long getValuesImpl(long handle, final int start);
	private static native void    set1ValueImpl(long handle, final int index, short[] value);
	private static native void    setValueImpl (long handle, final short[] value);
	  
	private static native void    set1ValueImpl2(long handle, final int index, short[] value);
	private static native void    setValueImpl2 (long handle, final short[] value);

	private static native void    set1ValueImpl1(long handle, final int index, short x, short y, short z, short w);
	private static native void    setValueImpl1 (long handle, short x, short y, short z, short w);
	
	private static native void    set1ValueImpl3(long handle, final int index, float[] value);
	private static native void    setValueImpl3 (long handle, final float[] value);
  
	private static native boolean equalsImpl(long handle, long arg1);
	private static native Object startEditingImpl(long handle);
	private static native void   finishEditingImpl(long handle);
	private static native void   getValueAtImpl(long handle, int index, short[] value);
	private static native int    findImpl(long handle, short[] value, boolean addressCheck);
	private static native void   setValuesImpl(long handle, int start, int num, final Object[] values);
	private static native void   setValuesImpl1(long handle, int start, int num, final short[] values);
	private static native void   setValuesImpl2(long handle, int start, int num, final Object[] values);
	private static native void   setValuesBufferImpl(long handle, int start, final Object values);
	private static native void   disableDeleteValuesImpl(long handle);
	  
	/**
	 * Wraps an existing native field handle; the public constructor further down passes a freshly
	 * created handle through here.
	 */
	protected SoMFVec4us(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}
		
	/**
	 * Find value method. 
	 */
	public int find(SbVec4us value) {
		return find(value, false);
	}

	/**
	 * Get find value method. 
	 */
	public int find(SbVec4us value, boolean addressCheck) {
		// A null vector is passed to native code as a null array, and the returned index and the
		// effect of addressCheck come entirely from findImpl.
		return findImpl(getNativeResourceHandle(), value != null ? value.array : null, addressCheck);
	}
	
	/**
	 * return an array containing all values from a specified start index.
	 */
	public SbVec4us[] getValues(final int start) {
		// An empty field yields null rather than an empty array, so callers must check for null
		// before the range test can ever apply.
		if(getNum()==0)return null;
		if (start < 0 || start >= getNum())
			throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());
		// The native call returns a long that SbVec4us.toArray turns into getNum()-start vectors;
		// e.g. with 5 values and start 2 the result holds 3 vectors.
		long values = getValuesImpl(getNativeResourceHandle(), start);
		return SbVec4us.toArray(values, getNum()-start);
	}
	
	/**
	 * return values from a specified start index to the end as a read-only buffer.
	 */
	public java.nio.ShortBuffer getDirectValues(final int start) {
		// Same empty-field and range rules as getValues.
		if(getNum()==0)return null;
		if (start < 0 || start >= getNum())
			throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());
		// The byte order is switched to the platform's so the short view decodes values correctly;
		// each vector spans four consecutive shorts of the view.
		java.nio.ByteBuffer byteBuffer = (java.nio.ByteBuffer)getDirectValuesImpl(getNativeResourceHandle(), start);
		if (byteBuffer.order() != java.nio.ByteOrder.nativeOrder())
			byteBuffer = byteBuffer.order(java.nio.ByteOrder.nativeOrder());
		// a read-only view starts big-endian, so the native order is set again
		return byteBuffer.asReadOnlyBuffer().order(java.nio.ByteOrder.nativeOrder()).asShortBuffer();
	}
	
	/**
	 * This method is deprecated since version 9.3.1.
	 * Avoid using it. Use setValues(start, values) instead.
	 */
	@Deprecated(since = "9.3.1")
	public void setValues(int start, int num, short[] values) {
		// The capacity hook runs before the length checks, so a refused growth surfaces before any
		// IllegalArgumentException about the array.
		onSetValues(start, num);
		if (values.length % 4 != 0) throw new IllegalArgumentException("Size must be a multiple of 4");
		// num counts vectors, so the array must supply at least 4*num shorts; e.g. num 3 needs 12
		// or more.
		if (4*num > values.length) throw new IllegalArgumentException("num is greater than num of elements provided by array");
		setValuesImpl1(getNativeResourceHandle(), start, num, values);
	}
	
	/**
	  * Method set a value at specific index.
	  */
	public void set1Value(int index, short x, short y, short z, short w) {
		// Writing at or past getNum() grows the field, which SoMField refuses while a user buffer
		// is installed.
		onSet1Value(index);
		set1ValueImpl1(getNativeResourceHandle(), index, x, y, z, w);
	}
	/**
	  * Set a value method. 
	  */
	public void setValue(short x, short y, short z, short w) {
		// onSetValue drops any user-supplied buffer, since setValue replaces the contents with a
		// single vector.
		onSetValue();
		setValueImpl1(getNativeResourceHandle(), x, y, z, w);
	}
	
	/**
	  * Method set a value at specific index.
	  */
	public void set1Value(int index, short[] value) {
		onSet1Value(index);
		// Exactly four shorts make one vector; any other length is rejected before reaching native
		// code.
		if (value.length != 4) throw new IllegalArgumentException("Expected size is 4");
		set1ValueImpl2(getNativeResourceHandle(), index, value);
	}
	/**
	  * Set a value method. 
	  */
	public void setValue(short[] value) {
		onSetValue();
		if (value.length != 4) throw new IllegalArgumentException("Expected size is 4");
		setValueImpl2(getNativeResourceHandle(), value);
	}
	
	/**
	  * Method set a value at specific index.
	  */
	public void set1Value(int index, SbVec4us value) {
		onSet1Value(index);
		// A null vector travels to native code as a null array, here and in the other object-based
		// setters.
		set1ValueImpl(getNativeResourceHandle(), index, value!=null?value.array:null);
	}
	/**
	  * Method set a value at specific index.
	  */
	public void set1Value(int index, SbVec4f value) {
		onSet1Value(index);
		// SbVec4f values take a separate native entry point that receives the float components.
		set1ValueImpl3(getNativeResourceHandle(), index, value!=null?value.array:null);
	}
  
	/**
	  * Set a value method. 
	  */
	public void setValue(SbVec4us value) {
		onSetValue();
		setValueImpl(getNativeResourceHandle(), value!=null?value.array:null);
	}
	/**
	  * Set a value method. 
	  */
	public void setValue(SbVec4f value) {
		onSetValue();
		setValueImpl3(getNativeResourceHandle(), value!=null?value.array:null);
	}
	  
	/**
	 * This method is deprecated since version 9.3.1.
	 * Avoid using it. Use setValues(start, values) instead.
	 */
	@Deprecated(since = "9.3.1")
	public void setValues(int start, int num, SbVec4f[] values) {
		onSetValues(start, num);
		setValuesImpl2(getNativeResourceHandle(), start, num, values);
	}

	public SoMFVec4us(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType) {
      // Creates a new native field, then registers it in the container under fieldName; a null
      // container is sent as ZeroHandle.
      this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
      addFieldToContainerNative(getNativeResourceHandle(), container != null ? container.getNativeResourceHandle().longValue() : ZeroHandle, fieldName, fieldType.getValue());
  }
  private static native long ctorImpl();
  private static native void addFieldToContainerNative(long field, long node, String fieldName, int fieldType);

  /**
   * Set values fields method from an array start offset.
   * 
   */
  public void setValues(int start, SbVec4us[] values) {
  	// A null array counts as zero values, so the capacity hook sees a change only if start lies
  	// past getNum().
  	int numValues = values != null ? values.length: 0;
  	onSetValues(start, numValues); 
  	setValuesImpl(getNativeResourceHandle(), start, numValues, values);
  }

  public void setValuesBuffer(java.nio.ByteBuffer buffer) {
	  // onSetValuesBuffer validates the buffer, records it as the field's user buffer and returns
	  // how many values it holds; the direct and byte-order checks below repeat checks it has
	  // already made.
	  int num = onSetValuesBuffer(buffer);
	  if (!buffer.isDirect())
		  throw new IllegalArgumentException("Not a direct buffer.");
	  if (!buffer.order().equals(java.nio.ByteOrder.nativeOrder()))
		  throw new IllegalArgumentException("Buffer endian different from native endian.");
	  setValuesBufferImpl(getNativeResourceHandle(), num, buffer);
  }
	   
  /**
   * Set values fields method from an array start offset.
   * 
   */
  public void setValues(int start, short[] values) {
  	// Counts vectors at four shorts each: 12 shorts give 3 values, while 14 would give 3 in the
  	// hook before the multiple-of-4 check rejects the array.
  	int numValues = values != null ? values.length / 4 : 0;
  	onSetValues(start, numValues); 
   	if ((values != null) && (values.length % 4 != 0)) throw new IllegalArgumentException("Size must be a multiple of 4");
  	setValuesImpl1(getNativeResourceHandle(), start, numValues, values);
  }

  /**
   * Set values fields method from an array start offset.
   * 
   */
  public void setValues(int start, SbVec4f[] values) {
  	// Unlike the older overload, the count is taken from the array length.
  	int numValues = values != null ? values.length : 0;
  	onSetValues(start, numValues); 
   	setValuesImpl2(getNativeResourceHandle(), start, numValues, values);
  }

  /**
	 * Get a value at the indexed position of the field.
	 * 
	 * @param index
	 */
  public SbVec4us getValueAt(int index) {
  	// A fresh vector is filled in place by native code; no index check is made on the Java side.
  	SbVec4us res = new SbVec4us();
  	getValueAtImpl(getNativeResourceHandle(), index, res.array);
  	return res;
  }
  
  public java.nio.ShortBuffer startEditing() {
  	// Unlike getDirectValues, the view is not made read-only, so writes through it land in the
  	// buffer the native side returned; the order is set to native first.
  	java.nio.ByteBuffer byteBuffer = (java.nio.ByteBuffer)startEditingImpl(getNativeResourceHandle());
  	if (byteBuffer.order() != java.nio.ByteOrder.nativeOrder())
  		byteBuffer = byteBuffer.order(java.nio.ByteOrder.nativeOrder());
  	return byteBuffer.asShortBuffer();
  }

  public void finishEditing() {
  	finishEditingImpl(getNativeResourceHandle());
  }
  
  /**
   * Test field equality.
   * 
	 * @param o
	 */
	@Override
  public boolean equals(Object o) {
  	// Identity comes first; otherwise only another SoMFVec4us can be equal, and the decision is
  	// left to equalsImpl.
  	if(o==this) return true;
  	if(o instanceof SoMFVec4us) {
  		SoMFVec4us mf = (SoMFVec4us )o;
  		return equalsImpl(getNativeResourceHandle(), mf.getNativeResourceHandle());
  	}
  	return false;
  }
  
	public void disableDeleteValues() {
		disableDeleteValuesImpl(getNativeResourceHandle());
	}
}
