/*
 * Wraps a native engine whose multi-valued input "vector" holds two-component short vectors and
 * whose outputs are x and y. The protected constructor is the one place where the public final
 * fields are bound, and it does so after the superclass constructor has stored the native handle.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoMFVec2s;

public class SoDecomposeVec2s extends SoEngine
{
    //
	// static constructor
	//
	
	private static native long ctorImpl();
	
	public SoDecomposeVec2s()
	{
		// The native engine is built by ctorImpl before delegation, so the protected constructor
		// always receives a handle.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	//
	// constructor used for CreateInstance and ResolveHandle
	//
	
	protected SoDecomposeVec2s(ConstructorCommand ctorCommand, long nativeResourceHandle)
	{
		super(ctorCommand, nativeResourceHandle);
		initializeFields();
		
        // The input is resolved by its native name; a name mismatch would leave this field bound
        // to whatever that lookup yields.
        vector = SoMFVec2s.class.cast(ObjectManager.getManagedObjectFor(SoMFVec2s.class, getFieldHandle(getNativeResourceHandle(), "vector")));

        // Each output uses its own static native getter.
        x = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getXFieldHandle(getNativeResourceHandle()));
        
        y = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getYFieldHandle(getNativeResourceHandle()));
	}

	//
	// native type name in the C++ library
	//
	
	static native String getClassTypeId();
	
	//
	// field accessors
	//
	
    public final SoMFVec2s vector;
    
    public final SoEngineOutput x;
    
    private static native long getXFieldHandle(long handle);
    
    public final SoEngineOutput y;
    
    private static native long getYFieldHandle(long handle);
}
