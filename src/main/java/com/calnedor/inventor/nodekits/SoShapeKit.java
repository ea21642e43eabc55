/*
 * Java binding for a shape kit node: the public constructor gets a native handle from ctorImpl and
 * passes it with CreateInstance to the protected constructor. getClassNodekitCatalog returns the
 * managed SoNodekitCatalog object for the handle the native side reports.
 */
package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoShapeKit extends SoSeparatorKit {

	private static native long getClassNodekitCatalogImpl();
	private static native long ctorImpl();

	protected SoShapeKit(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	static native String getClassTypeId();

	public static SoNodekitCatalog getClassNodekitCatalog() {
		return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
	}

	public SoShapeKit() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}
}
