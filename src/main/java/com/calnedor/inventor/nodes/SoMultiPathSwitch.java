/*
 * Wraps a native group node and exposes its paths field as a Java SoMFPath. Both public
 * constructors get a native handle from a native factory, one of them passing lastCh, and hand it
 * to the protected constructor.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFPath;

public class SoMultiPathSwitch extends SoGroup
{





    /**
     * @exclude
     */
    protected SoMultiPathSwitch(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command,nativeHandle);
        initializeFields();

        // The string must match the native field name; the final field is set here because every
        // public constructor routes through this constructor.
        paths = ObjectManager.getManagedObjectFor(SoMFPath.class, getFieldHandle(getNativeResourceHandle(), "paths"));

    }

    static native String getClassTypeId();

    /**
     * Constructor function
     */
    public SoMultiPathSwitch()
    {
        this(Inventor.ConstructorCommand.CreateInstance,ctorImpl());
    }

    private static native long ctorImpl();


    /**
     * Constructor function
     */
    public SoMultiPathSwitch(int lastCh)
    {
        this(Inventor.ConstructorCommand.CreateInstance,ctorImpl1(lastCh));
    }

    private static native long ctorImpl1(int lastCh);


    /**
     * Stores all of the multiple paths for the switch.
     */
    public final SoMFPath paths;

}
