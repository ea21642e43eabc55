/*
 * Holds a cylinder as seven floats in a public final array and hands geometry work such as axis,
 * radius and line intersection to static native methods that read and write that array. Each
 * public constructor sizes the array through the protected size constructor, then fills it by
 * copying values or by native initialization. Axes and hit points come back as new objects filled
 * by the native side. Native setup and a size check run once when the class loads.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbCylinder extends SbBasic {
	

	private static native void checkSize();

	static {
		JniInitializer.checkInit();

		checkSize();
	}


    public final float[] array;

    /**
     * Only allocates; every value stays 0.0 until a caller fills the array.
     */
    protected SbCylinder(int size) {
        this.array = new float[size];
    }

  SbCylinder(long nativeResourceHandle) {
    // Runs the default native initialization first, then overwrites all seven values from the
    // native object at the handle.
    this();

    setValueFromHandle(array, nativeResourceHandle);
  }


	public SbCylinder(float[] array) {
		this(7);

		if (array == null)
			throw new IllegalArgumentException("Expected a non-null argument.");

		if (array.length != 7)
			throw new IllegalArgumentException("Expected size is 7.");

		setValue(array);
	}

	public SbCylinder setValue(float[] values) {
		// Copies exactly seven values; a shorter array throws ArrayIndexOutOfBoundsException, and
		// any extra elements are ignored.
		for (int i = 0; i < 7; i++)
			array[i] = values[i];
		return this;
	}

	public float[] getValue() {
		return array;
	}

	public SbCylinder(SbCylinder copyMe) {
		this();
		setValue(copyMe);
	}

	public void setValue(SbCylinder cyl) {
		setValue(cyl.array);
	}

	public SbCylinder setValue(float[] values, int index) {
		// index must leave seven elements; with 14 values, index 7 copies elements 7..13 and index
		// 8 is rejected.
		if (index < 0 || index > values.length - 7) {
			throw new IllegalArgumentException();
		}

		for (int i = 0; i < 7; i++)
			array[i] = values[index + i];
		return this;
	}
  public void setAxis(SbLine axis){
    setAxisImpl(array,(axis == null ? null : axis.array));
  }
  public void setValue(SbLine axis,float radius ){
    setValueImpl(array,(axis == null ? null : axis.array),radius);
  }

	public static SbCylinder[] toArray(long nativeArrayHandle, long arraySize) {
		SbCylinder[] ret = new SbCylinder[(int)arraySize];
		for (int i = 0; i < arraySize; i++)
			ret[i] = new SbCylinder();

		toArrayImpl(nativeArrayHandle, ret);

		return ret;
	}


    public SbCylinder(SbLine axis,float radius){
        this(7);

        ctorImpl1(array,(axis == null ? null : axis.array),radius);
    }


    public SbLine getAxis(){
        SbLine ret= new SbLine();
        getAxisImpl(array,ret.array);
        return ret;
    }

	


		public SbCylinder() {
		this(7);
		ctorImpl(array);
	}
  
  public float getRadius(){
    return getRadiusImpl(array);
  }
  public SbVec3f[] intersect(SbLine line){
    SbVec3f isect1=new SbVec3f();
    SbVec3f isect2=new SbVec3f();
    // Returns both hit points when the native test reports an intersection and null otherwise; the
    // points are created fresh on every call.
    return (intersectImpl(array,(line == null ? null : line.array),(isect1 == null ? null : isect1.array),(isect2 == null ? null : isect2.array)) ? new SbVec3f[] {isect1, isect2} : null);
  }
 public SbVec3f intersectFirst(SbLine line){
        SbVec3f isect1=new SbVec3f();
    // Returns the first hit point, or null when the native test reports none.
    return (intersectFirstImpl(array,(line == null ? null : line.array),(isect1 == null ? null : isect1.array)) ? isect1 : null);
 }
    public void setRadius(float radius){
        setRadiusImpl(array,radius);
    }


	private static native void setValueFromHandle(float[] array, long nativeResourceHandle);

    private static native void setValueImpl(float[] array, float[] line, float radius);

    private static native void getAxisImpl(float[] array, float[] line);

	private static native void ctorImpl1(float[] array, float[] line, float radius);

	private static native void ctorImpl(float[] array);

	private static native void toArrayImpl(long nativeArrayHandle, SbCylinder[] arrayObject);

  private static native void setAxisImpl(float[] array,float[] line);
   private static native float getRadiusImpl(float[] array);
    private static native boolean intersectImpl(float[] array, float[] line, float[] p1, float[] p2);
    private static native boolean intersectFirstImpl(float[] array, float[] line, float[] p1);
    private static native void setRadiusImpl(float[] array,float radius);
}
