package com.calnedor.inventor.viewercomponents.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Cube drawn in a corner of the view that shows the orientation of the camera in sceneCamera.
 */
public class SoViewingCube extends SoNode
{
    /**
     * The camera whose orientation the cube shows.
     */
    public final SoSFNode sceneCamera;

    private static native long ctorImpl();

    static native String getClassTypeId();

    protected SoViewingCube(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        initializeFields();

        sceneCamera = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle().longValue(), "sceneCamera"));
    }

    public SoViewingCube()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
}
