package com.calnedor.imageviz;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.imageviz.internal.JarInitializer;

/**
 * Structured quadrilateral mesh, such as the arch mesh of DentalPanoramicExtractor.
 */
public class SbStructuredQuadrilateralMesh extends Inventor {

    static {
        JarInitializer.checkInit();
    }

    /**
     * Meshes reach Java from native code, which keeps ownership of them.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long nativeHandle) {
        return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
    }

    protected SbStructuredQuadrilateralMesh(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }
}
