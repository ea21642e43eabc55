/*
 * Exposes a native tuning tool as static Java calls, with no Java-side state of its own. Each
 * public method forwards to a matching native method. Wrapper arguments are reduced to their
 * native handles, and a null wrapper is sent as Inventor.ZeroHandle. The shortcut key moves
 * between the SoKeyboardEvent.Keys enum and a plain int in both directions. Instances get a
 * deletable handle only when built with the CreateInstance command.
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

public class SoIvTune extends Inventor {
    static {
        // Runs once, when the class is first initialized, so the jar-level setup happens before
        // any static method below can reach native code.
        JarInitializer.checkInit();
    }

    /**
     * Handle that releases its native object through this class's own native delete entry point,
     * and triggers JNI setup when it is first loaded.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
            JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long nativeHandle);

        public NativeResourceHandle(Inventor wrapperObject, long nativeHandle, Inventor.ConstructorCommand constructorCommand) {
            super(wrapperObject, nativeHandle, constructorCommand);
        }

        protected void deleteNativeHandle(long nativeHandle) {
            NativeResourceHandle.deleteNativeHandleImpl(nativeHandle);
        }
    }

    private native static boolean isRunningImpl();

    private native static void startImpl2(long sceneManager);

    private native static void stopImpl();

    private native static void setShortcutValueImpl(int shortcut);

    private native static int getShortcutValueImpl();

    private native static boolean processEventsImpl();

    private native static void setInstanceImpl(int appType, String[] atoms, long root, boolean autoClean);

    private native static boolean isInstanceImpl();

    private native static void startImpl1(long node);

    private native static void startImpl(long renderArea);

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand constructorCommand, long nativeHandle) {
        // Only CreateInstance gets the deletable handle defined above; every other command is
        // wrapped in the generic handle from the internal package.
        if (constructorCommand != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, constructorCommand);
        } else {
            return new NativeResourceHandle(this, nativeHandle, constructorCommand);
        }
    }

    protected SoIvTune(Inventor.ConstructorCommand constructorCommand, long nativeHandle) {
        super(constructorCommand, nativeHandle);
        this.initializeFields();
    }

    @Deprecated
    public static void setInstance(int appType, String[] atoms, SoNode root) {
        setInstance(appType, atoms, root, false);
    }

    @Deprecated
    public static boolean isInstance() {
        return isInstanceImpl();
    }

    @Deprecated
    public static void start(SoSceneManager sceneManager) {
        // A null scene manager is not dereferenced; it is passed on as ZeroHandle.
        startImpl2((null != sceneManager) ? sceneManager.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public static boolean isRunning() {
        return isRunningImpl();
    }

    @Deprecated
    public static void setInstance(int appType, String[] atoms, SoNode root, boolean autoClean) {
        setInstanceImpl(appType, atoms, (null != root) ? root.getNativeResourceHandle() : Inventor.ZeroHandle, autoClean);
    }

    public static boolean processEvents() {
        return processEventsImpl();
    }

    public static SoKeyboardEvent.Keys getShortcutValue() {
        // The native int is mapped back to its Keys constant by the helper, and the result is cast
        // through Object to the enum type.
        return (SoKeyboardEvent.Keys) (Object) IntegerValuedEnumHelper.fromIntValue(SoKeyboardEvent.Keys.class, getShortcutValueImpl());
    }

    public static void setShortcutValue(SoKeyboardEvent.Keys shortcut) {
        // Sends the enum's integer value; a null shortcut throws NullPointerException here,
        // because nothing checks for it first.
        setShortcutValueImpl(shortcut.getValue());
    }

    public static void start(SoRenderAreaCore renderArea) {
        // The start overloads differ only in which native entry point they call and in which
        // wrapper's handle they pass.
        startImpl((null != renderArea) ? renderArea.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public static void start(SoNode node) {
        startImpl1((null != node) ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public static void stop() {
        stopImpl();
    }
}
