package com.calnedor.inventor.viewercomponents;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.SbColorRGBA;
import com.calnedor.inventor.SbEventHandler;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SoSceneManager;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.devices.SoGLContext;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.nodes.SoInteractiveComplexity;
import com.calnedor.inventor.nodes.SoNode;

import java.util.Collection;

/**
 * The SoRenderAreaCore is a core rendering component. This component manages the rendering of a scene graph
 * together with display options such as antialiasing, transparency, stereo and still super sampling.
 *
 */
public class SoRenderAreaCore extends Inventor implements SiRenderAreaAntialiasing, SiRenderAreaTransparency, SiRenderAreaStereo, SiRenderAreaInteractive, SiRenderArea, SiRenderAreaStillSuperSampling, SafeDisposable
{
	/**
	 * Always uses a reference-counted handle, whatever cmd is. isDisposable relies on
	 * getRefCount() from this handle.
	 */
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nResHandle)
	{
		return new RefCountedNativeResourceHandle(this, nResHandle, cmd);
	}

    //
    // jni interface
    //
	private static native void 				getSizeImpl(long handle, int[] size);
	private static native void 				setClearColorImpl(long handle, float[] clearColor);
	private static native long 				getSceneManagerImpl(long handle);
	private static native void 				getClearColorImpl(long handle, float[] clearColor);
	private static native int 				getTransparencyTypeImpl(long handle);
	private static native void 				setClearDepthImpl(long handle, float clearDepth);
	private static native void 				setTransparencyTypeImpl(long handle, int type);
	private static native float 				getClearDepthImpl(long handle);
	private static native long 				getGLRenderActionImpl(long handle);
	private static native long                  addOnStartRenderEventHandler(long handle, OnStartRenderEventHandler cb, String className);
	private static native void 				setGLRenderActionImpl(long handle, long glRenderAction);
	private static native void 				setInteractiveModeImpl(long handle, int interactiveMode);
	private static native boolean 			isStereoActivatedImpl(long handle);
	private static native int 				getAntialiasingModeImpl(long handle);
	private static native void 				activateStereoImpl(long handle, boolean active);
	private static native void 				setAntialiasingQualityImpl(long handle, float quality);
	private static native long 				getStereoParametersImpl(long handle);
	private static native float 				getAntialiasingQualityImpl(long handle);
	private static native void 				setStereoParametersImpl(long handle, long stereoParameters);
	private static native void 				setClearPolicyImpl(long handle, int clearPolicy);
	private static native int 				getInteractiveModeImpl(long handle);
	private static native int 				getClearPolicyImpl(long handle);
    private static native boolean           removeOnStartRenderEventHandler(long handle, long cb);
	private static native void 				setStillSuperSamplingDelayImpl(long handle, int msBeforeRender);
	private static native boolean 			processEventImpl(long handle, long event);
	private static native int 				getStillSuperSamplingDelayImpl(long handle);
	private static native long 				getSceneGraphImpl(long handle);
	private static native void 				setSceneGraphImpl(long handle, long root);
	private static native long 				ctorImpl(long context);
	private static native boolean 			processEventsImpl(long handle, long[] events);
	private static native void 				setAntialiasingModeImpl(long handle, int quality);
	private static native void 				setSizeImpl(long handle, int[] size);
	private static native void 				setStillSuperSamplingQualityImpl(long handle, float ssFactor);
	private static native int 				renderImpl(long handle);
	private static native float 				getStillSuperSamplingQualityImpl(long handle);


    private void onSetSceneGraph(SoNode root)
    {
        // Holds the Java wrapper of root, so it stays reachable as long as this render area does.
        this.sceneGraph = root;
    } 

    /**
     * These fields keep strong Java references to objects handed to the native side. They are
     * never read back by the getters.
     */
    private SoNode sceneGraph;
    private SoGLRenderAction glRenderAction;
    private SoStereoParameters stereoParameters;
    private final SbEventHandler<SiRenderArea.RenderEventArg>  onStartRender;
    
    /**
     * This is a non-static inner class because it registers and unregisters itself against the
     * enclosing render area's native handle.
     */
    private class OnStartRenderEventHandler extends SbEventHandler<SiRenderArea.RenderEventArg>
    {
        @Override
        protected void  addNativeEventHandler()
        {
            // The native side receives the event argument class by name.
            String className = SiRenderArea.RenderEventArg.class.getName();
 		    // Keeps the native registration id. removeNativeEventHandler must pass this same id
 		    // back to unregister.
 		    m_nativeEventHandler = SoRenderAreaCore.addOnStartRenderEventHandler(SoRenderAreaCore.this.getNativeResourceHandle(), this, className);
        }

        @Override
        protected void removeNativeEventHandler()
        {
            boolean ok = SoRenderAreaCore.removeOnStartRenderEventHandler(SoRenderAreaCore.this.getNativeResourceHandle(), m_nativeEventHandler);
            // The result is only checked when assertions are enabled (-ea). Otherwise a failed
            // removal goes unnoticed.
            assert ok;
        }
    }

    @Override 
    public SbEventHandler<SiRenderArea.RenderEventArg> onStartRender() 
    {
        return onStartRender;
    }

	/** @exclude */
	protected SoRenderAreaCore(ConstructorCommand cmd, long nResHandle)
	{
        super(cmd,nResHandle);
        this.initializeFields();
		// onStartRender is final, so it must be set here. The public constructor reaches this line
		// through this(...). It is built after initializeFields, so the outer handle it uses
		// already exists.
		this.onStartRender = new OnStartRenderEventHandler();
	}
 
    /*
     * implements SafeDisposable
     */

    @Override
    public boolean isDisposable()
    {
        // Calling this on a disposed object throws instead of returning false. It returns true
        // only when this is the sole reference (count exactly 1).
        if (this.hasDispose())
        {
            throw new IllegalStateException("Object already disposed.");
        }
        return  this.getRefCount() == 1;
    }

    @Override
    public boolean	dispose()
    {
        // This never returns false. It either disposes and returns true or throws.
        if(this.isDisposable())
        {
            this.internalDispose();
            return true;
        }
        else
        {
            throw new IllegalStateException("Object still referenced.");
        }
    }




    /**
     * Get SiRenderArea Still SuperSampling Quality
     * 
     * @return the still super sampling quality
     */
	@Override
    public float getStillSuperSamplingQuality()
    {
        return getStillSuperSamplingQualityImpl(this.getNativeResourceHandle());
    }

    /**
     * Set SiRenderArea size
     * 
     * @param size the new size
     */
    @Override
    public void setSize(SbVec2i32 size)
    {
        // A null size is passed to the native side as a null array.
        setSizeImpl(this.getNativeResourceHandle(), size != null ? size.array : null);
    }

    /**
     * Set SiRenderArea Still SuperSampling Quality
     * 
     * @param still the new still super sampling quality
     */
    @Override
    public void setStillSuperSamplingQuality(float still)
    {
        setStillSuperSamplingQualityImpl(this.getNativeResourceHandle(), still);
    }

    /**
     * Get SiRenderArea size
     * 
     * @return the size
     */
    @Override
    public SbVec2i32 getSize()
    {
        // Each call returns a new vector whose backing array the native side fills in, so callers
        // may change it freely.
        SbVec2i32 size = new SbVec2i32();
        getSizeImpl(this.getNativeResourceHandle(), size.array);
        return size;
    }

    /**
     * Set SiRenderArea rendering action
     * 
     * @param action opengl action
     */
    public void setGLRenderAction(SoGLRenderAction action)
    {
        this.glRenderAction = action;
        // The field is updated before the native call. A null action is sent as ZeroHandle.
        setGLRenderActionImpl(this.getNativeResourceHandle(), action != null ? action.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    }

    /**
     * Get SiRenderArea Render Action
     * 
     * @return SoGLRenderAction
     */
    public SoGLRenderAction getGLRenderAction()
    {
        // Returns the wrapper ObjectManager maps to the native pointer, not the glRenderAction
        // field.
        return ObjectManager.<SoGLRenderAction>getManagedObjectFor(SoGLRenderAction.class, Long.valueOf(getGLRenderActionImpl(this.getNativeResourceHandle().longValue())));
    }

    /**
     * Set SiRenderArea Transparency Type
     * 
     * @param type the new transparency type
     */
	@Override
    public void setTransparencyType(SoGLRenderAction.TransparencyTypes type)
    {
        // A null type throws NullPointerException before the native call. The same applies to the
        // other enum setters.
        setTransparencyTypeImpl(this.getNativeResourceHandle(), type.getValue());
    }

    /**
     * Render a frame
     * 
     * @return status of render, a {@link com.calnedor.inventor.viewercomponents.SiRenderArea.RenderStatus}
     */
	@Override
    public SiRenderArea.RenderStatus render()
    {
        // Converts the native status number through IntegerValuedEnumHelper.
        return IntegerValuedEnumHelper.fromIntValue(SiRenderArea.RenderStatus.class, renderImpl(this.getNativeResourceHandle()));
    }

    /**
     * Constructs a SoRenderAreaCore
     * 
     * @param _context the GL context to use
     */
    public SoRenderAreaCore(SoGLContext _context)
    {
        // A null context is passed to ctorImpl as ZeroHandle.
        this(ConstructorCommand.CreateInstance, ctorImpl(_context != null ? _context.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
    }

    /**
     * Set SiRenderArea rendered SceneGraph
     * 
     * @param root the graph to render
     */
    @Override
    public void setSceneGraph(SoNode root)
    {
        onSetSceneGraph(root);
        // Same as setGLRenderAction: the Java reference is stored first, and null becomes
        // ZeroHandle.
        setSceneGraphImpl(this.getNativeResourceHandle(), root != null ? root.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    }

    /**
     * Return currently rendered SceneGraph
     * 
     * @return root of scene graph
     */
    @Override
    public SoNode getSceneGraph()
    {
        // Looks the wrapper up from the native root, like getGLRenderAction.
        return ObjectManager.<SoNode>getManagedObjectFor(SoNode.class, Long.valueOf(getSceneGraphImpl(this.getNativeResourceHandle().longValue())));
    }

    /**
     * Process a single Event
     * 
     * @param event the event to process
     *
     * @return <B>true</B> if event was handled
     */
    @Override
    public boolean processEvent(SoEvent event)
    {
        // A null event reaches the native side as ZeroHandle rather than throwing.
        return processEventImpl(this.getNativeResourceHandle(), event != null ? event.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    }

    /**
     * Get actual delay (in ms) since last interaction, before rendering at super resolution.
     * 
     * @return the actual delay with no interaction
     */
    @Override
    public int getStillSuperSamplingDelay()
    {
        return getStillSuperSamplingDelayImpl(this.getNativeResourceHandle());
    }

    /**
     * Process a collections of events
     * 
     * @param eventList the collection of events to process
     *
     * @return the result of processing the events
     */
    @Override
    public boolean processEvents(Collection<SoEvent> eventList)
    {
        // A null list is rejected here, but null elements inside it are accepted below.
        if (eventList == null)
        {
            throw new IllegalArgumentException("eventList cannot be null");
        }

        // The array length comes from size() before iteration, so the collection must not change
        // while it is copied.
        long[] nativeList = new long[eventList.size()];

        int i = 0;
        for (SoEvent eventObj : eventList)
        {
            // A null element becomes ZeroHandle and keeps its position. For example, [e1, null,
            // e3] becomes [h1, ZeroHandle, h3].
            nativeList[i++] = eventObj != null ? eventObj.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
        }
        return processEventsImpl(this.getNativeResourceHandle(), nativeList);
    }

    /**
     * Sets delay (in ms) since last interaction, before rendering at super resolution.
     * 
     * @param value the delay for still super sampling
     */
    @Override
    public void setStillSuperSamplingDelay(int value)
    {
        // The value is in milliseconds.
        setStillSuperSamplingDelayImpl(this.getNativeResourceHandle(), value);
    }

    /**
     * Get SiRenderArea Clear Depth
     * 
     * @return the clear depth
     */
    @Override
    public float getClearDepth()
    {
        return getClearDepthImpl(this.getNativeResourceHandle());
    }

    /**
     * Set SiRenderArea Clear Policy
     * 
     * @param policy the new clear policy
     */
	@Override
    public void setClearPolicy(SiRenderArea.ClearPolicies policy)
    {
        setClearPolicyImpl(this.getNativeResourceHandle(), policy.getValue());
    }

    /**
     * Get SiRenderArea Antialiasing Quality
     * 
     * @return the antialiasing quality
     */
	@Override
    public float getAntialiasingQuality()
    {
        return getAntialiasingQualityImpl(this.getNativeResourceHandle());
    }

    /**
     * Activate SiRenderArea stereo
     * 
     * @param enable <B>true</B> to enable stereo
     */
	@Override
    public void activateStereo(boolean enable)
    {
        activateStereoImpl(this.getNativeResourceHandle(), enable);
    }

    /**
     * Set SiRenderArea Antialiasing Quality
     *
     * @param quality the antialiasing quality
     */
    @Override
    public void setAntialiasingQuality(float quality)
    {
        setAntialiasingQualityImpl(this.getNativeResourceHandle(), quality);
    }

    /**
     * Define the interaction mode for the SoRenderAreaCore.
     *
     * @param type the mode for this interactive complexity, a {@link com.calnedor.inventor.nodes.SoInteractiveComplexity.InteractiveModes}
     *
     * @deprecated
     */
    @Override
    @Deprecated(since="101.0.0.0")
    public void setInteractiveMode(SoInteractiveComplexity.InteractiveModes type)
    {
        setInteractiveModeImpl(this.getNativeResourceHandle(), type.getValue());
    }

    /**
     * Indicates whether the stereo mode of the view is activated or not.
     *
     * @return <B>true</B> if the stereo view is activated, <B>false</B> otherwise.
     */
    @Override
    public boolean isStereoActivated()
    {
        return isStereoActivatedImpl(this.getNativeResourceHandle());
    }

    /**
     * Set SiRenderArea Clear Color
     * 
     * @param color the clear color
     */
    @Override
    public void setClearColor(SbColorRGBA color)
    {
        // A null color is sent as a null array, the same as in setSize.
        setClearColorImpl(this.getNativeResourceHandle(), color != null ? color.array : null);
    }

    /**
     * Indicates the antialiasing mode used for smoothing the edges of the objects of the scene. See the description of the {@link com.calnedor.inventor.SoSceneManager.AntialiasingModes}
	 * enumeration for details on this parameter.
     *
     * @return the actual {@link com.calnedor.inventor.SoSceneManager.AntialiasingModes} antialiasing mode currently used.
     */
    @Override
    public SoSceneManager.AntialiasingModes getAntialiasingMode()
    {
        return IntegerValuedEnumHelper.fromIntValue(SoSceneManager.AntialiasingModes.class, getAntialiasingModeImpl(this.getNativeResourceHandle()));
    }

    /**
     * Sets the antialiasing mode (smoothing of edges).
     *
     * @param quality {@link com.calnedor.inventor.SoSceneManager.AntialiasingModes}
     */
    @Override
    public void setAntialiasingMode(SoSceneManager.AntialiasingModes quality)
    {
        setAntialiasingModeImpl(this.getNativeResourceHandle(), quality.getValue());
    }

    /**
     * Sets the object that stores the parameters of the stereo view.
     *
     * @param newParameters the SoStereoParameters instance representing the stereo parameters
     */
    @Override
    public void setStereoParameters(SoStereoParameters newParameters)
    {
        this.stereoParameters = newParameters;
        // The field keeps the Java parameters object referenced, and null is sent as ZeroHandle.
        // getStereoParameters resolves through ObjectManager instead.
        setStereoParametersImpl(this.getNativeResourceHandle(), newParameters != null ? newParameters.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    }

    /**
     * Returns the transparency type currently used for transparent polygons in 
     * the scene.
     *
     * @return {@link com.calnedor.inventor.actions.SoGLRenderAction.TransparencyTypes}
     */
	@Override
    public SoGLRenderAction.TransparencyTypes getTransparencyType()
    {
        return IntegerValuedEnumHelper.fromIntValue(SoGLRenderAction.TransparencyTypes.class, getTransparencyTypeImpl(this.getNativeResourceHandle()));
    }

    /**
     * Set SiRenderArea Clear Depth
     * 
     * @param depth the clear depth
     */
	@Override
    public void setClearDepth(float depth)
    {
        setClearDepthImpl(this.getNativeResourceHandle(), depth);
    }

    /**
     * Returns the current SceneManager
     *
     * @return the current SceneManager
     */
    public SoSceneManager getSceneManager()
    {
        return ObjectManager.<SoSceneManager>getManagedObjectFor(SoSceneManager.class, Long.valueOf(getSceneManagerImpl(this.getNativeResourceHandle().longValue())));
    }

    /**
     * Get SiRenderArea Clear Color
     * 
     * @return the clear color
     */
    @Override
    public SbColorRGBA getClearColor()
    {
        SbColorRGBA color = new SbColorRGBA();
        // Returns a new color each call, filled in place by the native side.
        getClearColorImpl(this.getNativeResourceHandle(), color.array);
        return color;
    }

    /**
     * Returns the interaction mode of the SoRenderAreaCore.
     *
     * @return the current {@link com.calnedor.inventor.nodes.SoInteractiveComplexity.InteractiveModes}
     *
     * @deprecated
     */
    @Override
    @Deprecated(since="101.0.0.0")
    public SoInteractiveComplexity.InteractiveModes getInteractiveMode()
    {
        return IntegerValuedEnumHelper.fromIntValue(SoInteractiveComplexity.InteractiveModes.class, getInteractiveModeImpl(this.getNativeResourceHandle()));
    }

    /**
     * Get SiRenderArea Clear Policy
     * 
     * @return the clear policy
     */
    @Override
    public SiRenderArea.ClearPolicies getClearPolicy()
    {
        return IntegerValuedEnumHelper.fromIntValue(SiRenderArea.ClearPolicies.class, getClearPolicyImpl(this.getNativeResourceHandle()));
    }

    /**
     * Get SiRenderArea stereo parameters
     * 
     * @return the stereo parameters
     */
    @Override
    public SoStereoParameters getStereoParameters()
    {
        // The result comes from the native pointer, so it may be an SoStereoParameters subclass
        // wrapper.
        return ObjectManager.<SoStereoParameters>getManagedObjectFor(SoStereoParameters.class, Long.valueOf(getStereoParametersImpl(this.getNativeResourceHandle().longValue())));
    }
}
