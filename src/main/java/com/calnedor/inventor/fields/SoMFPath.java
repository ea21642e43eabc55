/*
 * Java side of a native multiple-value field of path references. Paths cross the boundary as
 * native handles: writes turn each SoPath into its handle, with null as ZeroHandle. Reads turn a
 * handle back into the managed SoPath through ObjectManager. On disposal the field clears its
 * entries and disposes the paths that allow it.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;

/**
 * Multiple-value field containing a list of SoPaths
 */

public class SoMFPath extends SoMField
{
	native static String getClassTypeId();

	/**
	 * Destructor
	 */

	@Override
	protected void internalDispose()
	{
	    // All entries are read before deleteValues, because the indices no longer reach them once
	    // deleted; for example, with three paths the array gets three wrappers, indices 0 to 2 are
	    // deleted, then each non-null disposable one is disposed.
	    int len = getNum();
	    if(len > 0)
	    {
            SoPath[] paths = new SoPath[len];
            int i;
            for(i = 0; i < len; i++)
                paths[i] = getValueAt(i);
            deleteValues(0, len);

            for(i = 0; i < len; i++)
            {
                if(paths[i] != null && paths[i].isDisposable())
                    paths[i].dispose();
            }
	    }
        // The superclass disposal runs last, after the entries have been cleared and disposed.
        super.internalDispose();
	}
	
    public int find(SoPath value)
    {
        return find(value, false);
    }   

	protected SoMFPath(ConstructorCommand cmd, long nativePtr)
	{
		super(cmd, nativePtr);
		initializeFields();
	}
	
	private static native long ctorImpl();	
	
    private static native void addFieldToContainerNative(long nativeHandle, long nativeContainer, String name, int fieldTypeAsInt) ;
    public SoMFPath(SoFieldContainer container, String name, FieldTypes fieldType)
    {
        this(ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), (container == null ? ZeroHandle : container.getNativeResourceHandle()), name, fieldType.getValue());
    }
	
	private static native long getValueAtImpl(long nativeHandle, int index);	

	/**
	 * getValueAt and getPath both map the native pointer to the managed SoPath through
	 * ObjectManager; they differ only in the native call they use.
	 */
	public SoPath getValueAt(int index)
	{
		return ObjectManager.getManagedObjectFor(SoPath.class, getValueAtImpl(getNativeResourceHandle(), index));
	}
	
	private static native long getPathImpl(long nativeHandle, int index);	
	public SoPath getPath(int index)
	{
		return ObjectManager.getManagedObjectFor(SoPath.class, getPathImpl(getNativeResourceHandle(), index));
	}	
	private static native void set1ValueImpl(long nativeHandle, int index, long value);

    /**
     * Sets one value at given index in the list.
     */ 	
	public void set1Value(int index, SoPath value)
	{
		onSet1Value(index);
		set1ValueImpl(getNativeResourceHandle(), index, (value == null ? Inventor.ZeroHandle : value.getNativeResourceHandle()));
	}
	private static native void setValuesImpl(long nativeHandle, int start, int numValues, long[] values);
	
    /**
     * Sets values in list.
     */	
	public void setValues(int start, SoPath[] values)
	{
		// A null array means zero values and a null handle array; a null element becomes
		// ZeroHandle, so the native side gets one handle per element.
		int numValues = 0;
		if(values != null)
			numValues = values.length;
		onSetValues(start, numValues);
		long valuesArray[] = null;
		if(values != null)
		{
			valuesArray = new long[values.length];
			for(int x = 0; x < values.length; x++)
				valuesArray[x] = (values[x] == null ? Inventor.ZeroHandle : values[x].getNativeResourceHandle());
		}
		setValuesImpl(getNativeResourceHandle(), start, numValues, valuesArray);
	}
	private static native void disableDeleteValuesImpl(long nativeHandle);

	public void disableDeleteValues()
	{
		disableDeleteValuesImpl(getNativeResourceHandle());
	}
	
    private static native boolean equalsImpl(long nativeResourceHandle, long nativeResourceHandle2);

    public boolean equals(Object o) 
    {
        if (o == this)
            return true;
        
        if (o instanceof SoMFPath) {
            SoMFPath sf = (SoMFPath) o;
            return (equalsImpl(getNativeResourceHandle(), sf.getNativeResourceHandle()));
        }
        return false;
    }	
    
    private static native void setValueImpl(long nativeResourceHandle, long path);
    
     /**
     * Sets value, replacing all of the field's values; resizes the MFPath so that it has only one value.
     */     
    public void setValue(SoPath path)
    {
        onSetValue();
        setValueImpl(getNativeResourceHandle(), (path == null ? Inventor.ZeroHandle : path.getNativeResourceHandle()));
    }
    
    private static native int findImpl(long nativeHandle, long object, boolean addIfNotFound);

    
    /**
     * Searches for an object in the list.
     */ 
    public int find(SoPath object, boolean addIfNotFound)
    {
        // A null path is searched for as ZeroHandle; find(SoPath) calls this with addIfNotFound
        // false.
        return findImpl(getNativeResourceHandle(), (object == null ? Inventor.ZeroHandle : object.getNativeResourceHandle()), addIfNotFound);
    }
}
