/*
 * Wraps a native single-value field holding a three-component float vector, reached through the
 * SoSField handle. Construction obtains a handle from ctorImpl, passes it to the protected
 * constructor, then registers the field by name with a parent container. Values arrive as an
 * SbVec3f, three floats, a float array or an SbVec3d, and each form has its own static native
 * setter taking the handle. getValue builds a new SbVec3f and lets the native read write into its
 * array.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;

public class SoSFVec3f extends SoSField
{
	protected SoSFVec3f(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
	}

	static native String getClassTypeId();	

	private static native long ctorImpl(); 
	private static native void addFieldToContainerNative(long nativeResourceHandle, 
			long parentContainerNativeResourceHandle, String fieldName, 
            int fieldType, float[] value);

  public SoSFVec3f(SoFieldContainer parentFieldContainer,
          String fieldName, FieldTypes defaultFieldState, SbVec3f value) {
          this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	      // The handle from this() must exist before registration. A null parent becomes
	      // ZeroHandle and a null value a null array, while a null defaultFieldState throws
	      // NullPointerException.
	      addFieldToContainerNative(getNativeResourceHandle(), (parentFieldContainer == null ? ZeroHandle : parentFieldContainer.getNativeResourceHandle()), fieldName, defaultFieldState.getValue(), value == null ? null : value.array);
      }
	
	private static native void setValueImpl(long nativeResourceHandle, float[] value);

public void setValue(SbVec3f value) {
           // Since float[] and SbVec3d overloads also exist, passing a literal null requires a
           // cast to select this one.
           setValueImpl(getNativeResourceHandle(),value == null ? null : value.array);
      }




 @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof gives false for null and other classes. For separate wrappers, equalsImpl
        // decides using both handles.
        if (obj instanceof SoSFVec3f) {
            return equalsImpl(getNativeResourceHandle(), ((SoSFVec3f)obj).getNativeResourceHandle());
        }
        return false;
    }

    private static native boolean equalsImpl(long nativeResourceHandle, long otherResourceHandle);
    
	private static native void setValueImpl1(long nativeResourceHandle, float value1, float value2, float value3);

public void setValue(float value1,float value2,float value3) {
           setValueImpl1(getNativeResourceHandle(),value1,value2,value3);
      }






	private static native void setValueImpl2(long nativeResourceHandle, float[] values);
	public void setValue(float[] values) {
			// values.length throws NullPointerException on null. Lengths other than 3, for example
			// 4, throw IllegalArgumentException before setValueImpl2 runs.
			if (values.length != 3) {
					throw new IllegalArgumentException("Expected size is 3");
			}
			setValueImpl2(getNativeResourceHandle(), values);
	}	









	
	private static native void getValueImpl(long nativeResourceHandle,float[] value);

public SbVec3f getValue() {
SbVec3f result = new SbVec3f();
           getValueImpl(getNativeResourceHandle(),result.array);
           return result;
      }














private static native void setValueImpl3(long nativeResourceHandle, double[] value);

public void setValue(SbVec3d value) {
           // The doubles go to setValueImpl3 unchanged. No narrowing to float is done on the Java
           // side.
           setValueImpl3(getNativeResourceHandle(),value == null ? null : value.array);
      }






	




}
