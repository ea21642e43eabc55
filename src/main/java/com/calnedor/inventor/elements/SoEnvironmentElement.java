/*
 * Exposes a native environment element to Java through static accessors that take an SoState, pass
 * ZeroHandle when the state is null, and let native code read or write the element held in that
 * state. EnvironmentParameters wraps a native parameter record whose color and attenuation members
 * are bound once when the wrapper is constructed. get returns a freshly filled record, and set
 * pushes one into the state for a node. FogTypes maps fog kinds to integers read from native code.
 * The protected no-argument constructor registers Java subclasses with native code and caches a
 * stack index and element key for each class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoEnvironmentElement extends SoReplacedElement {

    /**
     * Fog kinds whose integer codes come from native getters, so getValue returns the native code,
     * not the ordinal.
     */
    public static enum FogTypes implements IntegerValuedEnum {
        NONE(getNONE()), 
        HAZE(getHAZE()),
        FOG(getFOG()), 
        SMOKE(getSMOKE()); 
      
        private static native int getNONENative();
        /**
         * Each constant getter runs JniInitializer.checkInit before its native read, because these
         * calls happen while the enum class is still initializing.
         */
        private static int getNONE() {
            JniInitializer.checkInit();
            return getNONENative();
        }
        private static native int getSMOKENative();
        private static int getSMOKE() {
            JniInitializer.checkInit();
            return getSMOKENative();
        }
        private static native int getFOGNative();
        private static int getFOG() {
            JniInitializer.checkInit();
            return getFOGNative();
        }
        private static native int getHAZENative();
        private static int getHAZE() {
            JniInitializer.checkInit();
            return getHAZENative();
        }
        
        private int value;
        FogTypes(int value)
        {
            this.value = value;
        }
        public int getValue() {return value;}
        /**
         * Maps a native integer back to a constant through IntegerValuedEnumHelper.fromIntValue,
         * and is the inverse of getValue.
         */
        public static FogTypes valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(FogTypes.class, value);            
        }
    };
    
    public static class EnvironmentParameters extends Inventor {
        /**
         * Handle used only for wrappers built with CreateInstance; its deleteNativeHandle override
         * routes the native record to deleteNativeHandleImpl.
         */
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
            public NativeResourceHandle(Inventor owningObject, long hNativeResource, ConstructorCommand command) {
                super(owningObject, hNativeResource, command);
            }

            private static native void deleteNativeHandleImpl(long hNativeResource);
            @Override
            protected void deleteNativeHandle(long hNativeResource) {
                deleteNativeHandleImpl(hNativeResource);
            }
            static {
                JniInitializer.checkInit();
            }
        };
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long hNativeResource) {
            // Any command other than CreateInstance gets the generic handle class, which does not
            // carry this override.
            if (ctorCommand != ConstructorCommand.CreateInstance)
                return new com.calnedor.internal.NativeResourceHandle(this, hNativeResource, ctorCommand);
            else
            return new NativeResourceHandle(this, hNativeResource, ctorCommand);
        }
              
        private static native void toArrayImpl(long hNativeArray, long[] array);
        /**
         * Builds one wrapper per slot, each with its own native record from ctorImpl, then hands
         * the native array and the collected handles to toArrayImpl. For example, size 3 yields
         * three new wrappers and a three-element handle array.
         */
        public static EnvironmentParameters[] toArray(long hNativeArray, long size) {
            EnvironmentParameters[] theArray = new EnvironmentParameters[(int)size];
            long[] nativeHandleArray = new long[(int)size];
            for (int nIndex = 0; nIndex < size; ++nIndex) {
                theArray[nIndex] = new EnvironmentParameters();
                nativeHandleArray[nIndex] = theArray[nIndex].getNativeResourceHandle();
            }
            toArrayImpl(hNativeArray, nativeHandleArray);
            return theArray;
        }
        
        private static native long getFogColorFieldHandle(long hThis);
        /**
         * Like ambientColor and attenuation, this is bound in the protected constructor from this
         * record's field handle and is never reassigned.
         */
        public final SbColor fogColor;
        private static native long getAmbientColorFieldHandle(long hThis);
        public final SbColor ambientColor;
        private static native long getAttenuationFieldHandle(long hThis);
        public final SbVec3f attenuation;
        
        private static native void setValueImpl(long hThis, long hOther);
        /**
         * other is dereferenced without a check, so a null argument throws NullPointerException
         * before any native call.
         */
        public void setValue(EnvironmentParameters other) {
            setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
        }
        
        private static native long ctorImpl();
        /**
         * this() gives the copy its own native record first, and setValue then writes other's
         * values into that record.
         */
        public EnvironmentParameters(EnvironmentParameters other) {
           this();
           setValue(other);
        }
        public EnvironmentParameters() {
           this(ConstructorCommand.CreateInstance, ctorImpl());
        }
        /**
         * super must run first, because the three lookups below read getNativeResourceHandle;
         * initializeFields runs before the final fields are assigned.
         */
        protected EnvironmentParameters(ConstructorCommand ctorCommand, long hNativeResource) {
           super(ctorCommand, hNativeResource);
           initializeFields();
           ambientColor = ObjectManager.getBasicObjectFor(SbColor.class, getAmbientColorFieldHandle(getNativeResourceHandle()));
           attenuation = ObjectManager.getBasicObjectFor(SbVec3f.class, getAttenuationFieldHandle(getNativeResourceHandle()));
           fogColor = ObjectManager.getBasicObjectFor(SbColor.class, getFogColorFieldHandle(getNativeResourceHandle()));
        }
    }
    
    private static native float getAmbientIntensityImpl(long hState);
    public static float getAmbientIntensity(SoState state) {
        return getAmbientIntensityImpl((state != null) ? state.getNativeResourceHandle() : ZeroHandle);
    }
    
    private static native boolean matchesImpl(long hThis, long hElement);
    @Override
    protected boolean matches(SoElement element) {
        return matchesImpl(getNativeResourceHandle(), (element != null) ? element.getNativeResourceHandle() : ZeroHandle);
    }
    
    private static native boolean getAmbientOcclusionImpl(long hState);
    public static boolean getAmbientOcclusion(SoState state) {
        return getAmbientOcclusionImpl((state != null) ? state.getNativeResourceHandle() : ZeroHandle);
    }
    
    private static native void getAmbientColorImpl(long hState, float[] array);
    /**
     * Each call allocates a new SbColor and lets native code write the components into its array,
     * so callers own the result.
     */
    public static SbColor getAmbientColor(SoState state) {
        SbColor ambientColor = new SbColor();
        getAmbientColorImpl((state != null) ? state.getNativeResourceHandle() : ZeroHandle, ambientColor.array);
        return ambientColor;
    }
    
    private static native void setEltImpl(long hThis, long hEnvironmentParameters);
    protected void setElt(EnvironmentParameters environmentParameters) {
        setEltImpl(getNativeResourceHandle(), (environmentParameters != null) ? environmentParameters.getNativeResourceHandle() : ZeroHandle);
    }
    
    static native String getClassTypeId();
        
    private static native void getLightAttenuationImpl(long hState, float[] array);
    public static SbVec3f getLightAttenuation(SoState state) {
        SbVec3f lightAttenuation = new SbVec3f();
        getLightAttenuationImpl((state != null) ? state.getNativeResourceHandle() : ZeroHandle, lightAttenuation.array);
        return lightAttenuation;
    }
    
    private static native void getImpl(long hState, long hEnvironmentParameters);
    /**
     * Returns a new CreateInstance wrapper on every call, filled by getImpl through its handle.
     */
    public static EnvironmentParameters get(SoState state) {
        EnvironmentParameters environmentParameters = new EnvironmentParameters();
        getImpl((state != null) ? state.getNativeResourceHandle() : ZeroHandle, environmentParameters.getNativeResourceHandle());
        return environmentParameters;        
    }
  
    protected SoEnvironmentElement(ConstructorCommand ctorCommand, String typeId, Object ... args) {
        super(ctorCommand, typeId, args);
        initializeFields();
    }
    protected SoEnvironmentElement(ConstructorCommand ctorCommand, long hNativeResource) {
        super(ctorCommand, hNativeResource);
        initializeFields();
    }
    
    private static native int[] initCustomClass(long hClassType, Inventor peer, boolean fromJava, String nativeTypeId, int parentClassStackIndex, int parentElementKey);
    private static native long copyMatchInfoImpl(long hThis);
    @Override
    protected SoElement copyMatchInfo() {
        // The handle returned by native code is turned into a Java object through
        // ObjectManager.getManagedObjectFor.
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
    }

    private static native int getClassStackIndexImpl();
    
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    private static native void initImpl(long hThis, long hNode);
    @Override
    protected void init(SoState state) {
        initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle() : ZeroHandle);
    }
    
    private static native long ctorImpl();
    /**
     * Used by Java subclasses: the peer is registered through initCustomClass with the stack index
     * and element key saved earlier for the same concrete class.
     */
    protected SoEnvironmentElement() {
        this(ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> targetClass = getClass();
        int[] newStackIndexAndElementKey = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(targetClass), NativeTypeMap.getNativeTypeName(targetClass), ElementManager.getSavedClassStackIndex(targetClass), ElementManager.getSavedClassElementKey(targetClass));
        // Index 0 of the returned pair is the stack index and index 1 is the element key, both
        // saved under getClass() for the next instance.
        ElementManager.saveClassStackIndex(targetClass, newStackIndexAndElementKey[0]);
        ElementManager.saveClassElementKey(targetClass, newStackIndexAndElementKey[1]);
    }
    
    private static native void setImpl(long hState, long hNode, long hEnvironmentParameters);
    /**
     * Each null argument is passed to native code as ZeroHandle.
     */
    public static void set(SoState state, SoNode node, EnvironmentParameters environmentParameters) {
        setImpl(   
            (state != null) ? state.getNativeResourceHandle() : ZeroHandle,
            (node != null) ? node.getNativeResourceHandle() : ZeroHandle,
            (environmentParameters != null) ? environmentParameters.getNativeResourceHandle() : ZeroHandle
        );
    }
    
    private static native void pushImpl(long hThis, long hState);
    @Override
    public void push(SoState state) {
        pushImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle() : ZeroHandle);
    }

    private static native void nativeDerivedClassInit();
    static {
        // Runs once when the class loads, before any static accessor can be called.
        nativeDerivedClassInit();
    }
}
