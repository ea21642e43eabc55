/*
 * Wraps a native multi-value field of four-component short vectors, and each call passes the
 * handle from getNativeResourceHandle to a static native method. Every setter calls the matching
 * onSet hook inherited from SoMField first, then checks array sizes in Java. Input can be SbVec4s
 * objects, flat short arrays with four shorts per vector, direct native-order ByteBuffers, or
 * float vectors. Reads either copy into new SbVec4s objects or return ShortBuffer views in native
 * order. startEditing gives a writable view, paired with finishEditing.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.SbVec4s;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class SoMFVec4s extends SoMField {
    /**
     * Takes an existing native handle; initializeFields runs after the superclass constructor has
     * stored it.
     */
    protected SoMFVec4s(Inventor.ConstructorCommand cc, long superHandle) {
        super(cc, superHandle);
        initializeFields();
    }

    public int find(SbVec4s target) {
        return find(target, false);
    }

    public int find(SbVec4s target, boolean addIfNotFound) {
        // A null target is forwarded as a null array, along with addIfNotFound.
        return findImpl(getNativeResourceHandle(), target == null ? null : target.array, addIfNotFound);
    }

    public void setValues(int start, SbVec4s[] values) {
        // Count equals the number of vectors; null gives 0 and is passed on as null.
        int num = (values == null ? 0 : values.length);
        onSetValues(start, num);
        setValuesImpl(getNativeResourceHandle(), start, num, values);
    }

    @Deprecated(since = "9.3.1")
    public void setValues(int start, int num, short[] values) {
        // The hook runs first, so it has fired even when the size checks below throw.
        onSetValues(start, num);
        if (values.length % 4 != 0)
            throw new IllegalArgumentException("Size must be a multiple of 4");

        // num counts vectors: 8 shorts hold two, so num 3 (needing 12) is rejected.
        if (4 * num > values.length)
            throw new IllegalArgumentException("num is greater than num of elements provided by array");

        setValuesImpl1(getNativeResourceHandle(), start, num, values);
    }

    public void setValues(int start, short[] values) {
        // 16 shorts give num 4; null gives 0 and skips the check, while a length such as 6 throws
        // after the hook has run.
        int num = (values == null ? 0 : values.length / 4);
        onSetValues(start, num);

        if (values != null) {
            if (values.length % 4 != 0)
                throw new IllegalArgumentException("Size must be a multiple of 4");

        }

        setValuesImpl1(getNativeResourceHandle(), start, num, values);
    }

    public void setValuesBuffer(ByteBuffer values) {
        // The hook supplies the count from the buffer; the buffer must then be direct and in
        // native byte order, or it is refused.
        int num = onSetValuesBuffer(values);

        if (!values.isDirect())
            throw new IllegalArgumentException("Not a direct buffer.");

        if (!values.order().equals(ByteOrder.nativeOrder()))
            throw new IllegalArgumentException("Buffer endian different from native endian.");

        setValuesBufferImpl(getNativeResourceHandle(), num, values);
    }

    @Deprecated(since = "9.3.1")
    public void setValues(int start, int num, SbVec4f[] values) {
        onSetValues(start, num);
        // No Java-side check links num to the length of the float array.
        setValuesImpl2(getNativeResourceHandle(), start, num, values);
    }

    public void setValues(int start, SbVec4f[] values) {
        int num = (values == null ? 0 : values.length);
        onSetValues(start, num);
        setValuesImpl2(getNativeResourceHandle(), start, num, values);
    }

    public void setValue(SbVec4s value) {
        onSetValue();
        setValueImpl(getNativeResourceHandle(), value == null ? null : value.array);
    }

    public void setValue(short v0, short v1, short v2, short v3) {
        onSetValue();
        setValueImpl1(getNativeResourceHandle(), v0, v1, v2, v3);
    }

    public void setValue(short[] values) {
        onSetValue();
        // Exactly four shorts are required, and they are checked only after onSetValue.
        if (values.length != 4)
            throw new IllegalArgumentException("Expected size is 4");
        setValueImpl2(getNativeResourceHandle(), values);
    }

    public void setValue(SbVec4f f) {
        onSetValue();
        setValueImpl3(getNativeResourceHandle(), f == null ? null : f.array);
    }

    public SbVec4s[] getValues(int start) {
        // Empty fields return null before start is validated.
        if (getNum() == 0)
            return null;
        if (start < 0 || start >= getNum()) {
            throw new IndexOutOfBoundsException(
                    "Index " + start + " is out of range 0 <= start < " + getNum());
        }

        // Produces getNum() - start vectors: 4 values with start 1 give 3.
        return SbVec4s.toArray(getValuesImpl(getNativeResourceHandle(), start), getNum() - start);
    }

    public ShortBuffer getDirectValues(int start) {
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
        // asReadOnlyBuffer returns a big-endian ByteBuffer, so native order is restored before
        // asShortBuffer reads it; callers get a view they cannot write through.
        return vals.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asShortBuffer();
    }

    public SbVec4s getValueAt(int index) {
        // Native code fills the new vector's array, without a Java-side bounds check.
        SbVec4s v = new SbVec4s();
        getValueAtImpl(getNativeResourceHandle(), index, v.array);
        return v;
    }

    public void set1Value(int index, SbVec4s value) {
        onSet1Value(index);
        set1ValueImpl(getNativeResourceHandle(), index, value == null ? null : value.array);
    }

    public void set1Value(int index, short v0, short v1, short v2, short v3) {
        onSet1Value(index);
        set1ValueImpl1(getNativeResourceHandle(), index, v0, v1, v2, v3);
    }

    public void set1Value(int index, short[] values) {
        onSet1Value(index);
        // Same four-element rule as setValue(short[]), checked after onSet1Value.
        if (values.length != 4)
            throw new IllegalArgumentException("Expected size is 4");
        set1ValueImpl2(getNativeResourceHandle(), index, values);
    }

    public void set1Value(int index, SbVec4f value) {
        onSet1Value(index);
        set1ValueImpl3(getNativeResourceHandle(), index, value == null ? null : value.array);
    }

    public ShortBuffer startEditing() {
        ByteBuffer tmp = null;
        tmp = (ByteBuffer) startEditingImpl(getNativeResourceHandle());
        if (tmp.order() != ByteOrder.nativeOrder())
            tmp = tmp.order(ByteOrder.nativeOrder());
        // A writable view over the native buffer, unlike the read-only one from getDirectValues;
        // writes go to the same bytes as the ByteBuffer returned by startEditingImpl.
        return tmp.asShortBuffer();
    }

    public void finishEditing() {
        finishEditingImpl(getNativeResourceHandle());
    }

    public void disableDeleteValues() {
        disableDeleteValuesImpl(getNativeResourceHandle());
    }

    @Override
    public boolean equals(final Object that) {
        // Same instance is equal; another SoMFVec4s is compared natively by handle; anything else,
        // including null, is unequal.
        if (that == this)
            return true;
        if (that instanceof SoMFVec4s) {
            return equalsImpl(getNativeResourceHandle(), ((SoMFVec4s) that).getNativeResourceHandle());
        }
        return false;
    }

    private native static void setValuesImpl(long cthis, int start, int num, Object[] values);

    private native static void setValuesImpl1(long cthis, int start, int num, short[] values);

    private native static void setValuesBufferImpl(long cthis, int num, Object vals);

    private native static void setValuesImpl2(long cthis, int start, int num, Object[] values);

    private native static void setValueImpl(long cthis, short[] val);

    private native static void setValueImpl1(long cthis, short v0, short v1, short v2, short v3);

    private native static void setValueImpl2(long cthis, short[] values);

    private native static void setValueImpl3(long cthis, float[] values);

    private native static long getValuesImpl(long cthis, int start);

    private native static Object getDirectValuesImpl(long cthis, int start);

    private native static void getValueAtImpl(long cthis, int index, short[] v);

    private native static void set1ValueImpl(long cthis, int index, short[] v);

    private native static void set1ValueImpl1(long cthis, int index, short v0, short v1, short v2, short v3);

    private native static void set1ValueImpl2(long cthis, int index, short[] values);

    private native static void set1ValueImpl3(long cthis, int index, float[] values);

    private native static Object startEditingImpl(long cthis);

    private native static void finishEditingImpl(long cthis);

    private native static void disableDeleteValuesImpl(long cthis);

    private native static int findImpl(long cthis, short[] target, boolean addIfNotFound);

    private native static boolean equalsImpl(long cthis, long that);

    static native String getClassTypeId();

    private native static long ctorImpl();

    private native static void addFieldToContainerNative(long cthis, long superCthis, String name, int type);

    public SoMFVec4s(SoFieldContainer container, String name, FieldTypes type) {
        // Builds the native instance, then attaches it to the container by name and type value,
        // with ZeroHandle standing for a null container.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), name, type.getValue());
    }
}
