package com.calnedor.inventor.viewercomponents.nodes;

import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.events.SoButtonEvent;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoLocation2Event;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.events.SoMouseWheelEvent;
import com.calnedor.inventor.gestures.events.SoDoubleTapGestureEvent;
import com.calnedor.inventor.gestures.events.SoLongTapGestureEvent;
import com.calnedor.inventor.gestures.events.SoRotateGestureEvent;
import com.calnedor.inventor.gestures.events.SoScaleGestureEvent;
import com.calnedor.inventor.misc.callbacks.SoEventCallbackCB;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoEventCallback;
import com.calnedor.inventor.nodes.SoOrthographicCamera;
import com.calnedor.inventor.nodes.SoPerspectiveCamera;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoSwitch;
import com.calnedor.inventor.touch.events.SoTouchEvent;
import com.calnedor.inventor.viewercomponents.SoCameraInteractor;

/**
 * Separator that holds the camera of a scene and hands the events that reach it to the key,
 * mouse, touch and gesture hooks below, which do nothing here. Its first children are an event
 * callback and a switch holding a perspective and an orthographic camera; subclasses and users
 * add their nodes after them.
 */
public class SceneInteractor extends SoSeparator
{
    /**
     * Interactor of the camera in use; setCameraMode replaces it.
     */
    protected SoCameraInteractor m_cameraInteractor;

    private CameraMode m_cameraMode;
    private final SoSwitch m_cameraSwitch;
    private final SoCamera[] m_cameras;
    private final SoCameraInteractor[] m_cameraInteractors;

    public SceneInteractor()
    {
        SoEventCallback eventCallback = new SoEventCallback();
        eventCallback.addEventCallback(SoEvent.class, new EventDispatcher());
        addChild(eventCallback);

        // Indexed by CameraMode ordinal, which is also the switch child shown for that mode.
        m_cameras = new SoCamera[] { new SoPerspectiveCamera(), new SoOrthographicCamera() };
        m_cameraInteractors = new SoCameraInteractor[] { new SoCameraInteractor(m_cameras[0]), new SoCameraInteractor(m_cameras[1]) };
        m_cameraSwitch = new SoSwitch();
        m_cameraSwitch.addChild(m_cameras[0]);
        m_cameraSwitch.addChild(m_cameras[1]);
        addChild(m_cameraSwitch);

        setCameraMode(CameraMode.PERSPECTIVE);
    }

    public SoCamera getCamera()
    {
        return m_cameras[m_cameraMode.ordinal()];
    }

    public SoCameraInteractor getCameraInteractor()
    {
        return m_cameraInteractor;
    }

    /**
     * Shows the camera of that mode; it takes over the view of the camera used until now.
     */
    public void setCameraMode(CameraMode mode)
    {
        SoCamera previous = m_cameraMode != null ? getCamera() : null;
        m_cameraMode = mode;
        m_cameraInteractor = m_cameraInteractors[mode.ordinal()];
        m_cameraSwitch.whichChild.setValue(mode.ordinal());
        if (previous != null)
            m_cameraInteractor.synchronize(previous);
    }

    /**
     * Moves the camera so that the whole scene under this node is seen in the viewport.
     */
    public void viewAll(SbViewportRegion vpRegion)
    {
        m_cameraInteractor.viewAll(this, vpRegion);
        adjustClippingPlanes(vpRegion);
    }

    /**
     * Fits the near and far planes of the camera to the scene under this node.
     */
    public void adjustClippingPlanes(SbViewportRegion vpRegion)
    {
        m_cameraInteractor.adjustClippingPlanes(this, vpRegion);
    }

    protected void keyPressed(SoKeyboardEvent event, SoHandleEventAction action) {}

    protected void keyReleased(SoKeyboardEvent event, SoHandleEventAction action) {}

    protected void mousePressed(SoMouseButtonEvent event, SoHandleEventAction action) {}

    protected void mouseReleased(SoMouseButtonEvent event, SoHandleEventAction action) {}

    protected void mouseWheelMoved(SoMouseWheelEvent event, SoHandleEventAction action) {}

    protected void mouseMoved(SoLocation2Event event, SoHandleEventAction action) {}

    protected void touch(SoTouchEvent event, SoHandleEventAction action) {}

    protected void zoom(SoScaleGestureEvent event, SoHandleEventAction action) {}

    protected void rotate(SoRotateGestureEvent event, SoHandleEventAction action) {}

    protected void doubleTap(SoDoubleTapGestureEvent event, SoHandleEventAction action) {}

    protected void longTap(SoLongTapGestureEvent event, SoHandleEventAction action) {}

    /**
     * Calls the hook of the event's kind; a button or key event goes to the press or the release
     * hook after its state.
     */
    private class EventDispatcher extends SoEventCallbackCB
    {
        @Override
        public void invoke(SoEventCallback node)
        {
            SoHandleEventAction action = node.getAction();
            SoEvent event = action.getEvent();
            if (event instanceof SoKeyboardEvent) {
                SoKeyboardEvent keyEvent = (SoKeyboardEvent) event;
                if (keyEvent.getState() == SoButtonEvent.States.DOWN) keyPressed(keyEvent, action);
                else keyReleased(keyEvent, action);
            } else if (event instanceof SoMouseButtonEvent) {
                SoMouseButtonEvent buttonEvent = (SoMouseButtonEvent) event;
                if (buttonEvent.getState() == SoButtonEvent.States.DOWN) mousePressed(buttonEvent, action);
                else mouseReleased(buttonEvent, action);
            } else if (event instanceof SoMouseWheelEvent) {
                mouseWheelMoved((SoMouseWheelEvent) event, action);
            } else if (event instanceof SoLocation2Event) {
                mouseMoved((SoLocation2Event) event, action);
            } else if (event instanceof SoTouchEvent) {
                touch((SoTouchEvent) event, action);
            } else if (event instanceof SoScaleGestureEvent) {
                zoom((SoScaleGestureEvent) event, action);
            } else if (event instanceof SoRotateGestureEvent) {
                rotate((SoRotateGestureEvent) event, action);
            } else if (event instanceof SoDoubleTapGestureEvent) {
                doubleTap((SoDoubleTapGestureEvent) event, action);
            } else if (event instanceof SoLongTapGestureEvent) {
                longTap((SoLongTapGestureEvent) event, action);
            }
        }
    }
}
