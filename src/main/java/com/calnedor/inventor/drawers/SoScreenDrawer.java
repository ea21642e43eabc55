package com.calnedor.inventor.drawers;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Base of the nodes that draw a shape in screen space from mouse events; subclasses chain their
 * wrapper constructor through it.
 */
public class SoScreenDrawer extends SoNode {

    protected SoScreenDrawer(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        this.initializeFields();
    }

    static native String getClassTypeId();
}
