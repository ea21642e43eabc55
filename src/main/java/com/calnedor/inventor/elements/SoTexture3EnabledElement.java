/*
 * Wraps a native boolean element. set stores an enabled flag with an optional source node, get
 * reads the flag at a stack index (0 by default), and getDefault reports the native default. push
 * and pop are forwarded so native code can manage stacking. A separate per-texture-unit flag is
 * written by disableForShapeCache and queried by isDisabledForShapeCache. State and node handles
 * become ZeroHandle when null, and the protected constructor registers Java subclasses with native
 * code using values kept per class by ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

@SuppressWarnings("all")
public class SoTexture3EnabledElement extends SoReplacedTextureElement {
	protected SoTexture3EnabledElement(Inventor.ConstructorCommand cmd, String className, Object... args) {
		super(cmd, className, args);
		initializeFields();
	}

	protected SoTexture3EnabledElement(Inventor.ConstructorCommand cmd, long jniHandle) {
		super(cmd, jniHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native void nativeDerivedClassInit();

	static {
		nativeDerivedClassInit();
	}

	private static native void setImpl(long stateAddr, boolean enabled, long nodeAddr);
	/**
	 * Unlike the other setters shown, this takes enabled before node, so argument order differs
	 * between element types.
	 */
	public static void set(SoState state, boolean enabled, SoNode node) {
		setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, enabled, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * Passes a null node, which the three-argument set turns into ZeroHandle.
	 */
	public static void set(SoState state, boolean enabled) {
		set(state, enabled, (SoNode)null);
	}

	public static boolean get(SoState state) {
		// Reads stack index 0.
		return get(state, 0);
	}

	private static native boolean getImpl(long stateAddr, int stackIndex);
	/**
	 * stackIndex goes to native code unchanged, with no range check in Java.
	 */
	public static boolean get(SoState state, int stackIndex) {
		return getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, stackIndex);
	}

	private static native boolean getDefaultImpl();
	public static boolean getDefault() {
		return getDefaultImpl();
	}

	private static native long ctorImpl();
	protected SoTexture3EnabledElement() {
      // The native object is created first; the stack index and element key returned by
      // initCustomClass are saved per runtime class for the next construction.
      this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
      Class<?> myClass = this.getClass();
      int[] savedStackAndElementKey = initCustomClass(getNativeResourceHandle(),
            this,
            NativeTypeMap.processCustomClass(myClass),
            NativeTypeMap.getNativeTypeName(myClass),
            ElementManager.getSavedClassStackIndex(myClass),
            ElementManager.getSavedClassElementKey(myClass));
      ElementManager.saveClassStackIndex(myClass, savedStackAndElementKey[0]);
      ElementManager.saveClassElementKey(myClass, savedStackAndElementKey[1]);
   }
	private static native int[] initCustomClass(long jniHandle,
			Inventor obj, boolean isCustomClass, String name, int savedStackIndex, int savedElementKey);

	private static native int getClassStackIndexImpl();
	@Deprecated(since="9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	private static native void initImpl(long jniHandle, long stateAddr);
	@Override
	protected void init(SoState state) {
		initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);

	}

	private static native void pushImpl(long jniHandle, long stateAddr);
	@Override
	public void push(SoState state) {
		pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	private static native void popImpl(long jniHandle, long stateAddr, long firstElemAddr);
	@Override
	public void pop(SoState state, SoElement firstelem) {
		// firstelem is passed by handle, ZeroHandle when null, along with this element's and the
		// state's handles.
		popImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, firstelem != null ? firstelem.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	private static native void disableForShapeCacheImpl(long stateAddr, int textureUnit, boolean disable);
	public static void disableForShapeCache(SoState state, int textureUnit, boolean disable) {
		// The flag is addressed by the state and textureUnit pair, the same pair
		// isDisabledForShapeCache is called with.
		disableForShapeCacheImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, textureUnit, disable);
	}

	private static native boolean isDisabledForShapeCacheImpl(long stateAddr, int textureUnit);
	public static boolean isDisabledForShapeCache(SoState state, int textureUnit) {
		return isDisabledForShapeCacheImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, textureUnit);
	}
}
