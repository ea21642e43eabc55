/*
 * Wraps a native nodekit in Java: creating an instance builds the native object first, and the
 * class catalog comes from a separate static native query.
 */
package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoCameraKit extends SoBaseKit {
    protected SoCameraKit(Inventor.ConstructorCommand command, long handle) {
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
  	  // Static methods are hidden, not overridden, so calling this through SoCameraKit reaches its
  	  // own native catalog query rather than SoBaseKit's.
  	  return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }

    private static native long ctorImpl();
	/**
	 * Constructor.
	 * 
	 * @calnedor.inheritdoc
	 */
    public SoCameraKit() {
       this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
}
