package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFArray2D;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Specifies a 2D texture mapped onto the faces of a shape node. A matrix of indices into a color palette is given to specify the image.
 *
 */
public class SoIndexedTexture2 extends SoTexture {
    /**
     * Minimum value for the data range of interest.
     *
     */
    public final SoSFFloat minValue;

    /**
     * Maximum value for the data range of interest.
     *
     */
    public final SoSFFloat maxValue;

    /**
     * Image index array.
     *
     */
    public final SoSFArray2D imageIndex;

    /**
     * Rescales texture coordinates if set to TRUE.
     *
     */
    public final SoSFBool rescaleTexCoord;

    private native static long ctorImpl();

    /**
     * Takes only the node handle. The computation runs on the native side over the current
     * imageIndex data.
     */
    private native static void computeDataRangeImpl(long self);

    /**
     * Binds this class's fields after the SoTexture fields are set up by the super call. Each name
     * must match its native field.
     */
    protected SoIndexedTexture2(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        this.initializeFields();
        minValue = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "minValue"));
        maxValue = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "maxValue"));
        imageIndex = ObjectManager.getManagedObjectFor(SoSFArray2D.class, getFieldHandle(this.getNativeResourceHandle(), "imageIndex"));
        rescaleTexCoord = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "rescaleTexCoord"));
        // wrapT is typed with the WrapType enum declared on SoTexture, so it accepts the same
        // values as the other wrap fields.
        wrapT = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "wrapT"), SoTexture.WrapType.class);
    }

    /**
     * Specifies wrapping state for T (vertical) texture coordinate.
     *
     */
    public final SoSFEnum<SoTexture.WrapType> wrapT;

    static native String getClassTypeId();

    /**
     * Constructor.
     *
     */
    public SoIndexedTexture2() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * This method recomputes the range of the index data. Use this method to keep the range correct after manipulations of the index
     * data.
     *
     */
    public void computeDataRange() {
        // Call this after changing imageIndex. It operates on the native node directly.
        computeDataRangeImpl(this.getNativeResourceHandle());
    }
}
