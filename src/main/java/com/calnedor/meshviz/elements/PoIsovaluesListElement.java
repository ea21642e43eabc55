/*
 * Java wrapper for a native traversal-state element that holds the current isovalues list. Loading
 * the class runs the jar check and then registers the derived class natively. The static set
 * places a PbIsovaluesList into a state on behalf of a node, and get returns the current list as a
 * managed object. The no-argument constructor creates the native element and registers its runtime
 * class. The stack index and element key it gets back are saved per class in ElementManager.
 */
package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.graph.PbIsovaluesList;
import com.calnedor.meshviz.internal.JarInitializer;

public class PoIsovaluesListElement extends SoReplacedElement {
	
	static {
		// Runs before nativeDerivedClassInit, so the jar is initialised before native
		// registration.
		JarInitializer.checkInit();
		
		nativeDerivedClassInit();
	}
	
	private static native long ctorImpl();
	private static native int getClassStackIndexImpl();
	private static native long getImpl(long stateHandle);
    private static native void setImpl(long stateHandle, long nodeHandle, long listHandle);
	private static native void initImpl(long elt, long state);
    private static native void nativeDerivedClassInit();
    private static native int[] initCustomClass(long handle, Inventor inst, boolean javaBased, String typeId, int stackIndex, int elementKey);
	static native String getClassTypeId();
	
	@SuppressWarnings("unchecked")
    protected PoIsovaluesListElement(com.calnedor.inventor.Inventor.ConstructorCommand commandHint, String className, Object... typeInfo) {
		super(commandHint, className, typeInfo);
		
		this.initializeFields();
    }

	@SuppressWarnings("unchecked")
	protected PoIsovaluesListElement(com.calnedor.inventor.Inventor.ConstructorCommand commandHint, long nativeHandle) {
		super(commandHint, nativeHandle);
		
		this.initializeFields();
	}
	
    protected void init(SoState state) {
        // Passes this element's handle and the state's handle; a null state becomes ZeroHandle.
        initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
    }

	protected PoIsovaluesListElement() {
		// The native element is made first, since initCustomClass takes its handle.
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
		
	   	// getClass is the runtime class, so a Java subclass registers under its own type name and
	   	// with its own saved index and key.
	   	Class<?> clazz = this.getClass();
        // Values saved for this class by an earlier instance go in. The result must carry the
        // stack index at [0] and the element key at [1].
        int[] classStackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
        
        // Storing both per class lets later instances of the same class pass them back unchanged.
        ElementManager.saveClassStackIndex(clazz, classStackIndex[0]);
        ElementManager.saveClassElementKey(clazz, classStackIndex[1]);
		
	}
	
    public static void set(SoState state, SoNode node, PbIsovaluesList list) {
        // A null state, node or list is replaced by ZeroHandle, so nothing null is dereferenced
        // before the native call.
        setImpl((state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle, 
                (node != null) ? node.getNativeResourceHandle().longValue() : ZeroHandle,
                (list != null) ? list.getNativeResourceHandle().longValue() : ZeroHandle);
    }

    @Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	/**
	 * Reads the list pointer stored in the state and converts it through ObjectManager into its
	 * PbIsovaluesList wrapper.
	 */
	public static PbIsovaluesList get(SoState state) {
		final long nativeResult = getImpl((state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
		return ObjectManager.getManagedObjectFor(PbIsovaluesList.class, nativeResult);
	}
}
