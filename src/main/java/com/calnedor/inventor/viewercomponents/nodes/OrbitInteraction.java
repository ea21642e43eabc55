/*
 * Maps input to an examine-style camera: button 1 orbits around the focal point, button 2 or Ctrl
 * with button 1 pans, and both buttons, Ctrl with button 2 or Shift with button 1 dolly. The
 * inherited handlers call the three-argument beginAction on presses and modifier changes, and the
 * doAction overrides here run on motion and touch. One finger orbits only after a one-finger press
 * started an orbit, and two fingers translate. propageEvents returns false, so the inherited
 * handlers mark their actions handled.
 */
package com.calnedor.inventor.viewercomponents.nodes;

import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.elements.SoViewportRegionElement;
import com.calnedor.inventor.events.SoLocation2Event;
import com.calnedor.inventor.touch.events.SoTouchEvent;

class OrbitInteraction extends NavigationInteraction {

    /**
     * Set when a one-finger press started an orbit, so later one-finger moves orbit; cleared only
     * when a two-finger touch is released.
     */
    private boolean m_isTouchOrbitActivated = false;

    public OrbitInteraction(SceneInteractor sceneInteractor)
    {
        super(sceneInteractor);
    }
    public OrbitInteraction(NavigationInteraction i) {
        super(i);
    }

	@Override
    public boolean propageEvents() {
        return false;
    }

	@Override
	protected void beginAction(SoHandleEventAction action, boolean ctrlDown, boolean shiftDown) {
		if (m_isButton1Down && ctrlDown) {
			beginPan(action);
		} else if (m_isButton2Down) {
			beginPan(action);
		} else if (m_isButton1Down) {
			beginOrbit(action);
		}
		if (!propageEvents() )  {
			action.setHandled();
		}
	}

	@Override
	public void doAction(SoLocation2Event event, SoHandleEventAction action) {
		boolean ctrlDown = event.wasCtrlDown();
		boolean shiftDown = event.wasShiftDown();

		if (m_isButton1Down && m_isButton2Down) {
			doDolly(event, action);
		} else if (m_isButton1Down && ctrlDown) {
			doPan(event, action);
		} else if (m_isButton2Down && ctrlDown) {
			doDolly(event, action);
		} else if (m_isButton1Down && shiftDown) {
			doDolly(event, action);
		} else if (m_isButton1Down) {
			doOrbit(event, action);
		} else if (m_isButton2Down) {
			doPan(event, action);
		}

		// When no move applied, the position is still tracked so the next drag starts here; motion
		// from an OTHER source is left unhandled for other nodes.
		if (!action.isHandled()) {
			m_mouseNormPosition = event.getNormalizedPosition(SoViewportRegionElement.get(action.getState()));
			if (!propageEvents() && event.getEventSource() != SoLocation2Event.EventSources.OTHER) {
				action.setHandled();

			}
		}
	}

	@Override
	public void doAction(SoTouchEvent event, SoHandleEventAction action) {

		SoTouchEvent.States state = event.getState();
		int fingerNumber = event.getTouchManager().getFingerNumber();
		if (fingerNumber == 1 && state == SoTouchEvent.States.DOWN) {
			m_mouseNormPosition = event.getNormalizedPosition(SoViewportRegionElement.get(action.getState()));
			beginOrbit(action);
			if(action.isHandled())
				m_isTouchOrbitActivated = true;

		}
		else if (fingerNumber == 1 && state == SoTouchEvent.States.MOVE && m_isTouchOrbitActivated) {
			// Orbit
			doOrbit(event, action);
		}
		else if (fingerNumber == 2 && (state == SoTouchEvent.States.DOWN || state == SoTouchEvent.States.MOVE)) {
			doTranslate(event, action);
		}
		else if (fingerNumber == 2 && state == SoTouchEvent.States.UP) {
			m_isTouchOrbitActivated = false;
		}

		if (!propageEvents()) {
			action.setHandled();
		}
	}

}
