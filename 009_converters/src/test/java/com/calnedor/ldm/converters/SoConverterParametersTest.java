package com.calnedor.ldm.converters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.calnedor.ldm.nodes.SoDataSet;
import com.calnedor.velmeto.nodes.SoVolumeData;

import org.junit.jupiter.api.Test;

class SoConverterParametersTest {

    @Test
    void parametersFromACommandLineDescribeTheConversion() {
        SoConverterParameters params = SoConverterParameters.create(new String[] { "-t", "64", "head.am" });
        assertNotNull(params);
        SoVolumeData volume = new SoVolumeData();
        params.setInputVolume(volume);
        assertSame(volume, params.getInputVolume());
        params.setOutputDataFormat(SoDataSet.DataTypes.FLOAT);
        assertEquals(SoDataSet.DataTypes.FLOAT, params.getOutputDataFormat());
        assertEquals(2, params.getInputRangeMinMax().length);
    }
}
