/*
 * Wraps a native single-value color field and accepts the color in several forms: an SbColor, an
 * SbVec3f, a three-element float array, three RGB floats, or HSV as three floats or an array. Each
 * setter hands the native handle and its data to its own native method. The public constructor
 * creates the native instance with ctorImpl and then registers it in the owning container under a
 * name and field type. getValue copies the native color into a freshly allocated SbColor.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec3f;

public class SoSFColor extends SoSField {

    protected SoSFColor(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    public SoSFColor(SoFieldContainer ownerContainer, String name, SoField.FieldTypes type, SbColor value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // A null owner becomes ZeroHandle and a null initial color is passed as a null array.
        addFieldToContainerNative(getNativeResourceHandle(),
                ownerContainer == null ? ZeroHandle : ownerContainer.getNativeResourceHandle(),
                name, type.getValue(), (value != null) ? value.array : null);



    }

    private static native long ctorImpl();

    private static native void addFieldToContainerNative(long handle, long containerHandle, String name, int type, float[] value);

    public void setValue(SbColor newColor) {
        setValueImpl(getNativeResourceHandle(), (newColor != null) ? newColor.array : null);
    }

    /**
     * The three HSV floats go straight to native code with no range check in Java.
     */
    public void setHSVValue(float h, float s, float v) {
        setHSVValueImpl(getNativeResourceHandle(), h, s, v);
    }

    private native static void setValueImpl2(long handle, float r, float g, float b);

    private static native void setHSVValueImpl(long handle, float h, float s, float v);

    /**
     * Exactly three values are required, and any other length throws IllegalArgumentException; a
     * null array throws NullPointerException at the length check.
     */
    public void setHSVValue(float[] hsvValue) {
        if (hsvValue.length != 3) {
            throw new IllegalArgumentException("Expected size is 3");

        }

        setHSVValueImpl1(getNativeResourceHandle(), hsvValue);
    }

    private static native void setHSVValueImpl1(long handle, float[] hsvValue);

    /**
     * Each call returns a new SbColor whose array the native method fills with the current color.
     */
    public SbColor getValue() {
        SbColor newValue = new SbColor();
        getValueImpl(getNativeResourceHandle(), newValue.array);
        return newValue;
    }

    private static native void getValueImpl(long handle, float[] dest);

    /**
     * For example, {1f, 0.5f, 0f} is accepted, while a two- or four-element array throws before
     * anything reaches native code.
     */
    public void setValue(float[] color) {
        if (color.length != 3) {
            throw new IllegalArgumentException("Expected size is 3");

        }

        setValueImpl3(getNativeResourceHandle(), color);
    }

    private static native void setValueImpl3(long handle, float[] color);

    /**
     * An SbVec3f goes through setValueImpl1, a separate native path from the SbColor overload, and
     * a null vector is passed as a null array.
     */
    public void  setValue(SbVec3f color) {
        setValueImpl1(getNativeResourceHandle(), (color != null) ? color.array : null);
    }

    private static native void setValueImpl(long handle, float[] newColor);

    private static native void setValueImpl1(long handle, float[] newColor);


    /**
     * The RGB components are forwarded unchanged, with no clamping in Java.
     */
    public void setValue(float red, float green, float blue) {
        setValueImpl2(getNativeResourceHandle(), red, green, blue);
    }

    private static native boolean equalsImpl(long a, long b);

    public boolean equals(Object obj) {
        if ( obj == this ) return true;

        if ( obj instanceof SoSFColor) {
            SoSFColor otherField = (SoSFColor)obj;

            return equalsImpl(getNativeResourceHandle(), otherField.getNativeResourceHandle());
        }

        return false;
    }
}
