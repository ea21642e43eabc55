/*
 * Gives Java access to a native DICOM data object: nearly every public method passes
 * getNativeResourceHandle() to a matching static native method and returns its result unchanged.
 * The native object is created by ctorImpl in the public constructor, and only then does
 * createHandleForNativeResource choose a handle that deletes it. Vector and matrix getters
 * allocate a fresh Java value and pass its backing array for native code to write into. Methods
 * returning other wrapped objects turn the returned native pointer into a Java object through
 * ObjectManager.
 */
package com.calnedor.velmeto.readers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;
import com.calnedor.velmeto.readers.dicom.SiDicomDataSet;

/**
 * The static block runs JarInitializer.checkInit() when the class is initialized, which happens
 * before any constructor or static native method here can run.
 */
public class SoVRDicomData extends Inventor {
    static {
		JarInitializer.checkInit();
    }

	// Only instances created here get a handle that deletes the native resource.
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		// Any other command wraps an existing native object with the shared
		// com.calnedor.internal.NativeResourceHandle; it is fully qualified because the nested
		// class below has the same simple name and would otherwise shadow it.
		if (command != ConstructorCommand.CreateInstance)
			return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
		return new NativeResourceHandle(this, nativeResourceHandle, command);
	}

	/**
	 * Handle type used only for CreateInstance objects; its deleteNativeHandle override sends the
	 * raw pointer to deleteNativeHandleImpl, so deletion goes through this class's own native
	 * code.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
			JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long _nativeHandle);

        public NativeResourceHandle(Inventor targetObject, long _nativeHandle, ConstructorCommand command) {
            super(targetObject, _nativeHandle, command);
        }

        @Override
        protected void deleteNativeHandle(long _nativeHandle) {
            deleteNativeHandleImpl(_nativeHandle);
        }
    }

	/**
	 * Every construction path ends here: super stores the handle (choosing the handle type through
	 * createHandleForNativeResource), and initializeFields then runs once that handle exists.
	 */
	protected SoVRDicomData(ConstructorCommand command, long _nativeResourceHandle) {
		super(command, _nativeResourceHandle);
		initializeFields();
	}

        private static native int getSeriesNumberImpl(long _nativeHandle);
        public int getSeriesNumber() {
                return getSeriesNumberImpl(this.getNativeResourceHandle());
        }

        private static native int getImageWidthImpl(long _nativeHandle);
        public int getImageWidth() {
                return getImageWidthImpl(this.getNativeResourceHandle());
        }

        private static native int getImageNumberImpl(long _nativeHandle);
        public int getImageNumber() {
                return getImageNumberImpl(this.getNativeResourceHandle());
        }

        private static native int getNumFramesImpl(long _nativeHandle);
        public int getNumFrames() {
                return getNumFramesImpl(this.getNativeResourceHandle());
        }

        private static native float getSliceLocationImpl(long _nativeHandle);
        public float getSliceLocation() {
                return getSliceLocationImpl(this.getNativeResourceHandle());
        }

        /**
         * Returns the native result unchanged; this object and its handle stay alive after close.
         */
        private static native boolean closeImpl(long _nativeHandle);
        public boolean close() {
                return closeImpl(this.getNativeResourceHandle());
        }

        private static native float getXPixelSizeImpl(long _nativeHandle);
        public float getXPixelSize() {
                return getXPixelSizeImpl(this.getNativeResourceHandle());
        }

        private static native int getImageHeightImpl(long _nativeHandle);
        public int getImageHeight() {
                return getImageHeightImpl(this.getNativeResourceHandle());
        }

        private static native boolean supportedTransferSyntaxImpl(long _nativeHandle);
        public boolean supportedTransferSyntax() {
                return supportedTransferSyntaxImpl(this.getNativeResourceHandle());
        }

        private static native int getSamplesPerPixelImpl(long _nativeHandle);
        public int getSamplesPerPixel() {
                return getSamplesPerPixelImpl(this.getNativeResourceHandle());
        }

        private static native long getDicomDataSetImpl(long _nativeHandle);
        /**
         * The primitive long is boxed into a Long, and ObjectManager then resolves it to an
         * SiDicomDataSet wrapper for that native pointer instead of building one here.
         */
        public SiDicomDataSet getDicomDataSet() {
			Long nativeResourceHandle = getDicomDataSetImpl(getNativeResourceHandle());
			return ObjectManager.getManagedObjectFor(SiDicomDataSet.class, nativeResourceHandle);
        }

        private static native int getBytesPerPixelImpl(long _nativeHandle);
        public int getBytesPerPixel() {
                return getBytesPerPixelImpl(this.getNativeResourceHandle());
        }

        private static native float getSliceThicknessMMImpl(long _nativeHandle);
        public float getSliceThicknessMM() {
                return getSliceThicknessMMImpl(this.getNativeResourceHandle());
        }

        private static native int getSizeInBytesImpl(long _nativeHandle);
        public int getSizeInBytes() {
                return getSizeInBytesImpl(this.getNativeResourceHandle());
        }

        private static native float getSliceSpacingImpl(long _nativeHandle);
        public float getSliceSpacing() {
                return getSliceSpacingImpl(this.getNativeResourceHandle());
        }

		private static native long ctorImpl();
		/**
		 * Passes CreateInstance, so the handle built for this object is the deleting
		 * NativeResourceHandle above.
		 */
		public SoVRDicomData() {
			this(ConstructorCommand.CreateInstance, ctorImpl());
	    }

        private static native int getHighBitImpl(long _nativeHandle);
        public int getHighBit() {
                return getHighBitImpl(this.getNativeResourceHandle());
        }

        private static native int signedDataImpl(long _nativeHandle);
        public int signedData() {
                return signedDataImpl(this.getNativeResourceHandle());
        }

        private static native float getInterceptImpl(long _nativeHandle);
        public float getIntercept() {
                return getInterceptImpl(this.getNativeResourceHandle());
        }

        private static native float getSlopeImpl(long _nativeHandle);
        public float getSlope() {
                return getSlopeImpl(this.getNativeResourceHandle());
        }

        private static native String getDicomInfoImpl(long _nativeHandle, short group, short element);
        /**
         * The tag is given as separate group and element shorts, both passed straight to native
         * code along with the handle.
         */
        public String getDicomInfo(short group, short element) {
                return getDicomInfoImpl(this.getNativeResourceHandle(), group, element);
        }

        private static native int getBitsStoredImpl(long _nativeHandle);
        public int getBitsStored() {
                return getBitsStoredImpl(this.getNativeResourceHandle());
        }

        private static native float getYPixelSizeImpl(long _nativeHandle);
        public float getYPixelSize() {
                return getYPixelSizeImpl(this.getNativeResourceHandle());
        }

        private static native boolean readDicomImageImpl(long _nativeHandle, String filename);
        /**
         * The boolean comes straight from native code; the Java side keeps no record of which file
         * was read.
         */
        public boolean readDicomImage(String filename) {
                return readDicomImageImpl(this.getNativeResourceHandle(), filename);
        }

        private static native boolean getPositionImpl(long _nativeHandle, float[] position);
        /**
         * Native code writes into the new vector's backing array; when it returns false the filled
         * or partly filled vector is thrown away and null is returned, so callers must check for
         * null.
         */
        public SbVec3f getPosition() {
				SbVec3f position = new SbVec3f();
                boolean retVal =  getPositionImpl(this.getNativeResourceHandle(), position != null ? position.array : null);
                return (retVal ? position : null);
        }

        private static native void getImagePositionImpl(long _nativeHandle, float[] position);
        /**
         * Unlike getPosition, the native call returns nothing here, so a new vector is always
         * returned, holding whatever native code wrote into its array.
         */
        public SbVec3f getImagePosition() {
                SbVec3f position =  new SbVec3f();
                getImagePositionImpl(this.getNativeResourceHandle(), position != null ? position.array : null);
                return position;
        }

        private static native boolean readDicomHeaderImpl(long _nativeHandle, String filename);
        /**
         * Passes the filename to native code with this object's handle and returns its success
         * flag unchanged.
         */
        public boolean readDicomHeader(String filename) {
                return readDicomHeaderImpl(this.getNativeResourceHandle(), filename);
        }

        private static native boolean getOrientationImpl(long _nativeHandle, float[] orientation);
        /**
         * Works like getPosition: the new matrix's backing array is filled natively, and a false
         * result makes the method return null instead of the matrix.
         */
        public SbMatrix getOrientation() {
				SbMatrix orientation = new SbMatrix();
                boolean retVal = getOrientationImpl(this.getNativeResourceHandle(), orientation != null ? orientation.array : null);
                return (retVal ? orientation : null);
        }
}
