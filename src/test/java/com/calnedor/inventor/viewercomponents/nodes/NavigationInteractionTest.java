/*
 * Drives an OrbitInteraction with synthetic wheel, mouse-button and keyboard events and records
 * which camera moves it asks for. A SceneInteractor stub hands out a SoCameraInteractor whose
 * zoom, pan and orbit methods only append a name to moves. A mode listener appends "seek" when
 * seek mode changes, so each test compares one ordered list with the enable flags it toggled.
 */
package com.calnedor.inventor.viewercomponents.nodes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.events.SoButtonEvent;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.events.SoMouseWheelEvent;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.viewercomponents.SoCameraInteractor;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each enable flag of a navigation stops its own camera move and no other.
 */
class NavigationInteractionTest
{
    private final List<String> moves = new ArrayList<>();
    /**
     * Keeps the factor of each zoom so a test can check how a wheel delta becomes a zoom factor.
     */
    private final List<Float> zoomFactors = new ArrayList<>();
    private OrbitInteraction orbit;

    @BeforeEach
    void setUp()
    {
        // Overrides the three moves to record them instead of moving a camera.
        final SoCameraInteractor recorder = new SoCameraInteractor((SoCamera) null)
        {
            @Override
            public void dollyWithZoomCenter(SbVec2f center, float factor, SbViewportRegion vpRegion) { moves.add("zoom"); zoomFactors.add(factor); }

            @Override
            public void activatePanning(SbVec2f position, SbViewportRegion vpRegion) { moves.add("pan"); }

            @Override
            public void activateOrbiting(SbVec2f position) { moves.add("orbit"); }
        };
        orbit = new OrbitInteraction(new SceneInteractor()
        {
            @Override
            public SoCameraInteractor getCameraInteractor() { return recorder; }
        });
        // Added straight to m_modeListeners, so turning seek on appears in moves in the same order
        // as the camera moves.
        orbit.m_modeListeners.add(new SceneExaminer.InteractionModeListener()
        {
            public void interactionModeChanged(SceneExaminer.InteractionMode newMode) {}

            public void seekModeChanged(boolean onOrOff) { moves.add("seek"); }
        });
    }

    private static SoHandleEventAction action()
    {
        return new SoHandleEventAction(new SbViewportRegion());
    }

    private void wheel()
    {
        SoMouseWheelEvent event = new SoMouseWheelEvent();
        // 120 is one full notch here; the half-notch test below uses 60.
        event.setDelta(120);
        orbit.doAction(event, action());
    }

    private void button1Down()
    {
        SoMouseButtonEvent event = new SoMouseButtonEvent();
        event.setButton(SoMouseButtonEvent.Buttons.BUTTON1);
        event.setState(SoButtonEvent.States.DOWN);
        // With Ctrl held, pressing button 1 asks for panning rather than orbiting.
        event.setCtrlDown(true);
        orbit.beginAction(event, action());
    }

    private void key(SoKeyboardEvent.Keys key, SoButtonEvent.States state)
    {
        SoKeyboardEvent event = new SoKeyboardEvent();
        event.setKey(key);
        event.setState(state);
        orbit.beginAction(event, action());
    }

    @Test
    void zoomAndSeekFlagsStopWheelAndSeekKeyOnly()
    {
        // With zoom off, the wheel records nothing and S records seek. With zoom back on and seek
        // off, the wheel records zoom and S records nothing, giving seek then zoom.
        orbit.m_isZoomEnabled = false;
        wheel();
        key(SoKeyboardEvent.Keys.S, SoButtonEvent.States.DOWN);
        orbit.m_isZoomEnabled = true;
        orbit.m_isSeekEnabled = false;
        wheel();
        key(SoKeyboardEvent.Keys.S, SoButtonEvent.States.DOWN);
        assertEquals(List.of("seek", "zoom"), moves);
    }

    @Test
    void aHalfWheelNotchZoomsByHalfANotch()
    {
        SoMouseWheelEvent event = new SoMouseWheelEvent();
        event.setDelta(60);
        orbit.doAction(event, action());
        // The expected exponent is 0.5 * pi / 180 ≈ 0.0087266, so the factor is 2^0.0087266 ≈
        // 1.00607, slightly above 1 for this positive delta.
        assertEquals(Math.pow(2, 0.5 * Math.PI / 180), zoomFactors.get(0), 1e-6);
    }

    /**
     * Button 1 with Ctrl pans; letting Ctrl go while the button is held orbits.
     */
    @Test
    void orbitAndPanFlagsStopTheirMovesOnly()
    {
        // With orbit off, button 1 with Ctrl records pan and releasing Ctrl records nothing. With
        // orbit on and pan off, pressing Ctrl records nothing and releasing it records orbit,
        // giving pan then orbit.
        orbit.m_isOrbitEnabled = false;
        button1Down();
        key(SoKeyboardEvent.Keys.LEFT_CONTROL, SoButtonEvent.States.UP);
        orbit.m_isOrbitEnabled = true;
        orbit.m_isPanEnabled = false;
        key(SoKeyboardEvent.Keys.LEFT_CONTROL, SoButtonEvent.States.DOWN);
        key(SoKeyboardEvent.Keys.LEFT_CONTROL, SoButtonEvent.States.UP);
        assertEquals(List.of("pan", "orbit"), moves);
    }
}
