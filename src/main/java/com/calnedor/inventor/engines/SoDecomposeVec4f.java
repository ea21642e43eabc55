/*
 * Wraps a native engine whose multi-valued input "vector" holds four-component float vectors and
 * whose outputs are x, y, z and w. Both constructors reach the protected one, which assigns the
 * input from a by-name field lookup and the four outputs from dedicated native getters. The public
 * final fields are assigned after the superclass constructor, so superclass constructor code
 * cannot see them yet.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoMFVec4f;

public class SoDecomposeVec4f extends SoEngine
{
    //
	// static constructor
	//
	
	private static native long ctorImpl();
	
	public SoDecomposeVec4f()
	{
		// The native engine is allocated before delegation, and its handle is passed as
		// CreateInstance.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	//
	// constructor used for CreateInstance and ResolveHandle
	//
	
	protected SoDecomposeVec4f(ConstructorCommand ctorCommand, long nativeResourceHandle)
	{
		super(ctorCommand, nativeResourceHandle);
		initializeFields();
		
        // The input is found by its native field name "vector".
        vector = SoMFVec4f.class.cast(ObjectManager.getManagedObjectFor(SoMFVec4f.class, getFieldHandle(getNativeResourceHandle(), "vector")));

        // Each output handle comes from its own native getter rather than a name lookup.
        x = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getXFieldHandle(getNativeResourceHandle()));
        
        y = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getYFieldHandle(getNativeResourceHandle()));
        
        z = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getZFieldHandle(getNativeResourceHandle()));
        
        // w is the fourth output, fetched the same way as x, y and z.
        w = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getWFieldHandle(getNativeResourceHandle()));
	}

	//
	// native type name in the C++ library
	//
	
	static native String getClassTypeId();
	
	//
	// field accessors
	//
	
    public final SoMFVec4f vector;
    
    public final SoEngineOutput x;
    
    private static native long getXFieldHandle(long handle);
    
    public final SoEngineOutput y;
    
    private static native long getYFieldHandle(long handle);
    
    public final SoEngineOutput z;
    
    private static native long getZFieldHandle(long handle);
    
    /**
     * There is one getter per output, so adding an output means adding both a field and a native
     * getter.
     */
    public final SoEngineOutput w;
    
    private static native long getWFieldHandle(long handle);
}
