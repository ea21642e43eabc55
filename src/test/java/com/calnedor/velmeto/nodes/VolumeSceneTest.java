/*
 * Builds volume-rendering scene graphs and checks that the parts fit together: one test puts
 * volume data, a region-of-interest manipulator, a transfer function, a rendering-quality node and
 * a render node under one separator, the other attaches a DICOM file reader to volume data and
 * reads an element of its first data set. The first test has no assertion and passes if building
 * the graph throws nothing.
 */
package com.calnedor.velmeto.nodes;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.sensors.SoNodeSensor;
import com.calnedor.ldm.manips.SoROIManip;
import com.calnedor.ldm.nodes.SoTransferFunction;
import com.calnedor.velmeto.readers.SoVRDicomData;
import com.calnedor.velmeto.readers.SoVRDicomFileReader;
import com.calnedor.velmeto.readers.dicom.SiDicomElement;
import com.calnedor.velmeto.readers.dicom.SiDicomValue;
import com.calnedor.velmeto.readers.dicom.SoDicomTag;

import org.junit.jupiter.api.Test;

class VolumeSceneTest {

    /** The volume data, its region of interest, transfer function and quality before the render. */
    @Test
    void volumeDataIsShownThroughRoiTransferFunctionAndRender() {
        SoVolumeData data = new SoVolumeData();
        data.fileName.setValue("3DHEAD.ldm");
        // The last voxel index is the size minus one on each axis, so box and sub-volume cover the
        // whole volume; a size of (256, 256, 100) gives (255, 255, 99).
        SbVec3i32 last = data.data.getSize().minus(new SbVec3i32(1, 1, 1));
        SoROIManip roi = new SoROIManip();
        roi.box.setValue(new SbVec3i32(0, 0, 0), last);
        roi.subVolume.setValue(new SbVec3i32(0, 0, 0), last);
        roi.constrained.setValue(true);
        roi.boxOn.setValue(false);
        SoTransferFunction tf = new SoTransferFunction();
        tf.predefColorMap.setValue(SoTransferFunction.PredefColorMaps.SEISMIC);
        SoVolumeRenderingQuality quality = new SoVolumeRenderingQuality();
        quality.preIntegrated.setValue(true);
        SoVolumeRender render = new SoVolumeRender();

        // Order matters: the nodes before the render node set the traversal state it draws with.
        SoSeparator root = new SoSeparator();
        root.addChild(data);
        root.addChild(roi);
        root.addChild(tf);
        root.addChild(quality);
        root.addChild(render);
        // The empty callback only checks that a node sensor can be attached to the manipulator.
        SoNodeSensor sensor = new SoNodeSensor(() -> {});
        sensor.attach(roi);
    }

    /** A DICOM reader feeds the volume data and gives the tags of its series. */
    @Test
    void dicomReaderFeedsTheVolumeData() {
        SoVRDicomFileReader reader = new SoVRDicomFileReader();
        reader.setDirectory("series");
        new SoVolumeData().setReader(reader);
        // Tag (0x0028, 0x0010) is the DICOM Rows element, read from data set 0.
        SiDicomElement rows = reader.getDicomDataSet(0).getElement(new SoDicomTag((short) 0x0028, (short) 0x0010));
        assertInstanceOf(SiDicomValue.class, rows.getValue());
        assertInstanceOf(SoVRDicomData.class, reader.getDicomData());
    }
}
