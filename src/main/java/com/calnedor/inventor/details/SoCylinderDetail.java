package com.calnedor.inventor.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wrapper for the Open Inventor class SoCylinderDetail.
 */
public class SoCylinderDetail extends SoDetail {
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
		// True only for a Java subclass of SoCylinderDetail. An exact SoCylinderDetail is
		// assignable from its own class.
		boolean customClass = !getClass().isAssignableFrom(SoCylinderDetail.class);
		// A subclass switches the lookup to the "Custom" name, for example "ctorImplCustom".
		resourceName = (customClass) ? resourceName + "Custom" : resourceName;
		try {
			Method ctorMethod;
			long nativeHandle = 0;
			// Looks only at methods declared in this class, by name. The first match is invoked as
			// static with ctorArgs, so these names must stay in step with the constructors.
			for (Method intCtorMethod : SoCylinderDetail.class.getDeclaredMethods()) {
				if (resourceName.equals(intCtorMethod.getName())) {
					ctorMethod = intCtorMethod;
					nativeHandle = (long)ctorMethod.invoke(null, ctorArgs);
					break;
				}
			}
			// A zero handle, a missing name, or a caught reflection error all lead to the
			// exception below.
			if (nativeHandle != ZeroHandle) {
				if (customClass) {
					// Binds the native object to this subclass instance.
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

	protected SoCylinderDetail(ConstructorCommand command, String initMethod, Object... ctorArgs) {
		super(command, initMethod, ctorArgs);
		initializeFields();
	}

	protected SoCylinderDetail(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * Implementation of SoCylinderDetail constructor. This method is looked up
	 * by name in createNativeObject to create a new native object and returns a pointer
	 * to it. Use
	 * {@link ObjectManager#getManagedObjectFor ObjectManager.getManagedObjectFor} 
	 * to get the Java wrapper for the new instance.
	 */
	private static native long ctorImpl();
	public SoCylinderDetail() {
		// Names the static method that createNativeObject invokes. Subclasses get ctorImplCustom
		// instead.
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
	 * JNI implementation of {@link SoCylinderDetail#getPart getPart}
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
