/*
 * Wraps a native simplifier object behind a handle, and the class keeps no fields of its own. Each
 * public method takes the handle from getNativeResourceHandle() and forwards its arguments to a
 * static native method. Any state built up by beginShape, setVertex, setNormal, setColor, setData
 * and endShape therefore lives on the native side. ShapeTypes carries the native integer codes
 * that beginShape sends, and simplify returns its result as a managed SoNode found through
 * ObjectManager. createHandleForNativeResource gives only CreateInstance wrappers the handle whose
 * deleteNativeHandle calls the native delete.
 */
package com.calnedor.inventor.simplifier;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodes.SoNode;

public class SoSimplifier extends Inventor {

//--------------------- Class Private ------------------------------------

    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
            // The JNI check runs once, when this nested class is first initialized, which comes
            // before any call to deleteNativeHandleImpl through it.
            JniInitializer.checkInit();
        }
        //-- NativeResourceHandle natives
        private static native void deleteNativeHandleImpl(long handle);
        //-- NativeResourceHandle constructors
        public NativeResourceHandle(Inventor owningObject, long initialNativeHandle, ConstructorCommand constructorCommand) {
            super(owningObject, initialNativeHandle, constructorCommand);
        }
        //-- Overrides/implements
        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            // Overrides the base deletion hook so the raw pointer goes to this type's own native
            // delete function.
            deleteNativeHandleImpl( nativeHandle );
        }
    }

//--------------------- Main Private -------------------------------------


//--------------------- Statics ------------------------------------------

//--------------------- Natives ------------------------------------------

    private static native void clearImpl(long handle);

    private static native void setNormalImpl(long handle, float[] normal);

    private static native long simplifyImpl(long handle, float percentage);

    private static native void setVertexImpl(long handle, float[] vertex);

    private static native void setDataImpl(long handle, int dataType, float[] data);

    private static native void endShapeImpl(long handle);

    private static native int getNumTrianglesImpl(long handle);

    private static native void beginShapeImpl(long handle, int type);

    private static native void setVerbosityImpl(long handle, boolean enable);

    private static native boolean getVerbosityImpl(long handle);

    private static native void setColorImpl(long handle, long packedRgba);

//--------------------- Main Package ------------------------------------

    // Protected constructor (used)
    protected SoSimplifier(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super( command, nativeResourceHandle );
        initializeFields();
    }

    //-------------------------------------------------------------- Overrides


    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand constructorCommand, long nativeResourceHandle) {
        AbstractNativeResourceHandle handle = null;
        // Only wrappers built with CreateInstance, as SoDecimator() does, get the deletable
        // handle. Any other command wraps the pointer in the plain handle type.
        if( constructorCommand == Inventor.ConstructorCommand.CreateInstance ) {
            handle = new NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
        } else {
            // The name is written in full because the nested NativeResourceHandle shadows the
            // com.calnedor.internal class of the same name inside this file.
            handle = new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
        }
        return handle;
    }

//--------------------- Main Public ------------------------------------

    public enum ShapeTypes implements IntegerValuedEnum {
        /**
         * Each constant's int value is fetched from native code while the enum class initializes,
         * so the numbers are not fixed in this Java source.
         */
        TRIANGLES(getTRIANGLES()),
        TRIANGLE_STRIP(getTRIANGLESTRIP()),
        TRIANGLE_FAN(getTRIANGLEFAN()),
        ;

        private static int getTRIANGLES() {
            // The JNI check runs before the native getter, and the other two getters follow the
            // same pattern.
            JniInitializer.checkInit();
            return getTRIANGLESNative();
        }
        private static native int getTRIANGLESNative();

        private static int getTRIANGLESTRIP() {
            JniInitializer.checkInit();
            return getTRIANGLESTRIPNative();
        }
        private static native int getTRIANGLESTRIPNative();

        private static int getTRIANGLEFAN() {
            JniInitializer.checkInit();
            return getTRIANGLEFANNative();
        }
        private static native int getTRIANGLEFANNative();

        ShapeTypes(int value) {
            this.value = value;
        }

        private int value;

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Overloads the compiler-generated valueOf(String) and maps a native integer code back to
         * its constant through IntegerValuedEnumHelper.
         */
        public static ShapeTypes valueOf(int pValue) {
            return IntegerValuedEnumHelper.fromIntValue(ShapeTypes.class, pValue);
        }
    }

    public boolean getVerbosity() {
        return getVerbosityImpl(getNativeResourceHandle());
    }

    public void beginShape(SoSimplifier.ShapeTypes shapeType) {
        // getValue() is called on shapeType, so a null shape type throws NullPointerException
        // here, before any native call.
        beginShapeImpl(getNativeResourceHandle(), shapeType.getValue());
    }

    public void setVerbosity(boolean enable) {
        setVerbosityImpl(getNativeResourceHandle(), enable);
    }

    public void endShape() {
        endShapeImpl(getNativeResourceHandle());
    }

    public int getNumTriangles() {
        return getNumTrianglesImpl(getNativeResourceHandle());
    }

    public void setVertex(SbVec3f vertex) {
        // Sends the vector's array field, or null for a null vector, leaving the null case to the
        // native side. setNormal does the same.
        setVertexImpl(getNativeResourceHandle(), (vertex == null) ? null : vertex.array);
    }

    public void clear() {
        clearImpl(getNativeResourceHandle());
    }

    public void setNormal(SbVec3f normal) {
        setNormalImpl(getNativeResourceHandle(), (normal == null) ? null : normal.array);
    }

    /**
     * percentage reaches native code with no range check in Java. The returned native pointer is
     * turned into its managed SoNode by ObjectManager.
     */
    public SoNode simplify(float percentage) {
        //-- Native call
        long nativeHandle = simplifyImpl( getNativeResourceHandle(), percentage);
        //-- Fetch managed object
        return ObjectManager.getManagedObjectFor(SoNode.class, nativeHandle);
    }

    public void setData(int dataType, float[] data) {
        // dataType is a raw int, not a ShapeTypes value, and both it and the array are forwarded
        // unchecked.
        setDataImpl(getNativeResourceHandle(), dataType, data);
    }

    public void setColor(long rgba) {
        // The colour travels as one long, and no unpacking or validation happens in Java.
        setColorImpl(getNativeResourceHandle(), rgba);
    }

}
