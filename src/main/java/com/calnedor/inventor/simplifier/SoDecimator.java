/*
 * Wraps a native decimator object as a SoSimplifier subclass. The public constructor asks ctorImpl
 * for a new native instance and passes that handle up the constructor chain.
 * setSimplifiedShapeClass turns a Java Inventor class into a native type name before forwarding
 * it. Every other operation, and the choice of owning handle type, is inherited from SoSimplifier.
 */
package com.calnedor.inventor.simplifier;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;

public class SoDecimator extends SoSimplifier {

//--------------------- Class Private ------------------------------------

//--------------------- Main Private -------------------------------------

//--------------------- Statics ------------------------------------------

//--------------------- Natives ------------------------------------------

    private static native long ctorImpl();
    private static native void setSimplifiedShapeTypeImpl(long handle, String shapeType);

//--------------------- Main Package ------------------------------------

    // Protected constructor (used)
    protected SoDecimator(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super( command, nativeResourceHandle );
        initializeFields();
    }

//--------------------- Main Public ------------------------------------

    public void setSimplifiedShapeClass(Class<? extends Inventor> dataShapeClass) {
        String nativeTypeName = NativeTypeMap.getNativeTypeName(dataShapeClass);
        // A class with no NativeTypeMap entry is rejected here, so the native setter is never
        // called with a null type name.
        if (nativeTypeName == null) throw new IllegalArgumentException();
        setSimplifiedShapeTypeImpl(getNativeResourceHandle(), nativeTypeName);
    }

//--------------------- Constructors -------------------------------------

    public SoDecimator() {
        this(ConstructorCommand.CreateInstance, ctorImpl() );
    }

}
