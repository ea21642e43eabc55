package com.calnedor.inventor.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wrapper for the Open Inventor class SoCubeDetail.
 */
public class SoCubeDetail extends SoDetail {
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
		// Is false only for an exact SoCubeDetail. Any Java subclass makes this true.
		boolean customClass = !getClass().isAssignableFrom(SoCubeDetail.class);
		// For a subclass, "ctorImpl" becomes "ctorImplCustom" before the lookup.
		resourceName = (customClass) ? resourceName + "Custom" : resourceName;
		try {
			Method ctorMethod;
			long nativeHandle = 0;
			// Only methods declared in SoCubeDetail are searched, matched by name and not by
			// signature. The first match is invoked with a null receiver and ctorArgs.
			for (Method intCtorMethod : SoCubeDetail.class.getDeclaredMethods()) {
				if (resourceName.equals(intCtorMethod.getName())) {
					ctorMethod = intCtorMethod;
					nativeHandle = (long)ctorMethod.invoke(null, ctorArgs);
					break;
				}
			}
			// No match, a zero handle, or a caught reflection error all fall through to the
			// exception below.
			if (nativeHandle != ZeroHandle) {
				if (customClass) {
					// Binds the native object to the subclass instance before the handle is
					// returned.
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

	protected SoCubeDetail(ConstructorCommand command, String initMethod, Object... ctorArgs) {
		super(command, initMethod, ctorArgs);
		initializeFields();
	}

	protected SoCubeDetail(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * Implementation of SoCubeDetail constructor. This method is looked up
	 * by name in createNativeObject to create a new native object and returns a pointer
	 * to it. Use
	 * {@link ObjectManager#getManagedObjectFor ObjectManager.getManagedObjectFor} 
	 * to get the Java wrapper for the new instance.
	 */
	private static native long ctorImpl();
	public SoCubeDetail() {
		// "ctorImpl" must match the native method name that createNativeObject searches for.
		this(ConstructorCommand.CreateFromInstance, "ctorImpl");
	}

	private static native long ctorImplCustom();

	/**
	 * JNI implementation of the method setPart
	 */
	private static native void setPartImpl(long thisHandle, int part);
	public void setPart(int part) {
		setPartImpl(getNativeResourceHandle(), part);
	}

	/**
	 * JNI implementation of {@link SoCubeDetail#getPart getPart}
	 */
	private static native int getPartImpl(long nativeHandle);
	/**
	 * Gets the part.
	 */
	public int getPart() {
		return getPartImpl(getNativeResourceHandle());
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
}
