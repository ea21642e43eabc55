package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoNormalElement extends SoReplacedElement {
    static {
        // Binds the native fields once at class load, before any accessor runs.
        nativeDerivedClassInit();
    }

	private static native void getImpl(long handle, int i, float vec3f[]);
	private static native int getNumImpl(long handle);
	private static native long getInstanceImpl(long stateHandle);
	private static native void initImpl(long handle, long stateHandle);
	private static native void setImpl(long stateHandle, long nodeHandle, int num, Object vecPtr[]);
	
	private static native int getClassStackIndexImpl();
	private static native int[] initCustomClass(long handle, Inventor element, boolean isNewClass, String derivedClassName, int saveIndex, int saveKey);

    // Convenience initializer method for all static native fields in this class.
	private static native void nativeDerivedClassInit();

	// Default Constructor
	private static native long ctorImpl();
	
    // Resource Constructor
    protected SoNormalElement(ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }
    
    // Resource Constructor
    protected SoNormalElement(ConstructorCommand command, String className, Object... params) {
        super(command, className, params);
        initializeFields();
    }
    
    // Returns class typeId.
    static native String getClassTypeId();

	protected SoNormalElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		
		//save class data
        Class classData = this.getClass();
        // Registers the runtime class with the native side using the index and key saved for it,
        // then stores the values the native side returns.
        int[] index = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(classData), NativeTypeMap.getNativeTypeName(classData) ,ElementManager.getSavedClassStackIndex(classData), ElementManager.getSavedClassElementKey(classData));
        ElementManager.saveClassStackIndex(classData, index[0]);
        ElementManager.saveClassElementKey(classData, index[1]);
	}
	
    @Override
    protected void init(SoState state) {
        initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    
    public int getNum() {
    	// Reads the count from the native element this object wraps, not from any Java-side array.
    	return getNumImpl(getNativeResourceHandle());
    }
    
    public SbVec3f get(int index) {
    	// Builds a new SbVec3f on every call, so each caller gets its own vector; the native side
    	// fills its backing array in place.
    	SbVec3f vec = new SbVec3f();
    	getImpl(getNativeResourceHandle(), index, vec.array);
    	return vec;
    }
    
    //
    // Returns an instance that responds to requests for the current
    // normals in the state.
    //
    public static SoNormalElement getInstance(SoState state) {
    	// The returned wrapper is the object to query with getNum and get.
    	return ObjectManager.getManagedObjectFor(SoNormalElement.class, getInstanceImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    //
    // Sets the current normals in the state.
    //
    public static void set(SoState state, SoNode node, SbVec3f normals[] ) {
    	// A null array is sent as a count of 0 with a null array. Otherwise the count is the array
    	// length, so the native side receives every entry of normals.
    	setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, normals != null ? normals.length : 0, normals);
    }

    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }
}
