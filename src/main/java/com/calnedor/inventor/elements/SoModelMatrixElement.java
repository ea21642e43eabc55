/*
 * Java front for a native model-matrix element. Nearly every method passes its arguments to a
 * static native routine, turning wrapper objects into their native handle or backing float array.
 * Instance methods whose names end in Elt act on this element's own handle. The public static
 * methods work through a state handle, and those that change the matrix also take a node handle.
 * Results come back as out-parameters: the Java side allocates a fresh matrix, native code fills
 * its array, and the method returns that matrix, so each call hands the caller a new object.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoModelMatrixElement extends SoAccumulatedElement {

	static {
		// Runs once, when the class is loaded, so native class setup happens before any
		// constructor or method here. Java initializes the superclass first, so any static setup
		// in the parent has already run.
		nativeDerivedClassInit();
	}

	private static native void scaleEltByImpl(long handle, float[] scaleFactor);

	private static native void translateEltByImpl(long handle, float[] translation);

	private static native void popMatrixImpl(long handle, float[] matrix);

	private static native void rotateEltByImpl(long handle, float[] rotation);

	private static native void pushMatrixImpl(long handle, float[] matrix);

	private static native boolean matchesImpl(long handle, long element);

	private static native void scaleByImpl(long handle, long element, float[] scaleFactor);

	private static native void setCullMatrixImpl(long handle, long element, float[] matrix);

	private static native void makeEltIdentityImpl(long handle);

	private static native void getImpl(long handle, float[] matrix);

	/**
	 * The copymatrix flag is passed through unchanged; the Java side gives it no meaning.
	 */
	private static native void setEltImpl(long handle, float[] matrix, boolean copymatrix);

	private static native void getCombinedCullMatrixImpl(long handle, float[] matrix);

	private static native void multEltImpl(long handle, float[] matrix);

	private static native void pushMatrixEltImpl(long handle, float[] matrix);

	private static native void makeIdentityImpl(long handle, long state);

	private static native int getClassStackIndexImpl();

	private static native void pushImpl(long handle, long state);

	private static native int[] initCustomClass(long nativeResourceHandle, Inventor inventor, boolean processed,
			String nativeTypeName, int savedClassStackIndex, int savedClassElementKey);

	private static native void nativeDerivedClassInit();

	private static native void setImpl(long handle, long element, float[] matrix, boolean copymatrix);

	private static native void rotateByImpl(long handle, long element, float[] rotation);

	private static native void popMatrixEltImpl(long handle, float[] matrix);

	private static native void translateByImpl(long handle, long element, float[] translation);

	private static native void initImpl(long handle, long state);

	private static native void multImpl(long handle, long element, float[] matrix);

	private static native long ctorImpl();

	private static native long copyMatchInfoImpl(long handle);

	/**
	 * Short form that always passes copymatrix as true.
	 */
	protected void setElt(final com.calnedor.inventor.SbMatrix matrix) {
		setElt(matrix, true);
	}

	/**
	 * Forwards the command and message to the superclass, then calls initializeFields once the
	 * base part is built.
	 */
	protected SoModelMatrixElement(ConstructorCommand cmd, String msg, Object... args) {
		super(cmd, msg, args);
		initializeFields();
	}

	/**
	 * Wraps an existing native handle instead of creating a native object. The no-argument
	 * constructor reaches native code through this path after ctorImpl.
	 */
	protected SoModelMatrixElement(final ConstructorCommand ctorTag, long nativeResourceHandle) {
		super(ctorTag, nativeResourceHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	public static void set(
			final com.calnedor.inventor.misc.SoState state,
			final com.calnedor.inventor.nodes.SoNode node,
			final com.calnedor.inventor.SbMatrix matrix) {
		// Same as the four-argument set, with copymatrix fixed to true.
		SoModelMatrixElement.set(state, node, matrix, true);
	}

	/**
	 * A null scaleFactor reaches native code as a null array rather than failing in Java.
	 */
	protected void scaleEltBy(final com.calnedor.inventor.SbVec3f scaleFactor) {
		SoModelMatrixElement.scaleEltByImpl(getNativeResourceHandle(),
				scaleFactor != null ? scaleFactor.array : null);
	}

	/**
	 * Native code writes into the array of a matrix made here, so the caller owns the returned
	 * object and can change it without touching the element.
	 */
	protected com.calnedor.inventor.SbMatrix pushMatrixElt() {
		com.calnedor.inventor.SbMatrix out_matrix = new com.calnedor.inventor.SbMatrix();
		SoModelMatrixElement.pushMatrixEltImpl(getNativeResourceHandle(),
				out_matrix.array);
		return out_matrix;
	}

	/**
	 * The caller supplies the matrix. A null argument is passed on as a null array.
	 */
	protected void popMatrixElt(final com.calnedor.inventor.SbMatrix matrix) {
		SoModelMatrixElement.popMatrixEltImpl(getNativeResourceHandle(),
				matrix != null ? matrix.array : null);
	}

	/**
	 * Creates the native object, then registers the runtime class with native code. The handle
	 * must exist before initCustomClass runs, which is why the this(...) call comes first.
	 */
	protected SoModelMatrixElement() {
		this(ConstructorCommand.CreateFromInstance,
				SoModelMatrixElement.ctorImpl());
		// getClass() returns the runtime subclass, so each subclass keeps its own saved stack
		// index and element key in ElementManager.
		Class<?> klass = getClass();
		int[] values = SoModelMatrixElement.initCustomClass(getNativeResourceHandle(), this,
				NativeTypeMap.processCustomClass(klass), NativeTypeMap.getNativeTypeName(klass),
				ElementManager.getSavedClassStackIndex(klass), ElementManager.getSavedClassElementKey(klass));
		// The returned array must hold at least two entries. Index 0 is saved as the stack index
		// and index 1 as the element key, and the next construction of the same class passes both
		// back to initCustomClass.
		ElementManager.saveClassStackIndex(klass, values[0]);
		ElementManager.saveClassElementKey(klass, values[1]);
	}

	protected void rotateEltBy(final com.calnedor.inventor.SbRotation rotation) {
		SoModelMatrixElement.rotateEltByImpl(getNativeResourceHandle(),
				rotation != null ? rotation.array : null);
	}

	protected void setElt(
			final com.calnedor.inventor.SbMatrix matrix,
			final boolean copymatrix) {
		SoModelMatrixElement.setEltImpl(getNativeResourceHandle(),
				matrix != null ? matrix.array : null, copymatrix);
	}

	protected void makeEltIdentity() {
		SoModelMatrixElement.makeEltIdentityImpl(getNativeResourceHandle());
	}

	protected void multElt(final com.calnedor.inventor.SbMatrix matrix) {
		SoModelMatrixElement.multEltImpl(getNativeResourceHandle(),
				matrix != null ? matrix.array : null);
	}

	/**
	 * Native code returns a raw handle. ObjectManager maps it to a managed SoElement, so the
	 * caller gets a Java object rather than a pointer.
	 */
	@Override
	protected SoElement copyMatchInfo() {
		return ObjectManager.getManagedObjectFor(SoElement.class,
				SoModelMatrixElement.copyMatchInfoImpl(getNativeResourceHandle()));
	}

	protected void translateEltBy(final com.calnedor.inventor.SbVec3f translation) {
		SoModelMatrixElement.translateEltByImpl(getNativeResourceHandle(),
				translation != null ? translation.array : null);
	}

	/**
	 * A null element is sent as Inventor.ZeroHandle, so native code decides the result for that
	 * case.
	 */
	@Override
	protected boolean matches(final SoElement element) {
		return SoModelMatrixElement.matchesImpl(getNativeResourceHandle(),
				element != null ? element.getNativeResourceHandle()
						: Inventor.ZeroHandle);
	}

	/**
	 * A null state becomes Inventor.ZeroHandle before the native call.
	 */
	@Override
	protected void init(final com.calnedor.inventor.misc.SoState state) {
		SoModelMatrixElement.initImpl(getNativeResourceHandle(),
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle);
	}

	/**
	 * Pushes through the given state's handle. As in the other state-taking methods, null becomes
	 * Inventor.ZeroHandle.
	 */
	@Override
	public void push(final com.calnedor.inventor.misc.SoState state) {
		SoModelMatrixElement.pushImpl(getNativeResourceHandle(),
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle);
	}

	/**
	 * Reads the index straight from native code, not from the values ElementManager saved during
	 * construction.
	 */
	@Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return SoModelMatrixElement.getClassStackIndexImpl();
	}

	/**
	 * Static counterpart of makeEltIdentity, addressed through state and node handles instead of
	 * an element handle.
	 */
	public static void makeIdentity(
			final com.calnedor.inventor.misc.SoState state,
			final com.calnedor.inventor.nodes.SoNode node) {
		SoModelMatrixElement.makeIdentityImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				node != null ? node.getNativeResourceHandle()
						: Inventor.ZeroHandle);
	}

	/**
	 * Each of the three arguments is converted on its own, so any of them may be null when it
	 * reaches native code.
	 */
	public static void setCullMatrix(
			final com.calnedor.inventor.misc.SoState state,
			final com.calnedor.inventor.nodes.SoNode node,
			final com.calnedor.inventor.SbMatrix matrix) {
		SoModelMatrixElement.setCullMatrixImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				node != null ? node.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				matrix != null ? matrix.array : null);
	}

	/**
	 * Takes the matrix the caller passes in, while pushMatrix returns a newly allocated one.
	 */
	public static void popMatrix(
			final com.calnedor.inventor.misc.SoState state,
			final com.calnedor.inventor.SbMatrix matrix) {
		SoModelMatrixElement.popMatrixImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				matrix != null ? matrix.array : null);
	}

	/**
	 * Allocates the matrix before the call so native code has an array to fill.
	 */
	public static com.calnedor.inventor.SbMatrix pushMatrix(
			final com.calnedor.inventor.misc.SoState state) {
		com.calnedor.inventor.SbMatrix out_matrix = new com.calnedor.inventor.SbMatrix();
		SoModelMatrixElement.pushMatrixImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				out_matrix.array);
		return out_matrix;
	}

	public static void scaleBy(
			final com.calnedor.inventor.misc.SoState state,
			final com.calnedor.inventor.nodes.SoNode node,
			final com.calnedor.inventor.SbVec3f scaleFactor) {
		SoModelMatrixElement.scaleByImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				node != null ? node.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				scaleFactor != null ? scaleFactor.array : null);
	}

	/**
	 * Each call returns a new matrix, so repeated calls never share storage.
	 */
	public static com.calnedor.inventor.SbMatrix get(
			final com.calnedor.inventor.misc.SoState state) {
		com.calnedor.inventor.SbMatrix out_matrix = new com.calnedor.inventor.SbMatrix();
		SoModelMatrixElement.getImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				out_matrix.array);
		return out_matrix;
	}

	public static void rotateBy(
			final com.calnedor.inventor.misc.SoState state,
			final com.calnedor.inventor.nodes.SoNode node,
			final com.calnedor.inventor.SbRotation rotation) {
		SoModelMatrixElement.rotateByImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				node != null ? node.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				rotation != null ? rotation.array : null);
	}

	public static void translateBy(
			final com.calnedor.inventor.misc.SoState state,
			final com.calnedor.inventor.nodes.SoNode node,
			final com.calnedor.inventor.SbVec3f translation) {
		SoModelMatrixElement.translateByImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				node != null ? node.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				translation != null ? translation.array : null);
	}

	public static void mult(
			final com.calnedor.inventor.misc.SoState state,
			final com.calnedor.inventor.nodes.SoNode node,
			final com.calnedor.inventor.SbMatrix matrix) {
		SoModelMatrixElement.multImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				node != null ? node.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				matrix != null ? matrix.array : null);
	}

	/**
	 * The copymatrix flag is forwarded as given, and the three-argument overload fixes it to true.
	 */
	public static void set(
			final com.calnedor.inventor.misc.SoState state,
			final com.calnedor.inventor.nodes.SoNode node,
			final com.calnedor.inventor.SbMatrix matrix,
			final boolean copymatrix) {
		SoModelMatrixElement.setImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				node != null ? node.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				matrix != null ? matrix.array : null, copymatrix);
	}

	/**
	 * Uses the same out-parameter pattern as get, filling a fresh matrix through the state handle.
	 */
	public static com.calnedor.inventor.SbMatrix getCombinedCullMatrix(
			final com.calnedor.inventor.misc.SoState state) {
		com.calnedor.inventor.SbMatrix out_matrix = new com.calnedor.inventor.SbMatrix();
		SoModelMatrixElement.getCombinedCullMatrixImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				out_matrix.array);
		return out_matrix;
	}
}
