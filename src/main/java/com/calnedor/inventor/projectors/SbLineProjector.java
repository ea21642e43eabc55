/*
 * Wraps a native line projector, which maps screen points onto a 3D line. The line is set with
 * setLine, and a drag origin is set with either start-position overload. project, getVector and
 * getLine then query the native object through its handle, with results written into newly
 * allocated wrapper arrays. Only project can report failure, which it does by returning null.
 */
package com.calnedor.inventor.projectors;

import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;

public class SbLineProjector extends SbProjector {
	public void setLine(SbLine line) {
		setLineImpl(getNativeResourceHandle(), line != null ? line.array : null);
	}

	/**
	 * Starts from a 2D screen point. The SbVec3f overload instead takes an already-projected 3D
	 * start point and uses a separate native entry point.
	 */
	public void setStartPosition(SbVec2f screenPoint){
		setStartPositionImpl(getNativeResourceHandle(), screenPoint != null ? screenPoint.array : null);
	}

	public void setStartPosition(SbVec3f startPoint){
		setStartPositionImpl1(getNativeResourceHandle(), startPoint != null ? startPoint.array : null);
	}

	/**
	 * Returns null when the point cannot be projected onto the line.
	 */
	@Override
	public SbVec3f project(SbVec2f point) {
		SbVec3f point3d = new SbVec3f();
		// projectImpl fills point3d's array and returns whether the projection succeeded. That
		// status decides between the result and null.
		boolean status = projectImpl(getNativeResourceHandle(), point != null ? point.array : null, point3d != null ? point3d.array : null);
		if (status) {
			return point3d;
		} else {
			return null;
		}
	}

	/**
	 * Creates the native object with no line given; ctorImpl takes no arguments.
	 */
	public SbLineProjector()
	{
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	protected SbLineProjector(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}

	static native private void setLineImpl(long handle, float[] line);
	static private native void setStartPositionImpl(long handle, float[] screenPoint);
	static private native void setStartPositionImpl1(long handle, float[] startPoint);
	static private native boolean projectImpl(long handle, float[] point, float[] point3d);
	static private native long ctorImpl();
	
    /**
     * The single-point form calls getVectorImpl1, passing only the point and the output array.
     */
    public SbVec3f getVector(SbVec2f point)
    {
    	SbVec3f vector = new SbVec3f();
    	getVectorImpl1(getNativeResourceHandle(),
    			point != null ? point.array : null,
    			vector != null ? vector.array : null);
    	return vector;
    }


	private native static void getVectorImpl(long handle,
			float[] point,
			float[] value,
			float[] vectorInOut);
	private native static void getVectorImpl1(long handle,
			float[] point,
			float[] vectorInOut);

    /**
     * The two-point form calls getVectorImpl with both points; a null at either position is passed
     * as a null array.
     */
    public SbVec3f getVector(SbVec2f point, SbVec2f nextPoint)
    {
    	SbVec3f vector = new SbVec3f();
    	getVectorImpl(getNativeResourceHandle(),
    			point != null ? point.array : null,
    			nextPoint != null ? nextPoint.array : null,
    			vector != null ? vector.array : null);
    	return vector;
    }

    /**
     * Returns a new SbLine filled by getLineImpl on every call.
     */
    public SbLine getLine()
    {
    	SbLine line = new SbLine();
    	getLineImpl(getNativeResourceHandle(), line != null ? line.array : null);
    	return line;
    }

	private native static void getLineImpl(long handle,
			float[] lineInOut);
}
