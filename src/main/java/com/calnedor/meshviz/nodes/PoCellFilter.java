/*
 * Java peer of a native cell filter node: construction either creates a native object or wraps one
 * described by a command, and write, acceptCell and doAction forward this node's handle plus their
 * arguments to static native methods.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoWriteAction;
import com.calnedor.meshviz.internal.JarInitializer;

/**
 Abstract base class of the cell filter nodes.
*/
 
public abstract class PoCellFilter extends PoNode {
	
	static {
		// JarInitializer.checkInit runs before nativeDerivedClassInit, the first native call this
		// class makes.
		JarInitializer.checkInit();
		PoCellFilter.nativeDerivedClassInit();
	}

	private static native void nativeDerivedClassInit();

    private static native void writeImpl(long self, long act);

    private static native long ctorImpl();

    private static native boolean acceptCellImpl(long self, int index, float percent);

    private static native void doActionImpl(long self, long act);

    private static native void initCustomClass(long handle, Inventor javaThis, boolean custom, String typeName);

	public void write(SoWriteAction action) {
		
		writeImpl(getNativeResourceHandle(), (action != null)? action.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * Creates the native object with ctorImpl, then sends the runtime class to initCustomClass
	 * along with this Java object; for a user subclass that class is the subclass, not
	 * PoCellFilter.
	 */
	protected PoCellFilter() {
		
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
		Class<? extends PoCellFilter> cls = this.getClass();
		initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls));
	}


	/**
	 * Returns the native answer for the cell at index with the given percent.
	 */
	public boolean acceptCell(int index, float percent) {
		
		return acceptCellImpl(getNativeResourceHandle(), index, percent);
	}

	protected PoCellFilter(Inventor.ConstructorCommand cmd, String name, Object... args) {
		
		super(cmd, name, args);

		initializeFields();
	}

	protected PoCellFilter(Inventor.ConstructorCommand cmd, long handle) {
		
		super(cmd, handle);

		initializeFields();
	}

	static native String getClassTypeId();

	public void doAction(SoAction action) {
		
		doActionImpl(getNativeResourceHandle(), (action != null)? action.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

}
