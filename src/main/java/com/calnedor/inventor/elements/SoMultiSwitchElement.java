/*
 * List-of-ints element that adds a traversal-mode query for multi-switch nodes. The native code
 * returns the mode as an int, and IntegerValuedEnumHelper turns it into a
 * SoMultiSwitch.TraversalModes constant. As in the other elements, the no-argument constructor
 * creates the native object and then saves the per-class registration values that native code
 * returns.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoMultiSwitch;

public class SoMultiSwitchElement extends SoInt32ListElement {

	static {
		// Class-level native setup, run once at load after the superclass's static initialization.
		nativeDerivedClassInit();
	}

	private static native void initImpl(long handle, long state);

	private static native int getTraversalModeImpl(long state);

	private static native int getClassStackIndexImpl();

	private static native int[] initCustomClass(long nativeResourceHandle, Inventor inventor, boolean processed,
			String nativeTypeName, int savedClassStackIndex, int savedClassElementKey);

	private static native void nativeDerivedClassInit();

	private static native long ctorImpl();

	protected SoMultiSwitchElement(ConstructorCommand cmd, String msg, Object... args) {
		super(cmd, msg, args);
		initializeFields();
	}

	protected SoMultiSwitchElement(final ConstructorCommand ctorTag, long nativeResourceHandle) {
		super(ctorTag, nativeResourceHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * values[0] and values[1] are saved as the stack index and element key for the runtime class,
	 * and are passed back on the next construction of that class.
	 */
	protected SoMultiSwitchElement() {
		this(ConstructorCommand.CreateFromInstance,
				SoMultiSwitchElement.ctorImpl());
		Class<?> klass = getClass();
		int[] values = SoMultiSwitchElement.initCustomClass(getNativeResourceHandle(), this,
				NativeTypeMap.processCustomClass(klass), NativeTypeMap.getNativeTypeName(klass),
				ElementManager.getSavedClassStackIndex(klass), ElementManager.getSavedClassElementKey(klass));
		ElementManager.saveClassStackIndex(klass, values[0]);
		ElementManager.saveClassElementKey(klass, values[1]);
	}

	/**
	 * A null state is sent as Inventor.ZeroHandle.
	 */
	@Override
	protected void init(final com.calnedor.inventor.misc.SoState state) {
		SoMultiSwitchElement.initImpl(getNativeResourceHandle(),
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle);
	}

	@Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return SoMultiSwitchElement.getClassStackIndexImpl();
	}

	/**
	 * The int from getTraversalModeImpl is matched to a TraversalModes constant by its integer
	 * value. A null state becomes Inventor.ZeroHandle before the native call.
	 */
	public static SoMultiSwitch.TraversalModes getTraversalMode(
			final com.calnedor.inventor.misc.SoState state) {
		return IntegerValuedEnumHelper
				.fromIntValue(SoMultiSwitch.TraversalModes.class,
						SoMultiSwitchElement.getTraversalModeImpl(state != null ? state.getNativeResourceHandle()
								: Inventor.ZeroHandle));
	}
}
