package com.calnedor.ivtune;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoSceneManager;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.viewercomponents.SoRenderAreaCore;
import com.calnedor.ivtune.internal.JarInitializer;
import com.calnedor.ivtune.internal.JniInitializer;

public class SoIvTune extends Inventor {

    static {
        // The static block runs before any static or native method of this class is first called,
        // so the checkInit call always comes first.
        JarInitializer.checkInit();
    }
    
    native private static int getShortcutValueImpl();
    native private static void setValueImpl(long nativeHandle, long valueNativeHandle);
    native private static boolean processEventsImpl();
    native private static void setShortcutValueImpl(int value);
    native private static void setInstanceImpl(int argc, String[] argv, long rootHandle, boolean initOnly);
    native private static boolean isInstanceImpl();
    native private static boolean isRunningImpl();
    native private static void startImpl2(long sceneManagerHandle);
    native private static void stopImpl();
    native private static void startImpl1(long rootHandle);
    native private static void startImpl(long renderAreaCoreHandle);
    
    /**
     * Do not use.
     */
    protected SoIvTune(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);

        initializeFields();
    }

    /**
     * Do not use.
     */
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeHandle) {

        AbstractNativeResourceHandle result = null;
        // Only CreateInstance gets the nested handle, whose deleteNativeHandle frees the native
        // object. Every other command gets the generic handle.
        if (command != ConstructorCommand.CreateInstance) {
            result = new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
        } else {
            result = new NativeResourceHandle(this, nativeHandle, command);
        }
        return result;
    }

    /**
     * Delete native handle owned by this java SoIvTune.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
            // Forces JniInitializer to load the native libraries before deleteNativeHandleImpl can
            // be called.
            JniInitializer.checkInit();
        }

        native private static void deleteNativeHandleImpl(long nativeHandle);

        public NativeResourceHandle(Inventor value, long nativeHandle, ConstructorCommand command) {
            super(value, nativeHandle, command);
        }

        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }
    }

    /**
     * Deprecated.
     * Initializes IvTune with the given launch arguments and scene graph.
     * @param argc Launch arguments count.
     * @param argv Launch arguments.
     * @param root Scene-graph to render.
     */
    @Deprecated(since = "9.0.0.0")
    public static void setInstance(int argc, String[] argv, com.calnedor.inventor.nodes.SoNode root) {
        // Same as the four-argument overload with initSdk set to false.
        setInstance(argc, argv, root, /*initSdk=*/false);
    }

    /**
     * Copies the value of the given object into this one.
     * @param valueObject SoIvTune object to copy from.
     */
    public void setValue(SoIvTune valueObject) {
        // A null valueObject throws NullPointerException here, before the native call.
        setValueImpl(getNativeResourceHandle(),
            valueObject.getNativeResourceHandle());
    }

    /**
     * Processes the Open Inventor event loop. Not needed if IvTune
     * owns the event loop (see SoIvTune.start()).
     */
    public static boolean processEvents() {
        return processEventsImpl();
    }

    /**
     * Stops the event loop for the current scene manager.
     */
    public static void stop() {
        stopImpl();
    }

    /**
     * Deprecated.
     * Do not use.
     * @param sm Scene manager to control.
     */
    @Deprecated(since = "9.8.0.0")
    public static void start(com.calnedor.inventor.SoSceneManager sm) {
        // A null scene manager is passed on as ZeroHandle instead of throwing.
        startImpl2(((sm != null) ? sm.getNativeResourceHandle() : ZeroHandle));
    }

    /**
     * Returns the value associated with the shortcut key that is used to enter IvTune.
     * @return the value associated with the shortcut key.
     */
    public static com.calnedor.inventor.events.SoKeyboardEvent.Keys getShortcutValue() {
        // The native side returns a plain int, which is mapped back to a Keys constant by its
        // integer value.
        return IntegerValuedEnumHelper.fromIntValue(com.calnedor.inventor.events.SoKeyboardEvent.Keys.class, getShortcutValueImpl());
    }

    /**
     * Determines whether the event loop is running on the current scene manager.
     * @return whether the event loop is running or not
     */
    public static boolean isRunning() {
        return isRunningImpl();
    }

    /**
     * Associates a shortcut key to enter IvTune.
     * @param value the value associated with the shortcut key
     */
    public static void setShortcutValue(com.calnedor.inventor.events.SoKeyboardEvent.Keys value) {
        // A null value throws NullPointerException, unlike the start overloads, which accept null.
        setShortcutValueImpl(value.getValue());
    }

    /**
     * Deprecated.
     * Initializes IvTune with the given launch arguments and scene graph.
     * @param argc Launch arguments count.
     * @param argv Launch arguments.
     * @param root Scene-graph to render.
     * @param initSdk To initialize the SDK.
     */
    @Deprecated(since = "9.0.0.0")
    public static void setInstance(int argc, String[] argv, com.calnedor.inventor.nodes.SoNode root, boolean initSdk) {
        // A null root is passed on as ZeroHandle, so the native side gets no scene graph.
        setInstanceImpl(argc, argv, ((root != null) ? root.getNativeResourceHandle() : ZeroHandle), initSdk);
    }

    /**
     * Runs a session in its current state.
     * @param rac Render area the session runs on.
     */
    public static void start(com.calnedor.inventor.viewercomponents.SoRenderAreaCore rac) {
        // A null render area is passed on as ZeroHandle instead of throwing.
        startImpl(((rac != null) ? rac.getNativeResourceHandle() : ZeroHandle));
    }

    /**
     * Deprecated.
     * Returns whether this object is currently initialized as an Sdk instance.
     * @see SoIvTune#setInstance(int, String[], SoNode)
     * @return whether this object is currently initialized as an Sdk instance
     */
    @Deprecated(since = "9.0.0.0")
    public static boolean isInstance() {
        return isInstanceImpl();
    }

    /**
     * Runs a session in its current state.
     * @param root Root of the scene graph to run.
     */
    public static void start(com.calnedor.inventor.nodes.SoNode root) {
        // A null root is passed on as ZeroHandle instead of throwing.
        startImpl1(((root != null) ? root.getNativeResourceHandle() : ZeroHandle));
    }

}
