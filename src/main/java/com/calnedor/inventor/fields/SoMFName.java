/*
 * Java side of a native multiple-value field of strings. Each method hands the handle from
 * getNativeResourceHandle and its arguments to a static native method. Writes call onSetValue or
 * onSet1Value before the native call.
 */
package com.calnedor.inventor.fields;

/** Multiple-value field containing a list of strings */

public class SoMFName extends SoMField
{
    native static String getClassTypeId();

    
    /**
     * Search only; same as find(value, false).
     */
    public int find(String value)
    {
        return find(value, false);
    }
    
    private static native int findImpl(long nativeHandle, String object, boolean addIfNotFound);

    /**
     * Searches for an object in the list.
     */
    public int find(String object, boolean addIfNotFound)
    {
        return findImpl(getNativeResourceHandle(), object, addIfNotFound);
    }

    private static native String getValueAtImpl(long nativeHandle, int index);
    
    public String getValueAt(int index)
    {
        return getValueAtImpl(getNativeResourceHandle(), index);
    }
    
    protected SoMFName(ConstructorCommand cmd, long nativePtr)
    {
        super(cmd, nativePtr);
        initializeFields();
    }

    private static native long ctorImpl();

    private static native void addFieldToContainerNative(long nativeHandle, long nativeContainer, String name, int fieldTypeAsInt) ;
    public SoMFName(SoFieldContainer container, String name, FieldTypes fieldType)
    {
        // The native field is created before it is registered with the container; a null container
        // becomes ZeroHandle.
        this(ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), (container == null ? ZeroHandle : container.getNativeResourceHandle()), name, fieldType.getValue());
    }
    
    private static native void disableDeleteValuesImpl(long nativeHandle);

    public void disableDeleteValues()
    {
        disableDeleteValuesImpl(getNativeResourceHandle());
    }
    
    private static native boolean equalsImpl(long nativeResourceHandle, long nativeResourceHandle2);

    /**
     * The same instance is equal; for another SoMFName the result comes from equalsImpl on both
     * handles; anything else, null included, is false.
     */
    public boolean equals(Object o) 
    {
        if (o == this)
            return true;
        
        if (o instanceof SoMFName) {
            SoMFName sf = (SoMFName) o;
            return (equalsImpl(getNativeResourceHandle(), sf.getNativeResourceHandle()));
        }
        return false;
    }
    
    private static native void setValueImpl(long nativeResourceHandle, String v);
    /**
     * Sets value, replacing all of the field's values;
     * resizes the MFName so that it has only one value.
     */    
    public void setValue(String value)
    {
        // onSetValue runs before the native write, as in set1Value, where onSet1Value gets the
        // index first.
        onSetValue();
        setValueImpl(getNativeResourceHandle(), value);
    }
    
    private static native void set1ValueImpl(long nativeResourceHandle, int index, String value);
    /**
     * Sets one value at given index in the list.
     */ 
    public void set1Value(int index, String value)
    {
        onSet1Value(index);
        set1ValueImpl(getNativeResourceHandle(), index, value);
    }
}
