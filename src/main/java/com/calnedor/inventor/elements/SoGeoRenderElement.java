/*
 * Wraps a native int element whose value appears in Java as an SbProj4Projection.Projections
 * constant. The static setters convert the constant with getValue, and get and getDefault map the
 * native int back through IntegerValuedEnumHelper. Values therefore cross the native boundary as
 * plain ints while the Java API stays typed. Construction allocates natively, then registers the
 * runtime class and saves the returned stack index and key in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.projection.SbProj4Projection;

public class SoGeoRenderElement extends SoInt32Element
{

    private static native long ctorImpl();
    static { nativeDerivedClassInit(); }
    private static native int getClassStackIndexImpl();
    private static native void setImpl(long stateHandle, int value);
    private static native void setImpl1(long stateHandle, long nodeHandle,
                                       int value);
    private static native int getImpl(long stateHandle);
    private static native int getDefaultImpl();
    private static native int[] initCustomClass(
        long noNativeHandle, Inventor noInventorHandle,
        boolean doesOverrideProcessCustomCommand, String parentName,
        int suppliedParentStackIndex, int suppliedParentKey);
    private static native void nativeDerivedClassInit();
    private static native void initImpl(long handle, long stateHandle);
    
    static native String getClassTypeId();
    
    @Override
    protected void init(SoState state)
    {
        // A null state is sent to native init as Inventor.ZeroHandle.
        initImpl(getNativeResourceHandle(), state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue());
    }

    protected SoGeoRenderElement(Inventor.ConstructorCommand command, String tagString, Object... tagParams)
    {
        super(command, tagString, tagParams);
        // Both wrapping constructors call initializeFields after super returns, so it runs once
        // for each object.
        initializeFields();
    }
    
    protected SoGeoRenderElement(Inventor.ConstructorCommand justSetCppHandle, long rawHandle)
    {
        super(justSetCppHandle, rawHandle);
        initializeFields();
    }
        
    protected SoGeoRenderElement()
    {
        // The native object exists before its handle is read. getClass returns the runtime
        // subclass, so a custom subclass registers under its own type.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> originalJavaClassType = getClass();
        // The saved index and key for this class are passed in. The returned slot 0 is stored as
        // the stack index and slot 1 as the element key.
        int[] stackIndices = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(originalJavaClassType),
                NativeTypeMap.getNativeTypeName(originalJavaClassType),
                ElementManager.getSavedClassStackIndex(originalJavaClassType),
                ElementManager.getSavedClassElementKey(originalJavaClassType));
        ElementManager.saveClassStackIndex(originalJavaClassType, stackIndices[0]);
        ElementManager.saveClassElementKey(originalJavaClassType, stackIndices[1]);
    }

    /**
     * Returns the index used for this element.
     * 
     * @deprecated As of Open Inventor 9.3.0.
     */
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }
    
    /**
     * Set the value of the element.
     */
    public static void set(SoState state, SbProj4Projection.Projections source)
    {
        // source is dereferenced by getValue, so a null source throws NullPointerException here,
        // unlike a null state, which becomes Inventor.ZeroHandle.
        setImpl(state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue(), source.getValue());
    }

    /**
     * Set the value of the element.
     */
    public static void set(SoState state, SoNode node, SbProj4Projection.Projections source)
    {
        // The node is converted like the state, null becoming Inventor.ZeroHandle, but source must
        // still be non-null because getValue is called on it.
        setImpl1(state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue(), node == null ? Inventor.ZeroHandle : node.getNativeResourceHandle().longValue(), source.getValue());
    }

    public static SbProj4Projection.Projections get(SoState state)
    {
        // The native int is turned back into a constant by IntegerValuedEnumHelper; what happens
        // for an int with no matching constant is left to that helper.
        return IntegerValuedEnumHelper.fromIntValue(SbProj4Projection.Projections.class, getImpl(state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue()));
    }

    public static SbProj4Projection.Projections getDefault()
    {
        // No state is involved; the native default int is mapped to its constant the same way get
        // maps the current value.
        return IntegerValuedEnumHelper.fromIntValue(SbProj4Projection.Projections.class, getDefaultImpl());
    }

}
