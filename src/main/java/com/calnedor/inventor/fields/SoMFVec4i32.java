/*
 * Wraps a native multi-value field of four-component int vectors, and each operation passes the
 * handle from getNativeResourceHandle to a static native method. Writers first call the matching
 * onSet hook inherited from SoMField, then check array shapes in Java. Values can come in as
 * SbVec4i32 objects, flat int arrays with four ints per vector, direct ByteBuffers, or float and
 * double vectors. Readers either copy values into new SbVec4i32 objects or expose the values as
 * IntBuffer views in native byte order. startEditing hands out a writable view and is paired with
 * finishEditing.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4d;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.SbVec4i32;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class SoMFVec4i32 extends SoMField {
    /**
     * Wraps an existing native handle; initializeFields runs only after the SoMField constructor
     * has received that handle.
     */
    protected SoMFVec4i32(Inventor.ConstructorCommand cc, long superHandle) {
        super(cc, superHandle);
        initializeFields();
    }

    public int find(SbVec4i32 target) {
        return find(target, false);
    }

    /**
     * A null target reaches the native search as a null array; addIfNotFound is forwarded
     * unchanged and the index comes straight from findImpl.
     */
    public int find(SbVec4i32 target, boolean addIfNotFound) {
        return findImpl(getNativeResourceHandle(), target == null ? null : target.array, addIfNotFound);
    }

    public void setValues(int start, SbVec4i32[] values) {
        // The count is the number of vectors in the array, so a null array gives a count of 0 and
        // is still passed on as null.
        int num = (values == null ? 0 : values.length);
        onSetValues(start, num);

        setValuesImpl(getNativeResourceHandle(), start, num, values);
    }

    @Deprecated(since = "9.3.1")
    public void setValues(int start, int num, int[] values) {
        // The hook runs before validation, so it has already been called even when one of the
        // checks below throws.
        onSetValues(start, num);

        // The flat array holds four ints per vector, so a length of 10 is refused here whatever
        // num is.
        if (values.length % 4 != 0)
            throw new IllegalArgumentException("Size must be a multiple of 4");

        // num counts vectors, not ints: with 8 ints (two vectors), num 3 needs 12 ints and is
        // rejected, while num 1 uses only the first four.
        if (4 * num > values.length)
            throw new IllegalArgumentException("num is greater than num of elements provided by array");

        setValuesImpl1(getNativeResourceHandle(), start, num, values);
    }

    public void setValues(int start, int[] values) {
        // The vector count is the length divided by four, so 12 ints give num 3; null gives 0 and
        // skips the shape check below.
        int num = (values == null ? 0 : values.length / 4);
        onSetValues(start, num);

        if (values != null) {
            if (values.length % 4 != 0)
                throw new IllegalArgumentException("Size must be a multiple of 4");

        }

        setValuesImpl1(getNativeResourceHandle(), start, num, values);
    }

    public void setValuesBuffer(ByteBuffer values) {
        // The count comes from the inherited hook, which receives the buffer before the direct and
        // byte-order checks here.
        int num = onSetValuesBuffer(values);

        if (!values.isDirect())
            throw new IllegalArgumentException("Not a direct buffer.");

        // Only direct buffers in native byte order are accepted; any other buffer is refused, not
        // converted or copied.
        if (!values.order().equals(ByteOrder.nativeOrder()))
            throw new IllegalArgumentException("Buffer endian different from native endian.");

        setValuesBufferImpl(getNativeResourceHandle(), num, values);
    }

    @Deprecated(since = "9.3.1")
    public void setValues(int start, int num, SbVec4f[] values) {
        // Unlike the int[] overload, no Java-side check ties num to the array length; the float
        // vectors go to native code as given.
        onSetValues(start, num);
        setValuesImpl2(getNativeResourceHandle(), start, num, values);
    }

    public void setValues(int start, SbVec4f[] values) {
        int num = (values == null ? 0 : values.length);
        onSetValues(start, num);
        setValuesImpl2(getNativeResourceHandle(), start, num, values);
    }

    @Deprecated(since = "9.3.1")
    public void setValues(int start, int num, SbVec4d[] values) {
        onSetValues(start, num);
        setValuesImpl3(getNativeResourceHandle(), start, num, values);
    }

    public void setValues(int start, SbVec4d[] values) {
        // Double-precision vectors; the count is the array length, or 0 for null.
        int num = (values == null ? 0 : values.length);
        onSetValues(start, num);
        setValuesImpl3(getNativeResourceHandle(), start, num, values);
    }

    public void setValue(SbVec4i32 value) {
        onSetValue();
        setValueImpl(getNativeResourceHandle(), value == null ? null : value.array);
    }

    public void setValue(int v0, int v1, int v2, int v3) {
        onSetValue();
        setValueImpl1(getNativeResourceHandle(), v0, v1, v2, v3);
    }

    public void setValue(int[] values) {
        onSetValue();
        // The length is checked after onSetValue, so the hook has already run when a wrong-sized
        // array is refused.
        if (values.length != 4)
            throw new IllegalArgumentException("Expected size is 4");
        setValueImpl2(getNativeResourceHandle(), values);
    }

    public void setValue(SbVec4f f) {
        onSetValue();
        setValueImpl3(getNativeResourceHandle(), f == null ? null : f.array);
    }

    public void setValue(SbVec4d d) {
        onSetValue();
        setValueImpl4(getNativeResourceHandle(), d == null ? null : d.array);
    }

    public SbVec4i32[] getValues(int start) {
        // An empty field yields null rather than an empty array, and it does so before start is
        // checked.
        if (getNum() == 0)
            return null;
        if (start < 0 || start >= getNum()) {
            throw new IndexOutOfBoundsException(
                    "Index " + start + " is out of range 0 <= start < " + getNum());
        }

        // toArray turns the value returned by getValuesImpl into getNum() - start vectors, so 5
        // values with start 2 give 3 vectors.
        return SbVec4i32.toArray(getValuesImpl(getNativeResourceHandle(), start), getNum() - start);
    }

    public IntBuffer getDirectValues(int start) {
        if (getNum() == 0)
            return null;
        if (start < 0 || start >= getNum()) {
            throw new IndexOutOfBoundsException(
                    "Index " + start + " is out of range 0 <= start < " + getNum());
        }
        ByteBuffer vals;
        vals = (ByteBuffer) getDirectValuesImpl(getNativeResourceHandle(), start);

        if (vals.order() != ByteOrder.nativeOrder())
            vals = vals.order(ByteOrder.nativeOrder());
        // asReadOnlyBuffer resets a ByteBuffer to big-endian, so native order is set again before
        // asIntBuffer, which reads ints in the buffer's current order; the result cannot be
        // written through.
        return vals.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asIntBuffer();
    }

    public SbVec4i32 getValueAt(int index) {
        // Native code fills the new vector's backing array; this method makes no Java-side index
        // check and calls no onSet hook.
        SbVec4i32 v = new SbVec4i32();
        getValueAtImpl(getNativeResourceHandle(), index, v.array);
        return v;
    }

    public void set1Value(int index, SbVec4i32 value) {
        // Works like setValue, except that the index goes to onSet1Value first.
        onSet1Value(index);
        set1ValueImpl(getNativeResourceHandle(), index, value == null ? null : value.array);
    }

    public void set1Value(int index, int v0, int v1, int v2, int v3) {
        onSet1Value(index);
        set1ValueImpl1(getNativeResourceHandle(), index, v0, v1, v2, v3);
    }

    public void set1Value(int index, int[] values) {
        onSet1Value(index);
        // As in setValue(int[]), exactly four ints are required, and they are checked after the
        // hook.
        if (values.length != 4)
            throw new IllegalArgumentException("Expected size is 4");
        set1ValueImpl2(getNativeResourceHandle(), index, values);
    }

    public void set1Value(int index, SbVec4f value) {
        onSet1Value(index);
        set1ValueImpl3(getNativeResourceHandle(), index, value == null ? null : value.array);
    }

    public void set1Value(int index, SbVec4d value) {
        onSet1Value(index);
        set1ValueImpl4(getNativeResourceHandle(), index, value == null ? null : value.array);
    }

    public IntBuffer startEditing() {
        ByteBuffer tmp = null;
        tmp = (ByteBuffer) startEditingImpl(getNativeResourceHandle());
        if (tmp.order() != ByteOrder.nativeOrder())
            tmp = tmp.order(ByteOrder.nativeOrder());
        // Unlike getDirectValues, no read-only copy is made, so writes through this IntBuffer
        // change the same bytes as the buffer returned by startEditingImpl.
        return tmp.asIntBuffer();
    }

    public void finishEditing() {
        finishEditingImpl(getNativeResourceHandle());
    }

    public void disableDeleteValues() {
        disableDeleteValuesImpl(getNativeResourceHandle());
    }

    @Override
    public boolean equals(final Object that) {
        // Identity returns true at once; other instances of this class are compared in native code
        // by handle, and any other type, including null, gives false.
        if (that == this)
            return true;
        if (that instanceof SoMFVec4i32) {
            return equalsImpl(getNativeResourceHandle(), ((SoMFVec4i32) that).getNativeResourceHandle());
        }
        return false;
    }

    private native static void setValuesImpl(long cthis, int start, int num, Object[] values);

    private native static void setValuesImpl1(long cthis, int start, int num, int[] values);

    private native static void setValuesBufferImpl(long cthis, int num, Object vals);

    private native static void setValuesImpl2(long cthis, int start, int num, Object[] values);

    private native static void setValuesImpl3(long cthis, int start, int num, Object[] values);

    private native static void setValueImpl(long cthis, int[] val);

    private native static void setValueImpl1(long cthis, int v0, int v1, int v2, int v3);

    private native static void setValueImpl2(long cthis, int[] values);

    private native static void setValueImpl3(long cthis, float[] values);

    private native static void setValueImpl4(long cthis, double[] values);

    private native static long getValuesImpl(long cthis, int start);

    private native static Object getDirectValuesImpl(long cthis, int start);

    private native static void getValueAtImpl(long cthis, int index, int[] v);

    private native static void set1ValueImpl(long cthis, int index, int[] v);

    private native static void set1ValueImpl1(long cthis, int index, int v0, int v1, int v2, int v3);

    private native static void set1ValueImpl2(long cthis, int index, int[] values);

    private native static void set1ValueImpl3(long cthis, int index, float[] values);

    private native static void set1ValueImpl4(long cthis, int index, double[] values);

    private native static Object startEditingImpl(long cthis);

    private native static void finishEditingImpl(long cthis);

    private native static void disableDeleteValuesImpl(long cthis);

    private native static int findImpl(long cthis, int[] target, boolean addIfNotFound);

    private native static boolean equalsImpl(long cthis, long that);

    static native String getClassTypeId();

    private native static long ctorImpl();

    private native static void addFieldToContainerNative(long cthis, long superCthis, String name, int type);

    public SoMFVec4i32(SoFieldContainer container, String name, FieldTypes type) {
        // ctorImpl creates the native instance that becomes this object's handle, which is then
        // registered with the container under name and the numeric value of type; a null container
        // is sent as ZeroHandle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), name, type.getValue());
    }
}
