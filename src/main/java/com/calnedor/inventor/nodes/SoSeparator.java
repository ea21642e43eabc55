/*
 * Wraps a native separator group node and exposes its enum and integer fields as Java fields bound
 * to the native ones by name. Caching and fast-editing constants take their ints from native
 * getters when each enum initializes. Render unit ids are fixed negative constants. Both public
 * constructors create the native node, one with a child count, and pass the handle to the
 * protected constructor, which binds the fields.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.internal.JniInitializer;

public class SoSeparator extends SoGroup
{
    static native String getClassTypeId();
    
    /**
     * Types the two caching fields and also renderCulling and pickCulling, so all four fields draw
     * on the same three constants.
     */
    public enum Cachings implements IntegerValuedEnum {
		OFF(getOFF()),
		ON(getON()),
		AUTO(getAUTO());
		
		private int value;

		Cachings(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		public static Cachings valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Cachings.class, value);
		}

		private static int getOFF() {
			JniInitializer.checkInit();
			return getOFFNative();
		}
		private static native int getOFFNative();
		private static int getON() {
			JniInitializer.checkInit();
			return getONNative();
		}
		private static native int getONNative();
		private static int getAUTO() {
			JniInitializer.checkInit();
			return getAUTONative();
		}
		private static native int getAUTONative();
    }
    
    /**
     * Types fastEditing only. The native getter names drop the underscore that appears in the
     * constant names.
     */
    public enum FastEditings implements IntegerValuedEnum {
    	DISABLE(getDISABLE()),
		KEEP_ZBUFFER(getKEEPZBUFFER()),
		CLEAR_ZBUFFER(getCLEARZBUFFER());
    	
    	private int value;

    	FastEditings(int value) {
    		this.value = value;
    	}

    	public int getValue() {
    		return value;
    	}

    	public static FastEditings valueOf(int value) {
    		return IntegerValuedEnumHelper.fromIntValue(FastEditings.class, value);
    	}

    	private static int getDISABLE() {
    		JniInitializer.checkInit();
    		return getDISABLENative();
    	}
    	private static native int getDISABLENative();
    	private static int getKEEPZBUFFER() {
    		JniInitializer.checkInit();
    		return getKEEPZBUFFERNative();
    	}
    	private static native int getKEEPZBUFFERNative();
    	private static int getCLEARZBUFFER() {
    		JniInitializer.checkInit();
    		return getCLEARZBUFFERNative();
    	}
    	private static native int getCLEARZBUFFERNative();
    }
    
    /**
     * The values are fixed in Java and, unlike the other enums, there is no valueOf. Turning an
     * int back into a constant means comparing it with each constant's getValue(), for example -2
     * matches SO_RENDERUNITID_INHERIT.
     */
    public enum RenderUnitIds implements IntegerValuedEnum {
    	SO_RENDERUNITID_NONE(-1),
		SO_RENDERUNITID_INHERIT(-2),
		SO_RENDERUNITID_ALL(-3);
    	
    	private int value;

    	RenderUnitIds(int value) {
    		this.value = value;
    	}

    	public int getValue() {
    		return value;
    	}
    }

	private static native long ctorImpl();

	@Deprecated(since = "10.3.0.0")
	public final SoSFEnum<Cachings> renderCaching;

	public final SoSFEnum<Cachings> boundingBoxCaching;

	public final SoSFEnum<Cachings> renderCulling;

	public final SoSFEnum<Cachings> pickCulling;

	public final SoSFEnum<FastEditings> fastEditing;

	public final SoSFInt32 renderUnitId;

	public SoSeparator() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	private static native long ctorImpl1(int nChildren);

	/**
	 * SoSelection also runs this through super before binding its own policy field.
	 * initializeFields runs before any field handle is looked up.
	 */
	protected SoSeparator(ConstructorCommand cmd, long resource) {
		super(cmd, resource);
		initializeFields();
		renderCaching = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "renderCaching"), Cachings.class);
		boundingBoxCaching = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "boundingBoxCaching"), Cachings.class);
		renderCulling = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "renderCulling"), Cachings.class);
		pickCulling = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "pickCulling"), Cachings.class);
		fastEditing = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "fastEditing"), FastEditings.class);
		renderUnitId = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "renderUnitId"));

	}

	/**
	 * nChildren goes straight to native ctorImpl1 with no check in Java.
	 */
	public SoSeparator(int nChildren) {
		this(ConstructorCommand.CreateInstance, ctorImpl1(nChildren));
	}
}
