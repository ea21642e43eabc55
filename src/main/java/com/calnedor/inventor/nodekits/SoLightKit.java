/*
 * Binds a Java nodekit object to a native one: the no-argument constructor creates the native
 * instance and hands its handle down through SoBaseKit, which sets up the shared
 * boundingBoxIgnoring field.
 */
package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoLightKit extends SoBaseKit {
    /**
     * Takes an existing native handle together with the command that tells how it was obtained;
     * the public constructor always passes CreateInstance.
     */
    protected SoLightKit(Inventor.ConstructorCommand command, long handle) {
      super(command, handle);
      initializeFields();
    }

    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();
	/**
	 * Returns the catalog for this nodekit type.
	 * 
	 * @calnedor.inheritdoc
	 */
	public static SoNodekitCatalog getClassNodekitCatalog() {
  	  return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }

    private static native long ctorImpl();
	/**
	 * Constructor.
	 * 
	 * @calnedor.inheritdoc
	 */
    public SoLightKit() {
       this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
}
