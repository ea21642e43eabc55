/*
 * Wraps a native raster stack volume reader. The reader is set up with a directory, a physical
 * size and a channel selection, each passed with the handle to a native setter. The
 * ChannelSelections enum takes every int code from native getters, so the values Java sends are
 * the ones the native library defines.
 */
package com.calnedor.velmeto.readers;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.ldm.readers.SoVolumeReader;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

public class SoVRRasterStackReader extends SoVolumeReader {
        static {
		JarInitializer.checkInit();
        }
        /**
         * A nested enum is initialized on its own, so the outer class's static block may not have
         * run yet when these constants are built.
         */
        public static enum ChannelSelections implements IntegerValuedEnum
        {
        		/**
        		 * Each constant's value is produced by a private getter during enum
        		 * initialization, so the native library must be loadable before ChannelSelections
        		 * is first used.
        		 */
        		MAX_CHANNEL(getMAXCHANNEL()),
        		LUMINANCE(getLUMINANCE()),
        		RED_CHANNEL(getREDCHANNEL()),
        		GREEN_CHANNEL(getGREENCHANNEL()),
        		BLUE_CHANNEL(getBLUECHANNEL()),
        		ALPHA_CHANNEL(getALPHACHANNEL()),
        		ALL_CHANNELS(getALLCHANNELS());
    		
    		private int value;
    		
    		/**
    		 * Each getter runs JniInitializer.checkInit() before its native call, so the check
    		 * happens even when the enum is initialized before the outer class.
    		 */
    		private static int getMAXCHANNEL() { JniInitializer.checkInit(); return getMAXCHANNELNative(); }
    		private static int getLUMINANCE() { JniInitializer.checkInit(); return getLUMINANCENative(); }
    		private static int getREDCHANNEL() { JniInitializer.checkInit(); return getREDCHANNELNative(); }
    		private static int getGREENCHANNEL() { JniInitializer.checkInit(); return getGREENCHANNELNative(); }
    		private static int getBLUECHANNEL() { JniInitializer.checkInit(); return getBLUECHANNELNative(); }
    		private static int getALPHACHANNEL() { JniInitializer.checkInit(); return getALPHACHANNELNative(); }
    		private static int getALLCHANNELS() { JniInitializer.checkInit(); return getALLCHANNELSNative(); }
    		
    		private static native int getMAXCHANNELNative();
    		private static native int getLUMINANCENative();
    		private static native int getREDCHANNELNative();
    		private static native int getGREENCHANNELNative();
    		private static native int getBLUECHANNELNative();
    		private static native int getALPHACHANNELNative();
    		private static native int getALLCHANNELSNative();
    		
    		private ChannelSelections(int value) { this.value = value; }
    		
    		@Override
    		public int getValue() { return value; }
    		
    		/**
    		 * This overloads the built-in valueOf(String) and looks up by native code, leaving the
    		 * lookup to IntegerValuedEnumHelper.fromIntValue.
    		 */
    		public static ChannelSelections valueOf(int value) {
    			return IntegerValuedEnumHelper.fromIntValue(ChannelSelections.class, value);
    		}
        };

        static native String getClassTypeId();

        private static native void setSizeImpl(long _nativeHandle, float[] size);
        private static native boolean setDirectoryImpl(long _nativeHandle, String directory);
		private static native long ctorImpl();
        protected SoVRRasterStackReader(Inventor.ConstructorCommand command, long _nativeResourceHandle) {
                super(command, _nativeResourceHandle);
                initializeFields();
        }

        public SoVRRasterStackReader() {
                this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        }

        private static native void setChannelSelectionImpl(long _nativeHandle, int channel);
        /**
         * channel must not be null, since getValue is called on it before the native call.
         */
        public void setChannelSelection (ChannelSelections channel) {
                setChannelSelectionImpl(this.getNativeResourceHandle(),  channel.getValue());
        }

        /**
         * Returns the native success flag unchanged; nothing is stored on the Java side.
         */
        public boolean setDirectory(String directory) {
                return setDirectoryImpl(this.getNativeResourceHandle(), directory);
        }

        /**
         * A null size is passed to native code as a null array.
         */
        public void setSize (SbBox3f size) {
                setSizeImpl(this.getNativeResourceHandle(),  size != null ? size.array : null);
        }
}
