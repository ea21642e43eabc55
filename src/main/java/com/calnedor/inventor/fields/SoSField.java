/*
 * Subclasses pass their construction command and native handle through this constructor up to
 * SoField, then initialize fields.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

/**
 * Base for single-valued fields.
 */
public abstract class SoSField extends SoField {

    /**
     * Declaring this makes NativeTypeMap take the native type name from it instead of the Java
     * class name.
     */
    static native String getClassTypeId();

    protected SoSField(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }
}
