/*
 * Wraps a native engine whose multi-valued input "vector" holds three-component float vectors and
 * whose outputs are x, y and z. Every constructor path ends in the protected constructor, which
 * binds the input by name and each of the three outputs through its own native handle getter.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoMFVec3f;

public class SoDecomposeVec3f extends SoEngine
{
    //
	// static constructor
	//
	
	private static native long ctorImpl();
	
	public SoDecomposeVec3f()
	{
		// ctorImpl creates the native engine, and its handle is forwarded as a CreateInstance
		// construction.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	//
	// constructor used for CreateInstance and ResolveHandle
	//
	
	protected SoDecomposeVec3f(ConstructorCommand ctorCommand, long nativeResourceHandle)
	{
		super(ctorCommand, nativeResourceHandle);
		initializeFields();
		
        // The "vector" name must match the native field, because getFieldHandle resolves inputs by
        // name.
        vector = SoMFVec3f.class.cast(ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "vector")));

        // The fields are assigned after super(...) returns, so they are not yet set while any
        // superclass constructor code runs.
        x = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getXFieldHandle(getNativeResourceHandle()));
        
        y = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getYFieldHandle(getNativeResourceHandle()));
        
        // The z output needs its own native getter, like x and y.
        z = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getZFieldHandle(getNativeResourceHandle()));
	}

	//
	// native type name in the C++ library
	//
	
	static native String getClassTypeId();
	
	//
	// field accessors
	//
	
    public final SoMFVec3f vector;
    
    public final SoEngineOutput x;
    
    private static native long getXFieldHandle(long handle);
    
    public final SoEngineOutput y;
    
    private static native long getYFieldHandle(long handle);
    
    public final SoEngineOutput z;
    
    private static native long getZFieldHandle(long handle);
}
