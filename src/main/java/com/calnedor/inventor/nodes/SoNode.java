/*
 * Base Java wrapper for native scene-graph nodes: each public method passes this node's native
 * handle, plus an action's handle where one is given, to a native method, and any returned node
 * handle is wrapped through ObjectManager. A static initializer runs native class setup once when
 * the class loads. Of the three constructors, two forward to the parent, and the protected
 * no-argument one also creates a native instance and registers the Java object with it. Three
 * static methods read, set and advance an index held on the native side with no Java copy, shared
 * by all nodes.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoCallbackAction;
import com.calnedor.inventor.actions.SoDistributeAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.actions.SoGetBoundingBoxAction;
import com.calnedor.inventor.actions.SoGetMatrixAction;
import com.calnedor.inventor.actions.SoGetPrimitiveCountAction;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.actions.SoPickAction;
import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.actions.SoSearchAction;
import com.calnedor.inventor.actions.SoWriteAction;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * @exclude
 */
public class SoNode extends SoFieldContainer
{
    static
    {
        // Runs when SoNode is first loaded, before any instance exists, so this native class setup
        // precedes every constructor and instance call in this class.
        nativeDerivedClassInit();
    }


    /** Rendering modes types **/
    public enum RenderModes implements IntegerValuedEnum
    {
        /**
         * Each value comes from a native getter at enum load time, so valueOf(int) maps back by
         * those reported integers, not by ordinal.
         */
        OIV_UNKNOWN_RENDERING_MODE(getOIVUNKNOWNRENDERINGMODE()),
        OIV_CALNEDOR_RENDERING(getOIVOPENINVENTORRENDERING()),
        OIV_OPENGL_COMPATIBILITY_RENDERING(getOIVOPENGLCOMPATIBILITYRENDERING()),
        OIV_OPENGL_CORE_RENDERING(getOIVOPENGLCORERENDERING());

        private int value;

        private RenderModes(int enumValue)
        {
            value = enumValue;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        // value --> enumInstance
        public static RenderModes valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(RenderModes.class, value);
        }

        private static int getOIVUNKNOWNRENDERINGMODE()
        {
            // Enum constants are built during class loading, possibly before any other native
            // call, so initialization is confirmed before the value is read.
            JniInitializer.checkInit();
            return getOIVUNKNOWNRENDERINGMODENative();
        }

        private static native int getOIVUNKNOWNRENDERINGMODENative();


        private static int getOIVOPENINVENTORRENDERING()
        {
            JniInitializer.checkInit();
            return getOIVOPENINVENTORRENDERINGNative();
        }

        private static native int getOIVOPENINVENTORRENDERINGNative();


        private static int getOIVOPENGLCOMPATIBILITYRENDERING()
        {
            JniInitializer.checkInit();
            return getOIVOPENGLCOMPATIBILITYRENDERINGNative();
        }

        private static native int getOIVOPENGLCOMPATIBILITYRENDERINGNative();


        private static int getOIVOPENGLCORERENDERING()
        {
            JniInitializer.checkInit();
            return getOIVOPENGLCORERENDERINGNative();
        }

        private static native int getOIVOPENGLCORERENDERINGNative();


    }





    /**
     * Define the engine modes for which the node is compatible and engine rendering mode.
     */
    private native int getRenderEngineModeImpl(long pThis);
    public RenderModes getRenderEngineMode()
    {
        // Unlike the other wrappers here, the native method is an instance method; its integer
        // result is converted through RenderModes.valueOf(int).
        return RenderModes.valueOf(getRenderEngineModeImpl(getNativeResourceHandle()));
    }




    /**
     * @exclude
     */
    protected SoNode(Inventor.ConstructorCommand command, String callerClass, Object ... args)
    {
        // Used by callers that pass a class name and arguments instead of a handle; field setup
        // runs only after the parent constructor has finished.
        super(command,callerClass,args);
        initializeFields();
    }

    /**
     * @exclude
     */
    protected SoNode(Inventor.ConstructorCommand command, long nativeHandle)
    {
        // Adopts an existing native handle; this path does not call initCustomClass, so no
        // registration of the Java object happens here.
        super(command,nativeHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Returns whether this node is ignored when computing bounding boxes.
     */
    private static native boolean isBoundingBoxIgnoringImpl(long pThis);
    public boolean isBoundingBoxIgnoring()
    {
        // Reads the flag from the native node on every call; nothing is cached in Java.
        return isBoundingBoxIgnoringImpl(getNativeResourceHandle());
    }



    private static native void internalAddChildImpl(long pThis, long pNode);
    /**
     * Adds a child node
     */
    protected void internalAddChild(SoNode pNode)
    {
        // A null child is sent as Inventor.ZeroHandle instead of failing here; being protected,
        // only subclasses and this package can add children this way.
        internalAddChildImpl(getNativeResourceHandle(),(pNode != null) ? pNode.getNativeResourceHandle() : Inventor.ZeroHandle);
    }




    private static native void writeImpl(long pThis, long pAction);
    /**
     Writes the node's data according to the write action specified.
     */
    public void write(SoWriteAction pAction)
    {
        // Same null mapping as every action method below: a missing action becomes
        // Inventor.ZeroHandle, and its handling is left to native code.
        writeImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle));
    }




    private static native void getPrimitiveCountImpl(long pThis, long pAction);
    /**
     Determines the number of primitives of each type generated by this object.
     */
    public void getPrimitiveCount(SoGetPrimitiveCountAction pAction)
    {
        getPrimitiveCountImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle));
    }




    private static native void distributeImpl(long pThis, long pAction);
    /**
     Performs a distribute action on this node.
     */
    public void distribute(SoDistributeAction pAction)
    {
        distributeImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle));
    }




    private static native void GLRenderBelowPathImpl(long pThis, long pAction);
    /**
     OpenGL rendering method, used when the node lies below the path being rendered.
     */
    public void GLRenderBelowPath(SoGLRenderAction pAction)
    {
        // The three GLRender path variants differ only in which native entry point receives the
        // handles; choosing among them is left to the caller.
        GLRenderBelowPathImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle));
    }




    private static native void GLRenderInPathImpl(long pThis, long pAction);
    /**
     OpenGL rendering method, used when the node lies in the path being rendered.
     */
    public void GLRenderInPath(SoGLRenderAction pAction)
    {
        GLRenderInPathImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle));
    }




    private static native void GLRenderOffPathImpl(long pThis, long pAction);
    /**
     OpenGL rendering method, used when the node lies off the path being rendered.
     */
    public void GLRenderOffPath(SoGLRenderAction pAction)
    {
        GLRenderOffPathImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle));
    }




    private static native void grabEventsSetupImpl(long pThis);
    /**
     Called when the node starts grabbing events.
     */
    public void grabEventsSetup()
    {
        // Pairs with grabEventsCleanup; both pass only this node's handle to native code.
        grabEventsSetupImpl(getNativeResourceHandle());
    }




    private static native void grabEventsCleanupImpl(long pThis);
    /**
     Called when the node stops grabbing events.
     */
    public void grabEventsCleanup()
    {
        grabEventsCleanupImpl(getNativeResourceHandle());
    }




    private static native int getRenderUnitIDImpl(long pThis);
    /**
     Returns the render unit ID of this node.
     */
    public int getRenderUnitID()
    {
        // Read from native code on every call.
        return getRenderUnitIDImpl(getNativeResourceHandle());
    }




    private static native long ctorImpl();
    /**
     Constructor function
     */
    protected SoNode()
    {
        // The native instance must exist first, since both registration calls below need its
        // handle.
        this(Inventor.ConstructorCommand.CreateInstance,ctorImpl());
        // Registers this Java object with the native node, together with the runtime class's
        // native type name and a flag from NativeTypeMap.processCustomClass, which the native
        // signature calls hasOnRender; getClass() is the subclass actually being built.
        initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(getClass()), NativeTypeMap.getNativeTypeName(getClass()));
        // Called last, once the native node has received its Java object.
        initCustomRenderEngineMode(getNativeResourceHandle());
    }

    private static native void searchImpl(long pThis, long pAction);
    /**
     Implements the search action for this node.
     */
    public void search(SoSearchAction pAction)
    {
        searchImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle));
    }




    private static native void setNextActionMethodIndexImpl(int Index);
    /**
     * @exclude
     */
    protected static void setNextActionMethodIndex(int Index)
    {
        // Static: the index lives in native code and is shared by every node rather than held per
        // instance.
        setNextActionMethodIndexImpl(Index);
    }




    private static native int getNextActionMethodIndexImpl();
    /**
     * @exclude
     */
    protected static int getNextActionMethodIndex()
    {
        // Returns the current native index without changing it.
        return getNextActionMethodIndexImpl();
    }




    private static native void incNextActionMethodIndexImpl();
    /**
     * @exclude
     */
    protected static void incNextActionMethodIndex()
    {
        // Changes the shared native index in place; the Java side keeps no copy to update.
        incNextActionMethodIndexImpl();
    }




    private static native long getAlternateRepImpl(long pThis, long pAction);
    /**
     Returns the alternate representation of this node for the given action.
     */
    public SoNode getAlternateRep(SoAction pAction)
    {
        // Whatever handle native code returns goes to ObjectManager unchanged and comes back typed
        // as SoNode.
        return ObjectManager.getManagedObjectFor(SoNode.class, getAlternateRepImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle)));
    }




    private static native void doActionImpl(long pThis, long pAction);
    /**
     Applies the given action to this node.
     */
    public void doAction(SoAction pAction)
    {
        // Takes the generic SoAction, while the neighbouring methods take specific action
        // subclasses but pass handles the same way.
        doActionImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle));
    }




    private static native void GLRenderImpl(long pThis, long pAction);
    /**
     OpenGL rendering method for this node.
     */
    public void GLRender(SoGLRenderAction pAction)
    {
        GLRenderImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle));
    }




    private static native void rayPickImpl(long pThis, long pAction);
    /**
     Implements ray picking for this node.
     */
    public void rayPick(SoRayPickAction pAction)
    {
        rayPickImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle));
    }




    private static native void pickImpl(long pThis, long pAction);
    /**
     Implements picking for this node.
     */
    public void pick(SoPickAction pAction)
    {
        pickImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle));
    }




    private static native void handleEventImpl(long pThis, long pAction);
    /**
     Handles events.
     */
    public void handleEvent(SoHandleEventAction pAction)
    {
        handleEventImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle));
    }




    private static native void getMatrixImpl(long pThis, long pAction);
    /**
     Implements the get-matrix action for this node.
     */
    public void getMatrix(SoGetMatrixAction pAction)
    {
        getMatrixImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle));
    }




    private static native void getBoundingBoxImpl(long pThis, long pAction);
    /**
     Computes the bounding box of this node.
     */
    public void getBoundingBox(SoGetBoundingBoxAction pAction)
    {
        getBoundingBoxImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle));
    }




    private static native void callbackImpl(long pThis, long pAction);
    /**
     Implements the callback action for this node.
     */
    public void callback(SoCallbackAction pAction)
    {
        callbackImpl(getNativeResourceHandle(),((pAction != null) ? pAction.getNativeResourceHandle() : Inventor.ZeroHandle));
    }




    private static native void setOverrideImpl(long pThis, boolean state);
    /**
     Set the override state
     */
    public void setOverride(boolean state)
    {
        // Pairs with isOverride; the state is stored natively and read back there.
        setOverrideImpl(getNativeResourceHandle(),state);
    }




    private static native long getByNameImpl(String name);
    /**
     Returns the node with the given name.
     */
    public static SoNode getByName(String name)
    {
        // The name goes to native code as given; the resulting handle is wrapped as an SoNode by
        // ObjectManager, so reaching subclass members needs a cast.
        return ObjectManager.getManagedObjectFor(SoNode.class, getByNameImpl(name));
    }




    /**
     * Called once, from the static initializer at the top of the class.
     */
    private static native void nativeDerivedClassInit();


    /**
     * Receives the Java object itself along with the class flag and native type name; in this
     * class it is called only from the protected no-argument constructor.
     */
    private static native void initCustomClass(long nativeHandle, Inventor jNodeObject, boolean hasOnRender, String className);


    private static native boolean isOverrideImpl(long pThis);
    /**
     Get the override state
     */
    public boolean isOverride()
    {
        return isOverrideImpl(getNativeResourceHandle());
    }




    private static native void touchImpl(long pThis);
    /**
     Increments counter used for change and write detection.
     */
    @Override
    public void touch()
    {
        // Overrides the parent's touch so the call goes straight to this node's native handle.
        touchImpl(getNativeResourceHandle());
    }

    private static native long copyImpl(long pThis, boolean copyConnections);
    /**
     Creates and returns a copy of this node.
     */
    public SoNode copy()
    {
        // Defaults to false, so connections are not copied.
        return copy(false);
    }

    public SoNode copy(boolean copyConnections)
    {
        // The copy comes back as a new native handle wrapped as an SoNode; pass true to copy
        // connections as well.
        return ObjectManager.getManagedObjectFor(SoNode.class, copyImpl(getNativeResourceHandle(),copyConnections));
    }

    private static native boolean affectsStateImpl(long pThis);
    /**
     Returns whether this node affects the traversal state.
     */
    public boolean affectsState()
    {
        // Asks the native node on every call; the result is not cached.
        return affectsStateImpl(getNativeResourceHandle());
    }




    /**
     * Called only from the protected no-argument constructor, after initCustomClass.
     */
    private static native void initCustomRenderEngineMode(long pThis);

}
