/*
 * Wraps a native volume skin detail object. A native handle is made by a static constructor method
 * picked by reflection, and copy duplicates that object natively and returns the managed Java
 * object for the new handle. Loading the class runs the jar check and the native class setup
 * before any native method here can be reached.
 */
package com.calnedor.velmeto.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.velmeto.internal.JarInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoVolumeSkinDetail extends SoVolumeDetail {


	/**
	 * Initialize Volume classes.
	 */
	static {
		// Runs before nativeDerivedClassInit, so the jar check comes ahead of the class's native
		// setup.
		JarInitializer.checkInit();
		nativeDerivedClassInit();
	}


	@Override
	protected long createNativeObject(String methodName, Object... args) {
		// This is true only for a subclass, because isAssignableFrom holds for the exact class or
		// its supertypes. A subclass asks for the Custom variant, so "ctorImpl" becomes
		// "ctorImplCustom".
		boolean useJavaSubclassData = !this.getClass().isAssignableFrom(SoVolumeSkinDetail.class);
		String ctorMethodName = methodName + (useJavaSubclassData ? "Custom" : "");
		try {
			Method[] ctorMethodList = SoVolumeSkinDetail.class.getDeclaredMethods();
			long result = 0;
			for (Method ctor : ctorMethodList) {
				if (ctorMethodName.equals(ctor.getName())) {
					result = (Long)ctor.invoke(null, args);
					break;
				}
			}
			// A zero handle, or no declared method with that name, falls through to the exception
			// below. Reflection errors are printed and then end there too.
			if (result != 0) {
				if (useJavaSubclassData) {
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


	private static native void nativeDerivedClassInit();

	private static native long ctorImplCustom();

	private static native void initCustomClass(long nativeResourceHandle, Inventor instance);

	private static native long ctorImpl();

	private static native long copyImpl(long nativeResourceHandle);

	/**
	 * Internal constructor.
	 */
	protected SoVolumeSkinDetail(ConstructorCommand command, String methodName, Object... args) {
		super(command, methodName, args);
		initializeFields();
	}
	
	protected SoVolumeSkinDetail(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}


	/**
	 * Native method to retrieve the class type id.
	 * @return The type id.
	 */
	static native String getClassTypeId();

	/**
	 * Constructor.
	 */
	public SoVolumeSkinDetail() {
		this(ConstructorCommand.CreateFromInstance, "ctorImpl");
	}

	@Override
	public SoDetail copy() {

		long result = copyImpl(getNativeResourceHandle());

		return ObjectManager.getManagedObjectFor(SoDetail.class, result);
	}

}
