/*
 * Java wrapper over a native replaced element; instances come only from an existing native handle.
 */
package com.calnedor.ldm.elements;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.ldm.internal.JarInitializer;

/**
 * Element that holds the current data set.
 */
public class SoDataSetElement extends SoReplacedElement {

    static {
        JarInitializer.checkInit();
    }

    protected SoDataSetElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    /**
     * Native, so it relies on the static block having loaded the library first.
     */
    static native String getClassTypeId();
}
