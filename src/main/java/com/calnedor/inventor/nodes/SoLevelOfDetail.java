package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;

/**
 * Specifies areas at which predetermined levels of detail are used for rendering a subgraph.
 *
 */
public class SoLevelOfDetail extends SoGroup {
    /**
     * Screen area values to be used for transitions between levels of detail.
     *
     */
    public final SoMFFloat screenArea;

    /**
     * numChildren is a sizing hint passed unchanged to native code.
     */
    private native static long ctorImpl1(int numChildren);

    private native static long ctorImpl();

    /**
     * Binds screenArea after the SoGroup base is built. The name must match the native field.
     */
    protected SoLevelOfDetail(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        this.initializeFields();
        screenArea = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "screenArea"));
    }

    static native String getClassTypeId();

    /**
     * Constructor (with hint for number of children).
     *
     */
    public SoLevelOfDetail(int numChildren) {
        // The hint is used only at native construction.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1(numChildren));
    }

    /**
     * Constructor.
     *
     */
    public SoLevelOfDetail() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
}
