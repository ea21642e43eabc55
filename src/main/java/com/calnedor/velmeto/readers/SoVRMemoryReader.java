/*
 * Wraps a native reader that takes volume data from a caller-supplied SoBufferObject. Each
 * setProperties overload first keeps the buffer in a field, then passes the size array, type code,
 * dimension array and buffer handle to a native setter, so the one field is shared by all
 * overloads. The native setter used depends on the overload: int dimensions with a subdivision
 * size, short dimensions, or int dimensions alone.
 */
package com.calnedor.velmeto.readers;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.SbVec3s;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.ldm.nodes.SoDataSet;
import com.calnedor.ldm.readers.SoVolumeReader;
import com.calnedor.velmeto.internal.JarInitializer;

public class SoVRMemoryReader extends SoVolumeReader {

        static {
		JarInitializer.checkInit();
        }
        static native String getClassTypeId();

        /**
         * Used only by the overload that also takes a subdivision size.
         */
        private static native void setPropertiesImpl(long _nativeHandle, float[] size, int dataSize, int[] dimensions, int[] subdivisionSize, long dataBufferHandle, int compression);

        private static native void setPropertiesImpl2(long _nativeHandle, float[] size, int dataSize, short[] dimensions, long dataBufferHandle, int compression);
        private static native void setPropertiesImpl1(long _nativeHandle, float[] size, int dataSize, int[] dimensions, long dataBufferHandle, int compression);
		private static native long ctorImpl();
        protected SoVRMemoryReader(Inventor.ConstructorCommand command, long _nativeResourceHandle) {
                super(command, _nativeResourceHandle);
                initializeFields();
        }

        public SoVRMemoryReader() {
                this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        }

        // Holds a reference to the last buffer passed to setProperties.
        private SoBufferObject m_internalData_setProperties;

        public void setProperties(SbBox3f size, SoDataSet.DataTypes dataType, SbVec3i32 dimensions, SbVec2i32 subdivisionSize, SoBufferObject dataBuffer, int compression) {
        	// The field is set before the native call, so the buffer is already referenced from
        	// this reader while native code receives its handle.
        	m_internalData_setProperties = dataBuffer;
        	setPropertiesImpl(this.getNativeResourceHandle(),
        					  size != null ? size.array : null,
        					  dataType.getValue(),
        					  dimensions != null ? dimensions.array : null,
							  subdivisionSize != null ? subdivisionSize.array : null,
							  m_internalData_setProperties != null ? m_internalData_setProperties.getNativeResourceHandle() : Inventor.ZeroHandle,
							  compression);

        }

        /**
         * SbVec3s dimensions go to setPropertiesImpl2 as a short array, with no subdivision size.
         */
        public void setProperties(SbBox3f size, SoDataSet.DataTypes dataType, SbVec3s dimensions, SoBufferObject dataBuffer, int compression) {
        	m_internalData_setProperties = dataBuffer;
        	setPropertiesImpl2(this.getNativeResourceHandle(),
        					  size != null ? size.array : null,
        					  dataType.getValue(),
        					  dimensions != null ? dimensions.array : null,
							  m_internalData_setProperties != null ? m_internalData_setProperties.getNativeResourceHandle() : Inventor.ZeroHandle,
							  compression);

        }

        /**
         * SbVec3i32 dimensions with no subdivision size go to setPropertiesImpl1 as an int array.
         */
        public void setProperties(SbBox3f size, SoDataSet.DataTypes dataType, SbVec3i32 dimensions, SoBufferObject dataBuffer, int compression) {
        	m_internalData_setProperties = dataBuffer;
        	setPropertiesImpl1(this.getNativeResourceHandle(),
        					  size != null ? size.array : null,
        					  dataType.getValue(),
        					  dimensions != null ? dimensions.array : null,
							  m_internalData_setProperties != null ? m_internalData_setProperties.getNativeResourceHandle() : Inventor.ZeroHandle,
							  compression);

        }

        /**
         * Forwards to the SbVec3s overload with compression 0, so it too replaces the stored
         * buffer.
         */
        public void setProperties(SbBox3f size, SoDataSet.DataTypes dataType, SbVec3s dimensions, SoBufferObject dataBuffer) {
                setProperties(size, dataType, dimensions, dataBuffer, 0);
        }
}
