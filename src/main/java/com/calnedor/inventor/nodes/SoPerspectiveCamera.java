/*
 * Perspective camera wrapper built on SoCamera; it adds no fields of its own.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Camera with a perspective view volume.
 */
public class SoPerspectiveCamera extends SoCamera
{
    private static native long ctorImpl();

    static native String getClassTypeId();

    protected SoPerspectiveCamera(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        initializeFields();
    }

    public SoPerspectiveCamera()
    {
        // ctorImpl supplies the native camera before the protected constructor runs.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
}
