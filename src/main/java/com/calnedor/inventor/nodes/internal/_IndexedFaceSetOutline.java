/*
 * Wraps a native indexed face set subclass that draws outlines and exposes eight native fields as
 * public Java field wrappers. The constructor binds each wrapper by its native field name; the
 * three enum fields also receive their enum class, so they read and write Outlines or ColorModes
 * constants. Instance methods pass this node's handle, with a null argument sent as ZeroHandle.
 * setGpuColormap also keeps the buffer it was given in a Java field.
 */
package com.calnedor.inventor.nodes.internal;

import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;

public class _IndexedFaceSetOutline extends com.calnedor.inventor.nodes.SoIndexedFaceSet {
	/**
	 * Constant values come from native getters during class initialisation, with checkInit called
	 * first, so they follow the native numbering.
	 */
	public enum Outlines implements com.calnedor.inventor.IntegerValuedEnum
	{

		SCREENSPACE(getSCREENSPACE()),
		MODELSPACE(getMODELSPACE()),
		DISABLED(getDISABLED());
		private int value;
		Outlines(int v)
		{
			this.value=v;
		}
		public int getValue(){
			return this.value;
		}
		public static Outlines valueOf(int v){
			return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(Outlines.class, v);
		}

		static private int getDISABLED() {
			JniInitializer.checkInit();
			return getDISABLEDNative();
		}

		private static native int getDISABLEDNative();

		static private int getMODELSPACE() {
			JniInitializer.checkInit();
			return getMODELSPACENative();
		}

		private static native int getMODELSPACENative();

		static private int getSCREENSPACE() {
			JniInitializer.checkInit();
			return getSCREENSPACENative();
		}

		private static native int getSCREENSPACENative();

	}
	/**
	 * One enum is shared by lineColorMode and faceColorMode, so both fields accept the same two
	 * constants.
	 */
	public enum ColorModes implements com.calnedor.inventor.IntegerValuedEnum{
		
		COLOR(getCOLOR()),
		
		CONTOURING(getCONTOURING());


		private int value;
		ColorModes(int v)
		{
			this.value=v;
		}
		public int getValue(){
			return this.value;
		}
		public static ColorModes valueOf(int v){
			return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(ColorModes.class, v);
		}

		static private int getCOLOR() {
			JniInitializer.checkInit();
			return getCOLORNative();
		}

		private static native int getCOLORNative();

		static private int getCONTOURING() {
			JniInitializer.checkInit();
			return getCONTOURINGNative();
		}

		private static native int getCONTOURINGNative();

	}
	private static native boolean isCompatibleWithStateImpl(long handle,long stateHandle);
	private static native void setGpuColormapImpl(long handle,long _shaderObjectHandle,long _gpuColormapBuffer);
	private static native long ctorImpl();
	private static native void bypassSinglePassOutlineImpl(long handle,boolean bypass);
	public final com.calnedor.inventor.fields.SoSFEnum<Outlines> outline;
	public final com.calnedor.inventor.fields.SoSFEnum<ColorModes> lineColorMode;
	public final com.calnedor.inventor.fields.SoSFColor lineColor;
	public final com.calnedor.inventor.fields.SoSFEnum<ColorModes> faceColorMode;
	public final com.calnedor.inventor.fields.SoSFColor faceColor;
	public final com.calnedor.inventor.fields.SoSFBool enableFading;
	public final com.calnedor.inventor.fields.SoSFFloat transparency;
	public final com.calnedor.inventor.fields.SoSFBool enableGpuColormap;

	
	/**
	 * ObjectManager receives the raw SoSFEnum class and the enum class, and the result is cast to
	 * the parameterised type; the unchecked cast relies on the passed enum class matching the
	 * declared type argument.
	 */
	protected _IndexedFaceSetOutline(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		this.initializeFields();
		this.outline=(com.calnedor.inventor.fields.SoSFEnum<Outlines>)com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class,getFieldHandle(super.getNativeResourceHandle(),"outline"),Outlines.class);
		this.lineColorMode=(com.calnedor.inventor.fields.SoSFEnum<ColorModes>)com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class,getFieldHandle(super.getNativeResourceHandle(),"lineColorMode"),ColorModes.class);
		this.lineColor=com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFColor.class,getFieldHandle(super.getNativeResourceHandle(),"lineColor"));
		this.faceColorMode=(com.calnedor.inventor.fields.SoSFEnum<ColorModes>)com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class,getFieldHandle(super.getNativeResourceHandle(),"faceColorMode"),ColorModes.class);
		this.faceColor=com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFColor.class,getFieldHandle(super.getNativeResourceHandle(),"faceColor"));
		this.enableFading=com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class,getFieldHandle(super.getNativeResourceHandle(),"enableFading"));
		this.transparency=com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class,getFieldHandle(super.getNativeResourceHandle(),"transparency"));
		this.enableGpuColormap=com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class,getFieldHandle(super.getNativeResourceHandle(),"enableGpuColormap"));

	}

	public _IndexedFaceSetOutline ()
	{
		this(ConstructorCommand.CreateInstance,ctorImpl());
	}
	static native String getClassTypeId();
	/**
	 * A null state is sent as ZeroHandle, and the native code decides the result for that case.
	 */
	public boolean isCompatibleWithState(SoState state)
	{
		return isCompatibleWithStateImpl(super.getNativeResourceHandle(),(state!=null)?state.getNativeResourceHandle():com.calnedor.inventor.Inventor.ZeroHandle);
	}

	/**
	 * Forwards the flag with this node's handle and keeps no Java-side copy of it.
	 */
	public void bypassSinglePassOutline(boolean bypass)
	{
		bypassSinglePassOutlineImpl(super.getNativeResourceHandle(),bypass);
	}
	
	/**
	 * Keeps the buffer most recently passed to setGpuColormap reachable from this node; it is
	 * replaced on each call.
	 */
	private SoBufferObject gpuColormapBuffer;
	/**
	 * The buffer reference is stored before the native call, and each null argument is sent
	 * separately as ZeroHandle, so the shader and the buffer can be cleared on their own.
	 */
	public void setGpuColormap(final com.calnedor.inventor.nodes.SoShaderObject _shaderObject,final com.calnedor.inventor.devices.SoBufferObject _gpuColormapBuffer)
	{
		this.gpuColormapBuffer=_gpuColormapBuffer;
		setGpuColormapImpl(super.getNativeResourceHandle(),(_shaderObject!=null)?_shaderObject.getNativeResourceHandle():com.calnedor.inventor.Inventor.ZeroHandle,(_gpuColormapBuffer!=null)?_gpuColormapBuffer.getNativeResourceHandle():com.calnedor.inventor.Inventor.ZeroHandle);
	}



}
