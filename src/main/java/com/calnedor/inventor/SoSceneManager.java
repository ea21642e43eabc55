package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.antialiasing.SiAntialiasingEventListener;
import com.calnedor.inventor.antialiasing.SoAntialiasingParameters;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.helpers.SbGLShareContext;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodes.SoNode;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

public class SoSceneManager extends Inventor {
    
    public enum AntialiasingModes implements IntegerValuedEnum {
        /** Automatic choice of the anti-aliasing mode. */
        AUTO(getAUTO()),
        /** Uses FXAA (Fast approximate anti-aliasing). */
        FXAA(getFXAA()),
        /** Uses SMAA (Enhanced subpixel morphological anti-aliasing). */
        SMAA(getSMAA()),
        /** Uses FSAA (Full scene anti-aliasing). */
        FSAA(getFSAA()),
        /** Uses SSAA (Super-sampling anti-aliasing). */
        SUPERSAMPLING(getSUPERSAMPLING()),
        /** Deprecated. */
        @Deprecated(since = "9.5.0.0")
        ACCUM_BUFFERS(getACCUMBUFFERS()),
        /** No anti-aliasing is used. */
        NO_ANTIALIASING(getNOANTIALIASING());
        
        /**
         * Each constant's value is read from native code while the enum class initializes. Compare
         * modes by constant or by getValue(), never by ordinal or by a hard-coded number.
         */
        private int value;
        
        private static native int getAUTONative();
        /**
         * checkInit must run before the native getter. Enum constants are built during class
         * initialization, possibly before anything else has touched JniInitializer; the same holds
         * for every getter below.
         */
        private static int getAUTO() {
            // Makes sure init has been called on the JniInitializer.
            JniInitializer.checkInit();
            return getAUTONative();
        }

        private static native int getACCUMBUFFERSNative();
        private static int getACCUMBUFFERS() {
            // Makes sure init has been called on the JniInitializer.
            JniInitializer.checkInit();
            return getACCUMBUFFERSNative();
        }

        private static native int getNOANTIALIASINGNative();
        private static int getNOANTIALIASING() {
            // Makes sure init has been called on the JniInitializer.
            JniInitializer.checkInit();
            return getNOANTIALIASINGNative();
        }

        AntialiasingModes(int value) {
            this.value = value;
        }

        private static native int getSUPERSAMPLINGNative();
        private static int getSUPERSAMPLING() {
            // Makes sure init has been called on the JniInitializer.
            JniInitializer.checkInit();
            return getSUPERSAMPLINGNative();
        }

        private static native int getFXAANative();
        private static int getFXAA() {
            // Makes sure init has been called on the JniInitializer.
            JniInitializer.checkInit();
            return getFXAANative();
        }

        private static native int getSMAANative();
        private static int getSMAA() {
            // Makes sure init has been called on the JniInitializer.
            JniInitializer.checkInit();
            return getSMAANative();
        }

        private static native int getFSAANative();
        private static int getFSAA() {
            // Makes sure init has been called on the JniInitializer.
            JniInitializer.checkInit();
            return getFSAANative();
        }

        
        @Override
        public int getValue() {
            return value;
        }
        
        /**
         * Maps a value read from native code back to its constant through the shared helper.
         */
        public static AntialiasingModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(AntialiasingModes.class, value);
        }
    }

    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
            // Runs at class load, so the native library is initialized before
            // deleteNativeHandleImpl can be reached.
            JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long handle);
        public NativeResourceHandle(Inventor pObject, long handle, ConstructorCommand command) {
            super(pObject, handle, command);
        }

        @Override
        protected void deleteNativeHandle(long handle) {
            deleteNativeHandleImpl(handle);
        }
    }
    
    /** The interface for the callback that conditionally aborts rendering. */
    public interface AbortRenderTask {
        /**
         * Called with the action currently traversing the scene graph.
         * @param  action the currently traversed action
         * @return true to abort the action, false otherwise.
         */
        public boolean run(SoAction action);
    }

    /** The root of the scene graph managed by this instance. */
    private SoNode m_sceneGraph;
    
    /** Called when the scene graph root is set. */
    private void onSetSceneGraph(SoNode sceneGraph)
    {
        // Holding the root here keeps the Java node reachable from this manager.
        m_sceneGraph = sceneGraph;
    }
    
    /** Indicates if the native callback is initiated.
     * Set this member to true after the call to initNativeRenderCallback in order to ensure
     * that we do not initiate the callback twice.
     */
    private boolean m_nativeRenderCallbackInitialized = false;

    /** The task set last. The table below holds it weakly, so a task that refers back to this
     *  manager does not keep the manager reachable. */
    private Runnable m_renderTask;

    /** Render tasks keyed by the SoSceneManager's handle. */
    private static Hashtable<Long, WeakReference<Runnable>> s_renderTasks = new Hashtable<Long, WeakReference<Runnable>>();

    /** Sets a runnable task to execute.
     *  @param runnable The task to execute.
     */
    public void setRenderTask(Runnable runnable) {
        m_renderTask = runnable;
        // First, the existing task must be unregistered from the set of runners.
        delRenderTask(getNativeResourceHandle());
        
        // Then the currently assigned task is registered and the native
        // render callback is initialized.
        if (runnable != null) {
            // Add the runnable to the set of runners.
            addRenderTask(runnable, getNativeResourceHandle());
            
            // The native callback is installed once per instance, so later calls only swap the
            // table entry. Passing null removes the entry but leaves the callback installed, and
            // invokeRenderTask then finds nothing and runs nothing.
            if (!m_nativeRenderCallbackInitialized) {
                initNativeRenderCallback(getNativeResourceHandle());
                m_nativeRenderCallbackInitialized = true;
            }
        }
    }
    
    private static native void initNativeRenderCallback(long handle);
    private static void addRenderTask(Runnable runnable, long handle) {
        // Hashtable is synchronized and replaces any earlier task under the same handle, so each
        // manager has at most one task. A null runnable must never reach here, because Hashtable
        // rejects null values; setRenderTask filters it out.
        s_renderTasks.put(handle, new WeakReference<Runnable>(runnable));
    }
    private static void delRenderTask(long handle) {
        s_renderTasks.remove(handle);
    }
    /**
     * Looks the task up by the handle it was registered under. With no entry this is a no-op. An
     * Exception from the task is printed and swallowed so it never leaves this method; an Error is
     * not caught.
     */
    private static void invokeRenderTask(long handle) {
        WeakReference<Runnable> task = s_renderTasks.get(handle);
        Runnable runnable = task != null ? task.get() : null;
        if (runnable != null) {
            try {
                runnable.run();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /** Indicates if the native callback is initiated.
     * Set this member to true after the call to initNativeAbortRenderCallback in order to ensure
     * that we do not initiate the callback twice.
     */
    private boolean m_nativeAbortRenderCallbackInitialized = false;
    
    /** The abort task set last, held here for the same reason as m_renderTask. */
    private AbortRenderTask m_abortRenderTask;

    /** Abort render tasks keyed by the SoSceneManager's handle. */
    private static Hashtable<Long, WeakReference<AbortRenderTask>> s_abortRenderTasks = new Hashtable<Long, WeakReference<AbortRenderTask>>();
    
    /** Sets a task to abort the rendering. 
     *  The AbortRenderTask is used to conditionally interrupt the rendering.
     *  @param task The task to execute to conditionally abort the render.
     */
    public void setAbortRenderTask(AbortRenderTask task) {
        m_abortRenderTask = task;
        // First, the existing task must be removed.
        removeAbortRenderTask(getNativeResourceHandle());
        
        // Then the currently assigned task is assigned and the native
        // render callback is initialized.
        if (task != null) {
            // Set the abort render callback.
            setAbortRenderTask(task, getNativeResourceHandle());
            
            // The native abort callback is installed once per instance. Passing null later removes
            // only the table entry, and invokeAbortRenderTask then answers false.
            if (!m_nativeAbortRenderCallbackInitialized) {
                initNativeAbortRenderCallback(getNativeResourceHandle());
                m_nativeAbortRenderCallbackInitialized = true;
            }
        }
    }
    
    private static native void initNativeAbortRenderCallback(long handle);
    private static void setAbortRenderTask(AbortRenderTask task, long handle) {
        // Replaces any earlier task stored under this handle. Hashtable rejects null values, so
        // the caller passes only non-null tasks.
        s_abortRenderTasks.put(handle, new WeakReference<AbortRenderTask>(task));
    }
    private static void removeAbortRenderTask(long handle) {
        s_abortRenderTasks.remove(handle);
    }
    /**
     * With no task registered this returns false, so rendering is never aborted. The raw action
     * handle is turned back into its Java SoAction wrapper before the task sees it.
     */
    private static boolean invokeAbortRenderTask(long handle, long actionHandle) {
        WeakReference<AbortRenderTask> held = s_abortRenderTasks.get(handle);
        AbortRenderTask task = held != null ? held.get() : null;
        if(task == null) {
            return false;
        }
        return task.run(com.calnedor.internal.ObjectManager.getManagedObjectFor(SoAction.class, actionHandle));
    }

    /** Last objects passed to the corresponding setters. */
    private SiAntialiasingEventListener listener;
    /**
     * Keeping these references keeps the Java wrappers reachable for as long as this manager is.
     * Each setter writes its field before making the native call.
     */
    private SoAntialiasingParameters advancedParameters;
    private SoGLRenderAction glRenderAction;
    private SoHandleEventAction handleEventAction;

    /**
     * Requests a forced redraw.
     */
    public void scheduleForcedRedraw() {
        scheduleForcedRedrawImpl(getNativeResourceHandle());
    }

    private static native void scheduleForcedRedrawImpl(long handle);

    
    private boolean m_isFloatingPointRendering;
    private int m_floatingPointRenderingPrecision;

    /**
     * Configures floating-point rendering of the color buffer and its precision.
     */
    public void setFloatingColorBuffer(boolean isFloatingPointRendering, int floatingPointRenderingPrecision) {
        // Both values are cached on the Java side before the native call. The getter reads this
        // cache and never queries native state.
        m_isFloatingPointRendering = isFloatingPointRendering;
        m_floatingPointRenderingPrecision = floatingPointRenderingPrecision;
         
        setFloatingColorBufferImpl(getNativeResourceHandle(), isFloatingPointRendering, floatingPointRenderingPrecision);
    }
    
    private static native void setFloatingColorBufferImpl(long handle, boolean isFloatingPointRendering, int floatingPointRenderingPrecision);

    /**
     * Returns the precision last passed to setFloatingColorBuffer.
     * @see #setFloatingColorBuffer(boolean, int)
     */
    public int getFloatingPointRenderingPrecision() {
        // Returns 0 if setFloatingColorBuffer was never called, since the field keeps its Java
        // default.
        return m_floatingPointRenderingPrecision;
    }
    
    /**
     * Updates the real-time sensor.
     */
    public void updateRealTimeSensor() {
        updateRealTimeSensorImpl(getNativeResourceHandle());
    }
    
    private static native void updateRealTimeSensorImpl(long handle);
    
    /**
     * Activates the OpenGL context.
     * @see SoSceneManager#deactivate
     */
    public void activate() {
        activateImpl(getNativeResourceHandle());
    }
    
    private static native void activateImpl(long handle);
    
    private static native void setInteractiveImpl(long handle, boolean interactive);
    private static native int getRedrawPriorityImpl(long handle);
    private static native void getBackgroundColorImpl(long handle, float[] result);
    private static native void setShareContextImpl(long handle, long gLShareContextHandle, boolean ownsContext);
    private static native void setBackgroundColorImpl(long handle, float[] color);
    private static native void setStillSuperSamplingImpl(long handle, float quality, float delay);
    private static native void getViewportRegionImpl(long handle, long resultHandle);
    private static native void setOriginImpl(long handle, short[] origin);
    private static native void setAntialiasingImpl(long handle, float quality, int mode);
    private static native void getOriginImpl(long handle, short[] result);
    private static native float getStillSuperSamplingDelayImpl(long handle);
    private static native void setViewportRegionImpl(long handle, long viewportHandle);
    private static native float getStillSuperSamplingQualityImpl(long handle);
    private static native void setBackgroundColorRGBAImpl(long handle, float[] rGBAColor);
    private static native void setAutoInteractiveModeImpl(long handle, boolean autoInteractive);
    private static native boolean isRGBModeImpl(long handle);
    private static native void deactivateImpl(long handle);
    private static native void setClearDepthImpl(long handle, float depth);
    private static native float getClearDepthImpl(long handle);
    private static native void setRGBModeImpl(long handle, boolean rgbmode);
    private static native void setRedrawPriorityImpl(long handle, int priority);
    private static native void getBackgroundColorRGBAImpl(long handle, float[] result);
    private static native boolean isAutoRedrawImpl(long handle);
    private static native void setBackgroundIndexImpl(long handle, int index);
    private static native int getBackgroundIndexImpl(long handle);
    private static native boolean isAutoInteractiveModeImpl(long handle);
    private static native void setAntialiasingImpl1(long handle, long parametersHandle);
    private static native void setAntialiasingImpl2(long handle, boolean smoothing, int numpasses);
    private static native void renderImpl1(long handle, boolean swapBuffers, boolean clearBuffers);
    private static native long getGLRenderActionImpl(long handle);
    private static native boolean processEventImpl(long handle, long eventHandle);
    private static native void setGLRenderActionImpl(long handle, long glRenderHandle);
    private static native void reinitializeImpl(long handle);
    private static native void renderImpl(long handle);
    private static native boolean isRealTimeUpdateEnabledImpl();
    private static native long ctorImpl(int glV);
    private static native void enableRealTimeUpdateImpl(boolean mode);
    private static native long ctorImpl1();
    private static native int getDefaultRedrawPriorityImpl();
    private static native long getHandleEventActionImpl(long handle);
    private static native int getAntialiasingModeImpl(long handle);
    private static native void getWindowSizeImpl(long handle, short[] result);
    private static native long getAntialiasingParametersImpl(long handle);
    private static native void setSizeImpl(long handle, short[] size, float scale);
    private static native float getAntialiasingQualityImpl(long handle);
    private static native void getSizeImpl(long handle, short[] result);
    private static native void setWindowSizeImpl(long handle, short[] size, float scale);
    private static native void scheduleRedrawImpl(long handle);
    private static native void setHandleEventActionImpl(long handle, long handleEventHandle);
    private static native void setSceneGraphImpl(long handle, long root);
    private static native long getAntialiasingEventListenerImpl(long handle);
    private static native long getSceneGraphImpl(long handle);
    private static native void setAntialiasingEventListenerImpl(long handle, long listener);

    /**
     * Fields are initialized only after the superclass constructor has stored the handle.
     */
    protected SoSceneManager(ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }
    
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(
            ConstructorCommand command, long handle) {
        // Only instances built with CreateInstance get the nested handle whose deleteNativeHandle
        // calls deleteNativeHandleImpl. Any other command wraps the handle in the generic internal
        // handle type instead.
        if (command != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
        } else {
            return new NativeResourceHandle(this, handle, command);
        }
    }

    /** Sets the anti-aliasing quality using the AUTO mode. */
    public void setAntialiasing(float quality) {
        // Resolves AUTO through its native value and passes it to the two-argument overload.
        setAntialiasing(quality, AntialiasingModes.valueOf(AntialiasingModes.AUTO.getValue()));
    }

    /** Sets the share context, owning it. */
    public void setShareContext(SbGLShareContext gLShareContext) {
        // The single-argument form always marks the context as owned.
        setShareContext(gLShareContext, true);
    }

    /** Sets the size with a scale of 1. */
    public void setSize(SbVec2s size) {
        // Passes a scale of 1.0f.
        setSize(size, 1.0f);
    }

    /** Renders, clearing the buffers first. */
    @Deprecated(since = "10.1.0.0")
    public void render(boolean swapBuffers) {
        // Always clears the buffers before rendering.
        render(swapBuffers, true);
    }

    /** Sets the window size with a scale of 1. */
    public void setWindowSize(SbVec2s size) {
        // Passes a scale of 1.0f.
        setWindowSize(size, 1.0f);
    }
    
    /**
     * Constructor taking the OpenGL version to use for the rendering.
     * @param glV the OpenGL version
     */
    @Deprecated(since = "2024.2")
    public SoSceneManager(int glV) {
        // ctorImpl runs first and creates the native object. Its handle is then passed to the
        // protected constructor, which wraps it with the CreateInstance command.
        this(ConstructorCommand.CreateInstance, ctorImpl(glV));
    }

    /**
     * Indicates if the rendering is updated during real-time events.
     * @see SoSceneManager#enableRealTimeUpdate(boolean)
     */
    public static boolean isRealTimeUpdateEnabled() {
        // Static: this reads a global setting, not one tied to this manager.
        return isRealTimeUpdateEnabledImpl();
    }

    /**
     * Default constructor.
     */
    public SoSceneManager() {
        // Same as the other constructor, but the native object is created by ctorImpl1.
        this(ConstructorCommand.CreateInstance, ctorImpl1());
    }

    /**
     * Enables or disables updating the rendering during real-time events.
     */
    public static void enableRealTimeUpdate(boolean newVal) {
        // Static: this changes the global setting for every manager, not just one.
        enableRealTimeUpdateImpl(newVal);
    }

    public static int getDefaultRedrawPriority() {
        // Static query of the native default, independent of any instance.
        return getDefaultRedrawPriorityImpl();
    }

    /** Renders the scene graph. */
    public void render() {
        renderImpl(getNativeResourceHandle());
    }

    /**
     * Renders the scene graph.
     * @param swapBuffers     swap the GL buffers after rendering
     * @param clearBuffers   clear the GL buffers before rendering
     */
    @Deprecated(since = "10.1.0.0")
    public void render(boolean swapBuffers, boolean clearBuffers) {
        renderImpl1(getNativeResourceHandle(), swapBuffers, clearBuffers);
    }

    /**
     * Returns whether auto-redraw is enabled.
     */
    public boolean isAutoRedraw() {
        return isAutoRedrawImpl(getNativeResourceHandle());
    }

    /**
     * Sets the background index color for the renderer.
     */
    public void setBackgroundIndex(int index) {
        setBackgroundIndexImpl(getNativeResourceHandle(), index);
    }

    /**
     * Sets the redraw priority.
     */
    public void setRedrawPriority(int priority) {
        setRedrawPriorityImpl(getNativeResourceHandle(), priority);
    }

    public SbColorRGBA getBackgroundColorRGBA() {
        SbColorRGBA result = new SbColorRGBA();
        // Native code fills the wrapper's backing array in place, so the returned object holds the
        // result.
        getBackgroundColorRGBAImpl(getNativeResourceHandle(), result.array);
        return result;
    }

    /** Returns the redraw priority. */
    public int getRedrawPriority() {
        return getRedrawPriorityImpl(getNativeResourceHandle());
    }

    /**
     * Sets the background color including alpha.
     * @param rgba the background color
     */
    public void setBackgroundColorRGBA(SbColorRGBA rgba)
    {
        // A null color is passed to native code as a null array.
        setBackgroundColorRGBAImpl(getNativeResourceHandle(), rgba != null ? rgba.array : null);
    }
    
    /**
     * Sets the OpenGL context to share.
     */
    public void setShareContext(SbGLShareContext gLShareContext, boolean ownsContext) {
        // A null context is passed to native code as ZeroHandle.
        setShareContextImpl(getNativeResourceHandle(), gLShareContext != null ? gLShareContext.getNativeResourceHandle() : ZeroHandle, ownsContext);
    }

    /** Returns the background color. */
    public SbColor getBackgroundColor() {
        SbColor result = new SbColor();
        // Native code writes the color into result.array.
        getBackgroundColorImpl(getNativeResourceHandle(), result.array);
        return result;
    }

    public int getBackgroundIndex() {
        return getBackgroundIndexImpl(getNativeResourceHandle());
    }
    public float getClearDepth() {
        return getClearDepthImpl(getNativeResourceHandle());
    }

    /**
     * Deactivates the OpenGL context.
     * @see SoSceneManager#activate
     */
    public void deactivate() {
        deactivateImpl(getNativeResourceHandle());
    }

    /** Sets the clear depth. */
    public void setClearDepth(float depth) {
        setClearDepthImpl(getNativeResourceHandle(), depth);
    }

    public void setAutoInteractiveMode(boolean mode) {
        setAutoInteractiveModeImpl(getNativeResourceHandle(), mode);
    }
    public boolean isRGBMode() {
        return isRGBModeImpl(getNativeResourceHandle());
    }
    public boolean isAutoInteractiveMode() {
        return isAutoInteractiveModeImpl(getNativeResourceHandle());
    }
    public void setRGBMode(boolean rgbmode) {
        setRGBModeImpl(getNativeResourceHandle(), rgbmode);
    }
    public void setInteractive(boolean interactive) {
        setInteractiveImpl(getNativeResourceHandle(), interactive);
    }

    /** Sets the parameters for still scene graph super-sampling.
     * @param quality the super-sampling quality
     * @param delay the super-sampling delay
     */
    public void setStillSuperSampling(float quality, float delay) {
        setStillSuperSamplingImpl(getNativeResourceHandle(), quality, delay);
    }

    public SbVec2s getSize() {
        SbVec2s result = new SbVec2s();
        // Native code writes the size into result.array.
        getSizeImpl(getNativeResourceHandle(), result.array);
        return result;
    }

    public SoAntialiasingParameters getAntialiasingParameters() {
        // Wraps the handle returned by native code through the object manager.
        return ObjectManager.getManagedObjectFor(SoAntialiasingParameters.class, getAntialiasingParametersImpl(getNativeResourceHandle()));
    }
    
    public void setSize(SbVec2s size, float scale) {
        // A null size is passed to native code as a null array, with the given scale.
        setSizeImpl(getNativeResourceHandle(), size != null ? size.array : null, scale);
    }

    public AntialiasingModes getAntialiasingMode() {
        // Converts the native mode value back to its enum constant.
        return IntegerValuedEnumHelper.fromIntValue(AntialiasingModes.class, getAntialiasingModeImpl(getNativeResourceHandle()));
    }

    public SbVec2s getWindowSize() {
        SbVec2s result = new SbVec2s();
        // Native code writes the window size into result.array.
        getWindowSizeImpl(getNativeResourceHandle(), result.array);
        return result;
    }

    public void setAntialiasingEventListener(SiAntialiasingEventListener listener) {
        this.listener = listener;
        // The listener is stored before the native call. null is passed as ZeroHandle.
        setAntialiasingEventListenerImpl(getNativeResourceHandle(), listener != null ? listener.getNativeResourceHandle() : ZeroHandle);
    }

    public void setWindowSize(SbVec2s size, float scale) {
        // A null size is passed to native code as a null array, with the given scale.
        setWindowSizeImpl(getNativeResourceHandle(), size != null ? size.array : null, scale);
    }

    public SiAntialiasingEventListener getAntialiasingEventListener() {
        // Returns the Java wrapper for whatever handle native code currently holds, not the cached
        // field.
        return ObjectManager.getManagedObjectFor(SiAntialiasingEventListener.class, getAntialiasingEventListenerImpl(getNativeResourceHandle()));
    }

    public float getAntialiasingQuality() {
        return getAntialiasingQualityImpl(getNativeResourceHandle());
    }

    /**
     * Sets the background color for the renderer.
     */
    public void setBackgroundColor(SbColor color)
    {
        // A null color is passed to native code as a null array.
        setBackgroundColorImpl(getNativeResourceHandle(), color != null ? color.array : null);
    }

    public float getStillSuperSamplingQuality() {
        return getStillSuperSamplingQualityImpl(getNativeResourceHandle());
    }

    public SbViewportRegion getViewportRegion() {
        SbViewportRegion result = new SbViewportRegion();
        // Native code writes into the native object behind the new viewport wrapper.
        getViewportRegionImpl(getNativeResourceHandle(), result.getNativeResourceHandle());
        return result;
    }

    public float getStillSuperSamplingDelay() {
        return getStillSuperSamplingDelayImpl(getNativeResourceHandle());
    }

    public void setViewportRegion(SbViewportRegion viewport) {
        // A null viewport is passed to native code as ZeroHandle.
        setViewportRegionImpl(getNativeResourceHandle(), viewport != null ? viewport.getNativeResourceHandle() : ZeroHandle);
    }

    public void setAntialiasing(float quality, AntialiasingModes method) {
        // method must not be null. Its getValue() is called before the native call, so a null
        // throws NullPointerException there.
        setAntialiasingImpl(getNativeResourceHandle(), quality, method.getValue());
    }

    public SbVec2s getOrigin() {
        SbVec2s result = new SbVec2s();
        // Native code writes the origin into result.array.
        getOriginImpl(getNativeResourceHandle(), result.array);
        return result;
    }

    /**
     * Sets the anti-aliasing parameters.
     * @see SoAntialiasingParameters
     */
    public void setAntialiasing(SoAntialiasingParameters parameters) {
        // Cached before the native call. A null value is passed as ZeroHandle.
        advancedParameters = parameters;
        setAntialiasingImpl1(getNativeResourceHandle(), parameters != null ? parameters.getNativeResourceHandle() : ZeroHandle);
    }
    
    public void setOrigin(SbVec2s origin) {
        // A null origin is passed to native code as a null array.
        setOriginImpl(getNativeResourceHandle(), origin != null ? origin.array : null);
    }

    /**
     * The smoothing parameter is used to apply the anti-aliasing or not.
     * @see #setAntialiasing(SoAntialiasingParameters)
     */
    @Deprecated(since = "9.1.0.0")
    public void setAntialiasing(boolean smoothing, int numberPasses) {
        setAntialiasingImpl2(getNativeResourceHandle(), smoothing, numberPasses);
    }

    /** Returns the root of the scene graph. */
    public SoNode getSceneGraph() {
        // Wraps the root handle currently held by native code, which may differ from m_sceneGraph.
        return ObjectManager.getManagedObjectFor(SoNode.class, getSceneGraphImpl(getNativeResourceHandle()));
    }
    public SoHandleEventAction getHandleEventAction() {
        return ObjectManager.getManagedObjectFor(SoHandleEventAction.class, getHandleEventActionImpl(getNativeResourceHandle()));
    }

    public void setSceneGraph(SoNode root) {
        // The root is cached in m_sceneGraph before the native call. getSceneGraph still reads
        // from native code, not from this field.
        onSetSceneGraph(root);
        setSceneGraphImpl(getNativeResourceHandle(), root != null ? root.getNativeResourceHandle() : ZeroHandle);
    }

    public void setHandleEventAction(SoHandleEventAction handleeventaction) {
        handleEventAction = handleeventaction;
        // Cached before the native call. A null action is passed as ZeroHandle.
        setHandleEventActionImpl(getNativeResourceHandle(), handleeventaction != null ? handleeventaction.getNativeResourceHandle() : ZeroHandle);
    }

    public SoGLRenderAction getGLRenderAction() {
        return ObjectManager.getManagedObjectFor(SoGLRenderAction.class, getGLRenderActionImpl(getNativeResourceHandle()));
    }

    public void reinitialize() {
        reinitializeImpl(getNativeResourceHandle());
    }

    public void setGLRenderAction(SoGLRenderAction glRenderAction) {
        this.glRenderAction = glRenderAction;
        // Cached before the native call. A null action is passed as ZeroHandle.
        setGLRenderActionImpl(getNativeResourceHandle(), glRenderAction != null ? glRenderAction.getNativeResourceHandle() : ZeroHandle);
    }

    /**
     * Processes the given event against the scene graph.
     */
    public boolean processEvent(SoEvent event) {
        // A null event is passed to native code as ZeroHandle. The result comes straight from
        // native code.
        return processEventImpl(getNativeResourceHandle(), event != null ? event.getNativeResourceHandle() : ZeroHandle);
    }

    /**
     * Schedules a redraw of the scene.
     */
    public void scheduleRedraw() {
        scheduleRedrawImpl(getNativeResourceHandle());
    }
}
