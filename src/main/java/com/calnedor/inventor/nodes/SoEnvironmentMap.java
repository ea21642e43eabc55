/*
 * Wraps a native environment map node so Java code can reach its fields. The public constructor
 * creates the native node and hands its handle to the protected constructor. That constructor
 * looks up each native field by its string name and binds it to a managed Java field object: one
 * list of file paths, six single images (one per positive and negative axis face) and one float
 * intensity.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFilePathString;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFImage;

public class SoEnvironmentMap extends SoNode {
	public final SoMFFilePathString filenames;
	public final SoSFImage imagePosX, imagePosY, imagePosZ, imageNegX, imageNegY, imageNegZ;
	public final SoSFFloat intensity;
	
	private native static long ctorImpl();
		    
	static native String getClassTypeId();	


	/**
	 * Every public field is final, so it must be bound here from the native node's handle. Each
	 * name string must match the native field's name exactly, because it is the only lookup key
	 * passed to getFieldHandle.
	 */
	protected SoEnvironmentMap(Inventor.ConstructorCommand keepManaged, long resourceHandle) {
		super(keepManaged, resourceHandle);
    	initializeFields();
    	
        filenames = ObjectManager.getManagedObjectFor(SoMFFilePathString.class,
        		getFieldHandle(getNativeResourceHandle(), "filenames"));
        
        imagePosX = ObjectManager.getManagedObjectFor(SoSFImage.class,
        		getFieldHandle(getNativeResourceHandle(), "imagePosX"));
        imagePosY = ObjectManager.getManagedObjectFor(SoSFImage.class,
        		getFieldHandle(getNativeResourceHandle(), "imagePosY"));
        imagePosZ = ObjectManager.getManagedObjectFor(SoSFImage.class,
        		getFieldHandle(getNativeResourceHandle(), "imagePosZ"));
        imageNegX = ObjectManager.getManagedObjectFor(SoSFImage.class,
        		getFieldHandle(getNativeResourceHandle(), "imageNegX"));
        imageNegY = ObjectManager.getManagedObjectFor(SoSFImage.class,
        		getFieldHandle(getNativeResourceHandle(), "imageNegY"));
        imageNegZ = ObjectManager.getManagedObjectFor(SoSFImage.class,
        		getFieldHandle(getNativeResourceHandle(), "imageNegZ"));
        
        intensity = ObjectManager.getManagedObjectFor(SoSFFloat.class,
        		getFieldHandle(getNativeResourceHandle(), "intensity"));
	}

    /**
     * Calls ctorImpl first to create the native node, then routes its handle through the protected
     * constructor with CreateInstance so the same field binding runs.
     */
    public SoEnvironmentMap() {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());    		
    }	
}
