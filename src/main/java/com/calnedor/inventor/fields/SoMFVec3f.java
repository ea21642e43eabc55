package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Multiple field containing zero, one, or more 3D vectors represented as float values
 */
public class SoMFVec3f extends SoMField {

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
	public void setValue(float x, float y, float z) {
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
		// Hands the double components of an SbVec3d to a float field; the narrowing to float
		// happens on the native side.
		setValueImpl3(getNativeResourceHandle(), value != null ? value.array : null);
	}

	public void setValue(float[] value) {
		onSetValue();
		// Exactly three components are required; longer arrays are rejected as well as shorter
		// ones.
		if (value.length != 3) {
			throw new IllegalArgumentException("Expected size is 3");
		}
		setValueImpl2(getNativeResourceHandle(), value);
	}

	/**
	 * Set field value.
	 * 
	 * @param value The value
	 */
	public void setValue(SbVec3f value) {
		onSetValue();
		setValueImpl(getNativeResourceHandle(), value != null ? value.array : null);
	}

	/**
	 * Adjusts the field size and reads values from a vec3f buffer.
	 * @param start Start index. If there are too few elements, the vector is expanded
	 * @param vectors Vector buffer
	 */
	public void setValues(int start, float[] vectors) {
		// Counts whole vectors, so 9 floats give num 3 and a null array gives 0. A length of 10
		// also gives 3, but it is rejected below once onSetValues has run.
		int num = vectors != null ? vectors.length/3 : 0;
		onSetValues(start, num);
		if (vectors != null && vectors.length % 3 != 0)
			throw new IllegalArgumentException("Size must be a multiple of 3");
		setValuesImpl1(getNativeResourceHandle(), start, num, vectors);
	}

	/**
	 * Adjusts the field size and sets values from an array.
	 * @param start Start index. If there are too few elements, expand the vector
	 * @param vectors Vector array
	 */
	public void setValues(int start, SbVec3f[] vectors) {
		int num = vectors != null ? vectors.length : 0;
		onSetValues(start, num);
		setValuesImpl(getNativeResourceHandle(), start, num, vectors);
	}

	/**
     * SoMFVec3f::setValues() sets multiple values in field.
     * 
     * If additional values are supplied, the field will be expanded. If the given array only
     * partially fills the field, the extra values will remain unchanged.
     * 
     * @param start Start index
     * @param values Array of float[3] vectors
     */

	public void setValues(int start, float[][] values)
	{
		// Each inner array is one vector, so the count is the outer length: three float[3] arrays
		// set three values starting at start.
		onSetValues(start, values.length);
		setValuesNativ2(getNativeResourceHandle(), start, values);
	}

	/**
	 * Adjusts the field size and sets values from an array.
	 * @param start Start index. If there are too few elements, expand the vector
	 * @param vectors Vector array
	 * @deprecated Use {@link #setValues(int start, SbVec3f[] vectors)} instead.
	 */
	@Deprecated(since = "9.3.1")
	public void setValues(int start, int num, float[] vectors) {
		onSetValues(start, num);
		if (vectors.length % 3 != 0)
			throw new IllegalArgumentException("Size must be a multiple of 3");
		// The array must hold at least num vectors: num 4 needs 12 floats.
		if ((3*num) > vectors.length)
			throw new IllegalArgumentException("num is greater than num of elements provided by array");
		setValuesImpl1(getNativeResourceHandle(), start, num, vectors);
	}

	/**
	 * Adjusts the field size and sets values from an array.
	 * @param start Start index. If there are too few elements, expand the vector
	 * @param vectors Vector array
 	 * @deprecated Use {@link #setValues(int start, SbVec3d[] vectors)} instead.
	 */
	@Deprecated(since = "9.3.1")
	public void setValues(int start, int num, SbVec3d[] vectors) {
		onSetValues(start, num);
		// Double-precision vectors go through a separate native entry point from the SbVec3f
		// arrays.
		setValuesImpl2(getNativeResourceHandle(), start, num, vectors);
	}

	/**
	 * Adjusts the field size and reads values from a SbVec3d array.
	 * @param start Start index. If there are too few elements, the vector is expanded
	 * @param vectors Vector array
	 */
	public void setValues(int start, SbVec3d[] vectors) {
		int num = vectors != null ? vectors.length : 0;
		onSetValues(start, num);
		// num is the number of SbVec3d elements; a null array gives 0.
		setValuesImpl2(getNativeResourceHandle(), start, num, vectors);
	}

	/**
	 * Gets values.
	 * 
	 * @param start Start index
	 * @return The vector array, or null if the field is empty.
	 * @throws IndexOutOfBoundsException if start is outside the range [0,len(field)[
	 */
	public SbVec3f[] getValues(int start) {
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
		return SbVec3f.toArray(bufferAddr, getNum() - start);
	}

	/**
	 * Returns the value indicated by the index.
	 * @param idx index to get the value.
	 * @return vec3f
	 */
	public SbVec3f getValueAt(int idx) {
		// Reads one value into a new SbVec3f. There is no Java-side index check here, unlike
		// getValues.
		SbVec3f val = new SbVec3f();
		getValueAtImpl(getNativeResourceHandle(), idx, val.array);
		return val;
	}

	/**
	 * Get a direct buffer of the SoMFVec3f values starting at 'idx' element
	 * to the size of the MFField. The values are read-only.
	 *
	 * To make it fast, the call doesn't check for MT-safety.
	 * Call "startEditing" and "finishEditing" when you need MT-Safety.
	 *
	 * @param idx start index to get the values
	 * @return A direct buffer of float.
	 */
	public FloatBuffer getDirectValues(int idx) {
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
		// so floats decode as the native code wrote them.
		if (buff.order() != ByteOrder.nativeOrder()) buff = buff.order(ByteOrder.nativeOrder());
		// Read-only so callers cannot write into the field's memory without the
		// startEditing/finishEditing pair.
		return buff.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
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
		// SoMFVec3d, is never equal.
		if (obj instanceof SoMFVec3f vec) {
			return equalsImpl(getNativeResourceHandle(), vec.getNativeResourceHandle());
		}
		return false;
	}

	/**
	 * Find the index of a vec3f value.
	 * 
	 * @param value The value to find
	 * @return The index if found, otherwise -1
	 */
	public int find(SbVec3f value) {
		// Passes false so a plain lookup never grows the field.
		return find(value, false);
	}

	/**
	 * Find the index of a vec3f value.
	 * 
	 * @param value The value to find
	 * @param addNotFound If the value is not found, set it at the end of the vector
	 * @return The index if found, otherwise -1
	 */
	public int find(SbVec3f value, boolean addNotFound) {
		return findImpl(getNativeResourceHandle(), value != null ? value.array : null, addNotFound);
	}

	/**
	 * Fast use of non configurable buffers.
	 * Do not use it when the containers of the SoMFVec3f runs on several threads.
	 * Used with {@link #finishEditing()}.
	 * @return a FloatBuffer linked to the internal c memory buffer
	 */
	public FloatBuffer startEditing() {
		// Writes through the returned view go straight to the field's memory with no notification;
		// finishEditing must follow.
		ByteBuffer buff = (ByteBuffer) startEditingImpl(getNativeResourceHandle());
		// The float view takes the byte order the buffer has when it is created, so the order must
		// be fixed first.
		if (buff.order() != ByteOrder.nativeOrder()) buff = buff.order(ByteOrder.nativeOrder());
		return buff.asFloatBuffer();
	}

	/**
	 * Fast use of non configurable buffers.
	 * Do not use it when the containers of the SoMFVec3f runs on several threads.
	 * <p>
	 * {@link #finishEditing()} notifies the container that values have changed.
	 * </p>
	 * Used with {@link #startEditing()}
	 */
	public void finishEditing() {
		finishEditingImpl(getNativeResourceHandle());
	};

	/**
	 * Give the value of a float buffer at the provided ByteBuffer.
	 * 
	 * The MFField is resized to a size of the ByteBuffer input parameter.
	 * @param values a buffer with 3 floats per 3D vector.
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
	 * Create a multiple field with zero values
	 */
	public SoMFVec3f(SoFieldContainer parent, String name, SoField.FieldTypes flags) {
		// Creates the native instance first, then registers it with the container under name and
		// flags. A null parent is sent as address 0.
		this(ConstructorCommand.CreateInstance, ctorImpl());
		long parentAddr = parent == null ? Inventor.ZeroHandle : parent.getNativeResourceHandle(); 
		addFieldToContainerNative(getNativeResourceHandle(), parentAddr, name, flags.getValue());
	}

	/**
	 * Wraps a native element that already exists at elemAddr. initializeFields runs only after the
	 * superclass has stored the handle.
	 */
	protected SoMFVec3f(ConstructorCommand create, long elemAddr) {
		super(create, elemAddr);
		initializeFields();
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
	 *
	 * @param index The index
	 * @param value The SbVec3d value
	 */
	public void set1Value(int index, SbVec3d value) {
		onSet1Value(index);
		// An SbVec3d value goes through its own native entry point, which takes doubles.
		set1ValueImpl3(getNativeResourceHandle(), index, value != null ? value.array : null);
	}

	/**
	 * Set the value at a specific index.
	 *
	 * The provided value must be a float[3] array
	 * @param index The index
	 * @param value The float value
	 */
	 public void set1Value(int index, float[] value) {
	    onSet1Value(index);
	    // Exactly three components are required; longer arrays are rejected as well as shorter
	    // ones.
	    if (value.length != 3) {
	      throw new IllegalArgumentException("Expected size is 3");
	    }
	    set1ValueImpl2(getNativeResourceHandle(), index, value);
	  }
	
	 /**
	 *
	 * @param index The index
	 * @param x The x coordinate
	 * @param y The y coordinate
	 * @param z The z coordinate
	 */
	public void set1Value(int index, float x, float y, float z) {
		onSet1Value(index);
		set1ValueImpl1(getNativeResourceHandle(), index, x, y, z);
	}

	/**
	 *
	 * @param index The index
	 * @param value The SbVec3f value
	 */
	public void set1Value(int index, SbVec3f value) {
		onSet1Value(index);
		set1ValueImpl(getNativeResourceHandle(), index, value != null ? value.array : null);
	}

	private static native long ctorImpl();

	private static native void setValuesImpl(long elemAddr, int start, int num, Object[] values);

	private static native void setValuesImpl1(long elemAddr, int start, int num, float[] values);

	private static native void setValuesImpl2(long elemAddr, int start, int num, Object[] values);

	private static native long getValuesImpl(long elemAddr, int start);

	private static native void getValueAtImpl(long elemAddr, int start, float[] values);

	private static native void set1ValueImpl(long elemAddr, int index, float[] value);

	private static native void set1ValueImpl1(long elemAddr, int index, float x, float y, float z);

	private static native void set1ValueImpl2(long elemAddr, int index, float[] value);

	private static native void set1ValueImpl3(long elemAddr, int index, double[] values);

	private static native void setValueImpl(long elemAddr, float[] value);

	private static native void setValueImpl1(long elemAddr, float x, float y, float z);

	private static native void setValueImpl2(long elemAddr, float[] value);

	private static native void setValueImpl3(long elemAddr, double[] value);

	private static native int findImpl(long elemAddr, float[] value, boolean addNotFound);

	private static native boolean equalsImpl(long elemAddr, long fieldAddr);

	private static native Object getDirectValuesImpl(long elemAddr, int idx);

	private static native void setValuesBufferImpl(long elemAddr, int num, Object values);

	private static native Object startEditingImpl(long elemAddr);

	private static native void finishEditingImpl(long elemAddr);

	private static native void disableDeleteValuesImpl(long elemAddr);
	
	private static native void setValuesNativ2(long elemAddr, int start, float[][] values);	
	
	private static native void addFieldToContainerNative(long elemAddr, long parentAddr, String name, int flags);
}
