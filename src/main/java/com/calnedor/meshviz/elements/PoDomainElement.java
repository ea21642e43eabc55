/*
 * Java wrapper for a native traversal-state element that holds the current domain. Loading the
 * class runs the jar check and then the native derived-class registration. The static set puts a
 * PbDomain into a state on behalf of a node, and get returns the current one wrapped as a Java
 * object. The no-argument constructor creates the native element and registers its runtime class.
 * The returned stack index and element key are kept per class in ElementManager.
 */
package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.graph.PbDomain;
import com.calnedor.meshviz.internal.JarInitializer;

public class PoDomainElement extends SoReplacedElement {
	
	static {
		// Comes before nativeDerivedClassInit, so the jar is initialised before native
		// registration.
		JarInitializer.checkInit();
		
		nativeDerivedClassInit();
	}
	
	private static native long ctorImpl();
	private static native int getClassStackIndexImpl();
	private static native long getImpl(long stateHandle);
    private static native void setImpl(long stateHandle, long nodeHandle, long domainHandle);
	private static native void initImpl(long elt, long state);
    private static native void nativeDerivedClassInit();
    private static native int[] initCustomClass(long handle, Inventor inst, boolean javaBased, String typeId, int stackIndex, int elementKey);
	static native String getClassTypeId();
	
	@SuppressWarnings("unchecked")
    protected PoDomainElement(com.calnedor.inventor.Inventor.ConstructorCommand commandHint, String className, Object... typeInfo) {
		super(commandHint, className, typeInfo);
		
		this.initializeFields();
    }

	@SuppressWarnings("unchecked")
	protected PoDomainElement(com.calnedor.inventor.Inventor.ConstructorCommand commandHint, long nativeHandle) {
		super(commandHint, nativeHandle);
		
		this.initializeFields();
	}
	
    protected void init(SoState state) {
        // A null state is sent as ZeroHandle with this element's own handle.
        initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
    }

	protected PoDomainElement() {
		// Creates the native element first, because the registration below needs its handle.
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());

	   	// getClass yields the runtime class, so a subclass is registered by its own native type
	   	// name and keeps separate saved values.
	   	Class<?> clazz = this.getClass();
        // The saved stack index and element key for this class are passed in. The returned array
        // gives the stack index at [0] and the element key at [1].
        int[] classStackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
        
        // Saving both values per class lets every later instance hand them back to
        // initCustomClass.
        ElementManager.saveClassStackIndex(clazz, classStackIndex[0]);
        ElementManager.saveClassElementKey(clazz, classStackIndex[1]);
		
	}
	
    public static void set(SoState state, SoNode node, PbDomain domain) {
        // state, node and domain are each checked for null; a null one becomes ZeroHandle before
        // crossing to native code.
        setImpl((state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle, 
                (node != null) ? node.getNativeResourceHandle().longValue() : ZeroHandle,
                (domain != null) ? domain.getNativeResourceHandle().longValue() : ZeroHandle);
    }

    @Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	/**
	 * Gets the domain pointer held in the state and asks ObjectManager for the PbDomain wrapper
	 * that matches it.
	 */
	public static PbDomain get(SoState state) {
		final long nativeResult = getImpl((state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
		return ObjectManager.getManagedObjectFor(PbDomain.class, nativeResult);
	}
}
