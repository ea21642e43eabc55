/*
 * Bridges a Java listener object to a native counterpart. Construction finds a static native
 * constructor by name through reflection. Each public callback forwards its arguments to a static
 * native method, passing this object's native handle first and each wrapper argument as that
 * wrapper's handle. Subclasses get the "Custom" constructor variant and are then registered with
 * the native side through initCustomClass, together with the Java instance. A null wrapper
 * argument becomes ZeroHandle, but the button and key arguments are dereferenced directly. Handles
 * for instances created with CreateInstance use a nested type that frees the native object through
 * its own native delete method.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.image.SbRasterImage;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Provides virtuals to customize events related to RenderArea.
 */
public class RenderAreaListener extends com.calnedor.inventor.Inventor {

	static {
		// The initializer check runs before the first native call of the class, so
		// nativeDerivedClassInit is reached only after that check; swapping the two lines would
		// call a native method ahead of it.
		JarInitializer.checkInit();
		nativeDerivedClassInit();
	}

	static private native void nativeDerivedClassInit();

	/**
	 * Turns a proxy constructor name into a native handle: picks the plain or "Custom" variant,
	 * invokes it reflectively, rejects a zero result, and registers subclass instances with the
	 * native side before returning the handle.
	 */
	protected long createNativeObject(String proxyCtorMethodName, Object ... args) {
		long retVal = 0;

		// subclasses are bound through the custom native constructor
		boolean hasInitializeHook = this.getClass().isAssignableFrom(RenderAreaListener.class) == false;
		// isAssignableFrom is false only when getClass() is a proper subclass, because a subclass
		// type cannot accept a plain RenderAreaListener; for such a subclass the name "ctorImpl"
		// becomes "ctorImplCustom", while an exact RenderAreaListener keeps "ctorImpl".
		if (hasInitializeHook) {
			proxyCtorMethodName = proxyCtorMethodName + "Custom";
		}

		try {
			// Only methods declared on RenderAreaListener itself are searched, private ones
			// included, so a subclass cannot supply its own constructor here; the first name match
			// wins, so the name alone must pick the method, and a null receiver works because both
			// proxied constructors are static.
			Method [] classMethods = RenderAreaListener.class.getDeclaredMethods();
			for (Method m : classMethods) {
				if (proxyCtorMethodName.equals(m.getName())) {
					// Method.invoke boxes the native long return value; the cast and unboxing
					// recover the raw handle.
					retVal = (Long) m.invoke(null, args);
					break;
				}
			}
		}
		catch (IllegalArgumentException e) {
			// Reflection failures are only printed, which leaves retVal at 0 so the check below
			// reports them as an IllegalArgumentException.
			e.printStackTrace();
		}
		catch (SecurityException e) {
			e.printStackTrace();
		}
		catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		// Zero stands for "no object" here: a missing method, a failed invocation and a native
		// constructor that returned 0 all end in this same exception and not-found message.
		if (0 == retVal) {
			throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + proxyCtorMethodName);
		}

		// Registration needs a nonzero handle, so it comes after the check; it hands the new
		// handle and this Java instance to the native side, and only for subclasses.
		if (hasInitializeHook) {
			initCustomClass(retVal, this);
		}

		return retVal;
	}

	/*
	 * === proxied impl === 
	 */
	static private native long ctorImpl(); 

	static private native long ctorImplCustom(); 

	static private native void initCustomClass(long thisClassInstance, Inventor thisJavaClassInstance);

	static private native void onResizeImpl(long thisClassInstance, long area, int width, int height);

	static private native void onRequestedSizeImpl(long thisClassInstance, long area, long connection, int width, int height);

	static private native void onRefusedEncoderImpl(long thisClassInstance, long area, long connection, long frameEncoder);

	static private native void onOpenedConnectionImpl(long thisClassInstance, long area, long connection, long frameEncoder);

	static private native void onInitializedConnectionImpl(long thisClassInstance, long area, long connection, long frameEncoder);

	static private native boolean onPreRenderImpl(long thisClassInstance, long area, boolean [] validState, boolean [] framePreviouslyEncodedOk);

	static private native void onPostRenderImpl(long thisClassInstance, long area);

	static private native void onClosedConnectionImpl(long thisClassInstance, long area, String clientName, boolean normalClose);

	static private native void onRequestedFrameImpl(long thisClassInstance, long area, long connection, long image, boolean [] result);

	static private native boolean onMouseMoveImpl(long thisClassInstance, long area, long connection, int x, int y);

	static private native boolean onMouseEnterImpl(long thisClassInstance, long area, long connection, int x, int y);

	static private native boolean onMouseLeaveImpl(long thisClassInstance, long area, long connection, int x, int y);

	static private native boolean onMouseDownImpl(long thisClassInstance, long area, long connection, int x, int y, int buttonsMask);

	static private native boolean onMouseUpImpl(long thisClassInstance, long area, long connection, int x, int y, int buttonsMask);

	static private native boolean onMouseDoubleClickImpl(long thisClassInstance, long area, long connection, int x, int y, int buttonsMask);

	static private native boolean onMouseWheelImpl(long thisClassInstance, long area, long connection, int x, int y, int deltaY);

	static private native boolean onTouchStartImpl(long thisClassInstance, long area, long connection, int x, int y, int pointerIndex);

	static private native boolean onTouchEndImpl(long thisClassInstance, long area, long connection, int x, int y, int pointerIndex);

	static private native boolean onTouchMoveImpl(long thisClassInstance, long area, long connection, int x, int y, int pointerIndex);

	static private native boolean onKeyDownImpl(long thisClassInstance, long area, long connection, int x, int y, int key);

	static private native boolean onKeyUpImpl(long thisClassInstance, long area, long connection, int x, int y, int key);

	static private native void onReceivedMessageImpl(long thisClassInstance, long area, long connection, String msg);

	static private native void onReceivedMessageImpl1(long thisClassInstance, long area, long connection, byte [] msg, long msgId);

	/*
	 * === end proxied impl === 
	 */

	/*
	 * === proxied impl === 
	 */
	public RenderAreaListener() {
		// The string names ctorImpl, the static native method declared above that returns a new
		// object's handle; createNativeObject appends "Custom" to such a name when the instance is
		// a subclass.
		this(ConstructorCommand.CreateInstance, "ctorImpl");
	}

	/**
	 * Like the other callbacks, this passes this listener's own handle first, then each wrapper's
	 * handle, with ZeroHandle for a null wrapper, so a null area does not throw here.
	 */
	public void onResize(RenderArea area, int width, int height) {
		onResizeImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			width, 
			height
		);
	}

	public void onRequestedSize(RenderArea area, Connection connection, int width, int height) {
		onRequestedSizeImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			width, 
			height
		);
	}

	public void onRefusedEncoder(RenderArea area, Connection connection, FrameEncoders frameEncoder) {
		onRefusedEncoderImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			null != frameEncoder ? frameEncoder.getNativeResourceHandle() : ZeroHandle
		);
	}

	public void onOpenedConnection(RenderArea area, Connection connection, FrameEncoders frameEncoder) {
		onOpenedConnectionImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			null != frameEncoder ? frameEncoder.getNativeResourceHandle() : ZeroHandle
		);
	}

	public void onInitializedConnection(RenderArea area, Connection connection, FrameEncoders frameEncoder) {
		onInitializedConnectionImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			null != frameEncoder ? frameEncoder.getNativeResourceHandle() : ZeroHandle
		);
	}

	/**
	 * Returns null when the native call reports false. Otherwise it returns a two-element array of
	 * whatever the native side left in the cells: index 0 for validState and index 1 for
	 * framePreviouslyEncodedOk. For example, called with (true, false), with a true native result
	 * and cells left untouched, the result is {true, false}.
	 */
	public boolean [] onPreRender(RenderArea area, boolean validState, boolean framePreviouslyEncodedOk) {
		// in/out parameters filled by the native side
		boolean [] validStateOut = { validState };
		boolean [] framePreviouslyEncodedOkOut = { framePreviouslyEncodedOk };

		if (onPreRenderImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			validStateOut, 
			framePreviouslyEncodedOkOut
		)) {
			boolean [] out = new boolean[2];
			out[0] = validStateOut[0];
			out[1] = framePreviouslyEncodedOkOut[0];
			return out;
		}
		return null;
	}

	public void onPostRender(RenderArea area) {
		onPostRenderImpl(
			this.getNativeResourceHandle(), 
			null != area ? area.getNativeResourceHandle() : ZeroHandle
		);
	}

	public void onClosedConnection(RenderArea area, String clientName, boolean normalClose) {
		onClosedConnectionImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			clientName, 
			normalClose
		);
	}

	/**
	 * The single result cell starts false, as Java zeroes new arrays, so false is returned unless
	 * the native call stores true in it.
	 */
	public boolean onRequestedFrame(RenderArea area, Connection connection, SbRasterImage requestedFrame) {
		boolean [] result = new boolean[1];
		onRequestedFrameImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			null != requestedFrame ? requestedFrame.getNativeResourceHandle() : ZeroHandle,
			result
		);
		return result[0];
	}

	public boolean onMouseMove(RenderArea area, Connection connection, int x, int y) {
		return onMouseMoveImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			x, 
			y
		);
	}

	public boolean onMouseEnter(RenderArea area, Connection connection, int x, int y) {
		return onMouseEnterImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			x, 
			y
		);
	}

	public boolean onMouseLeave(RenderArea area, Connection connection, int x, int y) {
		return onMouseLeaveImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			x, 
			y
		);
	}

	/**
	 * Unlike area and connection, buttons is not null-checked: a null value throws
	 * NullPointerException before the native call is made.
	 */
	public boolean onMouseDown(RenderArea area, Connection connection, int x, int y, SoMouseButtonEvent.Buttons buttons) {
		return onMouseDownImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			x, 
			y, 
			buttons.getValue()
		);
	}

	public boolean onMouseUp(RenderArea area, Connection connection, int x, int y, SoMouseButtonEvent.Buttons buttons) {
		return onMouseUpImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			x, 
			y, 
			buttons.getValue()
		);
	}

	public boolean onMouseDoubleClick(RenderArea area, Connection connection, int x, int y, SoMouseButtonEvent.Buttons buttons) {
		return onMouseDoubleClickImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			x, 
			y, 
			buttons.getValue()
		);
	}

	/**
	 * deltaY is forwarded unchanged; no scaling or clamping happens on the Java side.
	 */
	public boolean onMouseWheel(RenderArea area, Connection connection, int x, int y, int deltaY) {
		return onMouseWheelImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			x, 
			y, 
			deltaY
		);
	}

	/**
	 * pointerId goes to the native pointerIndex parameter as is.
	 */
	public boolean onTouchStart(RenderArea area, Connection connection, int x, int y, int pointerId) {
		return onTouchStartImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			x, 
			y, 
			pointerId
		);
	}

	public boolean onTouchEnd(RenderArea area, Connection connection, int x, int y, int pointerId) {
		return onTouchEndImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			x, 
			y, 
			pointerId
		);
	}

	public boolean onTouchMove(RenderArea area, Connection connection, int x, int y, int pointerId) {
		return onTouchMoveImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			x, 
			y, 
			pointerId
		);
	}

	/**
	 * key is dereferenced for getValue() without a null check, so a null key throws
	 * NullPointerException, as buttons does in the mouse callbacks.
	 */
	public boolean onKeyDown(RenderArea area, Connection connection, int x, int y, SoKeyboardEvent.Keys key) {
		return onKeyDownImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			x, 
			y, 
			key.getValue()
		);
	}

	public boolean onKeyUp(RenderArea area, Connection connection, int x, int y, SoKeyboardEvent.Keys key) {
		return onKeyUpImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			x, 
			y, 
			key.getValue()
		);
	}

	/**
	 * The String overload and the byte[] overload go to separate natives, onReceivedMessageImpl
	 * and onReceivedMessageImpl1; msg itself is passed without a null check or conversion.
	 */
	public void onReceivedMessage(RenderArea area, Connection connection, String msg) {
		onReceivedMessageImpl(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			msg
		);
	}

	/**
	 * msgId travels only with the byte[] form and is passed unchanged alongside the raw bytes.
	 */
	public void onReceivedMessage(RenderArea area, Connection connection, byte [] msg, long msgId) {
		onReceivedMessageImpl1(
			this.getNativeResourceHandle(),
			null != area ? area.getNativeResourceHandle() : ZeroHandle, 
			null != connection ? connection.getNativeResourceHandle() : ZeroHandle, 
			msg, 
			msgId
		);
	}

	/*
	 * === end proxied impl === 
	 */

	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

		// JNI init
		static {
			JniInitializer.checkInit();
		}

		/**
		 * Private, so it is reached only through deleteNativeHandle below, which hands it the raw
		 * handle to free.
		 */
		static private native void deleteNativeHandleImpl(long nativeHandle);

		public NativeResourceHandle(Inventor inventor, long nativeHandle, ConstructorCommand ctorCommand) {
			super(inventor, nativeHandle, ctorCommand);
		}

		@Override
		protected void deleteNativeHandle(long nativeHandle) {
			deleteNativeHandleImpl(nativeHandle);
		}
	}


	/**
	 * Only CreateInstance gets the nested handle, whose deleteNativeHandle calls
	 * deleteNativeHandleImpl; any other command wraps the handle in the generic
	 * com.calnedor.internal.NativeResourceHandle instead.
	 */
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long nativeHandle) {
		if (ctorCommand != ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, ctorCommand);
		}
		return new NativeResourceHandle(this, nativeHandle, ctorCommand);
	}

	/**
	 * The superclass constructor receives the proxy constructor name and its arguments, and
	 * initializeFields runs only after it returns.
	 */
	protected RenderAreaListener(ConstructorCommand ctorCommand, String proxyCtorMethodName, Object ... args) {
		super(ctorCommand, proxyCtorMethodName, args);
		initializeFields();
	}

	/**
	 * Default native constructor. Used by derived types internally.
	 * @param ctorCommand Special command value. Not intended to be used generally by calling code.
	 * @param nativeHandle Native resource handle.
	 */
	protected RenderAreaListener(ConstructorCommand ctorCommand, long nativeHandle) {
		// Wraps a native handle that already exists instead of naming a proxy constructor;
		// initializeFields still follows the superclass constructor.
		super(ctorCommand, nativeHandle);
		initializeFields();
	}
}
