/*
 * Turns mouse, wheel and key events into camera moves on a shared camera interactor. Dragging with
 * button 1 orbits, with Ctrl it pans, with Shift it dollies, and the wheel zooms about the last
 * cursor position. A plain button-1 press first only arms selection. The drag becomes an orbit
 * once the cursor leaves a small radius, and a release without movement is left unhandled so other
 * nodes may pick. The beginAction overloads start or switch a gesture and the doAction overloads
 * carry it on, all sharing the button flag, selection flag and last normalized cursor position.
 */
package com.calnedor.inventor.viewercomponents.nodes;

import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.events.SoButtonEvent;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoLocation2Event;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.events.SoMouseWheelEvent;
import com.calnedor.inventor.viewercomponents.SoCameraInteractor;

class InteractionOrbiter
{
    protected	boolean			m_isButton1Down;
    /**
     * Wheel delta that counts as one unit in the zoom exponent, read from the OIV_WHEEL_DELTA
     * preference with 120 as the default.
     */
    protected	int				m_mouseWheelDelta;

    private		static final float		SELECTION_EPSILON = 0.05f;
    /**
     * Last cursor position in normalized viewport coordinates; it anchors pans, orbits and the
     * selection test, and it is the zoom center for the wheel.
     */
    protected	SbVec2f				m_mouseNormPosition;
    private		SoCameraInteractor	m_cameraInteractor;
    /**
     * True while a button-1 press has not yet moved beyond SELECTION_EPSILON, so the gesture may
     * still end as a pick.
     */
    protected   boolean             m_selectionAllowed;

    public InteractionOrbiter(SoCameraInteractor cameraInteractor)
    {
        m_cameraInteractor = cameraInteractor;
        m_selectionAllowed = false;
        m_isButton1Down = false;
        m_mouseNormPosition = new SbVec2f();
        m_mouseWheelDelta = SoPreferences.getInteger("OIV_WHEEL_DELTA", 120);
    }

    public InteractionOrbiter(InteractionOrbiter camtool)
    {
        m_cameraInteractor = camtool.m_cameraInteractor;
        m_selectionAllowed = camtool.m_selectionAllowed;
        m_isButton1Down = camtool.m_isButton1Down;
        // A new vector is built so the two objects don't share one position, while the camera
        // interactor itself is shared.
        m_mouseNormPosition = new SbVec2f(camtool.m_mouseNormPosition);
        m_mouseWheelDelta = camtool.m_mouseWheelDelta;
    }

    public void setCameraInteractor(SoCameraInteractor cameraInteractor) { m_cameraInteractor = cameraInteractor; }

    public void beginAction(SoMouseButtonEvent event, SoHandleEventAction action)
    {
        SoMouseButtonEvent.Buttons  button = event.getButton();
        SoButtonEvent.States        state = event.getState();

        if (button == SoMouseButtonEvent.Buttons.BUTTON1) {
            // Press and release both arrive here, and the down flag is set before the early return
            // so a release always clears it.
            m_isButton1Down = (state == SoButtonEvent.States.DOWN);
            boolean wasCtrlDown = event.wasCtrlDown();
            boolean wasShiftDown = event.wasShiftDown();
            // A plain release while selection is still possible is left unhandled for picking
            if (!(m_isButton1Down  || !m_selectionAllowed || wasCtrlDown || wasShiftDown)) {
                return;
            }
            m_mouseNormPosition = event.getNormalizedPosition(action.getViewportRegion());
            beginAction(action, event.wasCtrlDown(), event.wasShiftDown());
            // A release after an orbit or pan has cleared the selection flag, so that release is
            // consumed here.
            if (!m_isButton1Down && !m_selectionAllowed) action.setHandled();
        }
    }


    public void beginAction(SoKeyboardEvent event, SoHandleEventAction action)
    {
        SoKeyboardEvent.Keys    key = event.getKey();
        SoButtonEvent.States    state = event.getState();

        // Pressing or releasing either modifier mid-gesture cancels a pending pick and restarts
        // the gesture with the new modifier state; for example, pressing Ctrl while dragging
        // starts a pan from the stored position.
        if (key == SoKeyboardEvent.Keys.LEFT_CONTROL || key == SoKeyboardEvent.Keys.LEFT_SHIFT) {
            m_selectionAllowed = false;
        }
        switch (key) {
            case LEFT_CONTROL:
                beginAction(action, (state == SoButtonEvent.States.DOWN), event.wasShiftDown());
                break;
            case LEFT_SHIFT:
                beginAction(action, event.wasCtrlDown(), (state == SoButtonEvent.States.DOWN));
                break;
            default:
                break;
        }
    }

    /**
     * Ctrl has priority and starts panning, and a held button without Ctrl or Shift arms
     * selection. Shift alone starts nothing because doDolly needs no set-up, and a released button
     * starts nothing.
     */
    protected void beginAction(SoHandleEventAction action, boolean wasCtrlDown, boolean wasShiftDown)
    {
        if (m_isButton1Down && wasCtrlDown) {
            beginPan(action);
        } else
        if (m_isButton1Down && !wasShiftDown) {
            beginSelection(action);
        }
    }

    public void doAction(SoMouseWheelEvent event, SoHandleEventAction action)
    {
        // The scale is 2 raised to delta/m_mouseWheelDelta * pi/180. With the default 120 and a
        // delta of 120 this is 2^0.01745, about 1.012; a negative delta gives a factor below 1 and
        // a zero delta gives 1.
        float scaleFactor = (float)Math.pow(2, (double)event.getDelta()/m_mouseWheelDelta * Math.PI/180);
        doDollyWithCenter(m_mouseNormPosition, scaleFactor, action);
    }

    public void doAction(SoLocation2Event event, SoHandleEventAction action)
    {
        boolean wasCtrlDown = event.wasCtrlDown();
        boolean wasShiftDown = event.wasShiftDown();
        // The order matches beginAction: Ctrl pans, then Shift dollies, then a plain drag either
        // tests for selection or orbits. With button 1 up the camera does not move.
        if (m_isButton1Down && wasCtrlDown) {
            doPan(event, action);
        } else
        if (m_isButton1Down && wasShiftDown) {
            doDolly(event, action);
        } else
        if (m_isButton1Down) {
            if (m_selectionAllowed) {
                doIdentifyGesture(event, action);
            }
            else {
                doOrbit(event, action);
            }
        }
        // Only unhandled moves refresh the stored position, so hovering keeps the wheel zoom
        // center current while a pending selection keeps the press point as its reference.
        if (!action.isHandled()) {
            m_mouseNormPosition = event.getNormalizedPosition(action.getViewportRegion());
        }
    }

    protected void beginPan(SoHandleEventAction action)
    {
        m_cameraInteractor.activatePanning(m_mouseNormPosition, action.getViewportRegion());
        action.setHandled();
    }

    protected void beginSelection(SoHandleEventAction action)
    {
        // This only arms selection; the camera stays still until doIdentifyGesture sees enough
        // movement.
        m_selectionAllowed = true;
    }

    protected void beginOrbit(SoHandleEventAction action)
    {
        m_cameraInteractor.activateOrbiting(m_mouseNormPosition);
        m_cameraInteractor.setRotationCenter(m_cameraInteractor.getFocalPoint());
        action.setHandled();
    }

    protected void doIdentifyGesture(SoEvent event, SoHandleEventAction action)
    {
        SbViewportRegion vp = action.getViewportRegion();
        // The distance is in normalized units: moving from (0.50,0.50) to (0.53,0.54) gives 0.05,
        // which does not exceed the threshold, so the gesture stays a possible pick.
        if (event.getNormalizedPosition(vp).minus(m_mouseNormPosition).length() > SELECTION_EPSILON) {
            m_selectionAllowed = false;
            m_mouseNormPosition = event.getNormalizedPosition(vp);
            beginOrbit(action);
        }
        // The event is marked handled even within the threshold, which also stops doAction from
        // overwriting the stored press point.
        action.setHandled();
    }

    protected void doDolly(SoEvent event, SoHandleEventAction action)
    {
        final float			DOLLY_SPEED_MULTIPLIER = 10.0f;
        SbViewportRegion    vp = action.getViewportRegion();
        SbVec2f             newMouseNormPosition = event.getNormalizedPosition(vp);
        // Vertical movement sets the factor exponentially: moving up by 0.1 of the viewport gives
        // 2^1 = 2, moving down by 0.1 gives 0.5, and no vertical move gives 1.
        float               scaleFactor = (float)Math.pow(2, (newMouseNormPosition.getY() - m_mouseNormPosition.getY())*DOLLY_SPEED_MULTIPLIER);

        m_cameraInteractor.dolly(scaleFactor);
        // Clipping planes are recomputed for the scene under the action after every change of
        // camera distance.
        m_cameraInteractor.adjustClippingPlanes(action.getNodeAppliedTo(), vp);
        // Storing the new position makes each step relative to the previous event rather than to
        // the press point.
        m_mouseNormPosition = newMouseNormPosition;
        action.setHandled();
    }

    protected void doDollyWithCenter(SbVec2f screenCenter, float scaleFactor, SoHandleEventAction action)
    {
        SbViewportRegion    vp = action.getViewportRegion();
        m_cameraInteractor.dollyWithZoomCenter(screenCenter, scaleFactor, vp);
        m_cameraInteractor.adjustClippingPlanes(action.getNodeAppliedTo(), vp);
        action.setHandled();
    }

    protected void doOrbit(SoEvent event, SoHandleEventAction action)
    {
        // Orbit and pan take the absolute current position, because the interactor received the
        // start point when the gesture was activated.
        m_mouseNormPosition = event.getNormalizedPosition(action.getViewportRegion());
        m_cameraInteractor.orbit(m_mouseNormPosition);
        action.setHandled();
    }

    protected void doPan(SoEvent event, SoHandleEventAction action)
    {
        SbViewportRegion     vp = action.getViewportRegion();
        m_mouseNormPosition = event.getNormalizedPosition(vp);
        m_cameraInteractor.pan(m_mouseNormPosition, vp);
        action.setHandled();
    }
}
