package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

import java.awt.Color;

/**
 * Color specification class
 * 
 * @remarks
 *  The SbColor class implements color specification.
 */
public class SbColor extends SbVec3f {
    private static native void ctorImpl(float[] color);

    /**
     * Constructor
     */
    public SbColor(){
        super(3);
        ctorImpl(this.array);
    }       

    /**
     * Constructor with value
     */
    public SbColor(float r, float g, float b){
        super(3);
        ctorImpl3(this.array, r, g, b);
    }
    private static native void ctorImpl3(float[] color, float r, float g,
            float b);

    /**
     * Constructor from an AWT color.
     */
    public SbColor(Color color){
        // Maps AWT channels from 0..255 to 0..1; a red of 128 becomes about 0.502. Alpha is
        // dropped.
        setValue(color.getRed() / 255.0F, color.getGreen() / 255.0F, color.getBlue() / 255.0F);
    }
    
    public SbColor(SbColor clr){
        this();
        setValue(clr);
    }                                                     
        
    /**
     * Sets this SbColor with {@code values[0..2]}.
     * @param values A float array of size 3 mapped like (r, g, b).
     */
    @Override
    public SbColor setValue(float[] values) {
        // Copies only the first three entries; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        this.array[0] = values[0];
        this.array[1] = values[1];
        this.array[2] = values[2];
        return this;
    }

    @Override
    public SbColor setValue(float[] values, int offset) {
        // Keeps offset + 2 inside values; with 5 values, offsets 0 to 2 pass.
        if (offset < 0 || (offset > values.length - 3)) {
            throw new IllegalArgumentException();
        }
        this.array[0] = values[offset + 0];
        this.array[1] = values[offset + 1];
        this.array[2] = values[offset + 2];
        
        return this;
    }
    
    @Override
    public float[] getValue() {
        // Returns the live backing array, not a copy.
        return this.array;
    }
    
    /**
     * Constructor from an array of values
     * @param value with size 3
     */
    public SbColor(float[] value) {
        super(3);
        if (value == null) {
            throw new IllegalArgumentException("Expected a non-null argument.");
        }
        if (value.length != 3) {
            throw new IllegalArgumentException("Expected size is 3.");
        }
        this.setValue(value);
    }
        
    /**
     * Copies the value of another SbColor.
     * @param clr SbColor to copy.
     */
    public void setValue(SbColor clr) {
        this.setValue(clr.array);
    }
    private static native void ctorImpl1(float[] color, float[] rgb);

    public SbColor(SbVec3f rgb){
        super(3);
        ctorImpl1(this.array, rgb == null ? null : rgb.array);
    }

    private static native void checkSize();
    static {
        JniInitializer.checkInit();
        checkSize();
    }

    private static native int getPackedValueImpl(float[] color, float transparency);

    /**
     * Returns packed color with the given transparency.
     */
    public int getPackedValue(float trans) {
        return getPackedValueImpl(this.array, trans);
    }

    /**
     * Returns packed color with no transparency.
     */
    public int getPackedValue() {
        return getPackedValue(0f);
    }

    private static native void setHSVValueImpl(float[] color, float h, float s,
            float v, float[] out);

    /**
     * Takes (h,s,v) values and converts them to (r,g,b).
     */
    public SbColor setHSVValue(float h, float s, float v) {
        final SbColor out = new SbColor();
        // The result is written to a new SbColor that is returned; the Java code never assigns
        // this.array.
        setHSVValueImpl(this.array, h, s, v, out.array);
        return out;
    }

    private static native int getPackedValueEndiannessOrderImpl(float[] color,
            float transparency);

    public int getPackedValueEndiannessOrder(float transparency) {
        return getPackedValueEndiannessOrderImpl(
                this.array, transparency);
    }

    public int getPackedValueEndiannessOrder() {
        return this.getPackedValueEndiannessOrder(0f);
    }

    private static native void setPackedValueImpl2(float[] color, long pack,
            float[] transparency);

    /**
     * Set a packed color value.
     */
    public SbColor setPackedValue(long pack, float[] trans) {
        // Unlike setPackedValue(int, float), this one writes into this color and returns this.
        setPackedValueImpl2(this.array, pack, trans);
        return this;
    }

    /**
     * Provides access to an AWT color from a SbColor. This method cannot provide
     * transparency.
     */   
    public Color toAWTColor(){
        long color = this.getPackedValue();
        // getPackedValue returns an int, and widening it to long sign-extends it, so each shift is
        // masked to 8 bits. For 0xFF804000 the channels are red 255, green 128 and blue 64; bits 0
        // to 7 are ignored.
        return new Color((int)(color >> 24) & 0xff, (int)(color >> 16) & 0xff, (int)(color >> 8) & 0xff);
        
    }


    /** Set a packed color value ((r << 24 | g << 16 | b << 8). */
    public SbColor setPackedValue(int pack, float transparency){
        SbColor color = new SbColor();
        // Returns a new SbColor, not this.
        setPackedValueImpl(this.array, pack, transparency, color.array);
        return color;
    }
    private static native void setPackedValueImpl(float[] color, int pack,
            float transparency, float[] out);

    /**
     * Gets HSV value.
     */
    public float[] getHSVValue() {
        // Output
        float[] hTmp = new float[1];
        float[] sTmp = new float[1];
        float[] vTmp = new float[1];
        getHSVValueImpl(this.array, hTmp, sTmp, vTmp);
        return new float[] { hTmp[0], sTmp[0], vTmp[0] };
    }
    private static native void getHSVValueImpl(float[] color, float[] h, float[] s, float[] v);

    /**
     * Takes in an array of hsv[3] values setting the rgb values accordingly.
     */
    public SbColor setHSVValue(float[] hsv) {
        // A null hsv throws NullPointerException here.
        if (hsv.length != 3) {
            throw new IllegalArgumentException("Expected size is 3");    
        }
        
        final SbColor out = new SbColor();
        setHSVValueImpl1(this.array, hsv, out.array);
        return out;
    }
    private static native void setHSVValueImpl1(float[] color, float[] hsv, float[] out);

    private static native int getPackedValueInternalImpl(float[] color, float transparency);

    /**
     * Returns packed color in the internal channel order.
     */
    @Deprecated(since="9.5.0.0")
    public int getPackedValueInternal(float trans) {
        return getPackedValueInternalImpl(this.array,
                trans);
    }

    /**
     * Returns packed color in the internal channel order.
     */
    @Deprecated(since="9.5.0.0")
    public int getPackedValueInternal() {
        return this.getPackedValueInternal(0f);
    }

    private static native void setRGBValueImpl(float[] color, byte r,
                                               byte g, byte b);

    /**
     * Java bytes are signed, so a channel of 200 is passed as (byte) 200, which is -56.
     */
    public void setRGBValue(byte r, byte g, byte b){    
        setRGBValueImpl(array, r, g,b);
    }


    private static native void toArrayImpl(long nativeArray, SbColor[] out);

    /**
     * Copy a native array of SbColor.
     */
    public static SbColor[] toArray(long nativeArray, long size) {
        // size must fit in an int. The slots are filled first because toArrayImpl writes into the
        // existing objects.
        final SbColor[] out = new SbColor[(int)size];
        for (int i = 0; i<size; i++) {
            out[i] = new SbColor();
        }

        toArrayImpl(nativeArray, out);
        return out;
    }    

    private static native void setValueFromHandle(float[] handleOut, long handleIn);
    
    SbColor(long handle) {
        // Default native initialisation first, then the handle contents overwrite the three
        // components.
        this();
        setValueFromHandle(array, handle);
    }
    
}
