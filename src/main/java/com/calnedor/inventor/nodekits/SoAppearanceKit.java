/*
 * Java side of a native nodekit: the public constructor has the native library create the object
 * and then wraps its handle, and a static call fetches this class's part catalog.
 */
package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoAppearanceKit extends SoBaseKit {
    protected SoAppearanceKit(Inventor.ConstructorCommand command, long handle) {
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
    public SoAppearanceKit() {
       // ctorImpl runs while the arguments are evaluated, before any constructor body, so the
       // native object already exists when SoBaseKit receives its handle.
       this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
}
