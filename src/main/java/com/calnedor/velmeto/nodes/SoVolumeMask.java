/*
 * Java side of a native volume mask node that extends SoVolumeData. Most public methods pass this
 * node's handle, along with handles or int arrays taken from their arguments, to a matching static
 * native method. Creation goes through createNativeObject, which finds a static factory on this
 * class by name using reflection. For Java subclasses it switches to the Custom factory and
 * registers the subclass with native code. Loading the class runs the jar check and then
 * nativeDerivedClassInit, so native setup is done before any instance exists.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.velmeto.internal.JarInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoVolumeMask extends SoVolumeData {
    
    static
    {
        JarInitializer.checkInit();
        // Runs after the jar check, so the native library is already available.
        nativeDerivedClassInit();
    }
    private native static long ctorImplCustom();

    private native static void setIsReadCharImpl(long nativeHandle, boolean isReadChar);

    private native static int editSubVolumeImpl1(long nativeHandle, int[] boxBuffer, double threshold);

    private native static void GLRenderImpl(long nativeHandle, long handleAction);

    private native static int editSurfaceShapeImpl(long nativeHandle, long node, float size, double threshold);

    private native static int editSolidShapeImpl(long nativeHandle, long node, double threshold);

    private native static void setDefaultValueImpl(long nativeHandle, boolean defaultValue);

    private native static int editSubVolumeImpl(long nativeHandle, int[] buffer, long object);

    private native static void nativeDerivedClassInit();

    private native static void initCustomRenderEngineMode(long handle);
    private native static void initCustomClass(long handle, Inventor instance, boolean allowFastInvalidate, String typeId);
    /**
     * Example: for a subclass MyMask, getClass() is MyMask, which is not assignable from
     * SoVolumeMask, so custom is true and "ctorImpl" becomes "ctorImplCustom"; for SoVolumeMask
     * itself the name stays "ctorImpl".
     */
    protected long createNativeObject(String createMethod, Object... parameterValues)
    {
        Class myClass = getClass();
        boolean custom = !myClass.isAssignableFrom(SoVolumeMask.class);

        if (custom)
            createMethod += "Custom";

        long handle = 0;
        try
        {
            // Invokes statically the first declared method of SoVolumeMask whose name matches,
            // with the given arguments; if none matches, handle keeps its initial value.
            for (Method method : SoVolumeMask.class.getDeclaredMethods())
            {
                if (createMethod.equals(method.getName()))
                {
                    handle = (Long)method.invoke(null, parameterValues);
                    break;
                }
            }
            
            // Only a handle that differs from ZeroHandle is returned; anything else falls through
            // to the exception below.
            if (handle != ZeroHandle)
            {
                if (custom)
                {
                    // Registers only subclasses, passing this Java object, the processCustomClass
                    // result as the fast-invalidate flag, and the class's native type name.
                    initCustomClass(handle, this, NativeTypeMap.processCustomClass(myClass), NativeTypeMap.getNativeTypeName(myClass));
                }
                return handle;
            }
            
        } catch (IllegalArgumentException e) {
            // Caught reflection failures are printed and then end in the same
            // IllegalArgumentException, so callers never receive ZeroHandle.
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + createMethod);
    }
    
    /**
     * Hands the factory method name and its arguments up to the superclass constructor.
     */
    protected SoVolumeMask(ConstructorCommand c, String ctor, Object... ctorArguments)
    {
        super(c, ctor, ctorArguments);
        initializeFields();
    }


    protected SoVolumeMask(ConstructorCommand c, long nativeHandle)
    {
        super(c, nativeHandle);
        initializeFields();
        
        
    }


    native static String getClassTypeId();
    protected void readerChanged()
     {
        readerChangedImpl(getNativeResourceHandle());
    }
    private native static void readerChangedImpl(long nativeHandle);

    public void setDefaultValue(boolean value)
     {
        setDefaultValueImpl(getNativeResourceHandle(), value);
    }
    private native static boolean getDefaultValueImpl(long nativeHandle);

    public boolean getDefaultValue()
     {
        return getDefaultValueImpl(getNativeResourceHandle());
    }


    public int editSolidShape(SoNode node, double iT)
     {
        // A null node is sent as ZeroHandle; the int result comes straight from native code.
        return editSolidShapeImpl(getNativeResourceHandle(), (node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle), iT);
    }

    public void GLRender(SoGLRenderAction ga)
     {
        GLRenderImpl(getNativeResourceHandle(), (ga != null ? ga.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    public int editSurfaceShape(SoNode node, float sC, double iT)
     {
        return editSurfaceShapeImpl(getNativeResourceHandle(), (node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle), sC, iT);
    }

    public int editSubVolume(SbBox3i32 newSubVolume, double lowerBitThreshold)
     {
        // A null box is sent as a null array; this overload takes a threshold, and the other one
        // takes a buffer object.
        return editSubVolumeImpl1(getNativeResourceHandle(), (newSubVolume != null ? newSubVolume.array : null), lowerBitThreshold);
    }
    private native static long getVolumeDataImpl(long nativeHandle);

    public SoVolumeData getVolumeData()
     {
        // Wraps the handle returned by native code in its managed SoVolumeData object.
        return ObjectManager.getManagedObjectFor(SoVolumeData.class, getVolumeDataImpl(getNativeResourceHandle()));
    }


    public int editSubVolume(SbBox3i32 newSubVolume, SoBufferObject buffer)
     {
        return editSubVolumeImpl(getNativeResourceHandle(), (newSubVolume != null ? newSubVolume.array : null), (buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle));
    }
    private native static void setPropertiesImpl(long nativeHandle, int[] dimension, int[] location, int dataType);

    public void setProperties(SbVec3i32 dimension, SbVec3i32 location, int dataType)
     {
        // Each vector is passed as its backing int array, and null is passed on as null.
        setPropertiesImpl(getNativeResourceHandle(), (dimension != null ? dimension.array : null), (location != null ? location.array : null), dataType);
    }
    private native static long ctorImpl();
    public SoVolumeMask()
    {
        this(ConstructorCommand.CreateInstance, "ctorImpl" );
        // Same subclass test as in createNativeObject; it must run after the native object exists,
        // because initCustomRenderEngineMode needs its handle.
        boolean custom = !getClass().isAssignableFrom(SoVolumeMask.class);

        if (custom)
            SoVolumeMask.initCustomRenderEngineMode(getNativeResourceHandle());
    }
    
    /**
     * No Java-side copy is kept; the flag is stored only in the native node.
     */
    public void setIsReadChar(boolean isReadChar)
    {
        setIsReadCharImpl(getNativeResourceHandle(), isReadChar);
    }

}
