/*
 * Wraps a native element holding a pair of integers, passed as minAndMaxLod. The static set, get
 * and getDefault methods move the pair as an int array: set hands over the SbVec2i32's backing
 * array, while get and getDefault allocate a new SbVec2i32 and let native code fill its array in
 * place. copyMatchInfo and matches forward this element's handle. The protected constructor
 * registers Java subclasses with native code using per-class values kept by ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

@SuppressWarnings("all")
public class SoTextTextureQualityRangeElement extends SoReplacedElement {
	protected SoTextTextureQualityRangeElement(Inventor.ConstructorCommand cmd, String className, Object... args) {
		super(cmd, className, args);
		initializeFields();
	}

	protected SoTextTextureQualityRangeElement(Inventor.ConstructorCommand cmd, long jniHandle) {
		super(cmd, jniHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native void nativeDerivedClassInit();

	static {
		nativeDerivedClassInit();
	}

	private static native long copyMatchInfoImpl(long jniHandle);
	@Override
	protected SoElement copyMatchInfo() {
		// The native copy comes back as a raw handle, which ObjectManager turns into a Java
		// SoElement.
		return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
	}

	private static native void setImpl(long stateAddr, long nodeAddr, int[] minAndMaxLod);
	public static void set(SoState state, SoNode node, SbVec2i32 minAndMaxLod) {
		// A null minAndMaxLod is sent as a null array instead of raising an error in Java.
		setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, minAndMaxLod != null ? minAndMaxLod.array : null);
	}

	private static native void getImpl(long stateAddr, int[] returnValue);
	public static SbVec2i32 get(SoState state) {
		// A new vector is allocated on every call and filled through its array by getImpl.
		SbVec2i32 returnValue = new SbVec2i32();
		getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, returnValue.array);
		return returnValue;
	}

	private static native void getDefaultImpl(int[] returnValue);
	public static SbVec2i32 getDefault() {
		SbVec2i32 returnValue = new SbVec2i32();
		getDefaultImpl(returnValue.array);
		return returnValue;
	}

	private static native long ctorImpl();
	protected SoTextTextureQualityRangeElement() {
      // ctorImpl must run first so the handle read by initCustomClass exists; the returned stack
      // index (slot 0) and element key (slot 1) are saved per runtime class.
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

	private static native boolean matchesImpl(long jniHandle, long eltAddr);
	@Override
	protected boolean matches(SoElement elt) {
		// A null elt is sent as ZeroHandle; whether the two elements match is decided entirely in
		// native code.
		return matchesImpl(getNativeResourceHandle(), elt != null ? elt.getNativeResourceHandle() : Inventor.ZeroHandle);
	}
}
