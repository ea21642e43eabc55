package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoPatternElement extends SoReplacedElement {
    static {
        // Binds the native fields once at class load, before any override or static call reaches
        // native code.
        nativeDerivedClassInit();
    }

    private static native long copyMatchInfoImpl(long handle);
    private static native boolean matchesImpl(long handle, long elementHandle);
    private static native void initImpl(long handle, long stateHandle);
    private static native void setImpl(long stateHandle, long nodeHandle, String bufferName, String patternName);
    private static native void pushImpl(long handle, long stateHandle);

    private static native int getClassStackIndexImpl();

	private static native int[] initCustomClass(long handle, Inventor parent, boolean isCustomClass, String extendsClass, int stackIndex, int elementIndex);

    // Convenience initializer method for all static native fields in this class.
	private static native void nativeDerivedClassInit();
    // Default Constructor
	private static native long ctorImpl();

    // Resource Constructor
    protected SoPatternElement(ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }
    
    // Resource Constructor
    protected SoPatternElement(ConstructorCommand command, String className, Object... params) {
        super(command, className, params);
        initializeFields();
    }

    // Returns class typeId.
    static native String getClassTypeId();

	protected SoPatternElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
        Class classData = this.getClass();

        // Registers the runtime class using the index and key that ElementManager saved for it,
        // then stores the values the native side returns.
        int[] index = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(classData), NativeTypeMap.getNativeTypeName(classData) ,ElementManager.getSavedClassStackIndex(classData), ElementManager.getSavedClassElementKey(classData));
        ElementManager.saveClassStackIndex(classData, index[0]);
        ElementManager.saveClassElementKey(classData, index[1]);
	}

    @Override
    protected void init(SoState state){
       initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    
    @Override
    protected SoElement copyMatchInfo() {
        // Returns a managed wrapper around the handle of the native copy, so the copy itself lives
        // on the native side.
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
    }
    
    @Override
    protected boolean matches(SoElement element) {
        // A null element is compared as Inventor.ZeroHandle.
        return matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    //
    // Sets the current pattern in the state.
    //
    public static void set(SoState state, SoNode node, String bufferName, String patternName) {
        // Both strings are forwarded as given, nulls included; only a null state or node is
        // replaced with Inventor.ZeroHandle.
        setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, bufferName, patternName);
    }

    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    @Override
    public void push(SoState state) {
        // Overrides the inherited push so the native version runs for this element; a null state
        // is sent as Inventor.ZeroHandle.
        pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
}
