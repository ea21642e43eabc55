package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoSceneManager;
import com.calnedor.inventor.devices.SoGLContext;
import com.calnedor.inventor.touch.SoTouchManager;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

/**
 * Java wrapper for a native render area. Like Client, each public method passes this object's
 * native handle to a private static native method.
 */
public class RenderArea extends Inventor {
  
  static{
    // Runs the jar initialization check at class load, before any native method here is called.
    JarInitializer.checkInit();
  }
  
  
  private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle {
    static{
      JniInitializer.checkInit();
    }
    
    private static native void deleteNativeHandleImpl(long nativeHandle);

    public NativeResourceHandle(com.calnedor.inventor.Inventor object, long nativeHandle, ConstructorCommand cmd) {
      super(object, nativeHandle, cmd);
    }
        
    @Override
    protected void deleteNativeHandle(long nativeHandle) {
      deleteNativeHandleImpl(nativeHandle);
    }   
  }
  
  @Override
  protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nativeHandle) {
    // Only CreateInstance gets the nested handle that calls deleteNativeHandleImpl. Other commands
    // get the generic internal handle.
    if(cmd != ConstructorCommand.CreateInstance) {
      return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
    } else {
      return new NativeResourceHandle(this, nativeHandle, cmd);
    }
  }
  
  protected RenderArea(ConstructorCommand cmd, long nativeHandle) {
    super(cmd, nativeHandle);
    
    initializeFields();
  }

  /**
   * Sends a message to all connections opened on the render area.
   *
  **/
  private static native boolean sendMessageImpl(long nativeResourceHandle, String data, long[] connections1, int connections1Len);

  

  public boolean sendMessage(
    String data)
  {
    // The cast types the null as Connection[], so the two-argument overload runs and targets all
    // connections.
    return sendMessage(data, (Connection[])null);
  }


  /**
   * Sends a message to all connections opened on the render area.
   *
  **/
  private static native boolean sendMessageImpl1(long nativeResourceHandle, byte[] data, long dataLen, long[] connections1, int connections1Len);

  

  public boolean sendMessage(
    byte[] data)
  {
    return sendMessage(data, (Connection[])null);
  }


  /**
   * Returns the number of connections to this render area.
   *
  **/
  private static native int getNumConnectionsImpl(long nativeResourceHandle);

  

  public int getNumConnections(
    )
  {
    return getNumConnectionsImpl(
      getNativeResourceHandle());
  }


  /**
   * Returns the ID of the GPU used by the render area.
   *
  **/
  private static native String getGpuImpl(long nativeResourceHandle);

  

  public String getGpu(
    )
  {
    return getGpuImpl(
      getNativeResourceHandle());
  }


  /**
   * Gets the scene manager associated to this render area.
   *
  **/
  private static native long getSceneManagerImpl(long nativeResourceHandle);

  

  public SoSceneManager getSceneManager(
    )
  {
    return (SoSceneManager) ObjectManager.getManagedObjectFor(
      SoSceneManager.class,
      getSceneManagerImpl(
        getNativeResourceHandle()));
  }


  /**
   * Returns the number of listeners to this render area.
   *
  **/
  private static native int getNumListenersImpl(long nativeResourceHandle);

  

  public int getNumListeners(
    )
  {
    return getNumListenersImpl(
      getNativeResourceHandle());
  }


  /**
   * Returns the unique ID of this render area.
   *
  **/
  private static native String getIdImpl(long nativeResourceHandle);

  

  public String getId(
    )
  {
    return getIdImpl(
      getNativeResourceHandle());
  }


  /**
   * Returns the height of the render area.
   *
  **/
  private static native int getHeightImpl(long nativeResourceHandle);

  

  public int getHeight(
    )
  {
    return getHeightImpl(
      getNativeResourceHandle());
  }


  /**
   * Returns the connection that matches the index.
   *
  **/
  private static native long getConnectionImpl1(long nativeResourceHandle, int index);

  

  public Connection getConnection(
    int index)
  {
    // The index goes to native code without a range check here.
    return (Connection) ObjectManager.getManagedObjectFor(
      Connection.class,
      getConnectionImpl1(
        getNativeResourceHandle(),
        index));
  }


  /**
   * Get an existing connection by Id.
   *
  **/
  private static native long getConnectionImpl(long nativeResourceHandle, String id);

  

  public Connection getConnection(
    String id)
  {
    return (Connection) ObjectManager.getManagedObjectFor(
      Connection.class,
      getConnectionImpl(
        getNativeResourceHandle(),
        id));
  }


  /**
   * Closes all connections and the render area.
   *
  **/
  private static native void closeConnectionsAndDisposeImpl(long nativeResourceHandle);

  

  public void closeConnectionsAndDispose(
    )
  {
    // Closing the connections and disposing the render area happen in one native call. This method
    // does nothing else to the Java object.
    closeConnectionsAndDisposeImpl(
      getNativeResourceHandle());
  }


  /**
   * Sends a message to all connections opened on the render area.
   *
   * @param connections The target connections will determine if the message is sent to all connections \n or a subset of them.
  **/
  public boolean sendMessage(
    String data,
     Connection[] connections)
  {
  
    // A null array stays null and is sent with length 0. sendMessage(String) relies on this to
    // reach all connections.
    long[] connections1 = null;
    if(connections != null){
      connections1 = new long[connections.length];
      for(int i = 0; i < connections.length; ++i){
        // Null entries become Inventor.ZeroHandle so the handle array keeps the caller's length
        // and order. Three connections with a null in the middle still give three handles.
        connections1[i] = (connections[i] != null) ? connections[i].getNativeResourceHandle() : Inventor.ZeroHandle;
      }
    } 
      
      
    return sendMessageImpl(
      getNativeResourceHandle(),
      data,
      connections1,
      (null != connections) ? connections.length : 0);
  }


  /**
   * Sends a message to all connections opened on the render area.
   *
   * @param connections The target connections will determine if the message is sent to all connections \n or a subset of them.
  **/
  public boolean sendMessage(
    byte[] data,
     Connection[] connections)
  {
  
    long[] connections1 = null;
    if(connections != null){
      connections1 = new long[connections.length];
      for(int i = 0; i < connections.length; ++i){
        connections1[i] = (connections[i] != null) ? connections[i].getNativeResourceHandle() : Inventor.ZeroHandle;
      }
    } 
      
      
    // Null data is sent with length 0, the same as an empty array.
    return sendMessageImpl1(
      getNativeResourceHandle(),
      data,
      (null != data) ? data.length : 0,
      connections1,
      (null != connections) ? connections.length : 0);
  }


  /**
   * Returns the width of the render area.
   *
  **/
  private static native int getWidthImpl(long nativeResourceHandle);

  

  public int getWidth(
    )
  {
    return getWidthImpl(
      getNativeResourceHandle());
  }


  /**
   * Resizes the render area.
   *
  **/
  private static native void resizeImpl(long nativeResourceHandle, int width, int height);

  

  public void resize(
    int width,
     int height)
  {
    // Width and height go to native code unchecked. Zero or negative sizes are not rejected here.
    resizeImpl(
      getNativeResourceHandle(),
      width,
      height);
  }


  /**
   * Gets the touch manager associated to this render area.
   *
  **/
  private static native long getTouchManagerImpl(long nativeResourceHandle);

  

  public SoTouchManager getTouchManager(
    )
  {
    return (SoTouchManager) ObjectManager.getManagedObjectFor(
      SoTouchManager.class,
      getTouchManagerImpl(
        getNativeResourceHandle()));
  }


  /**
   * Removes all render area listeners.
   *
  **/
  private static native void removeAllListenersImpl(long nativeResourceHandle);

  

  public void removeAllListeners(
    )
  {
    removeAllListenersImpl(
      getNativeResourceHandle());
  }


  /**
   * Removes an existing listener.
   *
  **/
  private static native void removeListenerImpl(long nativeResourceHandle, long listener);

  

  public void removeListener(
    RenderAreaListener listener)
  {
    // Same null mapping as addListener, so removing a null listener still reaches native code.
    removeListenerImpl(
      getNativeResourceHandle(),
      (listener != null) ? listener.getNativeResourceHandle() : Inventor.ZeroHandle);
  }


  /**
   * Adds a listener to the render area.
   *
  **/
  private static native void addListenerImpl(long nativeResourceHandle, long listener);

  

  public void addListener(
    RenderAreaListener listener)
  {
    // A null listener is sent as Inventor.ZeroHandle rather than throwing, so the native add still
    // runs with that handle.
    addListenerImpl(
      getNativeResourceHandle(),
      (listener != null) ? listener.getNativeResourceHandle() : Inventor.ZeroHandle);
  }


  /**
   * Gets the default GLContext.
   *
  **/
  private static native long getGLContextImpl(long nativeResourceHandle);

  

  public SoGLContext getGLContext(
    )
  {
    return (SoGLContext) ObjectManager.getManagedObjectFor(
      SoGLContext.class,
      getGLContextImpl(
        getNativeResourceHandle()));
  }


 }
