package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFilePathString;

/**
 * <p><code>SoFile</code> is a node whose children are read from the file given by its <code>name</code> field.
 * </p>
 * 
 * @see SoFile#name
 */
public class SoFile extends SoNode {
	/**
	 * The filename.
	 * 
	 */
	public final SoSFFilePathString name;
	
    /**
     * Search permission is static, so it applies to every SoFile node rather than to one instance.
     */
    private static native boolean getSearchOKImpl();

    private static native void setSearchOKImpl(boolean val_);

	/**
	 * Sets whether a file may be searched for.
	 * 
	 */
    public static void setSearchOK(boolean val_) {setSearchOKImpl(val_);}
	
	/**
	 * Returns <code>TRUE</code> if a file may be searched for.
	 * 
	 */
    public static boolean getSearchOK() {return getSearchOKImpl();}

    private static native long copyChildrenImpl(long nativeResourceHandle_);

	/**
	 * Returns a copy of all the children, in a group node.
	 * 
	 */
	public SoGroup copyChildren()
	{
		        // The native call returns a handle to a newly built group, which is wrapped as a
		        // managed SoGroup instead of being returned raw.
		        return ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoGroup.class, Long.valueOf(copyChildrenImpl(getNativeResourceHandle().longValue())));

	}


    static native String getClassTypeId();

    private static native long ctorImpl();

    protected SoFile(Inventor.ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        // Fields are initialized before the name wrapper is looked up, and the string "name" must
        // match the native field name.
        initializeFields();
        this.name = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFilePathString.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "name")));

    }
    public SoFile()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

}
