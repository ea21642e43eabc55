package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec3f;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * @sowrapper
 */
public class SoMFColor extends SoMField
{
	protected SoMFColor(Inventor.ConstructorCommand cmd, long thisHandle)
	{
		super(cmd, thisHandle);
		initializeFields();
	}

    static native String getClassTypeId();

    private native void setValuesNativ2(long thisHandle, int start, float[][] value);

    private static native boolean equalsImpl(long thisHandle, long objectHandle);    

    private static native void addFieldToContainerNative(long thisHandle, long containerHandle, String fieldName, int fieldType);    

    private static native void setHSVValueImpl(long thisHandle, float value0, float value1, float value2);

    private static native void setHSVValueImpl1(long thisHandle, float[] values);

    private static native void setValueImpl(long thisHandle, float[] values);

    private static native void setValueImpl1(long thisHandle, float[] value);

    private static native void setValueImpl2(long thisHandle, float value0, float value1, float value2);

    private static native void setValueImpl3(long thisHandle, float[] values);

    private static native int findImpl(long thisHandle, float[] value, boolean addIfNotFound);

    private static native void disableDeleteValuesImpl(long thisHandle);    

    private static native long getValuesImpl(long thisHandle, int start);

    private static native void finishEditingImpl(long thisHandle);

    private static native Object getDirectValuesImpl(long thisHandle, int start);

    private static native void set1ValueImpl(long thisHandle, int index, float[] value);

    private static native void set1ValueImpl1(long thisHandle, int index, float[] value);

    private static native void setValuesImpl(long thisHandle, int start, int num, Object[] values);

    private static native void set1ValueImpl2(long thisHandle, int index, float value0, float value1, float value2);

    private static native Object startEditingImpl(long thisHandle);

    private static native long ctorImpl();    

    private static native void setValuesImpl1(long thisHandle, int start, int num, float[] values);

    private static native void set1HSVValueImpl1(long thisHandle, int index, float[] values);

    private static native void set1HSVValueImpl(long thisHandle, int index, float value0, float value1, float value2);

    private static native void setValuesBufferImpl(long thisHandle, int numValues, Object aValueBuffer);

    private static native void getValueAtImpl(long thisHandle, int index, float[] value);

    private static native void set1ValueImpl3(long thisHandle, int index, float[] value);

  /**
   * Searches for \a value in the field. If \a addIfNotFound is TRUE, the
   * value will always be in the field after the call has returned.
   *
   * Returns index of \a value in the field, or -1 if \a value is not (or
   * couldn't be) in the field.
   *
   */ 

    public int find(SbColor value, boolean addIfNotFound)
    {
        // An SbColor is passed as its backing float array, and a null value is passed as null.
        return findImpl(getNativeResourceHandle(), value != null ? value.array : null, addIfNotFound);
    }

    /**
     * Searches for \a value in the field without adding it if not found.
     */	
    public int find(SbColor value)
    {
	    return find(value, false);
    }

  /**
   * Disables the code that automatically deletes a value if it's replaced
   * in the field or the field is deleted.
   */
    public void disableDeleteValues()
    {
        disableDeleteValuesImpl(getNativeResourceHandle());        
    }

    /**
     * Creates a new field of this type and adds it to the container.
     */	
    public SoMFColor(SoFieldContainer parentContainer, String fieldName, SoField.FieldTypes fieldType)
	{		
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // A null container is passed as handle 0. The native field is created by ctorImpl before
        // it is attached.
        addFieldToContainerNative(getNativeResourceHandle(), parentContainer == null ? ZeroHandle : parentContainer.getNativeResourceHandle(), fieldName, fieldType.getValue());
	}
    
    /**
     * Sets the field values.
     */		
    public void setValuesBuffer(final ByteBuffer values) {
        final int numToSet = onSetValuesBuffer(values);

        if (!values.isDirect())
            throw new IllegalArgumentException("Not a direct buffer.");
        if (!values.order().equals(ByteOrder.nativeOrder()))
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        
        setValuesBufferImpl(getNativeResourceHandle(), numToSet, values);
    }    
    
    public boolean equals(Object obj)
    {	
        if (obj == this)
            return true;

        if (obj instanceof SoMFColor)
        {
        	SoMFColor objectToCompare = (SoMFColor) obj;
        	
            return equalsImpl(getNativeResourceHandle(), objectToCompare.getNativeResourceHandle());        	
        }
        else
        {
              return false;
        }
    }
    
   /**
    * Sets first value(s) in field, or replaces it if there is already a value in the field.
    */
    public void setValue(SbColor value)
    {
        onSetValue();
        setValueImpl(getNativeResourceHandle(), value != null ? value.array : null);
    }

   /**
    * Sets first value(s) in field, or replaces it if there is already a value in the field.
    */  
    public void setValue(SbVec3f value)
    {
        onSetValue();
        setValueImpl1(getNativeResourceHandle(), value != null ? value.array : null);        
    }

   /**
    * Sets first value in field, or replaces it if there is already a value in the field.
    */  
    public void setValue(float v0, float v1, float v2)
    {
        onSetValue();
        setValueImpl2(getNativeResourceHandle(), v0, v1, v2);
    }

   /**
    * Sets the value at the given index.
    */
    public void set1Value(int index, SbColor value)
    {
        onSet1Value(index);
        set1ValueImpl(getNativeResourceHandle(), index, value != null ? value.array : null);
    }    

    /**
     * Sets the value at the given index.
     */	
    public void set1Value(int index, SbVec3f value)
    {
        onSet1Value(index);
        set1ValueImpl1(getNativeResourceHandle(), index, value != null ? value.array : null);
    }

    /**
     * Sets the value at the given index.
     */	
    public void set1Value(int index, float v0, float v1, float v2)
    {
        onSet1Value(index);
        set1ValueImpl2(getNativeResourceHandle(), index, v0, v1, v2);
    }    

    /**
    * Sets the first value from hue, saturation and value components.
    */	
    public void setHSVValue(float hue, float saturation, float value)
    {
        // This replaces the first value, so it uses the same onSetValue hook as setValue.
        onSetValue();
        setHSVValueImpl(getNativeResourceHandle(), hue, saturation, value);
    }

    /**
     * Sets the value at the given index from hue, saturation and value components.
     */
    public void set1HSVValue(int index, float hue, float saturation, float value)
    {
        onSet1Value(index);
        set1HSVValueImpl(getNativeResourceHandle(), index, hue, saturation, value);
    }    

    /**
    * Sets first value(s) in field, or replaces it if there is already a value in the field.
    */
    public void setValue(float[] values)
    {
        onSetValue();
        
        // onSetValue has already run when a wrong-size array is rejected. A null array throws
        // NullPointerException here.
        if (values.length != 3)
            throw new IllegalArgumentException("Expected size is 3");         
        
        setValueImpl3(getNativeResourceHandle(), values);
    }

    /**
    * Sets the first value from hue, saturation and value components.
    */	
    public void setHSVValue(float[] values)
    {
        onSetValue();
        
        if (values.length != 3)
            throw new IllegalArgumentException("Expected size is 3");         
                
        setHSVValueImpl1(getNativeResourceHandle(), values);
    }	

    /**
     * Sets the field values starting at start.
     */	
    public void setValues(int start, float[] values)
    {
        // len counts colors and is rounded down, so 7 floats give 2. onSetValues is called with 2
        // before the multiple-of-3 check throws.
        int len = (values != null) ? (values.length / 3) : 0;
        
        onSetValues(start, len);
        
        if ((values != null) && (values.length % 3 != 0))
            throw new IllegalArgumentException("Size must be a multiple of 3");
        
        setValuesImpl1(getNativeResourceHandle(), start, len, values);
    }

    @Deprecated(since = "9.3.1")
    public void setValues(int start, int len, float[] values)
    {
        onSetValues(start, len);
        
        // len counts colors, not floats, so len 2 needs at least 6 floats. A 9-float array with
        // len 2 passes both checks. A null array throws NullPointerException after onSetValues has
        // run.
        if (values.length % 3 != 0)
            throw new IllegalArgumentException("Size must be a multiple of 3");
        
        if (3*len > values.length)
            throw new IllegalArgumentException("num is greater than num of elements provided by array");    
        
        setValuesImpl1(getNativeResourceHandle(), start, len, values);
    }	
    
   /**
    * Sets the value at the given index.
    */
    public void set1Value(int index, float[] values)
    {
        onSet1Value(index);
        // onSet1Value runs before the size check, so it has already run for a rejected array.
        if (values.length != 3)
            throw new IllegalArgumentException("Expected size is 3");
        
        set1ValueImpl3(getNativeResourceHandle(), index, values);
    } 

    /**
     * Sets the value at the given index from hue, saturation and value components.
     */
     public void set1HSVValue(int index, float[] values)
     {
         onSet1Value(index);
         if (values.length != 3)
             throw new IllegalArgumentException("Expected size is 3");
         
         set1HSVValueImpl1(getNativeResourceHandle(), index, values);
     } 

    /**
     * Returns the field values from start to the end of the field.
     * @param start first index, must be in [0, getNum() - 1]
     * @return The values in the field. If there are no values, null is returned.
     */		
    public SbColor[] getValues(int start)
	{		
        // An empty field gives null for any start; otherwise start must be in [0, getNum() - 1].
        if (getNum() == 0)
        {
            return null;            
        }
        else if ((start < 0) || (start >= getNum()))
        {
            throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());
        }
        else
        {        	
            // The native call returns a handle from which toArray reads getNum() - start colors.
            // For example, 10 values with start 4 give 6 colors.
            return SbColor.toArray(getValuesImpl(getNativeResourceHandle(), start), getNum()- start);
        }
	}
    
    /**
     * Returns the field values from start to the end of the field in a read-only
     * nativeOrder FloatBuffer.
     * @return A nativeOrder FloatBuffer. If there are no values, null is returned.
     */	
    public java.nio.FloatBuffer getDirectValues(int start) {
        if (getNum() == 0)
        {
            return null;            
        }
        else if ((start < 0) || (start >= getNum()))
        {
            throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());
        }         
        else
        {
            java.nio.ByteBuffer bb = (java.nio.ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(), start);
            // A new ByteBuffer starts big-endian, so the order is set before asFloatBuffer. The
            // float view fixes its byte order at the moment it is made.
            if (bb.order() != ByteOrder.nativeOrder()) bb = bb.order(ByteOrder.nativeOrder());
            // The view is read-only, and a put throws ReadOnlyBufferException. Writes go through
            // startEditing and finishEditing.
            return bb.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
    }
    
    /**
     * Starts editing and returns the data in a nativeOrder FloatBuffer.<br>
     * <br>
     * A matching call to finishEditing() is required to finish data field editing.
     * @return A nativeOrder FloatBuffer.
     */	
    public java.nio.FloatBuffer startEditing()
    {
       // Every call must be matched by finishEditing. The returned buffer is writable, unlike the
       // one from getDirectValues.
       java.nio.ByteBuffer bb = (java.nio.ByteBuffer)startEditingImpl(getNativeResourceHandle());
       if(bb.order() != ByteOrder.nativeOrder()) {
           bb = bb.order(ByteOrder.nativeOrder());
       }       
       // The order was set above for the same reason as in getDirectValues: the float view keeps
       // the byte order it was made with.
       return bb.asFloatBuffer();
    }
    
    /**
     * Finishes editing data field.
     */	
    public void finishEditing()
    {
    	finishEditingImpl(getNativeResourceHandle());
    }
    

    /**
     * Returns field value \a i.
     * @param i index
     * @return value at index i.
     */	
    public SbColor getValueAt(int i) {
    	SbColor result = new SbColor();
        // The native side fills this fresh SbColor's array, so the caller gets a new object on
        // each call.
        getValueAtImpl(getNativeResourceHandle(), i, result.array);
        return result;
    }
    
    /**
     * Sets the field values starting at start.
     */	
    public void setValues(int start, SbColor[] values)
    {        
        int len = (values != null) ? values.length : 0;
        onSetValues(start, len);
        // The SbColor objects themselves are passed, not their arrays. A null array is passed on
        // as null with len 0.
        setValuesImpl(getNativeResourceHandle(), start, len, values);
    }
    
    public void setValues(int start, float[][] values)
    {
    	// No count is passed to the native call here. A null array throws NullPointerException
    	// before onSetValues runs, since values.length is read first.
    	onSetValues(start, values.length);
    	setValuesNativ2(getNativeResourceHandle(), start, values);
    }
}
