/*
 * Wraps a native volume reader behind a Java SoVolumeReader, where the no-argument constructor
 * builds the native object through ctorImpl and getHeaderSize forwards to native code using this
 * object's handle.
 */
package com.calnedor.velmeto.readers;

import com.calnedor.inventor.Inventor;
import com.calnedor.ldm.readers.SoVolumeReader;
import com.calnedor.velmeto.internal.JarInitializer;

public class SoVRAmFileReader extends SoVolumeReader {
        static {
		JarInitializer.checkInit();
        }
        static native String getClassTypeId();

        private static native int getHeaderSizeImpl(long _nativeHandle);
		private static native long ctorImpl();
        /**
         * Handle-wrapping constructor that the public constructor also routes through;
         * initializeFields runs only after super has stored the handle.
         */
        protected SoVRAmFileReader(Inventor.ConstructorCommand command, long _nativeResourceHandle) {
                super(command, _nativeResourceHandle);
                initializeFields();
        }

        public SoVRAmFileReader() {
                this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        }

        /**
         * Reads the value natively from this reader's handle, and does no caching on the Java
         * side.
         */
        public int getHeaderSize() {
                return getHeaderSizeImpl(this.getNativeResourceHandle());
        }
}
