/*
 * Java view of a native state element that holds the light attenuation as a three-component
 * vector. Each Java method forwards to a native static method, passing the native handle of each
 * Java object it receives, or Inventor.ZeroHandle when that object is null. The static get and set
 * read and write the value held for a traversal state. The native class setup runs once when the
 * class loads, before any of these calls.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * @internal
 * The SoLightAttenuationElement class is used to access the attenuation
 * (ie, the quadratic, linear, and constant attenuation terms).
 *
 */
public class SoLightAttenuationElement extends SoReplacedElement
{
    static {
        // Runs once while the class is being initialized, so the native side is set up before any
        // constructor or static method of this class reaches native code.
        nativeDerivedClassInit();
    }

    private native static boolean matchesImpl(long _this, long element);

    private native static void getImpl(long state, float[] ret);

    private native static long copyMatchInfoImpl(long _this);

    private native static void setImpl(long state, long node, float[] attenuation);

    private native static void initImpl(long _this, long state);

    private native static int getClassStackIndexImpl();

    private native static int[] initCustomClass(long _this, Inventor inv, boolean isCustomClass, String derivedClassName, int savedClassStackIndex, int savedClassElementKey);

    private native static void nativeDerivedClassInit();

    private native static long ctorImpl();

    private native static void getDefaultImpl(float[] ret);

    /**
     * Both protected constructors hand their arguments to the superclass first and call
     * initializeFields only after it returns.
     */
    protected SoLightAttenuationElement(ConstructorCommand createCmd, String className, Object... args)
    {
        super(createCmd, className, args);
        initializeFields();
    }

    protected SoLightAttenuationElement(ConstructorCommand createCmd, long nativeHandle)
    {
        super(createCmd, nativeHandle);
        initializeFields();
    }

    static native String getClassTypeId();
    @Override
    protected boolean matches(SoElement element)
    {
        // A null element is sent as Inventor.ZeroHandle. A non-null one is cast to Inventor to get
        // its handle, so it must be an Inventor subclass or the cast throws ClassCastException.
        return matchesImpl(getNativeResourceHandle(), (element != null) ? (((Inventor)element).getNativeResourceHandle()) : (Inventor.ZeroHandle));
    }
    @Override
    protected SoElement copyMatchInfo()
    {
        // The native copy comes back as a raw handle, and ObjectManager supplies the Java
        // SoElement that stands for it.
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
    }
    @Override
    protected void init(SoState state)
    {
        initImpl(getNativeResourceHandle(), (state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle));
    }
    protected SoLightAttenuationElement()
    {
        // Creates the native element first and then registers the runtime class. The stack index
        // and element key saved for that class are passed in, and the two returned ints (index
        // first, key second) are stored back so that later instances of the same class reuse them.
        this(ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<? extends Inventor> cppClass = this.getClass();
        int []retVals = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cppClass), NativeTypeMap.getNativeTypeName(cppClass), ElementManager.getSavedClassStackIndex(cppClass), ElementManager.getSavedClassElementKey(cppClass));
        ElementManager.saveClassStackIndex(cppClass, retVals[0]);
        ElementManager.saveClassElementKey(cppClass, retVals[1]);
    }
    /**
     * Gets the current attenuation at the top of the stack.
     *
     */
    public static SbVec3f get(SoState state) {
        SbVec3f _retVal = new SbVec3f();
        // A new vector is built on each call, and the native getter fills its backing array in
        // place, so every caller gets its own object.
        getImpl((state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle), _retVal.array);
        return _retVal;
    }

    /**
     * Sets the current attenuation.
     *
     */
    public static void set(SoState state, SoNode node, SbVec3f attenuation) {
        // Only the vector's backing array crosses into native code. A null attenuation is sent as
        // null, and a null node or state as Inventor.ZeroHandle.
        setImpl((state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle), (node != null) ? (((Inventor)node).getNativeResourceHandle()) : (Inventor.ZeroHandle), (attenuation != null) ? (attenuation.array) : (null));
    }

    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }

    /**
     * Returns the default attenuation.
     *
     */
    public static SbVec3f getDefault() {
        SbVec3f _retVal = new SbVec3f();
        // Works like get, but fills the fresh vector with the default value instead of the state's
        // current one.
        getDefaultImpl(_retVal.array);
        return _retVal;
    }

}
