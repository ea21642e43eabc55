/*
 * Wraps a native text-detail record holding a string index, a character index and a text part. The
 * index accessors pass the native handle to static natives. The part crosses the boundary as an
 * int that is translated to and from SoText3.PartType. createNativeObject chooses ctorImpl, or
 * ctorImplCustom for subclasses, by reflective name lookup and binds subclass instances through
 * initCustomClass.
 */
package com.calnedor.inventor.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoText3;

import java.lang.reflect.InvocationTargetException;

public class SoTextDetail extends SoDetail {
	static {
		nativeDerivedClassInit();
	}
	private static native long ctorImplCustom();

	@Override
	protected long createNativeObject(String methodNamePrefix,
			Object... ctorArgs) {
		// For a plain SoTextDetail this is false and the name stays as given; for any subclass the
		// name gains the suffix "Custom".
		boolean isExtended = !getClass().isAssignableFrom(SoTextDetail.class);
		if(isExtended) {
			methodNamePrefix += "Custom";
		}
		try {
			java.lang.reflect.Method m[] = SoTextDetail.class.getDeclaredMethods();
			long result = 0;
			for(java.lang.reflect.Method x : m) {
				if(methodNamePrefix.equals(x.getName())) {
					// The static factories need no receiver. If ctorArgs do not match the
					// factory's parameters, invoke throws IllegalArgumentException, which is
					// printed and then replaced by the exception at the end.
					result = (Long)x.invoke(null, ctorArgs);
					break;
				}
			}
			if(result != 0) {
				if(isExtended) {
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
		// Reached when no declared method has the name, when the factory returned zero, or when
		// reflection failed.
		throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + methodNamePrefix);
	}
	protected SoTextDetail(ConstructorCommand nativeCreationInstruction,
			String methodNamePrefix, Object... ctorArgs) {
		super(nativeCreationInstruction, methodNamePrefix, ctorArgs);
		initializeFields();
	}
	private static native  void setStringIndexImpl(long handle, int value);
	private static native  int getStringIndexImpl(long handle);
	private static native  void setCharacterIndexImpl(long handle, int value);
	private static native  int getPartImpl(long handle);
	private static native  int getCharacterIndexImpl(long handle);
	private static native  void setPartImpl(long handle, int value);
	private static native  void nativeDerivedClassInit();
	private static native void initCustomClass(long resource, Inventor wrapper);
	private static native long ctorImpl();

	protected SoTextDetail(ConstructorCommand instr, long handle) {
		super(instr, handle);
		initializeFields();
	}
	static native  String getClassTypeId();
	public SoDetail copy() {
		return ObjectManager.getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
	}
	private static native  long copyImpl(long handle);
	public SoTextDetail() {
		this(ConstructorCommand.CreateFromInstance, "ctorImpl");
	}

	public SoText3.PartType getPart() {
		// The native int is mapped back to the PartType constant whose getValue matches it.
		return IntegerValuedEnumHelper.fromIntValue(SoText3.PartType.class, getPartImpl(getNativeResourceHandle()));
	}
	public int getCharacterIndex() {
		return getCharacterIndexImpl(getNativeResourceHandle());
	}
	public void setStringIndex(int value) {
		setStringIndexImpl(getNativeResourceHandle(), value);
	}
	public int getStringIndex() {
		return getStringIndexImpl(getNativeResourceHandle());
	}
	public void setCharacterIndex(int value) {
		setCharacterIndexImpl(getNativeResourceHandle(), value);
	}
	public void setPart(SoText3.PartType value) {
		// Native code stores the enum's integer value; a null part throws NullPointerException
		// before the native call.
		setPartImpl(getNativeResourceHandle(), value.getValue());
	}

}
