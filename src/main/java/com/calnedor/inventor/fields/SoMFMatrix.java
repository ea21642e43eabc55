package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbMatrixd;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Multiple-value field containing matrices. */
public class SoMFMatrix extends SoMField
{
	native static String getClassTypeId();
	
    
	/**
	 * Searches for an object in the list.
	 * @param value - object to search for
	 * @return - index of the object
	 */

	public int find(SbMatrix value)
	{
		// Search only. The field is left unchanged.
		return find(value, false);
	}
	
	private static native int findImpl(long nativeHandle, float[] value, boolean addIfNotFound);

	/**
	 * Returns the value at the given index in a list of matrices.
	 * @param index - index of matrix
	 * @return - value
	 */

	public SbMatrix getValueAt(int index)
	{
		SbMatrix sbm = new SbMatrix();
		// Native code fills the new matrix's array in place, so every call returns a separate
		// SbMatrix.
		getValueAtImpl(getNativeResourceHandle(), index, sbm.array);
		return sbm;
	}

	private static native void getValueAtImpl(long nativeHandle, int index, float[] value);
	
	private static native Object getDirectValuesImpl(long nativeHandle, int index);

    public FloatBuffer getDirectValues(int start)
    {
        // An empty field gives null. Otherwise start must lie in [0, getNum()).
        if(getNum() == 0) 
            return null;
        if(start < 0 || start >= getNum())
            throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());
        ByteBuffer buffer = null;
        {
            buffer = (ByteBuffer)getDirectValuesImpl(getNativeResourceHandle(), start);
            if(buffer.order() != ByteOrder.nativeOrder()) buffer = buffer.order(ByteOrder.nativeOrder());
            // The view is read-only, so changes go through the setters or startEditing.
            return buffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
    }

	
	public void finishEditing()
	{
		finishEditingImpl(getNativeResourceHandle());
	}	
	
	private static native void finishEditingImpl(long nativeResourceHandle);
	
	public FloatBuffer startEditing()
	{
	    ByteBuffer buffer = null;
		{
			buffer = (ByteBuffer)startEditingImpl(getNativeResourceHandle());
			// A buffer wrapping native memory starts big-endian. Without this reorder, floats
			// would be read byte-swapped on a little-endian host.
			if(buffer.order() != ByteOrder.nativeOrder()) 
			    buffer = buffer.order(ByteOrder.nativeOrder());
			return buffer.asFloatBuffer();
		}
	}
	private static native Object startEditingImpl(long nativeResourceHandle);

	protected SoMFMatrix(ConstructorCommand cmd, long nativePtr)
	{
		super(cmd, nativePtr);
		initializeFields();
	}

	private static native long ctorImpl();
	
	private static native void addFieldToContainerNative(long nativeHandle, long nativeContainer, String name, int fieldTypeAsInt) ;
	public SoMFMatrix(SoFieldContainer container, String name, FieldTypes fieldType)
	{
		this(ConstructorCommand.CreateInstance, ctorImpl());
		addFieldToContainerNative(getNativeResourceHandle(), (container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle()), name, fieldType.getValue());
	}

	/**
	 * Returns a list of the value of matrices starting at a given index.
	 * @param start - index to start at
	 * @return - list of values
	 */
	public SbMatrix[] getValues(int start)
	{
		// Returns null for an empty field rather than an empty array.
		if(getNum() == 0) 
			return null;
		if(start < 0 || start >= getNum())
			throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());
		long ptr = Inventor.ZeroHandle;
		// ptr addresses native storage from start onwards.
		ptr = getValuesImpl(getNativeResourceHandle(), start);
		// The count is the tail length. With getNum() 5 and start 2, three matrices are returned
		// (indices 2 to 4).
		return SbMatrix.toArray(ptr, getNum() - start);
	}
	private static native long getValuesImpl(long nativeHandle, int start);

	public void disableDeleteValues()
	{
		disableDeleteValuesImpl(getNativeResourceHandle());
	}
	private static native void disableDeleteValuesImpl(long nativeHandle);
	
	private static native boolean equalsImpl(long nativeResourceHandle, long nativeResourceHandle2);
	
	/**
	 * Checks for equality between the object and the given object.
	 * @param o - object to check for equality
	 * @return - true if the objects are equivalent
	 */
	public boolean equals(Object o) 
	{
		if (o == this)
			return true;

		if (o instanceof SoMFMatrix) {
			SoMFMatrix sf = (SoMFMatrix) o;
			return (equalsImpl(getNativeResourceHandle(), sf.getNativeResourceHandle()));
		}
		return false;
	}
	
	private static native void setValueImpl(long nativeResourceHandle, float[] sbm);
	/**
	 * Sets the value of a single-value field.
	 * @param sbm - matrix
	 */

	public void setValue(SbMatrix sbm)
	{
		onSetValue();
		// A null matrix reaches native code as a null array.
		setValueImpl(getNativeResourceHandle(), (sbm == null ? null : sbm.array));
	}
	
	private static native void set1ValueImpl(long nativeResourceHandle, int index, float[] sbm);

	/**
	 * Sets one value at given index in the list.
	 * @param index
	 * @param sbm
	 */
	
	public void set1Value(int index, SbMatrix sbm)
	{
		onSet1Value(index);
		set1ValueImpl(getNativeResourceHandle(), index, (sbm == null ? null : sbm.array));
	}
	
	private static native void setValuesImpl(long nativeHandle, int start, int numValues, Object[] SbMatrixArray);
	
	/**
	 * Sets values in list.
	 * @param start - start index
	 * @param values - array of SbMatrix objects
	 */

	public void setValues(int start, SbMatrix[] values)
	{
		int numValues = 0;
		if(values != null)
			numValues = values.length;
		onSetValues(start, numValues);
		setValuesImpl(getNativeResourceHandle(), start, numValues, values);
	}

	private static native void setValueImpl1(long nativeResourceHandle, float m11, float m12, float m13, float m14,
						   								   				   						        float m21, float m22, float m23, float m24,
						   								  				   						        float m31, float m32, float m33, float m34,
						   								   					   			        	    float m41, float m42, float m43, float m44);
	/**
	 * Sets the value of a single-value field.
	 */
	public void setValue(float m11, float m12, float m13, float m14,
						   float m21, float m22, float m23, float m24,
						   float m31, float m32, float m33, float m34,
						   float m41, float m42, float m43, float m44)
	{
		onSetValue();
		setValueImpl1(getNativeResourceHandle(), m11, m12, m13, m14, 
												  m21, m22, m23, m24, 
												  m31, m32, m33, m34, 
												  m41, m42, m43, m44);
	}
	
	private static native void setValuesImpl1(long nativeHandle, int start, int numValues, Object[] SbMatrixdArray);
	
	/**
	 * Sets values in the list.
	 */
	@Deprecated(since="9.3.1")
    public void setValues(int start, int numValues, SbMatrixd[] values)
    {
        onSetValues(start, numValues);
        setValuesImpl1(getNativeResourceHandle(), start, numValues, values);
    }	
	
	private static native void set1ValueImpl1(long nativeHandle, int index, double[] m);

	/**
	 * Sets one value at given index in the list.
	 */	
	public void set1Value(int index, SbMatrixd sbm)
	{
		onSet1Value(index);
		// Double-precision matrices go through their own native entry points as double[] data.
		set1ValueImpl1(getNativeResourceHandle(), index, (sbm == null ? null : sbm.array));
	}

	private static native void setValueImpl2(long nativeHandle, double[] m);

	/**
	 * Sets the value of a single-value field.
	 */	
	public void setValue(SbMatrixd sbv)
	{
		onSetValue();
		setValueImpl2(getNativeResourceHandle(), (sbv == null ? null : sbv.array));
	}
	
	/**
	 * Sets values in list.
	 */
	public void setValues(int start, SbMatrixd[] values)
	{
		int numValues = 0;
		if(values != null)
			numValues = values.length;
		onSetValues(start, numValues);
		// Shares setValuesImpl1 with the deprecated overload, but here the count comes from the
		// array length. A null array means zero values.
		setValuesImpl1(getNativeResourceHandle(), start, numValues, values);
	}
	
	public int find(SbMatrix value, boolean addIfNotFound)
	{
		// A null matrix is searched for as a null array.
		return findImpl(getNativeResourceHandle(), (value == null ? null : value.array), addIfNotFound);
	}	
}
