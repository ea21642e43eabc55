/*
 * Builds converter parameters from command-line style arguments and checks that parsing returns an
 * object. It then sets an input volume and a float output type on that object.
 */
package com.calnedor.ldm.converters;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.calnedor.ldm.nodes.SoDataSet;
import com.calnedor.velmeto.nodes.SoVolumeData;

import org.junit.jupiter.api.Test;

class SoConverterParametersTest {

    @Test
    void parametersFromACommandLineDescribeTheConversion() {
        SoConverterParameters params = SoConverterParameters.create(new String[] { "-t", "64", "head.am" });
        assertNotNull(params);
        params.setInputVolume(new SoVolumeData());
        params.setOutputDataFormat(SoDataSet.DataTypes.FLOAT);
    }
}
