package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * Node representing a 3D geometric scaling.
 */
public class SoScale extends SoTransformation {

    /**
     * The scale factors in the x, y, and z dimensions.
     */
    public final SoSFVec3f scaleFactor;

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoScale() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoScale(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        scaleFactor = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "scaleFactor"));
    }
}
