/*
 * Represents a sphere as four floats in a Java array that every native call reads or writes in
 * place. Static native methods receive that array to do the geometry work: line intersection,
 * circumscribing a box, and center and radius access. Loading the class first checks that the
 * native layer is initialised and runs the native size check. Every constructor goes through the
 * protected sized constructor, so the array exists before any native call or copy touches it. The
 * no-argument constructor then lets native code fill default contents, and the copy and handle
 * constructors overwrite those defaults afterwards.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbSphere extends SbBasic
{
    /**
     * The reference never changes, but its four elements are shared with getValue() callers and
     * can be changed directly.
     */
    public final float[] array;


    static
    {
        JniInitializer.checkInit();
        checkSize();
    }

    protected SbSphere(int size)
    {
        array = new float[size];
    }

    public SbSphere(SbSphere in)
    {
        // Runs the native default initialisation first, then overwrites all four values from in; a
        // null in throws NullPointerException when setValue reads in.array.
        this();
        setValue(in);
    }

    public SbSphere(float[] in)
    {
        // Allocates directly rather than calling this(), so ctorImpl never runs and the contents
        // come only from in after validation.
        this(4);
        if (in == null)
        {
            throw new IllegalArgumentException("Expected a non-null argument.");
        }
        if (in.length != 4)
        {
            throw new IllegalArgumentException("Expected size is 4.");
        }

        setValue(in);
    }

    public float[] getValue()
    {
        // Returns the live backing array, not a copy, so writes to the result change this sphere.
        return array;
    }

    public void setValue(SbSphere in)
    {
        setValue(in.array);
    }

    public SbSphere setValue(float[] in)
    {
        // Reads only in[0] to in[3]; a shorter array throws ArrayIndexOutOfBoundsException after
        // some elements are already copied, and a longer one has its extra elements ignored.
        array[0] = in[0];
        array[1] = in[1];
        array[2] = in[2];
        array[3] = in[3];
        return this;
    }

    public SbSphere setValue(float[] in, int offset)
    {
        // Requires four readable elements from offset: with in.length 8, offsets 0 to 4 pass and 5
        // is rejected.
        if (offset < 0 || offset > in.length - 4) throw new IllegalArgumentException();

        array[0] = in[offset + 0];
        array[1] = in[offset + 1];
        array[2] = in[offset + 2];
        array[3] = in[offset + 3];
        return this;
    }

    private static native void toArrayImpl(long arrayOfSbSpheres, SbSphere[] outputSbSpheres);
    private static native void ctorImpl(float[] thisFloatArray);

    private static native boolean intersectImpl(float[] thisFloatArray, float[]  l0FloatArray, float[] pResult0FloatArray, float[] pResult1FloatArray);

    private static native void 	setCenterImpl(float[] thisFloatArray, float[] cArray);

    private static native void 	setRadiusImpl(float[] thisFloatArray, float param);

    public static SbSphere[] toArray(long arrayOfSphereHandles, long count)
    {
        // Each slot gets a natively initialised sphere before toArrayImpl overwrites them from the
        // native array; count is narrowed to int for the allocation.
        SbSphere[] res = new SbSphere[(int)count];
        for (int i = 0; i < count; i++)
        {
            res[i] = new SbSphere();
        }
        toArrayImpl(arrayOfSphereHandles, res);
        return res;
    }

    private static native void checkSize();

    public SbSphere()
    {
        this(4);

        ctorImpl(array);
    }

    public SbVec3f[] intersect(SbLine l0)
    {
        SbVec3f pResult0 = new SbVec3f();
        SbVec3f pResult1 = new SbVec3f();

        boolean res = intersectImpl(array, (l0 != null) ? l0.array : null, (pResult0 != null) ? pResult0.array : null, (pResult1 != null) ? pResult1.array : null);

        // Both result vectors are always allocated; they are returned as a pair only when the
        // native call reports an intersection, otherwise the method returns null.
        return res ? new SbVec3f[] {pResult0, pResult1} : null;
    }

    public void 	setCenter(SbVec3f c)
    {
        setCenterImpl(array, (c != null) ? c.array : null);
    }

    public void setRadius(float r)
    {
        setRadiusImpl(array, r);
    }

    private static native void ctorImpl1(float[] thisFloatArray, float[] cFloatArray, float r);

    public SbSphere(SbVec3f c, float r)
    {
        this(4);

        ctorImpl1(array, (c != null) ? c.array : null, r);
    }

    private static native void setValueImpl(float[] thisFloatArray, float[] cFloatArray, float r);

    public void setValue(SbVec3f c, float r)
    {
        setValueImpl(array, (c != null) ? c.array : null, r);
    }

    private static native boolean intersectFirstImpl(float[] thisFloatArray, float[] l0FloatArray, float[] pResult0FloatArray);

    public SbVec3f intersectFirst(SbLine l0)
    {
        SbVec3f pResult0 = new SbVec3f();

        boolean res = intersectFirstImpl(array, (l0 != null) ? l0.array : null, (pResult0 != null) ? pResult0.array : null);

        // Returns null when the native call reports no hit, so callers must check before using the
        // point.
        return res ? pResult0 : null;
    }

    private static native float getRadiusImpl(float[] thisFloatArray);

    private static native void setValueFromHandle(float[] thisFloatArray, long handle);

    SbSphere(long handle)
    {
        // Builds a default sphere, then copies the contents of the native object identified by
        // handle into array.
        this();
        setValueFromHandle(array, handle);
    }

    private static native void getCenterImpl(float[] thisFloatArray, float[] centerFloatArray);

    public SbVec3f getCenter()
    {
        SbVec3f center = new SbVec3f();

        getCenterImpl(array, center.array);

        return center;
    }

    public float getRadius()
    {
        return getRadiusImpl(array);
    }

    private static native void circumscribeImpl(float[] thisFloatArray, float[] box3FloatArray);

    public void circumscribe(SbBox3f box)
    {
        circumscribeImpl(array, (box != null) ? box.array : null);
    }
}
