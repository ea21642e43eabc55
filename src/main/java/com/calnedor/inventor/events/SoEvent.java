package com.calnedor.inventor.events;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.internal.JniInitializer;

/**
* @brief SoEvent is the base class for all events.
*
* @class SoEvent
* @brief SoEvent is the base class for all events.
*/
public class SoEvent extends Inventor {

	/**
	 * Handle for native events this class allocated itself; only it can reach the private
	 * deleteNativeHandleImpl.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		
		@Override
		protected void deleteNativeHandle(long nativeHandle) {
			deleteNativeHandleImpl(nativeHandle);
		}

		private static native void deleteNativeHandleImpl(long nativeHandle);

		public NativeResourceHandle(Inventor inventor, long nativeHandle, ConstructorCommand ctorCommand) {
			super(inventor, nativeHandle, ctorCommand);
		}
	
		static {
			JniInitializer.checkInit();
		}
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long nativeHandle) {
		// Only CreateInstance objects get the deleting handle; every other command gets the
		// generic com.calnedor.internal.NativeResourceHandle.
		if (ctorCommand != ConstructorCommand.CreateInstance)
			return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, ctorCommand);
		else
			return new NativeResourceHandle(this, nativeHandle, ctorCommand);
	}

	protected SoEvent(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		// Subclass constructors call initializeFields again after super returns. For an
		// SoMouseButtonEvent the SoEvent, SoButtonEvent and SoMouseButtonEvent constructors each
		// call it.
		initializeFields();
	}


	static native String getClassTypeId();

	/**
	* @brief Sets event state for Button 1.
	*
	* @param state Boolean
	*/
	public void setButton1Down(boolean state) {		
		setButton1DownImpl(getNativeResourceHandle(), state );
	}

	private static native void setButton1DownImpl(long nativeHandle, boolean state);

	
	/**
	* @brief Returns true if Button 1 was down.
	*
	*
	* @return Boolean
	*/
	public boolean wasButton1Down() {
		return wasButton1DownImpl(getNativeResourceHandle());
	}

	private static native boolean wasButton1DownImpl(long nativeHandle);


	/**
	* @brief Sets the position of the event.
	*
	* @param vec2f Position vector
	*/
	public void setPosition(SbVec2f vec2f) {		
		// A null vector is passed on as a null array. This float overload and setPosition(SbVec2s)
		// write the same position in two forms.
		setPositionImpl1(getNativeResourceHandle(), (vec2f!=null ? vec2f.array : null ) );
	}

	
	private static native void setPositionImpl1(long nativeHandle, float[] vec2f);

	
	/**
	* @brief Sets event state for Alt.
	*
	* @param state Boolean
	*/
	public void setAltDown(boolean state) {		
		setAltDownImpl(getNativeResourceHandle(), state );
	}

	private static native void setAltDownImpl(long nativeHandle, boolean state);

	
	/**
	* @brief Returns true if Alt was down.
	*
	*
	* @return Boolean
	*/
	public boolean wasAltDown() {
		return wasAltDownImpl(getNativeResourceHandle());
	}

	private static native boolean wasAltDownImpl(long nativeHandle);

	

	/**
	* @brief Sets event state for Ctrl.
	*
	* @param state Boolean
	*/
	public void setCtrlDown(boolean state) {		
		setCtrlDownImpl(getNativeResourceHandle(), state );
	}

	private static native void setCtrlDownImpl(long nativeHandle, boolean state);

	
	/**
	* @brief Returns true if Ctrl was down.
	*
	*
	* @return Boolean
	*/
	public boolean wasCtrlDown() {
		return wasCtrlDownImpl(getNativeResourceHandle());
	}

	private static native boolean wasCtrlDownImpl(long nativeHandle);

	
	/**
	* @brief Sets event state for Shift.
	*
	* @param state Boolean
	*/
	public void setShiftDown(boolean state) {		
		setShiftDownImpl(getNativeResourceHandle(), state );
	}

	private static native void setShiftDownImpl(long nativeHandle, boolean state);

	
	/**
	* @brief Returns true if Shift was down.
	*
	*
	* @return Boolean
	*/
	public boolean wasShiftDown() {
		return wasShiftDownImpl(getNativeResourceHandle());
	}

	private static native boolean wasShiftDownImpl(long nativeHandle);

	
	/**
	* @brief Gets the position of the event in screen coordinates.
	*
	* @return Position vector
	*/
	public SbVec2s getPosition() {
		// Short-based position; getPositionFloat returns the float form of the same position.
		SbVec2s res = new SbVec2s();
		getPositionImpl(getNativeResourceHandle(), res.array );
		return res;
	}

	private static native void getPositionImpl(long nativeHandle, short[] result );

	
	/**
	* @brief Gets the precise position of the event in screen coordinates.
	*
	* @return Position vector
	*/
	public SbVec2f getPositionFloat() {
		SbVec2f res = new SbVec2f();
		getPositionFloatImpl(getNativeResourceHandle(), res.array );
		return res;
	}

	
	private static native void getPositionFloatImpl(long nativeHandle, float[] result );

	
	/**
	* @brief Gets the position of the event in window coordinates
	*
	* @return Position vector
	*/
	public SbVec2s getPosition(SbViewportRegion region) {
		SbVec2s res = new SbVec2s();
		// A null region is sent as ZeroHandle instead of being rejected.
		getPositionImpl1(getNativeResourceHandle(), region != null ? region.getNativeResourceHandle().longValue() : ZeroHandle, res.array );
		return res;
	}

	private static native void getPositionImpl1(long nativeHandle, long region, short[] result );

	
	/**
	* @brief Gets the position of event in normalized window coordinates.
	*
	* @return Normalized position vector
	*/
	public SbVec2f getNormalizedPosition(SbViewportRegion region) {
		SbVec2f res = new SbVec2f();
		// A null region is sent as ZeroHandle instead of being rejected.
		getNormalizedPositionImpl(getNativeResourceHandle(), region != null ? region.getNativeResourceHandle().longValue() : ZeroHandle, res.array );
		return res;
	}

	private static native void getNormalizedPositionImpl(long nativeHandle, long region, float[] result );

	
	
	/**
	* @brief Gets the position of event in window coordinates (not integer).
	*
	* @return Position vector
	*/
	public SbVec2f getPositionFloat(SbViewportRegion region ) {
		SbVec2f res = new SbVec2f();
		// A null region is sent as ZeroHandle instead of being rejected.
		getPositionFloatImpl1(getNativeResourceHandle(), region != null ? region.getNativeResourceHandle().longValue() : ZeroHandle, res.array );
		return res;
	}

	
	private static native void getPositionFloatImpl1(long nativeHandle, long region, float[] result );

	
	/**
	* @brief Sets position of the event.
	*
	* @param vec2s Position vector
	*/
	public void setPosition(SbVec2s vec2s) {		
		// A null vector is passed on as a null array.
		setPositionImpl(getNativeResourceHandle(), (vec2s!=null ? vec2s.array : null ) );
	}

	private static native void setPositionImpl(long nativeHandle, short[] pos);

	
	/**
	* @brief Gets the time that the event occurred.
	*
	* @return Time
	*/
	public SbTime getTime() {
		SbTime result = new SbTime();
		// The native call fills the new SbTime through its native handle, so each call returns a
		// separate SbTime.
		getTimeImpl(getNativeResourceHandle(), result.getNativeResourceHandle());
		
		return result;
	}

	private static native void getTimeImpl(long nativeHandle, long time);

	
	/**
	* @brief Sets the time of the event.
	*
	* @param time SbTime
	*/
	public void setTime(SbTime time) {		
		// A null time is sent as ZeroHandle instead of being rejected.
		setTimeImpl(getNativeResourceHandle(), time != null ? time.getNativeResourceHandle().longValue() : ZeroHandle );
	}

	private static native void setTimeImpl(long nativeHandle, long time);

	
	/**
	* @brief Constructor
	*/
	public SoEvent() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	private static native long ctorImpl();
}
