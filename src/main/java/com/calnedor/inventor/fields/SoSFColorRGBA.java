/*
 * Wraps a native single-value RGBA color field and accepts the color as an SbColorRGBA, an
 * SbVec4f, a four-element float array, four RGBA floats, or HSV plus alpha as four floats or an
 * array. Each setter forwards the native handle and its data to a dedicated native method. The
 * public constructor creates the native instance through ctorImpl and then registers it in the
 * owning container with an optional initial color. getValue fills a new SbColorRGBA from native
 * memory on every call.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColorRGBA;
import com.calnedor.inventor.SbVec4f;

public class SoSFColorRGBA extends SoSField {

    protected SoSFColorRGBA(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    public SoSFColorRGBA(SoFieldContainer ownerContainer, String name, SoField.FieldTypes type, SbColorRGBA value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // A null owner is passed as ZeroHandle and a null initial color as a null array.
        addFieldToContainerNative(getNativeResourceHandle(),
                ownerContainer == null ? ZeroHandle : ownerContainer.getNativeResourceHandle(),
                name, type.getValue(), (value != null) ? value.array : null);



    }

    private static native long ctorImpl();

    private native static void addFieldToContainerNative(long handle, long containerHandle, String name, int type, float[] value);

    public void  setValue(SbColorRGBA color) {
        // A null color is forwarded as a null array, not rejected in Java.
        setValueImpl(getNativeResourceHandle(), (color != null) ? color.array : null);
    }

    private static native void setValueImpl(long handle, float[] newColor);

    private static native void setValueImpl1(long handle, float[] newColor);

    public void  setValue(SbVec4f color) {
        // SbVec4f input uses setValueImpl1, separate from the SbColorRGBA path.
        setValueImpl1(getNativeResourceHandle(), (color != null) ? color.array : null);
    }

    private static native void setValueImpl2(long handle, float r, float g, float b, float a);

    public void setValue(float red, float green, float blue, float alpha) {
        setValueImpl2(getNativeResourceHandle(), red, green, blue, alpha);
    }

    /**
     * Hue, saturation, value and alpha are passed through with no range checks in Java.
     */
    public void setHSVAValue(float h, float s, float v, float alpha) {
        setHSVAValueImpl(getNativeResourceHandle(), h, s, v, alpha);
    }

    private static native void setHSVAValueImpl(long handle, float h, float s, float v, float alpha);

    /**
     * Requires four elements; any other length throws IllegalArgumentException, and a null array
     * throws NullPointerException at the length check.
     */
    public void setHSVAValue(float[] vec) {
        if (vec.length != 4) {
            throw new IllegalArgumentException("Expected size is 4");

        }

        setHSVAValueImpl1(getNativeResourceHandle(), vec);
    }

    private static native void setHSVAValueImpl1(long handle, float[] vec);

    public SbColorRGBA getValue() {
        // The native method writes the four components into the new object's array, so the caller
        // receives a fresh instance each time.
        SbColorRGBA newValue = new SbColorRGBA();
        getValueImpl(getNativeResourceHandle(), newValue.array);
        return newValue;
    }

    private static native void getValueImpl(long handle, float[] dest);

    /**
     * For example, {1f, 0f, 0f, 0.5f} passes the check, while a three-element RGB array throws
     * IllegalArgumentException.
     */
    public void setValue(float[] color) {
        if (color.length != 4) {
            throw new IllegalArgumentException("Expected size is 4");

        }

        setValueImpl3(getNativeResourceHandle(), color);
    }

    private static native void setValueImpl3(long handle, float[] color);

    private static native boolean equalsImpl(long a, long b);

    public boolean equals(Object obj) {
        if ( obj == this ) return true;

        // Any other SoSFColorRGBA is compared by handing both native handles to equalsImpl;
        // objects of other types are never equal.
        if ( obj instanceof SoSFColorRGBA) {
            SoSFColorRGBA otherField = (SoSFColorRGBA)obj;

            return equalsImpl(getNativeResourceHandle(), otherField.getNativeResourceHandle());
        }

        return false;
    }
}
