/*
 * Wraps a native single-value field holding a three-component int32 vector, reached through the
 * SoSField handle. The public constructor gets a handle from ctorImpl, runs the protected
 * constructor with it, then registers the field by name with a parent container. Values can come
 * from an SbVec3i32, three ints, an int array, an SbVec3f or an SbVec3d, and each setter forwards
 * the handle and raw data to its own native method. getValue returns a new SbVec3i32 whose backing
 * array the native read writes.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec3i32;

public class SoSFVec3i32 extends SoSField
{
	protected SoSFVec3i32(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
	}

	static native String getClassTypeId();	

	private static native long ctorImpl(); 
	private static native void addFieldToContainerNative(long nativeResourceHandle, 
			long parentContainerNativeResourceHandle, String fieldName, 
            int fieldType, int[] value);

  public SoSFVec3i32(SoFieldContainer parentFieldContainer,
          String fieldName, FieldTypes defaultFieldState, SbVec3i32 value) {
          this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	      // this() has to create the handle first, since registration passes it. A null parent is
	      // sent as ZeroHandle and a null value as a null array. A null defaultFieldState throws
	      // NullPointerException.
	      addFieldToContainerNative(getNativeResourceHandle(), (parentFieldContainer == null ? ZeroHandle : parentFieldContainer.getNativeResourceHandle()), fieldName, defaultFieldState.getValue(), value == null ? null : value.array);
      }
	
	private static native void setValueImpl(long nativeResourceHandle, int[] value);

public void setValue(SbVec3i32 value) {
           // With int[], SbVec3f and SbVec3d overloads beside this one, setValue(null) is
           // ambiguous and needs a cast.
           setValueImpl(getNativeResourceHandle(),value == null ? null : value.array);
      }




 @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Null and other classes return false through instanceof. Distinct wrappers are compared
        // only by equalsImpl on their handles.
        if (obj instanceof SoSFVec3i32) {
            return equalsImpl(getNativeResourceHandle(), ((SoSFVec3i32)obj).getNativeResourceHandle());
        }
        return false;
    }

    private static native boolean equalsImpl(long nativeResourceHandle, long otherResourceHandle);
    
	private static native void setValueImpl1(long nativeResourceHandle, int value1, int value2, int value3);

public void setValue(int value1,int value2,int value3) {
           setValueImpl1(getNativeResourceHandle(),value1,value2,value3);
      }






	private static native void setValueImpl2(long nativeResourceHandle, int[] values);
	public void setValue(int[] values) {
			// A null array throws NullPointerException. Any length but 3, such as 2, throws
			// IllegalArgumentException, so setValueImpl2 always gets three ints.
			if (values.length != 3) {
					throw new IllegalArgumentException("Expected size is 3");
			}
			setValueImpl2(getNativeResourceHandle(), values);
	}	









	
	private static native void getValueImpl(long nativeResourceHandle,int[] value);

public SbVec3i32 getValue() {
SbVec3i32 result = new SbVec3i32();
           getValueImpl(getNativeResourceHandle(),result.array);
           return result;
      }














private static native void setValueImpl3(long nativeResourceHandle, float[] value);

public void setValue(SbVec3f value) {
           // setValueImpl3 receives the float array and setValueImpl4 the double array, both
           // without any int conversion in Java.
           setValueImpl3(getNativeResourceHandle(),value == null ? null : value.array);
      }






	




private static native void setValueImpl4(long nativeResourceHandle, double[] value);

public void setValue(SbVec3d value) {
           setValueImpl4(getNativeResourceHandle(),value == null ? null : value.array);
      }






	
}
