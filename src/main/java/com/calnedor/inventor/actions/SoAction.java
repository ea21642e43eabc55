/*
 * Wraps a native scene-graph action object behind a handle and exposes its apply, traversal, path
 * and state queries to Java. Each instance method passes this object's native handle to a matching
 * static native function. Java arguments that are null are sent as Inventor.ZeroHandle, and native
 * handles that come back are turned into Java objects through ObjectManager.getManagedObjectFor.
 * The three nested enums take their integer codes from the native library when each enum class is
 * initialized, and native integers are mapped back to constants with
 * IntegerValuedEnumHelper.fromIntValue. Instances built with CreateInstance get a handle type that
 * deletes the native object through deleteNativeHandleImpl.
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

public abstract class SoAction
extends Inventor
{
  /**
   * Strong reference to the last scene manager passed to setSceneManager, so that Java object
   * stays reachable while this action is. getSceneManager does not read this field; it asks the
   * native side instead.
   */
  private SoSceneManager sceneManager;
  
  /**
   * Handle used for actions this class creates itself; when the base handle class decides to
   * delete the native object, deleteNativeHandle forwards the raw handle to the native delete
   * function.
   */
  private final static class NativeResourceHandle
  extends DeletableNativeResourceHandle
  {
    /**
     * Runs the native initialization check when this class loads, before its native delete method
     * can be called.
     */
    static
    {
      JniInitializer.checkInit();
    }
    
    static private native void deleteNativeHandleImpl(long nativeHandle);
    
    public
    NativeResourceHandle(Inventor aOwner, long aNativeResourceHandle, ConstructorCommand ctor_cmd)
    {
      super(aOwner, aNativeResourceHandle, ctor_cmd);
    }
    
    @Override
    protected void deleteNativeHandle(long aNativeResourceHandle)
    {
      deleteNativeHandleImpl(aNativeResourceHandle);
    }
  }
  
  /**
   * Hands the command and raw handle to Inventor, which is expected to call
   * createHandleForNativeResource below, then runs initializeFields on the finished base state.
   */
  protected SoAction(Inventor.ConstructorCommand ctorCmd,
                     long nativeResourceHandle)
  {
    super(ctorCmd, nativeResourceHandle);
    initializeFields();
  }
  
  @Override
  protected AbstractNativeResourceHandle
  createHandleForNativeResource(Inventor.ConstructorCommand ctorCmd,
                                long nativeResourceHandle)
  {
    // Only CreateInstance gets the deleting nested handle; any other command wraps the native
    // object in the generic handle type from com.calnedor.internal instead.
    if (ctorCmd != ConstructorCommand.CreateInstance)
    {
      return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, ctorCmd);
    }
    return new NativeResourceHandle(this, nativeResourceHandle, ctorCmd);
  }
  
  static native String getClassTypeId();
  
  /**
   * Kinds of target an apply call was given. Each constant's code is read from the native library
   * during enum initialization, so codes need not match Java ordinals.
   */
  public enum AppliedCodes
  implements IntegerValuedEnum
  {
    NODE(getNODE()),
    PATH(getPATH()),
    PATH_LIST(getPATHLIST()),
    
    ;
    
    /**
     * Native integer code for this constant, fixed when the enum class initializes.
     */
    private int    value;
    
    private static native int getNODENative();
    private static int getNODE()
    {
      // Enum constants are built during class initialization, which can happen before any other
      // native class has loaded, so the check must come before the native getter.
      JniInitializer.checkInit();
      return getNODENative();
    }
    
    private static native int getPATHNative();
    private static int getPATH()
    {
      JniInitializer.checkInit();
      return getPATHNative();
    }
    
    private static native int getPATHLISTNative();
    private static int getPATHLIST()
    {
      JniInitializer.checkInit();
      return getPATHLISTNative();
    }
    
    private AppliedCodes(int value)
    {
      this.value = value;
    }
    
    public int getValue()
    {
      return value;
    }
    
    /**
     * Looks a constant up by its native code, not by ordinal or name; it overloads the inherited
     * valueOf(String).
     */
    static public AppliedCodes valueOf(int value)
    {
      return IntegerValuedEnumHelper.fromIntValue(AppliedCodes.class, value);
    }
    
  }
  
  /**
   * Result holder filled by getPathCode: the path code, plus an int view of the native index
   * buffer.
   */
  public static class PathIndices
  {
    static
    {
      JniInitializer.checkInit();
    }
    
    public PathCodes returnedValue;
    /**
     * View over native memory that uses the platform byte order; null when the native call
     * supplies no buffer.
     */
    public IntBuffer indices;
  }
  
  /**
   * Position codes reported by getPathCode. Like AppliedCodes, each value comes from the native
   * library when the enum initializes.
   */
  public enum PathCodes
  implements IntegerValuedEnum
  {
    NO_PATH(getNOPATH()),
    IN_PATH(getINPATH()),
    BELOW_PATH(getBELOWPATH()),
    OFF_PATH(getOFFPATH()),
    
    ;
    
    private int    value;
    
    private static native int getNOPATHNative();
    private static int getNOPATH()
    {
      JniInitializer.checkInit();
      return getNOPATHNative();
    }
    
    private static native int getINPATHNative();
    private static int getINPATH()
    {
      JniInitializer.checkInit();
      return getINPATHNative();
    }
    
    private static native int getBELOWPATHNative();
    private static int getBELOWPATH()
    {
      JniInitializer.checkInit();
      return getBELOWPATHNative();
    }
    
    private static native int getOFFPATHNative();
    private static int getOFFPATH()
    {
      JniInitializer.checkInit();
      return getOFFPATHNative();
    }
    
    private PathCodes(int value)
    {
      this.value = value;
    }
    
    public int getValue()
    {
      return value;
    }
    
    static public PathCodes valueOf(int value)
    {
      return IntegerValuedEnumHelper.fromIntValue(PathCodes.class, value);
    }
    
  }
  
  /**
   * Native entry points. Each takes the raw handle of this action first; handles for nodes and
   * paths follow as plain longs.
   */
  private static native boolean isBeingAppliedImpl(long hInventor);
  private static native boolean hasTerminatedImpl(long hAction);
  private static native boolean isLastPathListAppliedToImpl(long hAction);
  private static native boolean getContinueActionInBranchFlagImpl(long hAction);
  private static native void invalidateStateImpl(long hAction);
  
  private static native void traverseImpl(long hAction, long hNode);
  
  private static native boolean preDelayedTraversalImpl(long hAction);
  private static native boolean isUsingAlternateRepImpl(long hAction);
  private static native int getPathCodeImpl(long hAction, Object[] return_indices);
  
  private static native void forwardTraversalImpl(long hAction, long hNode);
  
  private static native void applyImpl(long hThis, long hNodeOrPath);
  private static native void applyImpl1(long hThis, long hNodeOrPath);
  private static native void clearApplyResultImpl(long hThis);
  private static native void stopActionInBranchImpl(long hThis);
  private static native long getCurPathImpl(long hThis);
  private static native long getPathAppliedToImpl(long hThis);
  private static native long[] getOriginalPathListAppliedToImpl(long hThis);
  private static native long[] getPathListAppliedToImpl(long hThis);
  private static native void resetContinueActionInBranchFlagImpl(long hThis);
  private static native long getSceneManagerImpl(long hThis);
  private static native long getStateImpl(long hThis);
  private static native void setUpStateImpl(long hThis);
  private static native void setSceneManagerImpl(long hThis, long hSceneManager);
  private static native void forwardTraversalImpl1(long hThis, long hPath);
  private static native int getWhatAppliedToImpl(long hThis);
  private static native long getNodeAppliedToImpl(long hThis);
  private static native void nullActionImpl(long hThis, long hNode);
  private static native void useAlternateRepImpl(long hThis, boolean bUse);
  private static native void postDelayedTraversalImpl(long hThis);
  private static native int getDistribModeImpl(long hThis);
  private static native void setPipeIdImpl(long hThis, int pipeId);
  private static native int getPipeIdImpl(long hThis);
  
  public boolean isBeingApplied()
  {
    return isBeingAppliedImpl(getNativeResourceHandle());
  }
  
  public boolean isUsingAlternateRep()
  {
    return isUsingAlternateRepImpl(getNativeResourceHandle());
  }
  
  public void useAlternateRep(boolean bUse)
  {
    useAlternateRepImpl(getNativeResourceHandle(), bUse);
  }
  
  public void postDelayedTraversal()
  {
    postDelayedTraversalImpl(getNativeResourceHandle());
  }
  
  /**
   * A null path is sent as Inventor.ZeroHandle. Paths go through applyImpl1, while apply(SoNode)
   * uses applyImpl, so the native side is told which kind of target it received.
   */
  public void apply(SoPath tailPath)
  {
    long nativeTailPath = (tailPath == null) ? Inventor.ZeroHandle : tailPath.getNativeResourceHandle().longValue();
    applyImpl1(getNativeResourceHandle(), nativeTailPath);
  }
  
  public void apply(SoNode node)
  {
    long nativeNode = (node == null) ? Inventor.ZeroHandle : node.getNativeResourceHandle().longValue();
    applyImpl(getNativeResourceHandle(), nativeNode);
  }
  
  public boolean hasTerminated()
  {
    return hasTerminatedImpl(getNativeResourceHandle());
  }
  
  public void clearApplyResult()
  {
    clearApplyResultImpl(getNativeResourceHandle());
  }
  
  public void stopActionInBranch()
  {
    stopActionInBranchImpl(getNativeResourceHandle());
  }
  
  /**
   * The native call returns a raw handle, and ObjectManager maps it to the managed Java SoPath for
   * that handle.
   */
  public SoPath getCurPath()
  {
    return ObjectManager.getManagedObjectFor(SoPath.class,
                                             getCurPathImpl(getNativeResourceHandle()));
  }
  
  public SoPath getPathAppliedTo()
  {
    return ObjectManager.getManagedObjectFor(   SoPath.class
                                               ,getPathAppliedToImpl(getNativeResourceHandle()));
  }
  
  /**
   * The native side returns an array of path handles, and toVector turns each one into a managed
   * SoPath.
   */
  public Vector<SoPath> getOriginalPathListAppliedTo()
  {
    return toVector(SoPath.class, getOriginalPathListAppliedToImpl(getNativeResourceHandle()));
  }
  
  public Vector<SoPath> getPathListAppliedTo()
  {
    return toVector(SoPath.class, getPathListAppliedToImpl(getNativeResourceHandle()));
  }
  
  public boolean isLastPathListAppliedTo()
  {
    return isLastPathListAppliedToImpl(getNativeResourceHandle());
  }
  
  public void resetContinueActionInBranchFlag()
  {
    resetContinueActionInBranchFlagImpl(getNativeResourceHandle());
  }
  
  public boolean getContinueActionInBranchFlag()
  {
    return getContinueActionInBranchFlagImpl(getNativeResourceHandle());
  }
  
  public SoSceneManager getSceneManager()
  {
    return ObjectManager.getManagedObjectFor(SoSceneManager.class,
                                             getSceneManagerImpl(getNativeResourceHandle()));
  }
  
  public boolean preDelayedTraversal()
  {
    return preDelayedTraversalImpl(getNativeResourceHandle());
  }
  
  /**
   * The Java reference is stored before the native call. A null manager is stored as null and sent
   * as Inventor.ZeroHandle.
   */
  public void setSceneManager(SoSceneManager sceneManager)
  {
    this.sceneManager = sceneManager;
    long hSceneManager = (sceneManager == null) ? Inventor.ZeroHandle
                                                : sceneManager.getNativeResourceHandle().longValue();
    setSceneManagerImpl(getNativeResourceHandle(), hSceneManager);
  }
  
  public void forwardTraversal(SoNode node)
  {
    long nativeNode = (node == null) ? Inventor.ZeroHandle : node.getNativeResourceHandle().longValue();
    forwardTraversalImpl(getNativeResourceHandle(), nativeNode);
  }
  
  public void forwardTraversal(SoPath tailPath)
  {
    long nativePath = (tailPath == null) ? Inventor.ZeroHandle : tailPath.getNativeResourceHandle().longValue();
    forwardTraversalImpl1(getNativeResourceHandle(), nativePath);
  }
  
  public SoState getState()
  {
    return ObjectManager.getManagedObjectFor(   SoState.class
                                               ,getStateImpl(getNativeResourceHandle()));
  }
  
  /**
   * Converts the native applied-to code with fromIntValue, the same lookup that
   * AppliedCodes.valueOf(int) uses.
   */
  public AppliedCodes getWhatAppliedTo()
  {
    return IntegerValuedEnumHelper.fromIntValue(AppliedCodes.class, getWhatAppliedToImpl(getNativeResourceHandle()));
  }
  
  public SoNode getNodeAppliedTo()
  {
    return ObjectManager.getManagedObjectFor(   SoNode.class
                                               ,getNodeAppliedToImpl(getNativeResourceHandle()));
  }
  
  /**
   * Static, so neither argument needs to be non-null on the Java side; each null becomes
   * Inventor.ZeroHandle before the native call.
   */
  public static void nullAction(SoAction nullAct, SoNode node)
  {
    long nativeAction = (nullAct == null) ? Inventor.ZeroHandle : nullAct.getNativeResourceHandle().longValue();
    long nativeNode = (node == null) ? Inventor.ZeroHandle : node.getNativeResourceHandle().longValue();
    nullActionImpl(nativeAction, nativeNode);
  }
  
  public void traverse(SoNode node)
  {
    long nativeNode = (node == null) ? Inventor.ZeroHandle : node.getNativeResourceHandle().longValue();
    traverseImpl(getNativeResourceHandle(), nativeNode);
  }
  
  public void invalidateState()
  {
    invalidateStateImpl(getNativeResourceHandle());
  }
  
  public void setUpState()
  {
    setUpStateImpl(getNativeResourceHandle());
  }
  
  /**
   * Builds a fresh PathIndices on each call, holding the native path code and, when the native
   * side supplies one, an int view over its index buffer.
   */
  public PathIndices getPathCode()
  {
    PathIndices indices = new PathIndices();
    
    // The native call stores the index buffer in return_indices[0].
    ByteBuffer[] return_indices = new ByteBuffer[1];
    
    // Fills return_indices[0] as a side effect and returns the native code, which is then mapped
    // to a PathCodes constant.
    int returnedValue = getPathCodeImpl(getNativeResourceHandle(), return_indices);
    
    indices.returnedValue = IntegerValuedEnumHelper.fromIntValue(PathCodes.class, returnedValue);
    
    // An int view takes its byte order from the buffer when it is created, and a ByteBuffer starts
    // as big-endian. Without this step, on a little-endian platform a native index of 1, stored as
    // bytes 01 00 00 00, would read as 16777216.
    if (return_indices[0] != null)
    {
      return_indices[0].order(ByteOrder.nativeOrder());
    }
    // With no buffer from the native side, indices is left null rather than empty.
    indices.indices = (return_indices[0] != null) ? return_indices[0].asIntBuffer() : null;
    
    return indices;
  }
  
  public void setPipeId(int id)
  {
    setPipeIdImpl(getNativeResourceHandle(), id);
  }
  
  public int getPipeId()
  {
    return getPipeIdImpl(getNativeResourceHandle());
  }
  
  /**
   * Converts the native distribution-mode code to a DistribModes constant.
   */
  public DistribModes getDistribMode()
  {
    return IntegerValuedEnumHelper.fromIntValue(DistribModes.class, getDistribModeImpl(getNativeResourceHandle()));
  }
  
  /**
   * Distribution modes, with codes read from the native library when the enum class is
   * initialized.
   */
  public enum DistribModes
  implements IntegerValuedEnum
  {
    LOCAL_ONLY(getLOCALONLY()),
    CLUSTER_ONLY(getCLUSTERONLY()),
    ALL(getALL()),
    
    ;
    
    private int    value;
    
    private static native int getLOCALONLYNative();
    private static int getLOCALONLY()
    {
      JniInitializer.checkInit();
      return getLOCALONLYNative();
    }

    private static native int getCLUSTERONLYNative();
    private static int getCLUSTERONLY()
    {
      JniInitializer.checkInit();
      return getCLUSTERONLYNative();
    }

    private static native int getALLNative();
    private static int getALL()
    {
      JniInitializer.checkInit();
      return getALLNative();
    }

    private DistribModes(int value)
    {
      this.value = value;
    }
    
    public int getValue()
    {
      return value;
    }
    
    static public DistribModes valueOf(int value)
    {
      return IntegerValuedEnumHelper.fromIntValue(DistribModes.class, value);
    }
    
  }
}
