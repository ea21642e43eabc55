package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3d;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;

/**
 * Multiple field containing zero, one, or more 3D vectors represented as double values
 */
public class SoMFVec3d extends SoMField {

	/**
	 * Wraps a native element that already exists at elemAddr; the public constructor passes it a
	 * freshly created one. initializeFields runs only after the superclass has stored the handle.
	 */
	protected SoMFVec3d(ConstructorCommand create, long elemAddr) {
		super(create, elemAddr);
		initializeFields();
	}

	/**
	 * Get multiple value field class type identifier.
	 * 
	 * @return The class type ID
	 */
	static native String getClassTypeId();

	/**
	 * Set field value.
	 * 
	 * @param x The x coordinate
	 * @param y The y coordinate
	 * @param z The z coordinate
	 */
	public void setValue(double x, double y, double z) {
		onSetValue();
		setValueImpl1(getNativeResourceHandle(), x, y, z);
	}

	/**
	 * Set field value.
	 * 
	 * @param value The value
	 */
	public void setValue(SbVec3d value) {
		onSetValue();
		setValueImpl(getNativeResourceHandle(), value != null ? value.array : null);
	}

	/**
	 * Adjusts the field size and reads values from a buffer.
	 * @param start Start index. If there are too few elements, the vector is expanded
	 * @param vectors Vector buffer
	 */
	public void setValues(int start, double[] vectors) {
		// Counts whole vectors, so 9 doubles give num 3 and a null array gives 0. A length of 10
		// also gives 3, but it is rejected below once onSetValues has run.
		int num = vectors != null ? vectors.length/3 : 0;
		onSetValues(start, num);
		if (vectors != null && vectors.length % 3 != 0)
			throw new IllegalArgumentException("Size must be a multiple of 3");
		setValuesImpl1(getNativeResourceHandle(), start, num, vectors);
	}

	/**
	 * Adjusts the field size and reads values from a buffer.
	 * @param start Start index. If there are too few elements, the vector is expanded
	 * @param vectors Vector buffer
	 * @deprecated Use {@link #setValues(int start, double[] vectors)} instead.
	 */
 	@Deprecated(since = "9.3.1")
	public void setValues(int start, int num, double[] vectors) {
		onSetValues(start, num);
		if (vectors.length % 3 != 0)
			throw new IllegalArgumentException("Size must be a multiple of 3");
		// The array must hold at least num vectors: num 4 needs 12 doubles. Any doubles beyond
		// 3*num are passed on but not counted.
		if ((3*num) > vectors.length)
			throw new IllegalArgumentException("num is greater than num of elements provided by array");
		setValuesImpl1(getNativeResourceHandle(), start, num, vectors);
	}

	/**
	 * Adjusts the field size and sets values from an array.
	 * @param start Start index. If there are too few elements, expand the vector
	 * @param vectors Vector array
	 */
	public void setValues(int start, SbVec3d[] vectors) {
		int num = vectors != null ? vectors.length : 0;
		onSetValues(start, num);
		setValuesImpl(getNativeResourceHandle(), start, num, vectors);
	}

	/**
	 * Gets values.
	 * 
	 * @param start Start index
	 * @return The vector array, or null if the field is empty.
	 * @throws IndexOutOfBoundsException if start is outside the range [0,len(field)[
	 */
	public SbVec3d[] getValues(int start) {
		// An empty field returns null before the range check, so getValues(0) on an empty field
		// gives null instead of throwing.
		if (getNum() == 0)
			return null;
		if (start < 0 || start >= getNum())
			throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());
		long addr = Inventor.ZeroHandle;
		long bufferAddr = getValuesImpl(getNativeResourceHandle(), start);
		// Copies from index start up to the end of the field: with 5 values and start 2, this
		// returns 3 vectors.
		return SbVec3d.toArray(bufferAddr, getNum() - start);
	}

	/**
	 * Reads one value into a new SbVec3d, so the caller owns the result. There is no Java-side
	 * index check here, unlike getValues.
	 */
	public SbVec3d getValueAt(int idx) {
		SbVec3d val = new SbVec3d();
		getValueAtImpl(getNativeResourceHandle(), idx, val.array);
		return val;
	}

	/**
	 * Get a direct buffer of the SoMFVec3d values starting at 'idx' element
	 * to the size of the MFField. The values are read-only.
	 *
	 * To make it fast, the call doesn't check for MT-safety.
	 * Call "startEditing" and "finishEditing" when you need MT-Safety.
	 *
	 * @param idx start index to get the values
	 * @return A direct buffer of double.
	 */
	public DoubleBuffer getDirectValues(int idx) {
		if (getNum() == 0) {
			return null;
		}
		if (idx < 0 || idx >= getNum()) {
			throw new IndexOutOfBoundsException("Index " + idx + " is out of range 0 <= start < " + getNum());
		}
		long len = 0;
		// The buffer wraps the field's native memory from element idx onward; it is not a copy.
		ByteBuffer buff = (ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(), idx);
		// The native side may hand back a buffer in another byte order. It is set to native order
		// so doubles decode as the native code wrote them.
		if (buff.order() != ByteOrder.nativeOrder()) buff = buff.order(ByteOrder.nativeOrder());
		// Read-only so callers cannot write into the field's memory without the
		// startEditing/finishEditing pair.
		return buff.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asDoubleBuffer();
	}

	/**
	 * Value equality
	 * 
	 * @return true if both fields are equal
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// Content comparison is done natively between the two handles. Any other type, including
		// SoMFVec3f, is never equal.
		if (obj instanceof SoMFVec3d vec) {
			return equalsImpl(getNativeResourceHandle(), vec.getNativeResourceHandle());
		}
		return false;
	}

	/**
	 * Find the index of a value.
	 * 
	 * @param value The value to find
	 * @return The index if found, otherwise -1
	 */
	public int find(SbVec3d value) {
		// Passes false so a plain lookup never grows the field.
		return find(value, false);
	}

	/**
	 *
	 * @param index The index
	 * @param x The x coordinate
	 * @param y The y coordinate
	 * @param z The z coordinate
	 */
	public void set1Value(int index, double x, double y, double z) {
		onSet1Value(index);	
		set1ValueImpl1(getNativeResourceHandle(), index, x, y, z);	
	}

	/**
	 *
	 * @param index The index
	 * @param value The SbVec3d value
	 */
	public void set1Value(int index, SbVec3d value) {
		onSet1Value(index);
		set1ValueImpl(getNativeResourceHandle(), index, value != null ? value.array : null);
	}

	/**
	 * Set the value at a specific index.
	 *
	 * The provided value must be a double[3] array
	 * @param index The index
	 * @param value The double value
	 */
	public void set1Value(int index, double[] value) {
		onSet1Value(index);
		// Exactly three components are required; longer arrays are rejected as well as shorter
		// ones.
		if (value.length != 3) {
			throw new IllegalArgumentException("Expected size is 3");
		}
		set1ValueImpl2(getNativeResourceHandle(), index, value);
	}

	/**
	 * Set field value.
	 * The provided value must be a double[3] array.
	 *
	 * @param value The double value
	 */
	public void setValue(double[] value) {
		onSetValue();
		if (value.length != 3) {
			throw new IllegalArgumentException("Expected size is 3");
		}
		setValueImpl2(getNativeResourceHandle(), value);
	}

	/**
	 * Fast use of non configurable buffers.
	 * Do not use it when the containers of the SoMFVec3d runs on several threads.
	 * Used with {@link #finishEditing()}.
	 * @return a DoubleBuffer linked to the internal c memory buffer
	 */
	public DoubleBuffer startEditing() {
		// Writes through the returned view go straight to the field's memory with no notification;
		// finishEditing must follow.
		ByteBuffer buff = (ByteBuffer) startEditingImpl(getNativeResourceHandle());
		// The double view takes the byte order the buffer has when it is created, so the order
		// must be fixed first.
		if (buff.order() != ByteOrder.nativeOrder()) buff = buff.order(ByteOrder.nativeOrder());
		return buff.asDoubleBuffer();
	}

	/**
	 * Fast use of non configurable buffers.
	 * Do not use it when the containers of the SoMFVec3d runs on several threads.
	 * <p>
	 * {@link #finishEditing()} notifies the container that values have changed.
	 * </p>
	 * Used with {@link #startEditing()}
	 */
	public void finishEditing() {
		finishEditingImpl(getNativeResourceHandle());
	};

	/**
	 * Find the index of a vector value.
	 * 
	 * @param value The value to find
	 * @param addNotFound If the value is not found, set it at the end of the vector
	 * @return The index if found, otherwise -1
	 */
	public int find(SbVec3d value, boolean addNotFound) {
		return findImpl(getNativeResourceHandle(), value != null ? value.array : null, addNotFound);
	}

	/**
	 * Give the value of a double buffer at the provided ByteBuffer.
	 * 
	 * The MFField is resized to a size of the ByteBuffer input parameter.
	 * @param values a buffer with 3 doubles per 3D vector.
	 */
	public void setValuesBuffer(ByteBuffer values) {
		// The element count comes from the buffer's size. Native code reads the memory directly,
		// hence the direct and native-order requirements below.
		int num = onSetValuesBuffer(values) ;
		if (!values.isDirect()) {
			throw new IllegalArgumentException("Not a direct buffer.");
		}
		if (!values.order().equals(ByteOrder.nativeOrder())) {
			throw new IllegalArgumentException("Buffer endian different from native endian.");
		}
		setValuesBufferImpl(getNativeResourceHandle(), num, values);
	}

	/**
	 * {@inheritDoc}
	 * <br>
	 * This is useful when the Java GC must be ignored.
	 * Used in a Callback doing a display of the same scene.
	 */
	public void disableDeleteValues() {
		disableDeleteValuesImpl(getNativeResourceHandle());
	}

	/**
	 * Create a multiple field with zero values
	 */
	public SoMFVec3d(SoFieldContainer parent, String name, SoField.FieldTypes flags) {
		// Creates the native instance first, then registers it with the container under name and
		// flags.
		this(ConstructorCommand.CreateInstance, ctorImpl());
		// A null parent becomes address 0 for the native registration.
		long parentAddr = parent == null ? Inventor.ZeroHandle : parent.getNativeResourceHandle(); 
		addFieldToContainerNative(getNativeResourceHandle(), parentAddr, name, flags.getValue());
	}

	private static native long ctorImpl();

	private static native void setValuesBufferImpl(long elemAddr, int num, Object values);

	private static native Object startEditingImpl(long elemAddr);

	private static native Object getDirectValuesImpl(long elemAddr, int idx);

	private static native void finishEditingImpl(long elemAddr);

	private static native void disableDeleteValuesImpl(long elemAddr);

	private static native void setValueImpl(long elemAddr, double[] value);

	private static native void setValueImpl1(long elemAddr, double x, double y, double z);

	private static native void setValuesImpl(long elemAddr, int start, int num, Object[] values);

	private static native void setValuesImpl1(long elemAddr, int start, int num, double[] values);

	private static native long getValuesImpl(long elemAddr, int start);

	private static native void getValueAtImpl(long elemAddr, int start, double[] values);

	private static native void set1ValueImpl(long elemAddr, int index, double[] value);

	private static native void set1ValueImpl1(long elemAddr, int index, double x, double y, double z);

	private static native void set1ValueImpl2(long elemAddr, int index, double[] values);

	private static native void setValueImpl2(long elemAddr, double[] value);

	private static native int findImpl(long elemAddr, double[] value, boolean addNotFound);

	private static native boolean equalsImpl(long elemAddr, long fieldAddr);
	
	private static native void addFieldToContainerNative(long elemAddr, long parentAddr, String name, int flags);
}
