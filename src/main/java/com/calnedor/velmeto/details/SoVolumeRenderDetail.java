package com.calnedor.velmeto.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.ldm.SoLDMTileID;
import com.calnedor.velmeto.internal.JarInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Java wrapper over a native volume render detail; a Java subclass gets its own native
 * counterpart, bound to the Java instance when it is created.
 */
public class SoVolumeRenderDetail extends SoVolumeDetail {

	/**
	 * Initialize Volume classes.
	 */
	static {
		JarInitializer.checkInit();
		nativeDerivedClassInit();
	}

	/**
	 * Internal constructor.
	 */
	protected SoVolumeRenderDetail(ConstructorCommand command, String methodName, Object... args) {
		super(command, methodName, args);
		initializeFields();
	}

	@Override
	protected long createNativeObject(String methodName, Object... args) {
		// False for this exact class and true for any Java subclass, because only the class itself
		// or a supertype can accept this class.
		boolean useJavaSubclassData = !this.getClass().isAssignableFrom(SoVolumeRenderDetail.class);
		// For a subclass, "ctorImpl" becomes "ctorImplCustom"; the chosen name must exist as a
		// declared method here.
		String ctorMethodName = methodName + (useJavaSubclassData ? "Custom" : "");
		try {
			// Matching is by name only, so the first declared method with that name is invoked,
			// statically with a null receiver.
			Method[] ctorMethodList = SoVolumeRenderDetail.class.getDeclaredMethods();
			long result = 0;
			for (Method ctor : ctorMethodList) {
				if (ctorMethodName.equals(ctor.getName())) {
					result = (Long)ctor.invoke(null, args);
					break;
				}
			}
			// A zero handle counts as failure and reaches the exception below, just as a missing
			// method does.
			if (result != 0) {
				if (useJavaSubclassData) {
					// Only subclasses bind the new native object back to this Java instance.
					initCustomClass(result, this);
				}
				return result;
			}
		}
		catch (IllegalArgumentException iae) {
			iae.printStackTrace();
		}
		catch (SecurityException se) {
			se.printStackTrace();
		}
		catch (IllegalAccessException iae) {
			iae.printStackTrace();
		}
		catch (InvocationTargetException ite) {
			ite.printStackTrace();
		}

		throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + ctorMethodName);
	}

	protected SoVolumeRenderDetail(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}


	/**
	 * Returns the number of set of rgba tiles composing the dataset
	 * @return The number of set of rgba tiles composing the dataset.
	 */
	public long getMaskCount() {

		// Same as getMaskCount(false).
		return getMaskCount(false);
	}


	/**
	 * Returns the ids of the tiles holding the rgba values, or null if there are none.
	 */
	public ArrayList<SoLDMTileID> getRgbaValuesTileIds() {

		long[] result = getRgbaValuesTileIdsImpl(getNativeResourceHandle());

		// Returns null rather than an empty list when there are no tiles, so callers must check
		// for null.
		if (result == null || result.length == 0)
			return null;

		ArrayList<SoLDMTileID> nodes = new ArrayList<SoLDMTileID>(result.length);

		for (long node : result) {
			// Each raw id is wrapped with CreateInstance, one new tile id object per entry.
			nodes.add(ObjectManager.createManagedObject(SoLDMTileID.class, node, ConstructorCommand.CreateInstance));
		}

		return nodes;
	}


	private static native void nativeDerivedClassInit();

	private static native long ctorImplCustom();

	private static native void initCustomClass(long nativeResourceHandle, Inventor instance);

	private static native long ctorImpl();

	private static native long getMaskCountImpl(long nativeResourceHandle, boolean useJavaSubclassData);

	/**
	 * Native method to retrieve the class type id.
	 * @return The type id.
	 */
	static native String getClassTypeId();

	/**
	 * Constructor.
	 */
	public SoVolumeRenderDetail() {
		this(ConstructorCommand.CreateFromInstance, "ctorImpl");
	}

	@Override
	public SoDetail copy() {

		long result = copyImpl(getNativeResourceHandle());

		return ObjectManager.getManagedObjectFor(SoDetail.class, result);
	}

	/**
	 * Returns the number of set of rgba tiles composing the dataset
	 * @return The number of set of rgba tiles composing the dataset.
	 */
	public long getMaskCount(boolean useJavaSubclassData) {

		return getMaskCountImpl(getNativeResourceHandle(), useJavaSubclassData);
	}


	private static native long[] getRgbaValuesTileIdsImpl(long nativeResourceHandle);

	private static native long copyImpl(long nativeResourceHandle);

}
