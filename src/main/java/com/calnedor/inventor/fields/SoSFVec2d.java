/*
 * Wraps a native single-value field holding a two-component double vector, reached through the
 * handle inherited from SoSField. The public constructor gets a new handle from ctorImpl, hands it
 * to the protected constructor, then registers the field by name with a parent container. Every
 * other method forwards that handle, with plain doubles or a double array, to a static native
 * method. getValue builds a fresh SbVec2d on each call and passes its backing array to the native
 * read, so callers never share a result object.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2d;

public class SoSFVec2d extends SoSField
{
	protected SoSFVec2d(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
	}

	static native String getClassTypeId();	

	private static native long ctorImpl(); 
	private static native void addFieldToContainerNative(long nativeResourceHandle, 
			long parentContainerNativeResourceHandle, String fieldName, 
            int fieldType, double[] value);

  public SoSFVec2d(SoFieldContainer parentFieldContainer,
          String fieldName, FieldTypes defaultFieldState, SbVec2d value) {
          this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	      // The handle from ctorImpl must exist before this call, which is why this() runs first.
	      // A null parent is sent as ZeroHandle and a null value as a null array, while a null
	      // defaultFieldState throws NullPointerException before anything reaches native code.
	      addFieldToContainerNative(getNativeResourceHandle(), (parentFieldContainer == null ? ZeroHandle : parentFieldContainer.getNativeResourceHandle()), fieldName, defaultFieldState.getValue(), value == null ? null : value.array);
      }
	
	private static native void setValueImpl(long nativeResourceHandle, double[] value);

public void setValue(SbVec2d value) {
           setValueImpl(getNativeResourceHandle(),value == null ? null : value.array);
      }




 @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Null and objects of any other class fall through to false, because instanceof is false
        // for them. Two distinct wrappers are compared only through their two handles in
        // equalsImpl.
        if (obj instanceof SoSFVec2d) {
            return equalsImpl(getNativeResourceHandle(), ((SoSFVec2d)obj).getNativeResourceHandle());
        }
        return false;
    }

    private static native boolean equalsImpl(long nativeResourceHandle, long otherResourceHandle);
    
	private static native void setValueImpl1(long nativeResourceHandle, double value1, double value2);

public void setValue(double value1,double value2) {
           setValueImpl1(getNativeResourceHandle(),value1,value2);
      }






	private static native void setValueImpl2(long nativeResourceHandle, double[] values);
	public void setValue(double[] values) {
			// A null array throws NullPointerException at values.length. Any length other than 2,
			// for example 3, throws IllegalArgumentException, so setValueImpl2 only ever receives
			// two elements.
			if (values.length != 2) {
					throw new IllegalArgumentException("Expected size is 2");
			}
			setValueImpl2(getNativeResourceHandle(), values);
	}	









	
	private static native void getValueImpl(long nativeResourceHandle,double[] value);

public SbVec2d getValue() {
SbVec2d result = new SbVec2d();
           getValueImpl(getNativeResourceHandle(),result.array);
           return result;
      }











	




}
