package com.calnedor.inventor.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wrapper for the Open Inventor class SoConeDetail.
 */
public class SoConeDetail extends SoDetail {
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
		// True only when the runtime class is a Java subclass, because a plain SoConeDetail is
		// assignable from its own class.
		boolean customClass = !getClass().isAssignableFrom(SoConeDetail.class);
		// A subclass gets the "Custom" variant, so "ctorImpl" is looked up as "ctorImplCustom".
		resourceName = (customClass) ? resourceName + "Custom" : resourceName;
		try {
			Method ctorMethod;
			long nativeHandle = 0;
			// Searches only the methods declared in SoConeDetail, by name alone, and invokes the
			// first match as static with ctorArgs. Renaming ctorImpl or ctorImplCustom breaks
			// construction.
			for (Method intCtorMethod : SoConeDetail.class.getDeclaredMethods()) {
				if (resourceName.equals(intCtorMethod.getName())) {
					ctorMethod = intCtorMethod;
					nativeHandle = (long)ctorMethod.invoke(null, ctorArgs);
					break;
				}
			}
			// A zero handle, a name with no match, or a caught reflection error all end in the
			// IllegalArgumentException below.
			if (nativeHandle != ZeroHandle) {
				if (customClass) {
					// Binds the new native object to this subclass instance.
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

	protected SoConeDetail(ConstructorCommand command, String initMethod, Object... ctorArgs) {
		super(command, initMethod, ctorArgs);
		initializeFields();
	}

	protected SoConeDetail(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * Implementation of SoConeDetail constructor. This method is looked up
	 * by name in createNativeObject to create a new native object and returns a pointer
	 * to it. Use
	 * {@link ObjectManager#getManagedObjectFor ObjectManager.getManagedObjectFor} 
	 * to get the Java wrapper for the new instance.
	 */
	private static native long ctorImpl();
	public SoConeDetail() {
		// The string is the name of the static native method that createNativeObject invokes.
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
	 * JNI implementation of {@link SoConeDetail#getPart getPart}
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
