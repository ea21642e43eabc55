package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoNormalBindingElement extends SoInt32Element {
    static {
        // Binds the native fields once at class load, before any static accessor runs.
        nativeDerivedClassInit();
    }

	private static native int getImpl(long stateHandle);
	private static native void initImpl(long handle, long stateHandle);
	private static native void setImpl(long stateHandle, int i);
	private static native void setImpl1(long stateHandle, long nodeHandle, int value);
	private static native int getDefaultImpl();
	
	private static native int getClassStackIndexImpl();
	private static native int[] initCustomClass(long handle, Inventor element, boolean isNewClass, String derivedClassName, int saveIndex, int saveKey);

    // Convenience initializer method for all static native fields in this class.
	private static native void nativeDerivedClassInit();

	// Default Constructor
	private static native long ctorImpl();
	
    // Resource Constructor
    protected SoNormalBindingElement(ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }
    
    // Resource Constructor
    protected SoNormalBindingElement(ConstructorCommand command, String className, Object... params) {
        super(command, className, params);
        initializeFields();
    }
    
    // Returns class typeId.
    static native String getClassTypeId();

	protected SoNormalBindingElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		
		//save class data
        Class classData = this.getClass();
        // Registers the runtime class with the native side, reusing the index and key that
        // ElementManager saved for that class, then saves the two returned values back.
        int[] index = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(classData), NativeTypeMap.getNativeTypeName(classData) ,ElementManager.getSavedClassStackIndex(classData), ElementManager.getSavedClassElementKey(classData));
        ElementManager.saveClassStackIndex(classData, index[0]);
        ElementManager.saveClassElementKey(classData, index[1]);
	}
	
    @Override
    protected void init(SoState state) {
        initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    //
    // Normal binding values; each value is queried from the native library.
    //
    public static enum Bindings implements IntegerValuedEnum {
        /**
         * Each constant's number comes from a native query made during enum initialization, so the
         * Java ordinal plays no part; constants are matched by value.
         */
        OVERALL(getOVERALL()),
        PER_PART(getPERPART()),
        PER_PART_INDEXED(getPERPARTINDEXED()),
        PER_FACE(getPERFACE()),
        PER_FACE_INDEXED(getPERFACEINDEXED()),
        PER_VERTEX(getPERVERTEX()),
        PER_VERTEX_INDEXED(getPERVERTEXINDEXED()),
        DEFAULT(getDEFAULT()),
        NONE(getNONE());

        /**
         * Stores the native number that getValue later returns.
         */
        private Bindings(int v) {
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
        public static Bindings valueOf(int value) {
            // Overloads the built-in valueOf(String); this version finds a constant by its native
            // number, not by its name.
            return IntegerValuedEnumHelper.fromIntValue(Bindings.class, value);
        }

        private static native int getOVERALLNative();
        private static native int getPERPARTNative();
        private static native int getPERPARTINDEXEDNative();
        private static native int getPERFACENative();
        private static native int getPERFACEINDEXEDNative();
        private static native int getPERVERTEXNative();
        private static native int getPERVERTEXINDEXEDNative();
        private static native int getDEFAULTNative();
        private static native int getNONENative();

        /**
         * Calls JniInitializer.checkInit first because the nested enum can be initialized on its
         * own, before the enclosing class's static block has bound the native code. Each getter
         * below repeats the same guard.
         */
        private static int getOVERALL() {
            JniInitializer.checkInit();
            return getOVERALLNative();
        }

        private static int getPERPART() {
            JniInitializer.checkInit();
            return getPERPARTNative();
        }

        private static int getPERPARTINDEXED() {
            JniInitializer.checkInit();
            return getPERPARTINDEXEDNative();
        }

        private static int getPERFACE() {
            JniInitializer.checkInit();
            return getPERFACENative();
        }

        private static int getPERFACEINDEXED() {
            JniInitializer.checkInit();
            return getPERFACEINDEXEDNative();
        }

        private static int getPERVERTEX() {
            JniInitializer.checkInit();
            return getPERVERTEXNative();
        }

        private static int getPERVERTEXINDEXED() {
            JniInitializer.checkInit();
            return getPERVERTEXINDEXEDNative();
        }

        private static int getDEFAULT() {
            JniInitializer.checkInit();
            return getDEFAULTNative();
        }

        private static int getNONE() {
            JniInitializer.checkInit();
            return getNONENative();
        }
    }
    
    //
    // Sets the current normal binding in the state.
    //
    public static void set(SoState state, Bindings value) {
    	// value must not be null, since getValue is called on it directly; a null state becomes
    	// Inventor.ZeroHandle.
    	setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, value.getValue());
    }

    public static void set(SoState state, SoNode node, Bindings value) {
    	// Works like the two-argument set but also passes the node's handle, or
    	// Inventor.ZeroHandle for a null node, to the separate native entry setImpl1.
    	setImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, value.getValue());
    }

    //
    // Returns the current normal binding from the state.
    //
    public static Bindings get(SoState state) {
        // Converts the raw native number back into a constant. For example, if the native value
        // equals the number fetched for PER_VERTEX, PER_VERTEX is returned.
        return IntegerValuedEnumHelper.fromIntValue(Bindings.class, getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    //
    // Returns the default normal binding.
    //
    public static Bindings getDefault() {
    	// The default is also stored natively as an int and is mapped back to a constant the same
    	// way.
    	return IntegerValuedEnumHelper.fromIntValue(Bindings.class, getDefaultImpl());
    }
    
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }
}
