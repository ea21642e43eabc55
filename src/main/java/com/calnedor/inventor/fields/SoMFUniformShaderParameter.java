/*
 * Wraps a native multi-valued field whose entries are handles to uniform shader parameter nodes.
 * Java objects are reduced to native handles on the way in, with null becoming
 * Inventor.ZeroHandle, and handles coming out are turned back into Java wrappers by ObjectManager.
 * Alongside the generic field setters, it offers list-style operations by index, by object and by
 * name. Most mutators call an inherited on-set hook before the native call. On dispose, the field
 * empties itself and disposes the parameters it held before the base class releases the field.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoUniformShaderParameter;

public class SoMFUniformShaderParameter extends SoMField {

	static native String getClassTypeId();
	
    static private native long ctorImpl();
    static private native int findImpl(long objectHandle, long valueHandle, boolean findAll);
    static private native void disableDeleteValuesImpl(long objectHandle);
   
    static private native boolean equalsImpl(long objectHandle1, long objectHandle2);
    static private native void addFieldToContainerNative(long containerHandle, long fieldContainerHandle, String fieldName, int isPublic);
	
    static private native void setValueImpl(long objectHandle, long valueHandle);
    static private native void set1ValueImpl(long objectHandle, int index, long valueHandle);
    static private native void setValuesImpl(long objectHandle, int start, int length, long[] valuesHandle);

    static private native long getValueAtImpl(long objectHandle, int i);
	
    static private native void insertShaderParameterImpl(long objectHandle, long paramHandle, int index);
    static private native void addShaderParameterImpl(long objectHandle, long paramHandle);
    static private native long getShaderParameterImpl(long objectHandle, int index);
    static private native void removeShaderParameterImpl(long objectHandle, int index);
    static private native void replaceShaderParameterImpl(long objectHandle, int index, long paramHandle);
    static private native void removeAllShaderParametersImpl(long objectHandle);
    static private native int getNumShaderParametersImpl(long objectHandle);
    static private native int findShaderParameterImpl(long objectHandle, long paramHandle);
    static private native long findUniformParameterByNameImpl(long objectHandle, String name);
    static private native void removeShaderParameterImpl1(long objectHandle, long paramHandle);
    static private native void replaceShaderParameterImpl1(long objectHandle, long paramHandle, long newParamHandle);
    static private native void removeShaderParameterImpl2(long objectHandle, String name);

    
	/**
	 * Snapshots every wrapper first, because once deleteValues(0, num) has emptied the field,
	 * getValueAt can no longer reach them; with 3 values, three wrappers are read, all three slots
	 * deleted, then each non-null disposable wrapper is disposed.
	 */
	@Override
	protected void internalDispose() {
		
		int num = getNum();
		
		if(num > 0) {
			
			SoUniformShaderParameter []values = new SoUniformShaderParameter[num];
		
			for(int i=0;i<num;i++) {
				values[i] = getValueAt(i);
			}
			
			// Deleting before disposing means the field no longer refers to a parameter by the
			// time that parameter is disposed.
			deleteValues(0, num);
			
			for(int i=0;i<num;i++) {
				if(values[i]!=null && values[i].isDisposable()) {
					values[i].dispose();
				}
			}
		}
		
		// The base class is disposed last, after the stored parameters have been handled.
		super.internalDispose();
	}
	
	/**
	 * Adopts an existing native handle; initializeFields runs after the base constructor has
	 * stored it.
	 */
	protected SoMFUniformShaderParameter(Inventor.ConstructorCommand command, long aResourceHandle) {
		super(command, aResourceHandle);
		initializeFields();
	}
	
    public int find(SoUniformShaderParameter value) {
    	return find(value, false);
    }
	
    /**
     * Searches by native handle, so a null value searches for ZeroHandle.
     */
    public int find(SoUniformShaderParameter value, boolean all) {
        return findImpl(getNativeResourceHandle(), (value!=null)?value.getNativeResourceHandle():Inventor.ZeroHandle, all);
    }	
    
    
    /**
     * The parameter is stored by handle; a null value stores ZeroHandle at that index.
     */
    public void set1Value(int index, SoUniformShaderParameter value) {
    	onSet1Value(index);
    	set1ValueImpl(getNativeResourceHandle(), index, (value!=null)?value.getNativeResourceHandle():Inventor.ZeroHandle);
    }	    
    
    public void setValue(SoUniformShaderParameter value) {
    	onSetValue();
    	setValueImpl(getNativeResourceHandle(), (value!=null)?value.getNativeResourceHandle():Inventor.ZeroHandle);
    }
    
    /**
     * The native handle at index i is mapped back to its Java wrapper through ObjectManager rather
     * than by building a new object here.
     */
    public SoUniformShaderParameter getValueAt(int i) {
    	return ObjectManager.getManagedObjectFor(SoUniformShaderParameter.class, getValueAtImpl(getNativeResourceHandle().longValue(), i));    	
    }
    
    /**
     * Creates a SoMFUniformShaderParameter field and add it to the fieldContainer object.
     */
    public SoMFUniformShaderParameter(SoFieldContainer fieldContainer, String fieldName, SoField.FieldTypes fieldType){    	
    	// ctorImpl creates the native field before anything else; it is then attached to the
    	// container, with a null container sent as ZeroHandle.
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
		addFieldToContainerNative(getNativeResourceHandle(), (fieldContainer == null)?ZeroHandle:fieldContainer.getNativeResourceHandle(), fieldName, fieldType.getValue());
    }   
    
    /**
     * Each element becomes a native handle, a null element becomes ZeroHandle, and a null array is
     * sent as null with a count of 0; for three parameters, the native call gets a long array of
     * three handles.
     */
    public void setValues(int start, SoUniformShaderParameter [] values) {
    	
    	int count = (values != null)?values.length:0;      	
    	onSetValues(start, count);

    	long [] nativeValues = null;        
        if (values != null){
        	nativeValues = new long[values.length];
            for (int i =0; i < values.length; i++){
            	nativeValues[i] = (values[i]!=null)?values[i].getNativeResourceHandle():Inventor.ZeroHandle;
            }
        }

        setValuesImpl(getNativeResourceHandle(), start, count, nativeValues);
    }

    /**
     * Removes by position; the overloads below remove by object handle or by name, and each calls
     * the hook first.
     */
    public void removeShaderParameter(int i) {
    	onSetValue();
    	removeShaderParameterImpl(getNativeResourceHandle(), i);
    }
    
    /**
     * The count is read from the native side and is not cached in Java.
     */
    public int getNumShaderParameters() {
    	return getNumShaderParametersImpl(getNativeResourceHandle());
    }
    
    /**
     * Appends the handle; a null param appends ZeroHandle.
     */
    public void addShaderParameter(SoUniformShaderParameter param) {
    	onSetValue();
    	addShaderParameterImpl(getNativeResourceHandle(), (param!=null)?param.getNativeResourceHandle():Inventor.ZeroHandle);
    }
    
    /**
     * The param comes before index, which is the reverse of the order used by
     * replaceShaderParameter(int, ...).
     */
    public void insertShaderParameter(SoUniformShaderParameter param, int index) {
    	onSetValue();    	
    	insertShaderParameterImpl(getNativeResourceHandle(), (param!=null)?param.getNativeResourceHandle():Inventor.ZeroHandle, index);
    }
    
    
    public int findShaderParameter(SoUniformShaderParameter param) {
    	return findShaderParameterImpl(getNativeResourceHandle(), (param!=null)?param.getNativeResourceHandle():Inventor.ZeroHandle);
    }
    
    /**
     * Looks up the handle at index and returns the wrapper that ObjectManager maps to it.
     */
    public SoUniformShaderParameter getShaderParameter(int index) {
    	return ObjectManager.getManagedObjectFor(SoUniformShaderParameter.class, getShaderParameterImpl(getNativeResourceHandle().longValue(), index));
    }
    
    public void removeShaderParameter(SoUniformShaderParameter param) {
    	onSetValue();
    	removeShaderParameterImpl1(getNativeResourceHandle(), (param!=null)?param.getNativeResourceHandle():Inventor.ZeroHandle);
    }
    
    
    @Override
    public boolean equals(Object o) {
       
        if (o==this){
            return true;
        }

        if (o instanceof SoMFUniformShaderParameter) {
            return equalsImpl(getNativeResourceHandle(), ((SoMFUniformShaderParameter)o).getNativeResourceHandle());
        } else {
            return false;
        }
    }  
    
	/**
	 * Both handles are resolved up front; either null argument becomes ZeroHandle.
	 */
	public void replaceShaderParameter(SoUniformShaderParameter oldValue, SoUniformShaderParameter newValue) {
		replaceShaderParameterImpl1(getNativeResourceHandle(), (oldValue!=null)?oldValue.getNativeResourceHandle():Inventor.ZeroHandle, (newValue!=null)?newValue.getNativeResourceHandle():Inventor.ZeroHandle);		
	}
	
	public void replaceShaderParameter(int index, SoUniformShaderParameter newValue) {
		replaceShaderParameterImpl(getNativeResourceHandle(), index, (newValue!=null)?newValue.getNativeResourceHandle():Inventor.ZeroHandle);		
	}
	
	public void removeAllShaderParameters() {
    	onSetValue();
    	removeAllShaderParametersImpl(getNativeResourceHandle());		
	}
	

    public void disableDeleteValues() {    	
    	disableDeleteValuesImpl(getNativeResourceHandle());
    }
    
	public void removeShaderParameter(String name) {
		onSetValue();
		removeShaderParameterImpl2(getNativeResourceHandle(), name);		
	}
	
	/**
	 * The name lookup happens natively, and the resulting handle is converted through
	 * ObjectManager just as getValueAt does.
	 */
	public SoUniformShaderParameter findUniformParameterByName(String name) {
    	long result = findUniformParameterByNameImpl(getNativeResourceHandle().longValue(), name);
    	
    	return ObjectManager.getManagedObjectFor(SoUniformShaderParameter.class, result);
	}
	
}
