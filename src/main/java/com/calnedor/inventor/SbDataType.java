/*
 * Represents a data type through a handle to a native object, so every query and setter passes
 * that handle to a static native method instead of touching Java fields. The nested handle class
 * frees the native object, and createHandleForNativeResource attaches it only to objects this
 * class created itself. The DataTypes enum gets each constant's integer code from native code when
 * the enum initializes, then maps codes back to constants for getType and valueOf(int). Methods
 * that return a type, such as the template lookups and toArray, first build a default instance and
 * let native code write into its object.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.internal.JniInitializer;

public class SbDataType extends Inventor  {
  /**
   * Native handle for instances of SbDataType.
   */
  private static final class NativeResourceHandle
      extends DeletableNativeResourceHandle {
    public NativeResourceHandle(
        Inventor jObject, long nAddr, ConstructorCommand cInit) {
      super(jObject, nAddr, cInit);
    }

    /**
     * Called with the native address when the handle is released; deletes the native object
     * through the nested native method.
     */
    protected void deleteNativeHandle(long nAddr) {
      deleteNativeHandleImpl(nAddr);
    }

    private static native void deleteNativeHandleImpl(long nAddr);

    static {
      // Loads native code before deleteNativeHandleImpl can be called.
      JniInitializer.checkInit();
    }
  }
  public enum DataTypes implements IntegerValuedEnum {
    /**
     * unsigned 8 bit
     */
    UNSIGNED_BYTE(getUNSIGNEDBYTE()),
    /**
     * unsigned 16 bit
     */
    UNSIGNED_SHORT(getUNSIGNEDSHORT()),
    /**
     * unsigned 32 bit
     */
    UNSIGNED_INT32(getUNSIGNEDINT32()),
    /**
     * signed 8 bit
     */
    SIGNED_BYTE(getSIGNEDBYTE()),
    /**
     * signed 16 bit
     */
    SIGNED_SHORT(getSIGNEDSHORT()),
    /**
     * signed 32 bit
     */
    SIGNED_INT32(getSIGNEDINT32()),
    FLOAT(getFLOAT()),
    DOUBLE(getDOUBLE()),
    /**
     * unknown type or unions
     */
    UNKNOWN(getUNKNOWN());

     /**
      * Integer code taken from native code; getValue returns it, and valueOf(int) looks constants
      * up by it.
      */
     private int value;

    static private int getUNSIGNEDBYTE() {
      // Enum constants are built when DataTypes loads, which can happen before any other native
      // call. For that reason each getter initializes native code before asking for its code.
      JniInitializer.checkInit();
      return getUNSIGNEDBYTENative();
    }

    static private native int getUNSIGNEDBYTENative();

    static private int getUNSIGNEDSHORT() {
      JniInitializer.checkInit();
      return getUNSIGNEDSHORTNative();
    }

    static private native int getUNSIGNEDSHORTNative();

    static private int getUNSIGNEDINT32() {
      JniInitializer.checkInit();
      return getUNSIGNEDINT32Native();
    }

    static private native int getUNSIGNEDINT32Native();

    static private int getSIGNEDBYTE() {
      JniInitializer.checkInit();
      return getSIGNEDBYTENative();
    }

    static private native int getSIGNEDBYTENative();

    static private int getSIGNEDSHORT() {
      JniInitializer.checkInit();
      return getSIGNEDSHORTNative();
    }

    static private native int getSIGNEDSHORTNative();

    static private int getSIGNEDINT32() {
      JniInitializer.checkInit();
      return getSIGNEDINT32Native();
    }

    static private native int getSIGNEDINT32Native();

    static private int getFLOAT() {
      JniInitializer.checkInit();
      return getFLOATNative();
    }

    static private native int getFLOATNative();

    static private int getDOUBLE() {
      JniInitializer.checkInit();
      return getDOUBLENative();
    }

    static private native int getDOUBLENative();

    static private int getUNKNOWN() {
      JniInitializer.checkInit();
      return getUNKNOWNNative();
    }

    static private native int getUNKNOWNNative();


   public int getValue(){
        return value;
    }

    DataTypes(int value){
         this.value = value;
    }

    /**
     * Overloads the generated valueOf(String) so a constant can be looked up by its native integer
     * code through the shared helper.
     */
    public static DataTypes valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(DataTypes.class, value);
    }
  }

  protected SbDataType(ConstructorCommand cInit, long handle) {
    super(cInit, handle);

    initializeFields();
  }

  protected AbstractNativeResourceHandle createHandleForNativeResource(
      ConstructorCommand cInit, long nativeResourceHandle) {
    // Handles for objects not created here are wrapped in the shared generic handle class. Only
    // CreateInstance gets the nested handle that deletes the native object.
    if (cInit != ConstructorCommand.CreateInstance) {
      return new com.calnedor.internal.NativeResourceHandle(
          this, nativeResourceHandle, cInit);
    }

    return new NativeResourceHandle(this, nativeResourceHandle, cInit);
  }
  public SbDataType(DataTypes type){
	// A null type throws NullPointerException before any native object is created.
	this(ConstructorCommand.CreateInstance, ctorImpl((type).getValue()));
  }
  
  
  public SbDataType(SbDataType copyMe) {
		// Builds a default native object, then copies the native state of copyMe into it.
		this();
		setValue(copyMe);
	}
  
  public void setValue(SbDataType val){
    setValueImpl(getNativeResourceHandle(), val.getNativeResourceHandle());
  }


    public DataTypes getType(){
      // Converts the native integer code back to a DataTypes constant with the same helper used by
      // valueOf(int).
      return IntegerValuedEnumHelper.fromIntValue(DataTypes.class,
          getTypeImpl(getNativeResourceHandle()));
        }
   public int getSize(){
        return getSizeImpl(getNativeResourceHandle());
      }
      
  public int getNumBits(){
        return getNumBitsImpl(getNativeResourceHandle());
        }

	public boolean isSigned(){
    return isSignedImpl(getNativeResourceHandle());
  }
  
  public boolean isInteger(){
    return isIntegerImpl(getNativeResourceHandle());
  }
  

    public double getMin(){
    return getMinImpl(getNativeResourceHandle());
  }
   public double getMax(){
    return getMaxImpl(getNativeResourceHandle());
  }
    public SbDataType getTemplateType(byte scalar){
    // The Java type of scalar picks the native overload; the result is a new default instance
    // whose native object is filled in place.
    SbDataType ret = new SbDataType();getTemplateTypeImpl(getNativeResourceHandle(), scalar,
        ret.getNativeResourceHandle());return ret;
  }
   public SbDataType getTemplateType(short scalar){
    SbDataType ret = new SbDataType();getTemplateTypeImpl1(getNativeResourceHandle(), scalar,
        ret.getNativeResourceHandle());return ret;
  }
    public SbDataType getTemplateType(int scalar){
    SbDataType ret = new SbDataType();getTemplateTypeImpl2(getNativeResourceHandle(), scalar,
        ret.getNativeResourceHandle());return ret;
  }
     public SbDataType getTemplateType(float scalar){
    SbDataType ret = new SbDataType();getTemplateTypeImpl4(getNativeResourceHandle(), scalar,
        ret.getNativeResourceHandle());return ret;
  }
  
   public SbDataType getTemplateType(double scalar){
    SbDataType ret = new SbDataType();getTemplateTypeImpl5(getNativeResourceHandle(), scalar,
        ret.getNativeResourceHandle());return ret;
  }
  
  public String getString(){
    return getStringImpl(getNativeResourceHandle());
  }
  
  public SbDataType() {
		this(ConstructorCommand.CreateInstance, ctorImpl2());
	}

  public SbDataType(String name) {
		this(ConstructorCommand.CreateInstance, ctorImpl1(name));
	}
	public static SbDataType[] toArray(long nativeArrayHandle,long arraySize){
		// Creates arraySize default instances and collects their handles, so the native call
		// writes each element into an existing object. A negative size throws
		// NegativeArraySizeException.
		SbDataType[] ret=new SbDataType[(int)arraySize];long[] nativeHandles = new long[(int)arraySize];

		for(int i=0;i<arraySize;i++){
			ret[i]=new SbDataType();nativeHandles[i] = ret[i].getNativeResourceHandle();
		}

		toArrayImpl(nativeArrayHandle,nativeHandles);
		return ret;
	}

 private static native String getStringImpl(long nativeResourceHandle);

  private static native boolean isIntegerImpl(long nativeResourceHandle);


  private static native void getTemplateTypeImpl5(long nativeResourceHandle, double scalar, long ret);

private static native void getTemplateTypeImpl4(long nativeResourceHandle, float scalar, long ret);

private static native void getTemplateTypeImpl2(long nativeResourceHandle, int scalar, long ret);

private static native void getTemplateTypeImpl1(long nativeResourceHandle, short scalar, long ret);

private static native void getTemplateTypeImpl(long nativeResourceHandle, byte scalar, long ret);

private static native double getMinImpl(long nativeResourceHandle);

private static native double getMaxImpl(long nativeResourceHandle);

private static native int getNumBitsImpl(long nativeResourceHandle);

private static native int getSizeImpl(long nativeResourceHandle);

	private static native void toArrayImpl(long nativeArrayHandle, long[] arrayObject);

	private static native long ctorImpl(int type);
  
  private static native long ctorImpl1(String name);
  
  private static native long ctorImpl2();

	private static native void setValueImpl(long nativeResourceHandle, long val);

		private static native boolean isSignedImpl(long nativeResourceHandle);

		private static native int getTypeImpl(long nativeResourceHandle);


}
