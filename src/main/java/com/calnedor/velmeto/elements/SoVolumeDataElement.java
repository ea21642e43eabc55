package com.calnedor.velmeto.elements;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.elements.SoDataSetElement;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.nodes.SoVolumeData;

/**
 * This element's value returns the current SoVolumeData and volume matrix.
 */
public class SoVolumeDataElement extends SoDataSetElement {

	/**
	 * Initialize Volume classes.
	 */
	static {
		JarInitializer.checkInit();
	}


	/**
	 * Internal constructor.
	 */
	protected SoVolumeDataElement(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}


	private static native void setImpl(long stateHandle, long nodeHandle, long dataSetHandle);

	private static native void setImpl1(long stateHandle, long nodeHandle, long dataSetHandle, float[] mtxRows);

	/**
	 * Sets the current SoVolumeData.
	 * @param state   The current traversal state.
	 * @param node    A pointer to the SoVolumeData node.
	 */
	public static void set(SoState state, SoNode node, SoVolumeData dataSet) {

		// Sets the data set without a matrix; the overload below also records a world-space
		// matrix.
		setImpl(
				state != null ? state.getNativeResourceHandle() : ZeroHandle,
				node != null ? node.getNativeResourceHandle() : ZeroHandle,
				dataSet != null ? dataSet.getNativeResourceHandle() : ZeroHandle);
	}

	private static native void getVolumeDataImpl(long stateHandle, long[] result);

	/**
	 * Sets the current SoVolumeData and its transformation matrix in world space.
	 * @param state   The current traversal state.
	 * @param node    The SoVolumeData node.
	 * @param dataSet The SoVolumeData
	 * @param mtx     The SoVolumeData matrix in world space.
	 */
	public static void set(SoState state, SoNode node, SoVolumeData dataSet, SbMatrix mtx) {

		// Sends the matrix's backing float array directly, or null when no matrix is given.
		setImpl1(
				state != null ? state.getNativeResourceHandle() : ZeroHandle,
				node != null ? node.getNativeResourceHandle() : ZeroHandle,
				dataSet != null ? dataSet.getNativeResourceHandle() : ZeroHandle,
				mtx != null ? mtx.array : null);
	}

	/**
	 * Returns the current SoVolumeData.
	 * @param state The current traversal state.
	 * @return The current SoVolumeData.
	 */
	public static SoVolumeData getVolumeData(SoState state) {

		// One-element out-array that the native call fills with the data set handle.
		long[] result = new long[1];
		getVolumeDataImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, result);

		// Wraps result[0] as the managed SoVolumeData.
		return ObjectManager.getManagedObjectFor(SoVolumeData.class, result[0]);
	}

}
