package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoNeighborToleranceElement extends SoFloatElement {
    static {
        // Binds the native fields once at class load, before any static accessor can run.
        nativeDerivedClassInit();
    }

	private static native float getImpl(long stateHandle);
	private static native void initImpl(long handle, long stateHandle);
	private static native void setImpl(long stateHandle, float value);
	private static native void setDefaultImpl(float value);
	private static native float getDefaultImpl();
	
	private static native int getClassStackIndexImpl();
	private static native int[] initCustomClass(long handle, Inventor element, boolean isNewClass, String derivedClassName, int saveIndex, int saveKey);

    // Convenience initializer method for all static native fields in this class.
	private static native void nativeDerivedClassInit();

	// Default Constructor
	private static native long ctorImpl();
	
    // Resource Constructor
    protected SoNeighborToleranceElement(ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }
    
    // Resource Constructor
    protected SoNeighborToleranceElement(ConstructorCommand command, String className, Object... params) {
        super(command, className, params);
        initializeFields();
    }
    
    // Returns class typeId.
    static native String getClassTypeId();

	protected SoNeighborToleranceElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		
		//save class data
        Class classData = this.getClass();
        // Passes the index and key that ElementManager saved for this runtime class, so a second
        // instance of the same subclass reuses them. It then stores whatever the native side
        // returns in their place.
        int[] index = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(classData), NativeTypeMap.getNativeTypeName(classData) ,ElementManager.getSavedClassStackIndex(classData), ElementManager.getSavedClassElementKey(classData));
        ElementManager.saveClassStackIndex(classData, index[0]);
        ElementManager.saveClassElementKey(classData, index[1]);
	}
	
    @Override
    protected void init(SoState state) {
        initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    //
    // Sets the current tolerance in the state.
    //
    public static void set(SoState state, float value) {
    	// The float is passed through unchanged; no range check happens on the Java side.
    	setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, value);
    }

    //
    // Returns the current tolerance.
    //
    public static float get(SoState state) {
        return getImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    
    //
    // Returns the default tolerance.
    //
    public static float getDefault() {
    	return getDefaultImpl();
    }
    
    //
    // Set a custom default.
    //
    public static void setDefault(float value) {
    	// Unlike set, this takes no state handle, so it does not target any one traversal state.
    	setDefaultImpl(value);
    }

    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }
}
