package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Element that holds on to info on how and if the depth buffer should be used:
 * depth test state, depth write state, depth write function and depth range.
 * 
 * The pop behavior is that in popping a group node, the element should return
 * to its former state.
 */
public class SoDepthBufferElement extends com.calnedor.inventor.elements.SoElement {

	private static native void setEltImpl(long nativeResourceHandle, long bufferHandle, boolean bDepthTest, boolean bDepthWrite, int writeFunction, float[] offset);

	private static native boolean matchesImpl(long nativeResourceHandle, long elt);

	private static native void pushImpl(long nativeResourceHandle, long state);

	private static native void setImpl1(long pState, long nativeResourceHandle, boolean bDepthTest, boolean bDepthWrite, int writeFunction, float[] offset);

	private static native void popImpl(long nativeResourceHandle, long pState, long topElement);

	private static native long ctorImpl();

	/**
	 * Initialize any native method required for super class
	 */
	private static native void nativeDerivedClassInit();

	static {
		// Runs once when the class loads, before any constructor or static method of this class.
		nativeDerivedClassInit();
	}

	protected SoDepthBufferElement(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	protected SoDepthBufferElement(ConstructorCommand command, String nativeCommand, Object... parameters) {
		super(command, nativeCommand, parameters);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native long copyMatchInfoImpl(long nativeResourceHandle);

	private static native void initImpl(long nativeResourceHandle, long state);

	private static native void setImpl(long pState, boolean bDepthTest, boolean bDepthWrite, int writeFunction, float[] offset);

	private static native int getClassStackIndexImpl();

	private static native int[] initCustomClass(long ptr, Inventor inventor, boolean canBeSuperclassOfInventorType,
			String nativeInventorTypeName, int instanceOfInventorTypeId, int elementKey);

	/**
	 * Init routine, called before any instance is pushed on the stack.
	 */
	@Override
	protected void init(com.calnedor.inventor.misc.SoState state) {
		initImpl(getNativeResourceHandle(), state == null ? ZeroHandle : state.getNativeResourceHandle());
	}

	/**
	 * Override function to compare a new element to the element that's going to be pushed on the stack.  
	 */
	@Override
	protected boolean matches(com.calnedor.inventor.elements.SoElement element) {
		// A null element is passed as ZeroHandle; the comparison itself happens in native code.
		return matchesImpl(getNativeResourceHandle(), element == null ? ZeroHandle : element.getNativeResourceHandle());
	}

	/**
	 * set method to override depth test states, depth write states and the write function. 
	 */
	protected void setElt(com.calnedor.inventor.nodes.SoDepthBuffer pBuffer, boolean bDepthTest,
			boolean bDepthWrite, DepthWriteFunctions writeFunction, com.calnedor.inventor.SbVec2f offset) {
		// writeFunction must not be null, since getValue() is called on it; a null offset goes
		// through as a null array and a null pBuffer as ZeroHandle.
		setEltImpl(getNativeResourceHandle(), pBuffer == null ? ZeroHandle : pBuffer.getNativeResourceHandle(), bDepthTest,
				bDepthWrite, writeFunction.getValue(), offset == null ? null : offset.array);
	}

	/**
	 * Constructor  
	 */
	protected SoDepthBufferElement() {
		// The native object has to exist before initCustomClass can register its handle.
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		Class<?> clazz = getClass();
		// getClass() gives the runtime subclass, so each subclass keeps its own stack index and
		// element key; the values saved by an earlier instance are passed in and the results saved
		// back.
		int[] opsIndex = initCustomClass(getNativeResourceHandle(), this,
				NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz),
				ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
		ElementManager.saveClassStackIndex(clazz, opsIndex[0]);
		ElementManager.saveClassElementKey(clazz, opsIndex[1]);
	}

	/**
	 * returns a copy of the element's match info
	 */
	@Override
	protected SoElement copyMatchInfo() {
		// The copied native handle is wrapped by ObjectManager, so the caller gets an SoElement
		// rather than a raw handle.
		return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
	}

	/**
	 * returns the items' stack index  
	 */
	@Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	/**
	 * allows for setting this element without a depth buffer node.
	 */
	public static void set(com.calnedor.inventor.misc.SoState state, boolean bDepthTest, boolean bDepthWrite,
			DepthWriteFunctions writeFunction, com.calnedor.inventor.SbVec2f offset) {
		// No depth buffer node is passed here, unlike the overload below; offset.array is handed
		// over as is, or null when offset is null.
		setImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), bDepthTest, bDepthWrite, writeFunction.getValue(), offset == null ? null : offset.array);
	}

	/**
	 * set method for overriding an elements depth states.  
	 */
	public static void set(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.nodes.SoDepthBuffer pBuffer, boolean bDepthTest, boolean bDepthWrite, DepthWriteFunctions writeFunction, com.calnedor.inventor.SbVec2f offset) {
		// The native call takes the state handle first, then the buffer node handle. A null
		// writeFunction throws here before any native call.
		setImpl1(state == null ? ZeroHandle : state.getNativeResourceHandle(), pBuffer == null ? ZeroHandle : pBuffer.getNativeResourceHandle(), bDepthTest, bDepthWrite, writeFunction.getValue(), offset == null ? null : offset.array);
	}

	/**
	 * returns the element to a former state 
	 */
	@Override
	public void pop(com.calnedor.inventor.misc.SoState pState, com.calnedor.inventor.elements.SoElement topElement) {
		// Both handles go to native code; per the class rule, popping a group returns the element
		// to its state before the matching push.
		popImpl(getNativeResourceHandle(), pState == null ? ZeroHandle : pState.getNativeResourceHandle(), topElement == null ? ZeroHandle : topElement.getNativeResourceHandle());
	}

	/**
	 * used to notify the element to back up its current state 
	 */
	@Override
	public void push(com.calnedor.inventor.misc.SoState pState) {
		// The state backed up here is what a later pop returns to, so push and pop must come in
		// pairs.
		pushImpl(getNativeResourceHandle(), pState == null ? ZeroHandle : pState.getNativeResourceHandle());
	}
	/**
	 * Each constant's int is read from native code when the enum initialises, after
	 * JniInitializer.checkInit().
	 */
	public enum DepthWriteFunctions implements IntegerValuedEnum {

		/**
		 * always fail
		 */
		NEVER(getNEVER()),
		/**
		 * pass if incoming is less than stored
		 */
		LESS(getLESS()),
		/**
		 * pass if incoming equals stored
		 */
		EQUAL(getEQUAL()),
		/**
		 * incoming less than or equal to stored
		 */
		LEQUAL(getLEQUAL()),
		/**
		 * incoming greater than stored
		 */
		GREATER(getGREATER()),
		/**
		 * incoming not equal to stored
		 */
		NOTEQUAL(getNOTEQUAL()),
		/**
		 * incoming greater than or equal to stored
		 */
		GEQUAL(getGEQUAL()),
		/**
		 * always succeed
		 */
		ALWAYS(getALWAYS());

		private int value;

		private DepthWriteFunctions(int value) {
			this.value = value;
		}

		private static native int getNEVERNative();

		private static int getNEVER() {
			JniInitializer.checkInit();
			return getNEVERNative();
		}

		private static native int getLESSNative();

		private static int getLESS() {
			JniInitializer.checkInit();
			return getLESSNative();
		}

		private static native int getEQUALNative();

		private static int getEQUAL() {
			JniInitializer.checkInit();
			return getEQUALNative();
		}

		private static native int getLEQUALNative();

		private static int getLEQUAL() {
			JniInitializer.checkInit();
			return getLEQUALNative();
		}

		private static native int getGREATERNative();

		private static int getGREATER() {
			JniInitializer.checkInit();
			return getGREATERNative();
		}

		private static native int getNOTEQUALNative();

		private static int getNOTEQUAL() {
			JniInitializer.checkInit();
			return getNOTEQUALNative();
		}

		private static native int getGEQUALNative();

		private static int getGEQUAL() {
			JniInitializer.checkInit();
			return getGEQUALNative();
		}

		private static native int getALWAYSNative();

		private static int getALWAYS() {
			JniInitializer.checkInit();
			return getALWAYSNative();
		}

		@Override
		public int getValue() {
			return value;
		}

		/**
		 * Looks up a constant by its native int value; this overloads Enum.valueOf(String).
		 */
		public static DepthWriteFunctions valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(DepthWriteFunctions.class, value);
		}
	}
}
