/*
 * Stores a line as six floats in a public final array. Construction, position and direction
 * access, closest-point queries and conversion from a double-based line all go to static native
 * methods that work on that array. Constructors allocate through the protected size constructor,
 * then copy Java values or let native code initialize the array, and getters return new vectors
 * filled by native code. The static block loads native code and runs a size check when the class
 * is first used.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbLine extends SbBasic {
	
	


	private static native void checkSize();

	static {
		JniInitializer.checkInit();

		checkSize();
	}


    public final float[] array;

    protected SbLine(int size) {
        this.array = new float[size];
    }

  SbLine(long nativeResourceHandle) {
    // Native default initialization runs first, then all six values are replaced from the native
    // object at the handle.
    this();

    setValueFromHandle(array, nativeResourceHandle);
  }


	public SbLine(float[] array) {
		this(6);

		if (array == null)
			throw new IllegalArgumentException("Expected a non-null argument.");

		// Validation happens before any copy, so a bad argument leaves nothing partly set.
		if (array.length != 6)
			throw new IllegalArgumentException("Expected size is 6.");

		setValue(array);
	}

	public SbLine setValue(float[] values) {
		// Copies exactly six values; a shorter array throws ArrayIndexOutOfBoundsException, and
		// extra elements are ignored.
		for (int i = 0; i < 6; i++)
			array[i] = values[i];
		return this;
	}

	public float[] getValue() {
		// Returns the live array, so callers that modify it change this line.
		return array;
	}

	public SbLine(SbLine copyMe) {
		this();
		setValue(copyMe);
	}

	public void setValue(SbLine line) {
		setValue(line.array);
	}

	public SbLine setValue(float[] values, int index) {
		// index may run from 0 to length-6; for 12 values, index 6 copies elements 6..11 and index
		// 7 is rejected.
		if (index < 0 || index > values.length - 6) {
			throw new IllegalArgumentException();
		}

		for (int i = 0; i < 6; i++)
			array[i] = values[index + i];
		return this;
	}
	public void setValue(SbLined lined){
        // The other line holds doubles, so its values go to a separate native overload that takes
        // a double array; a null argument is passed through as null.
        setValueImpl1(array,(lined == null ? null : lined.array));
    }

	public void setPosDir(SbVec3f position,SbVec3f direction){
        setPosDirImpl(array,(position == null ? null : position.array),(direction == null ? null : direction.array));
    }
	public static SbLine[] toArray(long nativeArrayHandle, long arraySize) {
		SbLine[] ret = new SbLine[(int)arraySize];
		for (int i = 0; i < arraySize; i++)
			ret[i] = new SbLine();

		toArrayImpl(nativeArrayHandle, ret);

		return ret;
	}
	
    
    public void setValue(SbVec3f position,SbVec3f direction){
        setValueImpl(array,(position == null ? null : position.array),(direction == null ? null : direction.array));
    }

    public SbVec3f[] getClosestPoints(SbLine line) {
        SbVec3f p1=new SbVec3f();
        SbVec3f p2=new SbVec3f();

        // Returns the two points the native call writes when it reports success, and null
        // otherwise.
        return getClosestPointsImpl(array,((null != line)? line.array:null),((null != p1)? p1.array:null),((null != p2)? p2.array:null))?  new SbVec3f[]{ p1, p2} : null;
    }
	


    public SbLine(SbVec3f pos, SbVec3f direction){
        this(6);

        ctorImpl1(array,(pos == null ? null : pos.array),(direction == null ? null : direction.array));
    }

	
	/**
	 * The method is static and takes no line, so the setting is not tied to any one instance.
	 */
	public static void setIntersectEpsilon(float epsilon){
        setIntersectEpsilonImpl(epsilon);
    }


	public SbLine() {
		this(6);
		ctorImpl(array);
	}
  
  public SbVec3f getPosition(){
    SbVec3f ret=new SbVec3f();
    getPositionImpl(array,ret.array);
    return ret;
  }
  public SbVec3f getDirection(){
    SbVec3f ret=new SbVec3f();
    getDirectionImpl(array,ret.array);
    return ret;
  }
  public SbVec3f getClosestPoint(SbVec3f ptOnLine){
    SbVec3f ret=new SbVec3f();
    getClosestPointImpl(array,(ptOnLine == null ? null : ptOnLine.array),ret.array);
    return ret;
  }


	private static native void setValueFromHandle(float[] array, long nativeResourceHandle);

	private static native void setValueImpl1(float[] array, double[] lined);

    private static native void setValueImpl(float[] array, float[] position, float[] direction);

    private static native void ctorImpl1(float[] array, float[] position, float[] direction);

	private static native void ctorImpl(float[] array);

	private static native void toArrayImpl(long nativeArrayHandle, SbLine[] arrayObject);

    private static native boolean getClosestPointsImpl(float[] array, float[] line, float[] p1, float[] p2);
   private static native void setIntersectEpsilonImpl(float epsilon);
   private static native void setPosDirImpl(float[] array, float[] pos, float[] dir);
   private static native void getPositionImpl(float[] array, float[] ret);
   private static native void getDirectionImpl(float[] array, float[] ret);
   private static native void getClosestPointImpl(float[] array, float[] ptOnLine, float[] ret);
}
