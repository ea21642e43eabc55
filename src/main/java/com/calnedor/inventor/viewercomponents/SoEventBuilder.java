package com.calnedor.inventor.viewercomponents;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoLocation2Event;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.events.SoMouseWheelEvent;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.touch.SoTouchManager;

import java.util.ArrayList;

/**
 * This class is a factory for user input events (keyboard, mouse and touch events).
 * It is used to simulate key, mouse and touch events.
 */
public class SoEventBuilder extends com.calnedor.inventor.Inventor {
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
		// Only a builder created through CreateInstance gets the deletable handle that frees
		// native memory; any other command gets the plain handle, which does not delete the native
		// builder.
		if(command != ConstructorCommand.CreateInstance)
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		else
			return new SoEventBuilder.NativeResourceHandle(this, handle, command);
	}

	protected SoEventBuilder(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	public SoEventBuilder() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	public SoEventBuilder(SoEventBuilder fromBuilder) {
		// A new native builder is created first, and its state is then copied, so the copy never
		// shares native storage with fromBuilder.
		this();
		setValue(fromBuilder);
	}

	private static native long ctorImpl();

	public void setValue(SoEventBuilder fromBuilder) {
		// There is no null guard here, so a null fromBuilder throws NullPointerException before
		// any native call, including through the copy constructor.
		setValueImpl(getNativeResourceHandle(), fromBuilder.getNativeResourceHandle());
	}

	private static native void setValueImpl(long nThis, long nFromBuilderHandle);

	/**
	 * @return event for this builder being a keyPress.
	 */
	public SoKeyboardEvent getKeyPressEvent(final SoKeyboardEvent.Keys nCode, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown) {
		// nCode must not be null, since getValue is called on it; the returned native event is
		// wrapped through ObjectManager rather than constructed.
		return 
			ObjectManager.getManagedObjectFor(
					SoKeyboardEvent.class, 
					Long.valueOf(
							getKeyPressEventImpl(
									getNativeResourceHandle(), 
									nCode.getValue(), 
									nCtrlDown, 
									nShiftDown, 
									nAltDown)));
	}

	/**
	 * @return event for this builder being a keyRelease.
	 */
	public SoKeyboardEvent getKeyReleaseEvent(final SoKeyboardEvent.Keys nCode, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown) {
		return 
			ObjectManager.getManagedObjectFor(
					SoKeyboardEvent.class, 
					Long.valueOf(
							getKeyReleaseEventImpl(
									getNativeResourceHandle(), 
									nCode.getValue(), 
									nCtrlDown, 
									nShiftDown, 
									nAltDown)));
	}
	
	/**
	 * @return event for this builder being a mouseDown.
	 */
	public SoMouseButtonEvent getMousePressEvent(int nXPosition, int nYPosition, final SoMouseButtonEvent.Buttons nButton, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown) {
		// Positions are pixels passed as given; a null nButton throws NullPointerException at
		// getValue.
		return 
			ObjectManager.getManagedObjectFor(
					SoMouseButtonEvent.class, 
					Long.valueOf(
							getMousePressEventImpl(
									getNativeResourceHandle(), 
									nXPosition, 
									nYPosition, 
									nButton.getValue(), 
									nCtrlDown, 
									nShiftDown, 
									nAltDown)));
	}

	/**
	 * @return event for this builder being a mouseUp.
	 */
	public SoMouseButtonEvent getMouseReleaseEvent(int nXPosition, int nYPosition, final SoMouseButtonEvent.Buttons nButton, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown) {
		return 
			ObjectManager.getManagedObjectFor(
					SoMouseButtonEvent.class, 
					Long.valueOf(
							getMouseReleaseEventImpl(
									getNativeResourceHandle(), 
									nXPosition, 
									nYPosition, 
									nButton.getValue(), 
									nCtrlDown, 
									nShiftDown, 
									nAltDown)));
	}
	

	/**
	 * @return event for this builder being a mouseDoubleClick.
	 */
	public SoMouseButtonEvent getMouseDoubleClickEvent(int nXPosition, int nYPosition, final SoMouseButtonEvent.Buttons nButton, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown) {
		return 
			ObjectManager.getManagedObjectFor(
					SoMouseButtonEvent.class, 
					Long.valueOf(
							getMouseDoubleClickEventImpl(
									getNativeResourceHandle(), 
									nXPosition, 
									nYPosition, 
									nButton.getValue(), 
									nCtrlDown, 
									nShiftDown, 
									nAltDown)));
	}

	/**
	 * @return event for this builder being a mouseMove.
	 */
	public SoLocation2Event getMouseMoveEvent(int nXPosition, int nYPosition, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown) {
		return 
			ObjectManager.getManagedObjectFor(
					SoLocation2Event.class, 
					Long.valueOf(
							getMouseMoveEventImpl(
									getNativeResourceHandle(), 
									nXPosition, 
									nYPosition, 
									nCtrlDown, 
									nShiftDown, 
									nAltDown)));
	}

	/**
	 * @return event for this builder being a mouseEnter.
	 */
	public SoLocation2Event getMouseEnterEvent(int nXPosition, int nYPosition, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown) {
		return 
			ObjectManager.getManagedObjectFor(
					SoLocation2Event.class, 
					Long.valueOf(
							getMouseEnterEventImpl(
									getNativeResourceHandle(), 
									nXPosition, 
									nYPosition, 
									nCtrlDown, 
									nShiftDown, 
									nAltDown)));
	}

	/**
	 * @return event for this builder being a mouseLeave.
	 */
	public SoLocation2Event getMouseLeaveEvent(int nXPosition, int nYPosition, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown) {
		return 
			ObjectManager.getManagedObjectFor(
					SoLocation2Event.class, 
					Long.valueOf(
							getMouseLeaveEventImpl(
									getNativeResourceHandle(), 
									nXPosition, 
									nYPosition, 
									nCtrlDown, 
									nShiftDown, 
									nAltDown)));
	}

	/**
	 * @return event for this builder being a mouseWheel.
	 */
	public SoMouseWheelEvent getMouseWheelEvent(int nDelta, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown) {
		// No position is taken here, only the wheel delta and modifier flags.
		return 
			ObjectManager.getManagedObjectFor(
					SoMouseWheelEvent.class, 
					Long.valueOf(
							getMouseWheelEventImpl(
									getNativeResourceHandle(), 
									nDelta, 
									nCtrlDown, 
									nShiftDown, 
									nAltDown)));
	}

	/**
	 * Get a list of events representing a touch down event built with this builder.
	 * 
	 * @param nXPosition Touch pixel X position.
	 * @param nYPosition Touch pixel Y position. 
	 * @param nPointerId Finger identifier. 
	 * @return the events, or null if there are none.
	 */
	public ArrayList<SoEvent> getTouchDownEvent(int nXPosition, int nYPosition, long nPointerId) {
		// The result is null, never an empty list, when native code returns null or no handles, so
		// callers must check for null.
		ArrayList<SoEvent> rtn =null;
		long[] nhandles = getTouchDownEventImpl(
				getNativeResourceHandle(), 
				nXPosition, 
				nYPosition, 
				nPointerId);
		if(nhandles != null && nhandles.length != 0)
		{
			rtn = new ArrayList<SoEvent>(nhandles.length);
			// One wrapper per handle, kept in the order native code returned them; a down gesture
			// can yield several events.
			for (long handle : nhandles) {
				rtn.add(
						ObjectManager.getManagedObjectFor(
								SoEvent.class, 
								Long.valueOf(handle)));
			}
		}
		return rtn;
	}

	/**
	 * Get a list of events representing a touch move event built with this builder.
	 * 
	 * @param nXPosition Touch pixel X position.
	 * @param nYPosition Touch pixel Y position. 
	 * @param nPointerId Finger identifier. 
	 * @return the events, or null if there are none.
	 */
	public ArrayList<SoEvent> getTouchMoveEvent(int nXPosition, int nYPosition, long nPointerId) {
		// Same contract as getTouchDownEvent: null for no events, otherwise one element per native
		// handle.
		ArrayList<SoEvent> rtn =null;
		long[] nhandles = getTouchMoveEventImpl(
				getNativeResourceHandle(), 
				nXPosition, 
				nYPosition, 
				nPointerId);
		if(nhandles != null && nhandles.length != 0)
		{
			rtn = new ArrayList<SoEvent>(nhandles.length);
			for (long handle : nhandles) {
				rtn.add(
						ObjectManager.getManagedObjectFor(
								SoEvent.class, 
								Long.valueOf(handle)));
			}
		}
		return rtn;
	}
	
	/**
	 * Get a list of events representing a touch up event built with this builder.
	 * 
	 * @param nXPosition Touch pixel X position.
	 * @param nYPosition Touch pixel Y position. 
	 * @param nPointerId Finger identifier. 
	 * @return the events, or null if there are none.
	 */
	public ArrayList<SoEvent> getTouchUpEvent(int nXPosition, int nYPosition, long nPointerId) {
		// Same contract as getTouchDownEvent: null for no events, otherwise one element per native
		// handle.
		ArrayList<SoEvent> rtn =null;
		long[] nhandles = getTouchUpEventImpl(
				getNativeResourceHandle(), 
				nXPosition, 
				nYPosition, 
				nPointerId);
		if(nhandles != null && nhandles.length != 0)
		{
			rtn = new ArrayList<SoEvent>(nhandles.length);
			for (long handle : nhandles) {
				rtn.add(
						ObjectManager.getManagedObjectFor(
								SoEvent.class, 
								Long.valueOf(handle)));
			}
		}
		return rtn;
	}

	public SoTouchManager getTouchManager() {
        return ObjectManager.getManagedObjectFor(SoTouchManager.class, Long.valueOf(getTouchManagerImpl(getNativeResourceHandle())));
    }

   	public static SoEventBuilder[] toArray(long nBuffer, long nCount) {
		// nCount is cast to int, so it must fit: a negative count throws
		// NegativeArraySizeException and larger values are truncated.
		SoEventBuilder[] builders = new SoEventBuilder[(int)nCount];
		long[] handles = new long[(int)nCount];
		// Each slot gets its own new builder before the native call, because their handles are the
		// targets that toArrayImpl fills from nBuffer; for nCount 3, three builders and three
		// handles are passed.
		for(int i=0; i<nCount; i++) {
			builders[i] = new SoEventBuilder();
			handles[i] = builders[i].getNativeResourceHandle();
		}
		// The builders are created here and owned by the returned array; nBuffer is only read.
		toArrayImpl(nBuffer, handles);
		return builders;
    }
    private static native void toArrayImpl(long nBuffer, long[] nTmp);

	private static native long getKeyPressEventImpl(long nThis, int nCode, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown);
	private static native long getKeyReleaseEventImpl(long nThis, int nCode, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown);

    private static native long getMousePressEventImpl(long nThis, int nXPosition, int nYPosition, int nButton, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown);
	private static native long getMouseReleaseEventImpl(long nThis, int nXPosition, int nYPosition, int nButton, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown);
	private static native long getMouseDoubleClickEventImpl(long nThis, int nXPosition, int nYPosition, int nButton, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown);

	private static native long getMouseMoveEventImpl(long nThis, int nXPosition, int nYPosition, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown);
	private static native long getMouseEnterEventImpl(long nThis, int nXPosition, int nYPosition, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown);
	private static native long getMouseLeaveEventImpl(long nThis, int nXPosition, int nYPosition, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown);
	
	private static native long getMouseWheelEventImpl(long nThis, int nDelta, boolean nCtrlDown, boolean nShiftDown, boolean nAltDown);

	private static native long[] getTouchDownEventImpl(long nThis, int nXPosition, int nYPosition, long nPointerId);
	private static native long[] getTouchMoveEventImpl(long nThis, int nXPosition, int nYPosition, long nPointerId);
	private static native long[] getTouchUpEventImpl(long nThis, int nXPosition, int nYPosition, long nPointerId);

	private static native long getTouchManagerImpl(long nThis);

	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		static {
			// JNI must be initialized before this handle class can reach its native delete, even
			// if no other class has loaded the library yet.
			JniInitializer.checkInit();
		}
		public NativeResourceHandle(Inventor owner, long handle, ConstructorCommand command) {
			super(owner, handle, command);
		}

		@Override
		protected void deleteNativeHandle(long nativeHandle) {
			// Called by the base handle class to release the native builder; it is used only for
			// builders this class created.
			deleteNativeHandleImpl(nativeHandle);
		}
		private static native void deleteNativeHandleImpl(long nativeHandle);
	}

}
