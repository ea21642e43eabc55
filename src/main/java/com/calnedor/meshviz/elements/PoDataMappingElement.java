/*
 * Java wrapper for a native traversal-state element that holds the current data mapping. Class
 * loading runs the jar check and then the native derived-class registration. The static set stores
 * a mapping in a state on behalf of a node, and get reads it back as a managed PbDataMapping. The
 * no-argument constructor creates the native element and registers its runtime class. The stack
 * index and element key it gets back are saved per class in ElementManager.
 */
package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.graph.PbDataMapping;
import com.calnedor.meshviz.internal.JarInitializer;

public class PoDataMappingElement extends SoReplacedElement {
	
	static {
		// Comes before nativeDerivedClassInit, so the jar is initialised before any native
		// registration.
		JarInitializer.checkInit();
		
		nativeDerivedClassInit();
	}
	
	private static native long ctorImpl();
	private static native int getClassStackIndexImpl();
	private static native long getImpl(long stateHandle);
    private static native void setImpl(long stateHandle, long nodeHandle, long mappingHandle);
	private static native void initImpl(long elt, long state);
    private static native void nativeDerivedClassInit();
    private static native int[] initCustomClass(long handle, Inventor inst, boolean javaBased, String typeId, int stackIndex, int elementKey);
	static native String getClassTypeId();
	
	@SuppressWarnings("unchecked")
    protected PoDataMappingElement(com.calnedor.inventor.Inventor.ConstructorCommand commandHint, String className, Object... typeInfo) {
		super(commandHint, className, typeInfo);
		
		this.initializeFields();
    }

	@SuppressWarnings("unchecked")
	protected PoDataMappingElement(com.calnedor.inventor.Inventor.ConstructorCommand commandHint, long nativeHandle) {
		super(commandHint, nativeHandle);
		
		this.initializeFields();
	}
	
    protected void init(SoState state) {
        // A null state is passed as ZeroHandle alongside this element's own handle.
        initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
    }

	protected PoDataMappingElement() {
		// ctorImpl makes the native element first, since the registration below needs its handle.
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
		
		
        // getClass gives the runtime class, so a Java subclass registers under its own name and
        // keeps its own saved index and key.
        Class<?> clazz = this.getClass();
        // For the first instance of a class, ElementManager's saved values are whatever it holds
        // before any save. The returned array must have the stack index at [0] and the element key
        // at [1].
        int[] classStackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
        
        // Saving both values lets later instances of the same class pass them back in.
        ElementManager.saveClassStackIndex(clazz, classStackIndex[0]);
        ElementManager.saveClassElementKey(clazz, classStackIndex[1]);
		
		
	}
	
    public static void set(SoState state, SoNode node, PbDataMapping mapping) {
        // Each of state, node and mapping may be null; a null one becomes ZeroHandle before the
        // native call.
        setImpl((state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle, 
                (node != null) ? node.getNativeResourceHandle().longValue() : ZeroHandle,
                (mapping != null) ? mapping.getNativeResourceHandle().longValue() : ZeroHandle);
    }

    @Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	/**
	 * Fetches the mapping pointer held in the state and maps it through ObjectManager to its
	 * PbDataMapping wrapper.
	 */
	public static PbDataMapping get(SoState state) {
		final long nativeResult = getImpl((state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
		return ObjectManager.getManagedObjectFor(PbDataMapping.class, nativeResult);
	}
}
