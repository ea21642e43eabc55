package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * The scene kit is the root node for the whole scene.
 * It contains cameras and geometry.
 *
 */
public class SoSceneKit extends SoBaseKit {
    /**
     * Scene kit wrapper; the protected constructor wraps an existing native handle.
     */
    protected SoSceneKit(Inventor.ConstructorCommand command, long handle) {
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
    public SoSceneKit() {
       // Creates and owns a new native scene kit.
       this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
    
	private static native int getCameraNumberImpl(long nativeResourceHandle_);
	/**
	 *  Returns the camera number.
	 */
	public int getCameraNumber() {
		// Reads the current selection from the native kit on every call; nothing is cached in
		// Java.
		return getCameraNumberImpl(this.getNativeResourceHandle());
	}

	private static native void setCameraNumberImpl(long nativeResourceHandle_, int newVal);
	/**
	 *  Selects one of the cameras in the group.
	 */
	public void setCameraNumber(int newVal) {
		// The value is passed to native code without a range check against the number of cameras.
		setCameraNumberImpl(this.getNativeResourceHandle(), newVal);
	}

}
