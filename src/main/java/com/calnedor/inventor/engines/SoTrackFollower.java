package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Computes a position and orientation along a track of points.
 * <p>
 * <UL>
 * <LI> points - points describing the track
 * <LI> timeStamps - time stamps associated with the points
 * <LI> radius - head rotation radius
 * <LI> rollAngle - head rotation roll angles
 * <LI> rollSpeed - head rotation roll speeds
 * <LI> keepRollAngle - whether to retain the roll angle
 * <LI> headRotation - head rotation quaternions
 * <LI> alpha - the position along the track
 * <LI> loop - whether to loop
 * <LI> useHeadRotationOnly - whether to use rotation angles from headRotation only
 * <LI> position - the position corresponding to the alpha value
 * <LI> orientation - the orientation corresponding to the alpha value
 * </UL>
*/
public class SoTrackFollower extends SoEngine {

    private static native long ctorImpl ();

    public SoTrackFollower () {
        // The native engine exists before any Java wrapping starts, because ctorImpl runs as an
        // argument to this().
        this (Inventor.ConstructorCommand.CreateInstance, ctorImpl ());
    }

    /**
     * Also reached when wrapping an engine already made natively, with a command other than
     * CreateInstance.
     */
    protected SoTrackFollower (ConstructorCommand command, long node) {
        super (command, node);
        initializeFields ();
        // Multi-valued inputs such as points and timeStamps are wrapped as MF fields; the lookup
        // string must equal the native field name.
        points = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle (getNativeResourceHandle (), "points"));
        timeStamps = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle (getNativeResourceHandle (), "timeStamps"));
        radius = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle (getNativeResourceHandle (), "radius"));
        rollAngle = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle (getNativeResourceHandle (), "rollAngle"));
        rollSpeed = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle (getNativeResourceHandle (), "rollSpeed"));
        keepRollAngle = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoMFBool.class, getFieldHandle (getNativeResourceHandle (), "keepRollAngle"));
        headRotation = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoMFRotation.class, getFieldHandle (getNativeResourceHandle (), "headRotation"));
        // alpha, loop and useHeadRotationOnly are single-valued SF fields, unlike the per-point MF
        // lists above.
        alpha = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle (getNativeResourceHandle (), "alpha"));
        loop = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle (getNativeResourceHandle (), "loop"));
        useHeadRotationOnly = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle (getNativeResourceHandle (), "useHeadRotationOnly"));
        
        // position and orientation come from dedicated native getters, not from the name lookup
        // used for inputs.
        position = ObjectManager.getManagedObjectFor (SoEngineOutput.class, getPositionFieldHandle (getNativeResourceHandle ()));
        orientation = ObjectManager.getManagedObjectFor (SoEngineOutput.class, getOrientationFieldHandle (getNativeResourceHandle ()));
    }

    /**
     * These are final and assigned only in the constructor; reassigning them would leave the
     * wrappers out of step with the native fields.
     */
    final public com.calnedor.inventor.fields.SoMFVec3f points;
    final public com.calnedor.inventor.fields.SoMFFloat timeStamps;
    final public com.calnedor.inventor.fields.SoMFFloat radius;
    final public com.calnedor.inventor.fields.SoMFFloat rollAngle;
    final public com.calnedor.inventor.fields.SoMFFloat rollSpeed;
    final public com.calnedor.inventor.fields.SoMFBool keepRollAngle;
    final public com.calnedor.inventor.fields.SoMFRotation headRotation;
    final public com.calnedor.inventor.fields.SoSFFloat alpha;
    final public com.calnedor.inventor.fields.SoSFBool loop;
    final public com.calnedor.inventor.fields.SoSFBool useHeadRotationOnly;
    final public SoEngineOutput position;
    final public SoEngineOutput orientation;

    private static native long getPositionFieldHandle (long handle);
    private static native long getOrientationFieldHandle (long handle);

    static native String getClassTypeId ();
}
