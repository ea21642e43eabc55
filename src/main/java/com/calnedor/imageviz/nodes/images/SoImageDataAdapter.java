package com.calnedor.imageviz.nodes.images;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.imageviz.internal.JarInitializer;

/**
 * Image data node, such as the input and results of DentalPanoramicExtractor.
 */
public class SoImageDataAdapter extends SoNode {

    static {
        JarInitializer.checkInit();
    }

    protected SoImageDataAdapter(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    static native String getClassTypeId();
}
