package com.calnedor.inventor.nodes;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbEventArg;
import com.calnedor.inventor.SbEventHandler;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.internal.JniInitializer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Vector;

/**
 * Selection node that supports lasso, rectangle and ellipse selection.
 */
public class SoExtSelection extends SoSelection {
	/**
	 * Constant values come from the native library, not from declaration order, so ordinal() and
	 * getValue() may differ. Use getValue() and valueOf(int) whenever a value crosses to native
	 * code.
	 */
	public enum LassoTypes implements IntegerValuedEnum {
		NOLASSO(getNOLASSO()),
		LASSO(getLASSO()),
		RECTANGLE(getRECTANGLE()),
		ELLIPSE(getELLIPSE());

		private int value;

		LassoTypes(int value) {
			this.value = value;
		}

		/* Enum values are provided by the native library. */
		private static int getNOLASSO() {
			// checkInit runs before the native getter because enum constants are built during
			// class initialization. That can happen before anything else has loaded the native
			// library.
			JniInitializer.checkInit();
			return getNOLASSONative();
		}
		private static native int getNOLASSONative();

		private static int getLASSO() {
			JniInitializer.checkInit();
			return getLASSONative();
		}
		private static native int getLASSONative();

		private static int getRECTANGLE() {
			JniInitializer.checkInit();
			return getRECTANGLENative();
		}
		private static native int getRECTANGLENative();

		private static int getELLIPSE() {
			JniInitializer.checkInit();
			return getELLIPSENative();
		}
		private static native int getELLIPSENative();

		/**
		 * Overloads the generated valueOf(String) and maps an integer from native code back to its
		 * constant through IntegerValuedEnumHelper.
		 */
		public static LassoTypes valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(LassoTypes.class, intValue);

		}

		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * As with LassoTypes, these values are read from the native library when the enum is first
	 * initialized.
	 */
	public enum ReturnTypes implements IntegerValuedEnum {
		NOSELECT_CONTINUE(getNOSELECTCONTINUE()),
		SELECT_RETURN(getSELECTRETURN()),
		SELECT_CONTINUE(getSELECTCONTINUE()),
		NOSELECT_RETURN(getNOSELECTRETURN());

		private int value;

		ReturnTypes(int value) {
			this.value = value;
		}

		private static int getNOSELECTCONTINUE() {
			JniInitializer.checkInit();
			return getNOSELECTCONTINUENative();
		}
		private static native int getNOSELECTCONTINUENative();

		private static int getSELECTRETURN() {
			JniInitializer.checkInit();
			return getSELECTRETURNNative();
		}
		private static native int getSELECTRETURNNative();

		private static int getSELECTCONTINUE() {
			JniInitializer.checkInit();
			return getSELECTCONTINUENative();
		}
		private static native int getSELECTCONTINUENative();

		private static int getNOSELECTRETURN() {
			JniInitializer.checkInit();
			return getNOSELECTRETURNNative();
		}
		private static native int getNOSELECTRETURNNative();

		public static ReturnTypes valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(ReturnTypes.class, intValue);

		}

		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * Values are read from the native library at enum initialization, so declaration order says
	 * nothing about them.
	 */
	public enum LassoPolicies implements IntegerValuedEnum {
		FULL_BBOX(getFULLBBOX()),
		PART_BBOX(getPARTBBOX()),
		FULL(getFULL()),
		PART(getPART());

		private int value;

		LassoPolicies(int value) {
			this.value = value;
		}

		private static int getFULLBBOX() {
			JniInitializer.checkInit();
			return getFULLBBOXNative();
		}
		private static native int getFULLBBOXNative();

		private static int getPARTBBOX() {
			JniInitializer.checkInit();
			return getPARTBBOXNative();
		}
		private static native int getPARTBBOXNative();

		private static int getFULL() {
			JniInitializer.checkInit();
			return getFULLNative();
		}
		private static native int getFULLNative();

		private static int getPART() {
			JniInitializer.checkInit();
			return getPARTNative();
		}
		private static native int getPARTNative();

		public static LassoPolicies valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(LassoPolicies.class, intValue);
		}

		@Override
		public int getValue() {
			return value;
		}
	}

	/** Lasso type. */
	public final SoSFEnum<LassoTypes> lassoType;

	/**
	 * Lasso Pick policy. Determines, for example, if a shape must be completely
	 * inside a lasso to be selected. Possible values are defined by the
	 * {@link LassoPolicies} enumeration.
	 */
	public final SoSFEnum<LassoPolicies> lassoPolicy;

	/**
	 * Do we use all the shapes from the scene graph or just the visible
	 * ones. Possible values are defined by the {@link LassoModes} enumeration.
	 */
	public final SoSFEnum<LassoModes> lassoMode;

	/**
	 * Do we animate the lasso.
	 */
	public final SoSFBool animateLasso;

	/**
	 * Color of the lasso.
	 */
	public final SoSFColor lassoColor;

	/**
	 * width of the lasso (when animated).
	 */
	public final SoSFFloat lassoWidth;

	/** Pattern (when animated). */
	public final SoSFUShort lassoPattern;

	/**
	 * Scale factor for pattern.
	 */
	public final SoSFInt32 lassoPatternScaleFactor;

	/**
	 * Event argument passed to onPreFilter handlers. A handler can call skipNode to keep the
	 * current path out of the selection.
	 */
	public static class PreFilterEventArg extends Inventor implements SbEventArg {
		/**
		 * This handle frees the native event argument through deleteNativeHandleImpl. The static
		 * block loads the native library before that method can be called.
		 */
		private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
			static {
				JniInitializer.checkInit();
			}

			private static native void deleteNativeHandleImpl(long nativeHandle);

			public NativeResourceHandle(final Inventor managedObject, final long nativeResourceHandle,
					final ConstructorCommand creationCommand) {
				super(managedObject, nativeResourceHandle, creationCommand);
			}

			
			@Override
			protected void deleteNativeHandle(long nativeHandle) {
				deleteNativeHandleImpl(nativeHandle);
			}
		}
		
		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(
				final ConstructorCommand creationCommand, final long nativeResourceHandle) {
			// Only an argument created from Java through CreateInstance owns its native object, so
			// only that case gets a handle that deletes it. An argument wrapping a native object
			// that was handed in gets a plain handle, which must not free memory it does not own.
			if(creationCommand == Inventor.ConstructorCommand.CreateInstance)
				return new NativeResourceHandle(this, nativeResourceHandle, creationCommand);
			else
				return new com.calnedor.internal.NativeResourceHandle(this,nativeResourceHandle,creationCommand);
		}
		
		protected PreFilterEventArg(final ConstructorCommand creationCommand, final long nativeResourceHandle) {
			super(creationCommand, nativeResourceHandle);
			// Fields are set up only after the base constructor has stored the native handle.
			initializeFields();
		}
		public void setValue( final PreFilterEventArg value)
		{
			// value must not be null, because its native handle is read without a check.
			setValueImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
		}
		private static native void setValueImpl(long nativeResourceHandle, long value);

		/**
		 * Stops the selection process. After this method has been called, the
		 * current node will not be added to the list of selected paths.
		 */
		public void skipNode()
		{
			skipNodeImpl(getNativeResourceHandle());
		}
		private static native void skipNodeImpl(long nativeResourceHandle);
		/**
		 * Indicates whether the node has been skipped.
		 * @return true if the selection process has been skipped, false otherwise.
		 */
		public boolean isNodeSkipped()
		{
			return isNodeSkippedImpl(getNativeResourceHandle());
		}
		private static native boolean isNodeSkippedImpl(long nativeResourceHandle);
		/**
		 * Convenient constructor.
		 * @param path A path for which we wish to know if it has to be selected.
		 * @param source The selection node that generates the eventArg.
		 */
		public PreFilterEventArg(final SoPath path, final SoExtSelection source) {
			// A null path or source is sent as ZeroHandle rather than dereferenced.
			this(ConstructorCommand.CreateInstance, PreFilterEventArg.ctorImpl((path != null) ? path.getNativeResourceHandle() : ZeroHandle, (source != null) ? source.getNativeResourceHandle() : ZeroHandle));
		}
		private static native long ctorImpl(long path, long source);
		/**
		 * Returns the source of the event.
		 * @return The selection node that generates the eventArg.
		 */
		@Override
		public SoExtSelection getSource()
		{
			// Maps the native source pointer back to its Java wrapper through ObjectManager.
			return ObjectManager.getManagedObjectFor(SoExtSelection.class,getSourceImpl(getNativeResourceHandle()));
		}
		private static native long getSourceImpl(long nativeResourceHandle);
		
		/** Gets the current full path. 
		The head node (i.e. the parent node of the path) must be cast to SoNode. */
		public SoPath getPath()
		{
			return ObjectManager.getManagedObjectFor(SoPath.class,getPathImpl(getNativeResourceHandle()));
		}
		private static native long getPathImpl(long nativeResourceHandle);
		
		/** Returns node to test for selection */
		public SoNode getNode()
		{
			return ObjectManager.getManagedObjectFor(SoNode.class,getNodeImpl(getNativeResourceHandle()));
		}
		private static native long getNodeImpl(long nativeResourceHandle);
	}
	
	/**
	 * Each native entry point takes the node's handle as a long; ZeroHandle is used wherever a
	 * Java reference is null.
	 */
	private static native long ctorImpl();
	private static native void setSelectionSceneGraphImpl(long nativeResourceHandle, long n);
	private static native long getSelectionSceneGraphImpl(long nativeResourceHandle);
	private static native long getOverlaySceneGraphImpl(long nativeResourceHandle);
	private static native void setLassoColorImpl(long nativeResourceHandle, float[] color);
	private static native void getLassoColorImpl(long nativeResourceHandle,  float[] color);
	private static native void setOverlayLassoColorIndexImpl(long nativeResourceHandle, int index);
	private static native int getOverlayLassoColorIndexImpl(long nativeResourceHandle);
	private static native void setOverlayLassoPatternImpl(long nativeResourceHandle, short pattern);
	private static native short getOverlayLassoPatternImpl(long nativeResourceHandle);
	private static native void animateOverlayLassoImpl(long nativeResourceHandle, boolean val);
	private static native boolean isOverlayLassoAnimatedImpl(long nativeResourceHandle);
	private static native void setLassoWidthImpl(long nativeResourceHandle, float val);
	private static native float getLassoWidthImpl(long nativeResourceHandle);
	private static native long[] getSelectionPathListImpl(long nativeResourceHandle);
	private static native void useFastEditingImpl(long nativeResourceHandle, boolean val);
	private static native boolean isUsingFastEditingImpl(long nativeResourceHandle);
	private static native Object getDirectLassoCoordsDCImpl(long nativeResourceHandle, int[] nbPointsOut);
	private static native long getLassoCoordsDCImpl(long nativeResourceHandle, int[] nbPointsOut);
	private static native Object getDirectLassoCoordsWCImpl(long nativeResourceHandle, int[] nbPointsOut);
	private static native long getLassoCoordsWCImpl(long nativeResourceHandle, int[] nbPointsOut);
	private static native void selectImpl(long nativeResourceHandle, long node, int coordsCount, Object[] projLasso, long region, boolean shiftSelected);
	private native static long addOnPreFilterEventHandler(long nativeResourceHandle, OnPreFilterEventHandler onPreFilterEventHandler, String classNameOfT);
	private static native boolean removeOnPreFilterEventHandler(long nativeResourceHandle, long nativeHandleToEventHandler);

	/**
	 * Fields are looked up by name after initializeFields, so each string must match the native
	 * field name exactly. Enum fields also receive the Java enum class used to convert their
	 * values.
	 */
	protected SoExtSelection(final ConstructorCommand creationCommand, final long nativeResourceHandle) {
		super(creationCommand, nativeResourceHandle);
		initializeFields();

		lassoType = ObjectManager.getManagedObjectFor(SoSFEnum.class,getFieldHandle(getNativeResourceHandle(), "lassoType"), LassoTypes.class);
		lassoPolicy = ObjectManager.getManagedObjectFor(SoSFEnum.class,getFieldHandle(getNativeResourceHandle(), "lassoPolicy"), LassoPolicies.class);
		lassoMode = ObjectManager.getManagedObjectFor(SoSFEnum.class,getFieldHandle(getNativeResourceHandle(), "lassoMode"), LassoModes.class);
		animateLasso = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(), "animateLasso"));
		lassoColor = ObjectManager.getManagedObjectFor(SoSFColor.class,getFieldHandle(getNativeResourceHandle(), "lassoColor"));
		lassoWidth = ObjectManager.getManagedObjectFor(SoSFFloat.class,getFieldHandle(getNativeResourceHandle(), "lassoWidth"));
		lassoPattern = ObjectManager.getManagedObjectFor(SoSFUShort.class,getFieldHandle(getNativeResourceHandle(), "lassoPattern"));
		lassoPatternScaleFactor = ObjectManager.getManagedObjectFor(SoSFInt32.class,getFieldHandle(getNativeResourceHandle(), "lassoPatternScaleFactor"));
		// onPreFilter is final, so it is assigned here exactly once. Every node gets one, whether
		// or not any handler is ever attached.
		onPreFilter = new OnPreFilterEventHandler();
	}

	public SoExtSelection() {
		// The native node is created first, and its handle is passed to the protected constructor,
		// which then wraps its fields.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	static native String getClassTypeId();

	/**
	 * Returns a pointer to the graph that is used internally to produce all
	 * rendered feedback (lassos and highlighting). By default, a clone of the
	 * actual graph is sent back. However it is possible to specify a different
	 * graph via the {@link #setSelectionSceneGraph} method.
	 * @return the selection graph.
	 */
	public SoNode getSelectionSceneGraph()
	{
		return ObjectManager.getManagedObjectFor(SoNode.class,getSelectionSceneGraphImpl(getNativeResourceHandle()));
	}
	/** Specifies a new selection graph, replacing the default graph.
	 * @param n The new selection graph.
	 */
	public void setSelectionSceneGraph( final SoNode n)
	{
		// A null graph is sent as ZeroHandle.
		setSelectionSceneGraphImpl(getNativeResourceHandle(), (n!=null) ? n.getNativeResourceHandle() : ZeroHandle);
	}

	/**
	 * Returns a pointer to the graph that is used internally to display the lassos.
	 */
	public SoSeparator getOverlaySceneGraph()
	{
		return ObjectManager.getManagedObjectFor(SoSeparator.class,getOverlaySceneGraphImpl(getNativeResourceHandle()));
	}
	
	/**
	 * Sets the color of the lasso for the native implementation.
	 * @param value The color of the lasso.
	 * @deprecated Only used for the native implementation. Please use the lassoColor field.
	 */
	@Deprecated(since = "10.0.0.0")
	public void setLassoColor( final SbColor value)
	{
		// A null color passes a null array to native code rather than failing here.
		setLassoColorImpl(getNativeResourceHandle(), (value!=null) ? value.array : null);
	}
	
	/**
	 * Returns the color of the lasso.
	 * @deprecated Only used for the native implementation. Please use the lassoColor field.
	 */
	@Deprecated(since = "10.0.0.0")
	public SbColor getLassoColor()
	{
		final SbColor rval = new SbColor();
		// The native call writes the color into rval.array in place.
		getLassoColorImpl(getNativeResourceHandle(),  rval.array);
		return rval;
	}
	/**
	 * Sets the color of the lasso as an index into the current color map.
	 * @param value The color index of the lasso.
	 * @deprecated Only used for the native implementation. Please use the lassoColor field.
	 */
	@Deprecated(since = "10.0.0.0")
	public void setOverlayLassoColorIndex( final int value)
	{
		setOverlayLassoColorIndexImpl(getNativeResourceHandle(), value);
	}
	/**
	 * Returns the color index set for the lasso.
	 * @deprecated Only used for the native implementation. Please use the lassoColor field.
	 */
	@Deprecated(since = "10.0.0.0")
	public int getOverlayLassoColorIndex()
	{
		return getOverlayLassoColorIndexImpl(getNativeResourceHandle());
	}
	/**
	 * Sets the lasso (feedback) pattern with the unsigned 16-bit value.
	 * @deprecated Only used for the native implementation. Please use the lassoPattern field.
	 * @param value The new pattern.
	 *
	 */
	@Deprecated(since = "10.0.0.0")
	public void setOverlayLassoPattern(short value)
	{
		setOverlayLassoPatternImpl(getNativeResourceHandle(), value);
	}
	/**
	 * Returns the current pattern used for the lasso.
	 * @deprecated Only used for the native implementation. Please use the lassoPattern field.
	 */
	@Deprecated(since = "10.0.0.0")
	public short getOverlayLassoPattern()
	{
		return getOverlayLassoPatternImpl(getNativeResourceHandle());
	}
	/**
	 * Enables animation of the lasso.
	 * @deprecated Only used for the native implementation. Please use the animateLasso field.
	 *
	 */
	@Deprecated(since = "10.0.0.0")
	public void animateOverlayLasso()
	{
		animateOverlayLasso(true);
	}
	/**
	 * Enables or disables animation of the lasso.
	 * @deprecated Only used for the native implementation. Please use the animateLasso field.
	 * @param value If true, the lasso is animated.
	 */
	@Deprecated(since = "10.0.0.0")
	public void animateOverlayLasso( final boolean value)
	{
		animateOverlayLassoImpl(getNativeResourceHandle(), value);
	}
	/**
	 * Returns if the current lasso is animated.
	 * @deprecated Only used for the native implementation. Please use the animateLasso field.
	 */
	@Deprecated(since = "10.0.0.0")
	public boolean isOverlayLassoAnimated()
	{
		return isOverlayLassoAnimatedImpl(getNativeResourceHandle());
	}
	/**
	 * Sets the width of the lasso for the native implementation.
	 * @param value The width of the lasso.
	 * @deprecated Only used for the native implementation. Please use the lassoWidth field.
	 */
	@Deprecated(since = "10.0.0.0")
	public void setLassoWidth( final float value)
	{
		setLassoWidthImpl(getNativeResourceHandle(), value);
	}
	/**
	 * Returns the width of the lasso.
	 * @deprecated Only used for the native implementation. Please use the lassoWidth field.
	 */
	@Deprecated(since = "10.0.0.0")
	public float getLassoWidth()
	{
		return getLassoWidthImpl(getNativeResourceHandle());
	}
	
	/**
	 * Returns the currently selected paths.
	 * @return The list of currently selected paths.
	 */
	public Vector<SoPath> getSelectionPathList()
	{
		// Native code returns an array of path handles, which toVector wraps as SoPath objects.
		return toVector(SoPath.class, getSelectionPathListImpl(getNativeResourceHandle()));
	}
	/**
	 * Enables or disables usage of "fast editing" mode.
	 * @param value If true, the fast editing mode is used.
	 */
	public void useFastEditing( final boolean value)
	{
		useFastEditingImpl(getNativeResourceHandle(), value);
	}
	/**
	 * Enables usage of "fast editing" mode.
	 */
	public void useFastEditing()
	{
		useFastEditing(true);
	}
	/**
	 * Returns true if "fast editing" is enabled.
	 * @return true if fast editing mode is used.
	 */
	public boolean isUsingFastEditing()
	{
		return isUsingFastEditingImpl(getNativeResourceHandle());
	}
	
	/**
	 * Returns the current lasso in screen/device coordinates as a read-only
	 * buffer in native byte order.
	 */
	public ShortBuffer getDirectLassoCoordsDC()
	{
		// Single-element array used as an out parameter that native code fills with the point
		// count.
		int[] nbPointsOut = new int[1];

		// The cast assumes the native side returns a ByteBuffer; any other type throws
		// ClassCastException here.
		ByteBuffer rval = (ByteBuffer) getDirectLassoCoordsDCImpl(getNativeResourceHandle(), nbPointsOut);
		// order(...) changes this buffer's byte order in place and returns the same buffer. The
		// check only skips the call when the order already matches.
		if(rval.order() != ByteOrder.nativeOrder())
			rval = rval.order(ByteOrder.nativeOrder());
		// The returned view is read-only, so callers cannot write into the lasso storage through
		// it.
		rval = rval.asReadOnlyBuffer();
		return rval.order(ByteOrder.nativeOrder()).asShortBuffer();
	}
	/**
	 * Returns the current lasso in screen/device coordinates.
	 */
	public SbVec2s[] getLassoCoordsDC()
	{
		int[] nbPointsOut = new int[1];

		long rval = getLassoCoordsDCImpl(getNativeResourceHandle(), nbPointsOut);
		// The count in nbPointsOut[0] tells toArray how many points to read starting at the native
		// address in rval.
		return SbVec2s.toArray(rval, nbPointsOut[0]);
	}
	/**
	 * Returns the current lasso in world coordinates as a read-only buffer in
	 * native byte order.
	 */
	public FloatBuffer getDirectLassoCoordsWC()
	{
		int[] nbPointsOut = new int[1];

		// Same handling as getDirectLassoCoordsDC, but the bytes are viewed as floats instead of
		// shorts.
		ByteBuffer rval = (ByteBuffer) getDirectLassoCoordsWCImpl(getNativeResourceHandle(), nbPointsOut);
		if(rval.order() != ByteOrder.nativeOrder())
			rval = rval.order(ByteOrder.nativeOrder());
		rval = rval.asReadOnlyBuffer();
		return rval.order(ByteOrder.nativeOrder()).asFloatBuffer();
	}
	/**
	 * Returns the current lasso in world coordinates.
	 */
	public SbVec3f[] getLassoCoordsWC()
	{
		int[] nbPointsOut = new int[1];

		long rval = getLassoCoordsWCImpl(getNativeResourceHandle(), nbPointsOut);
		// The count in nbPointsOut[0] tells toArray how many world-space points to read from rval.
		return SbVec3f.toArray(rval, nbPointsOut[0]);
	}
	/**
	 * Selects paths contained in the current lasso.
	 * @param graph Part of the scene graph where selection will occur, or <code>null</code>.
	 * @param coordsDC Array containing the lassoCoordsDC path to process.
	 * @param region viewportRegion, or <code>null</code>
	 * @param shiftSelected <code>TRUE</code> if the shift key was pressed.
	 */
	public void select(final SoNode graph, final SbVec2f[] coordsDC, final SbViewportRegion region, final boolean shiftSelected)
	{
		// coordsDC must not be null, because its length is read here and passed as the point
		// count. A null graph or region is sent as ZeroHandle instead.
		selectImpl(getNativeResourceHandle(), (graph != null) ? graph.getNativeResourceHandle() : ZeroHandle, coordsDC.length, coordsDC, (region != null) ? region.getNativeResourceHandle() : ZeroHandle, shiftSelected);
	}
	
	/**
	 * Indicates which shapes are taken into account by the lasso.
	 */
	public enum LassoModes implements IntegerValuedEnum{
		VISIBLE_SHAPES(getVISIBLESHAPES()),
		ALL_SHAPES(getALLSHAPES());

		private int value;

		LassoModes(int value) {
			this.value = value;
		}

		private static int getVISIBLESHAPES() {
			JniInitializer.checkInit();
			return getVISIBLESHAPESNative();
		}
		private static native int getVISIBLESHAPESNative();

		private static int getALLSHAPES() {
			JniInitializer.checkInit();
			return getALLSHAPESNative();
		}
		private static native int getALLSHAPESNative();
		
		public static LassoModes valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(LassoModes.class, value);
		}
		@Override
		public int getValue() {
			return value;
		}
	}
	/**
	 * The native pre-filter callback is registered and unregistered only through these two
	 * overrides. m_nativeEventHandler holds the value returned on registration, and removal must
	 * pass that same value back.
	 */
	private class OnPreFilterEventHandler extends SbEventHandler<PreFilterEventArg>
	{
		@Override
		protected void addNativeEventHandler() {
			final String classNameOfEventArg = PreFilterEventArg.class.getName();
			// The native registration receives this handler and the event argument class name. Its
			// return value is kept for removeNativeEventHandler.
			m_nativeEventHandler = SoExtSelection.addOnPreFilterEventHandler(SoExtSelection.this.getNativeResourceHandle(), this, classNameOfEventArg);
		}

		@Override
		protected void removeNativeEventHandler() {
			// The assert is evaluated only when assertions are enabled with -ea. Otherwise a
			// failed removal goes unnoticed here.
			boolean result = SoExtSelection.removeOnPreFilterEventHandler(SoExtSelection.this.getNativeResourceHandle(), m_nativeEventHandler);
			//Since we are hiding the native methods, we must ensure they work as they are supposed to.
			assert(result);
		}
	}
	/** Gets the preFilter event handler.*/
	public final SbEventHandler<PreFilterEventArg> onPreFilter;
}
