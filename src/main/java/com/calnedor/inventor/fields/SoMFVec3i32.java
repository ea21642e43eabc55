/*
 * Wraps a native multi-value field of three-component short vectors, where each stored value is
 * one vector. Public methods do light argument checks and then pass the handle from
 * getNativeResourceHandle() to private static native methods. Setters first call an inherited hook
 * (onSet1Value, onSetValue, onSetValues or onSetValuesBuffer) and then make the native write. The
 * SbVec3f overloads pass float components to native code unchanged. Reads either fill new SbVec3s
 * objects or expose native memory as ShortBuffer views in native byte order: a read-only view from
 * getDirectValues and a writable view from startEditing.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec3i32;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Unlike SoMFVec3s, this field has overloads for double vectors and for separate int components.
 */
public class SoMFVec3i32 extends SoMField {

	static native String getClassTypeId();

	/**
	 * The public constructor reaches this with a new handle from ctorImpl, and initializeFields
	 * runs only after the superclass constructor has received cmd and refHandle.
	 */
	protected SoMFVec3i32(Inventor.ConstructorCommand cmd, long refHandle) {
		super(cmd, refHandle);
		this.initializeFields();
	}

	private static native long ctorImpl();

	private static native void addFieldToContainerNative(long refHandle, long containerHandle, String name, int fieldType);

	private static native void set1ValueImpl (long refHandle, int idx, int[] xyz);

	private static native void set1ValueImpl1(long refHandle, int idx, int x, int y, int z);

	private static native void set1ValueImpl2(long refHandle, int idx, int[] xyz);

	private static native void set1ValueImpl3(long refHandle, int idx, float[] xyz);

	private static native void set1ValueImpl4(long refHandle, int idx, double[] xyz);

	private static native void setValueImpl (long refHandle, int[] xyz);

	private static native void setValueImpl1(long refHandle, int x, int y, int z);

	private static native void setValueImpl2(long refHandle, int[] xyz);

	private static native void setValueImpl3(long refHandle, float[] xyz);

	private static native void setValueImpl4(long refHandle, double[] xyz);

	private static native void setValuesImpl(long refHandle, int start, int num, Object[] xyz);

	private static native void setValuesImpl1(long refHandle, int start, int num, int[] xyz);

	private static native void setValuesImpl2(long refHandle, int start, int num, Object[] xyz);

	private static native void setValuesImpl3(long refHandle, int start, int num, Object[] xyz);

	private static native void setValuesBufferImpl(long refHandle, int num, Object buffer);

	private static native void disableDeleteValuesImpl(long refHandle);

	private static native int findImpl(long refHandle, int []xyz, boolean add);

	private static native void getValueAtImpl(long refHandle, int idx, int[] xyz);

	private static native boolean equalsImpl(long refHandle, long otherRefHandle);

	private static native long getValuesImpl(long refHandle, int start);

	private static native Object getDirectValuesImpl(long refHandle, int start);

	private static native Object startEditingImpl(long refHandle);

	private static native void finishEditingImpl(long refHandle);

	public SoMFVec3i32(SoFieldContainer fieldContainer, String name,SoField.FieldTypes fieldType){
		// ctorImpl creates the native field before it is attached to the container by name. A null
		// container is sent as ZeroHandle instead of being dereferenced, and the field type goes
		// as its integer value.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
		addFieldToContainerNative(getNativeResourceHandle(),
				fieldContainer == null?ZeroHandle:fieldContainer.getNativeResourceHandle(),
				name,
				fieldType.getValue());
	}

	//////////////
	// value setters (set1)

	public void set1Value(int index, SbVec3i32 value){
		// The inherited hook runs before the native write, and a null vector reaches native code
		// as a null array.
		onSet1Value(index);
		int[] valueArr = (value == null) ? null : value.array;
		set1ValueImpl(getNativeResourceHandle(), index, valueArr);
	}

	public void set1Value(int index, int x, int y, int z){
		onSet1Value(index);
		set1ValueImpl1(getNativeResourceHandle(), index, x, y, z);
	}

	public void set1Value(int index, int[] value){
		onSet1Value(index);
		// This check follows onSet1Value. A null array throws NullPointerException here, and a
		// length-4 array is rejected instead of having its extra element dropped.
		if(value.length != 3) throw new IllegalArgumentException("Expected size is 3");
		set1ValueImpl2(getNativeResourceHandle(), index, value);
	}

	public void set1Value(int index, SbVec3f value){
		onSet1Value(index);
		// The float components are sent unconverted; no rounding to int happens in Java.
		float[] valueArr = (value == null) ? null : value.array;
		set1ValueImpl3(getNativeResourceHandle(), index, valueArr);
	}

	public void set1Value(int index, SbVec3d value){
		onSet1Value(index);
		// Same path as the SbVec3f overload, with double components.
		double[] valueArr = (value == null) ? null : value.array;
		set1ValueImpl4(getNativeResourceHandle(), index, valueArr);
	}

	//////////////
	// value setters (setValue)

	public void setValue(SbVec3i32 value){
		onSetValue();
		int[] valueArr = (value == null) ? null : value.array;
		setValueImpl(getNativeResourceHandle(), valueArr);
	}

	public void setValue(int x, int y, int z){
		onSetValue();
		setValueImpl1(getNativeResourceHandle(), x, y, z);
	}

	public void setValue(SbVec3f value)
	{
		onSetValue();
		float[] valueArr = (value == null) ? null : value.array;
		setValueImpl3(getNativeResourceHandle(), valueArr);
	}

	public void setValue(SbVec3d value)
	{
		onSetValue();
		double[] valueArr = (value == null) ? null : value.array;
		setValueImpl4(getNativeResourceHandle(), valueArr);
	}

	public void setValue (int[] xyz) {
		onSetValue();
		if(xyz.length != 3) throw new IllegalArgumentException("Expected size is 3");
		setValueImpl2(getNativeResourceHandle(), xyz);
	}

	//////////////
	// value setters (setValues)

	public void setValues(int start, SbVec3i32[] values){

		// A null array counts as zero vectors, so onSetValues sees 0 while the null itself still
		// reaches setValuesImpl.
		int num = (values != null) ? values.length : 0;
		onSetValues(start, num);

		setValuesImpl(getNativeResourceHandle(),
				start,
				num,
				values);
	}

	@Deprecated(since = "9.3.1")
	public void setValues(int start, int num, int[] values){

		// Both checks run after the hook. The array must hold whole triples and at least num of
		// them. For example, num 4 with 9 ints fails because 12 > 9, while num 2 with 9 ints
		// writes only the first 6.
		onSetValues(start, num);

		if(values.length % 3 != 0) {
			throw new IllegalArgumentException("Size must be a multiple of 3");
		}

		if(3 * num > values.length){
			throw new IllegalArgumentException("num is greater than num of elements provided by array");
		}

		setValuesImpl1(getNativeResourceHandle(), start, num, values);
	}

	public void setValues(int start, int[] values){
		// The vector count is the int count divided by 3, so 9 ints give 3 vectors from start
		// onward. A length of 10 also gives 3 here, but the multiple-of-3 check below then throws.
		int vnum = (values != null) ? values.length / 3 : 0;
		onSetValues(start, vnum);

		if(values != null && values.length % 3 != 0) {
			throw new IllegalArgumentException("Size must be a multiple of 3");
		}

		setValuesImpl1(getNativeResourceHandle(), start, vnum, values);
	}

	@Deprecated(since = "9.3.1")
	public void setValues(int start, int num, SbVec3f[] values){
		onSetValues(start, num);
		setValuesImpl2(getNativeResourceHandle(),start, num, values);
	}

	public void setValues(int start, SbVec3f[] values){
		int num = (values != null) ? values.length : 0;
		onSetValues(start, num);
		setValuesImpl2(getNativeResourceHandle(),start, num, values);
	}

	@Deprecated(since = "9.3.1")
	public void setValues(int start, int num, SbVec3d[] values){
		onSetValues(start, num);
		setValuesImpl3(getNativeResourceHandle(),start, num, values);
	}

	public void setValues(int start, SbVec3d[] values){
		int num = (values != null) ? values.length : 0;
		onSetValues(start, num);
		setValuesImpl3(getNativeResourceHandle(),start, num, values);
	}

	public void setValuesBuffer(ByteBuffer buffer){
		// The count comes from the inherited onSetValuesBuffer, which sees the buffer before the
		// checks below.
		int num = onSetValuesBuffer(buffer);
		// Here we make sure the buffer really looks the way we expect it to look. If not,
		// we trigger an immediate exception, so that user gets clues about which API actually
		// does get the "bad" buffer.
		if( !buffer.isDirect() ) {
			throw new IllegalArgumentException("Not a direct buffer." );
		}
		if( !buffer.order().equals(ByteOrder.nativeOrder()) ) {
			throw new IllegalArgumentException("Buffer endian different from native endian." );
		}

		setValuesBufferImpl(getNativeResourceHandle(), num, buffer);
	}

	////////////
	// disables deletion of data

	public void disableDeleteValues(){
		disableDeleteValuesImpl(getNativeResourceHandle());
	}

	/////////////////////////////
	//  find value

	public int find(SbVec3i32 value){
		// Looks up the vector with addIfNotFound set to false.
		return find(value, false);
	}

	public int find(SbVec3i32 value, boolean addIfNotFound){
		int[] valueArr = (value == null) ? null : value.array;
		// The flag is forwarded to native code, and the returned index is the native result
		// unchanged.
		return findImpl(getNativeResourceHandle(), valueArr, addIfNotFound);
	}

	//////////////
	// value getters
	public SbVec3i32 getValueAt(int index){
		SbVec3i32 ret =  new SbVec3i32();
		// Native code writes the three ints into the new vector's backing array. Unlike getValues,
		// index is not range-checked in Java.
		getValueAtImpl(getNativeResourceHandle(), index, ret.array);
		return ret;
	}

	public SbVec3i32[] getValues(int index){
		// An empty field gives null, not an empty array. Otherwise the start must lie in [0,
		// getNum()).
		if(getNum() == 0) return null;
		if(index < 0 || index >= getNum())
			throw new IndexOutOfBoundsException("Index " + index + " is out of range 0 <= start < " + getNum());
		long ptr = getValuesImpl(getNativeResourceHandle(), index);
		// The array runs from index to the end; for example, 5 values with index 2 give 3 vectors.
		return SbVec3i32.toArray(ptr,getNum() - index);
	}

	public IntBuffer getDirectValues(int index){
		if(getNum() == 0) return null;
		if(index < 0 || index >= getNum())
			throw new IndexOutOfBoundsException("Index " + index + " is out of range 0 <= start < " + getNum());

		Object result = getDirectValuesImpl(getNativeResourceHandle(),index);

		// The cast assumes native code returns a ByteBuffer; anything else raises
		// ClassCastException.
		ByteBuffer bb = (ByteBuffer) result;

		if (bb.order() != ByteOrder.nativeOrder()){
			bb = bb.order(ByteOrder.nativeOrder());
		}

		// asReadOnlyBuffer resets a ByteBuffer to big-endian, so native order is set again before
		// asIntBuffer fixes the view's order. Writes through the result throw.
		return bb.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asIntBuffer();
	}

	/////////////////////////////
	//  start editing

	public IntBuffer startEditing(){
		// Unlike getDirectValues, no read-only view is made, so writes through the returned
		// IntBuffer reach the memory behind the native ByteBuffer.
		Object result = startEditingImpl(getNativeResourceHandle());
		ByteBuffer bb = (ByteBuffer) result;
		if (bb.order() != ByteOrder.nativeOrder()){
			bb = bb.order(ByteOrder.nativeOrder());
		}

		// bb.order(...) changes bb itself, so this view reads ints in native byte order.
		return bb.asIntBuffer();
	}

	/////////////////////////////
	//  end editing

	public void finishEditing(){
		finishEditingImpl(getNativeResourceHandle());
	}

	///////////////////////////////////
	// Overriding of Object's equals()

	@Override
	public boolean equals(Object object){

		// The same instance is equal without a native call. Null and non-SoMFVec3i32 objects are
		// unequal, and otherwise native code compares the two fields by handle.
		if(object == this) return true;

		if(object instanceof SoMFVec3i32){
			return equalsImpl(getNativeResourceHandle(), ((SoMFVec3i32)object).getNativeResourceHandle());
		}
		else {
			return false;
		}
	}
}
