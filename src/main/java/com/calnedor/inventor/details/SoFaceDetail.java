package com.calnedor.inventor.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wrapper for the Open Inventor class SoFaceDetail.
 */
public class SoFaceDetail extends SoDetail {
	/**
	 * Get native class ID
	 */
	static native String getClassTypeId();
	
	/**
	 * Check and initialize custom class methods
	 */
	static { nativeDerivedClassInit(); }
	private static native void nativeDerivedClassInit();
	private static native void initCustomClass(long nativeHandle, Inventor instance);

	@Override
	protected long createNativeObject(String resourceName, Object... ctorArgs) {
		// True only for a Java subclass of SoFaceDetail. In that case every looked-up name gets
		// the "Custom" suffix, for example "copyCtorImplIntermediate" becomes
		// "copyCtorImplIntermediateCustom".
		boolean customClass = !getClass().isAssignableFrom(SoFaceDetail.class);
		resourceName = (customClass) ? resourceName + "Custom" : resourceName;
		try {
			Method ctorMethod;
			long nativeHandle = 0;
			// Matches by name among the methods declared in this class only, then invokes the
			// first match as static with ctorArgs. The names passed by the constructors must stay
			// in step with these methods.
			for (Method intCtorMethod : SoFaceDetail.class.getDeclaredMethods()) {
				if (resourceName.equals(intCtorMethod.getName())) {
					ctorMethod = intCtorMethod;
					nativeHandle = (long)ctorMethod.invoke(null, ctorArgs);
					break;
				}
			}
			// A zero handle, no match, or a caught reflection error all fall through to the
			// exception below.
			if (nativeHandle != ZeroHandle) {
				if (customClass) {
					// Binds the native object to the Java subclass instance.
					initCustomClass(nativeHandle, this);
				}
				return nativeHandle;
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace(); 
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + resourceName);
	}

	protected SoFaceDetail(ConstructorCommand command, String initMethod, Object... ctorArgs) {
		super(command, initMethod, ctorArgs);
		initializeFields();
	}

	protected SoFaceDetail(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	private static native long ctorImplCustom();
	/**
	 * Implementation of SoFaceDetail constructor. This method is looked up
	 * by name in createNativeObject to create a new native object and returns a pointer
	 * to it. Use
	 * {@link ObjectManager#getManagedObjectFor ObjectManager.getManagedObjectFor} 
	 * to get the Java wrapper for the new instance.
	 */
	private static native long ctorImpl();
	public SoFaceDetail() {
		// Names the static method that createNativeObject invokes. Subclasses use ctorImplCustom
		// instead.
		this(ConstructorCommand.CreateFromInstance, "ctorImpl");
	}

	private static native long copyCtorImplCustom(long paramHandle0);
	private static long copyCtorImplIntermediateCustom(SoFaceDetail param0) {
		// Subclass path of the copy constructor. A null param0 is sent on as ZeroHandle.
		long nativeParamHandle0 = (param0 != null) ? param0.getNativeResourceHandle() : ZeroHandle;
		return copyCtorImplCustom(nativeParamHandle0);
	}
	/**
	 * JNI implementation of copy constructor
	 */
	private static native long copyCtorImpl(long source);

	private static long copyCtorImplIntermediate(SoFaceDetail source) {
		// Invoked by name from the copy constructor. A null source is not rejected here; it is
		// passed to native code as ZeroHandle.
		long nativeParamHandle0 = (source != null) ? source.getNativeResourceHandle() : ZeroHandle;
		return copyCtorImpl(nativeParamHandle0);
	}
	/**
	 * Creates new SoFaceDetail which is a copy of the source.
	 * @param source face detail to be copied
	 */
	public SoFaceDetail(SoFaceDetail source) {
		// source travels through ctorArgs to copyCtorImplIntermediate, or to
		// copyCtorImplIntermediateCustom for a subclass.
		this(ConstructorCommand.CreateFromInstance, "copyCtorImplIntermediate", source);
	}

	/** Implements SoFaceDetail::setNumPoints. */
	private static native void setNumPointsImpl(long tnativeHandle, int num);
	public void setNumPoints(int num) {
		setNumPointsImpl(getNativeResourceHandle(), num);
	}

	/** Implements SoFaceDetail::setPoint. */
	private static native void setPointImpl(long tnativeHandle, int index, long spnativeHandle);
	/**
	 * Keeps a reference to the last point passed to setPoint.
	 */
	@SuppressWarnings("unused") // Internal use only
	private SoPointDetail m_pd_setPoint;

	/**
	 * A method used to set the data point by index.
	 * @param index index of the SoPointDetail in the point list
	 * @param point new point value
	 */
	public void setPoint(int index, SoPointDetail point) {
		// Keeps the Java wrapper reachable from this detail. Only the most recent point is held,
		// whatever its index, so earlier points are dropped.
		m_pd_setPoint = point;
		// A null point is sent to native code as ZeroHandle.
		setPointImpl(getNativeResourceHandle(), index, (point != null) ? point.getNativeResourceHandle() : ZeroHandle);
	}

	/**
	 * JNI implementation of the copy method
	 */
	private static native long copyImpl(long nativeHandle);
	/**
	 * Copies this detail.
	 */
	@Override
	public SoDetail copy() {
		return ObjectManager.getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
	}

	/** Implements SoFaceDetail::getFaceIndex. */
	private static native int getFaceIndexImpl(long tnativeHandle);
	/**
	 * Gets the index of the face
	 * @return face index
	 */
	public int getFaceIndex() {
		return getFaceIndexImpl(getNativeResourceHandle());
	}

	/** Implements SoFaceDetail::setFaceIndex. */
	private static native void setFaceIndexImpl(long tnativeHandle, int faceIndex);
	/**
	 * Sets the index of the face
	 * @param faceIndex face index
	 */
	public void setFaceIndex(int faceIndex) {
		setFaceIndexImpl(getNativeResourceHandle(), faceIndex);
	}

	/** Implements SoFaceDetail::getNumPoints. */
	private static native int getNumPointsImpl(long tnativeHandle);
	/**
	 * Gets the number of points
	 * @return number of points
	 */
	public int getNumPoints() { return getNumPointsImpl(getNativeResourceHandle()); }

	/** Implements SoFaceDetail::setPartIndex. */
	private static native void setPartIndexImpl(long tnativeHandle, int part);
	/**
	 * Sets the index of the parent part
	 * @param partIndex the parent part index
	 */
	public void setPartIndex(int partIndex) {
		setPartIndexImpl(getNativeResourceHandle(), partIndex);
	}

	/** Implements SoFaceDetail::getPoint. */
	private static native long getPointImpl(long nativeHandle, int index);
	/**
	 * A method used to get data point by index
	 * @param index index of the SoPointDetail in the point list
	 * @return point detail at index
	 */
	public SoPointDetail getPoint(int index) {
		// index goes to native code without any Java-side range check.
		return ObjectManager.getManagedObjectFor(SoPointDetail.class, getPointImpl(getNativeResourceHandle(), index));
	}

	/** Implements SoFaceDetail::getPoints. */
	private static native long getPointsImpl(long nativeHandle);
	/**
	 * Returns the points of the face
	 * @return point details of the face
	 */
	public SoPointDetail getPoints() {
		// The single handle from getPointsImpl is wrapped as one SoPointDetail.
		return ObjectManager.getManagedObjectFor(SoPointDetail.class, getPointsImpl(getNativeResourceHandle()));
	}

	/** Implements SoFaceDetail::getPartIndex. */
	private static native int getPartIndexImpl(long nativeHandle);
	/**
	 * The index in the list of parts of the part which owns the face.
	 * @return index of the part which owns the face
	 */
	public int getPartIndex() {
		return getPartIndexImpl(getNativeResourceHandle());
	}
}
