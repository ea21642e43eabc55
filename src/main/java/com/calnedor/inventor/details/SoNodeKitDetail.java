package com.calnedor.inventor.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodekits.SoBaseKit;
import com.calnedor.inventor.nodes.SoNode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wrapper for the Open Inventor class SoNodeKitDetail.
 */
public class SoNodeKitDetail extends SoDetail {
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
		// True only when this is a Java subclass of SoNodeKitDetail. An exact instance is
		// assignable from its own class.
		boolean customClass = !getClass().isAssignableFrom(SoNodeKitDetail.class);
		// A subclass looks up "ctorImplCustom" in place of "ctorImpl".
		resourceName = (customClass) ? resourceName + "Custom" : resourceName;
		try {
			Method ctorMethod;
			long nativeHandle = 0;
			// Only methods declared in this class are searched, by name alone. The first match is
			// invoked as static with ctorArgs.
			for (Method intCtorMethod : SoNodeKitDetail.class.getDeclaredMethods()) {
				if (resourceName.equals(intCtorMethod.getName())) {
					ctorMethod = intCtorMethod;
					nativeHandle = (long)ctorMethod.invoke(null, ctorArgs);
					break;
				}
			}
			// A zero handle, a missing method, or a caught reflection error all end in the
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

	protected SoNodeKitDetail(ConstructorCommand command, String initMethod, Object... ctorArgs) {
		super(command, initMethod, ctorArgs);
		initializeFields();
	}

	protected SoNodeKitDetail(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * Implementation of SoNodeKitDetail constructor. This method is looked up
	 * by name in createNativeObject to create a new native object and returns a pointer
	 * to it. Use
	 * {@link ObjectManager#getManagedObjectFor ObjectManager.getManagedObjectFor} 
	 * to get the Java wrapper for the new instance.
	 */
	private static native long ctorImpl();
	public SoNodeKitDetail() {
		// Must match the native method name that createNativeObject looks up.
		this(ConstructorCommand.CreateFromInstance, "ctorImpl");
	}

	private static native long ctorImplCustom();

	/**
	 * JNI implementation of the method getPartName
	 */
	private static native String getPartNameImpl(long thisHandle);
	/**
	 * Gets the part name
	 */
	public String getPartName() {
		return getPartNameImpl(getNativeResourceHandle());
	}

	/**
	 * JNI implementation of the method setNodeKit
	 */
	private static native void setNodeKitImpl(long thisHandle, long kitHandle);
	/**
	 * Stores a pointer to the node kit which was picked.
	 */
	public void setNodeKit(SoBaseKit kit) {
		// A null kit is sent as ZeroHandle. This detail keeps no Java reference to the kit.
		setNodeKitImpl(getNativeResourceHandle(), (kit != null) ? kit.getNativeResourceHandle() : ZeroHandle);
	}

	/**
	 * JNI implementation of the method setPartName
	 */
	private static native void setPartNameImpl(long thisHandle, String partName);
	/**
	 * Sets the part name
	 */
	public void setPartName(String partName) {
		setPartNameImpl(getNativeResourceHandle(), partName);
	}

	/**
	 * JNI implementation of the method setPart
	 */
	private static native void setPartImpl(long thisHandle, long partHandle);
	/**
	 * Stores a pointer to the node kit part which was picked.
	 */
	public void setPart(SoNode part) {
		// A null part is sent as ZeroHandle. No Java reference to the part is kept here.
		setPartImpl(getNativeResourceHandle(), (part != null) ? part.getNativeResourceHandle() : ZeroHandle);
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
	 * JNI implementation of {@link SoNodeKitDetail#getNodeKit getNodeKit}
	 */
	private static native long getNodeKitImpl(long nativeHandle);
	/**
	 * Returns the NodeKit which owns the detail.
	 */
	public SoBaseKit getNodeKit() {
		// The kit is rebuilt as an SoBaseKit wrapper from the native handle on every call.
		return ObjectManager.getManagedObjectFor(SoBaseKit.class, getNodeKitImpl(getNativeResourceHandle()));
	}

	/**
	 * JNI implementation of {@link SoNodeKitDetail#getPart getPart}
	 */
	private static native long getPartImpl(long nativeHandle);
	/**
	 * Returns the node kit part which was picked.
	 */
	public SoNode getPart() {
		// Wraps the native part handle typed as SoNode, whatever node class the part is.
		return ObjectManager.getManagedObjectFor(SoNode.class, getPartImpl(getNativeResourceHandle()));
	}
}
