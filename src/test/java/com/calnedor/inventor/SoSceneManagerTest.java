/*
 * Drives SoSceneManager with a render task and an abort task. The engine's callbacks are simulated
 * by calling the private static invokeRenderTask and invokeAbortRenderTask through reflection,
 * with native handles as arguments. The tests check that the redraw task runs, that setting a task
 * replaces it and null clears it, and that abort answers false with no task. A manager whose own
 * tasks capture it must still be collectable.
 */
package com.calnedor.inventor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.nodes.SoCone;
import com.calnedor.inventor.nodes.SoPerspectiveCamera;
import com.calnedor.inventor.nodes.SoSeparator;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SoSceneManagerTest {

    /**
     * JUnit creates a new test instance for each test method by default, so each test gets its own
     * manager.
     */
    private final SoSceneManager manager = new SoSceneManager();

    /** What the engine calls back when the manager needs a redraw. */
    private void engineAsksForRedraw() throws Exception {
        Method invoke = SoSceneManager.class.getDeclaredMethod("invokeRenderTask", long.class);
        invoke.setAccessible(true);
        // The method is static, so the receiver is null. The manager is passed only as its native
        // handle, which the callback must map back to this manager.
        invoke.invoke(null, manager.getNativeResourceHandle());
    }

    /** What the engine calls back to learn whether to stop rendering. */
    private boolean engineAsksWhetherToAbort(SoAction action) throws Exception {
        Method invoke = SoSceneManager.class.getDeclaredMethod("invokeAbortRenderTask", long.class, long.class);
        invoke.setAccessible(true);
        // The action also travels as a handle, and the callback's Boolean result is unboxed.
        return (Boolean) invoke.invoke(null, manager.getNativeResourceHandle(), action.getNativeResourceHandle());
    }

    @Test
    void managesAndRedrawsAScene() throws Exception {
        SoSeparator root = new SoSeparator();
        root.addChild(new SoPerspectiveCamera());
        root.addChild(new SoCone());
        List<String> redraws = new ArrayList<>();

        manager.setSceneGraph(root);
        manager.setSize(new SbVec2s((short) 64, (short) 64));
        manager.setRenderTask(() -> redraws.add("redraw"));
        manager.activate();
        manager.scheduleRedraw();
        engineAsksForRedraw();
        manager.render();

        // Exactly one entry, so the task ran once across scheduleRedraw, the simulated callback
        // and render.
        assertEquals(List.of("redraw"), redraws);
    }

    @Test
    void renderAndAbortTasksAreReplacedAndCleared() throws Exception {
        List<String> redraws = new ArrayList<>();
        manager.setRenderTask(() -> redraws.add("first"));
        // Replaces the first task, so "first" is never recorded.
        manager.setRenderTask(() -> redraws.add("second"));
        engineAsksForRedraw();
        // After clearing with null, the next callback runs no task.
        manager.setRenderTask(null);
        engineAsksForRedraw();
        assertEquals(List.of("second"), redraws);

        SoGLRenderAction action = new SoGLRenderAction(new SbViewportRegion());
        // With no abort task set, the answer is false.
        assertFalse(engineAsksWhetherToAbort(action));
        List<SoAction> asked = new ArrayList<>();
        // The lambda returns the result of List.add, which is true, so the engine is told to
        // abort.
        manager.setAbortRenderTask(a -> asked.add(a));
        assertTrue(engineAsksWhetherToAbort(action));
        // The handle passed in is resolved back to the same SoGLRenderAction object.
        assertSame(action, asked.get(0));
    }

    @Test
    void aDroppedManagerWhoseTasksReferToItIsCollected() throws Exception {
        WeakReference<SoSceneManager> dropped = managerWithTasksReferringToIt();
        // Up to 50 GC rounds with 10 ms pauses, about half a second, stopping early once the
        // manager is gone.
        for (int i = 0; i < 50 && dropped.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(dropped.get());
    }

    /**
     * Built in a separate method so that no local in the test's frame keeps the manager strongly
     * reachable. Only the tasks, which capture it, still point at it.
     */
    private static WeakReference<SoSceneManager> managerWithTasksReferringToIt() {
        SoSceneManager other = new SoSceneManager();
        other.setRenderTask(other::scheduleRedraw);
        other.setAbortRenderTask(a -> other.isAutoRedraw());
        return new WeakReference<>(other);
    }
}
