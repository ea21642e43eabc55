/*
 * Routes the input events that SceneInteractor hands to its hooks either to a navigation object or
 * past it, depending on the interaction mode. Each key, button, wheel, move, touch and gesture
 * hook forwards to m_navigation only while the mode is NAVIGATION; otherwise the event is left
 * untouched and goes on to the scene. The interaction mode listener list lives on the navigation
 * object rather than here, so it travels with each navigation switch. A new examiner starts in
 * ORBIT navigation and NAVIGATION interaction mode.
 */
package com.calnedor.inventor.viewercomponents.nodes;

import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoLocation2Event;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.events.SoMouseWheelEvent;
import com.calnedor.inventor.gestures.events.SoDoubleTapGestureEvent;
import com.calnedor.inventor.gestures.events.SoLongTapGestureEvent;
import com.calnedor.inventor.gestures.events.SoRotateGestureEvent;
import com.calnedor.inventor.gestures.events.SoScaleGestureEvent;
import com.calnedor.inventor.touch.events.SoTouchEvent;

/**
 * Scene interactor that moves its camera with the mouse, keys, touch and gestures. In NAVIGATION
 * mode the events go to the navigation in use (ORBIT or PLANE); in PICKING mode they go on to the
 * scene. ESC switches between the two modes.
 */
public class SceneExaminer extends SceneInteractor
{
    public enum InteractionMode { NAVIGATION, PICKING }

    public enum NavigationMode { ORBIT, PLANE }

    /**
     * Told when the interaction mode changes and when seek mode is turned on or off.
     */
    public interface InteractionModeListener
    {
        void interactionModeChanged(InteractionMode newMode);

        void seekModeChanged(boolean onOrOff);
    }

    /**
     * Current navigation, replaced by a new object whenever the navigation mode changes; it also
     * holds the interaction mode listeners.
     */
    private NavigationInteraction m_navigation;
    private NavigationMode m_navigationMode;
    private InteractionMode m_interactionMode;

    public SceneExaminer()
    {
        // The first navigation is built from the examiner itself; later ones are built from the
        // navigation they replace.
        m_navigation = new OrbitInteraction(this);
        m_navigationMode = NavigationMode.ORBIT;
        m_interactionMode = InteractionMode.NAVIGATION;
    }

    /**
     * The new navigation takes over the listeners, enable flags and input state of the former.
     */
    public void setNavigationMode(NavigationMode mode)
    {
        // Asking for the mode already in use keeps the current navigation and its state.
        if (mode != m_navigationMode) {
            // With only two navigation modes, anything but ORBIT builds a plane navigation.
            m_navigation = mode == NavigationMode.ORBIT ? new OrbitInteraction(m_navigation) : new PlaneInteraction(m_navigation);
            m_navigationMode = mode;
        }
    }

    public NavigationMode getNavigationMode()
    {
        return m_navigationMode;
    }

    /**
     * Ends any camera move under way and tells the listeners, even when the mode stays the same.
     */
    public void setInteractionMode(InteractionMode mode)
    {
        m_navigation.reset();
        // Listeners are told only after the reset and the new mode are in place, so
        // getInteractionMode already returns the new mode inside interactionModeChanged.
        m_interactionMode = mode;
        for (InteractionModeListener listener : m_navigation.m_modeListeners)
            listener.interactionModeChanged(mode);
    }

    public InteractionMode getInteractionMode()
    {
        return m_interactionMode;
    }

    public void addInteractionModeListener(InteractionModeListener listener)
    {
        // The listener goes onto the current navigation's list, which setNavigationMode keeps by
        // handing this navigation to the next one.
        m_navigation.m_modeListeners.add(listener);
    }

    private boolean isNavigating()
    {
        return m_interactionMode == InteractionMode.NAVIGATION;
    }

    @Override
    protected void keyPressed(SoKeyboardEvent event, SoHandleEventAction action)
    {
        // ESC toggles the mode from either mode and is marked handled, so neither the navigation
        // nor the scene sees the press.
        if (event.getKey() == SoKeyboardEvent.Keys.ESCAPE) {
            setInteractionMode(isNavigating() ? InteractionMode.PICKING : InteractionMode.NAVIGATION);
            action.setHandled();
        } else if (isNavigating()) {
            m_navigation.beginAction(event, action);
        }
    }

    @Override
    protected void keyReleased(SoKeyboardEvent event, SoHandleEventAction action)
    {
        // Releases are not filtered by key: after ESC switches back to NAVIGATION, the ESC release
        // reaches the navigation although its press did not.
        if (isNavigating()) m_navigation.beginAction(event, action);
    }

    @Override
    protected void mousePressed(SoMouseButtonEvent event, SoHandleEventAction action)
    {
        // Press and release both go to the same beginAction overload, with the event's state left
        // to tell them apart.
        if (isNavigating()) m_navigation.beginAction(event, action);
    }

    @Override
    protected void mouseReleased(SoMouseButtonEvent event, SoHandleEventAction action)
    {
        if (isNavigating()) m_navigation.beginAction(event, action);
    }

    @Override
    protected void mouseWheelMoved(SoMouseWheelEvent event, SoHandleEventAction action)
    {
        // Wheel, move, touch and gesture events use doAction; in PICKING mode they return without
        // being touched.
        if (isNavigating()) m_navigation.doAction(event, action);
    }

    @Override
    protected void mouseMoved(SoLocation2Event event, SoHandleEventAction action)
    {
        if (isNavigating()) m_navigation.doAction(event, action);
    }

    @Override
    protected void touch(SoTouchEvent event, SoHandleEventAction action)
    {
        if (isNavigating()) m_navigation.doAction(event, action);
    }

    @Override
    protected void zoom(SoScaleGestureEvent event, SoHandleEventAction action)
    {
        if (isNavigating()) m_navigation.doAction(event, action);
    }

    @Override
    protected void rotate(SoRotateGestureEvent event, SoHandleEventAction action)
    {
        if (isNavigating()) m_navigation.doAction(event, action);
    }

    @Override
    protected void doubleTap(SoDoubleTapGestureEvent event, SoHandleEventAction action)
    {
        if (isNavigating()) m_navigation.doAction(event, action);
    }

    @Override
    protected void longTap(SoLongTapGestureEvent event, SoHandleEventAction action)
    {
        if (isNavigating()) m_navigation.doAction(event, action);
    }
}
