/*
 * Wraps a native raster image reader-writer object and adds a compression mode setting. The nested
 * CompressionModes enum reads each constant's integer from native code while the enum initializes.
 * The getter and setter convert between those integers and enum constants, using
 * IntegerValuedEnumHelper in one direction and getValue in the other. The public constructor
 * builds the native object with ctorImpl and marks it CreateInstance.
 */
package com.calnedor.inventor.image;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public  class SoTIFFImageRW  extends SoRasterImageRW {

    public static enum CompressionModes
            implements IntegerValuedEnum {


        /**
         * Constant values are not fixed in Java; each comes from a native getter, so initializing
         * the enum class already calls native code.
         */
        NO_COMPRESSION(
                getNOCOMPRESSION()),

        PACKBITS_COMPRESSION(
                getPACKBITSCOMPRESSION()),

        ;

        private int value;

        private static int getNOCOMPRESSION() {
            // The JNI check runs first because this method is reached from the enum's static
            // initialization, before any other native call in the enum.
            JniInitializer.checkInit();
            return getNOCOMPRESSIONNative();
        }
        private static native int getNOCOMPRESSIONNative();


        private static int getPACKBITSCOMPRESSION() {
            JniInitializer.checkInit();
            return getPACKBITSCOMPRESSIONNative();
        }
        private static native int getPACKBITSCOMPRESSIONNative();


        CompressionModes(int value){
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Reverse lookup from a native integer to a constant; an integer that matches no constant
         * is handled as IntegerValuedEnumHelper.fromIntValue decides.
         */
        public static CompressionModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(CompressionModes.class, value);
        }
    }

    protected SoTIFFImageRW(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    public   com.calnedor.inventor.image.SoTIFFImageRW.CompressionModes  getCompressionMode() {

        return IntegerValuedEnumHelper.fromIntValue(CompressionModes.class,getCompressionModeImpl(getNativeResourceHandle()));
} 
public  SoTIFFImageRW() {
    this(ConstructorCommand.CreateInstance, ctorImpl());
}
public  void setCompressionMode( com.calnedor.inventor.image.SoTIFFImageRW.CompressionModes  value) {

     // A null value throws NullPointerException at value.getValue() before the native setter runs.
     setCompressionModeImpl(getNativeResourceHandle(), value.getValue());}
private static native void setCompressionModeImpl(long nativeHandle, int  compressionMode);

private static native int getCompressionModeImpl(long handle);
private static native long ctorImpl();

}
