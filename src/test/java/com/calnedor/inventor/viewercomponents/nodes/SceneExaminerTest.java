/*
 * Feeds key presses to a SceneExaminer and records, in order, each mode and seek change it reports
 * through an interaction-mode listener. Escape toggles between navigation and picking, and S
 * toggles seek only while navigating. A change of navigation mode keeps both the registered
 * listeners and the seek state.
 */
package com.calnedor.inventor.viewercomponents.nodes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.events.SoButtonEvent;
import com.calnedor.inventor.events.SoKeyboardEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Which events the examiner hands to its navigation, and what its listeners are told.
 */
class SceneExaminerTest
{
    private SceneExaminer examiner;
    private final List<String> told = new ArrayList<>();

    @BeforeEach
    void setUp()
    {
        examiner = new SceneExaminer();
        examiner.addInteractionModeListener(new SceneExaminer.InteractionModeListener()
        {
            public void interactionModeChanged(SceneExaminer.InteractionMode newMode) { told.add(newMode.name()); }

            public void seekModeChanged(boolean onOrOff) { told.add("seek " + onOrOff); }
        });
    }

    private void press(SoKeyboardEvent.Keys key)
    {
        SoKeyboardEvent event = new SoKeyboardEvent();
        event.setKey(key);
        event.setState(SoButtonEvent.States.DOWN);
        examiner.keyPressed(event, new SoHandleEventAction(new SbViewportRegion()));
    }

    @Test
    void escapeSwitchesBetweenNavigationAndPicking()
    {
        press(SoKeyboardEvent.Keys.ESCAPE);
        assertEquals(SceneExaminer.InteractionMode.PICKING, examiner.getInteractionMode());
        press(SoKeyboardEvent.Keys.ESCAPE);
        assertEquals(SceneExaminer.InteractionMode.NAVIGATION, examiner.getInteractionMode());
        // Each mode change first ends a seek, which the listeners are told too.
        assertEquals(List.of("seek false", "PICKING", "seek false", "NAVIGATION"), told);
    }

    @Test
    void pickingModeKeepsKeysFromTheNavigation()
    {
        examiner.setInteractionMode(SceneExaminer.InteractionMode.PICKING);
        // In picking mode, S is expected to reach no navigation, so nothing follows PICKING until
        // navigation is back and S turns seek on.
        press(SoKeyboardEvent.Keys.S);
        examiner.setInteractionMode(SceneExaminer.InteractionMode.NAVIGATION);
        press(SoKeyboardEvent.Keys.S);
        assertEquals(List.of("seek false", "PICKING", "seek false", "NAVIGATION", "seek true"), told);
    }

    @Test
    void newNavigationModeKeepsListenersAndSeekState()
    {
        // The first S turns seek on and, after the switch to PLANE, the second turns it off. So
        // the new navigation must still know the seek state and notify the same listener.
        press(SoKeyboardEvent.Keys.S);
        // Unlike setInteractionMode, this change reports nothing to the listeners, as the expected
        // list shows.
        examiner.setNavigationMode(SceneExaminer.NavigationMode.PLANE);
        press(SoKeyboardEvent.Keys.S);
        assertEquals(SceneExaminer.NavigationMode.PLANE, examiner.getNavigationMode());
        assertEquals(List.of("seek true", "seek false"), told);
    }
}
