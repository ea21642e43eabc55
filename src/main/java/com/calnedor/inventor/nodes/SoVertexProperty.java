/*
 * Wraps a native node that holds per-vertex data in multi-value fields. These are positions, 2D
 * and 3D texture coordinates, normals, tangents and an orderedRGBA list of unsigned 32-bit values,
 * plus one flag and three bindings. The protected constructor binds each of the ten public fields
 * to a managed wrapper by looking up the native field with the matching string name. Bindings
 * serves the normal, tangent and material binding fields, and its constants take their integers
 * from native getters when the enum first initializes.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFUInt32;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

public class SoVertexProperty extends SoNode
{
    /**
     * One enum serves three fields. Each constant, including every INDEXED variant, gets its own
     * integer from native code, so declaration order does not affect the values.
     */
    public static enum Bindings implements IntegerValuedEnum {

        OVERALL(getOVERALL()),

        PER_PART(getPERPART()),

        PER_PART_INDEXED(getPERPARTINDEXED()),


        PER_FACE(getPERFACE()),


        PER_FACE_INDEXED(getPERFACEINDEXED()),


        PER_VERTEX(getPERVERTEX()),


        PER_VERTEX_INDEXED(getPERVERTEXINDEXED());

        /**
         * Set once per constant in the constructor from the matching native getter's result.
         */
        private int value;
        private static native int getOVERALLNative();

        /**
         * Each getter here calls JniInitializer.checkInit() before its native counterpart, because
         * it runs during enum class initialization. The getters are listed out of constant order,
         * which has no effect because each constant calls its own getter.
         */
        private static int getPERFACEINDEXED() {
            JniInitializer.checkInit();
            return getPERFACEINDEXEDNative();
        }

        private static native int getPERVERTEXNative();

        private static int getPERVERTEX() {
            JniInitializer.checkInit();
            return getPERVERTEXNative();
        }

        private static native int getPERVERTEXINDEXEDNative();

        private static int getPERVERTEXINDEXED() {
            JniInitializer.checkInit();
            return getPERVERTEXINDEXEDNative();
        }

        Bindings(int value) {
            this.value = value;
        }

        private static native int getPERFACEINDEXEDNative();

        private static int getOVERALL() {
            JniInitializer.checkInit();
            return getOVERALLNative();
        }

        private static native int getPERPARTNative();

        private static int getPERPART() {
            JniInitializer.checkInit();
            return getPERPARTNative();
        }

        private static native int getPERPARTINDEXEDNative();

        private static int getPERPARTINDEXED() {
            JniInitializer.checkInit();
            return getPERPARTINDEXEDNative();
        }

        private static native int getPERFACENative();

        private static int getPERFACE() {
            JniInitializer.checkInit();
            return getPERFACENative();
        }

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Overloads the generated valueOf(String) and maps a native integer back to its constant
         * through IntegerValuedEnumHelper. For example, the number getPERVERTEX returned yields
         * PER_VERTEX.
         */
        public static Bindings valueOf(int value) {
            return IntegerValuedEnumHelper.<Bindings>fromIntValue(Bindings.class, value);
        }
    }

    /**
     * Every public field is final and assigned once in the protected constructor. Each wraps the
     * native field named by the string used there, not by the Java identifier.
     */
    public final SoMFVec3f vertex;
    public final SoMFVec2f texCoord;
    public final SoMFVec3f texCoord3;
    public final SoSFBool forceSending;
    public final SoMFVec3f normal;
    public final SoMFVec3f tangent;
    /**
     * The three binding fields share the Bindings type, so one set of values applies to normals,
     * tangents and materials alike.
     */
    public final SoSFEnum<SoVertexProperty.Bindings> normalBinding;
    public final SoSFEnum<SoVertexProperty.Bindings> tangentBinding;
    public final SoMFUInt32 orderedRGBA;
    public final SoSFEnum<SoVertexProperty.Bindings> materialBinding;

    private static native long ctorImpl();
    static native java.lang.String getClassTypeId();

    protected SoVertexProperty(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        // Field setup runs before the ten lookups that follow.
        this.initializeFields();
        this.vertex = ObjectManager.getManagedObjectFor(SoMFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "vertex"));
        this.texCoord = ObjectManager.getManagedObjectFor(SoMFVec2f.class, this.getFieldHandle(this.getNativeResourceHandle(), "texCoord"));
        this.texCoord3 = ObjectManager.getManagedObjectFor(SoMFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "texCoord3"));
        this.forceSending = ObjectManager.getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "forceSending"));
        this.normal = ObjectManager.getManagedObjectFor(SoMFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "normal"));
        this.tangent = ObjectManager.getManagedObjectFor(SoMFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "tangent"));
        // The enum fields pass Bindings.class so the wrapper converts native integers to Bindings
        // constants.
        this.normalBinding = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "normalBinding"), Bindings.class);
        this.tangentBinding = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "tangentBinding"), Bindings.class);
        this.orderedRGBA = ObjectManager.getManagedObjectFor(SoMFUInt32.class, this.getFieldHandle(this.getNativeResourceHandle(), "orderedRGBA"));
        this.materialBinding = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "materialBinding"), Bindings.class);
    }

    public SoVertexProperty() {
        // ctorImpl() creates the native node first, and its handle then goes to the protected
        // constructor with CreateInstance.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }


}
