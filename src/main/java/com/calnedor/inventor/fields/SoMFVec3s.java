package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec3s;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class SoMFVec3s extends SoMField {

	static native String getClassTypeId();

	/**
	 * The public constructor reaches this with a fresh handle from ctorImpl, and initializeFields
	 * runs only after the superclass constructor has received cmd and refHandle.
	 */
	protected SoMFVec3s(Inventor.ConstructorCommand cmd, long refHandle) {
		super(cmd, refHandle);
		this.initializeFields();
	}

	private static native long ctorImpl();

	private static native void addFieldToContainerNative(long refHandle, long containerHandle, String name, int fieldType);

	private static native void set1ValueImpl (long refHandle, int idx, short[] xyz);

	private static native void set1ValueImpl2(long refHandle, int idx, short[] xyz);

	private static native void set1ValueImpl1(long refHandle, int idx, short x, short y, short z);

	private static native void set1ValueImpl3(long refHandle, int idx, float[] xyz);

	private static native void setValueImpl (long refHandle, short[] xyz);

	private static native void setValueImpl1(long refHandle, short x, short y, short z);

	private static native void setValueImpl2(long refHandle, short[] xyz);

	private static native void setValueImpl3(long refHandle, float[] xyz);

	private static native void setValuesImpl(long refHandle, int start, int num, Object[] xyz);

	private static native void setValuesImpl1(long refHandle, int start, int num, short[] xyz);

	private static native void setValuesImpl2(long refHandle, int start, int num, Object[] xyz);

	private static native void setValuesBufferImpl(long refHandle, int num, Object buffer);

	private static native void disableDeleteValuesImpl(long refHandle);

	private static native int findImpl(long refHandle, short []xyz, boolean add);

	private static native void getValueAtImpl(long refHandle, int idx, short[] xyz);

	private static native boolean equalsImpl(long refHandle, long otherRefHandle);

	private static native long getValuesImpl(long refHandle, int start);

	private static native Object getDirectValuesImpl(long refHandle, int start);

	private static native Object startEditingImpl(long refHandle);

	private static native void finishEditingImpl(long refHandle);

	public SoMFVec3s(SoFieldContainer fieldContainer, String name,SoField.FieldTypes fieldType){
		// The native field is created before it is attached to the container under the given name.
		// A null container is sent as ZeroHandle, and the field type is sent as its integer value.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
		addFieldToContainerNative(getNativeResourceHandle(),
				fieldContainer == null?ZeroHandle:fieldContainer.getNativeResourceHandle(),
				name,
				fieldType.getValue());
	}

	//////////////
	// value setters (set1)

	public void set1Value(int index, SbVec3s value){
		onSet1Value(index);
		// A null vector reaches native code as a null array; Java does not substitute a default.
		short[] valueArr = (value == null) ? null : value.array;
		set1ValueImpl(getNativeResourceHandle(), index, valueArr);
	}

	public void set1Value(int index, short[] value){
		onSet1Value(index);
		// This check runs after onSet1Value. A null array fails here with NullPointerException,
		// and an array of 2 or 4 shorts is rejected.
		if(value.length != 3) throw new IllegalArgumentException("Expected size is 3");
		set1ValueImpl2(getNativeResourceHandle(), index, value);
	}

	public void set1Value(int index, short x, short y, short z){
		onSet1Value(index);
		set1ValueImpl1(getNativeResourceHandle(), index, x, y, z);
	}

	public void set1Value(int index, SbVec3f value){
		onSet1Value(index);
		// The float components are sent as they are; no narrowing to short happens in Java.
		float[] valueArr = (value == null) ? null : value.array;
		set1ValueImpl3(getNativeResourceHandle(), index, valueArr);
	}

	//////////////
	// value setters (setValue)

	public void setValue(SbVec3s value){
		onSetValue();
		// As with set1Value, null is passed through as a null array after the hook has run.
		short[] valueArr = (value == null) ? null : value.array;
		setValueImpl(getNativeResourceHandle(), valueArr);
	}

	public void setValue(short[] xyz) {
		onSetValue();
		if(xyz.length != 3) throw new IllegalArgumentException("Expected size is 3");
		setValueImpl2(getNativeResourceHandle(), xyz);
	}

	public void setValue(short x, short y, short z){
		onSetValue();
		setValueImpl1(getNativeResourceHandle(), x, y, z);
	}

	public void setValue(SbVec3f xyz) {
		onSetValue();
		// The float array is sent unchanged, so converting to shorts is done by native code.
		float[] xyzArr = (xyz == null) ? null : xyz.array;
		setValueImpl3(getNativeResourceHandle(), xyzArr);
	}

	//////////////
	// value setters (setValues)

	public void setValues(int start, SbVec3s[] values){

		// A null array counts as zero vectors, and the null itself is still passed to
		// setValuesImpl.
		int num = (values != null) ? values.length : 0;
		onSetValues(start, num);

		setValuesImpl(getNativeResourceHandle(),
				start,
				num,
				values);
	}

	public void setValues(int start, short[] values){
		// Each vector takes three shorts, so 12 shorts give 4 vectors written from start onward. A
		// length of 13 also gives 4 here, but the check below then throws.
		int vnum = (values != null) ? values.length / 3 : 0;
		onSetValues(start, vnum);

		if(values != null && values.length % 3 != 0) {
			throw new IllegalArgumentException("Size must be a multiple of 3");
		}

		setValuesImpl1(getNativeResourceHandle(), start, vnum, values);
	}

	@Deprecated(since = "9.3.1")
	public void setValues(int start, int num, short[] values){

		// The checks below run after the hook. The array must hold whole triples and at least num
		// of them. For example, num 5 with 12 shorts fails because 15 > 12, while num 2 with 12
		// shorts writes only the first 6.
		onSetValues(start, num);

		if(values.length % 3 != 0) {
			throw new IllegalArgumentException("Size must be a multiple of 3");
		}

		if(3 * num> values.length){
			throw new IllegalArgumentException("num is greater than num of elements provided by array");
		}

		setValuesImpl1(getNativeResourceHandle(), start, num, values);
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

	public void setValuesBuffer(ByteBuffer buffer){
		// onSetValuesBuffer supplies the vector count and receives the buffer before the
		// direct-buffer and byte-order checks below.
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

	public int find(SbVec3s value){
		// Passes false for addIfNotFound.
		return find(value, false);
	}

	public int find(SbVec3s value, boolean addIfNotFound){
		short[] valueArr = (value == null) ? null : value.array;
		// The add flag is forwarded, and the returned index is the native result unchanged.
		return findImpl(getNativeResourceHandle(), valueArr, addIfNotFound);
	}

	//////////////
	// value getters

	public SbVec3s getValueAt(int index){
		SbVec3s ret =  new SbVec3s();
		// Native code fills the new vector's backing array in place. Unlike getValues, there is no
		// Java-side range check on index.
		getValueAtImpl(getNativeResourceHandle(), index, ret.array);
		return ret;
	}

	public SbVec3s[] getValues(int index){
		// An empty field yields null, not an empty array. Otherwise the start must lie in [0,
		// getNum()).
		if(getNum() == 0) return null;
		if(index < 0 || index >= getNum())
			throw new IndexOutOfBoundsException("Index " + index + " is out of range 0 <= start < " + getNum());
		long ptr = getValuesImpl(getNativeResourceHandle(), index);
		// The array spans from index to the end; for example, 6 values with index 4 give 2
		// vectors.
		return SbVec3s.toArray(ptr,getNum() - index);
	}

	public ShortBuffer getDirectValues(int index){
		if(getNum() == 0) return null;
		if(index < 0 || index >= getNum())
			throw new IndexOutOfBoundsException("Index " + index + " is out of range 0 <= start < " + getNum());

		Object result = getDirectValuesImpl(getNativeResourceHandle(),index);

		ByteBuffer bb = (ByteBuffer) result;

		if (bb.order() != ByteOrder.nativeOrder()){
			bb = bb.order(ByteOrder.nativeOrder());
		}

		// asReadOnlyBuffer gives a ByteBuffer big-endian order, so native order is set again
		// before asShortBuffer, which fixes the order when the view is made. Writes through the
		// result throw.
		return bb.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asShortBuffer();
	}

	/////////////////////////////
	//  start editing

	public ShortBuffer startEditing(){
		Object result = startEditingImpl(getNativeResourceHandle());
		// The cast assumes native code returns a ByteBuffer; any other object raises
		// ClassCastException.
		ByteBuffer bb = (ByteBuffer) result;
		if (bb.order() != ByteOrder.nativeOrder()){
			bb = bb.order(ByteOrder.nativeOrder());
		}

		// No read-only copy is made, so writes through this ShortBuffer reach the memory behind
		// the native ByteBuffer.
		return bb.asShortBuffer();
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

		// The same instance is equal without a native call. Null and other types are unequal, and
		// two SoMFVec3s fields are compared by native code using their handles.
		if(object == this) return true;

		if(object instanceof SoMFVec3s){
			return equalsImpl(getNativeResourceHandle(), ((SoMFVec3s)object).getNativeResourceHandle());
		}
		else {
			return false;
		}
	}
}
