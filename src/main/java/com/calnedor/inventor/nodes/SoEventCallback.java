/*
 * Wraps a native event callback node. Java callback objects are registered per event type name
 * with the native node. A map of type name to callback sets holds a reference to each registered
 * callback so it stays alive while the native side may call it. The remaining methods pass this
 * node's handle to a static native method, and those returning objects wrap the returned handle
 * through ObjectManager.getManagedObjectFor.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.SoPickedPoint;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.misc.callbacks.SoEventCallbackCB;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class SoEventCallback extends SoNode {
	
	 /**
	  * Receives both the Java callback object and its own native handle, plus the caller's
	  * userData.
	  */
	 private native static void addEventCallbackImpl(long nativeResourceHandle, String type, SoEventCallbackCB cb, Object userData, long callbackHandle);
	// managed references to all of the SoEventCallbackCB objects added to this instance
	protected Map<String,HashSet<SoEventCallbackCB>> m_eventCBMap = new HashMap<String,HashSet<SoEventCallbackCB>>();
	
	 /**
	  * The event type key is the class's getName() string, so a String-based removal must use that
	  * same form to find the entry.
	  */
	 public void addEventCallback(java.lang.Class<?> type, SoEventCallbackCB cb) {
		 addEventCallback(type.getName(), cb, null);
	 }
	 
	 public void addEventCallback(java.lang.Class<?> type, SoEventCallbackCB cb, Object userData) {
		 addEventCallback(type.getName(), cb, userData);
	 }
	 
	 /**
	  * A null type or null cb is ignored without error. The set for a type is created on first
	  * use. Because it is a HashSet, adding the same cb twice stores it once, yet the native
	  * registration still runs on every call.
	  */
	 public void addEventCallback(java.lang.String type, SoEventCallbackCB cb, Object userData) {
		
		// Stash a reference to the callback in our list, so the referenced object will not be disposed while it is still in use.
		if(type != null && cb != null) {
			// Locking the map makes the map update and the native call one step with respect to
			// other add or remove calls on this instance.
			synchronized (m_eventCBMap) {
				HashSet<SoEventCallbackCB> cbs = m_eventCBMap.get(type);
				if(cbs == null) {
					cbs = new HashSet<SoEventCallbackCB>();
					m_eventCBMap.put(type, cbs);
				}
				cbs.add(cb);
				
				addEventCallbackImpl(getNativeResourceHandle(), type, cb, userData, cb.getNativeResourceHandle());
			}
		}
	 }
	 
	 private native static void removeEventCallbackImpl(long nativeResourceHandle, String type, long callbackHandle);
	 public void removeEventCallback(java.lang.Class<?> type, SoEventCallbackCB cb, Object data) {
		 removeEventCallback(type.getName(), cb, data);
	 }
	 /**
	  * The native removal runs even when no set exists for the type. A set emptied here stays in
	  * the map under its type key.
	  */
	 public void removeEventCallback(java.lang.String type, SoEventCallbackCB cb, Object data) {				 	
		if(type != null && cb != null) {
			synchronized (m_eventCBMap) {
				HashSet<SoEventCallbackCB> cbs = m_eventCBMap.get(type);
				if(cbs != null) {
					cbs.remove(cb);
				}
				removeEventCallbackImpl(getNativeResourceHandle(), type, cb.getNativeResourceHandle());
			}
		}
	 }	 

	private native static long getPickedPointImpl(long nativeResourceHandle);

	private native static long getActionImpl(long nativeResourceHandle);

	private native static long getPathImpl(long nativeResourceHandle);

	private native static void setHandledImpl(long nativeResourceHandle);

	private native static void setPathImpl(long nativeResourceHandle, long pathHandle);

	private native static boolean isHandledImpl(long nativeResourceHandle);

	private native static long ctorImpl();

	private native static long getEventImpl(long nativeResourceHandle);

	private native static void releaseEventsImpl(long nativeResourceHandle);
	
	private native static void grabEventsImpl(long nativeResourceHandle);

	protected SoEventCallback(Inventor.ConstructorCommand keepManaged, long resourceHandle) {
		super(keepManaged, resourceHandle);
    	initializeFields();
	}

	static native String getClassTypeId();	
	
    public boolean isHandled() {
    	return isHandledImpl(getNativeResourceHandle());
    }
    
    /**
     * The returned native handle is wrapped by ObjectManager, so repeated calls go through its
     * managed-object lookup rather than building a wrapper directly.
     */
    public SoEvent getEvent() {
        return ObjectManager.getManagedObjectFor(SoEvent.class,
            getEventImpl(getNativeResourceHandle()));
    }    	
    
    public SoPickedPoint getPickedPoint() {
        return ObjectManager.getManagedObjectFor(SoPickedPoint.class,
            getPickedPointImpl(getNativeResourceHandle()));    	
    }
    
    /**
     * A null path is sent to native code as Inventor.ZeroHandle.
     */
    public void setPath(SoPath path) {
    	setPathImpl(getNativeResourceHandle(), 
    			path != null ? path.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    
    public void grabEvents() {
    	grabEventsImpl(getNativeResourceHandle());
    }

    /**
     * Creates the native node with ctorImpl and wraps it through the protected constructor with
     * CreateInstance.
     */
    public SoEventCallback() {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());    		
    }	
    
    /**
     * Like getEvent, the native path handle is wrapped through ObjectManager.
     */
    public SoPath getPath() {
        return ObjectManager.getManagedObjectFor(SoPath.class,
            getPathImpl(getNativeResourceHandle()));    	
    }
    
    /**
     * Only a setter exists here. isHandled reads the flag back from the native node.
     */
    public void setHandled() {
    	setHandledImpl(getNativeResourceHandle());
    }
    
    public SoHandleEventAction getAction() {
        return ObjectManager.getManagedObjectFor(SoHandleEventAction.class,
            getActionImpl(getNativeResourceHandle()));    	
    }

    
    /**
     * Forwards to the native node. Java side keeps no record of whether grabEvents was called
     * earlier.
     */
    public void releaseEvents() {
    	releaseEventsImpl(getNativeResourceHandle());
    }    
}
