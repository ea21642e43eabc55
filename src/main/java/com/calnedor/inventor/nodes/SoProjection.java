/*
 * Wraps a native projection node so Java code can read and set its fields and attach a projection
 * object to it. Each method forwards to a static native method with the node's native handle, and
 * handles coming back are turned into Java wrappers through ObjectManager. The public constructor
 * first creates the native instance, then runs the handle constructor, which binds each public
 * field to the native field of the same name. A null object argument is sent as
 * Inventor.ZeroHandle rather than rejected.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFMatrix;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.projection.SbProjection;

/** Represents a projection.
*/

public class SoProjection extends SoNode 
{
    /** Holds zero or more string field parameters to be used for obtaining
    a Projection.
    @OIVJSdoc_type NodeEngine2
    */
    public final SoMFString parameters;

    /** Holds zero or more string field parameters to be used for
    passing parameters to the node.
    @OIVJSdoc_type NodeEngine1
    */
    public final SoMFString parametersIn;

    /** Holds float parameter values.
    @OIVJSdoc_type NodeEngine1
    */
    public final SoMFFloat floatParameters;

    /** Enables or disables projections.
    @OIVJSdoc_type Boolean
    */
    public final SoSFBool isOn;

    /** Specifies the 4 x 4 transformation matrix to use for this projection.
    @OIVJSdoc_type NodeEngine2
    */
    public final SoSFMatrix matrix;

    /**
    Projection type.
    @OIVJSdoc_type ITSelectEnum
    */
    public final SoSFInt32 projTypeId;

    // Keeps the projection passed to the native side referenced.
    private SbProjection projection;


    /**
     * Returns the native type identifier of this node class as a string.
     */
    static native String getClassTypeId();

    private static native long checkProjectionImpl(long state, long node, int numPoints, Object[] points);
    /**
     * Sends the points to the native side with their count and converts the returned handle into
     * an SbVec3f array of that same count; for example, three input points ask toArray for three
     * results, while a null array sends a count of zero with a null array.
     */
    public static SbVec3f[] checkProjection(SoState state, SoNode node, SbVec3f[] points) {
        return SbVec3f.toArray(checkProjectionImpl((state != null) ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, (points != null) ? points.length : 0, points),
                               (points != null) ? points.length : 0);
    }

    private static native long ctorImpl();
    public SoProjection() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long getProjectionImpl(long poHandle);
    /**
     * Asks the native node for its current projection handle and returns the wrapper ObjectManager
     * holds for it, so the result reflects native state rather than the private projection field.
     */
    public SbProjection getProjection() {
        return ObjectManager.getManagedObjectFor(SbProjection.class,
                                                 getProjectionImpl(getNativeResourceHandle().longValue()));
    }

    private static native void setProjectionImpl(long poHandle, long projection);
    public void setProjection(SbProjection projection) {
        // The field is set before the native call so the Java wrapper stays reachable while the
        // native node points at it; null clears both sides, the native side receiving ZeroHandle.
        this.projection = projection;
        setProjectionImpl(getNativeResourceHandle(),
                          ((projection != null) ? projection.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
    }

    private static native void addProjectionImpl(long poHandle, String[] data, long projection, int overwrite);
    /**
     * Passes the projection handle and the overwrite flag through unchanged and returns the string
     * the native call places in its out-parameter.
     */
    public String addProjection(SbProjection projection, int overwrite) {
        // The one-element array is the out-parameter; if the native side writes nothing, data[0]
        // keeps its default null and null is returned.
        String[] data = new String[1];
        addProjectionImpl(getNativeResourceHandle(), data, ((projection != null) ? projection.getNativeResourceHandle().longValue() : Inventor.ZeroHandle), overwrite);
        return data[0];
    }


        //////////////////////////////////////////////////////////////////////
        //
        // Create from handle
        //
        //////////////////////////////////////////////////////////////////////
        protected SoProjection(Inventor.ConstructorCommand command, long handle) {
            super(command, handle);
            // Fields are bound only after initializeFields has run, and each lookup uses the exact
            // native field name, so the strings below must match the names on the native node.
            this.initializeFields();

        isOn 
            = 
            ObjectManager.getManagedObjectFor(SoSFBool.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "isOn")));
        matrix 
            = 
            ObjectManager.getManagedObjectFor(SoSFMatrix.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "matrix")));
        projTypeId 
            = 
            ObjectManager.getManagedObjectFor(SoSFInt32.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "projTypeId")));
        floatParameters 
            = 
            ObjectManager.getManagedObjectFor(SoMFFloat.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "floatParameters")));
        parameters 
            = 
            ObjectManager.getManagedObjectFor(SoMFString.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "parameters")));
        parametersIn 
            = 
            ObjectManager.getManagedObjectFor(SoMFString.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "parametersIn")));
        }

    } // End SoProjection
