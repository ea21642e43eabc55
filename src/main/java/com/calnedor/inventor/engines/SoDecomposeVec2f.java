/*
 * Wraps a native engine whose multi-valued input "vector" holds two-component float vectors and
 * whose outputs are x and y. Both constructors lead into the protected one, which fills the public
 * final fields from native handles once the superclass constructor returns.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoMFVec2f;

public class SoDecomposeVec2f extends SoEngine
{
    //
	// static constructor
	//
	
	private static native long ctorImpl();
	
	public SoDecomposeVec2f()
	{
		// The native instance is created inside the this(...) argument, so its handle exists
		// before any superclass constructor runs.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	//
	// constructor used for CreateInstance and ResolveHandle
	//
	
	protected SoDecomposeVec2f(ConstructorCommand ctorCommand, long nativeResourceHandle)
	{
		super(ctorCommand, nativeResourceHandle);
		initializeFields();
		
        // The input is looked up by name, while x and y come from the dedicated native getters
        // below.
        vector = SoMFVec2f.class.cast(ObjectManager.getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "vector")));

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
	
    public final SoMFVec2f vector;
    
    public final SoEngineOutput x;
    
    private static native long getXFieldHandle(long handle);
    
    public final SoEngineOutput y;
    
    private static native long getYFieldHandle(long handle);
}
