/*
 * Wraps a native single-value field holding a two-component int32 vector, reached through the
 * SoSField handle. The public constructor obtains a handle from ctorImpl, runs the protected
 * constructor with it, then registers the field by name in a parent container. Values can be set
 * from an SbVec2i32, two ints, an int array, an SbVec2f or an SbVec2d. Each setter passes the
 * handle and its raw array or components unchanged to a separate native method. getValue allocates
 * a new SbVec2i32 and hands its array to the native read.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2d;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2i32;

public class SoSFVec2i32 extends SoSField
{
	protected SoSFVec2i32(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
	}

	static native String getClassTypeId();	

	private static native long ctorImpl(); 
	private static native void addFieldToContainerNative(long nativeResourceHandle, 
			long parentContainerNativeResourceHandle, String fieldName, 
            int fieldType, int[] value);

  public SoSFVec2i32(SoFieldContainer parentFieldContainer,
          String fieldName, FieldTypes defaultFieldState, SbVec2i32 value) {
          this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	      // The handle must already exist, so this() comes first. A null parent is sent as
	      // ZeroHandle and a null value as a null array. A null defaultFieldState throws
	      // NullPointerException.
	      addFieldToContainerNative(getNativeResourceHandle(), (parentFieldContainer == null ? ZeroHandle : parentFieldContainer.getNativeResourceHandle()), fieldName, defaultFieldState.getValue(), value == null ? null : value.array);
      }
	
	private static native void setValueImpl(long nativeResourceHandle, int[] value);

public void setValue(SbVec2i32 value) {
           // Four setValue overloads take reference types, so setValue(null) does not compile
           // without a cast.
           setValueImpl(getNativeResourceHandle(),value == null ? null : value.array);
      }




 @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Null and non-SoSFVec2i32 objects return false through instanceof. Distinct wrappers are
        // judged only by equalsImpl on the two handles.
        if (obj instanceof SoSFVec2i32) {
            return equalsImpl(getNativeResourceHandle(), ((SoSFVec2i32)obj).getNativeResourceHandle());
        }
        return false;
    }

    private static native boolean equalsImpl(long nativeResourceHandle, long otherResourceHandle);
    
	private static native void setValueImpl1(long nativeResourceHandle, int value1, int value2);

public void setValue(int value1,int value2) {
           setValueImpl1(getNativeResourceHandle(),value1,value2);
      }






	private static native void setValueImpl2(long nativeResourceHandle, int[] values);
	public void setValue(int[] values) {
			// A null array throws NullPointerException here. A length of, say, 3 throws
			// IllegalArgumentException before setValueImpl2 is reached.
			if (values.length != 2) {
					throw new IllegalArgumentException("Expected size is 2");
			}
			setValueImpl2(getNativeResourceHandle(), values);
	}	









	
	private static native void getValueImpl(long nativeResourceHandle,int[] value);

public SbVec2i32 getValue() {
SbVec2i32 result = new SbVec2i32();
           getValueImpl(getNativeResourceHandle(),result.array);
           return result;
      }














private static native void setValueImpl4(long nativeResourceHandle, double[] value);

public void setValue(SbVec2d value) {
           // setValueImpl4 carries the double array and setValueImpl3 the float array. Neither is
           // converted to int in Java; both go to native code as given.
           setValueImpl4(getNativeResourceHandle(),value == null ? null : value.array);
      }






	




private static native void setValueImpl3(long nativeResourceHandle, float[] value);

public void setValue(SbVec2f value) {
           setValueImpl3(getNativeResourceHandle(),value == null ? null : value.array);
      }






	
}
