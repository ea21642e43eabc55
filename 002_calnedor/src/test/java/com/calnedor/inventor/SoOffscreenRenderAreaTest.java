package com.calnedor.inventor;

import com.calnedor.inventor.nodes.SoCone;
import com.calnedor.inventor.nodes.SoPerspectiveCamera;
import com.calnedor.inventor.nodes.SoSeparator;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SoOffscreenRenderAreaTest {

    @Test
    void rendersASmallSceneToAFile(@TempDir Path dir) {
        SoSeparator root = new SoSeparator();
        root.addChild(new SoPerspectiveCamera());
        root.addChild(new SoCone());

        SoOffscreenRenderArea area = new SoOffscreenRenderArea();
        area.setSize(new SbVec2i32(64, 48));
        area.setClearColor(new SbColorRGBA(0f, 0f, 0f, 1f));
        area.setSceneGraph(root);
        area.renderToFile(dir.resolve("cone.png").toString());
    }
}
