package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.engines.SoEngine;

/**
 * Field for <i>engines</i> of multiple values.
 * <i>Multi value</i> (<i>MF</i>) fields contain zero or more values.
 * Multiple-value field names start with an <i>SoMF</i> prefix,
 * such as <i>SoMFInt32&nbsp;</i> for a field containing 32-bit integers.
 */
public class SoMFEngine extends SoMField {

    /**
     * Engines cross to native code as handles, with Inventor.ZeroHandle sent in place of null.
     */
    private static native long getValueAtImpl(long hObject, int index);

    private static native void disableDeleteValuesImpl(long hObject);

    private static native int findImpl(long hObject, long engine, boolean addIfNotFound);

    private static native void addFieldToContainerNative(long hThis, long hContainerThis, String fieldName, int access);

    private static native boolean equalsImpl(long hObject1, long hObject2);

    private static native void setValueImpl(long hObject, long engine);

    private static native long ctorImpl();

    private static native void set1ValueImpl(long hObject, int index, long engine);

    private static native void setValuesImpl(long hObject, int start, int num, long[] value);

    protected SoMFEngine(Inventor.ConstructorCommand cmd, long hThis) {
        super(cmd, hThis);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Searches for the first occurrence of a value in this field
     *
     * @param value The value to search for
     * @return The index at which value occurs in this field, or -1
     */
    @SuppressWarnings("javadoc")
    public int find(SoEngine value) {
        return find(value, false);
    }

    /**
     * Creates a new <code>SoMFEngine</code> of given name
     * and adds it to the field container.
     *
     * @param owner      The owner.
     * @param fieldName  Name of the field
     * @param fieldFlags One or more values (or-ed together) of the FieldFlags enumeration
     */
    public SoMFEngine(SoFieldContainer owner, String fieldName, SoField.FieldTypes fieldFlags) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), (owner == null) ? ZeroHandle : owner.getNativeResourceHandle(), fieldName, fieldFlags.getValue());
    }

    /**
     * Sets engine as the only content of the field.
     * All previous contents are removed.
     */
    @SuppressWarnings("javadoc")
    public void setValue(SoEngine engine) {
        onSetValue();
        setValueImpl(getNativeResourceHandle(), (engine != null) ? engine.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets engine at a given index.
     */
    @SuppressWarnings("javadoc")
    public void set1Value(int index, SoEngine engine) {
        onSet1Value(index);
        set1ValueImpl(getNativeResourceHandle(), index, (engine != null) ? engine.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets a range of values from an <code>SoEngine</code> array.
     * The range of values to be set is array.length.
     *
     * @param firstValueIndex The index in this<code>SoMField</code>
     *                        at which to start replacing values
     * @param array           An array containing the new values
     */
    public void setValues(int firstValueIndex, SoEngine[] array) {
        int length = (array != null) ? array.length : 0;
        onSetValues(firstValueIndex, length);
        // Each engine is sent as its handle and null entries become ZeroHandle. A null array sends
        // num 0 with a null handle array.
        long[] hEngines = null;
        if (array != null) {
            hEngines = new long[array.length];
            for (int i = 0; i < array.length; i++)
                hEngines[i] = (array[i] != null) ? array[i].getNativeResourceHandle() : Inventor.ZeroHandle;
        }
        setValuesImpl(getNativeResourceHandle(), firstValueIndex, length, hEngines);
    }

    /**
     * Returns true if given objects is the current instance or
     * is a copy of this object.
     *
     * @param object Another object
     */
    @Override
    public boolean equals(Object object) {
        if (object == this)
            return true;
        if (!(object instanceof SoMFEngine))
            return false;
        return equalsImpl(getNativeResourceHandle(), ((SoMFEngine) object).getNativeResourceHandle());
    }


    /**
     * Searches for SoEngineValues.
     * If addIfNotFound is true, the given value is added if it was not
     * found in the field.
     *
     * @param value            The value to search for in the field
     * @param addIfNotFound    Indicates whether the value should be added if it was not already found in the field
     * @return The index at which the value was found (if it was) or -1
     */
    public int find(SoEngine value, boolean addIfNotFound) {
        // A null search value is sent as ZeroHandle.
        return findImpl(getNativeResourceHandle(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle, addIfNotFound);
    }

    /**
     * Returns the <code>SoEngine</code> value at a given index.
     * Legal indices are 0 to getNum()-1, inclusive.
     */
    @SuppressWarnings("javadoc")
    public SoEngine getValueAt(int index) {
        // Native code returns a handle, and ObjectManager maps it to the managed Java SoEngine for
        // that handle.
        return ObjectManager.getManagedObjectFor(SoEngine.class, getValueAtImpl(getNativeResourceHandle(), index));
    }

    /**
     * Disables the deletion of values by this field instance.
     */
    public void disableDeleteValues() {
        disableDeleteValuesImpl(getNativeResourceHandle());
    }

    @Override
    protected void internalDispose() {
        // Engines are read out before deleteValues empties the field, because getValueAt can no
        // longer reach them afterwards.
        int num = getNum();
        if (num > 0) {
            SoEngine[] engines = new SoEngine[num];
            for (int i = 0; i < num; i++) {
                engines[i] = getValueAt(i);
            }
            deleteValues(0, num);
            // Disposal waits until the field no longer holds the engines. Null slots and engines
            // that are not disposable are left alone.
            for (int i = 0; i < num; i++) {
                if (engines[i] != null) {
                    if (engines[i].isDisposable()) {
                        engines[i].dispose();
                    }
                }
            }
        }
        // Superclass disposal runs last, because getNum, getValueAt and deleteValues above all use
        // this field's native handle.
        super.internalDispose();
    }
}
