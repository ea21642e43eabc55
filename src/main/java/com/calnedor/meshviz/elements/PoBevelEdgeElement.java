/*
 * Java wrapper for a native traversal-state element that carries bevel-edge settings. Loading the
 * class runs the jar check and then registers the derived class natively. The no-argument
 * constructor creates a native element and hands its runtime class to the native side. It caches
 * the returned stack index and element key per class in ElementManager. The static set writes the
 * settings into a given state on behalf of a node.
 */
package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.internal.JarInitializer;
import com.calnedor.meshviz.nodes.PoBevelEdge;

public class PoBevelEdgeElement extends SoReplacedElement {
	
	static {
		// The jar check runs before nativeDerivedClassInit, so the jar is initialised before
		// native registration.
		JarInitializer.checkInit();
		
		nativeDerivedClassInit();
	}
	
	private static native long ctorImpl();
	private static native int getClassStackIndexImpl();
	private static native void setImpl(long state, long node, boolean enabled, float radius, int radiusFlagsInt, float radiusValue);
	private static native void initImpl(long elt, long state);
    private static native void nativeDerivedClassInit();
    private static native int[] initCustomClass(long handle, Inventor inst, boolean javaBased, String typeId, int stackIndex, int elementKey);
	static native String getClassTypeId();
	
	@SuppressWarnings("unchecked")
    protected PoBevelEdgeElement(com.calnedor.inventor.Inventor.ConstructorCommand commandHint, String className, Object... typeInfo) {
		super(commandHint, className, typeInfo);
		
		this.initializeFields();
    }

	@SuppressWarnings("unchecked")
	protected PoBevelEdgeElement(com.calnedor.inventor.Inventor.ConstructorCommand commandHint, long nativeHandle) {
		super(commandHint, nativeHandle);
		
		this.initializeFields();
	}
	
    protected void init(SoState state) {
        // A null state is sent as ZeroHandle.
        initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
    }

	protected PoBevelEdgeElement() {
		// ctorImpl makes the native element before any registration, because initCustomClass needs
		// its handle.
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
		
		// getClass gives the runtime class, so a Java subclass is registered under its own type
		// name and saved values, not this class's.
		Class<?> clazz = this.getClass();
		// A class's first instance passes whatever ElementManager has saved for it. The returned
		// array holds the stack index at [0] and the element key at [1], so it must have at least
		// two entries.
		int[] classStackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
		
		// Saving both values lets later instances of the same class pass them back to
		// initCustomClass.
		ElementManager.saveClassStackIndex(clazz, classStackIndex[0]);
		ElementManager.saveClassElementKey(clazz, classStackIndex[1]);
		
	}
	
    public static void set(SoState state, SoNode node, boolean enabled, float radius, PoBevelEdge.RadiusFlags flags, float radiusValue) {
        // Null state or node become ZeroHandle. flags is read through getValue with no null check,
        // so it must be non-null, and only its int value reaches native code.
        setImpl((state != null) ? state.getNativeResourceHandle().longValue() : ZeroHandle, 
                (node != null) ? node.getNativeResourceHandle().longValue() : ZeroHandle, 
                enabled, radius, flags.getValue(), radiusValue);
    }

    @Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}
}
