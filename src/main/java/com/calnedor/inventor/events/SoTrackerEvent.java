package com.calnedor.inventor.events;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;

/*!
  \brief The SoTrackerEvent class is the event for tracker hardware.
*/

public class SoTrackerEvent extends SoEvent
{
	// Native methods
	private static native long ctorImpl();

	/*! \internal */
	static native String getClassTypeId();

	protected SoTrackerEvent(ConstructorCommand cmd, long handle)
	{
		super(cmd, handle);
		
		initializeFields();
	}
	
	/*!
	  Sets the absolute position of the tracker.

	  \sa getPosition3()
	 */
	private static native void setPosition3Impl(long event, float [] position);
	public void setPosition3(SbVec3f position)
	{
		// A null position is forwarded as a null array; what happens then is up to native code.
		setPosition3Impl(getNativeResourceHandle(), position != null ? position.array : null);
	}

	/*!
	  Returns the absolute position of the event.

	  \sa setPosition3()
	 */
	private static native void getPosition3Impl(long event, float [] position);
	public SbVec3f getPosition3()
	{
		// Every call returns a new vector whose backing array is filled by native code.
		SbVec3f ret = new SbVec3f();
		getPosition3Impl(getNativeResourceHandle(), ret.array);
		return ret;
	}

	/*!
	  Sets the orientation value of the event from three float values.

	  \sa getOrientation()
	 */
	private static native void setOrientationImpl(long event, float x, float y, float z);
	public void setOrientation(float x, float y, float z)
	{
		setOrientationImpl(getNativeResourceHandle(), x, y, z);
	}

	/*!
	  Sets the orientation value of the event with an SbRotation instance.

	  \sa getOrientation()
	 */
	private static native void setOrientationImpl1(long event, float [] orientation);
	public void setOrientation(SbRotation orientation)
	{
		// A null rotation is forwarded as a null array, just as in setPosition3.
		setOrientationImpl1(getNativeResourceHandle(), orientation != null ? orientation.array : null);
	}

	/*!
	  Sets the orientation value of the event from an axis and an angle.

	  \sa getOrientation()
	 */
	private static native void setOrientationImpl2(long event, float [] axis, float angle);
	public void setOrientation(SbVec3f axis, float angle)
	{
		// A null axis is forwarded as a null array, and the angle is passed unchanged.
		setOrientationImpl2(getNativeResourceHandle(), axis != null ? axis.array : null, angle);
	}

	/*!
	  Returns the orientation value of the event.

	  \sa setOrientation()
	 */
	private static native void getOrientationImpl(long event, float [] orientation);
	public SbRotation getOrientation()
	{
		// Every call returns a new rotation, filled through its backing array.
		SbRotation ret = new SbRotation();
		getOrientationImpl(getNativeResourceHandle(), ret.array);
		return ret;
	}

	/*!
	  Returns the ray from the tracker.
	 */
	private static native void getRayImpl(long event, float [] line);
	public SbLine getRay()
	{
		// Every call returns a new line, filled through its backing array.
		SbLine line = new SbLine();
		getRayImpl(getNativeResourceHandle(), line.array);
		return line;
	}

	/*!
	  Returns information about the tracker.
	*/
	private static native void trackerInfoImpl(long event, long info);
	public SbTrackerInfo trackerInfo()
	{
		// A new info object is created first, so its native resource can be filled from this
		// event's handle.
		SbTrackerInfo info = new SbTrackerInfo();
		trackerInfoImpl(getNativeResourceHandle(), info.getNativeResourceHandle());
		
		return info;
	}

	public SoTrackerEvent()
	{
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
}
