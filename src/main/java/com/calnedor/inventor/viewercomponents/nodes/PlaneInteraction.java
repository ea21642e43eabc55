/*
 * Maps input to a plane-style camera with no orbit: button 1 dollies by vertical motion, button 2
 * or Ctrl with button 1 pans, and both buttons, Ctrl with button 2 or Shift with button 1 roll
 * around the viewport center. Presses only start a pan; dolly and roll measure from the stored
 * cursor position. One or two fingers pressed or moving translate the view, and propageEvents
 * returns false, so the inherited handlers mark their actions handled.
 */
package com.calnedor.inventor.viewercomponents.nodes;

import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.elements.SoViewportRegionElement;
import com.calnedor.inventor.events.SoLocation2Event;
import com.calnedor.inventor.touch.events.SoTouchEvent;

class PlaneInteraction extends NavigationInteraction {

    public PlaneInteraction(SceneInteractor sceneInteractor)
    {
        super(sceneInteractor);
    }
    public PlaneInteraction(NavigationInteraction i) {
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
			doRoll(event, action);
		} else if (m_isButton1Down && ctrlDown) {
			doPan(event, action);
		} else if (m_isButton2Down && ctrlDown) {
			doRoll(event, action);
		} else if (m_isButton1Down && shiftDown) {
			doRoll(event, action);
		} else if (m_isButton1Down) {
			doDolly(event, action);
		} else if (m_isButton2Down) {
			doPan(event, action);
		}

		// Motion with no applied move still updates the stored position that roll and dolly
		// measure from; unlike the orbit mode, every such motion is consumed whatever its source.
		if (!action.isHandled()) {
			m_mouseNormPosition = event.getNormalizedPosition(SoViewportRegionElement.get(action.getState()));
			if (!propageEvents()) {
				action.setHandled();
			}
		}
	}

	@Override
	public void doAction(SoTouchEvent event, SoHandleEventAction action) {

		SoTouchEvent.States state = event.getState();
		int fingerNumber = event.getTouchManager().getFingerNumber();
		if (fingerNumber == 1 && (state == SoTouchEvent.States.DOWN || state == SoTouchEvent.States.MOVE)) {
			// Pan
			doTranslate(event, action);
		} else if (fingerNumber == 2 && (state == SoTouchEvent.States.DOWN || state == SoTouchEvent.States.MOVE)) {
			doTranslate(event, action);
		}

		if (!propageEvents()) {
			action.setHandled();
		}
	}

}
