/*
 * Group node wrapper for instanced rendering. The public constructor creates a native node via
 * ctorImpl. The protected constructor then binds numInstances, an int field, and parameters, a
 * multi-valued field of instance parameters, to the native fields of those names.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInstanceParameter;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * Group node that renders multiple instances of its children.
 */
public class SoMultipleInstance extends SoGroup {

    /**
     * Number of instances.
     */
    public final SoSFInt32 numInstances;

    /**
     * List of per-instance attributes.
     */
    public final SoMFInstanceParameter parameters;

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoMultipleInstance() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoMultipleInstance(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        numInstances = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numInstances"));
        // Both lookups use the same native handle; each returns an object of the field class it is
        // given.
        parameters = ObjectManager.getManagedObjectFor(SoMFInstanceParameter.class, getFieldHandle(getNativeResourceHandle(), "parameters"));
    }
}
