/*
 * Exposes, through native calls, the element that holds the current SoMultipleInstance for a
 * traversal state, together with its instance and batch counts. The static accessors turn each
 * Java argument into a native handle, sending Inventor.ZeroHandle for null, and wrap any returned
 * handle through ObjectManager. The static block binds the native fields before any of these calls
 * can run. Subclasses go through the protected no-argument constructor, which first creates the
 * native object and then registers the concrete class with the native side.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoMultipleInstance;
import com.calnedor.inventor.nodes.SoNode;

public class SoMultipleInstanceElement extends SoReplacedElement {
    static {
        // Runs once when the class loads, so every native method below has its fields bound before
        // it is first used.
        nativeDerivedClassInit();
    }

	private static native long getImpl(long stateHandle);
	private static native long copyMatchInfoImpl(long handle);
	private static native void initImpl(long handle, long stateHandle);
	private static native boolean matchesImpl(long handle, long elementHandle);
	private static native void setImpl(long stateHandle, long nodeHandle, long multipleInstanceHandle);
	private static native int getNumInstancesImpl(long stateHandle);
	private static native int getNumBatchesImpl(long stateHandle);
	private static native long getDefaultImpl();
	
	private static native int getClassStackIndexImpl();
	private static native int[] initCustomClass(long handle, Inventor element, boolean isNewClass, String derivedClassName, int saveIndex, int saveKey);

    // Convenience initializer method for all static native fields in this class.
	private static native void nativeDerivedClassInit();

	// Default Constructor
	private static native long ctorImpl();
	
    // Resource Constructor
    protected SoMultipleInstanceElement(ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }
    
    // Resource Constructor
    protected SoMultipleInstanceElement(ConstructorCommand command, String className, Object... params) {
        super(command, className, params);
        initializeFields();
    }
    
    // Returns class typeId.
    static native String getClassTypeId();

	protected SoMultipleInstanceElement() {
		// Hands a freshly created native object to the resource constructor; the handle must exist
		// before initCustomClass below can receive it.
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		
		//save class data
        Class classData = this.getClass();
        // Registers the runtime class, which is the subclass when this class is extended. It
        // passes the stack index and element key that ElementManager saved earlier for that same
        // class, so later constructions reuse them. The returned array holds the index at position
        // 0 and the key at position 1.
        int[] index = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(classData), NativeTypeMap.getNativeTypeName(classData) ,ElementManager.getSavedClassStackIndex(classData), ElementManager.getSavedClassElementKey(classData));
        ElementManager.saveClassStackIndex(classData, index[0]);
        ElementManager.saveClassElementKey(classData, index[1]);
	}
	
    @Override
    protected SoElement copyMatchInfo() {
        // Wraps the handle of the native copy as a managed SoElement instead of building a copy on
        // the Java side.
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
    }
    
    @Override
    protected void init(SoState state) {
        initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    
    @Override
    protected boolean matches(SoElement element) {
        // A null element is sent as Inventor.ZeroHandle; the comparison itself happens in native
        // code.
        return matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    //
    // Returns the current SoMultipleInstance instance in the state.
    //
    public static SoMultipleInstance get(SoState state) {
        return ObjectManager.getManagedObjectFor(SoMultipleInstance.class, getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    //
    // Returns the default SoMultipleInstance instance.
    //
    public static SoMultipleInstance getDefault() {
        return ObjectManager.getManagedObjectFor(SoMultipleInstance.class, getDefaultImpl());
    }

    //
    // Returns the current number of instances.
    //
    public static int getNumInstances(SoState state) {
        return getNumInstancesImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    //
    // Returns the number of batches.
    //
    public static int getNumBatches(SoState state) {
        return getNumBatchesImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    //
    // Sets the SoMultipleInstance in the state.
    //
    public static void set(SoState state, SoNode node, SoMultipleInstance mi) {
    	// Each of the three arguments is null-checked on its own and sent as Inventor.ZeroHandle
    	// when null.
    	setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, mi != null ? mi.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        // Forwards to the native class stack index; the constructor separately keeps per-class
        // values through ElementManager.
        return getClassStackIndexImpl();
    }
}
