/*
 * Wraps a native vertex record behind a Java object that holds only a native handle, with every
 * accessor passing that handle to a static native method. Vector getters have native code fill a
 * new Java vector's float array, and detail getters map a returned native pointer to a managed
 * object through ObjectManager. Public constructors first allocate the native object through
 * ctorImpl or ctorImpl1, then the protected constructor wraps the handle and initializes fields.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoPointDetail;

public class SoPrimitiveVertex extends Inventor implements Cloneable
{
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long fieldData)
    {
        // Objects this class allocates itself get the nested deletable handle, whose
        // deleteNativeHandle calls the native delete; any other command gets the generic internal
        // handle type.
        if (command != ConstructorCommand.CreateInstance)
            return new com.calnedor.internal.NativeResourceHandle((Inventor)this, fieldData, command);
        else
            return new NativeResourceHandle((Inventor)this, fieldData, command);
    }

    protected SoPrimitiveVertex(ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        initializeFields();
    }

    public Object clone()
    {
        // Clone goes through the copy constructor, so it gets a new native object built from this
        // one rather than sharing this handle.
        return new SoPrimitiveVertex(this);
    }

    public static SoPrimitiveVertex[] toArray(long fieldData, long size)
    {
        // Allocates size fresh vertices, each with its own native object, and collects their
        // handles. For size 3 that means three ctorImpl calls and then one toArrayImpl call with a
        // three-element handle array.
        SoPrimitiveVertex[] managedObjects = new SoPrimitiveVertex[(int)size];
        long[] nativeHandles = new long[(int)size];
        for (int i = 0; i < size; ++i)
        {
            managedObjects[i] = new SoPrimitiveVertex();
            nativeHandles[i] = managedObjects[i].getNativeResourceHandle();
        }
        // The target handles must already exist, because the native side fills those objects from
        // fieldData.
        toArrayImpl(fieldData, nativeHandles);
        return managedObjects;
    }
    public SoPrimitiveVertex()
    {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    public void setValue(SoPrimitiveVertex vertex)
    {
        setValueImpl(getNativeResourceHandle(), vertex.getNativeResourceHandle()); 
    }

    public SbVec3f getNormal()
    {
        SbVec3f __ret = new SbVec3f();
		// Native code writes the normal's components into the new vector's backing array.
		getNormalImpl(getNativeResourceHandle(), __ret.array);
		return __ret;
    }

	public SoPrimitiveVertex(SoPrimitiveVertex managedObject)
	{
		// A null source passes ZeroHandle to the native copy constructor instead of throwing here.
		this(ConstructorCommand.CreateInstance, ctorImpl1((managedObject != null) ? managedObject.getNativeResourceHandle() : ZeroHandle));
	}

    public SoDetail getDetail()
    {
        // The native call returns a pointer, which ObjectManager maps to a managed SoDetail.
        return ObjectManager.getManagedObjectFor(SoDetail.class, Long.valueOf(getDetailImpl(getNativeResourceHandle())));
    }

    public int getMaterialIndex()
    {
		return getMaterialIndexImpl(getNativeResourceHandle());
    }

    public SbVec3f getPoint()
    {
        SbVec3f __ret = new SbVec3f();
		getPointImpl(getNativeResourceHandle(), __ret.array);
		return __ret;
    }

    public SoPointDetail getPointDetail()
    {
        return ObjectManager.getManagedObjectFor(SoPointDetail.class, Long.valueOf(getPointDetailImpl(getNativeResourceHandle())));
    }

    public SbVec4f getTextureCoords()
    {
        SbVec4f __ret = new SbVec4f();
		getTextureCoordsImpl(getNativeResourceHandle(), __ret.array);
		return __ret;
    }

    private final static class NativeResourceHandle
        extends DeletableNativeResourceHandle
    {
        /**
         * Class initialization runs the JNI check before the first handle of this type is built.
         */
        static
        {
            com.calnedor.inventor.internal.JniInitializer.checkInit();
        }

        public NativeResourceHandle(Inventor managedInstance, long nativeHandle, ConstructorCommand command)
        {
            super(managedInstance, nativeHandle, command); 
        }

        protected void deleteNativeHandle(long nativeHandle)
        {
            deleteNativeHandleImpl(nativeHandle);
        }

        private static native void deleteNativeHandleImpl(long nativeHandle);
    }
    
    private static native int getMaterialIndexImpl(long fieldData);
    private static native void getNormalImpl(long fieldData, float[] managedObjectFieldData);
    private static native long getPointDetailImpl(long fieldData);
    private static native long ctorImpl();
    private static native long getDetailImpl(long fieldData);
    private static native long ctorImpl1(long fieldData);
    private static native void getTextureCoordsImpl(long fieldData, float[] managedObjectFieldData);
    private static native void getPointImpl(long fieldData, float[] managedObjectFieldData);
    private static native void setValueImpl(long fieldData_1, long fieldData);
    private static native void toArrayImpl(long fieldData_1, long[] fieldData);
}
