/*
 * Wraps a native texture combiner element whose value is a complete set of combine settings. It
 * holds RGB and alpha functions, three argument sources and three operands for each of RGB and
 * alpha, two scale factors and a constant color. The static set applies these through a SoState
 * for a node. The protected setElt writes them into this element's own handle and also takes a
 * texture unit, 0 when omitted. Both paths convert values the same way: a null state or node
 * becomes ZeroHandle, and the SbVec4f is passed as its float array, or null. Loading the class
 * runs nativeDerivedClassInit.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

@SuppressWarnings("all")
public class SoTextureCombinerElement extends SoReplacedTextureElement {
	protected SoTextureCombinerElement(Inventor.ConstructorCommand cmd, String className, Object... args) {
		super(cmd, className, args);
		initializeFields();
	}

	protected SoTextureCombinerElement(Inventor.ConstructorCommand cmd, long jniHandle) {
		super(cmd, jniHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native void nativeDerivedClassInit();

	static {
		nativeDerivedClassInit();
	}

	/**
	 * The integer settings carry no Java-side validation; their meaning and allowed values are
	 * fixed on the native side.
	 */
	private static native void setImpl(long stateAddr, long nodeAddr,
			int rgbFunction,
			int alphaFunction,
			int arg0rgb,
			int arg0Alpha,
			int arg1rgb,
			int arg1Alpha,
			int arg2rgb,
			int arg2Alpha,
			int operand0rgb,
			int operand0Alpha,
			int operand1rgb,
			int operand1Alpha,
			int operand2rgb,
			int operand2Alpha,
			float scalergb,
			float scalealpha,
			float[] constantcolor);
	public static void set(SoState state, SoNode node,
			int rgbFunction,
			int alphaFunction,
			int arg0rgb,
			int arg0Alpha,
			int arg1rgb,
			int arg1Alpha,
			int arg2rgb,
			int arg2Alpha,
			int operand0rgb,
			int operand0Alpha,
			int operand1rgb,
			int operand1Alpha,
			int operand2rgb,
			int operand2Alpha,
			float scalergb,
			float scalealpha,
			SbVec4f constantcolor) {
		// All fourteen int arguments share one type, so a swapped pair would still compile; the
		// order here must match setImpl's declaration exactly.
		setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, rgbFunction, alphaFunction, arg0rgb, arg0Alpha, arg1rgb, arg1Alpha, arg2rgb, arg2Alpha,
																				operand0rgb, operand0Alpha, operand1rgb, operand1Alpha, operand2rgb, operand2Alpha, scalergb, scalealpha,
																				constantcolor != null ? constantcolor.array : null);
	}

	private static native long ctorImpl();
	protected SoTextureCombinerElement() {
      // The native object is created before initCustomClass reads its handle; the returned stack
      // index (slot 0) and element key (slot 1) are stored per runtime class.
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

	private static native void setEltImpl(long jniHandle,
			int rgbFunction,
			int alphaFunction,
			int arg0rgb,
			int arg0Alpha,
			int arg1rgb,
			int arg1Alpha,
			int arg2rgb,
			int arg2Alpha,
			int operand0rgb,
			int operand0Alpha,
			int operand1rgb,
			int operand1Alpha,
			int operand2rgb,
			int operand2Alpha,
			float scalergb,
			float scalealpha,
			float[] constantcolor,
			int textureunit);
	/**
	 * Delegates to the full overload with texture unit 0.
	 */
	protected void setElt(int rgbFunction,
			int alphaFunction,
			int arg0rgb,
			int arg0Alpha,
			int arg1rgb,
			int arg1Alpha,
			int arg2rgb,
			int arg2Alpha,
			int operand0rgb,
			int operand0Alpha,
			int operand1rgb,
			int operand1Alpha,
			int operand2rgb,
			int operand2Alpha,
			float scalergb,
			float scalealpha,
			SbVec4f constantcolor) {
		setElt(rgbFunction, alphaFunction, arg0rgb, arg0Alpha, arg1rgb, arg1Alpha, arg2rgb, arg2Alpha, operand0rgb, operand0Alpha, operand1rgb, operand1Alpha, operand2rgb, operand2Alpha, scalergb, scalealpha, constantcolor, 0);
	}

	protected void setElt(int rgbFunction,
			int alphaFunction,
			int arg0rgb,
			int arg0Alpha,
			int arg1rgb,
			int arg1Alpha,
			int arg2rgb,
			int arg2Alpha,
			int operand0rgb,
			int operand0Alpha,
			int operand1rgb,
			int operand1Alpha,
			int operand2rgb,
			int operand2Alpha,
			float scalergb,
			float scalealpha,
			SbVec4f constantcolor,
			int textureunit) {
		// Acts on this element's handle, not on a state; a null constantcolor is sent as a null
		// array, and textureunit is passed unchecked.
		setEltImpl(getNativeResourceHandle(), rgbFunction, alphaFunction, arg0rgb, arg0Alpha, arg1rgb, arg1Alpha, arg2rgb, arg2Alpha, operand0rgb, operand0Alpha, operand1rgb, operand1Alpha, operand2rgb, operand2Alpha, scalergb, scalealpha,
				 constantcolor != null ? constantcolor.array : null, textureunit);
	}

	private static native void pushImpl(long jniHandle, long stateAddr);
	@Override
	public void push(SoState state) {
		// Forwards this element's handle and the state's, ZeroHandle when state is null.
		pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}
}
