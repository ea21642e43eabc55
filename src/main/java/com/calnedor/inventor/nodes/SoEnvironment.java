/*
 * Wraps a native environment node holding ambient light, attenuation, ambient occlusion and fog
 * settings, each bound to a Java field. FogTypes gives four fog kinds whose integers come from
 * native getters when the enum initializes, and getValue returns that native number. The public
 * constructor creates a new node through ctorImpl, and the protected one wraps a supplied handle.
 * In both cases super runs first, then initializeFields, then ten by-name field bindings. The node
 * adds no methods beyond these.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.internal.JniInitializer;

/**
* Environment properties
*/
public class SoEnvironment extends SoNode {
    
    /**
    * Fog types
    */
    public enum FogTypes implements IntegerValuedEnum {

        /**
         * NONE, HAZE, FOG and SMOKE get their ints from native code once, during enum class
         * initialization.
         */
        NONE(getNONE()),
        HAZE(getHAZE()),
        FOG(getFOG()),
        SMOKE(getSMOKE());

        /**
         * Holds the native number; it need not equal the ordinal, so convert with getValue and
         * valueOf, never ordinal().
         */
        private int value;

        FogTypes(int x) {
            value = x;
        }

        private static int getNONE() {
            // checkInit runs before every native getter so the lookups follow JniInitializer's
            // setup regardless of which constant is first.
            JniInitializer.checkInit();
            return getNONENative();
        }
        private static native int getNONENative();

        private static int getHAZE() {
            JniInitializer.checkInit();
            return getHAZENative();
        }
        private static native int getHAZENative();

        private static int getFOG() {
            JniInitializer.checkInit();
            return getFOGNative();
        }
        private static native int getFOGNative();

        private static int getSMOKE() {
            JniInitializer.checkInit();
            return getSMOKENative();
        }
        private static native int getSMOKENative();

        @Override
        public int getValue() {
            return value;
        }

        /**
        * Returns enumerated value corresponding to specified integer value.
        */
        public static FogTypes valueOf(int intValue) {
            // Overloads the generated valueOf(String), mapping a native int back to a FogTypes
            // constant.
            return IntegerValuedEnumHelper.fromIntValue(FogTypes.class, intValue);
        }
    };
    /**
    * Ambient intensity of light
    */
    public final SoSFFloat ambientIntensity;

    /**
    * Ambient light color
    */
    public final SoSFColor ambientColor;

    /**
    * Light attenuation vector
    */
    public final SoSFVec3f attenuation;

    /**
    * Enables/disables ambient occlusion.
    */
    public final SoSFBool ambientOcclusion;

    /**
    * Intensity of the ambient occlusion effect.
    */
    public final SoSFFloat ambientOcclusionIntensity;

    /**
    * Radius of the ambient occlusion effect.
    */
    public final SoSFFloat ambientOcclusionRadius;

    /**
    * Fog effect
    * @see FogTypes
    */
    public final SoSFEnum<FogTypes> fogType;

    /**
    * Fog effect color
    */
    public final SoSFColor fogColor;

    /**
    * Fog effect start distance
    */
    public final SoSFFloat fogStart;

    /**
    * Fog effect visibility distance
    */
    public final SoSFFloat fogVisibility;

    /**
     * Returns the handle of a freshly created native environment node.
     */
    private static native long ctorImpl();

    public SoEnvironment() {
        // ctorImpl is evaluated before the wrapper constructor body, and CreateInstance marks the
        // handle as newly made.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    //
    // wrapper-only constructor
    //
    protected SoEnvironment( Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        // Must run after super stores the handle and before the lookups below use it.
        initializeFields();

        // Bind the Java fields to the native fields of this node.
        ambientIntensity = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "ambientIntensity")) ;
        // Each string must equal the native field name; ambientColor and fogColor bind to color
        // fields.
        ambientColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "ambientColor")) ;
        // attenuation binds to a three-component float vector field.
        attenuation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "attenuation")) ;
        // The three ambient occlusion fields are bound separately: a flag, then intensity and
        // radius floats.
        ambientOcclusion = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "ambientOcclusion")) ;
        ambientOcclusionIntensity = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "ambientOcclusionIntensity")) ;
        ambientOcclusionRadius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "ambientOcclusionRadius")) ;
        // The cast is needed because raw SoSFEnum.class has no type argument; FogTypes.class is
        // passed as the extra argument.
        fogType =  (SoSFEnum<FogTypes>)
            ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "fogType"), SoEnvironment.FogTypes.class ) ;
        fogColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "fogColor")) ;
        // fogStart and fogVisibility both bind to float fields.
        fogStart = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "fogStart")) ;
        fogVisibility = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "fogVisibility")) ;

    }

    /**
     * Package-private native call returning the class type id as a String.
     */
    static native String getClassTypeId();
}
