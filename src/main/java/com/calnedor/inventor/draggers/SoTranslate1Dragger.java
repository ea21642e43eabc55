package com.calnedor.inventor.draggers;

import com.calnedor.inventor.Inventor;

/**
 * Base of the draggers that translate along one line; subclasses chain their wrapper
 * constructor through it.
 */
public class SoTranslate1Dragger extends SoDragger {

    static native String getClassTypeId();

    protected SoTranslate1Dragger(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();
    }
}
