package com.calnedor.inventor.caches;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * <b><i>SoPrimitiveCountCache</i></b> stores primitive counts.
 * @see SoCache
*/
public class SoPrimitiveCountCache extends SoCache {

	@SuppressWarnings("unused")
	private static native long ctorImpl(long state);
	@SuppressWarnings("unused")
	private static native boolean contains3DTextImpl(long _this);
	@SuppressWarnings("unused")
	private static native boolean was3DTextCountedAsTrianglesImpl(long _this);
	@SuppressWarnings("unused")
	private static native void setContains3DTextImpl(long state);
	@SuppressWarnings("unused")
	private static native boolean isApproximateCountImpl(long _this);
	@SuppressWarnings("unused")
	private static native void setIsApproximatedImpl(long state);
	@SuppressWarnings("unused")
	private static native void getImpl(long _this, int[] triangles, int[] lines, int[] points, int[] text, int[] text3D);
	@SuppressWarnings("unused")
	private static native void setImpl(long _this, int t, int l, int p, int t2, int t3);
	@SuppressWarnings("unused")
	private static native void setCount3DTextAsTrianglesImpl(long _this, boolean flag);

	protected SoPrimitiveCountCache(Inventor.ConstructorCommand ccmd, long __handle) {
		super(ccmd, __handle);
		initializeFields();
	}

	/**
	 * Creates a primitive count cache for the given state.
	*/
	public SoPrimitiveCountCache(SoState state) {
		// A null state is passed as ZeroHandle; the native constructor's handle is wrapped with
		// CreateInstance.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl((state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle));
	}

	/**
	 * Return TRUE if the 3D text was counted in terms of triangles.
	*/
	public boolean was3DTextCountedAsTriangles() {
		return was3DTextCountedAsTrianglesImpl(getNativeResourceHandle());
	}

	public static void setContains3DText(SoState state) {
		// Static: the mark goes on the state, not on a cache instance; a null state becomes
		// ZeroHandle.
		setContains3DTextImpl((state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
	}

	/**
	 * Return TRUE if the count is approximate.
	*/
	public boolean isApproximateCount() {
		return isApproximateCountImpl(getNativeResourceHandle());
	}

	/**
	 * Marks the count as approximate.
	*/
	public static void setIsApproximated(SoState state) {
		// Static like setContains3DText: the approximate mark is set through the state.
		setIsApproximatedImpl((state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
	}

	/**
	 * Get the counts of the types
	*/
	public int[] get() {
		// Each count comes back through a one-element array that native code writes into.
		int[] triangles = new int[1];
		int[] lines = new int[1];
		int[] points = new int[1];
		int[] text = new int[1];
		int[] text3D = new int[1];
		getImpl(getNativeResourceHandle(),triangles,lines,points,text,text3D);
		// Order is triangles, lines, points, text, 3D text; for 120 triangles and 3 lines only,
		// this returns {120, 3, 0, 0, 0}.
		return new int[] {triangles[0],lines[0],points[0],text[0],text3D[0]};
	}

	/**
	 * Return TRUE if the cache contains 3D text.
	*/
	public boolean contains3DText() {
		return contains3DTextImpl(getNativeResourceHandle());
	}

	/**
	 * Set the count of the types
	*/
	public void set(int t, int l, int p, int t2, int t3) {
		// Arguments reach native code in the same positions get() reports: triangles, lines,
		// points, text, 3D text.
		setImpl(getNativeResourceHandle(),t,l,p,t2,t3);
	}

	public void setCount3DTextAsTriangles(boolean flag) {
		// An instance setting, unlike setContains3DText, which works through a state.
		setCount3DTextAsTrianglesImpl(getNativeResourceHandle(),flag);
	}

}
