/*
 * Wraps a native step-search action and forwards setFound and element enabling to static native
 * methods. The no-argument constructor creates the native object via ctorImpl and passes its
 * handle to the protected constructor.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;

public class SoSearchStepAction extends SoSearchAction {
    static native String getClassTypeId();

    @Override
    public void setFound() {
        setFoundImpl(getNativeResourceHandle());
    }

    private static native void setFoundImpl(long objectHandle);

    public SoSearchStepAction() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Throws IllegalArgumentException, with no message, when NativeTypeMap has no native name for
     * the class.
     */
    public static void enableElement(Class<? extends Inventor> targetType, int which) {
        String name = NativeTypeMap.getNativeTypeName(targetType);
        if (name == null) throw new IllegalArgumentException();
        enableElementImpl(name, which);
    }

    private static native void enableElementImpl(String name, int which);

    protected SoSearchStepAction(ConstructorCommand constructCommand, long nativeHandle) {
        super(constructCommand, nativeHandle);
        initializeFields();
    }

    private static native long ctorImpl();
}
