/*
 * Orthographic camera wrapper built on SoCamera; it adds no fields of its own.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Camera with a parallel (orthographic) view volume.
 */
public class SoOrthographicCamera extends SoCamera
{
    private static native long ctorImpl();

    static native String getClassTypeId();

    protected SoOrthographicCamera(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        initializeFields();
    }

    public SoOrthographicCamera()
    {
        // ctorImpl supplies the native camera before the protected constructor runs.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
}
