/*
 * Wraps a native generic file volume reader. setDataChar turns its Java value types into raw
 * arrays and an int type code, then passes them with the handle to native code. The three-argument
 * form passes a compression of 0.
 */
package com.calnedor.velmeto.readers;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.ldm.nodes.SoDataSet;
import com.calnedor.ldm.readers.SoVolumeReader;
import com.calnedor.velmeto.internal.JarInitializer;

public class SoVRGenericFileReader extends SoVolumeReader {
        static {
        	JarInitializer.checkInit();
        }
        static native String getClassTypeId();

        private static native void setDataCharImpl(long _nativeHandle, float[] physicalSize, int dataType, int[] dimensions, int compression);
		private static native long ctorImpl();
        protected SoVRGenericFileReader(Inventor.ConstructorCommand command, long _nativeResourceHandle) {
                super(command, _nativeResourceHandle);
                initializeFields();
        }

        public SoVRGenericFileReader() {
                this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        }

        /**
         * A null physicalSize or dimensions is passed as a null array, but dataType must not be
         * null, because getValue is called on it directly.
         */
        public void setDataChar(SbBox3f physicalSize, SoDataSet.DataTypes dataType, SbVec3i32 dimensions, int compression)
        {
                setDataCharImpl(this.getNativeResourceHandle(),
                		physicalSize != null ? physicalSize.array : null,
						dataType.getValue(),
                		dimensions != null ? dimensions.array : null,
                		compression);
        }

        public void setDataChar(SbBox3f physicalSize, SoDataSet.DataTypes dataType, SbVec3i32 dimensions)
        {
        	// Forwards with compression 0.
        	setDataChar(physicalSize, dataType, dimensions, 0);
        }
}
