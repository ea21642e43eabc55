/*
 * Wraps a native shape-hints element that holds a vertex ordering, shape type, face type, winding
 * type and a for-all-faces flag. The public static set overloads write these values through an
 * SoState, some also passing a node, while the protected setElt overloads write them into one
 * element instance. get and the getDefault methods read values back as Java enums. Each call
 * forwards to a private native method, turning a null state, node or element into
 * Inventor.ZeroHandle and each enum into its int through getValue. The four nested enums fetch
 * their int values from the native library when they load, so the Java constants carry whatever
 * ints that library reports.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoShapeHintsElement extends SoElement {
	/**
	 * Both wrapper constructors call initializeFields only after super returns, so field setup
	 * runs on an object whose superclass part is already built.
	 */
	protected SoShapeHintsElement(ConstructorCommand command, String classId, Object... args) {
		super(command, classId, args);
		initializeFields();
	}

	protected SoShapeHintsElement(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	native static String getClassTypeId();

	/**
	 * Writes ordering, shape and face type into this element instance rather than through a state;
	 * a null enum argument throws NullPointerException when getValue is called on it.
	 */
	protected void setElt(VertexOrderings vertexOrdering, ShapeTypes shapeType, FaceTypes faceType) {
		setEltImpl(getNativeResourceHandle(), vertexOrdering.getValue(), shapeType.getValue(), faceType.getValue());
	}

	protected void setElt(WindingTypes windingType) {
		setEltImpl1(getNativeResourceHandle(), windingType.getValue());
	}

	/**
	 * Sets all five hint values on this instance in one native call, the instance counterpart of
	 * the five-value static set.
	 */
	protected void setElt(VertexOrderings vertexOrdering, ShapeTypes shapeType, FaceTypes faceType,
			WindingTypes windingType, boolean forAllFaces) {
		setEltImpl2(getNativeResourceHandle(), vertexOrdering.getValue(), shapeType.getValue(), faceType.getValue(),
				windingType.getValue(), forAllFaces);
	}

	/**
	 * The comparison is done natively; a null element is sent as Inventor.ZeroHandle instead of
	 * failing in Java.
	 */
	protected boolean matches(SoElement element) {
		return matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle()
				: Inventor.ZeroHandle);
	}

	/**
	 * Constructor for Java subclasses: this(...) must run first so ctorImpl creates the native
	 * object and a handle exists, then initCustomClass registers the concrete runtime class with
	 * the native side, passing any stack index and element key already saved for that class.
	 */
	protected SoShapeHintsElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		Class currentClass = getClass();
		int classIndices[] = initCustomClass(getNativeResourceHandle(), this,
				NativeTypeMap.processCustomClass(currentClass), NativeTypeMap.getNativeTypeName(currentClass),
				ElementManager.getSavedClassStackIndex(currentClass),
				ElementManager.getSavedClassElementKey(currentClass));
		// The returned array is read as index 0 the stack index and index 1 the element key; both
		// are saved per class, so the next instance of the same subclass passes them back to
		// initCustomClass.
		ElementManager.saveClassStackIndex(currentClass, classIndices[0]);
		ElementManager.saveClassElementKey(currentClass, classIndices[1]);
	}

	/**
	 * The native copy comes back as a raw handle and is mapped to its Java wrapper through
	 * ObjectManager as an SoElement.
	 */
	protected SoElement copyMatchInfo() {
		long retval = copyMatchInfoImpl(getNativeResourceHandle());
		return ObjectManager.getManagedObjectFor(SoElement.class, retval);
	}

	protected void init(SoState state) {
		initImpl(getNativeResourceHandle(),
				state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * Sets all five values through the state; state may be null and is then sent as
	 * Inventor.ZeroHandle, but every enum argument must be non-null because getValue is called on
	 * it.
	 */
	public static void set(SoState state, VertexOrderings vertexOrdering, ShapeTypes shapeType, FaceTypes faceType,
			WindingTypes windingType, boolean forAllFaces) {
		setImpl3(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
				vertexOrdering.getValue(), shapeType.getValue(), faceType.getValue(), windingType.getValue(),
				forAllFaces);
	}

	public void push(SoState state) {
		pushImpl(getNativeResourceHandle(),
				state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * Changes only the for-all-faces flag, leaving the other hint values to the native side.
	 */
	public static void set(SoState state, boolean forAllFaces) {
		setImpl2(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, forAllFaces);
	}

	/**
	 * Changes only the winding type; the enum is sent as its native int.
	 */
	public static void set(SoState state, WindingTypes windingType) {
		setImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
				windingType.getValue());
	}

	/**
	 * Defaults are fetched from native code on each call and converted from int back to a constant
	 * through IntegerValuedEnumHelper.
	 */
	public static FaceTypes getDefaultFaceType() {
		int retval = getDefaultFaceTypeImpl();
		return IntegerValuedEnumHelper.fromIntValue(FaceTypes.class, retval);
	}

	public static void set(SoState state, VertexOrderings vertexOrdering, ShapeTypes shapeType, FaceTypes faceType) {
		setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
				vertexOrdering.getValue(), shapeType.getValue(), faceType.getValue());
	}

	@Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	/**
	 * Node-passing variant: the node's handle goes along with the values, and a null node is sent
	 * as Inventor.ZeroHandle.
	 */
	public static void set(SoState state, SoNode node, VertexOrderings vertexOrdering, ShapeTypes shapeType,
			FaceTypes faceType) {
		setImpl4(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
				node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
				vertexOrdering.getValue(), shapeType.getValue(), faceType.getValue());
	}

	public static WindingTypes getDefaultWindingType() {
		int retval = getDefaultWindingTypeImpl();
		return IntegerValuedEnumHelper.fromIntValue(WindingTypes.class, retval);
	}

	public static boolean getDefaultVBOUsage() {
		return getDefaultVBOUsageImpl();
	}

	public static VertexOrderings getDefaultVertexOrdering() {
		int retval = getDefaultVertexOrderingImpl();
		return IntegerValuedEnumHelper.fromIntValue(VertexOrderings.class, retval);
	}

	/**
	 * A null state is sent as Inventor.ZeroHandle; the answer comes straight from native code.
	 */
	public static boolean isVBOUsed(SoState state) {
		return isVBOUsedImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * Reads only the winding type: the native call writes it into slot 0 of a one-element array,
	 * which is then mapped back to a WindingTypes constant.
	 */
	public static WindingTypes get(SoState state) {
		int result[] = new int[1];
		getImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, result);
		return IntegerValuedEnumHelper.fromIntValue(WindingTypes.class, result[0]);
	}

	public static void set(SoState state, SoNode node, boolean forAllFaces) {
		setImpl6(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
				node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, forAllFaces);
	}

	public static void set(SoState state, SoNode node, WindingTypes windingType) {
		setImpl5(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
				node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, windingType.getValue());
	}

	public static ShapeTypes getDefaultShapeType() {
		int retval = getDefaultShapeTypeImpl();
		return IntegerValuedEnumHelper.fromIntValue(ShapeTypes.class, retval);
	}

	static {
		// Runs native setup for this class once, when the JVM initializes the class.
		nativeDerivedClassInit();
	}

	/**
	 * Each constant's int is fetched from native code while the enum initializes, one getter per
	 * constant; checkInit runs before each lookup so the native library is ready first.
	 */
	public static enum WindingTypes implements IntegerValuedEnum {
		NO_WINDING_TYPE(getNOWINDINGTYPE()), ODD_TYPE(getODDTYPE()), NON_ZERO_TYPE(getNONZEROTYPE()),
		POSITIVE_TYPE(getPOSITIVETYPE()), NEGATIVE_TYPE(getNEGATIVETYPE()), ABS_GEQ_TWO_TYPE(getABSGEQTWOTYPE());

		private static int getNOWINDINGTYPE() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.WindingTypes.getNOWINDINGTYPENative();
		}

		private static int getODDTYPE() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.WindingTypes.getODDTYPENative();
		}

		private static int getNONZEROTYPE() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.WindingTypes.getNONZEROTYPENative();
		}

		private static int getPOSITIVETYPE() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.WindingTypes.getPOSITIVETYPENative();
		}

		private static int getNEGATIVETYPE() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.WindingTypes.getNEGATIVETYPENative();
		}

		private static int getABSGEQTWOTYPE() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.WindingTypes.getABSGEQTWOTYPENative();
		}

		private int value;

		private WindingTypes(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		/**
		 * Maps an int from native code back to its constant through IntegerValuedEnumHelper, the
		 * same path get and getDefaultWindingType use.
		 */
		public static WindingTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(WindingTypes.class, value);
		}

		private native static int getNOWINDINGTYPENative();

		private native static int getODDTYPENative();

		private native static int getNONZEROTYPENative();

		private native static int getPOSITIVETYPENative();

		private native static int getNEGATIVETYPENative();

		private native static int getABSGEQTWOTYPENative();
	}

	/**
	 * Constants are created in declaration order, so getUNKNOWNSHAPETYPE runs first even though it
	 * is declared after getSOLID; each getter is independent, so that order has no effect on the
	 * values.
	 */
	public static enum ShapeTypes implements IntegerValuedEnum {
		UNKNOWN_SHAPE_TYPE(getUNKNOWNSHAPETYPE()), SOLID(getSOLID()), INNER_SOLID(getINNERSOLID()),
		SHAPE_TYPE_AS_IS(getSHAPETYPEASIS());

		private static int getSOLID() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.ShapeTypes.getSOLIDNative();
		}

		private static int getINNERSOLID() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.ShapeTypes.getINNERSOLIDNative();
		}

		private static int getUNKNOWNSHAPETYPE() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.ShapeTypes.getUNKNOWNSHAPETYPENative();
		}

		private static int getSHAPETYPEASIS() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.ShapeTypes.getSHAPETYPEASISNative();
		}

		private int value;

		private ShapeTypes(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		public static ShapeTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ShapeTypes.class, value);
		}

		private native static int getUNKNOWNSHAPETYPENative();

		private native static int getSOLIDNative();

		private native static int getINNERSOLIDNative();

		private native static int getSHAPETYPEASISNative();
	}

	/**
	 * Same pattern as the other enums: four native-supplied ints, fetched after checkInit, stored
	 * in value.
	 */
	public static enum VertexOrderings implements IntegerValuedEnum {
		UNKNOWN_ORDERING(getUNKNOWNORDERING()), CLOCKWISE(getCLOCKWISE()), COUNTERCLOCKWISE(getCOUNTERCLOCKWISE()),
		ORDERING_AS_IS(getORDERINGASIS());

		private static int getUNKNOWNORDERING() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.VertexOrderings.getUNKNOWNORDERINGNative();
		}

		private static int getCLOCKWISE() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.VertexOrderings.getCLOCKWISENative();
		}

		private static int getCOUNTERCLOCKWISE() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.VertexOrderings.getCOUNTERCLOCKWISENative();
		}

		private static int getORDERINGASIS() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.VertexOrderings.getORDERINGASISNative();
		}

		private int value;

		private VertexOrderings(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		public static VertexOrderings valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(VertexOrderings.class, value);
		}

		private native static int getUNKNOWNORDERINGNative();

		private native static int getCLOCKWISENative();

		private native static int getCOUNTERCLOCKWISENative();

		private native static int getORDERINGASISNative();
	}

	/**
	 * Three face-type constants whose ints come from native getters during enum initialization.
	 */
	public static enum FaceTypes implements IntegerValuedEnum {
		UNKNOWN_FACE_TYPE(getUNKNOWNFACETYPE()), CONVEX(getCONVEX()), FACE_TYPE_AS_IS(getFACETYPEASIS());

		private static int getUNKNOWNFACETYPE() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.FaceTypes.getUNKNOWNFACETYPENative();
		}

		private static int getCONVEX() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.FaceTypes.getCONVEXNative();
		}

		private static int getFACETYPEASIS() {
			JniInitializer.checkInit();
			return SoShapeHintsElement.FaceTypes.getFACETYPEASISNative();
		}

		private int value;

		private FaceTypes(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		public static FaceTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(FaceTypes.class, value);
		}

		private native static int getUNKNOWNFACETYPENative();

		private native static int getCONVEXNative();

		private native static int getFACETYPEASISNative();
	}

	/**
	 * Native counterparts: methods taking nativeHandle act on this element object, methods whose
	 * first argument is state receive only the state's handle, and every enum arrives as its int
	 * value.
	 */
	private native static void setEltImpl(long nativeHandle, int vertexOrdering, int shapeType, int faceType);

	private native static void setEltImpl1(long nativeHandle, int windingType);

	private native static void setEltImpl2(long nativeHandle, int vertexOrdering, int shapeType, int faceType,
			int windingType, boolean forAllFaces);

	private native static boolean matchesImpl(long nativeHandle, long element);

	private native static long ctorImpl();

	/**
	 * Returns a two-int array that the no-arg constructor reads as stack index, then element key.
	 */
	private native static int[] initCustomClass(long custom_handle, Inventor nativeMultiplexer,
			boolean enableMultiplexing, String nativeName, int knownFirstInsert, int knownFirstGet);

	private native static long copyMatchInfoImpl(long nativeHandle);

	private native static void initImpl(long nativeHandle, long state);

	private native static void setImpl3(long state, int vertexOrdering, int shapeType, int faceType, int windingType,
			boolean forAllFaces);

	private native static void pushImpl(long nativeHandle, long state);

	private native static void setImpl2(long state, boolean value);

	private native static void setImpl1(long state, int value);

	private native static int getDefaultFaceTypeImpl();

	private native static void setImpl(long state, int vertexOrdering, int shapeType, int faceType);

	private native static int getClassStackIndexImpl();

	private native static void setImpl4(long state, long node, int vertexOrdering, int shapeType, int faceType);

	private native static int getDefaultWindingTypeImpl();

	private native static boolean getDefaultVBOUsageImpl();

	private native static int getDefaultVertexOrderingImpl();

	private native static boolean isVBOUsedImpl(long state);

	/**
	 * Out-parameter form: the native side writes its result into result[0].
	 */
	private native static void getImpl1(long state, int[] result);

	private native static void setImpl6(long state, long node, boolean value);

	private native static void setImpl5(long state, long node, int windingType);

	private native static int getDefaultShapeTypeImpl();

	private native static void nativeDerivedClassInit();
}
