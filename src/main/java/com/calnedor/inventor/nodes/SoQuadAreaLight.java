package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFVec3f;

/** Light emitted by a rectangular area.
*/

public class SoQuadAreaLight extends SoLight 
{
    /** Location of the center of the rectangle.
    @OIVJSdoc_type Transformation
    */
    public final SoSFVec3f location;

    /** Orientation of the rectangle around its center.
    @OIVJSdoc_type Transformation
    */
    public final SoSFRotation orientation;

    /** Width of the rectangle.
    @OIVJSdoc_type NodeEngine1
    */
    public final SoSFFloat width;

    /** Height of the rectangle.
    @OIVJSdoc_type NodeEngine1
    */
    public final SoSFFloat height;

    /** If the rectangle is single-sided or if the rectangle is two-sided.
    @OIVJSdoc_type ITSelectEnum
    */
    public final SoSFBool twoSided;


    static native String getClassTypeId();

    private static native long ctorImpl();
    /**
     * Creates the native light, then wraps its handle through the protected constructor.
     */
    public SoQuadAreaLight() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }


        //////////////////////////////////////////////////////////////////////
        //
        // Create from handle
        //
        //////////////////////////////////////////////////////////////////////
        protected SoQuadAreaLight(Inventor.ConstructorCommand command, long handle) {
            super(command, handle);
            // initializeFields runs before the lookups, and super has already bound the handle
            // that getFieldHandle reads.
            this.initializeFields();

        // Each field is fetched by its native name. Renaming a Java field does not change the
        // string, and the string must still match the native side.
        location 
            = 
            ObjectManager.getManagedObjectFor(SoSFVec3f.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "location")));
        orientation 
            = 
            ObjectManager.getManagedObjectFor(SoSFRotation.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "orientation")));
        width 
            = 
            ObjectManager.getManagedObjectFor(SoSFFloat.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "width")));
        height 
            = 
            ObjectManager.getManagedObjectFor(SoSFFloat.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "height")));
        twoSided 
            = 
            ObjectManager.getManagedObjectFor(SoSFBool.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "twoSided")));
        }

    } // End SoQuadAreaLight
