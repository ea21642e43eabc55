/*
 * A Java wrapper for a native accumulated element bound to SoInteractiveComplexity nodes, which
 * reads scalar, enum and boolean field values through the scene state. Each method forwards to a
 * static native method and substitutes Inventor.ZeroHandle for any null state, field or node
 * argument. Field reads come in pairs: a public static form that passes only the state and field
 * handles, and a protected Internal form that also passes this element's handle. The element
 * overrides init, push and pop so the native stack operations run on this element's handle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSField;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoInteractiveComplexity;

public class SoInteractiveComplexityElement extends SoAccumulatedElement {

	protected SoInteractiveComplexityElement(Inventor.ConstructorCommand command, String typeId, Object ... args) {
		super(command, typeId, args);
		initializeFields();
	}

	protected SoInteractiveComplexityElement(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	static private native long ctorImpl();
	static private native boolean getBooleanFieldValueImpl(long state_handle, long sfield_handle);
	static private native void setEltImpl(long this_handle, long state_handle, long complexity_handle);
	static private native int getEnumFieldValueImpl(long state_handle, long sfField_handle);
	static private native int getEnumFieldValueInternalImpl(long this_handle, long state_handle, long sfEnum_handle);
	static private native boolean getBooleanFieldValueInternalImpl(long this_handle, long state_handle, long sfBool_handle);
	static private native double getScalarFieldValueInternalImpl(long this_handle, long state_handle, long sfField_handle);
	static private native long findComplexityImpl(long this_handle, long sfField_handle);
	static private native double getScalarFieldValueImpl(long state_handle, long handle1);
	static private native void nativeDerivedClassInit();
	static private native int[] initCustomClass(long handle, Inventor instance, boolean useClassSavedData, String parentTypeId, int stackIndex, int dataElementsKey);
	static private native void popImpl(long this_handle, long state_handle, long prevTopElement_handle);
	static private native int getClassStackIndexImpl();
	static private native void pushImpl(long this_handle, long state_handle);
	static private native void setImpl(long state_handle, long complexity_handle);
	static private native void initImpl(long this_handle, long state_handle);

	static native String getClassTypeId();

	/**
	 * Constructor {@code SoInteractiveComplexityElement}
	 * Creates the native instance and registers this class's
	 * stack index and element key with the element manager.
	 */
	protected SoInteractiveComplexityElement() {
		// The native object is created through the handle constructor before initCustomClass needs
		// its handle. The saved stack index and element key go in, and the returned pair, index 0
		// then index 1, is saved back to ElementManager for this Java class.
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		Class elementClass = getClass();
		int [] savedData = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(elementClass),
				NativeTypeMap.getNativeTypeName(elementClass),
				ElementManager.getSavedClassStackIndex(elementClass),
				ElementManager.getSavedClassElementKey(elementClass));
		ElementManager.saveClassStackIndex(elementClass, savedData[0]);
		ElementManager.saveClassElementKey(elementClass, savedData[1]);
	}

	static {

		// Set up the native side of this class when it is loaded.
		nativeDerivedClassInit();
	}
	/**
	 * Holds the state most recently passed to setElt.
	 */
	private SoState state;


	/**
	 * The instance counterpart of getEnumFieldValue. The native side receives this element's
	 * handle in addition to the state and the enum field.
	 */
	protected int getEnumFieldValueInternal(SoState state, SoSFEnum<?> sfEnum) {
		return getEnumFieldValueInternalImpl(getNativeResourceHandle()
				, state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle
						, sfEnum != null ? sfEnum.getNativeResourceHandle() : Inventor.ZeroHandle);
	}


	/**
	 * Records the state in the Java field, then forwards the element, state and complexity node
	 * handles. A null complexity is sent as ZeroHandle.
	 */
	protected void setElt(SoState state, SoInteractiveComplexity complexity) {
		this.state = state;
		setEltImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, complexity != null ? complexity.getNativeResourceHandle() : Inventor.ZeroHandle);
	}


	/**
	 * The instance counterpart of getScalarFieldValue. The double result comes from the native
	 * call made with this element, the state and the field.
	 */
	protected double getScalarFieldValueInternal(SoState state, SoSField sfField) {
		return getScalarFieldValueInternalImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, sfField != null ? sfField.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	@Override
	protected void init(SoState state) {
		// Runs native initialization of this element against the given state.
		initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * The static form: it needs no element instance and resolves the value through the state
	 * handle alone.
	 */
	static public double getScalarFieldValue(SoState state, SoSField field) {
		return getScalarFieldValueImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, field != null ? field.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * Passes this element's handle and the field's handle to the native lookup, then wraps the
	 * returned handle as an SoInteractiveComplexity through ObjectManager.
	 */
	protected SoInteractiveComplexity findComplexity(SoSField complexityField) {
		return ObjectManager.getManagedObjectFor(SoInteractiveComplexity.class
				, findComplexityImpl(getNativeResourceHandle().longValue(), complexityField != null ? complexityField.getNativeResourceHandle() : Inventor.ZeroHandle));
	}

	/**
	 * The static form of the enum read, which takes only state and field handles.
	 */
	static public int getEnumFieldValue(SoState state, SoSFEnum<?> sfField) {
		return getEnumFieldValueImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, sfField != null ? sfField.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * The static form of the boolean read, which takes only state and field handles.
	 */
	static public boolean getBooleanFieldValue(SoState state, SoSFBool sfField) {
		return getBooleanFieldValueImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, sfField != null ? sfField.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * The instance form of the boolean read, which also sends this element's handle.
	 */
	protected boolean getBooleanFieldValueInternal(SoState state, SoSFBool sfField) {
		return getBooleanFieldValueInternalImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, sfField != null ? sfField.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	@Deprecated(since = "9.3.0.0")
	static public int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	@Override
	public void pop(SoState state, SoElement prevTopElement) {
		// Forwards this element, the state and the previous top element to the native pop. A null
		// prevTopElement becomes ZeroHandle.
		popImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, prevTopElement != null ? prevTopElement.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * Sets the complexity node for this element type in the given state without needing an element
	 * instance.
	 */
	static public void set(SoState state, SoInteractiveComplexity iac) {
		setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, iac != null ? iac.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	@Override
	public void push(SoState state) {
		// Forwards this element and the state to the native push.
		pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}
}
