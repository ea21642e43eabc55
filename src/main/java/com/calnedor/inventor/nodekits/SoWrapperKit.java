/*
 * Java binding for a wrapper kit node: the public constructor gets a native handle from ctorImpl
 * and passes it with CreateInstance to the protected constructor, which runs super and then
 * initializeFields.
 */
package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoWrapperKit extends SoSeparatorKit
{
	private static native long ctorImpl();
	private static native long getClassNodekitCatalogImpl();


	protected SoWrapperKit(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	static native String getClassTypeId();

	public static SoNodekitCatalog getClassNodekitCatalog() {
		// Fetch catalog from native

		long fieldHandle = getClassNodekitCatalogImpl();

		// The catalog handle goes straight to ObjectManager, whatever its value; no check on it is
		// made here.
		return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, fieldHandle);
	}

	public SoWrapperKit() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}

}
