package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Annotation group node: its children are rendered on top of the rest of the scene.
 */
public class SoAnnotation extends SoSeparator {

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoAnnotation() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoAnnotation(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
