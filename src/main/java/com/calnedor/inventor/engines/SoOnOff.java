/*
 * Wraps a native engine with three trigger inputs, on, off and toggle, and two outputs, isOn and
 * isOff. Both constructors end in the protected one, which binds the triggers by native field name
 * and each output through its own native handle getter after the superclass constructor has stored
 * the handle.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFTrigger;

public class SoOnOff extends SoEngine
{
    //
	// static constructor
	//
	
	private static native long ctorImpl();
	
	public SoOnOff()
	{
		// ctorImpl creates the native engine, and its handle is passed on as CreateInstance.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	//
	// constructor used for CreateInstance and ResolveHandle
	//
	
	protected SoOnOff(ConstructorCommand ctorCommand, long nativeResourceHandle)
	{
		super(ctorCommand, nativeResourceHandle);
		initializeFields();
		
        // Each trigger string must match its native field name, because getFieldHandle looks
        // inputs up by name.
        on = SoSFTrigger.class.cast(ObjectManager.getManagedObjectFor(SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "on")));
        
        off = SoSFTrigger.class.cast(ObjectManager.getManagedObjectFor(SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "off")));
        
        toggle = SoSFTrigger.class.cast(ObjectManager.getManagedObjectFor(SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "toggle")));
        
        // isOn and isOff each use a dedicated native getter instead of a name.
        isOn = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getIsOnFieldHandle(getNativeResourceHandle()));
        
        isOff = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getIsOffFieldHandle(getNativeResourceHandle()));
	}

	//
	// native type name in the C++ library
	//
	
	static native String getClassTypeId();
	
	//
	// field accessors
	//
	
    public final SoSFTrigger on;
    
    public final SoSFTrigger off;
    
    public final SoSFTrigger toggle;
    
    /**
     * The output is public final, so it stays bound to the same wrapper for the life of this
     * object.
     */
    public final SoEngineOutput isOn;
    
    private static native long getIsOnFieldHandle(long handle);
    
    public final SoEngineOutput isOff;
    
    private static native long getIsOffFieldHandle(long handle);
}
