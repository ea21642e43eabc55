/*
 * Wraps a native point-detail record whose coordinate, material, normal and texture-coordinate
 * indices are read and written by passing the object's native handle to static native methods. A
 * static initializer runs nativeDerivedClassInit once, when the class loads. createNativeObject
 * finds a declared static factory by name through reflection and, for subclasses, switches to a
 * separate factory and binds the result to the wrapper. copy and getPoint turn returned native
 * handles into Java wrappers through ObjectManager.
 */
package com.calnedor.inventor.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.lang.reflect.InvocationTargetException;

public class SoPointDetail extends SoDetail {
	static {
		nativeDerivedClassInit();
	}
	private static native long ctorImplCustom();

	@Override
	protected long createNativeObject(String methodNamePrefix,
			Object... ctorArgs) {
		// True only when the runtime class is a strict subclass, since SoPointDetail.class is
		// assignable to its own class but not to a subclass; for a class MyDetail extends
		// SoPointDetail, "ctorImpl" becomes "ctorImplCustom".
		boolean isExtended = !getClass().isAssignableFrom(SoPointDetail.class);
		if(isExtended) {
			methodNamePrefix += "Custom";
		}
		try {
			// Only methods declared on SoPointDetail itself are searched, so the factory must be
			// one of the static natives here; the null receiver works because they are static.
			java.lang.reflect.Method m[] = SoPointDetail.class.getDeclaredMethods();
			long result = 0;
			for(java.lang.reflect.Method x : m) {
				if(methodNamePrefix.equals(x.getName())) {
					result = (Long)x.invoke(null, ctorArgs);
					break;
				}
			}
			// A zero handle, or no method with that name, falls through to the exception at the
			// end; reflection failures are printed and end there too.
			if(result != 0) {
				if(isExtended) {
					// A subclass's new native object is bound to this Java wrapper before its
					// handle is returned.
					initCustomClass(result, this);
				}
				return result;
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
		throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + methodNamePrefix);
	}
	protected SoPointDetail(ConstructorCommand nativeCreationInstruction,
			String methodNamePrefix, Object... ctorArgs) {
		super(nativeCreationInstruction, methodNamePrefix, ctorArgs);
		initializeFields();
	}
	private static native  void setCoordinateIndexImpl(long handle, int value);
	private static native  void setMaterialIndexImpl(long handle, int value);
	private static native  void setNormalIndexImpl(long handle, int value);
	private static native  int getMaterialIndexImpl(long handle);
	private static native  int getCoordinateIndexImpl(long handle);
	private static native  int getTextureCoordIndexImpl(long handle);
	private static native  long getPointImpl(long handle, int param0);
	private static native  void setTextureCoordIndexImpl(long handle, int value);
	private static native  int getNormalIndexImpl(long handle);
	private static native  void nativeDerivedClassInit();
	private static native void initCustomClass(long resource, Inventor wrapper);
	private static native long ctorImpl();

	protected SoPointDetail(ConstructorCommand instr, long handle) {
		super(instr, handle);
		initializeFields();
	}
	static native  String getClassTypeId();
	public SoPointDetail() {
		// "ctorImpl" names the declared no-argument native factory, and the empty argument list
		// matches it.
		this(ConstructorCommand.CreateFromInstance, "ctorImpl");
	}

	public void setMaterialIndex(int value) {
		setMaterialIndexImpl(getNativeResourceHandle(), value);
	}
	public SoDetail copy() {
		// The native copy comes back as a new handle, which ObjectManager maps to a wrapper typed
		// as SoDetail.
		return ObjectManager.getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
	}
	private static native  long copyImpl(long handle);
	public void setCoordinateIndex(int value) {
		setCoordinateIndexImpl(getNativeResourceHandle(), value);
	}
	public int getTextureCoordIndex() {
		return getTextureCoordIndexImpl(getNativeResourceHandle());
	}
	public int getNormalIndex() {
		return getNormalIndexImpl(getNativeResourceHandle());
	}
	public int getMaterialIndex() {
		return getMaterialIndexImpl(getNativeResourceHandle());
	}
	public void setTextureCoordIndex(int value) {
		setTextureCoordIndexImpl(getNativeResourceHandle(), value);
	}
	public int getCoordinateIndex() {
		return getCoordinateIndexImpl(getNativeResourceHandle());
	}
	public SoPointDetail getPoint(int param0) {
		// param0 goes to native code with no Java-side range check, and the returned handle is
		// wrapped as an SoPointDetail.
		return ObjectManager.getManagedObjectFor(SoPointDetail.class,getPointImpl(getNativeResourceHandle(),param0));
	}
	public void setNormalIndex(int value) {
		setNormalIndexImpl(getNativeResourceHandle(), value);
	}

}
