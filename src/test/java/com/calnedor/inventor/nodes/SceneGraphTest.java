/*
 * Builds a small scene graph of a translation, a base color and a cone under a separator. Checks
 * how group children are added, inserted and removed, and applies each kind of action to the
 * graph. JUnit creates a new instance for every test method, so the constructor rebuilds the graph
 * and no test sees another's changes.
 */
package com.calnedor.inventor.nodes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.actions.SoCallbackAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.actions.SoGetBoundingBoxAction;
import com.calnedor.inventor.actions.SoHaloHighlightRenderAction;
import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.actions.SoSearchAction;
import com.calnedor.inventor.actions.SoWriteAction;
import com.calnedor.inventor.draggers.SoJackDragger;
import com.calnedor.inventor.misc.callbacks.SoCallbackActionCB;

import java.util.List;

import org.junit.jupiter.api.Test;

class SceneGraphTest {

    private final SoSeparator root = new SoSeparator();
    private final SoTranslation translation = new SoTranslation();
    private final SoBaseColor color = new SoBaseColor();
    private final SoCone cone = new SoCone();

    SceneGraphTest() {
        root.addChild(translation);
        root.addChild(color);
        root.addChild(cone);
    }

    @Test
    void groupsHoldTheirChildren() {
        assertEquals(List.of(translation, color, cone), root.childList);
        root.removeChild(color);
        assertEquals(List.of(translation, cone), root.childList);
        root.removeAllChildren();
        assertEquals(List.of(), root.childList);
    }

    @Test
    void insertedChildTakesItsIndex() {
        SoCone second = new SoCone();
        // Index 1 puts the new cone between the translation and the color, and the later children
        // each move one place back.
        root.insertChild(second, 1);
        assertEquals(List.of(translation, second, color, cone), root.childList);
    }

    /**
     * Nothing is asserted. The test passes if every action applies without throwing to the graph,
     * which now also holds a shader program at index 0 and a jack dragger at the end.
     */
    @Test
    void actionsApplyToTheSceneGraph() {
        SbViewportRegion viewport = new SbViewportRegion((short) 100, (short) 100);
        SoShaderProgram shader = new SoShaderProgram();
        shader.setFragmentShader(0, "shader.glsl");
        root.insertChild(shader, 0);
        root.addChild(new SoJackDragger());

        new SoGLRenderAction(viewport).apply(root);
        new SoHaloHighlightRenderAction(viewport).apply(root);

        SoRayPickAction pick = new SoRayPickAction(viewport);
        // The ray starts at (0, 0, 10) and points along negative z, passing through the origin.
        pick.setRay(new SbVec3f(0f, 0f, 10f), new SbVec3f(0f, 0f, -1f));
        pick.apply(root);

        SoGetBoundingBoxAction bbox = new SoGetBoundingBoxAction(viewport);
        bbox.apply(root);

        SoSearchAction search = new SoSearchAction();
        search.setNodeClass(SoCone.class);
        search.apply(root);

        SoCallbackAction callback = new SoCallbackAction();
        // Registers a pre-callback for cone nodes only, with null user data.
        callback.addPreCallback(SoCone.class, new SoCallbackActionCB(), null);
        callback.apply(root);

        new SoWriteAction().apply(root);
    }
}
