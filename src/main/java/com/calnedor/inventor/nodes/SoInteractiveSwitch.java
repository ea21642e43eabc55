package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * Switch node that selects a different child while in interactive mode.
 *
 */
public class SoInteractiveSwitch extends com.calnedor.inventor.nodes.SoSwitch {
    /**
     * The child switch value used in interactive mode.
     *
     */
    public final SoSFInt32 whichInteractiveChild;

    /**
     * numChildren is only a sizing hint. It is passed unchanged to native code with no check on
     * the Java side.
     */
    private native static long ctorImpl1(int numChildren);

    private native static long ctorImpl();

    /**
     * The SoSwitch fields are bound by the super call, so only whichInteractiveChild is bound
     * here.
     */
    protected SoInteractiveSwitch(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        this.initializeFields();
        whichInteractiveChild = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "whichInteractiveChild"));
    }

    static native String getClassTypeId();

    /**
     * Constructor.
     *
     */
    public SoInteractiveSwitch() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Constructor (with hint for number of children).
     *
     */
    public SoInteractiveSwitch(int numChildren) {
        // The hint goes to native construction and is not stored in Java.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1(numChildren));
    }
}
