package com.calnedor.inventor.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wrapper for the Open Inventor class SoLineDetail.
 */
public class SoLineDetail extends SoDetail {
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
		// True only for a Java subclass. The lookup name then gains "Custom", for example
		// "copyCtorImplIntermediate" becomes "copyCtorImplIntermediateCustom".
		boolean customClass = !getClass().isAssignableFrom(SoLineDetail.class);
		resourceName = (customClass) ? resourceName + "Custom" : resourceName;
		try {
			Method ctorMethod;
			long nativeHandle = 0;
			// Searches only the methods declared in SoLineDetail, by name and not by signature,
			// and invokes the first match as static with ctorArgs. Renaming any ctor or
			// Intermediate method breaks construction.
			for (Method intCtorMethod : SoLineDetail.class.getDeclaredMethods()) {
				if (resourceName.equals(intCtorMethod.getName())) {
					ctorMethod = intCtorMethod;
					nativeHandle = (long)ctorMethod.invoke(null, ctorArgs);
					break;
				}
			}
			// A zero handle, a missing name, or a caught reflection error all reach the
			// IllegalArgumentException below.
			if (nativeHandle != ZeroHandle) {
				if (customClass) {
					// Binds the native object to the subclass instance.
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

	protected SoLineDetail(ConstructorCommand command, String initMethod, Object... ctorArgs) {
		super(command, initMethod, ctorArgs);
		initializeFields();
	}

	protected SoLineDetail(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	private static native long ctorImplCustom();
	/**
	 * Implementation of SoLineDetail constructor. This method is looked up
	 * by name in createNativeObject to create a new native object and returns a pointer
	 * to it. Use
	 * {@link ObjectManager#getManagedObjectFor ObjectManager.getManagedObjectFor} 
	 * to get the Java wrapper for the new instance.
	 */
	private static native long ctorImpl();
	public SoLineDetail() {
		// The string must equal the native method name; subclasses resolve it to ctorImplCustom.
		this(ConstructorCommand.CreateFromInstance, "ctorImpl");
	}

	private static native long copyCtorImplCustom(long paramHandle0);
	private static long copyCtorImplIntermediateCustom(SoLineDetail param0) {
		// Subclass path of the copy constructor. A null param0 becomes ZeroHandle.
		long nativeParamHandle0 = (param0 != null) ? param0.getNativeResourceHandle() : ZeroHandle;
		return copyCtorImplCustom(nativeParamHandle0);
	}
	/**
	 * JNI implementation of copy constructor
	 */
	private static native long copyCtorImpl(long source);

	private static long copyCtorImplIntermediate(SoLineDetail source) {
		// Invoked by name from the copy constructor. A null source is passed to native code as
		// ZeroHandle.
		long nativeParamHandle0 = (source != null) ? source.getNativeResourceHandle() : ZeroHandle;
		return copyCtorImpl(nativeParamHandle0);
	}
	/**
	 * Creates new SoLineDetail which is a copy of the source.
	 * @param source line detail to be copied
	 */
	public SoLineDetail(SoLineDetail source) {
		// source is forwarded through ctorArgs to the Intermediate method that createNativeObject
		// selects.
		this(ConstructorCommand.CreateFromInstance, "copyCtorImplIntermediate", source);
	}

	/**
	 * JNI implementation of the method setPoint1
	 */
	private static native void setPoint1Impl(long thisHandle, long spdNativeHandle);
	/**
	 * Sets the second line endpoint
	 * @param spd pointer to SoPointDetail corresponding to the end of the line
	 */
	public void setPoint1(SoPointDetail spd) {
		// Keeps this wrapper reachable in its own field. setPoint(1, ...) stores into
		// m_pd_setPoint instead, so the fields can refer to different objects.
		m_pd_setPoint1 = spd;
		// A null endpoint is sent as ZeroHandle.
		setPoint1Impl(getNativeResourceHandle(), (spd != null) ? spd.getNativeResourceHandle() : ZeroHandle);
	}

	/**
	 * JNI implementation of {@link SoLineDetail#getLineIndex getLineIndex}
	 */
	private static native int getLineIndexImpl(long nativeHandle);
	/**
	 * Returns the index of the line in the current part
	 * @return index of the line in the current part
	 */
	public int getLineIndex() {
		return getLineIndexImpl(getNativeResourceHandle());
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

	/**
	 * JNI implementation of the method setPartIndex
	 */
	private static native void setPartIndexImpl(long thisHandle, int partIndex);
	/**
	 * Sets the index of the parent part
	 * @param index the parent part index
	 */
	public void setPartIndex(int index) {
		setPartIndexImpl(getNativeResourceHandle(), index);
	}

	/**
	 * JNI implementation of the method setPoint0
	 */
	private static native void setPoint0Impl(long thisHandle, long spdNativeHandle);
	/**
	 * Sets the first line endpoint
	 * @param spd pointer to SoPointDetail corresponding to the start of the line
	 */
	public void setPoint0(SoPointDetail spd) {
		// Held separately from m_pd_setPoint. setPoint(0, ...) does not update this field.
		m_pd_setPoint0 = spd;
		// A null endpoint is sent as ZeroHandle.
		setPoint0Impl(getNativeResourceHandle(), (spd != null) ? spd.getNativeResourceHandle() : ZeroHandle);
	}

	/**
	 * JNI implementation of {@link SoLineDetail#getPartIndex getPartIndex}
	 */
	private static native int getPartIndexImpl(long nativeHandle);
	/**
	 * The index in the list of parts of the part which owns the line.
	 * @return index of the part which owns the line
	 */
	public int getPartIndex() {
		return getPartIndexImpl(getNativeResourceHandle());
	}

	/**
	 * Keeps a reference to the last point passed to setPoint.
	 */
	@SuppressWarnings("unused") // Internal use only
	private SoPointDetail m_pd_setPoint;

	/**
	 * JNI implementation of the method setPoint
	 */
	private static native void setPointImpl(long thisHandle, int index, long spdNativeHandle);
	/**
	 * A method used to set the data point by index. The index is 0 for the beginning of the line, and 1 for the end.
	 * @param index index of the SoPointDetail in the point list
	 * @param point new point value
	 */
	public void setPoint(int index, SoPointDetail point) {
		// Only the latest point is held, whatever its index. setPoint0 and setPoint1 keep their
		// own fields.
		m_pd_setPoint = point;
		// A null point becomes ZeroHandle, and index is passed to native code unchecked.
		setPointImpl(getNativeResourceHandle(), index, (point != null) ? point.getNativeResourceHandle() : ZeroHandle);
	}

	/**
	 * JNI implementation of {@link SoLineDetail#getPoint getPoint}
	 */
	private static native long getPointImpl(long nativeHandle, int index);
	/**
	 * Gets the point by index. The index is 0 for the beginning of the line, and 1 for the end.
	 * @param index index of the SoPointDetail in the point list
	 * @return line detail point at index
	 */
	public SoPointDetail getPoint(int index) {
		// index is not range-checked here; 0 is the start and 1 the end.
		return ObjectManager.getManagedObjectFor(SoPointDetail.class, getPointImpl(getNativeResourceHandle(), index));
	}

	/**
	 * JNI implementation of the method setLineIndex
	 */
	private static native void setLineIndexImpl(long thisHandle, int lineIndex);
	/**
	 * Sets the line index
	 */
	public void setLineIndex(int lineIndex) {
		setLineIndexImpl(getNativeResourceHandle(), lineIndex);
	}

	/**
	 * JNI implementation of {@link SoLineDetail#getPoint0 getPoint0}
	 */
	private static native long getPoint0Impl(long nativeHandle);
	/**
	 * Returns the first line endpoint
	 * @return pointer to SoPointDetail corresponding to the start of the line.
	 */
	public SoPointDetail getPoint0() {
		// The result comes from the native handle and not from m_pd_setPoint0.
		return ObjectManager.getManagedObjectFor(SoPointDetail.class, getPoint0Impl(getNativeResourceHandle()));
	}

	/**
	 * JNI implementation of {@link SoLineDetail#getPoint1 getPoint1}
	 */
	private static native long getPoint1Impl(long nativeHandle);
	/**
	 * Returns the second line endpoint
	 * @return pointer to SoPointDetail corresponding to the end of the line.
	 */
	public SoPointDetail getPoint1() {
		// Built from getPoint1Impl's handle, independent of m_pd_setPoint1.
		return ObjectManager.getManagedObjectFor(SoPointDetail.class, getPoint1Impl(getNativeResourceHandle()));
	}

	/**
	 * JNI implementation of {@link SoLineDetail#getPoints getPoints}
	 */
	private static native long getPointsImpl(long nativeHandle);
	/**
	 * Returns the points of the line
	 * @return point details of the line
	 */
	public SoPointDetail getPoints() {
		// The single handle returned is wrapped as one SoPointDetail.
		return ObjectManager.getManagedObjectFor(SoPointDetail.class, getPointsImpl(getNativeResourceHandle()));
	}

	/**
	 * Keeps a reference to the last point passed to setPoint1.
	 */
	@SuppressWarnings("unused") // Internal use only
	private SoPointDetail m_pd_setPoint1;
	/**
	 * Keeps a reference to the last point passed to setPoint0.
	 */
	@SuppressWarnings("unused") // Internal use only
	private SoPointDetail m_pd_setPoint0;

}
