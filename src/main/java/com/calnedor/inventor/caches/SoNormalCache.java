package com.calnedor.inventor.caches;

import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.elements.SoNormalBindingElement;
import com.calnedor.inventor.misc.SoState;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * <b><i>SoNormalCache</i></b> stores normals and normal binding information.
 * @see SoCache
*/
public class SoNormalCache extends SoCache {

	@SuppressWarnings("unused")
	private static native long ctorImpl(long state);
	@SuppressWarnings("unused")
	private static native int getNumImpl(long _this);
	@SuppressWarnings("unused")
	private static native Object getDirectNormalsImpl(long _this);
	@SuppressWarnings("unused")
	private static native int getStartIndexImpl(long _this);
	@SuppressWarnings("unused")
	private static native long getNormalsImpl(long _this);
	@SuppressWarnings("unused")
	private static native int getNormalBindingImpl(long _this);
	@SuppressWarnings("unused")
	private static native void setImpl(long _this, int num, Object[] normals, int whichNormalBinding, int startIndex);

	protected SoNormalCache(Inventor.ConstructorCommand ccmd, long __handle) {
		super(ccmd, __handle);
		initializeFields();
	}

	/**
	 * Creates a normal cache for the given state.
	*/
	public SoNormalCache(SoState state) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl((state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle));
	}

	/**
	 * Returns the normals stored in the cache.
	*/
	public SbVec3f[] getNormals() {
		long buf = ZeroHandle;
		// The length comes from getNum(), so the array holds exactly the cache's current number of
		// normals.
		return SbVec3f.toArray(getNormalsImpl(getNativeResourceHandle()),getNum());
	}

	/**
	 * Return normal binding in cache.
	*/
	public SoNormalBindingElement.Bindings getNormalBinding() {
		return IntegerValuedEnumHelper.fromIntValue(SoNormalBindingElement.Bindings.class, getNormalBindingImpl(getNativeResourceHandle()));
	}

	public void set(SbVec3f[] normals, SoNormalBindingElement.Bindings whichNormalBinding) {
		// Uses a start index of 0, which getStartIndex() will then report.
		this.set(normals,whichNormalBinding,0);
	}

	/**
	 * Stores normals, their binding and the start index in the cache.
	*/
	public void set(SbVec3f[] normals, SoNormalBindingElement.Bindings whichNormalBinding, int startIndex) {
		// Null normals send a count of 0 with a null array; whichNormalBinding must not be null
		// since getValue() is called on it.
		setImpl(getNativeResourceHandle(),(normals!=null) ? normals.length : 0,normals,whichNormalBinding.getValue(),startIndex);
	}

	/**
	 * Returns a read-only view of the cached normals in native byte order.
	*/
	public FloatBuffer getDirectNormals() {

		ByteBuffer retval = null;
		Object cacheReturn = getDirectNormalsImpl(getNativeResourceHandle());
		retval = (ByteBuffer)cacheReturn;
		// order() changes this buffer's byte order in place and returns the same buffer.
		if (retval.order() != ByteOrder.nativeOrder()) {
			retval = retval.order(ByteOrder.nativeOrder());
		}
		// Callers get a read-only float view, so they cannot write into the cache's normal data
		// through it.
		return retval.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	/**
	 * Return the number of normals in the cache.
	*/
	public int getNum() {
		return getNumImpl(getNativeResourceHandle());
	}

	public int getStartIndex() {
		// Reports the start index given to set(); the two-argument set stores 0.
		return getStartIndexImpl(getNativeResourceHandle());
	}

}
