/*
 * Java wrapper for a native volume indexed triangle-strip-set node. Its clipGeometry, offset and
 * interpolation fields are managed objects found by name on the node's native handle. Construction
 * has two routes: the public constructor creates a native node through ctorImpl, and the protected
 * one adopts a handle that already exists. Both routes funnel through the same setup. Class
 * loading runs the jar check, and the nested enum gets its integer values from native code on
 * first use.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodes.SoIndexedTriangleStripSet;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

public class SoVolumeIndexedTriangleStripSet extends SoIndexedTriangleStripSet {
    
    /**
     * Ensures the jar check has run before any native method in this class is called.
     */
    static
    {
        JarInitializer.checkInit();
    }
    private native static long ctorImpl();

    protected SoVolumeIndexedTriangleStripSet(Inventor.ConstructorCommand c, long nativeHandle)
    {
        super(c, nativeHandle);
        // Placed between super and the field lookups, so the handle is bound before any field is
        // resolved.
        initializeFields();
        
        clipGeometry = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "clipGeometry"));
        offset = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "offset"));
        // This binds to SoVolumeShape.Interpolations; the nested Interpolations enum below is a
        // separate type and is not used by this field.
        interpolation = (SoSFEnum<SoVolumeShape.Interpolations>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "interpolation"), SoVolumeShape.Interpolations.class);
        
    }

    native static String getClassTypeId();
    public SoVolumeIndexedTriangleStripSet()
    {
        // Delegates to the protected constructor with a handle that ctorImpl has just created.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
    
    public final SoSFBool clipGeometry;
    public final SoSFFloat offset;
    public final SoSFEnum<com.calnedor.velmeto.nodes.SoVolumeShape.Interpolations> interpolation;
    
    @Deprecated(since = "9.0.0.0")
    public enum Interpolations implements IntegerValuedEnum {
        /**
         * Each constant's integer comes from a native getter during enum class initialization.
         */
        NEAREST(getNEAREST()),
        LINEAR(getLINEAR());
    
    
    
        private int value;
        
        private native static int getNEARESTNative();
        private static int getNEAREST()
        {
            JniInitializer.checkInit();
            return getNEARESTNative();
        }
        private native static int getLINEARNative();
        private static int getLINEAR()
        {
            // The JNI check runs first, because enum initialization can happen before any other
            // native access.
            JniInitializer.checkInit();
            return getLINEARNative();
        }
        
        @Override
        public int getValue() {
            return value;
        }
    
        Interpolations(int value)
        {
            this.value = value;
            
        }
    
        /**
         * Maps an integer, as returned by getValue, back to its constant through
         * IntegerValuedEnumHelper.
         */
        static public Interpolations valueOf(int n)
        {
            return IntegerValuedEnumHelper.fromIntValue(SoVolumeIndexedTriangleStripSet.Interpolations.class, n);
        }

    }

}
