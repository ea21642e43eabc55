package com.calnedor.internal;

import com.calnedor.inventor.lock.SoLicenseProperty;
import com.calnedor.inventor.lock.SoLicensedProduct;
import com.calnedor.inventor.lock.SoLicensesInfo;

/**
 * Checks the licences of the extensions through the engine's licence classes.
 */
public class LicenseManager {

    private LicenseManager() {}

    /**
     * Passes only when the engine holds an unexpired licence of the mesh extension; throws otherwise, so a
     * class whose static block calls it does not load.
     */
    public static void checkMVizXLMLP() {
        SoLicensesInfo info = SoLicensesInfo.getInstance();
        SoLicensedProduct product = info == null ? null
                : info.getLicensedProduct(SoLicensedProduct.SbProducts.MeshVizXLM);
        int count = product == null ? 0 : product.getLicenseCount();
        for (int i = 0; i < count; i++) {
            SoLicenseProperty licence = product.getLicenseByIndex(i);
            if (licence != null && !licence.isExpired())
                return;
        }
        throw new IllegalStateException("No valid licence for the mesh extension");
    }
}
