/*
 * Drives ray picking through a native pick action whose handle the Java object holds. The
 * overloads of setRay, setPoint and intersect funnel into a few native entry points, and any
 * omitted near or far distance is filled with -1.0f. Vectors, boxes and matrices cross to native
 * code as their backing arrays, with null sent as a null array, while picked points and regions
 * cross as native handles. Picked points come back as handles that ObjectManager turns into
 * SoPickedPoint objects. Stereo mode and triangle culling are static and use no action handle.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewVolume;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SbXfBox3f;
import com.calnedor.inventor.SoPickedPoint;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodes.SoCamera;

import java.util.Vector;

public class SoRayPickAction extends SoPickAction {
	private static native void setStereoModeImpl(int param0); 
	private static native int getStereoModeImpl(); 
	private static native void enableConicPickVolumeImpl(long param0, boolean param1); 
	private static native boolean isConicPickVolumeImpl(long param0);
	private static native void enableElementImpl(java.lang.String param0, int param1);
	private static native void enableTriangleCullingImpl(boolean cullEnable); 
	private static native boolean isTriangleCullingImpl();
	private static native boolean isNormalsGenerationEnabledImpl(long param0);
	private static native void clearPickedPointListImpl(long param0);
	private static native void enableRadiusForTrianglesImpl(long param0, boolean param1); 
	private static native long[] getPickedPointListImpl(long param0);
	private static native long getPickedPointImpl(long param0, int param1); 
	private static native void enableNormalsGenerationImpl(long param0, boolean param1); 
	private static native long addIntersectionImpl(long param0, float[] param1);
	private static native boolean isRadiusEnableForTrianglesImpl(long param0);
	private static native void enableTexCoordsGenerationImpl(long param0, boolean param1); 
	private static native long addIntersectionImpl3(long param0, long param1);
	private static native void getViewVolumeImpl(long param0, long param1);
	private static native long getUnsortedPickedPointImpl(long param0, int param1);
	private static native boolean intersectImpl4(long param0, float[] param1, boolean param2); 
	private static native boolean isBetweenPlanesImpl(long param0, float[] param1);
	private static native void getLineImpl(long param0, float[] param1); 
	private static native boolean intersectImpl3(long param0, float[] param1, boolean param2);
	private static native void setObjectSpaceImpl(long param0);
	private static native void setObjectSpaceImpl1(long param0, float[] param1);
	private static native void computeWorldSpaceRayImpl(long param0); 
	private static native boolean hasWorldSpaceRayImpl(long param0);
	private static native boolean intersectImpl2(long param0, float[] param1); 
	private static native int getPickedPointsListLengthImpl(long param0);
	private static native boolean intersectImpl1(long param0, float[] param1, float[] param2, float[] param3); 
	private static native void getPointFloatImpl(long param0, float[] param1);
	private static native void setNormalizedPointImpl(long param0, float[] param1); 
	private static native void getPointImpl(long param0, short[] param1);
	private static native void setRayImpl1(long param0, float param1, float[] param2, float[] param3, float param4, float param5); 
	private static native void setRadiusImpl(long param0, float newRadius); 
	private static native float getRadiusImpl(long param0); 
	private static native void setRayImpl(long param0, float[] param1, float[] param2, float param3, float param4); 
	private static native void getNormalizedPointImpl(long param0, float[] param1);
	private static native boolean isPickAllImpl(long param0); 
	private static native void setPickingModeImpl(long param0, int param1); 
	private static native boolean isTexCoordsGenerationEnabledImpl(long param0); 
	private static native long ctorImpl(long param0);
	private static native int getPickingModeImpl(long param0); 
	private static native void setPointImpl1(long param0, float[] param1); 
	private static native void setPickAllImpl(long param0, boolean newFlag); 
	private static native void setPointImpl(long param0, short[] param1); 
	
	/**
	 * As in the other action wrappers, the public constructor lands here with
	 * ConstructorCommand.CreateInstance and a fresh native handle.
	 */
	protected SoRayPickAction(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}

	native
	/*default*/ static java.lang.String getClassTypeId();
	/**
	 * Both distances default to -1.0f. For example, setRay(start, dir) becomes setRayImpl(handle,
	 * start.array, dir.array, -1.0f, -1.0f).
	 */
	public void setRay(SbVec3f rayStart, SbVec3f rayDirection) {
		setRay(rayStart, rayDirection, -1.0f, -1.0f);
	}

	/**
	 * Defaults useBBox to true, so intersect(box) and intersect(box, true) reach the same native
	 * call.
	 */
	public boolean intersect(SbBox3f box) {
		return intersect(box, true);
	}

	/**
	 * Shorthand for index 0, the first entry served by getPickedPoint(int).
	 */
	public SoPickedPoint getPickedPoint() {
		return getPickedPoint(0);
	}

	/**
	 * Only the far distance defaults here, again to -1.0f.
	 */
	public void setRay(SbVec3f rayStart, SbVec3f rayDirection, float nearDistance) {
		setRay(rayStart, rayDirection, nearDistance, -1.0f);
	}

	/**
	 * The radius overloads go through setRayImpl1 rather than setRayImpl; here both distances are
	 * -1.0f.
	 */
	public void setRay(float myRadius, SbVec3f rayStart, SbVec3f rayDirection) {
		setRay(myRadius, rayStart, rayDirection, -1.0f, -1.0f);
	}

	public void setRay(float myRadius, SbVec3f rayStart, SbVec3f rayDirection, float nearDistance) {
		setRay(myRadius, rayStart, rayDirection, nearDistance, -1.0F);

	}
	public boolean intersect(SbXfBox3f box) {
		return intersect(box, true);
	}

	public void enableTexCoordsGeneration(boolean newFlag) {
		enableTexCoordsGenerationImpl(getNativeResourceHandle(), newFlag);

	}
	public boolean isPickAll() {
		return isPickAllImpl(getNativeResourceHandle());
	}

	/**
	 * The radius is passed first and unchanged, and null start or direction vectors reach native
	 * code as null arrays.
	 */
	public void setRay(float myRadius, SbVec3f rayStart, SbVec3f rayDirection, float nearDist, float farDist) {
		setRayImpl1(getNativeResourceHandle(), myRadius, (rayStart != null) ? rayStart.array : null, (rayDirection != null) ? rayDirection.array : null, nearDist, farDist);

	}
	public void setPickAll(boolean newFlag) {
		setPickAllImpl(getNativeResourceHandle(), newFlag);

	}
	@Deprecated
	public void clearPickedPointList() {
		clearPickedPointListImpl(getNativeResourceHandle());

	}
	/**
	 * The native call returns a handle for the point at index, and ObjectManager maps that handle
	 * to a managed SoPickedPoint.
	 */
	public SoPickedPoint getPickedPoint(int index) {
		return ObjectManager.getManagedObjectFor(SoPickedPoint.class, (getPickedPointImpl(getNativeResourceHandle(), index)));
	}

	public void enableRadiusForTriangles(boolean flag) {
		enableRadiusForTrianglesImpl(getNativeResourceHandle(), flag);

	}
	/**
	 * The native side returns an array of point handles, which toVector turns into a Vector of
	 * SoPickedPoint objects.
	 */
	public Vector<SoPickedPoint> getPickedPointList() {
		Vector<SoPickedPoint> retVal = (null);
		return toVector(SoPickedPoint.class, getPickedPointListImpl(getNativeResourceHandle()));
	}

	public boolean isRadiusEnableForTriangles() {
		return isRadiusEnableForTrianglesImpl(getNativeResourceHandle());
	}

	/**
	 * Translates the native integer back into a PickingModes constant through
	 * IntegerValuedEnumHelper.
	 */
	public PickingModes getPickingMode() {
		return IntegerValuedEnumHelper.fromIntValue(PickingModes.class, getPickingModeImpl(getNativeResourceHandle()));
	}

	/**
	 * The two setPoint overloads differ in native target: SbVec2s sends a short array to
	 * setPointImpl, while SbVec2f sends a float array to setPointImpl1.
	 */
	public void setPoint(SbVec2s point) {
		setPointImpl(getNativeResourceHandle(), (point != null) ? point.array : null);

	}
	public void setPoint(SbVec2f point) {
		setPointImpl1(getNativeResourceHandle(), (point != null) ? point.array : null);

	}
	/**
	 * This no-argument form calls a native entry point separate from the one used by
	 * setObjectSpace(SbMatrix).
	 */
	public void setObjectSpace() {
		setObjectSpaceImpl(getNativeResourceHandle());

	}
	public SoRayPickAction(SbViewportRegion region) {
		// A null region is sent to the native constructor as Inventor.ZeroHandle.
		this(ConstructorCommand.CreateInstance, ctorImpl(region != null ? region.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
	}

	/**
	 * newMode must not be null, because getValue() on null throws NullPointerException before
	 * native code is reached.
	 */
	public void setPickingMode(PickingModes newMode) {
		setPickingModeImpl(getNativeResourceHandle(), newMode.getValue());

	}
	/**
	 * A new SbVec2s is allocated so the native call can fill its short array; the same object is
	 * then returned.
	 */
	public SbVec2s getPoint() {
		SbVec2s retVal = new SbVec2s();
		getPointImpl(getNativeResourceHandle(), retVal.array);
		return retVal;

	}
	public void setRadius(float newRadius) {
		setRadiusImpl(getNativeResourceHandle(), newRadius);

	}
	public float getRadius() {
		return getRadiusImpl(getNativeResourceHandle());
	}

	/**
	 * This is the non-radius full form, and the two- and three-argument setRay overloads end here.
	 */
	public void setRay(SbVec3f rayStart, SbVec3f rayDirection, float nearDistance, float farDistance) {
		setRayImpl(getNativeResourceHandle(), (rayStart != null) ? rayStart.array : null, (rayDirection != null) ? rayDirection.array : null, nearDistance, farDistance);

	}
	/**
	 * Reads into a float SbVec2f, unlike getPoint, which reads into a short SbVec2s.
	 */
	public SbVec2f getPointFloat() {
		SbVec2f retVal = new SbVec2f();
		getPointFloatImpl(getNativeResourceHandle(), retVal.array);
		return retVal;

	}
	public void setNormalizedPoint(SbVec2f point) {
		setNormalizedPointImpl(getNativeResourceHandle(), (point != null) ? point.array : null);

	}
	public SbVec2f getNormalizedPoint() {
		SbVec2f retVal = new SbVec2f();
		getNormalizedPointImpl(getNativeResourceHandle(), retVal.array);
		return retVal;

	}
	/**
	 * The box travels as its backing float array, and useBBox is forwarded unchanged.
	 */
	public boolean intersect(SbBox3f box, boolean useBBox) {
		return intersectImpl3(getNativeResourceHandle(), (box != null) ? box.array : null, useBBox);
	}

	public int getPickedPointsListLength() {
		return getPickedPointsListLengthImpl(getNativeResourceHandle());
	}

	/**
	 * Same pattern for a transformed box, via intersectImpl4.
	 */
	public boolean intersect(SbXfBox3f box, boolean useBBox) {
		return intersectImpl4(getNativeResourceHandle(), (box != null) ? box.array : null, useBBox);
	}

	public void setObjectSpace(SbMatrix space) {
		setObjectSpaceImpl1(getNativeResourceHandle(), (space != null) ? space.array : null);

	}
	/**
	 * The native call writes into a freshly allocated SbVec3f and reports whether an intersection
	 * exists. On false the method returns null instead of the vector, so callers must check for
	 * null.
	 */
	public SbVec3f intersect(SbVec3f v0, SbVec3f v1) {
		SbVec3f intersection = new SbVec3f();
		if ( intersectImpl1(getNativeResourceHandle(), (v0 != null) ? v0.array : null, (v1 != null) ? v1.array : null, (intersection != null) ? intersection.array : null )) {
		return intersection;
		} else {
			return null;
		}

	}
	/**
	 * Point test through intersectImpl2; a null point becomes a null array.
	 */
	public boolean intersect(SbVec3f point) {
		return intersectImpl2(getNativeResourceHandle(), (point != null) ? point.array : null);
	}

	public SbLine getLine() {
		SbLine retVal = new SbLine();
		getLineImpl(getNativeResourceHandle(), retVal.array);
		return retVal;

	}
	public boolean isBetweenPlanes(SbVec3f point) {
		return isBetweenPlanesImpl(getNativeResourceHandle(), (point != null) ? point.array : null);
	}

	/**
	 * Wraps the handle that addIntersectionImpl produces for the point as a managed SoPickedPoint.
	 */
	public SoPickedPoint addIntersection(SbVec3f point) {
		return ObjectManager.getManagedObjectFor(SoPickedPoint.class, (addIntersectionImpl(getNativeResourceHandle(), (point != null) ? point.array : null)));
	}

	/**
	 * Uses its own native lookup, separate from getPickedPoint(int), and wraps the returned handle
	 * the same way.
	 */
	public SoPickedPoint getUnsortedPickedPoint(int index) {
		return ObjectManager.getManagedObjectFor(SoPickedPoint.class, (getUnsortedPickedPointImpl(getNativeResourceHandle(), index)));
	}

	public SbViewVolume getViewVolume() {
		// A new SbViewVolume is created first so that its native handle can serve as the
		// destination getViewVolumeImpl writes into.
		SbViewVolume viewVolume = new SbViewVolume();
		getViewVolumeImpl(getNativeResourceHandle(), viewVolume.getNativeResourceHandle());
		return viewVolume;

	}
	public SoPickedPoint addIntersection(SoPickedPoint pp) {
		// A null picked point is sent as Inventor.ZeroHandle instead of being rejected in Java.
		return ObjectManager.getManagedObjectFor(SoPickedPoint.class, (addIntersectionImpl3(getNativeResourceHandle(), pp != null ? pp.getNativeResourceHandle().longValue() : Inventor.ZeroHandle)));
	}

	public void enableConicPickVolume(boolean flag) {
		enableConicPickVolumeImpl(getNativeResourceHandle(), flag);

	}
	public boolean isConicPickVolume() {
		return isConicPickVolumeImpl(getNativeResourceHandle());
	}

	/**
	 * No action handle is passed, so the mode is not tied to any instance. stereoMode must not be
	 * null, because getValue() would throw.
	 */
	public static void setStereoMode(SoCamera.StereoModes stereoMode) {
		setStereoModeImpl(stereoMode.getValue());

	}
	public void enableNormalsGeneration(boolean flag) {
		enableNormalsGenerationImpl(getNativeResourceHandle(), flag);

	}
	public boolean isTexCoordsGenerationEnabled() {
		return isTexCoordsGenerationEnabledImpl(getNativeResourceHandle());
	}

	public boolean isNormalsGenerationEnabled() {
		return isNormalsGenerationEnabledImpl(getNativeResourceHandle());
	}

	/**
	 * Throws IllegalArgumentException when NativeTypeMap has no native name for the class, so
	 * nothing reaches enableElementImpl.
	 */
	public static void enableElement(Class<? extends Inventor> className, int slotId) {
		java.lang.String className_Native = NativeTypeMap.getNativeTypeName(className);
		if ( className_Native == null ) {
			throw new IllegalArgumentException();
		}
		enableElementImpl(className_Native, slotId);

	}
	/**
	 * Works only through this action's handle; hasWorldSpaceRay queries the same handle.
	 */
	public void computeWorldSpaceRay() {
		computeWorldSpaceRayImpl(getNativeResourceHandle());

	}
	public boolean hasWorldSpaceRay() {
		return hasWorldSpaceRayImpl(getNativeResourceHandle());
	}

	/**
	 * Converts the static native int into a SoCamera.StereoModes constant via
	 * IntegerValuedEnumHelper.
	 */
	public static SoCamera.StereoModes getStereoMode() {
		return IntegerValuedEnumHelper.fromIntValue(SoCamera.StereoModes.class, getStereoModeImpl());
	}

	/**
	 * Like the stereo mode, this setting takes no instance handle.
	 */
	public static void enableTriangleCulling(boolean cullEnable) {
		enableTriangleCullingImpl(cullEnable);

	}
	public static boolean isTriangleCulling() {
		return isTriangleCullingImpl();
	}

	/**
	 * The constant values are read from native code while the enum class initializes. Each private
	 * getter calls JniInitializer.checkInit before its native getter, so the values depend on that
	 * check running first.
	 */
	public enum PickingModes implements IntegerValuedEnum {
		DEFAULT(getDEFAULT()), POINT_PICKING(getPOINTPICKING());

		private static native int getDEFAULTNative();
		private static int getDEFAULT() {
			JniInitializer.checkInit();
			return getDEFAULTNative();
		}
		private static native int getPOINTPICKINGNative();
		private static int getPOINTPICKING() {
			JniInitializer.checkInit();
			return getPOINTPICKINGNative();
		}

		private int value;
		
		/*default*/ PickingModes(int integerValue) {
			this.value = integerValue;
		}

		/**
		 * Looks up the constant whose stored native value equals integerValue, through
		 * IntegerValuedEnumHelper.
		 */
		public static PickingModes valueOf(int integerValue) {
			return IntegerValuedEnumHelper.fromIntValue(PickingModes.class, integerValue);
		}

		public int getValue() {
			return this.value;
		}
		
	};

}
