/*
 * Smoke tests for volume and height-field nodes. They set a load policy through a volume's
 * resource-parameters field and assemble a height-field scene under a multi-data separator. They
 * also check that editBoxes refuses a null centers argument.
 */
package com.calnedor.ldm.nodes;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.velmeto.nodes.SoHeightFieldGeometry;
import com.calnedor.velmeto.nodes.SoHeightFieldProperty;
import com.calnedor.velmeto.nodes.SoHeightFieldRender;
import com.calnedor.velmeto.nodes.SoVolumeData;
import com.calnedor.velmeto.nodes.SoVolumeShader;

import org.junit.jupiter.api.Test;

class LdmResourceTest {

    @Test
    void loadPolicyIsSetThroughTheResourceParametersField() {
        SoVolumeData data = new SoVolumeData();
        // getValue gives the parameters object of the field, and its loadPolicy field is then set
        // to ALWAYS; nothing is read back.
        data.ldmResourceParameters.getValue().loadPolicy.setValue(SoLDMResourceParameters.LoadPolicies.ALWAYS);
    }

    /** Two data sets of one file under a multi-data separator, colored by a transfer function. */
    @Test
    void transferFunctionColorsTheHeightFieldProperty() {
        SoHeightFieldGeometry geometry = new SoHeightFieldGeometry();
        geometry.dataSetId.setValue(1);
        SoHeightFieldProperty property = new SoHeightFieldProperty();
        property.dataSetId.setValue(2);
        SoTransferFunction tf = new SoTransferFunction();
        tf.predefColorMap.setValue(SoTransferFunction.PredefColorMaps.STANDARD);
        tf.minValue.setValue(30);
        tf.maxValue.setValue(255);
        SoVolumeShader shader = new SoVolumeShader();
        // The shader slot is the integer value of FRAGMENT_COMPUTE_COLOR, taken through getValue.
        shader.setFragmentShader(SoVolumeShader.ShaderPositions.FRAGMENT_COMPUTE_COLOR.getValue(), "composition.glsl");

        // No action is applied. The test passes if the nodes accept their children in this order
        // and the separator accepts a parent, all without throwing.
        SoMultiDataSeparator separator = new SoMultiDataSeparator();
        separator.addChild(shader);
        separator.addChild(geometry);
        separator.addChild(tf);
        separator.addChild(property);
        separator.addChild(new SoHeightFieldRender());
        new SoSeparator().addChild(separator);
    }

    @Test
    void editBoxesRefusesNoCenters() {
        // IllegalArgumentException is expected for a null first argument even though the other two
        // arguments, 1 and 1.0, are ordinary values.
        assertThrows(IllegalArgumentException.class, () -> new SoVolumeData().editBoxes(null, 1, 1.0));
    }
}
