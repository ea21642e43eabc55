/*
 * Wraps a native DICOM volume reader: the Java methods pass the reader's handle and arguments to
 * static native methods and return the results. Several setFilenameList overloads fill in default
 * slice bounds and step, then go through the four-argument form. Accessors that return other
 * wrapped objects turn the returned native pointer into a Java object with
 * ObjectManager.getManagedObjectFor.
 */
package com.calnedor.velmeto.readers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.ldm.readers.SoVolumeReader;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.readers.dicom.SiDicomDataSet;

public class SoVRDicomFileReader extends SoVolumeReader {
        static {
		JarInitializer.checkInit();
        }
        static native String getClassTypeId();

        private static native boolean setFilenameListFromSeriesImpl(long _nativeHandle, String firstFilename);
        private static native boolean setFilenameListImpl(long _nativeHandle, String filename, int firstslice, int lastslice, int step);

        private static native int setFilenamePatternImpl(long _nativeHandle, String pattern);
		private static native long ctorImpl();
        /**
         * Shared constructor path: super stores the handle, and initializeFields runs after that.
         */
        protected SoVRDicomFileReader(Inventor.ConstructorCommand command, long _nativeResourceHandle) {
                super(command, _nativeResourceHandle);
                initializeFields();
        }

        public SoVRDicomFileReader() {
                this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        }

        private static native long getDicomDataImpl(long _nativeHandle);
        /**
         * The native pointer is boxed and resolved by ObjectManager to an SoVRDicomData wrapper;
         * that class's deleting handle is chosen only for CreateInstance, so how this wrapper is
         * owned depends on ObjectManager.
         */
        public SoVRDicomData getDicomData() {
			Long nativeResourceHandle = getDicomDataImpl(getNativeResourceHandle());
			return ObjectManager.getManagedObjectFor(SoVRDicomData.class, nativeResourceHandle);
        }

        private static native boolean setDirectoryImpl(long _nativeHandle, String pathname);
        public boolean setDirectory(String pathname) {
                return setDirectoryImpl(this.getNativeResourceHandle(), pathname);
        }

        private static native long getDicomDataSetImpl(long _nativeHandle, long frameNumber);

        /**
         * frameNumber is passed to native code as a long, unchecked, and the returned pointer is
         * resolved to an SiDicomDataSet through ObjectManager.
         */
        public SiDicomDataSet getDicomDataSet(long frameNumber) {
			Long nativeResourceHandle = getDicomDataSetImpl(getNativeResourceHandle(), frameNumber);
			return ObjectManager.getManagedObjectFor(SiDicomDataSet.class, nativeResourceHandle);
	    }

        public boolean setFilenameListFromSeries(String firstFilename) {
                return setFilenameListFromSeriesImpl(this.getNativeResourceHandle(), firstFilename);
        }

        /**
         * Uses a step of 1, so setFilenameList("f", 2, 5) becomes setFilenameList("f", 2, 5, 1).
         */
        public boolean setFilenameList(String filename, int firstslice, int lastslice) {
        	return setFilenameList(filename, firstslice, lastslice, 1);
        }

        /**
         * Integer.MAX_VALUE is used as lastslice so no upper slice bound is set on the Java side.
         */
        public boolean setFilenameList(String filename, int firstslice) {
        	return setFilenameList(filename, firstslice, Integer.MAX_VALUE, 1);
        }

        /**
         * Fills in every default: firstslice 0, lastslice Integer.MAX_VALUE, step 1.
         */
        public boolean setFilenameList(String filename) {
        	return setFilenameList(filename, 0, Integer.MAX_VALUE, 1);
        }

        /**
         * The single overload that reaches native code; the other three forward here.
         */
        public boolean setFilenameList(String filename, int firstslice, int lastslice, int step) {
                return setFilenameListImpl(this.getNativeResourceHandle(), filename, firstslice, lastslice, step);
        }

        public int setFilenamePattern(String pattern) {
                return setFilenamePatternImpl(this.getNativeResourceHandle(), pattern);
        }

        private static native void loadInMemoryImpl(long _nativeHandle);
        public void loadInMemory() {
                loadInMemoryImpl(this.getNativeResourceHandle());
        }
}
