package com.calnedor.inventor.projectors;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewVolume;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Base of all projectors. It wraps a native projector through a handle and passes Java value types
 * to native code as float arrays.
 */
public class SbProjector extends Inventor {
	/**
	 * General purpose projection. Project 2D point in
	 * viewport down into 3D coordinate in the global space.
	 */
	public SbVec3f project(SbVec2f point){
		SbVec3f worldPoint = new SbVec3f();
		// The native call returns no status, so unlike SbLineProjector.project there is no failure
		// signal. The result is always a new vector.
		projectImpl(getNativeResourceHandle(),
				point != null ? point.array : null,
				worldPoint != null ? worldPoint.array : null);
		return worldPoint;
	}

	/**
	 * Intersect the given world-space line with the subclassed
	 * projector object.
	 */
	public SbVec3f intersect(SbLine line){
		SbVec3f worldPoint = new SbVec3f();
		// As with project, this always returns a new vector and gives no sign of whether the line
		// hit anything.
		intersectImpl(getNativeResourceHandle(),
				line != null ? line.array : null,
				worldPoint != null ? worldPoint.array : null);
		return worldPoint;
	}

	/**
	 * Set up SbViewVolume used by the projector to convert from
	 * viewport space to world space.
	 */
	public void setViewVolume(SbViewVolume viewVolume){
		// The native side takes a handle rather than values, so a null view volume is sent as
		// ZeroHandle instead of a null array.
		setViewVolumeImpl(getNativeResourceHandle(), viewVolume != null ? viewVolume.getNativeResourceHandle().longValue() : ZeroHandle);
	}

	/**
	 * Returns the viewport-space view volume to world-space view
	 * volume passed to the projector through
	 * SbProjector::setViewVolume().
	 */
	public SbViewVolume getViewVolume(){
		SbViewVolume viewVolume = new SbViewVolume();
		// Native code writes into the new view volume's own native object through its handle.
		getViewVolumeImpl(getNativeResourceHandle(), viewVolume.getNativeResourceHandle());
		return viewVolume;
	}

	/**
	 * Workspace is 'projection space' which is the space the
	 * subclassed projector objects use to calculate the points in
	 * 3D space.
	 */
	public void setWorkingSpace(SbMatrix workspace){
		setWorkingSpaceImpl(getNativeResourceHandle(), workspace != null ? workspace.array : null);
	}

	/**
	 * Returns the matrix set up through
	 * SbProjector::setWorkingSpace().
	 */
	public SbMatrix getWorkingSpace(){
		SbMatrix workingSpace = new SbMatrix();
		getWorkingSpaceImpl(getNativeResourceHandle(), workingSpace != null ? workingSpace.array : null);
		return workingSpace;
	}

	/**
	 * Returns a copy of this projector.
	 */
	public SbProjector copy(){
		// The copy belongs to the caller, so it is wrapped as CreateInstance and its handle
		// deletes it. Callers receive the base type.
		return new SbProjector(ConstructorCommand.CreateInstance, copyImpl(getNativeResourceHandle()));
	}

	protected SbProjector(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}

	// Only natively created instances get a handle that deletes the native object
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long nativeHandle) {
		// CreateInstance is what every public constructor passes, so only those objects get the
		// deleting handle defined below.
		if (ctorCommand == ConstructorCommand.CreateInstance) {
			return new NativeResourceHandle(this, nativeHandle, ctorCommand);
		} else {
			return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, ctorCommand);
		}
	}

	static private native void projectImpl(long handle, float[] point, float[] worldPoint);
	static private native void intersectImpl(long handle, float[] line, float[] worldPoint);
	static private native void setViewVolumeImpl(long handle, long viewVolumeHandle);
	static private native void getViewVolumeImpl(long handle, long outHandle);
	static private native void setWorkingSpaceImpl(long handle, float[] workspace);
	static private native void getWorkingSpaceImpl(long handle, float[] outWorkspace);
	static private native long copyImpl(long handle);

	static private final class NativeResourceHandle extends DeletableNativeResourceHandle {
		static {
			// Runs the JNI initialization check before this class's native delete method can be
			// called.
			JniInitializer.checkInit();
		}
		public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand command) {
			super(owner, nativeHandle, command);
		}
		static private native void deleteNativeHandleImpl(long nativeHandle);

		@Override
		protected void deleteNativeHandle(long nativeHandle) {
			deleteNativeHandleImpl(nativeHandle);
		}
	}
}
