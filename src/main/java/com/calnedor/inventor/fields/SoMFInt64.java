/*
 * Java side of a native multiple-value field of 64-bit integers. Each public method passes the
 * handle from getNativeResourceHandle, plus its arguments, to a static native method, so the
 * values live in native memory rather than in this object. Reads come back one at a time, as a
 * long[], or as a read-only LongBuffer over native storage. Writes call one of the inherited on*
 * hooks before the native call. startEditing and finishEditing give a writable view of the same
 * storage.
 */
package com.calnedor.inventor.fields;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.LongBuffer;

/** A multiple-value field containing 64-bit integers. */
public class SoMFInt64 extends SoMField
{
    native static String getClassTypeId();

    /**
     * Search only; same as find(key, false).
     */
    public int find(long key)
    {
        return find(key, false);
    }

    private static native long getValueAtImpl(long nativeHandle, int index);
    
    /**
     * The index goes to the native side unchecked here, unlike getValues and getDirectValues,
     * which check it against getNum first.
     */
    public long getValueAt(int index)
    {
        return getValueAtImpl(getNativeResourceHandle(), index);
    }

    private static native void finishEditingImpl(long nativeResourceHandle);
    public void finishEditing()
    {
        finishEditingImpl(getNativeResourceHandle());
    }

    private static native Object startEditingImpl(long nativeResourceHandle);
    /**
     * The ByteBuffer from native code is switched to native byte order first, because asLongBuffer
     * builds each long using whatever order the ByteBuffer has at that moment.
     */
    public LongBuffer startEditing()
    {
        ByteBuffer buffer = null;
        {
            buffer = (ByteBuffer)startEditingImpl(getNativeResourceHandle());
            if(buffer.order() != ByteOrder.nativeOrder()) buffer = buffer.order(ByteOrder.nativeOrder());
            return buffer.asLongBuffer();
        }
    }

    /**
     * Wraps an existing native field pointer; initializeFields runs once super(cmd, nativePtr) has
     * returned.
     */
    protected SoMFInt64(ConstructorCommand cmd, long nativePtr)
    {
        super(cmd, nativePtr);
        initializeFields();
    }

    private static native long ctorImpl();
    
    private static native void addFieldToContainerNative(long nativeHandle, long nativeContainer, String name, int fieldTypeAsInt) ;
    public SoMFInt64(SoFieldContainer container, String name, FieldTypes fieldType)
    {
        // The native field is created first so that getNativeResourceHandle has a handle to
        // register; a null container is sent as ZeroHandle.
        this(ConstructorCommand.CreateInstance, ctorImpl());
            addFieldToContainerNative(getNativeResourceHandle(), (container == null ? ZeroHandle : container.getNativeResourceHandle()), name, fieldType.getValue());
    }

    private static native Object getDirectValuesImpl(long nativeHandle, int index);
    /**
     * Returns null for an empty field, else a read-only view starting at start; with five values,
     * start 4 gives a view, while start 5 throws "Index 5 is out of range 0 <= start < 5".
     */
    public LongBuffer getDirectValues(int start)
    {
        if(getNum() == 0) 
            return null;
        if(start < 0 || start >= getNum())
            throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());
        ByteBuffer buffer = null;
        {
            buffer = (ByteBuffer)getDirectValuesImpl(getNativeResourceHandle(), start);
            if(buffer.order() != ByteOrder.nativeOrder()) buffer = buffer.order(ByteOrder.nativeOrder());
            // asReadOnlyBuffer gives a big-endian buffer, so native order is set again before
            // asLongBuffer.
            return buffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asLongBuffer();
        }
    }

    public void setValuesBuffer(ByteBuffer buffer)
    {
        int numLongs = onSetValuesBuffer(buffer);
        // The native side receives the buffer together with numLongs, so it must be direct and in
        // native byte order; otherwise IllegalArgumentException is thrown.
        if(!buffer.isDirect())
            throw new IllegalArgumentException("Not a direct buffer.");
        if(!buffer.order().equals(ByteOrder.nativeOrder()))
            throw new IllegalArgumentException("Buffer endian different from native endian.");

        setValuesBufferImpl(getNativeResourceHandle(), numLongs, buffer);
    }
    
    private static native void setValuesBufferImpl(long nativeHandle, int numLongs, Object buffer);

    private static native long[] getValuesImpl(long nativeHandle, int start);

    public long[] getValues(int start)
    {
        if(getNum() == 0) 
            return null;
        if(start < 0 || start >= getNum())
            throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());
        return getValuesImpl(getNativeResourceHandle(), start);
    }

    private static native void disableDeleteValuesImpl(long nativeHandle);

    public void disableDeleteValues()
    {
        disableDeleteValuesImpl(getNativeResourceHandle());
    }
    
    private static native boolean equalsImpl(long nativeResourceHandle, long nativeResourceHandle2);

    /**
     * The same instance is equal; for another SoMFInt64 the result comes from equalsImpl on both
     * handles; null and other types give false.
     */
    public boolean equals(Object o) 
    {
        if (o == this)
            return true;

        if (o instanceof SoMFInt64) {
            SoMFInt64 sf = (SoMFInt64) o;
            return (equalsImpl(getNativeResourceHandle(), sf.getNativeResourceHandle()));
        }
        return false;
    }
    

    private static native void setValueImpl(long nativeResourceHandle, long value);

    /**
     * Sets value, replacing all of the field's values.
     */
    public void setValue(long value)
    {
        onSetValue();
        setValueImpl(getNativeResourceHandle(), value);
    }
    
    private static native void set1ValueImpl(long nativeResourceHandle, int index, long value);

    /**
     * Sets one value at given index in the list.
     */
    public void set1Value(int index, long value)
    {
        onSet1Value(index);
        set1ValueImpl(getNativeResourceHandle(), index, value);
    }
    
    private static native void setValuesImpl(long nativeHandle, int start, int numValues, long[] values);
    
    /**
     * Sets values in list.
     */
    public void setValues(int start, long[] values)
    {
        // A null array counts as zero values and is still passed on as null.
        int numValues = 0;
        if(values != null)
            numValues = values.length;
        onSetValues(start, numValues);
        setValuesImpl(getNativeResourceHandle(), start, numValues, values);
    }

    private static native int findImpl(long nativeHandle, long value, boolean addIfNotFound);

    /**
     * Searches for an object in the list.
     */
    public int find(long value, boolean addIfNotFound)
    {
        return findImpl(getNativeResourceHandle(), value, addIfNotFound);
    }
}
