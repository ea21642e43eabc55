/*
 * Renders a camera and cone into a 64×48 PNG in a temporary directory; that test passes if nothing
 * throws. It also checks that SbEventHandler registers with the native side once, when the first
 * handler is added, and detaches only after the last one is removed. Handlers must run in the
 * order they were added, and on the area's onTileRendered event the first handler sets a native
 * handle and is reached by dispatch.
 */
package com.calnedor.inventor;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.nodes.SoCone;
import com.calnedor.inventor.nodes.SoPerspectiveCamera;
import com.calnedor.inventor.nodes.SoSeparator;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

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

    @Test
    void tileRenderedRegistersWithTheFirstHandlerAndDetachesAfterTheLast() {
        SoOffscreenRenderArea area = new SoOffscreenRenderArea();
        List<String> natives = new ArrayList<>();
        // The native hooks are overridden to record their calls instead, so the registration count
        // can be checked.
        SbEventHandler<SoOffscreenRenderArea.EventArg> event = new SbEventHandler<>() {
            protected void addNativeEventHandler() { natives.add("add"); }
            protected void removeNativeEventHandler() { natives.add("remove"); }
        };
        // An EventArg wrapper is obtained through ObjectManager for the handle 0x2000.
        SoOffscreenRenderArea.EventArg arg = ObjectManager.getManagedObjectFor(SoOffscreenRenderArea.EventArg.class, 0x2000L);
        List<Object> received = new ArrayList<>();
        // first records the argument itself, and second records the text "second", so received
        // shows which handlers ran and in what order.
        SbEventListener<SoOffscreenRenderArea.EventArg> first = received::add, second = a -> received.add("second");

        event.addEventHandler(first);
        event.addEventHandler(second);
        event.invokeEventHandlers(arg);
        event.removeEventHandler(first);
        // Removing first leaves second registered, so no native removal happens yet.
        assertEquals(List.of("add"), natives);
        event.removeEventHandler(second);
        assertEquals(List.of("add", "remove"), natives);
        // The single dispatch ran first and then second, in the order they were added.
        assertEquals(List.of(arg, "second"), received);

        // On the area itself, the first handler reaches addOnTileRenderedEventHandler and dispatch reaches it.
        area.onTileRendered.addEventHandler(first);
        // A nonzero handle shows the area's event registered natively on its first handler.
        assertNotEquals(0L, area.onTileRendered.m_nativeEventHandler);
        area.onTileRendered.invokeEventHandlers(arg);
        // Only first is registered on the area's event, so dispatch appends just the argument.
        assertEquals(List.of(arg, "second", arg), received);
    }
}
