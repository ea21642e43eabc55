/*
 * Wraps a native field whose value is a resource parameters container, and returns that value as
 * its typed wrapper.
 */
package com.calnedor.ldm.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFieldContainer;
import com.calnedor.ldm.internal.JarInitializer;
import com.calnedor.ldm.nodes.SoLDMResourceParameters;

/**
 * Field that holds the LDM resource parameters of a data set.
 */
public class SoSFLDMResourceParameters extends SoSFFieldContainer {

    static {
        JarInitializer.checkInit();
    }

    protected SoSFLDMResourceParameters(Inventor.ConstructorCommand cmd, long h) {
        super(cmd, h);
        initializeFields();
    }

    static native String getClassTypeId();

    private static native long getValueImpl(long h);

    @Override
    public SoLDMResourceParameters getValue() {
        // The native call turns the field's handle into the handle of the held container, which
        // ObjectManager maps to an SoLDMResourceParameters wrapper; the covariant return spares
        // callers a cast.
        return ObjectManager.getManagedObjectFor(SoLDMResourceParameters.class, getValueImpl(getNativeResourceHandle()));
    }
}
