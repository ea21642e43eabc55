package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

/**
 * Java wrapper for a native client. Every public method passes getNativeResourceHandle() to a
 * private static native method and returns that result unchanged.
 */
public class Client extends Inventor {
  
  static{
    // Runs the jar initialization check when the class loads, before any instance exists or any
    // native method here is called.
    JarInitializer.checkInit();
  }
  
  
  /**
   * Handle given only to instances built with CreateInstance. On deletion it passes the pointer to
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
    // Only CreateInstance gets the nested handle, whose deletion calls deleteNativeHandleImpl.
    // Every other command gets the generic internal handle.
    if(cmd != ConstructorCommand.CreateInstance) {
      return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
    } else {
      return new NativeResourceHandle(this, nativeHandle, cmd);
    }
  }
  
  protected Client(ConstructorCommand cmd, long nativeHandle) {
    super(cmd, nativeHandle);
    
    initializeFields();
  }

  /**
   * Sends a message to all connections opened on the client.
   *
  **/
  private static native boolean sendMessageImpl(long nativeResourceHandle, String data, long[] connections1, int connections1Len);

  

  public boolean sendMessage(
    String data)
  {
    // The cast types the null as Connection[], so the two-argument overload runs with no subset,
    // meaning all connections.
    return sendMessage(data, (Connection[])null);
  }


  /**
   * Sends a message to all connections opened on the client.
   *
  **/
  private static native boolean sendMessageImpl1(long nativeResourceHandle, byte[] data, long dataLen, long[] connections1, int connections1Len);

  

  public boolean sendMessage(
    byte[] data)
  {
    return sendMessage(data, (Connection[])null);
  }


  /**
   * Returns the unique ID of this object.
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
   * Disconnects the client.
   *
  **/
  private static native void disconnectImpl(long nativeResourceHandle);

  

  public void disconnect(
    )
  {
    disconnectImpl(
      getNativeResourceHandle());
  }


  /**
   * Returns whether client can support image streaming.
   *
  **/
  private static native boolean isImageStreamingSupportedImpl(long nativeResourceHandle);

  

  public boolean isImageStreamingSupported(
    )
  {
    return isImageStreamingSupportedImpl(
      getNativeResourceHandle());
  }


  /**
   * Returns the client settings.
   *
  **/
  private static native long getSettingsImpl(long nativeResourceHandle);

  

  public ClientSettings getSettings(
    )
  {
    return (ClientSettings) ObjectManager.getManagedObjectFor(
      ClientSettings.class,
      getSettingsImpl(
        getNativeResourceHandle()));
  }


  /**
   * Returns whether client can support video streaming.
   *
  **/
  private static native boolean isVideoStreamingSupportedImpl(long nativeResourceHandle);

  

  public boolean isVideoStreamingSupported(
    )
  {
    return isVideoStreamingSupportedImpl(
      getNativeResourceHandle());
  }


  /**
   * Returns the number of connections on this client.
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
   * Returns the enviroment of this client.
   *
  **/
  private static native String getEnvironmentImpl(long nativeResourceHandle);

  

  public String getEnvironment(
    )
  {
    return getEnvironmentImpl(
      getNativeResourceHandle());
  }


  /**
   * Returns the name of the application running on client.
   *
  **/
  private static native String getApplicationNameImpl(long nativeResourceHandle);

  

  public String getApplicationName(
    )
  {
    return getApplicationNameImpl(
      getNativeResourceHandle());
  }


  /**
   * Sends a message to all connections opened on the client.
   *
   * @param connections The target connections will determine if the message is sent \n to all connections or a subset of them.
  **/
  public boolean sendMessage(
    byte[] data,
     Connection[] connections)
  {
  
    // A null array stays null and is sent with length 0. The one-argument sendMessage overloads
    // rely on this to reach all connections.
    long[] connections1 = null;
    if(connections != null){
      connections1 = new long[connections.length];
      for(int i = 0; i < connections.length; ++i){
        // Null entries become Inventor.ZeroHandle instead of being dropped, so the handle array
        // keeps the caller's length and order. For example, {a, null, b} gives {handle of a,
        // ZeroHandle, handle of b}, length 3.
        connections1[i] = (connections[i] != null) ? connections[i].getNativeResourceHandle() : Inventor.ZeroHandle;
      }
    } 
      
      
    // The byte count is passed separately. Null data is sent with length 0 rather than rejected
    // here, the same as an empty array.
    return sendMessageImpl1(
      getNativeResourceHandle(),
      data,
      (null != data) ? data.length : 0,
      connections1,
      (null != connections) ? connections.length : 0);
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
   * Sends a message to all connections opened on the client.
   *
   * @param connections The target connections will determine if the message is sent \n to all connections or a subset of them.
  **/
  public boolean sendMessage(
    String data,
     Connection[] connections)
  {
  
    long[] connections1 = null;
    if(connections != null){
      connections1 = new long[connections.length];
      for(int i = 0; i < connections.length; ++i){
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
   * Returns the connection that matches the index.
   *
  **/
  private static native long getConnectionImpl1(long nativeResourceHandle, int index);

  

  /**
   * The index goes to native code without a range check on the Java side.
   */
  public Connection getConnection(
    int index)
  {
    return (Connection) ObjectManager.getManagedObjectFor(
      Connection.class,
      getConnectionImpl1(
        getNativeResourceHandle(),
        index));
  }


 }
