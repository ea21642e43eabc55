/*
 * Wraps a native engine with one multi-valued rotation input named "rotation" and two outputs,
 * axis and angle. Both constructors lead into the protected one, which binds each public final
 * field to the Java object that ObjectManager returns for the matching native handle.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoMFRotation;

public class SoDecomposeRotation extends SoEngine
{
    //
	// static constructor
	//
	
	private static native long ctorImpl();
	
	public SoDecomposeRotation()
	{
		// ctorImpl allocates the native engine first, and its handle is then handed on marked as
		// CreateInstance.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	//
	// constructor used for CreateInstance and ResolveHandle
	//
	
	protected SoDecomposeRotation(ConstructorCommand ctorCommand, long nativeResourceHandle)
	{
		super(ctorCommand, nativeResourceHandle);
		initializeFields();
		
        // Inputs are found by their native field name through getFieldHandle, so the string must
        // match the native name exactly.
        rotation = SoMFRotation.class.cast(ObjectManager.getManagedObjectFor(SoMFRotation.class, getFieldHandle(getNativeResourceHandle(), "rotation")));

        // Outputs are not looked up by name; each has its own native handle getter, declared next
        // to its field.
        axis = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getAxisFieldHandle(getNativeResourceHandle()));
        
        angle = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getAngleFieldHandle(getNativeResourceHandle()));
	}

	//
	// native type name in the C++ library
	//
	
	static native String getClassTypeId();
	
	//
	// field accessors
	//
	
    public final SoMFRotation rotation;
    
    public final SoEngineOutput axis;
    
    private static native long getAxisFieldHandle(long handle);
    
    public final SoEngineOutput angle;
    
    private static native long getAngleFieldHandle(long handle);
}
