/*
 * Wraps a native inline scene node whose child scene is loaded from a URL, passing each instance
 * call to native code with this object's handle. The constructor binds the four public field
 * wrappers to the native fields by looking them up by name. Bounding-box visibility, bounding-box
 * color, the read-as-file flag and the URL fetch callback are set through static methods with no
 * handle, so they apply to the whole class rather than to one node. Child data can be fetched,
 * replaced or copied into a new group, and URL loading can be requested, checked or cancelled.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.inventor.internal.JniInitializer;

public  class SoWWWInline extends SoNode {
	/**
	 * Each constant takes its integer from the native library while the enum class initialises, so
	 * the numbers match the native enum and are not fixed in Java.
	 */
	public enum BboxVisibilities implements com.calnedor.inventor.IntegerValuedEnum{
		NEVER(getNEVER()),
		UNTIL_LOADED(getUNTILLOADED()),
		ALWAYS(getALWAYS());
		private int value;
		BboxVisibilities(int v){
			this.value=v;
		}
		public int getValue(){
			return this.value;
		}
		/**
		 * Maps a native integer back to its constant through the shared helper, for example the
		 * value returned by getBoundingBoxVisibility.
		 */
		public static BboxVisibilities valueOf(int v){
			return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(BboxVisibilities.class, v);
		}

		static private int getALWAYS() {
			// checkInit runs before the native getter so the library is initialised before the
			// first native call made during enum initialisation.
			JniInitializer.checkInit();
			return getALWAYSNative();
		}

		private static native int getALWAYSNative();

		private static int getUNTILLOADED() {
			JniInitializer.checkInit();
			return getUNTILLOADEDNative();
		}

		private static native int getUNTILLOADEDNative();

		static private int getNEVER() {
			JniInitializer.checkInit();
			return getNEVERNative();
		}

		private static native int getNEVERNative();
	}
	public final com.calnedor.inventor.fields.SoSFVec3f bboxCenter;
	public final com.calnedor.inventor.fields.SoSFVec3f bboxSize;
	public final com.calnedor.inventor.fields.SoSFFilePathString name;
	public final com.calnedor.inventor.fields.SoSFNode alternateRep;
	
	/**
	 * Holds the last callback passed to setFetchURLCallBack, which keeps that Java object
	 * reachable while the native side refers to it.
	 */
	private static com.calnedor.inventor.misc.callbacks.SoWWWInlineFetchURLCB callback;
	private static native long ctorImpl();
	private static native void setBoundingBoxVisibilityImpl(int visibility);
	private static native int getBoundingBoxVisibilityImpl();
	private static native void setNativeFetchURLCallBack(com.calnedor.inventor.misc.callbacks.SoWWWInlineFetchURLCB callback,Object userData,long pointer);
	private static native void getBoundingBoxColorImpl(float [] sbcolor);
	static native String getClassTypeId();
	private static native void setBoundingBoxColorImpl(float [] sbcolor);
	private static native long getChildDataImpl(long handle);

	private static native void requestURLDataImpl(long handle);
	private static native boolean getReadAsSoFileImpl();
	private static native void setFullURLNameImpl(long handle,String urlName);
	private static native boolean isURLDataRequestedImpl(long handle);
	private static native boolean isURLDataHereImpl(long handle);
	private static native void cancelURLDataRequestImpl(long handle);
	private static native String getFullURLNameImpl(long handle);
	private static native long copyChildrenImpl(long handle);
	private static native void setChildDataImpl(long handle,long _node);
	private static native void setReadAsSoFileImpl(boolean asSoFile);
	/**
	 * The native call returns a raw pointer, and ObjectManager turns it into the SoNode wrapper
	 * that Java code uses.
	 */
	public SoNode getChildData()
	{
		return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoNode.class, getChildDataImpl(this.getNativeResourceHandle()));
	}

	public void requestURLData(){
		requestURLDataImpl(super.getNativeResourceHandle());
	}

	public String getFullURLName(){
		return getFullURLNameImpl(super.getNativeResourceHandle());
	}

	/**
	 * Static, so the visibility mode applies to every inline node and not just one instance; a
	 * null argument throws when getValue is called.
	 */
	public static void setBoundingBoxVisibility(BboxVisibilities visibility)
	{
		setBoundingBoxVisibilityImpl(visibility.getValue());
	}
	public static BboxVisibilities getBoundingBoxVisibility(){
		return BboxVisibilities.valueOf(getBoundingBoxVisibilityImpl());
	}
	public SoWWWInline()
	{
		this(ConstructorCommand.CreateInstance,ctorImpl());
	}
	/**
	 * The field is assigned before the native call, and a null callback is sent as ZeroHandle with
	 * userData passed unchanged.
	 */
	public static void setFetchURLCallBack(com.calnedor.inventor.misc.callbacks.SoWWWInlineFetchURLCB _callback,Object userData	)
	{
		callback=_callback;
		setNativeFetchURLCallBack(callback,userData,(callback!=null)?callback.getNativeResourceHandle():com.calnedor.inventor.Inventor.ZeroHandle);
	}
	
	public static boolean getReadAsSoFile()
	{
		return getReadAsSoFileImpl();
	}

	public void setChildData(SoNode _node)
	{
		setChildDataImpl(this.getNativeResourceHandle(),(_node!=null)?_node.getNativeResourceHandle():com.calnedor.inventor.Inventor.ZeroHandle);
	}

	public static void setReadAsSoFile(boolean asSoFile)
	{
		setReadAsSoFileImpl(asSoFile);
	}
	/**
	 * The color's backing array is passed directly to native code; a null color sends a null
	 * array.
	 */
	public static void setBoundingBoxColor (com.calnedor.inventor.SbColor color)
	{
		setBoundingBoxColorImpl((color!=null)?color.array:null);
	}
	/**
	 * A new SbColor is created and the native call fills its array in place, so each call returns
	 * a separate object.
	 */
	public static com.calnedor.inventor.SbColor getBoundingBoxColor()		{
		com.calnedor.inventor.SbColor  boundingBoxColor=new com.calnedor.inventor.SbColor();
		getBoundingBoxColorImpl(boundingBoxColor.array);
		return boundingBoxColor;
	}

	public void setFullURLName(String urlName)
	{
		setFullURLNameImpl(this.getNativeResourceHandle(),urlName);
	}
	public boolean isURLDataRequested()
	{
		return isURLDataRequestedImpl(getNativeResourceHandle());
	}
	public boolean isURLDataHere()
	{
		return isURLDataHereImpl(getNativeResourceHandle());
	}
	public void cancelURLDataRequest()
	{
		cancelURLDataRequestImpl(this.getNativeResourceHandle());
	}

	
	/**
	 * Runs super, then initializeFields, then the field lookups; each string must match the native
	 * field name exactly, because getFieldHandle resolves the field by that name on this node's
	 * handle.
	 */
	protected SoWWWInline(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		this.initializeFields();
		this.bboxCenter=com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3f.class,getFieldHandle(super.getNativeResourceHandle(),"bboxCenter"));
		this.bboxSize=com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3f.class,getFieldHandle(super.getNativeResourceHandle(),"bboxSize"));
		this.name=com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFilePathString.class,getFieldHandle(super.getNativeResourceHandle(),"name"));
		this.alternateRep=com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class,getFieldHandle(super.getNativeResourceHandle(),"alternateRep"));

	}
	/**
	 * The native call returns a pointer to a new group holding copies of the children, wrapped as
	 * an SoGroup through ObjectManager.
	 */
	public SoGroup copyChildren(){

		return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoGroup.class, copyChildrenImpl(this.getNativeResourceHandle())) ;
	}

}
