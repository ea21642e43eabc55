package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

/**
 * Java wrapper for one native connection. Each method passes this object's native handle to a
 * private static native method.
 */
public class Connection extends Inventor {
  
  static{
    // Runs the jar initialization check at class load, before any instance can make a native call.
    JarInitializer.checkInit();
  }
  
  
  /**
   * Same scheme as Client: only CreateInstance instances get this handle, whose deletion calls
   * deleteNativeHandleImpl.
   */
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
    if(cmd != ConstructorCommand.CreateInstance) {
      return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
    } else {
      return new NativeResourceHandle(this, nativeHandle, cmd);
    }
  }
  
  protected Connection(ConstructorCommand cmd, long nativeHandle) {
    super(cmd, nativeHandle);
    
    initializeFields();
  }

  /**
   * Sends a message through this connection.
   *
  **/
  private static native boolean sendMessageImpl(long nativeResourceHandle, String data);

  

  public boolean sendMessage(
    String data)
  {
    // This String overload sends no length. Only the byte[] overload passes one.
    return sendMessageImpl(
      getNativeResourceHandle(),
      data);
  }


  /**
   * Returns the height of the size of data rendered.
   *
  **/
  private static native int getContainerHeightImpl(long nativeResourceHandle);

  

  /**
   * This is the size of the rendered data. The size the client asked for comes from
   * getRequestedHeight and getRequestedWidth, which are separate native calls.
   */
  public int getContainerHeight(
    )
  {
    return getContainerHeightImpl(
      getNativeResourceHandle());
  }


  /**
   * Returns the width of the size of data rendered.
   *
  **/
  private static native int getContainerWidthImpl(long nativeResourceHandle);

  

  public int getContainerWidth(
    )
  {
    return getContainerWidthImpl(
      getNativeResourceHandle());
  }


  /**
   * Sends a message through this connection.
   *
  **/
  private static native boolean sendMessageImpl1(long nativeResourceHandle, byte[] data, long dataLen);

  

  public boolean sendMessage(
    byte[] data)
  {
    // Null data is sent with length 0 instead of failing here, just as an empty array is.
    return sendMessageImpl1(
      getNativeResourceHandle(),
      data,
      (null != data) ? data.length : 0);
  }


  /**
   * Closes the connection.
   *
  **/
  private static native void closeImpl(long nativeResourceHandle);

  

  public void close(
    )
  {
    closeImpl(
      getNativeResourceHandle());
  }


  /**
   * Returns the parameters for this connection.
   *
  **/
  private static native long getParametersImpl(long nativeResourceHandle);

  

  public ConnectionParameters getParameters(
    )
  {
    return (ConnectionParameters) ObjectManager.getManagedObjectFor(
      ConnectionParameters.class,
      getParametersImpl(
        getNativeResourceHandle()));
  }


  /**
   * Returns the height of the image or video requested by the client.
   *
  **/
  private static native int getRequestedHeightImpl(long nativeResourceHandle);

  

  public int getRequestedHeight(
    )
  {
    return getRequestedHeightImpl(
      getNativeResourceHandle());
  }


  /**
   * Returns a copy of the last frame sent by to the client.
   *
  **/
  private static native long getLastEncodedFrameImpl(long nativeResourceHandle);

  

  public EncodedFrame getLastEncodedFrame(
    )
  {
    // The other getters here use getManagedObjectFor. This one builds a new managed object with
    // CreateInstance on every call, to match the documented copy.
    return (EncodedFrame) ObjectManager.createManagedObject(
      EncodedFrame.class,
      getLastEncodedFrameImpl(
        getNativeResourceHandle()), ConstructorCommand.CreateInstance);
  }


  /**
   * Returns the width of the image or video requested by the client.
   *
  **/
  private static native int getRequestedWidthImpl(long nativeResourceHandle);

  

  public int getRequestedWidth(
    )
  {
    return getRequestedWidthImpl(
      getNativeResourceHandle());
  }


  /**
   * Returns the render area.
   *
  **/
  private static native long getRenderAreaImpl(long nativeResourceHandle);

  

  public RenderArea getRenderArea(
    )
  {
    return (RenderArea) ObjectManager.getManagedObjectFor(
      RenderArea.class,
      getRenderAreaImpl(
        getNativeResourceHandle()));
  }


  /**
   * Returns the client associated with this connection.
   *
  **/
  private static native long getClientImpl(long nativeResourceHandle);

  

  public Client getClient(
    )
  {
    return (Client) ObjectManager.getManagedObjectFor(
      Client.class,
      getClientImpl(
        getNativeResourceHandle()));
  }


  /**
   * Returns the unique ID of this connection.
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
   * Returns the connection settings.
   *
  **/
  private static native long getSettingsImpl(long nativeResourceHandle);

  

  public ConnectionSettings getSettings(
    )
  {
    return (ConnectionSettings) ObjectManager.getManagedObjectFor(
      ConnectionSettings.class,
      getSettingsImpl(
        getNativeResourceHandle()));
  }


 }
