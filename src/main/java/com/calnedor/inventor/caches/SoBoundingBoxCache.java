package com.calnedor.inventor.caches;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbXfBox3f;
import com.calnedor.inventor.misc.SoState;

/**
 * <b><i>SoBoundingBoxCache</i></b> stores information about the bounding box of
 * geometry.
 * @see SoCache
*/
public class SoBoundingBoxCache extends SoCache {

	@SuppressWarnings("unused")
	private static native long ctorImpl(long state);
	@SuppressWarnings("unused")
	private static native boolean hasLinesOrPointsImpl(long _this);
	@SuppressWarnings("unused")
	private static native void setHasLinesOrPointsImpl(long state);
	@SuppressWarnings("unused")
	private static native boolean hasScreenSpaceBoundingBoxesImpl(long _this);
	@SuppressWarnings("unused")
	private static native void setHasScreenSpaceBoundingBoxesImpl(long state, boolean value);
	@SuppressWarnings("unused")
	private static native void getBoxImpl(long _this, float[] retval);
	@SuppressWarnings("unused")
	private static native boolean isCenterSetImpl(long _this);
	@SuppressWarnings("unused")
	private static native void getCenterImpl(long _this, float[] retval);
	@SuppressWarnings("unused")
	private static native void getProjectedBoxImpl(long _this, float[] retval);
	@SuppressWarnings("unused")
	private static native void setImpl(long _this, float[] box, boolean centerSet, float[] center);

	protected SoBoundingBoxCache(Inventor.ConstructorCommand ccmd, long __handle) {
		super(ccmd, __handle);
		initializeFields();
	}

	/**
	 * Creates a bounding box cache for the given state.
	*/
	public SoBoundingBoxCache(SoState state) {
		// A null state is passed as ZeroHandle; the handle returned by the native constructor is
		// wrapped with CreateInstance.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl((state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle));
	}

	/**
	 * Marks the state as having lines or points.
	*/
	public static void setHasLinesOrPoints(SoState state) {
		// Static: the flag is set through the traversal state, not on a particular cache instance,
		// so it needs no existing cache.
		setHasLinesOrPointsImpl((state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
	}

	/**
	 * Returns TRUE if the cached geometry has lines or points.
	*/
	public boolean hasLinesOrPoints() {
		return hasLinesOrPointsImpl(getNativeResourceHandle());
	}

	/**
	 * Sets whether the state has screen space bounding boxes.
	*/
	public static void setHasScreenSpaceBoundingBoxes(SoState state, boolean value) {
		// Static like setHasLinesOrPoints: the value goes to the state; a null state becomes
		// ZeroHandle.
		setHasScreenSpaceBoundingBoxesImpl((state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle,value);
	}

	/**
	 * Returns TRUE if the cache has screen space bounding boxes.
	*/
	public boolean hasScreenSpaceBoundingBoxes() {
		return hasScreenSpaceBoundingBoxesImpl(getNativeResourceHandle());
	}

	/**
	 * Returns the projected box.
	*/
	public SbBox3f getProjectedBox() {
		SbBox3f retval = new SbBox3f();
		// Native code fills the array of a freshly created box, so every call returns a new
		// SbBox3f object.
		getProjectedBoxImpl(getNativeResourceHandle(),retval.array);
		return retval;
	}

	/**
	 * Returns the cached bounding box.
	*/
	public SbXfBox3f getBox() {
		SbXfBox3f retval = new SbXfBox3f();
		// Same pattern as getProjectedBox, with a new transformed box on each call.
		getBoxImpl(getNativeResourceHandle(),retval.array);
		return retval;
	}

	/**
	 * Returns TRUE if a center was set.
	*/
	public boolean isCenterSet() {
		return isCenterSetImpl(getNativeResourceHandle());
	}

	/**
	 * Returns center coordinates.
	*/
	public SbVec3f getCenter() {
		SbVec3f retval = new SbVec3f();
		// The center is filled in even if isCenterSet() is false; check that first before relying
		// on the value.
		getCenterImpl(getNativeResourceHandle(),retval.array);
		return retval;
	}

	/**
	 * Sets the box, whether a center is set, and the center.
	*/
	public void set(SbXfBox3f box, boolean centerSet, SbVec3f center) {
		// A null box or center reaches native code as a null array; center is passed whatever
		// centerSet says.
		setImpl(getNativeResourceHandle(),(box!=null) ? box.array : null,centerSet,(center!=null) ? center.array : null);
	}

}
