package com.calnedor.inventor.draggers;

import com.calnedor.inventor.Inventor;

/**
 * Base of the tab-plane draggers; subclasses chain their wrapper constructor through it.
 */
public class SoTabPlaneDragger extends SoDragger {

    static native String getClassTypeId();

    protected SoTabPlaneDragger(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();
    }
}
