/*
 * Java wrapper for a native traversal-state element that holds the current date-format mapping.
 * Class loading runs the jar check and then registers the derived class natively. The static set
 * stores a PbDateFormatMapping in a state on behalf of a node, and get returns the stored one as a
 * managed Java object. The no-argument constructor creates the native element and registers its
 * runtime class. It caches the returned stack index and element key per class in ElementManager.
 */
package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.graph.PbDateFormatMapping;
import com.calnedor.meshviz.internal.JarInitializer;

public class PoDateFormatMappingElement extends SoReplacedElement {
	
	static {
		// Runs before nativeDerivedClassInit, so the jar is initialised before native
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
    protected PoDateFormatMappingElement(com.calnedor.inventor.Inventor.ConstructorCommand commandHint, String className, Object... typeInfo) {
		super(commandHint, className, typeInfo);
		
		this.initializeFields();
    }

	@SuppressWarnings("unchecked")
	protected PoDateFormatMappingElement(com.calnedor.inventor.Inventor.ConstructorCommand commandHint, long nativeHandle) {
		super(commandHint, nativeHandle);
		
		this.initializeFields();
	}
	
    protected void init(SoState state) {
        // Sends this element's handle and the state's handle; a null state becomes ZeroHandle.
        initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
    }

	protected PoDateFormatMappingElement() {
		// The native element must exist before initCustomClass, which takes its handle.
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
		
	   	// getClass returns the runtime class, so a subclass is registered under its own native
	   	// type name with its own saved values.
	   	Class<?> clazz = this.getClass();
        // The values saved for this class from an earlier instance go in. The result holds the
        // stack index at [0] and the element key at [1], so it needs at least two entries.
        int[] classStackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
        
        // Keeping both per class means later instances pass back what the native side returned for
        // the first one.
        ElementManager.saveClassStackIndex(clazz, classStackIndex[0]);
        ElementManager.saveClassElementKey(clazz, classStackIndex[1]);
		
	}
	
    public static void set(SoState state, SoNode node, PbDateFormatMapping mapping) {
        // Null state, node or mapping is sent as ZeroHandle, so no null is dereferenced here.
        setImpl((state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle, 
                (node != null) ? node.getNativeResourceHandle().longValue() : ZeroHandle,
                (mapping != null) ? mapping.getNativeResourceHandle().longValue() : ZeroHandle);
    }

    @Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	/**
	 * Reads the mapping pointer stored in the state and turns it into its PbDateFormatMapping
	 * wrapper through ObjectManager.
	 */
	public static PbDateFormatMapping get(SoState state) {
		final long nativeResult = getImpl((state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
		return ObjectManager.getManagedObjectFor(PbDateFormatMapping.class, nativeResult);
	}
}
