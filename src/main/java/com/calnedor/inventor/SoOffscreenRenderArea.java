/*
 * Wraps a native offscreen render area behind a Java object that holds only a native handle.
 * Nearly every method passes that handle to a static native method, along with plain arrays or
 * other objects' handles. Enum values cross the boundary as ints: getValue converts them on the
 * way in, and IntegerValuedEnumHelper.fromIntValue converts them on the way out. Vectors and
 * colors come back by filling the array of a freshly made Java object, and native objects returned
 * by native code are mapped to Java wrappers through ObjectManager. Two event handlers register
 * Java callbacks with native code, and dispose releases the object only when the reference count
 * is exactly one.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.SoSceneManager.AntialiasingModes;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.devices.SoGLContext;
import com.calnedor.inventor.image.SbRasterImage;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.viewercomponents.SiRenderArea;
import com.calnedor.inventor.viewercomponents.SiRenderAreaAntialiasing;
import com.calnedor.inventor.viewercomponents.SiRenderAreaTransparency;
import com.calnedor.inventor.viewercomponents.SoRenderAreaCore;

public class SoOffscreenRenderArea extends Inventor
    implements SiRenderArea,
               SiRenderAreaAntialiasing,
               SiRenderAreaTransparency,
               SafeDisposable
{
    /**
     * Each constant's int is read from native code while the enum class initializes, so getValue
     * yields the native number, not the Java ordinal.
     */
    public static enum OutputFormats implements IntegerValuedEnum {
        RGB (getRGB()),
        RGBA (getRGBA());

        public int getValue() {
            return value;
        }

        /**
         * Maps a native int back to its constant through IntegerValuedEnumHelper. It takes an int,
         * so it overloads the valueOf(String) that every Java enum has instead of replacing it.
         */
        public static OutputFormats valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(OutputFormats.class, value);
        }

        // ======== PRIVATE ========

        private static native int getRGBNative();

        /**
         * Runs during enum constant construction, and calls checkInit first so the JNI
         * initializer's check runs before this first native call.
         */
        private static int getRGB() {
            JniInitializer.checkInit();
            return getRGBNative();
        }

        private static native int getRGBANative();

        private static int getRGBA() {
            JniInitializer.checkInit();
            return getRGBANative();
        }

        /**
         * Native number for the constant, set once by the constructor and returned by getValue.
         */
        private int value;

        private OutputFormats(int value) {
            this.value = value;
        }
    }

    /**
     * Handler for the start-render event. Registration passes this handler and the RenderEventArg
     * class name to native code and keeps the returned id in m_nativeEventHandler. Removal later
     * hands that same id back.
     */
    private class OnStartRenderEventHandler extends SbEventHandler<RenderEventArg>
    {
        @Override
        protected void addNativeEventHandler()
        {
            String eventClassName = RenderEventArg.class.getName();
            m_nativeEventHandler = addOnStartRenderEventHandler(getNativeResourceHandle(), this, eventClassName);
        }

        @Override
        protected void removeNativeEventHandler()
        {
            boolean result = removeOnStartRenderEventHandler(getNativeResourceHandle(), m_nativeEventHandler);
            // The removal result is checked only by assert, so with assertions off (the JVM
            // default) it is ignored.
            assert result;
        }
    }

    /**
     * Assigned once in the constructor and reached by callers only through onStartRender().
     */
    private final SbEventHandler<RenderEventArg> onStartRender;

    public SbEventHandler<RenderEventArg> onStartRender()
    {
        return onStartRender;
    }

    /**
     * Same pattern as the start-render handler, but for the tile-rendered event, with EventArg
     * named as the event class.
     */
    private class OnTileRenderedEventHandler extends SbEventHandler<EventArg>
    {
        @Override
        protected void addNativeEventHandler()
        {
            String eventClassName = EventArg.class.getName();
            m_nativeEventHandler = addOnTileRenderedEventHandler(getNativeResourceHandle(), this, eventClassName);
        }

        @Override
        protected void removeNativeEventHandler()
        {
            boolean result = removeOnTileRenderedEventHandler(getNativeResourceHandle(), m_nativeEventHandler);
            assert result;
        }
    }

    /**
     * Public final field, unlike onStartRender, which is private behind an accessor. Both are
     * created in the protected constructor.
     */
    public final SbEventHandler<EventArg> onTileRendered;

    // OVERRIDDEN METHODS
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeResourceHandle) {
        // Every constructor command gets a reference-counted handle here. EventArg and SoOutput
        // differ: they pick a deleting handle only for CreateInstance.
        return new RefCountedNativeResourceHandle(this, nativeResourceHandle, command);
    }

    // CONSTRUCTOR
    protected SoOffscreenRenderArea(ConstructorCommand command, long nativeResourceHandle) {
        // All public constructors reach this one with CreateInstance and a handle from a native
        // ctor. super takes the handle before initializeFields runs and before the two event
        // handlers exist, so both handlers are ready before any caller can subscribe.
        super(command, nativeResourceHandle);
        initializeFields();
        onTileRendered = new OnTileRenderedEventHandler();
        onStartRender = new OnStartRenderEventHandler();
    }

    /**
     * Event data read from a native event object. Each accessor passes this object's handle to
     * native code, and object results are turned into Java wrappers by ObjectManager.
     */
    public static class EventArg
        extends Inventor
        implements SbEventArg
    {
        /**
         * Deleting handle whose hook frees the native event object by its raw handle. Its static
         * block runs checkInit when the class first loads.
         */
        private static final class NativeResourceHandle
            extends DeletableNativeResourceHandle
        {
            public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand command) {
                super(owner, nativeHandle, command);
            }

            static {
                JniInitializer.checkInit();
            }

            protected void deleteNativeHandle(long nativeHandle)
            {
                deleteNativeHandleImpl(nativeHandle);
            }

            // ======== PRIVATE ========

            private static native void deleteNativeHandleImpl(long nativeHandle);
        }

        // OVERRIDDEN METHODS
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeResourceHandle) {
            // Only CreateInstance gets the deleting nested handle. Any other command gets the
            // plain com.calnedor.internal.NativeResourceHandle, which lacks this class's
            // delete hook.
            if (command != Inventor.ConstructorCommand.CreateInstance) {
                return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
            }
            return new NativeResourceHandle(this, nativeResourceHandle, command);
        }

        // CONSTRUCTOR
        protected EventArg(ConstructorCommand command, long nativeResourceHandle) {
            super(command, nativeResourceHandle);
            initializeFields();
        }

        public int getNumTiles()
        {
            return getNumTilesImpl(getNativeResourceHandle());
        }

        /**
         * The native source handle is looked up through ObjectManager and typed as
         * SoOffscreenRenderArea.
         */
        public SoOffscreenRenderArea getSource()
        {
            return ObjectManager.<SoOffscreenRenderArea>getManagedObjectFor(
                SoOffscreenRenderArea.class, getSourceImpl(getNativeResourceHandle()));
        }

        public SbRasterImage getTile()
        {
            return ObjectManager.<SbRasterImage>getManagedObjectFor(
                SbRasterImage.class, getTileImpl(getNativeResourceHandle()));
        }

        /**
         * Copies natively from other's handle into this one. other must not be null, because its
         * handle is read with no null check.
         */
        public void setValue(EventArg other)
        {
            setValueImpl(getNativeResourceHandle(),
                other.getNativeResourceHandle());
        }

        /**
         * A new SbVec2i32 is made and its array handed to native code. That same object is
         * returned, so each call gives a fresh vector holding what native code left in the array.
         */
        public SbVec2i32 getOrigin()
        {
            SbVec2i32 _inout = new SbVec2i32();
            getOriginImpl(
                getNativeResourceHandle(), _inout.array);
            return _inout;
        }

        // ======== PRIVATE ========

        private static native void getOriginImpl(long nativeResourceHandle, int[] _inout);

        private static native void setValueImpl(long nativeResourceHandle, long nativeResourceHandleOfOther);

        private static native long getSourceImpl(long nativeResourceHandle);

        private static native int getNumTilesImpl(long nativeResourceHandle);

        private static native long getTileImpl(long nativeResourceHandle);
    }

    @Override
    public SoGLRenderAction.TransparencyTypes getTransparencyType()
    {
        // The native int is mapped to a TransparencyTypes constant by IntegerValuedEnumHelper.
        return IntegerValuedEnumHelper.fromIntValue(SoGLRenderAction.TransparencyTypes.class,
            getTransparencyTypeImpl(getNativeResourceHandle()));
    }

    @Override
    public void setAntialiasingQuality(float value)
    {
        setAntialiasingQualityImpl(getNativeResourceHandle(), value);
    }

    /**
     * Defaults the format to RGB by looking the constant up again from its own int value, then
     * delegates to the two-argument overload.
     */
    public boolean renderToBuffer(SoBufferObject buffer)
    {
        return renderToBuffer(buffer, OutputFormats.valueOf(OutputFormats.RGB.getValue()));
    }

    /**
     * Static, so no instance handle is passed. The limit is written into the new vector's array.
     */
    public static SbVec2i32 getMaxTileSize()
    {
        SbVec2i32 _out = new SbVec2i32();
        getMaxTileSizeImpl(_out.array);
        return _out;
    }

    // IMPLEMENTED INTERFACES
    @Override
    public float getAntialiasingQuality()
    {
        return getAntialiasingQualityImpl(getNativeResourceHandle());
    }

    @Override
    public void setTransparencyType(SoGLRenderAction.TransparencyTypes _in)
    {
        // _in is dereferenced for its value, so null throws NullPointerException. Object setters
        // such as setSceneGraph instead turn null into ZeroHandle.
        setTransparencyTypeImpl(getNativeResourceHandle(), _in.getValue());
    }

    public SoSceneManager getSceneManager()
    {
        // The scene manager's native handle is turned into a Java SoSceneManager through
        // ObjectManager.
        return ObjectManager.<SoSceneManager>getManagedObjectFor(
            SoSceneManager.class, getSceneManagerImpl(getNativeResourceHandle()));
    }

    @Override
    public RenderStatus render()
    {
        // The native render status int is mapped to a RenderStatus constant.
        return IntegerValuedEnumHelper.fromIntValue(RenderStatus.class, renderImpl(getNativeResourceHandle()));
    }

    public SbViewportRegion getViewportRegion()
    {
        // Unlike the vector getters, the output here is a native-backed SbViewportRegion. Its own
        // handle is passed so native code writes into that object.
        SbViewportRegion _out = new SbViewportRegion();
        getViewportRegionImpl(
            getNativeResourceHandle(), _out.getNativeResourceHandle());
        return _out;
    }

    public SoOffscreenRenderArea()
    {
        // Creates a native area with the no-argument native ctor and adopts the returned handle.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    public SoOffscreenRenderArea(SoGLContext context)
    {
        // A null context is sent as Inventor.ZeroHandle instead of throwing.
        this(ConstructorCommand.CreateInstance, ctorImpl1(
            context!=null ? context.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    public SoOffscreenRenderArea(SoRenderAreaCore core)
    {
        // A null core is likewise sent as Inventor.ZeroHandle.
        this(ConstructorCommand.CreateInstance, ctorImpl2(
            core!=null ? core.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    @Override
    public void setSceneGraph(SoNode sceneGraph)
    {
        // Null becomes ZeroHandle. No Java reference to the node is kept, unlike the action passed
        // to setGLRenderAction.
        setSceneGraphImpl(getNativeResourceHandle(),
            sceneGraph!=null ? sceneGraph.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    @Override
    public void setAntialiasingMode(AntialiasingModes _in)
    {
        setAntialiasingModeImpl(getNativeResourceHandle(), _in.getValue());
    }

    public boolean renderToBuffer(SoBufferObject buffer, OutputFormats format)
    {
        // buffer may be null (sent as ZeroHandle), but format may not, since getValue is called on
        // it. The boolean comes straight from native code.
        return renderToBufferImpl(getNativeResourceHandle(),
            buffer!=null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle,
            format.getValue());
    }

    public void setTile(SbVec2i32 size, int numTiles)
    {
        // The vector's own backing array is passed, not a copy. A null size sends a null array.
        setTileImpl(getNativeResourceHandle(), size!=null ? size.array : null,
            numTiles);
    }

    public SbVec2i32 getTileSize()
    {
        // Same fill-a-new-vector pattern as getSize, reading the tile size.
        SbVec2i32 _out = new SbVec2i32();
        getTileSizeImpl(
            getNativeResourceHandle(), _out.array);
        return _out;
    }

    public int getNumEdgePixels()
    {
        return getNumEdgePixelsImpl(getNativeResourceHandle());
    }

    public SoGLRenderAction getGLRenderAction()
    {
        // Asks native code for the current action and wraps its handle through ObjectManager. The
        // field set by setGLRenderAction is not consulted.
        return ObjectManager.<SoGLRenderAction>getManagedObjectFor(
            SoGLRenderAction.class, getGLRenderActionImpl(getNativeResourceHandle()));
    }

    @Override
    public ClearPolicies getClearPolicy()
    {
        // The native clear policy int is mapped to a ClearPolicies constant.
        return IntegerValuedEnumHelper.fromIntValue(ClearPolicies.class, getClearPolicyImpl(getNativeResourceHandle()));
    }

    @Override
    public void setClearDepth(float depth)
    {
        setClearDepthImpl(getNativeResourceHandle(), depth);
    }

    @Override
    public void setClearPolicy(ClearPolicies _in)
    {
        setClearPolicyImpl(getNativeResourceHandle(), _in.getValue());
    }

    public void setViewportRegion(SbViewportRegion region)
    {
        setViewportRegionImpl(getNativeResourceHandle(),
            region!=null ? region.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public SoNode getSceneGraph()
    {
        return ObjectManager.<SoNode>getManagedObjectFor(
            SoNode.class, getSceneGraphImpl(getNativeResourceHandle()));
    }

    public boolean renderToFile(String fileName)
    {
        // Defaults to RGB the same way as renderToBuffer(buffer).
        return renderToFile(fileName, OutputFormats.valueOf(OutputFormats.RGB.getValue()));
    }

    @Override
    public void setClearColor(SbColorRGBA _in)
    {
        // Passes the color's float array as is. A null color sends null.
        setClearColorImpl(getNativeResourceHandle(), _in!=null ? _in.array : null);
    }

    @Override
    public SbVec2i32 getSize()
    {
        SbVec2i32 _out = new SbVec2i32();
        getSizeImpl(
            getNativeResourceHandle(), _out.array);
        return _out;
    }

    public void setGLRenderAction(SoGLRenderAction action)
    {
        // Keep instance reference in a field to make sure instance does not get garbage collected, leading to crash.
        m_glAction_setGLRenderAction = action;
        // The field is assigned before the native call, so the Java action is already held when
        // native code takes its handle. Passing null clears the field too.
        setGLRenderActionImpl(getNativeResourceHandle(),
            action!=null ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    @Override
    public float getClearDepth()
    {
        return getClearDepthImpl(getNativeResourceHandle());
    }

    @Override
    public SbColorRGBA getClearColor()
    {
        // Same fill-a-new-object pattern as getSize, using a float array for the color.
        SbColorRGBA _out = new SbColorRGBA();
        getClearColorImpl(
            getNativeResourceHandle(), _out.array);
        return _out;
    }

    @Override
    public void setSize(SbVec2i32 _in)
    {
        // Passes the vector's array directly, or null for a null size.
        setSizeImpl(getNativeResourceHandle(), _in!=null ? _in.array : null);
    }

    @Override
    public AntialiasingModes getAntialiasingMode()
    {
        // The native antialiasing mode int is mapped back to an AntialiasingModes constant.
        return IntegerValuedEnumHelper.fromIntValue(AntialiasingModes.class, getAntialiasingModeImpl(getNativeResourceHandle()));
    }

    public boolean renderToFile(String fileName, OutputFormats format)
    {
        // fileName goes to native code unchanged, null included. format must be non-null, since
        // getValue is called on it.
        return renderToFileImpl(getNativeResourceHandle(), fileName, format.getValue());
    }

    /**
     * Throws once disposed instead of returning false. Otherwise the result is true only when
     * getRefCount is exactly 1, so a count of 2 gives false.
     */
    public boolean isDisposable()
    {
        if (hasDispose()) {
            throw new IllegalStateException("Object already disposed.");
        }
        return getRefCount() == 1;
    }

    /**
     * Never returns false. It returns true after internalDispose, or throws: through isDisposable
     * if already disposed, or here if still referenced.
     */
    public boolean dispose()
    {
        if (isDisposable()) {
            internalDispose();
            return true;
        }
        throw new IllegalStateException("Object still referenced.");
    }

    // Keep instance reference in a field to make sure instance does not get garbage collected, leading to crash.
    private SoGLRenderAction m_glAction_setGLRenderAction;

    // ======== PRIVATE ========

    private static native long ctorImpl();

    /**
     * Each native ctor returns the new object's handle, which the public constructors hand to the
     * protected one.
     */
    private static native long ctorImpl1(long context);

    private static native long ctorImpl2(long core);

    private static native void setTransparencyTypeImpl(long nativeResourceHandle, int transparencyType);

    private static native void setAntialiasingModeImpl(long nativeResourceHandle, int antialiasingMode);

    private static native long getSceneManagerImpl(long nativeResourceHandle);

    private static native void setAntialiasingQualityImpl(long nativeResourceHandle, float quality);

    private static native float getAntialiasingQualityImpl(long nativeResourceHandle);

    private static native int getAntialiasingModeImpl(long nativeResourceHandle);

    private static native int getTransparencyTypeImpl(long nativeResourceHandle);

    private static native int renderImpl(long nativeResourceHandle);

    private static native void setSceneGraphImpl(long nativeResourceHandle, long sceneGraph);

    private static native boolean renderToBufferImpl(long nativeResourceHandle, long buffer, int format);

    private static native void setTileImpl(long nativeResourceHandle, int[] size, int numTiles);

    private static native void getTileSizeImpl(long nativeResourceHandle, int[] _out);

    private static native int getNumEdgePixelsImpl(long nativeResourceHandle);

    private static native long getGLRenderActionImpl(long nativeResourceHandle);

    private static native void setViewportRegionImpl(long nativeResourceHandle, long region);

    private static native int getClearPolicyImpl(long nativeResourceHandle);

    private static native void setClearDepthImpl(long nativeResourceHandle, float depth);

    private static native void setClearPolicyImpl(long nativeResourceHandle, int clearPolicy);

    private static native long getSceneGraphImpl(long nativeResourceHandle);

    private static native boolean renderToFileImpl(long nativeResourceHandle, String fileName, int format);

    private static native void setClearColorImpl(long nativeResourceHandle, float[] _in);

    private static native void getSizeImpl(long nativeResourceHandle, int[] _out);

    private static native void setGLRenderActionImpl(long nativeResourceHandle, long action);

    private static native float getClearDepthImpl(long nativeResourceHandle);

    private static native void getClearColorImpl(long nativeResourceHandle, float[] _out);

    private static native void setSizeImpl(long nativeResourceHandle, int[] _in);

    /**
     * Returns the id that the matching remove call takes back. The Java handler and the event
     * class name are passed with it.
     */
    private static native long addOnStartRenderEventHandler(long nativeResourceHandle, OnStartRenderEventHandler handler, String eventClassName);

    private static native boolean removeOnStartRenderEventHandler(long nativeResourceHandle, long handler);

    private static native long addOnTileRenderedEventHandler(long nativeResourceHandle, OnTileRenderedEventHandler handler, String eventClassName);

    private static native boolean removeOnTileRenderedEventHandler(long nativeResourceHandle, long handler);

    private static native void getViewportRegionImpl(long nativeResourceHandle, long _out);

    /**
     * Takes no instance handle, matching the static getMaxTileSize.
     */
    private static native void getMaxTileSizeImpl(int[] _out);
}
