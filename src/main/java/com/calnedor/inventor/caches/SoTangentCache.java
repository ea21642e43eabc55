package com.calnedor.inventor.caches;

import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.elements.SoTangentBindingElement;
import com.calnedor.inventor.misc.SoState;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * <b><i>SoTangentCache</i></b> stores tangents and tangent binding information.
 * @see SoCache
*/
public class SoTangentCache extends SoCache {

	@SuppressWarnings("unused")
	private static native long ctorImpl(long state);
	@SuppressWarnings("unused")
	private static native int getNumImpl(long _this);
	@SuppressWarnings("unused")
	private static native Object getDirectTangentsImpl(long _this);
	@SuppressWarnings("unused")
	private static native int getStartIndexImpl(long _this);
	@SuppressWarnings("unused")
	private static native long getTangentsImpl(long _this);
	@SuppressWarnings("unused")
	private static native int getTangentBindingImpl(long _this);
	@SuppressWarnings("unused")
	private static native void setImpl(long _this, int num, Object[] normals, int whichTangentBinding, int startIndex);

	protected SoTangentCache(Inventor.ConstructorCommand ccmd, long __handle) {
		super(ccmd, __handle);
		initializeFields();
	}

	/**
	 * Creates a tangent cache for the given state.
	*/
	public SoTangentCache(SoState state) {
		// A null state is passed as ZeroHandle; the native constructor's handle is wrapped with
		// CreateInstance.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl((state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle));
	}

	/**
	 * Returns the tangents stored in the cache.
	*/
	public SbVec3f[] getTangents() {
		long buf = ZeroHandle;
		// The length comes from getNum(), so the array holds exactly the cache's current number of
		// tangents.
		return SbVec3f.toArray(getTangentsImpl(getNativeResourceHandle()),getNum());
	}

	/**
	 * Return tangent binding in cache.
	*/
	public SoTangentBindingElement.Bindings getTangentBinding() {
		return IntegerValuedEnumHelper.fromIntValue(SoTangentBindingElement.Bindings.class, getTangentBindingImpl(getNativeResourceHandle()));
	}

	public void set(SbVec3f[] tangents, SoTangentBindingElement.Bindings whichTangentBinding) {
		// Uses a start index of 0, which getStartIndex() will then report.
		this.set(tangents,whichTangentBinding,0);
	}

	/**
	 * Stores tangents, their binding and the start index in the cache.
	*/
	public void set(SbVec3f[] tangents, SoTangentBindingElement.Bindings whichTangentBinding, int startIndex) {
		// Null tangents send a count of 0 with a null array; whichTangentBinding must not be null
		// since getValue() is called on it.
		setImpl(getNativeResourceHandle(),(tangents!=null) ? tangents.length : 0,tangents,whichTangentBinding.getValue(),startIndex);
	}

	/**
	 * Returns a read-only view of the cached tangents in native byte order.
	*/
	public FloatBuffer getDirectTangents() {
		ByteBuffer retval = null;
		Object cacheReturn = getDirectTangentsImpl(getNativeResourceHandle());
		retval = (ByteBuffer)cacheReturn;
		if (retval.order() != ByteOrder.nativeOrder()) {
			// order() changes this buffer's byte order in place and returns the same buffer.
			retval = retval.order(ByteOrder.nativeOrder());
		}
		// Callers get a read-only float view, so they cannot write into the cache's tangent data
		// through it.
		return retval.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	/**
	 * Return the number of tangents in the cache.
	*/
	public int getNum() {
		return getNumImpl(getNativeResourceHandle());
	}

	public int getStartIndex() {
		// Reports the start index given to set(); the two-argument set stores 0.
		return getStartIndexImpl(getNativeResourceHandle());
	}

}
