/*
 * Wraps a native store of projected coordinates that is filled from a scene node and cached per
 * node. The coordinates can be read as an SbVec3f array or as a float view of a native direct
 * buffer in the platform's native byte order. Instances are created empty, from an SoProjection,
 * or as copies through setValue, and toArray builds many wrappers from a native array pointer.
 * createHandleForNativeResource gives only instances this class created a handle that frees the
 * native object.
 */
package com.calnedor.inventor.projection;

import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoProjection;

public class SbProjectionCoordinates extends com.calnedor.inventor.Inventor {
	/**
	 * The same handle pattern as SbProjection's nested class, with its own native delete and a
	 * static checkInit.
	 */
	static final private class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle
	{

		private static native void deleteNativeHandleImpl(long nativeHandle);


		public NativeResourceHandle(com.calnedor.inventor.Inventor referenceObject,final long nativeHandle,final ConstructorCommand command) {
			super(referenceObject, nativeHandle,command);
		}
		@Override
		protected void deleteNativeHandle(long nativeHandle) {
			deleteNativeHandleImpl(nativeHandle);

		}




		static
		{
			JniInitializer.checkInit();
		}

	}



	private static native long getCoordinatesImpl(final long nativehandleProjectionCoordinate);
	private static native void initCoordinatesImpl(final long nativehandleProjectionCoordinate, final long handle, final int i);
	private static native boolean cacheIsValidImpl(final long nativehandleProjectionCoordinate, final long handle);
	private static native Object getDirectCoordinatesImpl(final long nativehandleProjectionCoordinate);
	private static native void resetCacheImpl(final long nativehandleProjectionCoordinate, final long handle);
	private static native void setValueImpl (final long self , final long other );
	private static native long ctorImpl1();
	private static native long ctorImpl(final long handle);
	private static native void setProjectionImpl(final long self, final long handle);
	private static native void toArrayImpl(final long ptr, final long array[] );

	protected SbProjectionCoordinates(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		this.initializeFields();
	}


	/**
	 * CreateInstance selects the nested deleting handle, and any other command selects the generic
	 * com.calnedor.internal.NativeResourceHandle.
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


	/**
	 * The vector count is the float capacity divided by three, rounded down; for example a
	 * capacity of 12 floats gives 4 SbVec3f.
	 */
	public com.calnedor.inventor.SbVec3f[] getCoordinates()
	{
		// The direct buffer holds the same coordinates, three floats each.
		return com.calnedor.inventor.SbVec3f.toArray(getCoordinatesImpl(this.getNativeResourceHandle()), getDirectCoordinates().capacity() / 3);	
	}

	/**
	 * Creates num empty wrappers, collects their handles, and lets toArrayImpl copy the entries at
	 * ptr into them; for num = 3 it allocates three wrappers and one three-element handle array.
	 * num is cast to int, so values above Integer.MAX_VALUE do not keep their value.
	 */
	public static SbProjectionCoordinates[] toArray(final long ptr, final long num )
	{

		SbProjectionCoordinates[] toReturn = new SbProjectionCoordinates[(int) num];
		long arr[] = new long[(int) num];
		for ( int i = 0 ; i < num ; i++ )
		{
			toReturn[i] = new SbProjectionCoordinates();
			arr[i] = toReturn[i].getNativeResourceHandle();
		}
		toArrayImpl( ptr, arr );
		return toReturn; 
	}

	public SbProjectionCoordinates(SoProjection _projection)
	{
		this(ConstructorCommand.CreateInstance,ctorImpl((_projection!=null)?_projection.getNativeResourceHandle():com.calnedor.inventor.Inventor.ZeroHandle));
	}

	/**
	 * Builds an empty instance and then copies the source into it; a null argument throws
	 * NullPointerException inside setValue.
	 */
	public SbProjectionCoordinates(SbProjectionCoordinates _projectionCoordinate)
	{
		this();
		setValue( _projectionCoordinate );
	}

	/**
	 * other must not be null, because its handle is read without a check.
	 */
	public void setValue (SbProjectionCoordinates other )
	{
		setValueImpl(this.getNativeResourceHandle(), other.getNativeResourceHandle() );
	}

	public SbProjectionCoordinates()
	{
		this(ConstructorCommand.CreateInstance,ctorImpl1());
		
	}

	/**
	 * transformType is passed to native code as a raw int without any check, and a null node is
	 * sent as ZeroHandle.
	 */
	public void initCoordinates(final SoNode node,final int transformType)
	{
		initCoordinatesImpl(this.getNativeResourceHandle(),(node!=null)?node.getNativeResourceHandle():com.calnedor.inventor.Inventor.ZeroHandle,transformType);
	}

	public void setProjection ( SoProjection projection  )
	{
		setProjectionImpl
		(
			this.getNativeResourceHandle(), 
			(projection != null)? projection.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle
		);
	}

	/**
	 * The native object is cast to ByteBuffer and switched to native byte order when needed before
	 * asFloatBuffer, so the float view reads floats in the platform's own byte order.
	 */
	public java.nio.FloatBuffer getDirectCoordinates()
	{
		java.nio.ByteBuffer toReturn=null;toReturn=(java.nio.ByteBuffer)getDirectCoordinatesImpl(this.getNativeResourceHandle());
		if (toReturn.order()!=java.nio.ByteOrder.nativeOrder())
			toReturn=toReturn.order(java.nio.ByteOrder.nativeOrder());
		return toReturn.asFloatBuffer();

	}

	/**
	 * Asks native code whether the cached coordinates are still valid for this node; a null node
	 * is sent as ZeroHandle.
	 */
	public boolean cacheIsValid(final SoNode node)
	{
		return cacheIsValidImpl(this.getNativeResourceHandle(),(node!=null)?node.getNativeResourceHandle():com.calnedor.inventor.Inventor.ZeroHandle);
	}

	/**
	 * Clears the cache entry for the given node in native code, so a following cacheIsValid call
	 * depends on the native state after the reset.
	 */
	public void resetCache(final SoNode node)
	{
		resetCacheImpl(this.getNativeResourceHandle(),(node!=null)?node.getNativeResourceHandle():com.calnedor.inventor.Inventor.ZeroHandle);
	}

}
