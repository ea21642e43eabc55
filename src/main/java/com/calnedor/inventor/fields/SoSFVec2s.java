/*
 * Wraps a native single-value field holding a two-component short vector, reached through the
 * SoSField handle. A handle from ctorImpl goes to the protected constructor, after which the field
 * is registered by name with a parent container. Setters take an SbVec2s, two shorts, a short
 * array, or an SbVec2f; each forwards the handle and raw data to its own static native method.
 * getValue returns a new SbVec2s whose array the native read fills.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;

public class SoSFVec2s extends SoSField
{
	protected SoSFVec2s(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
	}

	static native String getClassTypeId();	

	private static native long ctorImpl(); 
	private static native void addFieldToContainerNative(long nativeResourceHandle, 
			long parentContainerNativeResourceHandle, String fieldName, 
            int fieldType, short[] value);

  public SoSFVec2s(SoFieldContainer parentFieldContainer,
          String fieldName, FieldTypes defaultFieldState, SbVec2s value) {
          this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	      // this() must create the handle before registration uses it. A null parent maps to
	      // ZeroHandle and a null value to a null array. A null defaultFieldState throws
	      // NullPointerException.
	      addFieldToContainerNative(getNativeResourceHandle(), (parentFieldContainer == null ? ZeroHandle : parentFieldContainer.getNativeResourceHandle()), fieldName, defaultFieldState.getValue(), value == null ? null : value.array);
      }
	
	private static native void setValueImpl(long nativeResourceHandle, short[] value);

public void setValue(SbVec2s value) {
           // With short[] and SbVec2f overloads also present, a bare null argument needs a cast to
           // reach this method.
           setValueImpl(getNativeResourceHandle(),value == null ? null : value.array);
      }




 @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Null and other classes yield false via instanceof. Two distinct wrappers are compared
        // through their handles by equalsImpl.
        if (obj instanceof SoSFVec2s) {
            return equalsImpl(getNativeResourceHandle(), ((SoSFVec2s)obj).getNativeResourceHandle());
        }
        return false;
    }

    private static native boolean equalsImpl(long nativeResourceHandle, long otherResourceHandle);
    
	private static native void setValueImpl1(long nativeResourceHandle, short value1, short value2);

public void setValue(short value1,short value2) {
           // Java does not narrow int to short in method calls, so setValue(1, 2) with int
           // literals does not compile. Callers must pass short values, such as (short) 1.
           setValueImpl1(getNativeResourceHandle(),value1,value2);
      }






	private static native void setValueImpl2(long nativeResourceHandle, short[] values);
	public void setValue(short[] values) {
			// A null array throws NullPointerException. Any length but 2, e.g. 0, throws
			// IllegalArgumentException, so only two shorts reach setValueImpl2.
			if (values.length != 2) {
					throw new IllegalArgumentException("Expected size is 2");
			}
			setValueImpl2(getNativeResourceHandle(), values);
	}	









	
	private static native void getValueImpl(long nativeResourceHandle,short[] value);

public SbVec2s getValue() {
SbVec2s result = new SbVec2s();
           getValueImpl(getNativeResourceHandle(),result.array);
           return result;
      }














private static native void setValueImpl3(long nativeResourceHandle, float[] value);

public void setValue(SbVec2f value) {
           // The float array is handed to setValueImpl3 as is; any conversion to short happens
           // outside the Java side.
           setValueImpl3(getNativeResourceHandle(),value == null ? null : value.array);
      }






	




}
