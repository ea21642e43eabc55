/*
 * Forwards service-wide events through JNI to a native listener object: render area creation,
 * sharing and disposal, client connection, HTTP requests and the private-key passphrase request.
 * The public handlers map each object argument to its native handle, with ZeroHandle for null, and
 * return the native result directly or through an object or array they allocate. Native objects
 * are created by name through reflection in createNativeObject and wrapped by
 * NativeResourceHandle. This class also keeps a synchronized set of managed RenderArea objects
 * that refRenderArea and unrefRenderArea add to and remove from by native handle.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Listener to handle administration-wide events: creating, disposing or
 * connecting to another RenderArea, or connecting or disconnecting from a
 * server.
 */
public class ServiceListener extends com.calnedor.inventor.Inventor {

	static {
	    // The two initializer checks run in this order, each before the native init call that
	    // follows it.
	    com.calnedor.remoteviz.rendering.internal.JniInitializer.checkInit();
		nativeDerivedClassInitCustom();
	    com.calnedor.remoteviz.rendering.internal.JarInitializer.checkInit();
		nativeDerivedClassInit();
	}
	
	private static native void nativeDerivedClassInitCustom();
	private static native void nativeDerivedClassInit();
	private static native void initCustomClass(long nativeObject, com.calnedor.inventor.Inventor javaObject);
	/**
	 * Holds strong references to the Java RenderArea objects looked up by handle in refRenderArea.
	 * Both methods that touch it synchronize on the set itself, and any new access must do the
	 * same.
	 */
	private Set<RenderArea> m_renderAreaList = new HashSet<RenderArea>();
	
	@Override
	protected long createNativeObject(String ctorName, Object... args) {
	    // True only for subclasses, which then use ctorImplCustom and are bound through
	    // initCustomClass, exactly as in RenderAreaListener.
	    boolean customClass = !this.getClass().isAssignableFrom(ServiceListener.class);
	    // Subclasses are created through the "Custom" variant of the native constructor
	    String methodToCall = customClass ? ctorName + "Custom" : ctorName;
	    try
	    {
	    	long objectHandle = 0;
	    	Method[] methods = ServiceListener.class.getDeclaredMethods();
	    	for (Method m : methods)
	    	{
	    		if (methodToCall.equals(m.getName()))
	    		{
	    			objectHandle = (long)m.invoke(null, args);
	    			break;
	    		}
	    	}
	    	
	    	if (objectHandle != ZeroHandle)
	    	{
	    	    if (customClass)
	    	        initCustomClass(objectHandle, this);

	    	    return objectHandle;
	    	}
	    }
	    catch (IllegalArgumentException iae)
	    {
	        iae.printStackTrace();
	    }
	    catch (SecurityException se)
	    {
	        se.printStackTrace();
	    }
	    catch (IllegalAccessException iae)
	    {
	        iae.printStackTrace();
	    }
	    catch (InvocationTargetException iae)
	    {
	        iae.printStackTrace();
	    }
	    
	    // A missing name, a zero handle and every reflection failure all end here with this one
	    // exception type.
	    throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + methodToCall);
	}

    @Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			com.calnedor.inventor.Inventor.ConstructorCommand cmd,
			long objectHandle)
	{
		// Ties the native object's lifetime to a handle that keeps this Java instance and its
		// construction command.
		return new NativeResourceHandle(this, objectHandle, cmd);
	}

    /**
     * Forwards handle lookup and deletion to the two natives below.
     */
    private static final class NativeResourceHandle extends
            com.calnedor.internal.SharedPointerResourceHandle
    {
        static {
               com.calnedor.remoteviz.rendering.internal.JniInitializer.checkInit();
        }
        
        private static native long getNativeObjectHandleImpl(long objectHandle);
        private static native void deleteNativeHandleImpl(long nativeObjectHandle);

        public NativeResourceHandle(Inventor javaObject, long objectHandle, ConstructorCommand cmd)
        {
            super(javaObject, objectHandle, cmd);
        }
        
    	@Override
    	protected long getNativeObjectHandle(long objectHandle)
    	{
    		return getNativeObjectHandleImpl(objectHandle);
    	}
    	
    	@Override
    	protected void deleteNativeHandle(long nativeObjectHandle)
    	{
    		deleteNativeHandleImpl(nativeObjectHandle);
    	}
        
    }
    
    /**
     * Constructor
     */
    protected ServiceListener(ConstructorCommand cmd, String ctorMethodToCall, Object... args) {
        super(cmd, ctorMethodToCall, args);
        initializeFields();
    }
    
    /**
     * @param cmd  Construction command for the native object
     * @param nativeObject Native object
     */
    protected ServiceListener(ConstructorCommand cmd, long nativeObject) {
        super(cmd, nativeObject);
        initializeFields();
    }
    
    private static native long ctorImpl();
    private static native long ctorImplCustom();
    private static native void onInstantiatedRenderAreaImpl(long javaObject, long javaRenderArea);
    private static native void onDisposingRenderAreaImpl(long javaObject, long javaRenderArea);
    private static native void onDisposedRenderAreaImpl(long javaObject, String connectionId);
    private static native void onConnectedClientImpl(long javaObject, String username, long performance);
    private static native void onInitializedClientImpl(long javaObject, long client, long performance);
    private static native void onDisconnectedClientImpl(long javaObject, String username);
    private static native boolean onPendingCreateRenderAreaImpl(long javaObject, String sharedMemory, int[] size, long hardware, long client, long parameters);
    private static native boolean onPendingShareRenderAreaImpl(long javaObject, long renderArea, long client, long parameters);
    private static native void onMissingLicenseImpl(long javaObject, String username, long parameters);
    private static native void onHTTPRequestImpl(long javaObject, long request, long reponse);
    private static native String onRequestedPrivateKeyPassphraseImpl(long javaObject);
    /**
     * "ctorImpl" becomes "ctorImplCustom" in createNativeObject when the instance is a subclass.
     */
    public ServiceListener() {    this(ConstructorCommand.CreateInstance, "ctorImpl");    }
    /**
     * Null client or performance arguments are sent as ZeroHandle.
     */
    public void onInitializedClient(Client client, NetworkPerformance performance)    {                    onInitializedClientImpl(getNativeResourceHandle(), client != null ? client.getNativeResourceHandle() : ZeroHandle,                            performance != null ? performance.getNativeResourceHandle() : ZeroHandle);    }
    public boolean onPendingCreateRenderArea(String sharedMemory, int[] size, RenderAreaHardware hardware, Client client, ConnectionParameters parameters)
    {
        // size holds the width and the height
        if (size == null) throw new IllegalArgumentException("size must be a non null argument");
        // Both checks run before any native call. For example, new int[] {1920, 1080} passes,
        // while new int[] {640} throws. The array itself is handed to the native, not a copy.
        if (size.length < 2) throw new IllegalArgumentException("incorrect size for size argument");
        return onPendingCreateRenderAreaImpl(getNativeResourceHandle(), sharedMemory, size, hardware != null ? hardware.getNativeResourceHandle() : ZeroHandle,
                client != null ? client.getNativeResourceHandle() : ZeroHandle, parameters != null ? parameters.getNativeResourceHandle() : ZeroHandle);
    }
    public void onConnectedClient(String username, NetworkPerformance performance)    {                    onConnectedClientImpl(getNativeResourceHandle(), username,                            performance != null ? performance.getNativeResourceHandle() : ZeroHandle);    }
    public void onInstantiatedRenderArea(RenderArea renderArea)    {                    onInstantiatedRenderAreaImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle);    }
    public void onDisposingRenderArea(RenderArea renderArea)    {                    onDisposingRenderAreaImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle);    }
    public void onDisposedRenderArea(String connectionId)    {                    onDisposedRenderAreaImpl(getNativeResourceHandle(), connectionId);    }
    public void onDisconnectedClient(String username)    {                    onDisconnectedClientImpl(getNativeResourceHandle(), username);    }
    public boolean onPendingShareRenderArea(RenderArea renderArea, Client client, ConnectionParameters parameters)    {                    return                        onPendingShareRenderAreaImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            client != null ? client.getNativeResourceHandle() : ZeroHandle, parameters != null ? parameters.getNativeResourceHandle() : ZeroHandle);    }
    @Deprecated(since = "10.9.0.0")
    public void onMissingLicense(String username, ConnectionParameters parameters)    {                    onMissingLicenseImpl(getNativeResourceHandle(), username,                            parameters != null ? parameters.getNativeResourceHandle() : ZeroHandle);    }
    /**
     * A new HTTPResponse is created for each request and its handle is passed to the native, which
     * fills it. The same object is then returned, so the result is never null even when request
     * is.
     */
    public HTTPResponse onHTTPRequest(HTTPRequest request)    {                          HTTPResponse response = new HTTPResponse(); onHTTPRequestImpl(getNativeResourceHandle(), request != null ? request.getNativeResourceHandle() : ZeroHandle,                            response.getNativeResourceHandle()); return response;    }
    /**
     * Returns whatever string the native produces, including null, with no further checks.
     */
    public String onRequestedPrivateKeyPassphrase()    {                          String ret = onRequestedPrivateKeyPassphraseImpl(getNativeResourceHandle()); return ret;    }
    private void refRenderArea(long renderAreaHandle)
    {
		// The native handle is mapped to its managed Java RenderArea; when none is found, nothing
		// is added.
		final RenderArea renderArea = ObjectManager.getManagedObjectFor(RenderArea.class, renderAreaHandle);

        if (renderArea != null)
        {
        	// Because this is a set, adding a render area that is already present changes nothing;
        	// a single unrefRenderArea call will then remove it.
        	synchronized (m_renderAreaList)
        	{ m_renderAreaList.add(renderArea); }
        }
    }
    
    private void unrefRenderArea(long renderAreaHandle)
    {
		// Uses the same lookup as refRenderArea, so a handle with no managed RenderArea leaves the
		// set unchanged.
		final RenderArea renderArea = ObjectManager.getManagedObjectFor(RenderArea.class, renderAreaHandle);

        if (renderArea != null)
        {
        	synchronized (m_renderAreaList)
        	{ m_renderAreaList.remove(renderArea); }    		
        }
    }

}
