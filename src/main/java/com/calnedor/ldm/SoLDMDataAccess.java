package com.calnedor.ldm;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.ldm.internal.JarInitializer;

/**
 * Access to the data of a data set, as returned by SoDataSet.getLdmDataAccess.
 * The native object belongs to its data set, so this wrapper never deletes it.
 */
public class SoLDMDataAccess extends Inventor {

    static {
        JarInitializer.checkInit();
    }

    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
    }

    protected SoLDMDataAccess(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
