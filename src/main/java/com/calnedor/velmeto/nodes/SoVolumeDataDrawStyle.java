/*
 * Wraps a native draw-style node for volume data. The public constructor creates the native object
 * through ctorImpl and hands its handle to the protected constructor. That constructor binds four
 * public field wrappers by looking up native fields by name. The style field is a bitmask typed by
 * DrawStyles, whose constant values come from native getters guarded by JniInitializer.checkInit.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFMaterial;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

public class SoVolumeDataDrawStyle extends SoNode
{
	/**
	 * Only the jar check runs here; unlike SoVolumeData, there is no native derived-class
	 * registration.
	 */
	static
	{
		JarInitializer.checkInit();
	}

	/**
	 * Serves as the element type of the style bitmask, so getValue() supplies the native bit
	 * values, not the ordinals.
	 */
	public enum DrawStyles implements IntegerValuedEnum
	{
		/**
		 * Don't render anything.
		 */
		 NONE(getNONE()),
		/**
		 * Use 3D texture for volume render visualization.
		 */
		 VOLUME_RENDER(getVOLUMERENDER()),
		/**
		 * Display mask boundaries.
		 */
		 MASK_BOUNDARY(getMASKBOUNDARY()),
		/**
		 * Compute on-the-fly and display isosurfaces.
		 */
		 ISOSURFACE(getISOSURFACE());

		private static native int getNONENative();
		 /**
		  * Guards with checkInit because the nested enum can be initialized before the outer
		  * class.
		  */
		 private static int getNONE()
		 {
			 JniInitializer.checkInit();
			 return getNONENative();
		 }
		private static native int getVOLUMERENDERNative();
		 private static int getVOLUMERENDER()
		 {
			 JniInitializer.checkInit();
			 return getVOLUMERENDERNative();
		 }
		private static native int getMASKBOUNDARYNative();
		 private static int getMASKBOUNDARY()
		 {
			 JniInitializer.checkInit();
			 return getMASKBOUNDARYNative();
		 }
		private static native int getISOSURFACENative();
		 private static int getISOSURFACE()
		 {
			 JniInitializer.checkInit();
			 return getISOSURFACENative();
		 }

		private int value;
		private DrawStyles(int value)
		{
			this.value = value;
		}

		@Override
		public int getValue()
		{
			return value;
		}
		public static DrawStyles valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(DrawStyles.class, value);
		}
	}
	public final SoSFBitMask<DrawStyles> style;
	public final SoSFMaterial boundaryMaterial;
	public final SoMFFloat isovalues;
	public final SoSFMaterial isosurfacesMaterial;

	private static native long ctorImpl();
	
	static native String getClassTypeId();

	protected SoVolumeDataDrawStyle(Inventor.ConstructorCommand cmd, long nativeHandle)
	{
		super(cmd, nativeHandle);
		initializeFields();
		// getManagedObjectFor receives the raw SoSFBitMask class and, in the Class array,
		// DrawStyles as its type argument, which is why the unchecked cast to
		// SoSFBitMask<DrawStyles> is needed.
		style = (SoSFBitMask<DrawStyles>) ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "style"), new Class[]{DrawStyles.class});
		boundaryMaterial = ObjectManager.getManagedObjectFor(SoSFMaterial.class, getFieldHandle(getNativeResourceHandle(), "boundaryMaterial"));
		isovalues = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "isovalues"));
		isosurfacesMaterial = ObjectManager.getManagedObjectFor(SoSFMaterial.class, getFieldHandle(getNativeResourceHandle(), "isosurfacesMaterial"));
	}

	public SoVolumeDataDrawStyle()
	{
		// ctorImpl() is evaluated as the argument to this(...), so the native object exists before
		// the superclass constructor runs.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}
}
