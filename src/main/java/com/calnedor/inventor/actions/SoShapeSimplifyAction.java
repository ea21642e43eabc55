/*
 * Specialises the simplify action. The constructor creates a native shape-simplify object bound to
 * the given simplifier's handle and passes it up through SoSimplifyAction's protected constructor,
 * so every inherited accessor works on that native object.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.simplifier.SoSimplifier;

public class SoShapeSimplifyAction extends SoSimplifyAction {
    static native String getClassTypeId();

    public static void enableElement(Class<? extends Inventor> targetType, int which) {
        String name = NativeTypeMap.getNativeTypeName(targetType);
        if (name == null) throw new IllegalArgumentException();
        enableElementImpl(name, which);
    }

    private static native void enableElementImpl(String name, int which);

    public SoShapeSimplifyAction(SoSimplifier simplifier) {
        // A null simplifier is passed as Inventor.ZeroHandle instead of failing in Java.
        this(ConstructorCommand.CreateInstance, ctorImpl(simplifier == null ? Inventor.ZeroHandle : simplifier.getNativeResourceHandle().longValue()));
    }

    private static native long ctorImpl(long simplifierHandle);

    protected SoShapeSimplifyAction(ConstructorCommand constructCommand, long nativeHandle) {
        super(constructCommand, nativeHandle);
        initializeFields();
    }
}
