/*
 * Gives static control over a native SoIvTune tool: starting it on a render area, a scene graph or
 * a scene manager, stopping it, checking whether it is running, processing its events, and getting
 * or setting its keyboard shortcut. Each public method turns its Java arguments into primitives
 * and passes them to a private native method. Object references become native handles as long
 * values, with null mapped to Inventor.ZeroHandle. The shortcut enum becomes its int value.
 * Instances are built only through the protected constructor, which picks a handle type from the
 * ConstructorCommand.
 */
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

/**
 * Java proxy giving access to the static methods of the native SoIvTune class.
 *
 *
 *  @see Inventor
 */
public class SoIvTune extends Inventor {

    static {
        // Calling a static method forces JarInitializer's class initialization before any SoIvTune
        // member is used.
        JarInitializer.checkInit();
    }

    //-----------------------
    //Native handle
    //-----------------------

    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

        static {
            // checkInit has an empty body. Calling it forces JniInitializer's static initializer
            // to run, which loads the native libraries before this class's native delete can be
            // called.
            JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long nativeHandle);

        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }

        public NativeResourceHandle(Inventor owner, long nativeHandle) {
            super(owner, nativeHandle);
        }
    }

    //-----------------------
    //Constructors
    //-----------------------

    protected SoIvTune(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        // The handle is created in the super constructor; this step runs only after that.
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeHandle) {
        // Only CreateInstance gets the handle that calls deleteNativeHandleImpl when it is
        // deleted. Any other command gets the generic internal handle type instead.
        if (command != ConstructorCommand.CreateInstance)
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle);

        return new NativeResourceHandle(this, nativeHandle);
    }

    //-----------------------
    //Static class methods
    //-----------------------

    @Deprecated
    public static void setInstance(int argc, String[] argv, SoNode sceneGraph) {
        // The short form always passes doUseviewer as false.
        setInstance(argc, argv, sceneGraph, false);
    }

    @Deprecated
    public static boolean isInstance()
    {
        return isInstanceImpl();
    }

    private static native boolean isInstanceImpl();

    @Deprecated
    public static void start(SoSceneManager sceneManager)
    {
        // A null manager is sent to native code as ZeroHandle rather than throwing.
        startImpl2(sceneManager != null ? sceneManager.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    }

    private static native void startImpl2(long sceneManager);

    /**
     * Returns true if SoIvTune is currently running.
     *
     */
    public static boolean isRunning()
    {
        return isRunningImpl();
    }

    private static native boolean isRunningImpl();

    /**
     * Processes pending SoIvTune events.
     *
     */
    public static boolean processEvents()
    {
        return processEventsImpl();
    }

    private static native boolean processEventsImpl();

    /**
     * Returns the keyboard key used as SoIvTune shortcut.
     *
     */
    public static SoKeyboardEvent.Keys getShortcutValue()
    {
        // The native side returns a raw int, which the helper maps back to the matching Keys
        // constant.
        return IntegerValuedEnumHelper.<SoKeyboardEvent.Keys>fromIntValue(SoKeyboardEvent.Keys.class, getShortcutValueImpl());
    }

    private static native int getShortcutValueImpl();

    /**
     * Sets the keyboard key used as SoIvTune shortcut.
     *
     */
    public static void setShortcutValue(SoKeyboardEvent.Keys shortcut)
    {
        // Unlike the start overloads, a null shortcut is not mapped to a handle here: calling
        // getValue on it throws NullPointerException.
        setShortcutValueImpl(shortcut.getValue());
    }

    private static native void setShortcutValueImpl(int shortcut);

    /**
     * Starts SoIvTune and associates it with a SoRenderAreaCore.
     *
     */
    public static void start(SoRenderAreaCore renderArea) {
        // The start overloads each call their own native entry point (startImpl, startImpl1,
        // startImpl2), because they share one name but take different argument types.
        startImpl(renderArea != null ? renderArea.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    }

    private static native void startImpl(long renderArea);

    /**
     * Starts SoIvTune and associates it with a SoNode.
     *
     */
    public static void start(SoNode sceneGraph) {
        startImpl1(sceneGraph != null ? sceneGraph.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    }

    private static native void startImpl1(long sceneGraph);

    /**
     * Stops SoIvTune.
     *
     */
    public static void stop()
    {
        stopImpl();
    }

    private static native void stopImpl();

    @Deprecated
    public static void setInstance(int argc, String[] argv, SoNode sceneGraph, boolean doUseviewer)
    {
        // argc and argv are forwarded as given, so the caller must keep them consistent with each
        // other.
        setInstanceImpl(argc, argv, sceneGraph != null ? sceneGraph.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, doUseviewer);
    }

    private static native void setInstanceImpl(int argc, String[] argv, long sceneGraph, boolean doUseviewer);

}
