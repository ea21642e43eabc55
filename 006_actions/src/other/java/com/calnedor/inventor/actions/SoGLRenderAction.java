/*
 * Java binding for a native GL render action. Each instance method passes this object's native
 * handle to a matching static native method and converts the result back to Java. Object arguments
 * become native handles, with null sent as ZeroHandle. Getters for viewport regions and update
 * areas allocate fresh Java objects and let native code fill them. The nested enums get their
 * integer values from native getters when each enum class is first initialized, so the native
 * library must be loadable before any constant is used.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.caches.SoCache;
import com.calnedor.inventor.elements.SoDecimationTypeElement;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.misc.callbacks.SoGLRenderPassCB;

public class SoGLRenderAction extends SoAction
{
    /**
     * Static and native, so the type id string comes from the native library without needing an
     * instance.
     */
    static native String getClassTypeId();

    /**
     * Convenience overload that registers the callback with no user data, forwarding null as
     * userData.
     */
    public void setPassCallback(SoGLRenderPassCB callback)
    {
        setPassCallback(callback, null);
    }

    public void setPassCallback(SoGLRenderPassCB callback, Object userData)
    {
        // Hands the callback and its user data to native code together with this action's handle.
        // When and how the callback is invoked is decided on the native side.
        setPassCallbackImpl(getNativeResourceHandle(), callback, userData);
    }

    private static native void setPassCallbackImpl(long nativeObj, SoGLRenderPassCB callback,
            Object userData);

    public enum TransparencyTypes implements IntegerValuedEnum
    {
        /**
         * Each constant's int value is fetched from native code while the enum class initializes,
         * so declaration order says nothing about the numeric values. The first reference to
         * TransparencyTypes triggers five native calls.
         */
        NO_TRANSPARENCY(getNOTRANSPARENCY()), NO_SORT(getNOSORT()), OPAQUE_FIRST(
                getOPAQUEFIRST()), SORTED_OBJECT(getSORTEDOBJECT()), SORTED_PIXEL(
                        getSORTEDPIXEL());

        private int value;

        private static native int getNOTRANSPARENCYNative();

        private static int getNOTRANSPARENCY()
        {
            // checkInit runs before the native getter so that JNI initialization has happened
            // before the first native call made during enum construction. The same pattern repeats
            // for every constant getter below.
            JniInitializer.checkInit();
            return getNOTRANSPARENCYNative();
        }

        private static native int getNOSORTNative();

        private static int getNOSORT()
        {
            JniInitializer.checkInit();
            return getNOSORTNative();
        }

        private static native int getOPAQUEFIRSTNative();

        private static int getOPAQUEFIRST()
        {
            JniInitializer.checkInit();
            return getOPAQUEFIRSTNative();
        }

        private static native int getSORTEDOBJECTNative();

        private static int getSORTEDOBJECT()
        {
            JniInitializer.checkInit();
            return getSORTEDOBJECTNative();
        }

        private static native int getSORTEDPIXELNative();

        private static int getSORTEDPIXEL()
        {
            JniInitializer.checkInit();
            return getSORTEDPIXELNative();
        }

        TransparencyTypes(int value)
        {
            this.value = value;
        }

        /**
         * Overloads the compiler-generated valueOf(String) with an int lookup done by
         * IntegerValuedEnumHelper. What it returns for an int that matches no constant depends on
         * that helper.
         */
        public static TransparencyTypes valueOf(int val)
        {
            return IntegerValuedEnumHelper.fromIntValue(TransparencyTypes.class, val);
        }

        @Override
        public int getValue()
        {
            return value;
        }
    }

    public enum FastEditSavePolicies implements IntegerValuedEnum
    {
        /**
         * Three save policies whose ints, like those of the other enums here, come from native
         * getters at enum class initialization.
         */
        DISABLE(getDISABLE()), EACH_FRAME(getEACHFRAME()), WHEN_NEEDED(getWHENNEEDED());

        private int value;

        private static native int getDISABLENative();

        private static int getDISABLE()
        {
            JniInitializer.checkInit();
            return getDISABLENative();
        }

        private static native int getEACHFRAMENative();

        private static int getEACHFRAME()
        {
            JniInitializer.checkInit();
            return getEACHFRAMENative();
        }

        private static native int getWHENNEEDEDNative();

        private static int getWHENNEEDED()
        {
            JniInitializer.checkInit();
            return getWHENNEEDEDNative();
        }

        FastEditSavePolicies(int value)
        {
            this.value = value;
        }

        public static FastEditSavePolicies valueOf(int val)
        {
            // Int-to-constant lookup through the shared helper, used the same way as
            // getFastEditSavePolicy below.
            return IntegerValuedEnumHelper.fromIntValue(FastEditSavePolicies.class, val);
        }

        @Override
        public int getValue()
        {
            return value;
        }
    }

    public enum AbortCodes implements IntegerValuedEnum
    {
        /**
         * Four abort codes whose numeric values are supplied by native code, not by their order
         * here.
         */
        CONTINUE(getCONTINUE()), ABORT(getABORT()), PRUNE(getPRUNE()), DELAY(getDELAY());

        private int value;

        private static native int getCONTINUENative();

        private static int getCONTINUE()
        {
            JniInitializer.checkInit();
            return getCONTINUENative();
        }

        private static native int getABORTNative();

        private static int getABORT()
        {
            JniInitializer.checkInit();
            return getABORTNative();
        }

        private static native int getPRUNENative();

        private static int getPRUNE()
        {
            JniInitializer.checkInit();
            return getPRUNENative();
        }

        private static native int getDELAYNative();

        private static int getDELAY()
        {
            JniInitializer.checkInit();
            return getDELAYNative();
        }

        AbortCodes(int value)
        {
            this.value = value;
        }

        public static AbortCodes valueOf(int val)
        {
            return IntegerValuedEnumHelper.fromIntValue(AbortCodes.class, val);
        }

        @Override
        public int getValue()
        {
            return value;
        }
    }

    public enum InvalidateCacheModes implements IntegerValuedEnum
    {
        /**
         * Three cache-invalidation modes. setInvalidateCacheMode sends getValue() to native code,
         * and getInvalidateCacheMode maps the native int back through the helper.
         */
        OFF(getOFF()), ONCE(getONCE()), ALWAYS(getALWAYS());

        private int value;

        private static native int getOFFNative();

        private static int getOFF()
        {
            JniInitializer.checkInit();
            return getOFFNative();
        }

        private static native int getONCENative();

        private static int getONCE()
        {
            JniInitializer.checkInit();
            return getONCENative();
        }

        private static native int getALWAYSNative();

        private static int getALWAYS()
        {
            JniInitializer.checkInit();
            return getALWAYSNative();
        }

        InvalidateCacheModes(int value)
        {
            this.value = value;
        }

        public static InvalidateCacheModes valueOf(int val)
        {
            return IntegerValuedEnumHelper.fromIntValue(InvalidateCacheModes.class, val);
        }

        @Override
        public int getValue()
        {
            return value;
        }
    }

    public enum AutoCacheModes implements IntegerValuedEnum
    {
        /**
         * Two auto-cache modes, passed to native code by shouldAutoCache as their int value.
         */
        DO_AUTO_CACHE(getDOAUTOCACHE()), DONT_AUTO_CACHE(getDONTAUTOCACHE());

        private int value;

        private static native int getDOAUTOCACHENative();

        private static int getDOAUTOCACHE()
        {
            JniInitializer.checkInit();
            return getDOAUTOCACHENative();
        }

        private static native int getDONTAUTOCACHENative();

        private static int getDONTAUTOCACHE()
        {
            JniInitializer.checkInit();
            return getDONTAUTOCACHENative();
        }

        AutoCacheModes(int value)
        {
            this.value = value;
        }

        public static AutoCacheModes valueOf(int val)
        {
            return IntegerValuedEnumHelper.fromIntValue(AutoCacheModes.class, val);
        }

        @Override
        public int getValue()
        {
            return value;
        }
    }

    /**
     * Java-side reference to the cache last passed to setCache. getCache does not read this field;
     * it asks native code for the handle instead.
     */
    private SoCache cache;

    private static native boolean isDoingDepthPeelingImpl(long nativeObj);

    private static native int getCacheContextImpl(long nativeObj);

    private static native int getDepthPeelingPassImpl(long nativeObj);

    private static native void setSortedLayersNumPassesImpl(long nativeObj, int numPasses);

    private static native int getSortedLayersNumPassesImpl(long nativeObj);

    /**
     * Static and keyed by the native type name rather than an instance handle, so enabling an
     * element is not tied to one action object.
     */
    private static native void enableElementImpl(String nativeTypeId, int slot);

    private static native void setCacheContextImpl(long nativeObj, int context);

    private static native boolean abortNowImpl(long nativeObj);

    private static native int getNumPassesImpl(long nativeObj);

    private static native boolean handleTransparencyImpl(long nativeObj, boolean needSort,
            boolean multiPass);

    private static native void setPassUpdateImpl(long nativeObj, boolean flag);

    private static native void enableDepthPeeling3DImpl(long nativeObj, boolean enable);

    private static native boolean isPassUpdateImpl(long nativeObj);

    private static native int getCurPassImpl(long nativeObj);

    private static native int getFrameCounterImpl(long nativeObj);

    private static native void setDecimationValueImpl(long nativeObj, int type, float value);

    private static native void resetFrameCounterImpl(long nativeObj, int counter);

    private static native int getDecimationTypeImpl(long nativeObj);

    private static native void setInvalidateCacheModeImpl(long nativeObj, int mode);

    private static native float getDecimationPercentageImpl(long nativeObj);

    private static native int getInvalidateCacheModeImpl(long nativeObj);

    private static native void shouldAutoCacheImpl(long nativeObj, int mode);

    private static native boolean isAlphaTestImpl(long nativeObj);

    private static native boolean isSortedLayersSupportedImpl(long nativeObj);

    private static native void setAlphaTestImpl(long nativeObj, boolean enable);

    /**
     * Static query on a plain int context id, with no action handle involved.
     */
    private static native boolean isUsedCacheContextImpl(int context);

    private static native boolean getRenderingIsRemoteImpl(long nativeObj);

    /**
     * Static, so a new cache context id can be produced without an action instance.
     */
    private static native int generateCacheContextImpl();

    private static native void setRenderingIsRemoteImpl(long nativeObj, boolean renderingIsRemote);

    private static native void setUpStateImpl(long nativeObj);

    private static native void setLogicalViewportRegionImpl(long nativeObj, long vport);

    private static native long getCacheImpl(long nativeObj);

    private static native void getLogicalViewportRegionImpl(long nativeObj, long vport);

    private static native void setUpdateAreaImpl(long nativeObj, float[] origin, float[] size);

    private static native void getViewportRegionImpl(long nativeObj, long vport);

    private static native boolean getDelayedObjDepthWriteImpl(long nativeObj);

    private static native void postDelayedTraversalImpl(long nativeObj);

    private static native boolean preDelayedTraversalImpl(long nativeObj);

    /**
     * Creates the native action from a viewport-region handle and returns the new native object's
     * handle.
     */
    private static native long ctorImpl(long vportregion);

    private static native void setDelayedObjDepthWriteImpl(long nativeObj, boolean enable);

    private static native void setViewportRegionImpl(long nativeObj, long vport);

    private static native void setCacheImpl(long nativeObj, long cachehandle);

    private static native void setSmoothingImpl(long nativeObj, boolean smoothing);

    private static native int getFastEditSavePolicyImpl(long nativeObj);

    private static native void setNumPassesImpl(long nativeObj, int num);

    private static native boolean isSmoothingImpl(long nativeObj);

    private static native void setTransparencyTypeImpl(long nativeObj, int type);

    private static native void getUpdateAreaImpl(long nativeObj, float[] origin, float[] size);

    private static native void setFastEditSavePolicyImpl(long nativeObj, int policy, boolean onoff);

    private static native int getTransparencyTypeImpl(long nativeObj);

    /**
     * Every constructor ends here. The superclass stores the command and handle first, then
     * initializeFields runs on the now-bound object.
     */
    protected SoGLRenderAction(ConstructorCommand command, long nativeObj)
    {
        super(command, nativeObj);
        initializeFields();
    }

    public boolean handleTransparency()
    {
        // Defaults both flags to false, as if called handleTransparency(false, false).
        return this.handleTransparency(false, false);
    }

    public void setFastEditSavePolicy(FastEditSavePolicies savePolicy)
    {
        // Defaults isSimple to false.
        this.setFastEditSavePolicy(savePolicy, false);
    }

    public static boolean isSortedLayersSupported()
    {
        // The cast to SoState picks the static overload below. With null, native code receives
        // ZeroHandle instead of a state handle.
        return isSortedLayersSupported((SoState) null);
    }

    public void setDecimationValue(SoDecimationTypeElement.Types type)
    {
        // Uses 1.0f as the default decimation value.
        this.setDecimationValue(type, 1.0f);
    }

    public void resetFrameCounter()
    {
        // Resets the frame counter to 0.
        this.resetFrameCounter(0);
    }

    /**
     * Sets only the sort flag. multiPass stays false.
     */
    public boolean handleTransparency(boolean isSort)
    {
        return this.handleTransparency(isSort, false);
    }

    public int getNumPasses()
    {
        return getNumPassesImpl(getNativeResourceHandle());
    }

    public boolean isAlphaTest()
    {
        return isAlphaTestImpl(getNativeResourceHandle());
    }

    public void setSortedLayersNumPasses(int passes)
    {
        setSortedLayersNumPassesImpl(getNativeResourceHandle(), passes);
    }

    public int getSortedLayersNumPasses()
    {
        return getSortedLayersNumPassesImpl(getNativeResourceHandle());
    }

    public void setAlphaTest(boolean enable)
    {
        setAlphaTestImpl(getNativeResourceHandle(), enable);
    }

    public int getCacheContext()
    {
        return getCacheContextImpl(getNativeResourceHandle());
    }

    public void setPassUpdate(boolean onoff)
    {
        setPassUpdateImpl(getNativeResourceHandle(), onoff);
    }

    public boolean isPassUpdate()
    {
        return isPassUpdateImpl(getNativeResourceHandle());
    }

    public void setCacheContext(int cacheContext)
    {
        setCacheContextImpl(getNativeResourceHandle(), cacheContext);
    }

    public void setNumPasses(int num)
    {
        setNumPassesImpl(getNativeResourceHandle(), num);
    }

    public void setLogicalViewportRegion(SbViewportRegion newViewport)
    {
        // A null viewport is passed as ZeroHandle. The native side decides what a zero handle
        // means here.
        setLogicalViewportRegionImpl(getNativeResourceHandle(),
                newViewport != null ? newViewport.getNativeResourceHandle() : ZeroHandle);
    }

    public SbViewportRegion getLogicalViewportRegion()
    {
        // A new SbViewportRegion is created on each call and filled by native code through its
        // handle, so each call returns a distinct Java object.
        SbViewportRegion retInstance = new SbViewportRegion();
        getLogicalViewportRegionImpl(getNativeResourceHandle(),
                retInstance.getNativeResourceHandle());
        return retInstance;
    }

    public void setUpdateArea(SbVec2f origin, SbVec2f size)
    {
        // Passes each vector's backing float array. A null vector becomes a null array, and the
        // native side handles that case.
        setUpdateAreaImpl(getNativeResourceHandle(), origin != null ? origin.array : null,
                size != null ? size.array : null);
    }

    public SbViewportRegion getViewportRegion()
    {
        SbViewportRegion retInstance = new SbViewportRegion();
        getViewportRegionImpl(getNativeResourceHandle(), retInstance.getNativeResourceHandle());
        return retInstance;
    }

    public static void enableElement(Class<? extends Inventor> classType, int slot)
    {
        // Maps the Java class to its registered native type name. An unmapped class gives null and
        // leads to an IllegalArgumentException with no message, so native code is never reached.
        String nativeTypeId = NativeTypeMap.getNativeTypeName(classType);
        if (nativeTypeId != null)
        {
            enableElementImpl(nativeTypeId, slot);
        } else
        {
            throw new IllegalArgumentException();
        }
    }

    public SoGLRenderAction(SbViewportRegion viewportregion)
    {
        // ctorImpl runs first to build the native object. Its handle, or one built from ZeroHandle
        // for a null region, is then bound to this Java object through the protected constructor
        // using CreateInstance.
        this(ConstructorCommand.CreateInstance,
                ctorImpl(viewportregion != null ? viewportregion.getNativeResourceHandle()
                        : ZeroHandle));
    }

    public void setViewportRegion(SbViewportRegion newViewport)
    {
        setViewportRegionImpl(getNativeResourceHandle(),
                newViewport != null ? newViewport.getNativeResourceHandle() : ZeroHandle);
    }

    public FastEditSavePolicies getFastEditSavePolicy()
    {
        // The native int is turned back into a constant through the same helper that valueOf uses.
        return IntegerValuedEnumHelper.fromIntValue(FastEditSavePolicies.class,
                getFastEditSavePolicyImpl(getNativeResourceHandle()));
    }

    public void setSmoothing(boolean enable)
    {
        setSmoothingImpl(getNativeResourceHandle(), enable);
    }

    public boolean isSmoothing()
    {
        return isSmoothingImpl(getNativeResourceHandle());
    }

    public void setFastEditSavePolicy(FastEditSavePolicies savePolicy, boolean isSimple)
    {
        // savePolicy must not be null: calling getValue on null throws NullPointerException before
        // any native call is made.
        setFastEditSavePolicyImpl(getNativeResourceHandle(), savePolicy.getValue(), isSimple);
    }

    public SbVec2f[] getUpdateArea()
    {
        // Two fresh vectors are allocated so that native code can write origin and size straight
        // into their arrays.
        SbVec2f origin = new SbVec2f();
        SbVec2f size = new SbVec2f();
        getUpdateAreaImpl(getNativeResourceHandle(), origin != null ? origin.array : null,
                size != null ? size.array : null);
        // Returns origin at index 0 and size at index 1, the same order setUpdateArea takes them.
        return new SbVec2f[] { origin, size };
    }

    public void setTransparencyType(TransparencyTypes type)
    {
        // type must be non-null, since its int value is read before the native call.
        setTransparencyTypeImpl(getNativeResourceHandle(), type.getValue());
    }

    public TransparencyTypes getTransparencyType()
    {
        return IntegerValuedEnumHelper.fromIntValue(TransparencyTypes.class,
                getTransparencyTypeImpl(getNativeResourceHandle()));
    }

    public void setRenderingIsRemote(boolean flag)
    {
        setRenderingIsRemoteImpl(getNativeResourceHandle(), flag);
    }

    public boolean abortNow()
    {
        return abortNowImpl(getNativeResourceHandle());
    }

    public boolean handleTransparency(boolean needSort, boolean multiPass)
    {
        // Both flags are forwarded unchanged. The boolean result comes entirely from native code.
        return handleTransparencyImpl(getNativeResourceHandle(), needSort, multiPass);
    }

    @Override
    public void setUpState()
    {
        // Overrides the SoAction hook, delegating state setup to the native action.
        setUpStateImpl(getNativeResourceHandle());
    }

    public int getDepthPeelingPass()
    {
        return getDepthPeelingPassImpl(getNativeResourceHandle());
    }

    public void enableDepthPeeling3D(boolean flag)
    {
        enableDepthPeeling3DImpl(getNativeResourceHandle(), flag);
    }

    public int getCurPass()
    {
        return getCurPassImpl(getNativeResourceHandle());
    }

    public void setCache(SoCache cache)
    {
        // The Java field is updated before the native cache is set, so it holds the argument even
        // though getCache reads the native side. A null cache clears the field and sends
        // ZeroHandle.
        this.cache = cache;
        setCacheImpl(getNativeResourceHandle(),
                cache != null ? cache.getNativeResourceHandle() : ZeroHandle);
    }

    @Override
    public boolean preDelayedTraversal()
    {
        // Overrides the base hook. Its boolean result comes straight from native code.
        return preDelayedTraversalImpl(getNativeResourceHandle());
    }

    @Override
    public void postDelayedTraversal()
    {
        postDelayedTraversalImpl(getNativeResourceHandle());
    }

    public void setDelayedObjDepthWrite(boolean onoff)
    {
        setDelayedObjDepthWriteImpl(getNativeResourceHandle(), onoff);
    }

    public SoCache getCache()
    {
        // Resolves the native cache handle to its managed Java wrapper through ObjectManager
        // rather than returning the cache field. The result therefore reflects whatever cache the
        // native action currently holds.
        return ObjectManager.getManagedObjectFor(SoCache.class,
                getCacheImpl(getNativeResourceHandle()));
    }

    public boolean getDelayedObjDepthWrite()
    {
        return getDelayedObjDepthWriteImpl(getNativeResourceHandle());
    }

    public boolean isDoingDepthPeeling()
    {
        return isDoingDepthPeelingImpl(getNativeResourceHandle());
    }

    public float getDecimationPercentage()
    {
        return getDecimationPercentageImpl(getNativeResourceHandle());
    }

    public void setInvalidateCacheMode(InvalidateCacheModes mode)
    {
        setInvalidateCacheModeImpl(getNativeResourceHandle(), mode.getValue());
    }

    public InvalidateCacheModes getInvalidateCacheMode()
    {
        return IntegerValuedEnumHelper.fromIntValue(InvalidateCacheModes.class,
                getInvalidateCacheModeImpl(getNativeResourceHandle()));
    }

    public boolean getRenderingIsRemote()
    {
        return getRenderingIsRemoteImpl(getNativeResourceHandle());
    }

    public void setDecimationValue(SoDecimationTypeElement.Types type, float value)
    {
        // type must be non-null. Its int value and the float are sent to native code together.
        setDecimationValueImpl(getNativeResourceHandle(), type.getValue(), value);
    }

    public SoDecimationTypeElement.Types getDecimationType()
    {
        // Converts the native decimation type int into the SoDecimationTypeElement enum constant.
        return IntegerValuedEnumHelper.fromIntValue(SoDecimationTypeElement.Types.class,
                getDecimationTypeImpl(getNativeResourceHandle()));
    }

    public static int generateCacheContext()
    {
        return generateCacheContextImpl();
    }

    public static boolean isUsedCacheContext(int context)
    {
        // Static lookup. Only the int context id is sent to native code.
        return isUsedCacheContextImpl(context);
    }

    public static boolean isSortedLayersSupported(SoState state)
    {
        // A null state is sent as ZeroHandle. The no-argument overload relies on this.
        return isSortedLayersSupportedImpl(state != null ? state.getNativeResourceHandle()
                : ZeroHandle);
    }

    public int getFrameCounter()
    {
        return getFrameCounterImpl(getNativeResourceHandle());
    }

    public void resetFrameCounter(int counter)
    {
        // Passes the given counter value to native code. The no-argument overload uses 0.
        resetFrameCounterImpl(getNativeResourceHandle(), counter);
    }

    public void shouldAutoCache(AutoCacheModes mode)
    {
        // mode must be non-null, since getValue is called on it before the native call.
        shouldAutoCacheImpl(getNativeResourceHandle(), mode.getValue());
    }

}
