package com.calnedor.remoteviz.rendering;

import com.calnedor.inventor.SoSceneManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Java wrapper over a native render area. Every query and action forwards to a native method with
 * this object's native handle. The only state kept on the Java side is the listener set and the
 * most recently returned scene manager.
 */
public class RenderArea extends com.calnedor.inventor.Inventor {
    static {
        com.calnedor.remoteviz.rendering.internal.JarInitializer.checkInit();
    }

    // Basic native resource handle.
    private static final class NativeResourceHandle extends com.calnedor.internal.SharedPointerResourceHandle {
        
        public NativeResourceHandle(com.calnedor.inventor.Inventor managedObject, long nativeResourceHandle, com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand) {
            super(managedObject, nativeResourceHandle, ctorCommand);
        }
        
        protected long getNativeObjectHandle(long nativeHandle) {
            return getNativeObjectHandleImpl(nativeHandle);
        }
        
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }
        
        static {
            // The nested class has its own static initialization, so this check runs before its
            // own native methods are first used.
            com.calnedor.remoteviz.rendering.internal.JniInitializer.checkInit();
        }
        
        // Native callback methods.
        private static native long getNativeObjectHandleImpl(long nativeHandle);
        private static native void deleteNativeHandleImpl(long nativeHandle);
    }
    
    // Abstract method implementation
    
    protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand, long nativeResourceHandle) {
        return new NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
    }
    
    /*
     * Initialize object without allocating the actual native resource. May be used by derived class.
     */
    protected RenderArea(com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand, long nativeResourceHandle) {
        super(ctorCommand, nativeResourceHandle);
        
        initializeFields();
    }
    
    /**
     * A null listener is not stored here, but addListener still forwards the null to the native
     * side as ZeroHandle.
     */
    private void onAddListener(RenderAreaListener newListener) {
        if (newListener != null) {
            synchronized (m_listenerList) {
                m_listenerList.add(newListener);
            }
        }
    }
    
    private void onRemoveAllListeners() {
        // Synchronizes on the set itself, the same lock used by the add and remove paths.
        synchronized (m_listenerList) {
            m_listenerList.clear();
        }
    }
    
    private void onRemoveListener(RenderAreaListener listener) {
        if (listener != null) {
            synchronized (m_listenerList) {
                m_listenerList.remove(listener);
            }
        }
    }
    
    /**
     * Holds a strong Java reference to every added listener while this RenderArea is reachable.
     * All access synchronizes on this set. A HashSet keeps a listener added twice only once, so a
     * single removeListener drops it from this set.
     */
    private Set<RenderAreaListener> m_listenerList = new HashSet<RenderAreaListener>();
    
    
    
    private static native long getGLContextImpl(long nativeHandle);
    /**
     * Returns the GL context of this renderArea.
     */
    public com.calnedor.inventor.devices.SoGLContext getGLContext() {
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.devices.SoGLContext.class, getGLContextImpl(getNativeResourceHandle()));
    }
    
    
    
    private static native int getHeightImpl(long nativeHandle);
    /**
     * Returns the the pixel height of this renderArea.
     */
    public int getHeight() {
        return getHeightImpl(getNativeResourceHandle());
    }
    
    private SoSceneManager m_SceneManager;
    
    private static native long getSceneManagerImpl(long nativeHandle);
    /**
     * Returns the SceneManager of this renderArea to e.g. change the subgraph to render.
     */
    public SoSceneManager getSceneManager() {
        // Overwritten on every call, so the field always holds the last wrapper returned and keeps
        // it reachable from this object.
        m_SceneManager = com.calnedor.internal.ObjectManager.getManagedObjectFor(SoSceneManager.class, getSceneManagerImpl(getNativeResourceHandle()));
        return m_SceneManager;
    }
    
    
    
    private static native int getWidthImpl(long nativeHandle);
    /**
     * Returns the the pixel width of this renderArea.
     */
    public int getWidth() {
        return getWidthImpl(getNativeResourceHandle());
    }
    
    
    
    private static native void closeConnectionsAndDisposeImpl(long nativeHandle);
    /**
     * Closes all connections of this renderArea and disposes it. This includes disposing the OpenGL context and all associated resources.
     */
    public void closeConnectionsAndDispose() {
        closeConnectionsAndDisposeImpl(getNativeResourceHandle());
    }
    
    
    private static native long getTouchManagerImpl(long nativeHandle);
    /**
     * Returns the touch manager of this renderArea.
     */
    public com.calnedor.inventor.touch.SoTouchManager getTouchManager() {
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.touch.SoTouchManager.class, getTouchManagerImpl(getNativeResourceHandle()));
    }
    
    
    
    private static native void addListenerImpl(long nativeHandle, long newListener_instance);
    /**
     * Adds a new RenderAreaListener to the renderArea that listens to users managing connections from outside and events on those connections like messages coming in and out.
     * 
     * \note
     *         If the RenderAreaListener is unreferenced it is automatically detached from the renderArea. To avoid this add the listener to a SoGroup and attach the SoGroup. Don't forget to remove the listener from the renderArea in this case.
     */
    public void addListener(RenderAreaListener newListener) {
        // The Java set is updated first and the native side second. Both steps see the same
        // listener, and a null listener reaches the native side as ZeroHandle.
        onAddListener(newListener);
        addListenerImpl(getNativeResourceHandle(), newListener != null ? newListener.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
    }
    
    
    
    private static native void removeAllListenersImpl(long nativeHandle);
    /**
     * Removes all registered listeners.
     */
    public void removeAllListeners() {
        // Clears the Java set before the native list, in the same order as addListener and
        // removeListener.
        onRemoveAllListeners();
        removeAllListenersImpl(getNativeResourceHandle());
    }
    
    
    private static native boolean isDisposedImpl(long nativeHandle);
    public boolean isDisposed() {
        return isDisposedImpl(getNativeResourceHandle());
    }
    
    
    
    private static native void removeListenerImpl(long nativeHandle, long listener_instance);
    /**
     * Removes a RenderAreaListener from this renderArea to e.g. stop reacting for outer events.
     */
    public void removeListener(RenderAreaListener listener) {
        // A null listener leaves the Java set untouched but is still passed to the native side as
        // ZeroHandle.
        onRemoveListener(listener);
        removeListenerImpl(getNativeResourceHandle(), listener != null ? listener.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
    }
    
    
    private static native int getNumListenersImpl(long nativeHandle);
    /**
     * Returns the number of registered listeners.
     */
    public int getNumListeners() {
        return getNumListenersImpl(getNativeResourceHandle());
    }
    
    
    
    
    
    
    private static native int getNumConnectionsImpl(long nativeHandle);
    /**
     * Returns the number of connections this renderArea owns.
     */
    public int getNumConnections() {
        return getNumConnectionsImpl(getNativeResourceHandle());
    }
    
    
    private static native long getConnectionImpl(long nativeHandle, String connection_id);
    /**
     * Returns a connection of the renderArea by looking for an id.
     * \param connection_id
     *         An id to identify the connector during creation. This enables you to reconnect after a disconnect.
     */
    public Connection getConnection(String connection_id) {
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(Connection.class, getConnectionImpl(getNativeResourceHandle(), connection_id));
    }
    
    
    private static native long getConnectionImpl1(long nativeHandle, int connection_index);
    /**
     * Returns a connection of the renderArea by looking for an index.
     */
    public Connection getConnection(int connection_index) {
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(Connection.class, getConnectionImpl1(getNativeResourceHandle(), connection_index));
    }
    
    
    private static native String getIdImpl(long nativeHandle);
    /**
     * Returns the ID of this renderArea. If it was not set during creation it returns an empty string.
     */
    public String getId() {
        return getIdImpl(getNativeResourceHandle());
    }
    
    
    private static native String getGpuImpl(long nativeHandle);
    /**
     * Returns the GPU name on which this renderArea is running.
     */
    public String getGpu() {
        return getGpuImpl(getNativeResourceHandle());
    }
    
    
    private static native void setFrameMessageImpl(long nativeHandle, String frameMessage);
    /**
     * Sets a message which indicates that a frame has changed which means that the content of the FrameBuffer changed due to some scenegraph changes.  Can be used by decoders which don't have full control over the scenegraph state (e.g.: Calnedor-Decoder). If empty no message will be send.
     */
    public void setFrameMessage(String frameMessage) {
        setFrameMessageImpl(getNativeResourceHandle(), frameMessage);
    }
    
    
    /**
     * Sends a message to all connections of the renderArea.
     * 
     * \note This only works with connections which use a Connection::LatencySupport::Low.
     */
    public boolean sendMessage(String message) {
        // An empty exclusion list means no connection is skipped.
        return sendMessage(message, new ArrayList<Connection>());
    }
    
    
    private static native boolean sendMessageImpl(long nativeHandle, String message, long[] excludedConnections_handles);
    /**
     * Sends a message to all connections of the renderArea. You can exclude some connections from receiving the message by adding the connection to the \p excludedConnections list. <br>\note This only works with connections which use a Connection::LatencySupport::Low.
     */
    public boolean sendMessage(String message, Collection<Connection> excludedConnections) {
        // A null list is rejected rather than treated as empty; pass an empty collection to
        // exclude nothing.
        if (excludedConnections == null)
        {
            throw new java.lang.IllegalArgumentException("excludedConnections cannot be null");
        }
        long[] excludedConnections_handles = new long[excludedConnections.size()];
        int index1 = 0;
        for (Connection i : excludedConnections)
        {
            // A null entry is passed as ZeroHandle instead of failing. The array has one slot per
            // entry in iteration order, so a list of three with one null gives three handles, one
            // of them ZeroHandle.
            excludedConnections_handles[index1++] = i != null ? i.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle;
        }
        return sendMessageImpl(getNativeResourceHandle(), message, excludedConnections_handles);
    }
    
    
    
    
    
    /**
     * Sends a message to all connections of the renderArea. You can exclude some connections from receiving the message by adding the connection to the \p excludedConnections list. Message is a Bytes. <br>\note This only works with connections which use a Connection::LatencySupport::Low.
     */
    public boolean sendMessage(Collection<Byte> message, Collection<Connection> excludedConnections) {
        // The message is checked and copied before excludedConnections is checked, so when both
        // are null the error names the buffer.
        if (message == null)
        {
            throw new java.lang.IllegalArgumentException("buffer cannot be null");
        }
        byte[] message_handles = new byte[message.size()];
        int index1 = 0;
        // Each Byte is unboxed here, so a null element throws NullPointerException. The array
        // length equals message.size(), so an empty collection sends a zero-length byte array.
        for (byte i : message)
        {
            message_handles[index1++] = i;
        }
        
        if (excludedConnections == null)
        {
            throw new java.lang.IllegalArgumentException("excludedConnections cannot be null");
        }
        long[] excludedConnections_handles = new long[excludedConnections.size()];
        int index2 = 0;
        for (Connection i : excludedConnections)
        {
            excludedConnections_handles[index2++] = i != null ? i.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle;
        }
        return sendMessageImpl1(getNativeResourceHandle(), message_handles, excludedConnections_handles);
    }
    
    
    
    private static native boolean sendMessageImpl1(long nativeHandle, byte[] message_handles, long[] excludedConnections_handles);
    /**
     * Sends a Message to all connections of the renderArea.
     * 
     * \note
     *         This only works with connections which use a Connection::LatencySupport::Low.
     */
    public boolean sendMessage(Collection<Byte> message) {
        // Same as the overload with an empty exclusion list, so every connection is targeted.
        return sendMessage(message, new ArrayList<Connection>());
    }
    
    
    
    
    
    private static native void resizeImpl(long nativeHandle, int width_, int height_);
    /**
     * Resize the framebuffer of this renderArea.
     */
    public void resize(int width_, int height_) {
        // Only the native side handles the new size; no bounds are checked here.
        resizeImpl(getNativeResourceHandle(), width_, height_);
    }
    
}
