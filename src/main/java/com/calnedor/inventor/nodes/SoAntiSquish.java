/*
 * Java binding for a transformation node with a Sizings enum and two fields, sizing and
 * recalcAlways, bound to the native node by name. The enum's seven constants take their ints from
 * native getters when the enum class loads. Apart from construction, the only operation is recalc,
 * which forwards this node's native handle to recalcImpl.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

public class SoAntiSquish extends SoTransformation {

	public enum Sizings implements IntegerValuedEnum
	{
		/**
		 * The three axis constants and the four dimension-based sizings all get their values from
		 * native code; none is computed in Java.
		 */
		X(getX()),
		Y(getY()),
		Z(getZ()),
		AVERAGE_DIMENSION(getAVERAGEDIMENSION()),
		BIGGEST_DIMENSION(getBIGGESTDIMENSION()),
		SMALLEST_DIMENSION(getSMALLESTDIMENSION()),
		LONGEST_DIAGONAL(getLONGESTDIAGONAL());
		private static native int getXNative();
		private static int getX() {
			JniInitializer.checkInit();
			return getXNative();
		}
		private static native int getYNative();
		private static int getY() {
			JniInitializer.checkInit();
			return getYNative();
		}
		private static native int getZNative();
		private static int getZ() {
			JniInitializer.checkInit();
			return getZNative();
		}
		private static native int getAVERAGEDIMENSIONNative();
		private static int getAVERAGEDIMENSION() {
			JniInitializer.checkInit();
			return getAVERAGEDIMENSIONNative();
		}
		private static native int getBIGGESTDIMENSIONNative();
		private static int getBIGGESTDIMENSION() {
			JniInitializer.checkInit();
			return getBIGGESTDIMENSIONNative();
		}
		private static native int getSMALLESTDIMENSIONNative();
		private static int getSMALLESTDIMENSION() {
			JniInitializer.checkInit();
			return getSMALLESTDIMENSIONNative();
		}
		private static native int getLONGESTDIAGONALNative();
		private static int getLONGESTDIAGONAL() {
			JniInitializer.checkInit();
			return getLONGESTDIAGONALNative();
		}

		private int value;
		Sizings(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		/**
		 * Overloads Enum.valueOf(String); looks up the constant whose natively fetched value
		 * equals the given int.
		 */
		public static Sizings valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Sizings.class, value);
		}
	}

	// Field public final members
	public final SoSFEnum<Sizings> sizing;
	public final SoSFBool recalcAlways;
	

	private static native long ctorImpl();
	private static native void recalcImpl(long nativeHandle);


	/**
	 * Both fields are bound after super and initializeFields, each by a name string that must
	 * equal the native field name.
	 */
	protected SoAntiSquish(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();

		sizing = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "sizing"), Sizings.class);
		recalcAlways = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "recalcAlways"));
	}

	static native String getClassTypeId();

	public SoAntiSquish() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}

	/**
	 * Passes this node's own native handle, so only this instance is affected; nothing is returned
	 * to Java.
	 */
	public void recalc() {
		recalcImpl(getNativeResourceHandle());
	}
}
