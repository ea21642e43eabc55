/*
 * Concrete view nodekit: the public no-argument constructor makes a new native object through
 * ctorImpl and wraps it, while the protected constructor wraps an existing handle under the given
 * command.
 */
package com.calnedor.inventor.gui.view;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoView extends PoBaseView {

    private static native long ctorImpl();

    private static native long getClassNodekitCatalogImpl();

    static native String getClassTypeId();

    protected PoView(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    public static SoNodekitCatalog getClassNodekitCatalog() {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }

    public PoView() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }
}
