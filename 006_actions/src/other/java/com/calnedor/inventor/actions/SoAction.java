/*
 * Abstract Java wrapper around a native action object, in which each instance method passes this
 * object's native handle to a private static native method and converts the result. Node, path and
 * scene manager arguments become their native handles, with ZeroHandle standing in for null.
 * Returned handles are mapped back to Java objects through ObjectManager, returned ints through
 * IntegerValuedEnumHelper, and returned handle arrays through toVector. The three nested enums
 * take their numeric values from native getters that each call JniInitializer.checkInit first.
 * createHandleForNativeResource picks the handle class that ties the native object's deletion to
 * this wrapper.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.SoSceneManager;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Vector;

public abstract class SoAction extends Inventor
{
    static native String getClassTypeId();
    
    public static enum AppliedCodes implements IntegerValuedEnum
    {
        /**
         * Each constant's number comes from native code while the enum class initializes, so the
         * first use of AppliedCodes already needs the native library; the declaration order of
         * constants says nothing about their numeric order.
         */
        NODE(getNODE()), PATH(getPATH()), PATH_LIST(getPATHLIST());

        /**
         * Int overload next to the compiler-generated valueOf(String); it maps a number returned
         * by native code back to the constant whose getValue matches.
         */
        public static AppliedCodes valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(AppliedCodes.class, value);
        }

        AppliedCodes(int value)
        {
            this.value = value;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        /**
         * Set once by the constructor from the native getter; getValue returns it unchanged so it
         * can be passed back to native calls.
         */
        private int value;
        private static native int getNODENative();
        /**
         * Runs during enum initialization, before any constant exists; checkInit comes first so
         * the native method is available when getNODENative is called.
         */
        private static int getNODE()
        {
            JniInitializer.checkInit();
            return getNODENative();
        }
        private static native int getPATHLISTNative();
        private static int getPATHLIST()
        {
            JniInitializer.checkInit();
            return getPATHLISTNative();
        }
        private static native int getPATHNative();
        private static int getPATH()
        {
            JniInitializer.checkInit();
            return getPATHNative();
        }
    }

    public static enum PathCodes implements IntegerValuedEnum
    {
        /**
         * Same pattern as AppliedCodes: all four numbers are read from native code when PathCodes
         * is first used, and getPathCode decodes the native result into one of them.
         */
        NO_PATH(getNOPATH()), IN_PATH(getINPATH()), BELOW_PATH(getBELOWPATH()), OFF_PATH(getOFFPATH());

        public static PathCodes valueOf(int value)
        {
            // Used to turn a raw native path code into a constant; getPathCode performs the same
            // lookup through IntegerValuedEnumHelper directly.
            return IntegerValuedEnumHelper.fromIntValue(PathCodes.class, value);
        }

        PathCodes(int value)
        {
            this.value = value;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        private int value;
        private static native int getBELOWPATHNative();
        private static int getBELOWPATH()
        {
            JniInitializer.checkInit();
            return getBELOWPATHNative();
        }
        private static native int getINPATHNative();
        private static int getINPATH()
        {
            JniInitializer.checkInit();
            return getINPATHNative();
        }
        private static native int getNOPATHNative();
        private static int getNOPATH()
        {
            JniInitializer.checkInit();
            return getNOPATHNative();
        }
        private static native int getOFFPATHNative();
        private static int getOFFPATH()
        {
            JniInitializer.checkInit();
            return getOFFPATHNative();
        }
    }

    public static enum DistribModes implements IntegerValuedEnum
    {
        /**
         * Numbers for these three modes are likewise fetched natively at class initialization;
         * getDistribMode maps the native result back through them.
         */
        LOCAL_ONLY(getLOCALONLY()), CLUSTER_ONLY(getCLUSTERONLY()), ALL(getALL());

        public static DistribModes valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(DistribModes.class, value);
        }

        DistribModes(int value)
        {
            this.value = value;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        private int value;
        private static native int getALLNative();
        private static int getALL()
        {
            JniInitializer.checkInit();
            return getALLNative();
        }
        private static native int getCLUSTERONLYNative();
        private static int getCLUSTERONLY()
        {
            JniInitializer.checkInit();
            return getCLUSTERONLYNative();
        }
        private static native int getLOCALONLYNative();
        private static int getLOCALONLY()
        {
            JniInitializer.checkInit();
            return getLOCALONLYNative();
        }
    }

    private native static void resetContinueActionInBranchFlagImpl(long nativeHandle);
    /**
     * Every instance method follows this shape: getNativeResourceHandle supplies the native
     * object, and the static native method does the work.
     */
    public void resetContinueActionInBranchFlag()
    {
        resetContinueActionInBranchFlagImpl(getNativeResourceHandle());
    }

    private native static void setPipeIdImpl(long nativeHandle, int pipeId);
    public void setPipeId(int pipeId)
    {
        setPipeIdImpl(getNativeResourceHandle(), pipeId);
    }

    private native static void applyImpl(long nativeHandle, long anotherNativeHandle);
    public void apply(SoNode node)
    {
        // A null node is not rejected in Java; it reaches native code as ZeroHandle.
        applyImpl(getNativeResourceHandle(), node != null ? node.getNativeResourceHandle() : ZeroHandle);
    }

    private native static void stopActionInBranchImpl(long nativeHandle);
    public void stopActionInBranch()
    {
        stopActionInBranchImpl(getNativeResourceHandle());
    }

    private native static boolean getContinueActionInBranchFlagImpl(long nativeHandle);
    public boolean getContinueActionInBranchFlag()
    {
        return getContinueActionInBranchFlagImpl(getNativeResourceHandle());
    }

    private native static void invalidateStateImpl(long nativeHandle);
    public void invalidateState()
    {
        invalidateStateImpl(getNativeResourceHandle());
    }

    private native static void applyImpl1(long nativeHandle, long anotherNativeHandle);
    public void apply(SoPath path)
    {
        // Separate native entry point from the node overload, because the argument handle refers
        // to a path object rather than a node.
        applyImpl1(getNativeResourceHandle(), path != null ? path.getNativeResourceHandle() : ZeroHandle);
    }

    private native static void clearApplyResultImpl(long nativeHandle);
    public void clearApplyResult()
    {
        clearApplyResultImpl(getNativeResourceHandle());
    }

    private native static long getStateImpl(long nativeHandle);
    public SoState getState()
    {
        // The native call yields a raw handle, and ObjectManager supplies the Java SoState object
        // managed for that handle.
        return ObjectManager.getManagedObjectFor(SoState.class, getStateImpl(getNativeResourceHandle()));
    }

    private native static long getNodeAppliedToImpl(long nativeHandle);
    public SoNode getNodeAppliedTo()
    {
        return ObjectManager.getManagedObjectFor(SoNode.class, getNodeAppliedToImpl(getNativeResourceHandle()));
    }

    private native static long getCurPathImpl(long nativeHandle);
    public SoPath getCurPath()
    {
        return ObjectManager.getManagedObjectFor(SoPath.class, getCurPathImpl(getNativeResourceHandle()));
    }

    private native static int getDistribModeImpl(long nativeHandle);
    public DistribModes getDistribMode()
    {
        // The native int is converted to a DistribModes constant, so the result is one of
        // LOCAL_ONLY, CLUSTER_ONLY or ALL when the number matches one of them.
        return IntegerValuedEnumHelper.fromIntValue(DistribModes.class, getDistribModeImpl(getNativeResourceHandle()));
    }

    private native static void setUpStateImpl(long nativeHandle);
    public void setUpState()
    {
        setUpStateImpl(getNativeResourceHandle());
    }

    private native static int getWhatAppliedToImpl(long nativeHandle);
    public AppliedCodes getWhatAppliedTo()
    {
        // Reports the target type of the current apply as an AppliedCodes constant decoded from
        // the native int.
        return IntegerValuedEnumHelper.fromIntValue(AppliedCodes.class, getWhatAppliedToImpl(getNativeResourceHandle()));
    }

    private native static void traverseImpl(long nativeHandle, long anotherNativeHandle);
    public void traverse(SoNode node)
    {
        // Same null handling as apply: a missing node is sent as ZeroHandle.
        traverseImpl(getNativeResourceHandle(), node != null ? node.getNativeResourceHandle() : ZeroHandle);
    }

    private native static long[] getOriginalPathListAppliedToImpl(long nativeHandle);
    public Vector<SoPath> getOriginalPathListAppliedTo()
    {
        Object initializer = null;
        // Native code returns an array of path handles, and toVector wraps each handle as an
        // SoPath in a new Vector.
        return toVector(SoPath.class, getOriginalPathListAppliedToImpl(getNativeResourceHandle()));
    }

    private native static boolean isLastPathListAppliedToImpl(long nativeHandle);
    public boolean isLastPathListAppliedTo()
    {
        return isLastPathListAppliedToImpl(getNativeResourceHandle());
    }

    private native static long getPathAppliedToImpl(long nativeHandle);
    public SoPath getPathAppliedTo()
    {
        return ObjectManager.getManagedObjectFor(SoPath.class, getPathAppliedToImpl(getNativeResourceHandle()));
    }

    private native static boolean hasTerminatedImpl(long nativeHandle);
    public boolean hasTerminated()
    {
        return hasTerminatedImpl(getNativeResourceHandle());
    }

    private native static long[] getPathListAppliedToImpl(long nativeHandle);
    public Vector<SoPath> getPathListAppliedTo()
    {
        Object initializer = null;
        // Built the same way as getOriginalPathListAppliedTo, but from a different native query.
        return toVector(SoPath.class, getPathListAppliedToImpl(getNativeResourceHandle()));
    }

    private native static boolean isUsingAlternateRepImpl(long nativeHandle);
    public boolean isUsingAlternateRep()
    {
        return isUsingAlternateRepImpl(getNativeResourceHandle());
    }

    private native static void postDelayedTraversalImpl(long nativeHandle);
    public void postDelayedTraversal()
    {
        postDelayedTraversalImpl(getNativeResourceHandle());
    }

    private native static void setSceneManagerImpl(long nativeHandle, long sceneManagerNativeHandle);
    public void setSceneManager(SoSceneManager sceneManager)
    {
        // The field keeps a Java reference to the given manager, or null, alongside the native
        // link; getSceneManager does not read this field and asks native code instead.
        this.sceneManager = sceneManager;
        setSceneManagerImpl(getNativeResourceHandle(), sceneManager != null ? sceneManager.getNativeResourceHandle() : ZeroHandle);
    }

    /**
     * Return holder for getPathCode, pairing the decoded path code with the index buffer supplied
     * by native code.
     */
    public static class PathIndices
    {
        public PathCodes returnedValue;
        public IntBuffer indices;

        static
        {
            // Ensures the native library is initialized as soon as the holder class loads.
            JniInitializer.checkInit();
        }
    }
    /**
     * outIndices is an out-parameter: native code may store a ByteBuffer into its first slot.
     */
    private native static int getPathCodeImpl(long nativeHandle, Object[] outIndices);
    public PathIndices getPathCode()
    {
        PathIndices returnValue = new PathIndices();
        // One-element array so the native side can hand back a buffer alongside the int return
        // value.
        ByteBuffer[] indices = new ByteBuffer[1];
        returnValue.returnedValue = IntegerValuedEnumHelper.fromIntValue(PathCodes.class, getPathCodeImpl(getNativeResourceHandle(), indices));
        // The byte order must be set before asIntBuffer, because the int view keeps the order the
        // buffer has at the moment the view is created; with the default big-endian order, ints
        // written natively on a little-endian machine would read back byte-swapped.
        if (indices[0] != null) indices[0].order(ByteOrder.nativeOrder());
        // Example: a 12-byte buffer becomes an IntBuffer of three indices; if native code left the
        // slot empty, indices is null rather than an empty buffer.
        returnValue.indices = indices[0] != null ? indices[0].asIntBuffer() : null;
        return returnValue;
    }

    private native static void useAlternateRepImpl(long nativeHandle, boolean flag);
    public void useAlternateRep(boolean flag)
    {
        useAlternateRepImpl(getNativeResourceHandle(), flag);
    }

    private native static void nullActionImpl(long anotherNativeHandle, long anotherNativeHandle1);
    /**
     * Static form: both the action and the node may be null, and each null is sent as ZeroHandle.
     */
    public static void nullAction(SoAction action, SoNode node)
    {
        nullActionImpl(action != null ? action.getNativeResourceHandle() : ZeroHandle, node != null ? node.getNativeResourceHandle() : ZeroHandle);
    }

    private native static void forwardTraversalImpl(long nativeHandle, long anotherNativeHandle);
    public void forwardTraversal(SoNode node)
    {
        forwardTraversalImpl(getNativeResourceHandle(), node != null ? node.getNativeResourceHandle() : ZeroHandle);
    }

    private native static int getPipeIdImpl(long nativeHandle);
    public int getPipeId()
    {
        return getPipeIdImpl(getNativeResourceHandle());
    }

    private native static void forwardTraversalImpl1(long nativeHandle, long anotherNativeHandle);
    public void forwardTraversal(SoPath path)
    {
        // Path counterpart of forwardTraversal(SoNode), with its own native entry point.
        forwardTraversalImpl1(getNativeResourceHandle(), path != null ? path.getNativeResourceHandle() : ZeroHandle);
    }

    private native static boolean preDelayedTraversalImpl(long nativeHandle);
    public boolean preDelayedTraversal()
    {
        return preDelayedTraversalImpl(getNativeResourceHandle());
    }

    private native static long getSceneManagerImpl(long nativeHandle);
    public SoSceneManager getSceneManager()
    {
        // Looks up the manager from native state, so it reflects what native code holds rather
        // than the field set in setSceneManager.
        return ObjectManager.getManagedObjectFor(SoSceneManager.class, getSceneManagerImpl(getNativeResourceHandle()));
    }

    private native static boolean isBeingAppliedImpl(long nativeHandle);
    public boolean isBeingApplied()
    {
        return isBeingAppliedImpl(getNativeResourceHandle());
    }

    /**
     * Handle class used for actions this wrapper created; its deleteNativeHandle routes to the
     * native delete routine for this type.
     */
    private final static class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        static
        {
            // Runs on class load, so the native library is ready before deleteNativeHandleImpl can
            // be called.
            JniInitializer.checkInit();
        }

        public NativeResourceHandle(Inventor managedInstance, long nativeHandle, Inventor.ConstructorCommand command)
        {
            super(managedInstance, nativeHandle, command);
        }

        private native static void deleteNativeHandleImpl(long nativeHandle);
        @Override
        protected void deleteNativeHandle(long nativeHandle)
        {
            deleteNativeHandleImpl(nativeHandle);
        }
    }
    
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long nativeHandle)
    {
        // Only CreateInstance gets the nested handle class with this type's native delete; every
        // other command gets the generic handle class from com.calnedor.internal.
        if (command != Inventor.ConstructorCommand.CreateInstance)
        {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
        }
        return new NativeResourceHandle(this, nativeHandle, command);
    }

    private void initializeFields()
    {

    }

    /**
     * Protected because the class is abstract: subclasses pass the construction command and native
     * handle, and initializeFields runs only after the superclass constructor has finished.
     */
    protected SoAction(ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        initializeFields();
    }

    /**
     * Written only by setSceneManager; no method shown reads it.
     */
    private com.calnedor.inventor.SoSceneManager sceneManager;

}
