package com.calnedor.inventor.nodes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.actions.SoCallbackAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.actions.SoGetBoundingBoxAction;
import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.actions.SoSearchAction;
import com.calnedor.inventor.actions.SoWriteAction;
import com.calnedor.inventor.misc.callbacks.SoCallbackActionCB;

import org.junit.jupiter.api.Test;

class SceneGraphTest {

    private final SoSeparator root = new SoSeparator();
    private final SoTranslation translation = new SoTranslation();
    private final SoCone cone = new SoCone();

    SceneGraphTest() {
        root.addChild(translation);
        root.addChild(new SoBaseColor());
        root.addChild(cone);
    }

    @Test
    void nodesAndFieldsOfASceneGraph() {
        translation.translation.setValue(1f, 2f, 3f);
        cone.height.setValue(4f);

        assertEquals(3, root.getNumChildren());
        assertSame(cone, root.getChild(2));
        assertEquals(4f, cone.height.getValue());
        assertEquals(new SbVec3f(1f, 2f, 3f), translation.translation.getValue());
    }

    @Test
    void actionsApplyToTheSceneGraph() {
        SbViewportRegion viewport = new SbViewportRegion((short) 100, (short) 100);

        new SoGLRenderAction(viewport).apply(root);

        SoRayPickAction pick = new SoRayPickAction(viewport);
        pick.setRay(new SbVec3f(0f, 0f, 10f), new SbVec3f(0f, 0f, -1f));
        pick.apply(root);

        SoGetBoundingBoxAction bbox = new SoGetBoundingBoxAction(viewport);
        bbox.apply(root);

        SoSearchAction search = new SoSearchAction();
        search.setNodeClass(SoCone.class);
        search.apply(root);
        assertSame(SoCone.class, search.getNodeClass());

        SoCallbackAction callback = new SoCallbackAction();
        callback.addPreCallback(SoCone.class, new SoCallbackActionCB(), null);
        callback.apply(root);

        new SoWriteAction().apply(root);
    }
}
