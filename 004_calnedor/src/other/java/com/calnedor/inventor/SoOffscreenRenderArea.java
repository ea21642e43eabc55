/*
 * A Java front end to a native offscreen renderer. Every public method forwards to a private
 * static native method, passing this object's native handle and the arguments in flattened form:
 * handles, int or float arrays, or enum int values. Results come back in one of three ways: as
 * managed wrappers looked up through ObjectManager, as enums rebuilt by IntegerValuedEnumHelper,
 * or by filling the backing array of a freshly made value object. Two event handlers register
 * native callbacks for tile rendering and render start, each keeping the returned native handle
 * for later removal. Disposal is tied to a reference count of exactly one.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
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

/**
 * Implements the render area, antialiasing and transparency interfaces plus SafeDisposable. All
 * public constructors funnel into the protected constructor below with a native pointer from one
 * of the ctorImpl variants.
 */
public class SoOffscreenRenderArea extends Inventor
    implements SiRenderArea, SiRenderAreaAntialiasing,
               SiRenderAreaTransparency, SafeDisposable {
  /**
   * The handlers are created only after super and initializeFields. They are inner classes that
   * read SoOffscreenRenderArea.this.getNativeResourceHandle() whenever they register or
   * unregister.
   */
  protected SoOffscreenRenderArea(Inventor.ConstructorCommand command,
      long instance) {
    super(command, instance);
    initializeFields();
    onTileRendered = new OnTileRenderedEventHandler();
    onStartRender = new OnStartRenderEventHandler();
  }

  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(
      Inventor.ConstructorCommand command, long nativeResource) {
    // Unlike EventArg, this ignores the command and always wraps the native pointer in a reference
    // counted handle, which is what getRefCount in isDisposable reads.
    return new RefCountedNativeResourceHandle(this, nativeResource, command);
  }

  /**
   * Public final field, so callers reach it directly, whereas onStartRender is private and exposed
   * through the onStartRender() method.
   */
  public final SbEventHandler<EventArg> onTileRendered;

	/**
	 * Argument handed to tile-rendered callbacks: wraps native event data exposing the tile
	 * origin, the tile count, the tile image and the source render area.
	 */
	public static class EventArg extends Inventor
      implements SbEventArg {
    /**
     * Handle used only for EventArg objects created with CreateInstance; deleting it calls
     * deleteNativeHandleImpl on the native pointer.
     */
    private static final class NativeResourceHandle
        extends DeletableNativeResourceHandle {
      static {
        // Runs once when this nested class loads, before its native delete method can be reached.
        JniInitializer.checkInit();
      }

      private static native void deleteNativeHandleImpl(long nativeResource);

      public NativeResourceHandle(Inventor javaObject, long nativeResource,
          Inventor.ConstructorCommand command) {
        super(javaObject, nativeResource, command);
      }

      @Override
      protected void deleteNativeHandle(long nativeResource) {
        deleteNativeHandleImpl(nativeResource);
      }
    }

    protected EventArg(Inventor.ConstructorCommand command, long instance) {
      super(command, instance);
      initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(
        Inventor.ConstructorCommand command, long nativeResource) {
      // Only CreateInstance gets the deletable handle defined above; every other command gets the
      // generic internal NativeResourceHandle type instead.
      switch (command) {
        case CreateInstance:
          return new NativeResourceHandle(this, nativeResource, command);
        default:
          return new com.calnedor.internal.NativeResourceHandle(
              this, nativeResource, command);
      }
    }

    public void setValue(EventArg other) {
 			// Copies the other argument's native state into this one; other is dereferenced
 			// directly, so passing null throws NullPointerException before the native call.
 			setValueImpl(getNativeResourceHandle(),
          other.getNativeResourceHandle());
    }

    public SbVec2i32 getOrigin() {
      // getOriginImpl(long instance, int[] origin)
      final SbVec2i32 origin = new SbVec2i32();
      // The native side writes the two coordinates into the new vector's backing array; each call
      // returns a new SbVec2i32.
      getOriginImpl(getNativeResourceHandle(), origin.array);
      return origin;
    }

    public int getNumTiles() {
      // getNumTilesImpl(long instance)
      return getNumTilesImpl(getNativeResourceHandle());
    }

    /**
     * Maps the native image pointer to its managed SbRasterImage wrapper through ObjectManager
     * rather than constructing a new wrapper here.
     */
    public SbRasterImage getTile() {
      // getTileImpl(long instance)
      return ObjectManager.<SbRasterImage>getManagedObjectFor(
          SbRasterImage.class, getTileImpl(getNativeResourceHandle()));
    }

    private native static long getTileImpl(long instance);

    private native static void setValueImpl(long instance, long other);

    private native static int getNumTilesImpl(long instance);

    /**
     * Resolves the render area that raised the event through ObjectManager from the native source
     * pointer.
     */
    @Override
    public SoOffscreenRenderArea getSource() {
      //getSourceImpl(long instance)
      return ObjectManager.<SoOffscreenRenderArea>getManagedObjectFor(
          SoOffscreenRenderArea.class, getSourceImpl(getNativeResourceHandle()));
    }

    private native static long getSourceImpl(long instance);

    private native static void getOriginImpl(long instance, int[] origin);
  }

  /**
   * Non-static so it can reach the enclosing area's handle. addNativeEventHandler stores the
   * native registration in m_nativeEventHandler, and removeNativeEventHandler hands that same
   * value back.
   */
  private class OnTileRenderedEventHandler
      extends SbEventHandler<EventArg> {
    @Override
    protected void removeNativeEventHandler() {
      final boolean __result = removeOnTileRenderedEventHandler(
          SoOffscreenRenderArea.this.getNativeResourceHandle(),
          m_nativeEventHandler);
      // Checked only when assertions are enabled; otherwise a false result from the native removal
      // is dropped.
      assert(__result);
    }

    @Override
    protected void addNativeEventHandler() {
      // The fully qualified EventArg class name goes to the native side along with the handler, as
      // the requested event argument type.
      final String eventArgContext = EventArg.class.getName();
      m_nativeEventHandler = addOnTileRenderedEventHandler(
          SoOffscreenRenderArea.this.getNativeResourceHandle(), this,
          eventArgContext);
    }
  }

  private native static long addOnTileRenderedEventHandler(long instance,
      OnTileRenderedEventHandler eventHandler, String requestedEventArgType);

  private native static boolean removeOnTileRenderedEventHandler(long instance,
      long eventHandler);

  /**
   * Private, unlike onTileRendered; callers get it through the onStartRender() override.
   */
  private final SbEventHandler<RenderEventArg> onStartRender;

  private class OnStartRenderEventHandler
      extends SbEventHandler<RenderEventArg> {
    @Override
    protected void removeNativeEventHandler() {
      final boolean __result = removeOnStartRenderEventHandler(
          SoOffscreenRenderArea.this.getNativeResourceHandle(),
          m_nativeEventHandler);
      assert(__result);
    }

    @Override
    protected void addNativeEventHandler() {
      // Same registration scheme as the tile handler, but requesting RenderEventArg as the
      // argument type.
      final String eventArgContext = RenderEventArg.class.getName();
      m_nativeEventHandler = addOnStartRenderEventHandler(
          SoOffscreenRenderArea.this.getNativeResourceHandle(), this,
          eventArgContext);
    }
  }

  private native static long addOnStartRenderEventHandler(long instance,
      OnStartRenderEventHandler eventHandler, String requestedEventArgType);

  private native static boolean removeOnStartRenderEventHandler(long instance,
      long eventHandler);

  @Override
  public SbEventHandler<RenderEventArg> onStartRender() {
    return onStartRender;
  }

  @Override
  public boolean dispose() {
    // Returns true or throws; it never returns false. For example, with a reference count of 2 the
    // call throws "Object still referenced."
    if (isDisposable()) {
      internalDispose();
      return true;
    } else {
      throw new IllegalStateException("Object still referenced.");
    }
  }

  @Override
  public boolean isDisposable() {
    // After disposal, a further query throws instead of answering false. A count of exactly 1
    // means no other holder shares the native object.
    if (hasDispose()) {
      throw new IllegalStateException("Object already disposed.");
    } else {
      return getRefCount() == 1;
    }
  }

  // void setSceneGraph(SoNode sceneGraph)
  @Override
  public void setSceneGraph(SoNode sceneGraph) {
    // A null scene graph is sent as ZeroHandle rather than dereferenced.
    setSceneGraphImpl(getNativeResourceHandle(),
        (sceneGraph != null)
        ? sceneGraph.getNativeResourceHandle()
        : ZeroHandle);
  }

  // SoNode getSceneGraph()
  @Override
  public SoNode getSceneGraph() {
      // Returns the managed SoNode wrapper that ObjectManager associates with the native scene
      // graph pointer.
      return ObjectManager.<SoNode>getManagedObjectFor(SoNode.class,
          getSceneGraphImpl(getNativeResourceHandle()));
  }

  // float getAntialiasingQuality()
  @Override
  public float getAntialiasingQuality() {
    return getAntialiasingQualityImpl(getNativeResourceHandle());
  }

  // void setAntialiasingQuality(float quality)
  @Override
  public void setAntialiasingQuality(float quality) {
    setAntialiasingQualityImpl(getNativeResourceHandle(),
        quality);
  }

  // RenderStatus render()
  @Override
  public RenderStatus render() {
    // The native int status is mapped back to a RenderStatus constant by IntegerValuedEnumHelper.
    return IntegerValuedEnumHelper.<RenderStatus>fromIntValue(
        RenderStatus.class, renderImpl(getNativeResourceHandle()));
  }

  // AntialiasingModes getAntialiasingMode()
  @Override
  public com.calnedor.inventor.SoSceneManager.AntialiasingModes
      getAntialiasingMode() {
    return IntegerValuedEnumHelper.<
        com.calnedor.inventor.SoSceneManager.AntialiasingModes>fromIntValue(
        com.calnedor.inventor.SoSceneManager.AntialiasingModes.class,
        getAntialiasingModeImpl(getNativeResourceHandle()));
  }

  // void setAntialiasingMode(AntialiasingModes mode)
  @Override
  public void setAntialiasingMode(com.calnedor.inventor.SoSceneManager.
      AntialiasingModes mode) {
    // mode.getValue() is read before the native call, so a null mode throws NullPointerException
    // here.
    setAntialiasingModeImpl(getNativeResourceHandle(), mode.getValue());
  }

  // TransparencyTypes getTransparencyType()
  @Override
  public SoGLRenderAction.TransparencyTypes getTransparencyType() {
    return IntegerValuedEnumHelper.<SoGLRenderAction.TransparencyTypes>fromIntValue(
        SoGLRenderAction.TransparencyTypes.class, getTransparencyTypeImpl(getNativeResourceHandle()));
  }

  // void setTransparencyType(TransparencyTypes type)
  @Override
  public void setTransparencyType(SoGLRenderAction.TransparencyTypes type) {
    // As with the antialiasing mode, a null type fails on getValue() before reaching native code.
    setTransparencyTypeImpl(getNativeResourceHandle(), type.getValue());
  }

  // SoOffscreenRenderArea()
  public SoOffscreenRenderArea() {
    // Default constructor: the native object comes from ctorImpl with no arguments.
    this(ConstructorCommand.CreateInstance,
        ctorImpl());
  }

  // SoOffscreenRenderArea(SoGLContext context)
  public SoOffscreenRenderArea(SoGLContext context) {
    // A null context is passed as ZeroHandle to ctorImpl1.
    this(ConstructorCommand.CreateInstance,
        ctorImpl1((context != null)
         ? context.getNativeResourceHandle()
         : ZeroHandle));
  }

  // SoOffscreenRenderArea(SoRenderAreaCore core)
  public SoOffscreenRenderArea(SoRenderAreaCore core) {
    // A null core is passed as ZeroHandle to ctorImpl2.
    this(ConstructorCommand.CreateInstance,
        ctorImpl2((core != null)
         ? core.getNativeResourceHandle()
         : ZeroHandle));
  }

  // boolean renderToFile(String fileName)
  public boolean renderToFile(String fileName) {
    // The file name string goes to native code unchanged, null included.
    return renderToFileImpl(getNativeResourceHandle(),
        fileName);
  }

  // boolean renderToBuffer(SoBufferObject buffer)
  public boolean renderToBuffer(SoBufferObject buffer) {
    // The boolean result comes straight from native code; a null buffer is sent as ZeroHandle.
    return renderToBufferImpl(getNativeResourceHandle(),
        (buffer != null)
         ? buffer.getNativeResourceHandle()
         : ZeroHandle);
  }

  // void setTile(SbVec2i32 tileSize, int tile)
  public void setTile(SbVec2i32 tileSize, int tile) {
    // A null tileSize is forwarded as a null array rather than replaced; tile is passed through as
    // given.
    setTileImpl(getNativeResourceHandle(),
        (tileSize != null) ? tileSize.array : null,
        tile);
  }

  // int getNumEdgePixels()
  public int getNumEdgePixels() {
    return getNumEdgePixelsImpl(getNativeResourceHandle());
  }

  // void setViewportRegion(SbViewportRegion viewportRegion)
  public void setViewportRegion(SbViewportRegion viewportRegion) {
    setViewportRegionImpl(getNativeResourceHandle(),
        (viewportRegion != null)
         ? viewportRegion.getNativeResourceHandle()
         : ZeroHandle);
  }

  // SbViewportRegion getViewportRegion()
  public SbViewportRegion getViewportRegion() {
    // A new SbViewportRegion is built on each call and its own native object is filled by
    // getViewportRegionImpl, so the returned region is a separate Java object.
    final SbViewportRegion viewportRegion = new SbViewportRegion();
    getViewportRegionImpl(getNativeResourceHandle(),
        viewportRegion.getNativeResourceHandle());
    return viewportRegion;
  }

  // SbVec2i32 getSize()
  @Override
  public SbVec2i32 getSize() {
    final SbVec2i32 size = new SbVec2i32();
    // The width and height are written into the new vector's backing int array.
    getSizeImpl(getNativeResourceHandle(), size.array);
    return size;
  }

  // void setSize(SbVec2i32 size)
  @Override
  public void setSize(SbVec2i32 size) {
    // A null size is forwarded to native code as a null array.
    setSizeImpl(getNativeResourceHandle(),
        (size != null) ? size.array : null);
  }

  // static SbVec2i32 getMaxTileSize()
  public static SbVec2i32 getMaxTileSize() {
    // Static, so no instance handle is passed; the native call fills only the array of the new
    // vector.
    final SbVec2i32 maxTileSize = new SbVec2i32();
    getMaxTileSizeImpl(maxTileSize.array);
    return maxTileSize;
  }

  // SbVec2i32 getTileSize()
  public SbVec2i32 getTileSize() {
    final SbVec2i32 tileSize = new SbVec2i32();
    getTileSizeImpl(getNativeResourceHandle(), tileSize.array);
    return tileSize;
  }

  // ClearPolicies getClearPolicy()
  @Override
  public ClearPolicies getClearPolicy() {
    return IntegerValuedEnumHelper.<ClearPolicies>fromIntValue(ClearPolicies.class,
        getClearPolicyImpl(getNativeResourceHandle()));
  }

  // void setClearPolicy(ClearPolicies policy)
  @Override
  public void setClearPolicy(ClearPolicies policy) {
    // policy.getValue() throws NullPointerException for a null policy before any native call.
    setClearPolicyImpl(getNativeResourceHandle(), policy.getValue());
  }

  // SbColorRGBA getClearColor()
  @Override
  public SbColorRGBA getClearColor() {
    final SbColorRGBA clearColor = new SbColorRGBA();
    // Filled through the color's float backing array; each call returns a new SbColorRGBA.
    getClearColorImpl(getNativeResourceHandle(), clearColor.array);
    return clearColor;
  }

  // void setClearColor(SbColorRGBA color)
  @Override
  public void setClearColor(SbColorRGBA color) {
    // A null color is forwarded as a null array.
    setClearColorImpl(getNativeResourceHandle(),
        (color != null) ? color.array : null);
  }

  // float getClearDepth()
  @Override
  public float getClearDepth() {
    return getClearDepthImpl(getNativeResourceHandle());
  }

  // void setClearDepth(float depth)
  @Override
  public void setClearDepth(float depth) {
    setClearDepthImpl(getNativeResourceHandle(), depth);
  }

 	/**
 	 * Returns the native pointer used by the default constructor.
 	 */
 	private native static long ctorImpl();

  private native static void setSceneGraphImpl(long instance,
      long sceneGraph);

  private native static long getSceneGraphImpl(long instance);

  private native static float getAntialiasingQualityImpl(long instance);

  private native static void setAntialiasingQualityImpl(long instance,
      float quality);

  private native static int renderImpl(long instance);

  private native static int getAntialiasingModeImpl(long instance);

  private native static void setAntialiasingModeImpl(long instance, int mode);

  private native static int getTransparencyTypeImpl(long instance);

  private native static void setTransparencyTypeImpl(long instance, int type);

  private native static long ctorImpl1(long context);

  private native static long ctorImpl2(long core);

  private native static boolean renderToFileImpl(long instance,
      String fileName);

  private native static boolean renderToBufferImpl(long instance, long buffer);

  private native static void setTileImpl(long instance, int[] tileSize,
      int tile);

  private native static int getNumEdgePixelsImpl(long instance);

  private native static void setViewportRegionImpl(long instance,
      long viewportRegion);

  private native static void getViewportRegionImpl(long instance,
      long viewportRegion);

  private native static void getSizeImpl(long instance, int[] size);

  private native static void setSizeImpl(long instance, int[] size);

  private native static void getMaxTileSizeImpl(int[] maxTileSize);

  private native static void getTileSizeImpl(long instance, int[] tileSize);

  private native static int getClearPolicyImpl(long instance);

  private native static void setClearPolicyImpl(long instance, int policy);

  private native static void getClearColorImpl(long instance, float[] color);

  private native static void setClearColorImpl(long instance, float[] color);

  private native static float getClearDepthImpl(long instance);

  private native static void setClearDepthImpl(long instance, float depth);

  private native static long getSceneManagerImpl(long instance);

  /**
   * Resolves the native scene manager pointer to its managed SoSceneManager wrapper through
   * ObjectManager.
   */
  public SoSceneManager getSceneManager() {
    return ObjectManager.<SoSceneManager>getManagedObjectFor(
        SoSceneManager.class, getSceneManagerImpl(getNativeResourceHandle()));
  }
}
