/*
 * Wraps a native selector engine whose multi-valued input type is chosen from a Java class at
 * construction, with an integer index input and one output. The public constructor maps the class
 * to a native type name and creates the engine, and the protected constructor binds index, input
 * and output.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMField;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoSelectOne extends SoEngine
{
    //
	// static constructor
	//
	
	private static long ctorImplIntermediate(Class<? extends Inventor> cls)
	{
		// A null type name means that NativeTypeMap knows no native type for cls.
		String typeName = NativeTypeMap.getNativeTypeName(cls);
		
		// Fails with IllegalArgumentException before any native engine is allocated.
		if (typeName == null)
			throw new java.lang.IllegalArgumentException();
		
		return ctorImpl(typeName);
	}
	
	private static native long ctorImpl(String typeName);
	
	public SoSelectOne(Class<? extends Inventor> cls)
	{
        // The type check runs inside the this(...) argument, so it completes before any superclass
        // constructor.
        this(ConstructorCommand.CreateInstance, ctorImplIntermediate(cls));
	}

	//
	// constructor used for CreateInstance and ResolveHandle
	//
	
	protected SoSelectOne(ConstructorCommand ctorCommand, long nativeResourceHandle)
	{
		super(ctorCommand, nativeResourceHandle);
		initializeFields();
		
        // index is resolved by its native field name.
        index = SoSFInt32.class.cast(ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "index")));

        // The concrete multi-field type depends on the class given at construction, so only
        // SoMField is known here.
        input = ObjectManager.getManagedObjectFor(SoMField.class, 
        			getFieldHandle(getNativeResourceHandle(), "input"));
        
        // The output is fetched through its own native getter rather than by name.
        output = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getOutputFieldHandle(getNativeResourceHandle()));
	}

	//
	// native type name in the C++ library
	//
	
	static native String getClassTypeId();
	
	//
	// field accessors
	//
	
    public final SoSFInt32 index;

    public final SoMField input;
    
    public final SoEngineOutput output;
    
    private static native long getOutputFieldHandle(long handle);
}
