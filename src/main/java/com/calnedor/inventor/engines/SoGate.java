/*
 * Wraps a native gate engine whose input field type is chosen at construction from a Java class.
 * The public constructor maps that class to a native type name and creates the engine, and the
 * protected constructor then binds enable, trigger, input and output. Because the input type
 * varies, input is held as the general SoMField.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMField;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFTrigger;

public class SoGate extends SoEngine
{
    //
	// static constructor
	//
	
	private static long ctorImplIntermediate(Class<? extends Inventor> cls)
	{
		// NativeTypeMap gives null when the class has no native counterpart, and construction then
		// stops with IllegalArgumentException before any native object is created.
		String typeName = NativeTypeMap.getNativeTypeName(cls);
		
		if (typeName == null)
			throw new java.lang.IllegalArgumentException();
		
		return ctorImpl(typeName);
	}
	
	private static native long ctorImpl(String typeName);
	
	public SoGate(Class<? extends Inventor> cls)
	{
        // The check runs inside the this(...) argument, so an unmapped class fails before any
        // superclass constructor runs.
        this(ConstructorCommand.CreateInstance, ctorImplIntermediate(cls));
	}

	//
	// constructor used for CreateInstance and ResolveHandle
	//
	
	protected SoGate(ConstructorCommand ctorCommand, long nativeResourceHandle)
	{
		super(ctorCommand, nativeResourceHandle);
		initializeFields();
		
        // The inputs enable, trigger and input are all resolved by native field name.
        enable = SoSFBool.class.cast(ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "enable")));
        
        trigger = SoSFTrigger.class.cast(ObjectManager.getManagedObjectFor(SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "trigger")));

        // Only the general SoMField type is known here; callers cast to the concrete multi-field
        // type that matches cls.
        input = ObjectManager.getManagedObjectFor(SoMField.class, 
        			getFieldHandle(getNativeResourceHandle(), "input"));
        
        // The output comes from its own native getter rather than from a name lookup.
        output = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getOutputFieldHandle(getNativeResourceHandle()));
	}

	//
	// native type name in the C++ library
	//
	
	static native String getClassTypeId();
	
	//
	// field accessors
	//
	
    public final SoSFBool enable;
    
    public final SoSFTrigger trigger;
    
    public final SoMField input;
    
    public final SoEngineOutput output;
    
    private static native long getOutputFieldHandle(long handle);
}
