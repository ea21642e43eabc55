/*
 * Wraps a native projection object that converts coordinates and stores numbered float and string
 * parameters. Each method passes this object's handle. Results come back through arrays that the
 * native side fills, wrapped in new SbVec3f or SbBox3f objects, and a false native result becomes
 * null or an exception. createHandleForNativeResource decides whether the native object is deleted
 * when the wrapper's handle is released.
 */
package com.calnedor.inventor.projection;

import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodes.SoProjection;

public class SbProjection extends com.calnedor.inventor.Inventor
{
	/**NativeResourceHandle handles the disposing on the c++ SbProjection */
	static final private class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle
	{

		private static native void deleteNativeHandleImpl(long nativeHandle);


		public NativeResourceHandle(com.calnedor.inventor.Inventor referenceObject,final long nativeHandle,final ConstructorCommand command) {
			super(referenceObject, nativeHandle,command);
		}
		/**
		 * Frees the native projection through its own JNI entry point.
		 */
		@Override
		protected void deleteNativeHandle(long nativeHandle) {
			deleteNativeHandleImpl(nativeHandle);

		}




		/**
		 * Makes sure the native library is initialised before deleteNativeHandleImpl can be called
		 * on this handle class.
		 */
		static
		{
			JniInitializer.checkInit();
		}

	}
	private static native void projectImpl(long nativehandle,float [] arr);
	private static native void inverseImpl(long nativehandle,float [] arr);
	private static native void setParameterImpl1(long nativehandle,int i,float f);
	private static native void setParameterImpl(long nativehandle,int i,String s);
	private static native boolean getFloatParameterImpl(long nativehandle,int i,float [] f);
	private static native boolean getStringParameterImpl(long nativehandle,int i,String [] s);
	private static native void setNumFloatParametersImpl(long nativehandle,int i);
	private static native void setNumStringParametersImpl(long nativehandle,int i);
	private static native int getNumStringParametersImpl(long nativehandle);
	private static native int getNumFloatParametersImpl(long nativehandle);
	private static native void initImpl(final long nativehandle);
	private static native void exitImpl(final long nativehandle);
	private static native long getProjectionNodeImpl(final long nativeHandle);
	private static native boolean getProjectedBoundingBoxImpl(final long nativeHandle,final float [] arr);
	private static native long ctorImpl();
	private static native long ctorImpl1(long handle);
	private static native long ctorImpl2(long handle);
	protected SbProjection(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		this.initializeFields();
	}
	/**
	 * Only CreateInstance gets the nested handle, whose deleteNativeHandle calls the native
	 * delete. Any other command gets the generic com.calnedor.internal.NativeResourceHandle, so a
	 * wrapper over a native object it did not create uses that type instead.
	 */
	@Override
	protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(
			com.calnedor.inventor.Inventor.ConstructorCommand command, long nativeHandle) {
		if (command!=ConstructorCommand.CreateInstance)
		{
			return new com.calnedor.internal.NativeResourceHandle(this,nativeHandle,command);
		}

		return new NativeResourceHandle(this,nativeHandle,command);
	}
	public void exit()
	{
		exitImpl(this.getNativeResourceHandle());
	}

	public void init()
	{
		initImpl(this.getNativeResourceHandle());
	}


	/**
	 * Copy constructor through ctorImpl2; a null source is sent as ZeroHandle.
	 */
	public SbProjection(SbProjection projection){
		this(ConstructorCommand.CreateInstance,ctorImpl2((projection!=null)?projection.getNativeResourceHandle():com.calnedor.inventor.Inventor.ZeroHandle));
	}
	
	public SbProjection(SoProjection projection){
		this(ConstructorCommand.CreateInstance,ctorImpl1((projection!=null)?projection.getNativeResourceHandle():com.calnedor.inventor.Inventor.ZeroHandle));
	}
	
	public void setParameter(int i,String s)
	{
		setParameterImpl(this.getNativeResourceHandle(),i,s);
	}

	public SbProjection()
	{
		this(ConstructorCommand.CreateInstance,ctorImpl());
	}

	/**
	 * A new SbVec3f is created and the native side writes the three components into its array.
	 */
	public com.calnedor.inventor.SbVec3f inverse()
	{
		com.calnedor.inventor.SbVec3f  toReturn=new com.calnedor.inventor.SbVec3f();
		inverseImpl(this.getNativeResourceHandle(),(toReturn!=null)?toReturn.array:null);
		return toReturn;
	}

	public void setNumStringParameters(int num)
	{
		setNumStringParametersImpl(this.getNativeResourceHandle(),num);
	}

	public SoProjection getProjectionNode()
	{
		return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoProjection.class, getProjectionNodeImpl(this.getNativeResourceHandle()));
	}

	public void setNumFloatParameters(int num)
	{
		setNumFloatParametersImpl(this.getNativeResourceHandle(),num);
	}
	public int getNumStringParameters()
	{
		return getNumStringParametersImpl(this.getNativeResourceHandle());
	}
	public int getNumFloatParameters()
	{
		return getNumFloatParametersImpl(this.getNativeResourceHandle());
	}


	public com.calnedor.inventor.SbVec3f project()
	{
		com.calnedor.inventor.SbVec3f  toReturn=new com.calnedor.inventor.SbVec3f();
		projectImpl(this.getNativeResourceHandle(),(toReturn!=null)?toReturn.array:null);
		return toReturn;
	}
	/**
	 * The one-element array serves as an out-parameter; null is returned whenever the native call
	 * reports false for index i.
	 */
	public String getStringParameter (int i)
	{
		String [] tmp=new String[1];
		return getStringParameterImpl(this.getNativeResourceHandle(),i,tmp)?tmp[0]:null;
	}
	public void setParameter(int i,float f)
	{
		setParameterImpl1(this.getNativeResourceHandle(),i,f);
	}
	/**
	 * There is no float value that can signal absence, so a false native result throws
	 * IllegalArgumentException instead of returning a value.
	 */
	public float getFloatParameter (int i)
	{
		float [] tmp=new float[1];
		if (getFloatParameterImpl(this.getNativeResourceHandle(),i,tmp))
		{
			return tmp[0];
		}
		throw new IllegalArgumentException();
	} 

	/**
	 * Returns null, not an empty box, whenever the native call returns false; otherwise it returns
	 * the box whose array the native side filled.
	 */
	public com.calnedor.inventor.SbBox3f getProjectedBoundingBox()
	{
		com.calnedor.inventor.SbBox3f  toReturn=new com.calnedor.inventor.SbBox3f();
		return getProjectedBoundingBoxImpl(this.getNativeResourceHandle(),(toReturn!=null)?toReturn.array:null)?toReturn:null;
	}

}
