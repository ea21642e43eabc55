/*
 * Java binding for a property node for annotation text. It holds two enums (RenderPrintTypes,
 * FontSizeHints) with natively supplied int values and three public fields bound by native name. A
 * static maximum viewing font size is read and written straight through native calls, with no
 * instance involved. Instances come from the public constructor via ctorImpl, or from subclasses
 * through the protected constructor.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

public class SoAnnoText3Property extends SoNode {

	public enum RenderPrintTypes implements IntegerValuedEnum
	{
		/**
		 * The three constants are resolved in declaration order during enum initialization, each
		 * through its own checkInit-guarded native getter.
		 */
		RENDER3D_PRINT_VECTOR(getRENDER3DPRINTVECTOR()),
		RENDER3D_PRINT_RASTER(getRENDER3DPRINTRASTER()),
		RENDER2D_PRINT_RASTER(getRENDER2DPRINTRASTER());
		private static native int getRENDER3DPRINTVECTORNative();
		private static int getRENDER3DPRINTVECTOR() {
			JniInitializer.checkInit();
			return getRENDER3DPRINTVECTORNative();
		}
		private static native int getRENDER3DPRINTRASTERNative();
		private static int getRENDER3DPRINTRASTER() {
			JniInitializer.checkInit();
			return getRENDER3DPRINTRASTERNative();
		}
		private static native int getRENDER2DPRINTRASTERNative();
		private static int getRENDER2DPRINTRASTER() {
			JniInitializer.checkInit();
			return getRENDER2DPRINTRASTERNative();
		}

		private int value;
		RenderPrintTypes(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		/**
		 * Overloads Enum.valueOf(String) for ints; IntegerValuedEnumHelper looks the int up
		 * against the values fetched at class load.
		 */
		public static RenderPrintTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(RenderPrintTypes.class, value);
		}
	}

	public enum FontSizeHints implements IntegerValuedEnum
	{
		ANNOTATION(getANNOTATION()),
		FIT_VECTOR_TEXT(getFITVECTORTEXT());
		private static native int getANNOTATIONNative();
		private static int getANNOTATION() {
			JniInitializer.checkInit();
			return getANNOTATIONNative();
		}
		private static native int getFITVECTORTEXTNative();
		private static int getFITVECTORTEXT() {
			JniInitializer.checkInit();
			return getFITVECTORTEXTNative();
		}

		private int value;
		FontSizeHints(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		public static FontSizeHints valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(FontSizeHints.class, value);
		}
	}

	// Field public final members
	public final SoSFEnum<RenderPrintTypes> renderPrintType;
	public final SoSFBool isCharOrientedRasterPrint;
	public final SoSFEnum<FontSizeHints> fontSizeHint;
	

	/**
	 * renderPrintType and fontSizeHint each get their enum class, so each SoSFEnum is typed to its
	 * own enum; isCharOrientedRasterPrint is a plain boolean field.
	 */
	protected SoAnnoText3Property(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();

		renderPrintType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "renderPrintType"), RenderPrintTypes.class);
		isCharOrientedRasterPrint = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isCharOrientedRasterPrint"));
		fontSizeHint = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "fontSizeHint"), FontSizeHints.class);
	}

	static native String getClassTypeId();

	// Static function members
	private static native int getMaxViewingFontSizeImpl();
	private static native void setMaxViewingFontSizeImpl(int value);
	private static native long ctorImpl();

	/**
	 * Static and needs no handle, so the setting applies to the whole class rather than to one
	 * node. The value goes to native code with no range check in Java.
	 */
	public static void setMaxViewingFontSize(int value) {
		setMaxViewingFontSizeImpl(value);
	}

	/**
	 * Reads the same class-wide value that setMaxViewingFontSize writes, straight from native
	 * code.
	 */
	public static int getMaxViewingFontSize() {
		return getMaxViewingFontSizeImpl();
	}

	public SoAnnoText3Property() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}
}
