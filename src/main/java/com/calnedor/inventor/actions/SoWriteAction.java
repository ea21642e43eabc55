/*
 * Wraps a native write action that can be created with or without an SoOutput. getOutput asks
 * native code for the current output handle and returns the Java SoOutput that
 * ObjectManager.getManagedObjectFor associates with it.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoOutput;

public class SoWriteAction extends SoAction {
    static native String getClassTypeId();

    public SoOutput getOutput() {
        // The raw native handle is boxed with Long.valueOf before the lookup.
        return ObjectManager.getManagedObjectFor(SoOutput.class,
                Long.valueOf(getOutputImpl(getNativeResourceHandle().longValue())));
    }

    private static native long getOutputImpl(long objectHandle);

    public SoWriteAction(SoOutput out) {
        // A null output is passed as Inventor.ZeroHandle and reaches ctorImpl1; the no-argument
        // constructor uses ctorImpl instead.
        this(ConstructorCommand.CreateInstance, ctorImpl1(out == null ? Inventor.ZeroHandle : out.getNativeResourceHandle().longValue()));
    }

    private static native long ctorImpl1(long outHandle);

    public SoWriteAction() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long ctorImpl();

    /**
     * Throws IllegalArgumentException when the class has no native name.
     */
    public static void enableElement(Class<? extends Inventor> targetType, int which) {
        String name = NativeTypeMap.getNativeTypeName(targetType);
        if (name == null) throw new IllegalArgumentException();
        enableElementImpl(name, which);
    }

    private static native void enableElementImpl(String name, int which);

    protected SoWriteAction(ConstructorCommand constructCommand, long nativeHandle) {
        super(constructCommand, nativeHandle);
        initializeFields();
    }
}
