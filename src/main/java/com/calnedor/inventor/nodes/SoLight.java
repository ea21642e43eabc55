package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Base class for all light sources.
 *
 */
public class SoLight extends SoNode {
    /**
     * Whether the light is on.
     *
     */
    public final SoSFBool on;

    /**
     * Brightness of the light source.
     *
     */
    public final SoSFFloat intensity;

    /**
     * RGB values for color of light.
     *
     */
    public final SoSFColor color;

    /**
     * Intensity of the shadow for the light.
     *
     */
    public final SoSFFloat shadowIntensity;

    /**
     * This is the only constructor, and there is no ctorImpl. A SoLight is therefore only made
     * through a subclass or by wrapping an existing native handle.
     */
    protected SoLight(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        this.initializeFields();
        // Each field name must match the native field. Subclasses can read these fields right
        // after their super call returns.
        on = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "on"));
        intensity = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "intensity"));
        color = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(this.getNativeResourceHandle(), "color"));
        shadowIntensity = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "shadowIntensity"));
    }

    static native String getClassTypeId();
}
