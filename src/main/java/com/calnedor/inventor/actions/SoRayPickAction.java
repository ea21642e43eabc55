/*
 * Wraps a native ray-pick action so that Java code can set up a pick ray, run intersection tests
 * and read back the picked points. Every instance method passes the object's native resource
 * handle to a matching static native method. Vector and box arguments go across as their backing
 * arrays, and results come back through freshly allocated Java objects whose arrays or handles the
 * native side fills. Picked points and point lists come back as native handles, which are turned
 * into Java wrappers through ObjectManager or toVector. Stereo mode and triangle culling are
 * static: no instance handle is involved.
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
import com.calnedor.inventor.nodes.SoCamera;

import java.util.Vector;

/**
 * The SoRayPickAction class implements ray picking: finding the objects in a scene graph that
 * intersect a given ray.
 */public class SoRayPickAction extends SoPickAction{
    /**
     * Each constant's integer comes from the native library while the enum class is being
     * initialized, so loading this enum needs a working JNI setup.
     */
    public static enum PickingModes implements IntegerValuedEnum {
       DEFAULT (getDEFAULT()),
       POINT_PICKING (getPOINTPICKING());
       private PickingModes(int value) {
          this.value = value;
       }
       private int value;
       public int getValue() {
          return value;
       }

       /**
        * Overloads the compiler-generated valueOf(String) and looks up the constant whose
        * getValue() equals v, through IntegerValuedEnumHelper.
        */
       public static PickingModes valueOf(int v) {
          return IntegerValuedEnumHelper.fromIntValue(PickingModes.class, v);
       }

       /**
        * checkInit runs before the native getter so that the library is initialized before the
        * constant's value is read; the same holds for getPOINTPICKING below.
        */
       private static int getDEFAULT() {
          com.calnedor.inventor.internal.JniInitializer.checkInit();
          return getDEFAULTNative();
       }
       private  static native int getDEFAULTNative();

       private static int getPOINTPICKING() {
          com.calnedor.inventor.internal.JniInitializer.checkInit();
          return getPOINTPICKINGNative();
       }
       private  static native int getPOINTPICKINGNative();
       
    }


    private  static native boolean isNormalsGenerationEnabledImpl(long handle);



    private  static native boolean isConicPickVolumeImpl(long handle);



    /**
     * The stereo-mode and triangle-culling natives take no handle, so their settings cannot belong
     * to one action instance.
     */
    private  static native void setStereoModeImpl(int value);



    private  static native int getStereoModeImpl();



    private  static native void enableTriangleCullingImpl(boolean value);




    /**
     * Used by the public constructor once ctorImpl has produced a handle; initializeFields runs
     * only after the superclass constructor has received that handle.
     */
    protected SoRayPickAction(Inventor.ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd,nativeResourceHandle);
        initializeFields();
    }




    static native String getClassTypeId();


    private static native void enableElementImpl(String typeName, int v);

    private  static native boolean isTriangleCullingImpl();

    private  static native void enableConicPickVolumeImpl(long handle, boolean v);

    private  static native long getPickedPointImpl(long handle, int index);

    private  static native void clearPickedPointListImpl(long handle);

    private  static native void enableRadiusForTrianglesImpl(long handle, boolean v);

    private  static native boolean isRadiusEnableForTrianglesImpl(long handle);

    /**
     * Passes -1 as the maximum distance, so this matches the four-argument setRay with
     * maxDistFromOrg = -1.
     */
    public void setRay(SbVec3f rayOrg, SbVec3f rayDirection, float minDistFromOrg) {
        setRay(rayOrg, rayDirection, minDistFromOrg, -1);
    }

    private  static native void enableTexCoordsGenerationImpl(long handle, boolean v);

    private  static native void enableNormalsGenerationImpl(long handle, boolean v);

    private  static native boolean isTexCoordsGenerationEnabledImpl(long handle);

    private  static native void computeWorldSpaceRayImpl(long handle);

    private  static native void getLineImpl(long handle, float [] dest);

    private  static native int getPickedPointsListLengthImpl(long handle);

    private  static native boolean isBetweenPlanesImpl(long handle, float [] point);

    private  static native long getUnsortedPickedPointImpl(long handle, int index);

    private  static native long addIntersectionImpl(long handle, float [] point);





    private  static native long addIntersectionImpl3(long handle, long pp);

    private  static native void getViewVolumeImpl(long handle, long dest);

    private  static native boolean hasWorldSpaceRayImpl(long handle);

    private  static native void setObjectSpaceImpl(long handle);

    private  static native void setObjectSpaceImpl1(long handle, float [] matrix);

    private  static native boolean intersectImpl1(long handle, float [] p0, float [] p1, float [] out);

    private  static native boolean intersectImpl2(long handle, float [] point);

    private  static native boolean intersectImpl3(long handle, float [] box, boolean storePickedPoints);

    private  static native boolean intersectImpl4(long handle, float [] box, boolean storePickedPoints);

    private  static native long[] getPickedPointListImpl(long handle);

    private  static native void getPointFloatImpl(long handle, float [] dest);


    /**
     * Radius form of the call above; it forwards -1 as maxDistFromOrg to the five-argument radius
     * setRay.
     */
    public void setRay(float radius, SbVec3f rayOrg, SbVec3f rayDirection, float minDistFromOrg) {
        setRay(radius, rayOrg, rayDirection, minDistFromOrg, -1);
    }

    /**
     * Passes -1 for both the minimum and the maximum distance.
     */
    public void setRay(SbVec3f rayOrg, SbVec3f rayDirection) {
        setRay(rayOrg, rayDirection, -1, -1);
    }

    /**
     * Shorthand for getPickedPoint(0), the first entry of the sorted picked-point list.
     */
    public SoPickedPoint getPickedPoint() {
        return getPickedPoint(0);
    }

    /**
     * Same as intersect(box, true).
     */
    public boolean intersect(SbBox3f box) {
        return intersect(box, true);
    }

    /**
     * Radius form with -1 for both distances.
     */
    public void setRay(float radius, SbVec3f rayOrg, SbVec3f rayDirection) {
        setRay(radius, rayOrg, rayDirection, -1, -1);
    }

    private  static native void setRayImpl1(long handle, float radius, float [] rayOrg, float [] rayDirection, float minDistFromOrg, float maxDistFromOrg);

    private  static native void setNormalizedPointImpl(long handle, float [] point);

    private  static native void setRayImpl(long handle, float [] rayOrg, float [] rayDirection, float minDistFromOrg, float maxDistFromOrg);

	
    /**
     * Same as intersect(box, true) for a transformed box.
     */
    public boolean intersect(SbXfBox3f box) {
        return intersect(box, true);
    }



    private  static native void getNormalizedPointImpl(long handle, float [] dest);

    private  static native void setRadiusImpl(long handle, float radius);

    private  static native float getRadiusImpl(long handle);

    /**
     * Reads the pick-all flag from the native action; setPickAll writes it.
     */
    public boolean isPickAll() {
        return isPickAllImpl(getNativeResourceHandle());
    }

    private  static native void setPickingModeImpl(long handle, int v);

    private  static native boolean isPickAllImpl(long handle);

    private  static native void setPickAllImpl(long handle, boolean v);

    public void setPickAll(boolean v) {
        setPickAllImpl(getNativeResourceHandle(),v);
    }

    /**
     * A new SbLine is allocated on each call and the native side writes into its backing array, so
     * the caller gets its own copy of the ray line.
     */
    public SbLine getLine() {
        SbLine dest = new SbLine();
        getLineImpl(getNativeResourceHandle(),(dest != null) ? dest.array : null);
        return dest;
    }

    /**
     * Set the ray. The coordinates of the ray origin are defined in world space coordinates. minDistFromOrg and
     * maxDistFromOrg define the min and max picking distances from the ray origin.
     */
    public void setRay(SbVec3f rayOrg, SbVec3f rayDirection, float minDistFromOrg, float maxDistFromOrg) {
        // A null origin or direction is not rejected here; it is passed on to the native side as a
        // null array.
        setRayImpl(getNativeResourceHandle(),(rayOrg != null) ? rayOrg.array : null,(rayDirection != null) ? rayDirection.array : null,minDistFromOrg,maxDistFromOrg);
    }

    /**
     * Set the ray. The coordinates of the ray origin are defined in world space coordinates. minDistFromOrg and
     * maxDistFromOrg define the min and max picking distances from the ray origin.
     */
    public void setRay(float radius, SbVec3f rayOrg, SbVec3f rayDirection, float minDistFromOrg, float maxDistFromOrg) {
        // Same as the four-argument form, with the pick radius as an extra native argument.
        setRayImpl1(getNativeResourceHandle(),radius,(rayOrg != null) ? rayOrg.array : null,(rayDirection != null) ? rayDirection.array : null,minDistFromOrg,maxDistFromOrg);
    }

    /**
     * The native side returns an array of picked-point handles, and toVector wraps each one as an
     * SoPickedPoint.
     */
    public Vector<SoPickedPoint> getPickedPointList() {
        return toVector(SoPickedPoint.class,getPickedPointListImpl(getNativeResourceHandle()));
    }

    /**
     * Returns the picked point at <b><em>index</em></b> from the sorted list of picked points.
     */
    public SoPickedPoint getPickedPoint(int index) {
        // The native side returns a handle, and ObjectManager turns it into the Java
        // SoPickedPoint.
        return ObjectManager.getManagedObjectFor(SoPickedPoint.class, getPickedPointImpl(getNativeResourceHandle(),index));
    }

    /**
     * Returns the picked point at <b><em>index</em></b>
     * from the unsorted list of picked points.
     */
    public SoPickedPoint getUnsortedPickedPoint(int index) {
        // Same handle-to-wrapper conversion as getPickedPoint(int), but it reads the unsorted
        // list.
        return ObjectManager.getManagedObjectFor(SoPickedPoint.class, getUnsortedPickedPointImpl(getNativeResourceHandle(),index));
    }

    /**
     * Clears the list of picked points.
     */
    @Deprecated(since = "9.6.0.0")
    public void clearPickedPointList() {
        clearPickedPointListImpl(getNativeResourceHandle());
    }

    /**
     * Adds an intersection at the given point and returns the resulting picked point.
     */
    public SoPickedPoint addIntersection(SbVec3f point) {
        // The point's backing array is passed (null if point is null); the handle returned by the
        // native side is wrapped as an SoPickedPoint.
        return ObjectManager.getManagedObjectFor(SoPickedPoint.class, addIntersectionImpl(getNativeResourceHandle(),(point != null) ? point.array : null));
    }

    /**
     * Enables or disables use of the pick radius for triangles.
     */
    public void enableRadiusForTriangles(boolean b) {
        // Sets the radius-for-triangles flag that isRadiusEnableForTriangles reads back.
        enableRadiusForTrianglesImpl(getNativeResourceHandle(),b);
    }

    /**
     * Count is read from the native action on every call; it is not cached on the Java side.
     */
    public int getPickedPointsListLength() {
        return getPickedPointsListLengthImpl(getNativeResourceHandle());
    }

    public boolean isRadiusEnableForTriangles() {
        return isRadiusEnableForTrianglesImpl(getNativeResourceHandle());
    }

    public float getRadius() {
        return getRadiusImpl(getNativeResourceHandle());
    }

    /**
     * v.getValue() is evaluated before the native call, so a null mode throws NullPointerException
     * and the native action is left unchanged.
     */
    public void setPickingMode(PickingModes v) {
        setPickingModeImpl(getNativeResourceHandle(),v.getValue());
    }

    /**
     * Turns the native integer back into a PickingModes constant through IntegerValuedEnumHelper.
     */
    public PickingModes getPickingMode() {
        return IntegerValuedEnumHelper.fromIntValue(PickingModes.class,getPickingModeImpl(getNativeResourceHandle()));
    }

    /**
     * Sends the short-valued point array; setPoint(SbVec2f) sends a float array through a separate
     * native method.
     */
    public void setPoint(SbVec2s point) {
        setPointImpl(getNativeResourceHandle(),(point != null) ? point.array : null);
    }





    /**
     * Returns the handle of the newly created native action; a null viewport is sent as
     * Inventor.ZeroHandle.
     */
    private  static native long ctorImpl(long viewportHandle);

    /**
     * Enables or disables a conic pick volume.
     */
    public void enableConicPickVolume(boolean enable) {
        enableConicPickVolumeImpl(getNativeResourceHandle(),enable);
    }

    public boolean isConicPickVolume() {
        return isConicPickVolumeImpl(getNativeResourceHandle());
    }


    /**
     * Constructs a pick action that operates on the given viewport.
     */
    public SoRayPickAction(SbViewportRegion viewportRegion) {
        // ctorImpl runs first to create the native object, and its handle is then given to the
        // protected constructor with CreateInstance.
        this(Inventor.ConstructorCommand.CreateInstance,ctorImpl((viewportRegion != null) ? viewportRegion.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    private  static native void setPointImpl(long handle, short [] point);

    private  static native void setPointImpl1(long handle, float [] point);


    /**
     * Float form of setPoint; it goes through setPointImpl1 instead of setPointImpl.
     */
    public void setPoint(SbVec2f point) {
        setPointImpl1(getNativeResourceHandle(),(point != null) ? point.array : null);
    }



    private  static native void getPointImpl(long handle, short [] dest);

    private  static native int getPickingModeImpl(long handle);



    /**
     * Returns a new SbVec2s whose short array the native side fills; getPointFloat does the same
     * with a float vector.
     */
    public SbVec2s getPoint() {
        SbVec2s dest = new SbVec2s();
        getPointImpl(getNativeResourceHandle(),(dest != null) ? dest.array : null);
        return dest;
    }

    public SbVec2f getPointFloat() {
        SbVec2f dest = new SbVec2f();
        getPointFloatImpl(getNativeResourceHandle(),(dest != null) ? dest.array : null);
        return dest;
    }

    /**
     * Stored through its own native setter, separate from setPoint; getNormalizedPoint reads it
     * back into a fresh SbVec2f.
     */
    public void setNormalizedPoint(SbVec2f point) {
        setNormalizedPointImpl(getNativeResourceHandle(),(point != null) ? point.array : null);
    }

    public SbVec2f getNormalizedPoint() {
        SbVec2f dest = new SbVec2f();
        getNormalizedPointImpl(getNativeResourceHandle(),(dest != null) ? dest.array : null);
        return dest;
    }

    public void setRadius(float radius) {
        setRadiusImpl(getNativeResourceHandle(),radius);
    }

    public void enableTexCoordsGeneration(boolean b) {
        enableTexCoordsGenerationImpl(getNativeResourceHandle(),b);
    }

    /**
     * Enables the element of class <b><em>type</em></b> for this action.
     * Throws IllegalArgumentException if the class has no native counterpart.
     */
public static void enableElement(Class<? extends Inventor> type, int element) {
       // Looks up the native type name for the Java class; with no mapping it throws
       // IllegalArgumentException without a message and makes no native call.
       String nativeTypeName = NativeTypeMap.getNativeTypeName(type);
       if (nativeTypeName == null) {
          throw new IllegalArgumentException();
       }

       enableElementImpl(nativeTypeName, element);
}

    /**
     * Runs only as a native call on this handle; hasWorldSpaceRay reports the native state
     * afterwards.
     */
    public void computeWorldSpaceRay() {
        computeWorldSpaceRayImpl(getNativeResourceHandle());
    }


    public boolean hasWorldSpaceRay() {
        return hasWorldSpaceRayImpl(getNativeResourceHandle());
    }

    /**
     * The no-argument form goes through setObjectSpaceImpl; setObjectSpace(SbMatrix) sends a
     * matrix array through setObjectSpaceImpl1.
     */
    public void setObjectSpace() {
        setObjectSpaceImpl(getNativeResourceHandle());
    }

    public boolean isBetweenPlanes(SbVec3f point) {
        return isBetweenPlanesImpl(getNativeResourceHandle(),(point != null) ? point.array : null);
    }

    /**
     * Returns the intersection point of the pick ray with the segment between the two points,
     * or null if there is none.
     */
    public SbVec3f intersect(SbVec3f pt0, SbVec3f pt1) {
        // out is allocated before the call and filled by the native side; it is returned only when
        // the native result is true, otherwise the method returns null.
        SbVec3f out=new SbVec3f();
        return intersectImpl1(getNativeResourceHandle(),(pt0 != null) ? pt0.array : null,(pt1 != null) ? pt1.array : null,out.array)?out:null;
    }

    /**
     * Single-point test; the native boolean is returned as is.
     */
    public boolean intersect(SbVec3f point) {
        return intersectImpl2(getNativeResourceHandle(),(point != null) ? point.array : null);
    }

    /**
     * Returns TRUE if the pick ray intersects the box.
     * Otherwise, returns FALSE.
     */

    public boolean intersect(SbBox3f box, boolean full) {
        // full is sent to the native side as storePickedPoints, so passing false asks for the test
        // without storing picked points.
        return intersectImpl3(getNativeResourceHandle(),(box != null) ? box.array : null,full);
    }

    /**
     * Intersects with pick ray.
     */
    public boolean intersect(SbXfBox3f box, boolean full) {
        // Transformed-box form; its arguments are handled the same way as for SbBox3f, but through
        // intersectImpl4.
        return intersectImpl4(getNativeResourceHandle(),(box != null) ? box.array : null,full);
    }

    /**
     * Returns the view volume used for picking.
     */
    public SbViewVolume getViewVolume() {
        // Unlike the array-based getters, the native side writes into the new SbViewVolume through
        // its native handle.
        SbViewVolume dest = new SbViewVolume();
        getViewVolumeImpl(getNativeResourceHandle(),dest.getNativeResourceHandle());
        return dest;
    }

    /**
     * Static: it reads native state that no action handle selects.
     */
    public static boolean isTriangleCulling() {
        return isTriangleCullingImpl();
    }

public void enableNormalsGeneration(boolean b) {
        enableNormalsGenerationImpl(getNativeResourceHandle(),b);
    }

    public boolean isTexCoordsGenerationEnabled() {
        return isTexCoordsGenerationEnabledImpl(getNativeResourceHandle());
    }

    public boolean isNormalsGenerationEnabled() {
        return isNormalsGenerationEnabledImpl(getNativeResourceHandle());
    }

/**
 * Static setter; val.getValue() throws NullPointerException if val is null.
 */
public static void setStereoMode(SoCamera.StereoModes val) {
    setStereoModeImpl(val.getValue());
}

/**
 * Maps the native integer to an SoCamera.StereoModes constant through IntegerValuedEnumHelper.
 */
public static SoCamera.StereoModes getStereoMode() {
    return IntegerValuedEnumHelper.fromIntValue(SoCamera.StereoModes.class, getStereoModeImpl());
}


/**
 * Static setter; isTriangleCulling reads the value back.
 */
public static void enableTriangleCulling(boolean b) {
    enableTriangleCullingImpl(b);
}


/**
 * A null matrix is passed on to the native side as a null array.
 */
public void setObjectSpace(SbMatrix matrix) {
    setObjectSpaceImpl1(getNativeResourceHandle(),(matrix!=null)?matrix.array:null);
}

/**
 * A null picked point is sent as Inventor.ZeroHandle; the returned handle is wrapped as a new
 * SoPickedPoint.
 */
public SoPickedPoint addIntersection(SoPickedPoint pp){
    return ObjectManager.getManagedObjectFor(SoPickedPoint.class, addIntersectionImpl3(getNativeResourceHandle(),(pp!=null)?pp.getNativeResourceHandle():Inventor.ZeroHandle));
}

} /* End of class SoRayPickAction  */
