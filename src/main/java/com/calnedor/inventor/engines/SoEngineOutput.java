/*
 * Wraps one engine output: each public method forwards this object's handle to a static native
 * function and converts the result, the owning engine into a managed SoEngine and the connection
 * type name into a Java class through NativeTypeMap. How the native output is later released
 * depends on the construction command, which createHandleForNativeResource uses to pick between a
 * deletable nested handle and the generic one.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Output of an engine.
 *
 */
public class SoEngineOutput extends Inventor
{
	/**
	 * @exclude
	 */
	protected SoEngineOutput (Inventor.ConstructorCommand ctorCommand, long nativeResourceHandle)
	{
		super(ctorCommand, nativeResourceHandle);
		initializeFields();
	}

	/**
	 * @exclude
	 */
	public boolean isEnabled()
	{
	    // The enabled state lives only in native code, and this method reads it each time.
	    return isEnabledImpl(getNativeResourceHandle());
	}
	
    /**
     * @exclude
     */
    private static native boolean isEnabledImpl(long handle);

	/**
	 * @exclude
	 */
    public SoEngine getContainer()
    {
        // The owning engine's handle is wrapped as a SoEngine through ObjectManager.
        return ObjectManager.getManagedObjectFor(SoEngine.class,
                getContainerImpl(getNativeResourceHandle()));
    }

    /**
     * @exclude
     */
    private static native long getContainerImpl(long handle);

	/**
	 * @exclude
	 */
    public void enable(boolean onOff)
    {
        // onOff is passed straight to native code, where the enabled state is kept.
        enableImpl(getNativeResourceHandle(), onOff);
    }

    /**
     * @exclude
     */
    private static native void enableImpl(long handle, boolean onOff);
    
    /**
	 * @exclude
	 */
    public Class<? extends Inventor> getConnectionClass()
    {
        // Native code reports the connection type as a name, and NativeTypeMap turns that into the
        // Java class.
        return NativeTypeMap.getJavaClass(getConnectionTypeImpl(getNativeResourceHandle()));
    }

    /**
     * @exclude
     */
    private static native String getConnectionTypeImpl(long handle);

	/**
	 * @exclude
	 */
    public int getNumConnections()
    {
        // The count is computed natively at call time.
        return getNumConnectionsImpl(getNativeResourceHandle());
    }

    /**
     * @exclude
     */
    private static native int getNumConnectionsImpl(long handle);
    
    /**
	 * @exclude
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		public NativeResourceHandle (Inventor targetObject, long nativeHandle, ConstructorCommand handleCreationCommand)
		{
			super(targetObject, nativeHandle, handleCreationCommand);
		}

		/**
		 * The deletable base handle calls this to free the native object, and here it goes
		 * straight to the native delete.
		 */
		@Override
		protected void deleteNativeHandle(long handle)
		{
			deleteNativeHandleImpl(handle);
		}

		private static native void deleteNativeHandleImpl (long nativeResourceHandle);
		
	    /**
	     * Makes sure JNI setup has run when this nested class loads, before deleteNativeHandleImpl
	     * can be called.
	     */
	    static
	    {
	    	JniInitializer.checkInit();
	    }
	}

	/**
	 * @exclude
	 */
	protected AbstractNativeResourceHandle createHandleForNativeResource (ConstructorCommand ctorCommand, long nativeResourceHandle)
	{
		// if ctorCommand != CreateInstance, use regular NativeResourceHandle
        return ((ctorCommand != ConstructorCommand.CreateInstance)
        		? new com.calnedor.internal.NativeResourceHandle (this, nativeResourceHandle, ctorCommand)
        		: new NativeResourceHandle (this, nativeResourceHandle, ctorCommand));
	}

}
