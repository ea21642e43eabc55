package com.calnedor.ldm.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSField;
import com.calnedor.ldm.internal.JarInitializer;

/**
 * Field that holds the data transform of a data set.
 */
public class SoSFLDMDataTransform extends SoSField {

    static {
        JarInitializer.checkInit();
    }

    protected SoSFLDMDataTransform(Inventor.ConstructorCommand cmd, long h) {
        super(cmd, h);
        initializeFields();
    }

    static native String getClassTypeId();
}
