/*
 * Wraps an RGBA color as four floats in the inherited array and forwards packed-integer, HSVA and
 * construction work to static native methods that read or write that array. The Java-side setters
 * copy floats directly. The native calls fill either this array or, for the packed and HSVA
 * setters, a freshly built color that is then returned. The static block runs native
 * initialization and a size check when the class loads.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbColorRGBA extends SbVec4f {

			SbColorRGBA(long nativeHandle) {
				this();
		
				setValueFromHandle(array, nativeHandle);
			}
			
	public SbColorRGBA(SbColorRGBA copyMe) {
		this();
		setValue(copyMe);
	}
			
	/**
	 * Returns the live backing array, not a copy, so writes to the result change this color.
	 */
	public float[] getValue() {
		return array;
	}

	public SbColorRGBA(float[] array) {
		this(4);

		if (array == null)
			throw new IllegalArgumentException("Expected a non-null argument.");

		if (array.length != 4)
			throw new IllegalArgumentException("Expected size is 4.");
		
		setValue(array);
	}
	
	public void setValue(SbColorRGBA copyMe) {
		setValue(copyMe.array);			
	}
	
	public  SbColorRGBA setValue(float[] values, int index) {
        
		// Accepts index only from 0 to length-4, so four elements remain; with an 8-element array,
		// index 4 copies elements 4..7 and index 5 is rejected. A null values throws
		// NullPointerException here.
		if (index < 0 || index > values.length - 4) {
			throw new IllegalArgumentException();
		}

		array[0] = values[index + 0];
		array[1] = values[index + 1];
		array[2] = values[index + 2];
		array[3] = values[index + 3];
		
		return this;
	}

	/**
	 * There is no length check: an array with fewer than four elements throws
	 * ArrayIndexOutOfBoundsException partway through, and extra elements are ignored.
	 */
	public SbColorRGBA setValue(float[] values) {

		array[0] = values[0];
		array[1] = values[1];
		array[2] = values[2];
		array[3] = values[3];
		
		return this;
	}
	
	public SbColorRGBA() {
		this(4);

		ctorImpl(array);
	}
public SbColorRGBA(int value) {
    ctorImpl4(array, value);
  }

  public SbColorRGBA(float r, float g, float b, float a) {
    this(4);

    ctorImpl3(array, r, g, b, a);
  }


public int getPackedValue() {
    return getPackedValueImpl(array);
  }



public SbColorRGBA setPackedValue(int value) {
    // The result is built in a new color's array and returned; the receiver's array is passed to
    // the native call alongside it.
    SbColorRGBA ret = new SbColorRGBA();

    setPackedValueImpl(array, value, ret.array);

    return ret;
  }

  public SbColorRGBA setHSVAValue(float h, float s, float v, float a) {
    SbColorRGBA ret = new SbColorRGBA();

    setHSVAValueImpl(array, h, s, v, a, ret.array);

    return ret;
  }

  public static SbColorRGBA[] toArray(long nativeArrayHandle, long arraySize) {
    // A negative arraySize throws NegativeArraySizeException here; each slot gets a default color
    // before the native call writes into it.
    SbColorRGBA[] ret = new SbColorRGBA[(int)arraySize];
    for (int i = 0; i < arraySize; i++)
      ret[i] = new SbColorRGBA();

    toArrayImpl(nativeArrayHandle, ret);

    return ret;
  }

  public SbColorRGBA setHSVAValue(float[] hsva) {
    if (hsva.length != 4) throw new IllegalArgumentException("Expected size is 4");

    SbColorRGBA ret = new SbColorRGBA();

    setHSVAValueImpl1(array, hsva, ret.array);

    return ret;
  }

  public float[] getHSVAValue() {
   // One-element arrays serve as out-parameters because the native call cannot return four floats
   // any other way; they are gathered below in h, s, v, a order.
   float[] hArr = new float[1], sArr = new float[1], vArr = new float[1], aArr = new float[1];

    getHSVAValueImpl(array, hArr, sArr, vArr, aArr);

    float[] ret = new float[4];
    ret[0] = hArr[0];
    ret[1] = sArr[0];
    ret[2] = vArr[0];
    ret[3] = aArr[0];

    return ret;
  }

  public SbColorRGBA(SbVec4f vc) {
    this(4);

    ctorImpl1(array, vc == null ? null : vc.array);
  }



  private static native void checkSize();

	private static native void ctorImpl(float[] array);

	private static native void setPackedValueImpl(float[] array, int value, float[] ret);

  private static native void setHSVAValueImpl(float[] array, float h, float s, float v, float a, float[] ret);

  private static native void setHSVAValueImpl1(float[] array, float[] hsva, float[] ret);

  private static native void getHSVAValueImpl(float[] array, float[] h, float[] s, float[] v, float[] a);

  private static native int getPackedValueImpl(float[] array);

  private static native void ctorImpl4(float[] array, int rgba);

  private static native void ctorImpl3(float[] array, float r, float g, float b, float a);

 private static native void ctorImpl1(float[] array, float[] hsva);

	private static native void toArrayImpl(long nativeArrayHandle, SbColorRGBA[] arrayObject);

	private static native void setValueFromHandle(float[] array, long nativeHandle);


static {
		// Native initialization must come first, because checkSize is itself a native call.
		JniInitializer.checkInit();

		checkSize();
	}
}
