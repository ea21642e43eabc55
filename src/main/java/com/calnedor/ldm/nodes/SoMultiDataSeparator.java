/*
 * Wraps a native separator for grouping several data sets; the public constructor makes a new
 * native node, the protected one wraps an existing handle.
 */
package com.calnedor.ldm.nodes;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.ldm.internal.JarInitializer;

/**
 * Separator whose children may hold several data sets used together.
 */
public class SoMultiDataSeparator extends SoSeparator {

    static {
        JarInitializer.checkInit();
    }

    private static native long ctorImpl();

    public SoMultiDataSeparator() {
        // ctorImpl makes the native node before the wrapper binds to it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoMultiDataSeparator(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();
}
