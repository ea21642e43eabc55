/*
 * Abstract Java peer of a native scene node. Each action method converts its Java action to a
 * native handle, using Inventor.ZeroHandle when the action is null, and passes it with this node's
 * handle to a matching static native method. The no-argument constructor creates the native node
 * and registers the runtime Java class with native code. The other constructors wrap objects
 * described by a command plus either a handle or a name and arguments.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoCallbackAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.actions.SoGetBoundingBoxAction;
import com.calnedor.inventor.actions.SoGetMatrixAction;
import com.calnedor.inventor.actions.SoGetPrimitiveCountAction;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.actions.SoPickAction;
import com.calnedor.inventor.actions.SoSearchAction;
import com.calnedor.inventor.actions.SoWriteAction;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.internal.JarInitializer;

/**
 Abstract base class of the MeshViz nodes.
 */
 
public abstract class PoNode extends SoNode {
	
	static {
		// checkInit runs before nativeDerivedClassInit, the first native call this class makes.
		JarInitializer.checkInit();
		PoNode.nativeDerivedClassInit();
	}

	private static native void nativeDerivedClassInit();

	private static native void handleEventImpl(long self, long act);

    private static native void getBoundingBoxImpl(long self, long act);

    private static native void callbackImpl(long self, long act);

    private static native void GLRenderImpl(long self, long act);

    private static native void pickImpl(long self, long act);

    private static native long ctorImpl();

    private static native void initCustomClass(long handle, Inventor javaThis, boolean custom, String typeName);

    private static native void getPrimitiveCountImpl(long self, long act);

    private static native void searchImpl(long self, long act);

    private static native void writeImpl(long self, long act);

    private static native void doActionImpl(long self, long act);

    private static native void getMatrixImpl(long self, long act);

	/**
	 * The language requires the this(...) call to come first, so the native object from ctorImpl
	 * is wrapped before getClass is consulted. getClass yields the concrete subclass, and
	 * NativeTypeMap supplies that class's custom flag and native type name for initCustomClass.
	 */
	protected PoNode() {
		
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
		Class<? extends PoNode> cls = this.getClass();
		initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls));
	}

	public void getMatrix(SoGetMatrixAction action) {
		
		getMatrixImpl(getNativeResourceHandle(), (action != null)? action.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * Used by subclasses that describe the native object by name and arguments; initializeFields
	 * runs after the superclass constructor returns.
	 */
	protected PoNode(Inventor.ConstructorCommand cmd, String name, Object... args) {
		
		super(cmd, name, args);

		initializeFields();
	}

	/**
	 * Wraps an object given by handle; as in the other protected constructor, initializeFields
	 * runs after the superclass constructor returns.
	 */
	protected PoNode(Inventor.ConstructorCommand cmd, long handle) {
		
		super(cmd, handle);

		initializeFields();
	}

	static native String getClassTypeId();

	public void callback(SoCallbackAction action) {
		
		callbackImpl(getNativeResourceHandle(), (action != null)? action.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	public void getBoundingBox(SoGetBoundingBoxAction action) {
		
		getBoundingBoxImpl(getNativeResourceHandle(), (action != null)? action.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * Generic entry point for any action; the specific methods such as GLRender and pick call
	 * their own native counterparts and do not route through this one.
	 */
	public void doAction(SoAction action) {
		
		doActionImpl(getNativeResourceHandle(), (action != null)? action.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	public void GLRender(SoGLRenderAction action) {
		
		GLRenderImpl(getNativeResourceHandle(), (action != null)? action.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	public void search(SoSearchAction action) {
		
		searchImpl(getNativeResourceHandle(), (action != null)? action.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	public void getPrimitiveCount(SoGetPrimitiveCountAction action) {
		
		getPrimitiveCountImpl(getNativeResourceHandle(), (action != null)? action.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	public void pick(SoPickAction action) {
		
		pickImpl(getNativeResourceHandle(), (action != null)? action.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	public void handleEvent(SoHandleEventAction action) {
		
		handleEventImpl(getNativeResourceHandle(), (action != null)? action.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * Uses the same null-to-ZeroHandle mapping as the other action methods; PoCellFilter overrides
	 * it with its own native write.
	 */
	public void write(SoWriteAction action) {
		
		writeImpl(getNativeResourceHandle(), (action != null)? action.getNativeResourceHandle() : Inventor.ZeroHandle);
	}


}
