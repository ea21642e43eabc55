/*
 * Manages a native SEG-Y file header object and builds Java arrays of such headers. Only objects
 * created through ctorImpl get a handle whose deletion frees the native header. Copying always
 * makes a new native header first and then copies the other one's contents into it by handle.
 * toArray creates new headers first and then lets native code work with their handles.
 */
package com.calnedor.velmeto.readers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

public class SoVRSegyFileHeader extends Inventor {

    static {
		JarInitializer.checkInit();
    }

	// Only instances created here get a handle that deletes the native resource.
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		// Other commands wrap an existing native header with the shared handle class, named in
		// full because the nested class shadows its simple name.
		if (command != ConstructorCommand.CreateInstance)
			return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
		return new NativeResourceHandle(this, nativeResourceHandle, command);
	}

	/**
	 * Deleting handle for headers this class creates; deleteNativeHandle sends the pointer to this
	 * class's deleteNativeHandleImpl.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
			JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long _nativeHandle);

        public NativeResourceHandle(Inventor targetObject, long _nativeHandle, ConstructorCommand command) {
            super(targetObject, _nativeHandle, command);
        }

        @Override
        protected void deleteNativeHandle(long _nativeHandle) {
            deleteNativeHandleImpl(_nativeHandle);
        }
    }
	
	private static native void setValueImpl(long _nativeHandle, long otherHandle);

    private static native long ctorImpl();
    protected SoVRSegyFileHeader(Inventor.ConstructorCommand command, long _nativeResourceHandle) {
            super(command, _nativeResourceHandle);
            initializeFields();
    }

    public SoVRSegyFileHeader() {
            this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
    
    /**
     * this() runs first, so a fresh native header exists before setValue copies into it; a null
     * otherHeader throws NullPointerException inside setValue.
     */
    public SoVRSegyFileHeader(SoVRSegyFileHeader otherHeader) {
    	this();
    	setValue(otherHeader);
    }
    
	/**
	 * Both objects are passed by native handle; otherHeader is not kept, so later changes to it do
	 * not reach this header.
	 */
	public void setValue(SoVRSegyFileHeader otherHeader) {
		setValueImpl(getNativeResourceHandle(), otherHeader.getNativeResourceHandle());
    }
	
	private static native void toArrayImpl(long jniArray, long[] handles); 
	/**
	 * length is cast to int for both arrays, so it must fit in int; for length 3, three new
	 * headers are made, their three handles collected in order, and both arrays handed to
	 * toArrayImpl with jniArray.
	 */
	public static SoVRSegyFileHeader[] toArray(long jniArray, long length)
	{
		SoVRSegyFileHeader[] toReturn = new SoVRSegyFileHeader[(int) length];
		long[] handles = new long[(int) length];
		for (int i = 0; i < length; i++) {
			// Each element gets its own newly created native header, so every returned header owns
			// a handle that deletes its native object.
			toReturn[i] = new SoVRSegyFileHeader();
			handles[i] = toReturn[i].getNativeResourceHandle();
		}
		toArrayImpl(jniArray, handles);
		return toReturn;
	}
}
