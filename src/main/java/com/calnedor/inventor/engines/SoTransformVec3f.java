package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Transforms 3D vectors using a MFMatrix holding one or more matrices.
 * <p>
 * <UL>
 * <LI> vector - vectors to transform
 * <LI> matrix - transformation matrices
 * <LI> point - result vector after transformation using the input matrix
 * <LI> direction - result vector after transformation using the input matrix with zero translation
 * <LI> normalDirection - result vector after transformation using the input matrix with zero translation, normalized
 * </UL>
*/
public class SoTransformVec3f extends SoEngine {

    private static native long ctorImpl ();

    public SoTransformVec3f () {
        // The native engine is allocated by ctorImpl before the protected constructor wraps it.
        this (Inventor.ConstructorCommand.CreateInstance, ctorImpl ());
    }

    /**
     * Shared by the public constructor and by wrapping of engines created natively.
     */
    protected SoTransformVec3f (ConstructorCommand command, long node) {
        super (command, node);
        initializeFields ();
        // Input names must match the native field names exactly.
        vector = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle (getNativeResourceHandle (), "vector"));
        matrix = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoMFMatrix.class, getFieldHandle (getNativeResourceHandle (), "matrix"));

        // All three outputs are fetched by their own native getters rather than by name.
        point = ObjectManager.getManagedObjectFor (SoEngineOutput.class, getPointFieldHandle (getNativeResourceHandle ()));
        direction = ObjectManager.getManagedObjectFor (SoEngineOutput.class, getDirectionFieldHandle (getNativeResourceHandle ()));
        normalDirection = ObjectManager.getManagedObjectFor (SoEngineOutput.class, getNormalDirectionFieldHandle (getNativeResourceHandle ()));
    }

    final public com.calnedor.inventor.fields.SoMFVec3f vector;
    final public com.calnedor.inventor.fields.SoMFMatrix matrix;

    final public SoEngineOutput point;
    final public SoEngineOutput direction;
    final public SoEngineOutput normalDirection;

    private static native long getPointFieldHandle (long handle);
    private static native long getDirectionFieldHandle (long handle);
    private static native long getNormalDirectionFieldHandle (long handle);

    static native String getClassTypeId ();
}
