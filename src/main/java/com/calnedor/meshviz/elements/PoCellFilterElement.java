/*
 * Java wrapper for a native traversal-state element that holds the current cell filter node. Class
 * loading runs the jar check and then registers the derived class natively. The static set stores
 * a node's filter in a state, and get reads it back as a managed PoCellFilter. The no-argument
 * constructor creates the native element and registers its runtime class. It keeps the returned
 * stack index and element key per class in ElementManager.
 */
package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.internal.JarInitializer;
import com.calnedor.meshviz.nodes.PoCellFilter;

public class PoCellFilterElement extends SoReplacedElement {
	
	static {
		// Runs before nativeDerivedClassInit, so the jar is initialised before native
		// registration.
		JarInitializer.checkInit();
		
		nativeDerivedClassInit();
	}
	
	private static native long ctorImpl();
	private static native int getClassStackIndexImpl();
	private static native long getImpl(long stateHandle);
    private static native void setImpl(long stateHandle, long nodeHandle);
	private static native void initImpl(long elt, long state);
    private static native void nativeDerivedClassInit();
    private static native int[] initCustomClass(long handle, Inventor inst, boolean javaBased, String typeId, int stackIndex, int elementKey);
	static native String getClassTypeId();
	
	@SuppressWarnings("unchecked")
    protected PoCellFilterElement(com.calnedor.inventor.Inventor.ConstructorCommand commandHint, String className, Object... typeInfo) {
		super(commandHint, className, typeInfo);
		
		this.initializeFields();
    }

	@SuppressWarnings("unchecked")
	protected PoCellFilterElement(com.calnedor.inventor.Inventor.ConstructorCommand commandHint, long nativeHandle) {
		super(commandHint, nativeHandle);
		
		this.initializeFields();
	}
	
    protected void init(SoState state) {
        // Passes this element's handle with the state's handle; a null state becomes ZeroHandle.
        initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
    }

	protected PoCellFilterElement() {
		// The native element is created first, because initCustomClass below needs its handle.
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
		
	   	// getClass gives the runtime class, so a subclass is registered with its own type name and
	   	// its own saved values.
	   	Class<?> clazz = this.getClass();
        // Saved values from an earlier instance of the same class are passed in. The result
        // carries the stack index at [0] and the element key at [1].
        int[] classStackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
        
        // Storing both values lets every later instance of this class reuse them.
        ElementManager.saveClassStackIndex(clazz, classStackIndex[0]);
        ElementManager.saveClassElementKey(clazz, classStackIndex[1]);
		
	}
	
    public static void set(SoState state, SoNode node) {
        // A null state or node is sent as ZeroHandle instead of being dereferenced.
        setImpl((state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle, 
                (node != null) ? node.getNativeResourceHandle().longValue() : ZeroHandle);
    }

    @Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	/**
	 * Reads the native filter pointer from the state and has ObjectManager return the matching
	 * PoCellFilter wrapper for it.
	 */
	public static PoCellFilter get(SoState state) {
		final long nativeResult = getImpl((state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
		return ObjectManager.getManagedObjectFor(PoCellFilter.class, nativeResult);
	}
}
