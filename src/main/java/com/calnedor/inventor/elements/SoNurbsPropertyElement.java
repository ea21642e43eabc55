package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoNurbsProperty;

public class SoNurbsPropertyElement extends SoReplacedElement {
    static {
        // Binds the native fields once at class load, before set or the constructor can call into
        // native code.
        nativeDerivedClassInit();
    }

    private static native void setImpl(long state, long node, int style, int ptsPerEdge, float[] partsColor, short flags, int type, float cMin, float cMax);
    private static native void initImpl(long handle, long stateHandle);
    private static native int getClassStackIndexImpl();

	private static native int[] initCustomClass(long handle, Inventor parent, boolean isCustomClass, String extendsClass, int stackIndex, int elementIndex);

    // Convenience initializer method for all static native fields in this class.
	private static native void nativeDerivedClassInit();
    // Default Constructor
	private static native long ctorImpl();

    // Resource Constructor
    protected SoNurbsPropertyElement(ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }
    
    // Resource Constructor
    protected SoNurbsPropertyElement(ConstructorCommand command, String className, Object... params) {
        super(command, className, params);
        initializeFields();
    }

    // Returns class typeId.
    static native String getClassTypeId();

	protected SoNurbsPropertyElement() {
		// Creates the native object first, because initCustomClass below needs its handle.
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
        Class classData = this.getClass();

        // Registers the runtime class using the stack index and element key saved for it, then
        // saves the two returned values back through ElementManager.
        int[] index = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(classData), NativeTypeMap.getNativeTypeName(classData) ,ElementManager.getSavedClassStackIndex(classData), ElementManager.getSavedClassElementKey(classData));
        ElementManager.saveClassStackIndex(classData, index[0]);
        ElementManager.saveClassElementKey(classData, index[1]);
	}

    @Override
    protected void init(SoState state){
       initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    
    public static enum DrawStyles implements IntegerValuedEnum {
        /**
         * Each number is fetched from native code as the enum initializes, so constants are
         * matched by value and not by ordinal.
         */
        NORMAL(getNORMAL()),

        BOUNDARIES_AND_TRIM_CURVES(getBOUNDARIESANDTRIMCURVES()),

        CENTRAL_ISO_PARAM_CURVES(getCENTRALISOPARAMCURVES());
    	
        private DrawStyles(int v) {
            this.value = v;
        }
        
        private int value;
        
        @Override
        public int getValue() {
            return this.value;
        }
        
        /** Convenience method to get the enum instance corresponding to a given integer value.
         * @param value
         * @return The enum with the given value.
         */
        public static DrawStyles valueOf(int value) {
            // Looks up a constant by its native number; this overload sits beside the built-in
            // valueOf(String).
            return IntegerValuedEnumHelper.fromIntValue(DrawStyles.class, value);
        }

        // Each value is queried from the native library.
        private static native int getNORMALNative();
        private static native int getBOUNDARIESANDTRIMCURVESNative();
        private static native int getCENTRALISOPARAMCURVESNative();

        private static int getNORMAL() {
            // checkInit runs first because the nested enum can be initialized before the enclosing
            // class's static block has bound the native code.
            JniInitializer.checkInit();
            return getNORMALNative();
        }

        private static int getBOUNDARIESANDTRIMCURVES() {
            JniInitializer.checkInit();
            return getBOUNDARIESANDTRIMCURVESNative();
        }

        private static int getCENTRALISOPARAMCURVES() {
            JniInitializer.checkInit();
            return getCENTRALISOPARAMCURVESNative();
        }
    }



    public static void set(SoState state, SoNode node, DrawStyles style, int ptsPerEdge, SbColor partsColor, 
    short flags, SoNurbsProperty.TessellationTypes type, float cMin, float cMax) {
        // style and type must not be null, because getValue is called on them directly. A null
        // partsColor is sent as a null array, and a null state or node becomes
        // Inventor.ZeroHandle. ptsPerEdge, flags, cMin and cMax pass through unchecked.
        setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, style.getValue(), ptsPerEdge, partsColor != null ? partsColor.array : null, flags, type.getValue(), cMin, cMax);
    }

    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }
}
