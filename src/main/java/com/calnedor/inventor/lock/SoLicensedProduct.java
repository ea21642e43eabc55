/*
 * Wraps a native, reference-counted object that describes one licensed product: a product name, an
 * SbProducts identifier and an indexed list of SoLicenseProperty entries. The nested SbProducts
 * enum holds many constants whose integers are all read from native getters during enum
 * initialization, and getProduct maps the native integer back to one of them. Licenses are read
 * through a count accessor and an index accessor, each passing this object's handle, and each
 * returned license is a managed wrapper obtained through ObjectManager. Disposal follows the same
 * rule as SoLicenseProperty: only a reference count of one allows release, and every other case
 * throws.
 */
package com.calnedor.inventor.lock;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.internal.JniInitializer;

public  class SoLicensedProduct
            extends Inventor
                implements SafeDisposable
 {

    /**
     * Enum of product identifiers whose integer values come entirely from native code, so Java
     * code must compare by constant or by getValue and never assume ordinal() equals the native
     * integer.
     */
    public static enum SbProducts
            implements IntegerValuedEnum {


        /**
         * Each constant calls its own private static getter in its initializer, in declaration
         * order, so the first use of the enum triggers one native call per constant.
         */
        CalneDor(
                getCalneDor()),

        HardCopy(
                getHardCopy()),

        MeshVizXLM(
                getMeshVizXLM()),

        MeshViz(
                getMeshViz()),

        MeshVizInterface(
                getMeshVizInterface()),

        MeshVizExtractor(
                getMeshVizExtractor()),

        VelmeToLDM(
                getVelmeToLDM()),

        VelmeTo(
                getVelmeTo()),

        LDMWriter(
                getLDMWriter()),

        AllInventor(
                getAllInventor()),

        OivCatia5Reader(
                getOivCatia5Reader()),

        OivCatia6Reader(
                getOivCatia6Reader()),

        OivDxfReader(
                getOivDxfReader()),

        OivDwgReader(
                getOivDwgReader()),

        OivIgesReader(
                getOivIgesReader()),

        OivJtReader(
                getOivJtReader()),

        OivProeReader(
                getOivProeReader()),

        OivSolidedgeReader(
                getOivSolidedgeReader()),

        OivSolidworksReader(
                getOivSolidworksReader()),

        OivStepReader(
                getOivStepReader()),

        OivUgReader(
                getOivUgReader()),

        OivVdaReader(
                getOivVdaReader()),

        OivXmtReader(
                getOivXmtReader()),

        IvTuneViewer(
                getIvTuneViewer()),

        RemoteViz(
                getRemoteViz()),

        ScaleVizCluster(
                getScaleVizCluster()),

        ScaleVizWorkstation(
                getScaleVizWorkstation()),

        /**
         * This is an ordinary constant like the others: its value is read from native code, and
         * valueOf can return it when the native side reports that integer.
         */
        NumberOfProducts(
                getNumberOfProducts()),

        ;

        /**
         * Holds the integer read from native code for this constant; it is set once in the
         * constructor and returned unchanged by getValue.
         */
        private int value;

        private static int getCalneDor() {
            // The JNI check must run here because this method is called from a constant
            // initializer, which can be the first point in the program to touch native code.
            JniInitializer.checkInit();
            return getCalneDorNative();
        }
        /**
         * Native source of this constant's integer; each constant in the enum has a matching pair
         * of checked getter and native method following this same pattern.
         */
        private static native int getCalneDorNative();


        private static int getHardCopy() {
            JniInitializer.checkInit();
            return getHardCopyNative();
        }
        private static native int getHardCopyNative();


        private static int getMeshVizXLM() {
            JniInitializer.checkInit();
            return getMeshVizXLMNative();
        }
        private static native int getMeshVizXLMNative();


        private static int getMeshViz() {
            JniInitializer.checkInit();
            return getMeshVizNative();
        }
        private static native int getMeshVizNative();


        private static int getMeshVizInterface() {
            JniInitializer.checkInit();
            return getMeshVizInterfaceNative();
        }
        private static native int getMeshVizInterfaceNative();


        private static int getMeshVizExtractor() {
            JniInitializer.checkInit();
            return getMeshVizExtractorNative();
        }
        private static native int getMeshVizExtractorNative();


        private static int getVelmeToLDM() {
            JniInitializer.checkInit();
            return getVelmeToLDMNative();
        }
        private static native int getVelmeToLDMNative();


        private static int getVelmeTo() {
            JniInitializer.checkInit();
            return getVelmeToNative();
        }
        private static native int getVelmeToNative();


        private static int getLDMWriter() {
            JniInitializer.checkInit();
            return getLDMWriterNative();
        }
        private static native int getLDMWriterNative();


        private static int getAllInventor() {
            JniInitializer.checkInit();
            return getAllInventorNative();
        }
        private static native int getAllInventorNative();


        private static int getOivCatia5Reader() {
            JniInitializer.checkInit();
            return getOivCatia5ReaderNative();
        }
        private static native int getOivCatia5ReaderNative();


        private static int getOivCatia6Reader() {
            JniInitializer.checkInit();
            return getOivCatia6ReaderNative();
        }
        private static native int getOivCatia6ReaderNative();


        private static int getOivDxfReader() {
            JniInitializer.checkInit();
            return getOivDxfReaderNative();
        }
        private static native int getOivDxfReaderNative();


        private static int getOivDwgReader() {
            JniInitializer.checkInit();
            return getOivDwgReaderNative();
        }
        private static native int getOivDwgReaderNative();


        private static int getOivIgesReader() {
            JniInitializer.checkInit();
            return getOivIgesReaderNative();
        }
        private static native int getOivIgesReaderNative();


        private static int getOivJtReader() {
            JniInitializer.checkInit();
            return getOivJtReaderNative();
        }
        private static native int getOivJtReaderNative();


        private static int getOivProeReader() {
            JniInitializer.checkInit();
            return getOivProeReaderNative();
        }
        private static native int getOivProeReaderNative();


        private static int getOivSolidedgeReader() {
            JniInitializer.checkInit();
            return getOivSolidedgeReaderNative();
        }
        private static native int getOivSolidedgeReaderNative();


        private static int getOivSolidworksReader() {
            JniInitializer.checkInit();
            return getOivSolidworksReaderNative();
        }
        private static native int getOivSolidworksReaderNative();


        private static int getOivStepReader() {
            JniInitializer.checkInit();
            return getOivStepReaderNative();
        }
        private static native int getOivStepReaderNative();


        private static int getOivUgReader() {
            JniInitializer.checkInit();
            return getOivUgReaderNative();
        }
        private static native int getOivUgReaderNative();


        private static int getOivVdaReader() {
            JniInitializer.checkInit();
            return getOivVdaReaderNative();
        }
        private static native int getOivVdaReaderNative();


        private static int getOivXmtReader() {
            JniInitializer.checkInit();
            return getOivXmtReaderNative();
        }
        private static native int getOivXmtReaderNative();


        private static int getIvTuneViewer() {
            JniInitializer.checkInit();
            return getIvTuneViewerNative();
        }
        private static native int getIvTuneViewerNative();


        private static int getRemoteViz() {
            JniInitializer.checkInit();
            return getRemoteVizNative();
        }
        private static native int getRemoteVizNative();


        private static int getScaleVizCluster() {
            JniInitializer.checkInit();
            return getScaleVizClusterNative();
        }
        private static native int getScaleVizClusterNative();


        private static int getScaleVizWorkstation() {
            JniInitializer.checkInit();
            return getScaleVizWorkstationNative();
        }
        private static native int getScaleVizWorkstationNative();


        /**
         * The last getter in the enum follows the same check-then-native pattern as every earlier
         * one.
         */
        private static int getNumberOfProducts() {
            JniInitializer.checkInit();
            return getNumberOfProductsNative();
        }
        private static native int getNumberOfProductsNative();


        /**
         * Static getters can be called from the constant initializers because they read no static
         * fields of the enum; a static field declared here would still be unset at that point.
         */
        SbProducts(int value){
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Looks a constant up by native integer; for example, whatever integer getProductImpl
         * returns is resolved here through IntegerValuedEnumHelper.fromIntValue.
         */
        public static SbProducts valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(SbProducts.class, value);
        }
    }
 
    /**
     * Used both by the public constructor and by wrappers created for existing native objects;
     * initializeFields runs after the superclass has stored the handle.
     */
    protected SoLicensedProduct(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,
                long nativeHandle) {
        // Every ConstructorCommand gets the reference-counted handle, so a product fetched through
        // SoLicensesInfo and one created with the public constructor share the same disposal rule.
        return new RefCountedNativeResourceHandle(this, nativeHandle, command);
    }

    @Override
    public boolean isDisposable() {
        // A second call after disposal throws instead of returning false, which also makes a
        // repeated dispose throw.
        if (hasDispose()) {
            throw new IllegalStateException("Object already disposed.");
        }
        // Exactly one reference allows disposal; with two holders, for example after the same
        // product is fetched twice, this returns false.
        return getRefCount() == 1;
    }

    @Override
    public boolean dispose() {
        // Never returns false: disposal either succeeds and returns true or throws
        // IllegalStateException.
        if (isDisposable()) {
            internalDispose();
            return true;
        } else {
            throw new IllegalStateException("Object still referenced.");
        }
    }

    public int getLicenseCount() {

        // Count of license entries for this product as reported by native code.
        return getLicenseCountImpl(getNativeResourceHandle());} 
    public com.calnedor.inventor.lock.SoLicenseProperty  getLicenseByIndex(int index) {

        // The index goes to native code without a bounds check in Java, and the returned pointer
        // is wrapped as a SoLicenseProperty by ObjectManager.
        return ObjectManager.getManagedObjectFor(com.calnedor.inventor.lock.SoLicenseProperty.class, getLicenseByIndexImpl(getNativeResourceHandle(), index));
    } 
    public  SoLicensedProduct() {
        // Creates a new native product object with ctorImpl and wraps it with CreateInstance.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }
    
    public String getProductName() {

        return getProductNameImpl(getNativeResourceHandle());
    } 
    
    public  com.calnedor.inventor.lock.SoLicensedProduct.SbProducts  getProduct() {

        // The native product integer is mapped back to an SbProducts constant by matching it
        // against each constant's native value.
        return IntegerValuedEnumHelper.fromIntValue(SbProducts.class,getProductImpl(getNativeResourceHandle()));
    } 
    
    private static native int getProductImpl(long nativeHandle);
    private static native long ctorImpl();
    private static native String getProductNameImpl(long nativeHandle);
    private static native int getLicenseCountImpl(long nativeHandle);
    private static native long getLicenseByIndexImpl(long nativeHandle, int index);
    
 
}
