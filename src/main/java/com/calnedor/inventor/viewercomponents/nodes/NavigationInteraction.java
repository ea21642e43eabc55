/*
 * Turns viewer input into camera moves through the scene interactor's camera interactor, while
 * subclasses choose which move each button and modifier combination starts through the
 * three-argument beginAction. The handlers here store the current event action first, because the
 * interactive counter switches the scene manager's interactive mode through it when the count
 * leaves or returns to zero. Continuous moves (drags, wheel, gestures) go through
 * startInteraction, which keeps one count alive until an alarm fires half a second after the last
 * move. Seek mode picks a point and hands it to a seek animator whose start and stop callbacks
 * also drive the counter.
 */
package com.calnedor.inventor.viewercomponents.nodes;

import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SoPickedPoint;
import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.elements.SoViewportRegionElement;
import com.calnedor.inventor.events.SoButtonEvent;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.events.SoMouseWheelEvent;
import com.calnedor.inventor.gestures.events.SoDoubleTapGestureEvent;
import com.calnedor.inventor.gestures.events.SoLongTapGestureEvent;
import com.calnedor.inventor.gestures.events.SoRotateGestureEvent;
import com.calnedor.inventor.gestures.events.SoScaleGestureEvent;
import com.calnedor.inventor.sensors.SoAlarmSensor;
import com.calnedor.inventor.touch.events.SoTouchEvent;
import com.calnedor.inventor.viewercomponents.SoCameraInteractor;

import java.util.ArrayList;

abstract class NavigationInteraction extends BaseInteraction {

	///////////////////////////////////////////////////////////////////////////
	// Private data members
	private SceneInteractor m_sceneInteractor;

	///////////////////////////////////////////////////////////////////////////
	// Public data members
	public boolean m_isZoomEnabled;
	/**
	 * These public switches, together with m_isZoomEnabled above, gate the toolbox methods: when
	 * one is false, the matching method returns without moving the camera or marking the event
	 * handled.
	 */
	public boolean m_isPanEnabled;
	public boolean m_isOrbitEnabled;
	public boolean m_isRotateEnabled;
	/**
	 * Read once from the OIV_SCENE_EXAMINER_AUTO_CLIPPING_PLANES preference, default true; when
	 * set, the dolly, orbit and roll methods re-fit the clipping planes after each camera change,
	 * while pan, translate and rotate do not.
	 */
	private final boolean m_isAutoClippingPlanes;

	////////////////////////////////////////////////////////////////////////////////
	// A list of mode listeners, to receive notifications
	public ArrayList<SceneExaminer.InteractionModeListener> m_modeListeners;

	///////////////////////////////////////////////////////////////////////////
	// Seek and input state
	public boolean m_isSeekEnabled;
	/**
	 * True while the next button-1 press should pick a seek target instead of starting a drag;
	 * toggled with the S key, set by a double tap, and cleared by a missed pick or when the seek
	 * animation stops.
	 */
	private boolean m_isSeekMode;
	private SeekAnimator m_seekAnimator;

	protected boolean m_isButton1Down;
	protected boolean m_isButton2Down;
	/**
	 * Last normalized cursor position: dolly and roll measure their step from it and then
	 * overwrite it, and pan and orbit start from it.
	 */
	protected SbVec2f m_mouseNormPosition;
	/**
	 * Count of active interactions, timed moves plus a running seek animation; interactive mode is
	 * switched on when it rises from zero and off when it falls back to zero.
	 */
	private int m_interactiveCount;
	protected int m_mouseWheelDelta;
	/**
	 * Action of the event being handled; the counter methods reach the scene manager through it,
	 * so it must be set before any camera call that counts an interaction.
	 */
	private SoHandleEventAction m_currentAction;
	/**
	 * Alarm that ends a burst of moves INTERACTION_TIME seconds after the last one by decrementing
	 * the counter.
	 */
	private SoAlarmSensor m_interactionEndSensor;

	private static final double INTERACTION_TIME = 0.5;

	public NavigationInteraction(SceneInteractor sceneInteractor) {
		m_sceneInteractor = sceneInteractor;

		m_isZoomEnabled = true;
		m_isPanEnabled = true;
		m_isOrbitEnabled = true;
		m_isRotateEnabled = true;
		m_isAutoClippingPlanes = SoPreferences.getBoolean("OIV_SCENE_EXAMINER_AUTO_CLIPPING_PLANES", true);
		m_modeListeners = new ArrayList<SceneExaminer.InteractionModeListener>();

		m_isSeekEnabled = true;
		m_isSeekMode = false;
		m_seekAnimator = new SeekAnimator(sceneInteractor);
		m_seekAnimator.setListener(new SeekAnimatorListener());

		m_isButton1Down = false;
		m_isButton2Down = false;
		m_mouseNormPosition = new SbVec2f();
		// Scales the wheel zoom exponent; read from OIV_WHEEL_DELTA with 120 as the default.
		m_mouseWheelDelta = SoPreferences.getInteger("OIV_WHEEL_DELTA", 120);

		m_interactiveCount = 0;
		m_currentAction = null;

		m_interactionEndSensor = new SoAlarmSensor(new InteractionEndSensorTask());
	}

	/**
	 * Takes over another mode's state so switching modes keeps button, seek and counter state. The
	 * listener list and seek animator are shared by reference, and the animator's listener is
	 * replaced so its callbacks now update this instance. The current action is not carried over,
	 * and a new end sensor is created rather than taking over one pending in src.
	 */
	public NavigationInteraction(NavigationInteraction src)
    {
		m_sceneInteractor = src.m_sceneInteractor;
		m_isZoomEnabled = src.m_isZoomEnabled;
		m_isPanEnabled = src.m_isPanEnabled;
		m_isOrbitEnabled = src.m_isOrbitEnabled;
		m_isRotateEnabled = src.m_isRotateEnabled;
		m_isAutoClippingPlanes = src.m_isAutoClippingPlanes;
		m_modeListeners = src.m_modeListeners;

		m_isSeekEnabled = src.m_isSeekEnabled;
		m_isSeekMode = src.m_isSeekMode;
		m_seekAnimator = src.m_seekAnimator;
		m_seekAnimator.setListener(new SeekAnimatorListener());

		m_isButton1Down = src.m_isButton1Down;
		m_isButton2Down = src.m_isButton2Down;
		m_mouseNormPosition = new SbVec2f(src.m_mouseNormPosition);
		m_mouseWheelDelta = src.m_mouseWheelDelta;
		m_interactiveCount = src.m_interactiveCount;
		m_currentAction = null;

		m_interactionEndSensor = new SoAlarmSensor(new InteractionEndSensorTask());
	}

	public void reset() {
		m_isButton1Down = false;
		m_isButton2Down = false;
		setSeekMode(false);

		// Forcing the count to 1 before one decrement drops it to zero in a single step, so
		// interactive mode is switched off through the still-stored current action before that
		// action is cleared.
		if (m_interactiveCount > 0) {
			m_interactiveCount = 1;
			interactiveCountDec();
		}
		m_currentAction = null;
	}

	/**
	 * Leaving seek mode also stops any running seek animation; every mode listener is told the new
	 * state even when it did not change.
	 */
	public void setSeekMode(boolean mode) {
		if (!mode) {
			m_seekAnimator.stop();
		}
		m_isSeekMode = mode;
		for(SceneExaminer.InteractionModeListener l : m_modeListeners) {
			l.seekModeChanged(mode);
		}
    }

	/**
	 * Ray-picks the scene interactor at the event's normalized position with radius 1, keeping
	 * only one hit. A miss ends seek mode; a hit sets up and starts the animator toward that
	 * point. The event is marked handled either way.
	 */
	private void doSeek(SoEvent event, SoHandleEventAction action) {
		SbViewportRegion vpRegion = SoViewportRegionElement.get(action.getState());
		SoRayPickAction pickAction = new SoRayPickAction(vpRegion);
		pickAction.setSceneManager(action.getSceneManager());
		pickAction.setNormalizedPoint(event.getNormalizedPosition(vpRegion));
		pickAction.setRadius(1.0f);
		pickAction.setPickAll(false);
		pickAction.apply(m_sceneInteractor);
		SoPickedPoint pickedPoint = pickAction.getPickedPoint();
		if (pickedPoint==null) {
			setSeekMode(false);
		} else {
			// Seek to the current intersection point
			m_seekAnimator.setUp(pickedPoint.getPoint(), vpRegion);
			m_seekAnimator.start();
		}
		action.setHandled();
    }

	@Override
    public void beginAction(SoMouseButtonEvent event, SoHandleEventAction action) {
		SoMouseButtonEvent.Buttons button = event.getButton();
		SoButtonEvent.States state = event.getState();

		if (button == SoMouseButtonEvent.Buttons.BUTTON1) {
			// A press or release updates only the flag of its own button; other buttons leave both
			// flags unchanged.
			m_isButton1Down = state == SoButtonEvent.States.DOWN;
		} else if (button == SoMouseButtonEvent.Buttons.BUTTON2) {
			m_isButton2Down = state == SoButtonEvent.States.DOWN;
		}
		m_currentAction = action;

		// In seek mode a button-1 press picks a seek target instead of starting a drag; any other
		// press or release records the position and lets the subclass choose a move from the
		// buttons and modifiers.
		if (m_isButton1Down && m_isSeekMode) {
			doSeek(event, action);
		} else {
			m_mouseNormPosition = event.getNormalizedPosition(SoViewportRegionElement.get(action.getState()));
			beginAction(action, event.wasCtrlDown(), event.wasShiftDown());
		}

		if (!propageEvents()) {
			action.setHandled();
		}
	}

	@Override
    public void beginAction(SoKeyboardEvent event, SoHandleEventAction action) {
		SoKeyboardEvent.Keys key = event.getKey();
		SoButtonEvent.States state = event.getState();
		m_currentAction = action;

		// S toggles seek mode on key press when seeking is enabled; Ctrl and Shift presses and
		// releases re-run the subclass beginAction with the updated modifier, so a drag under way
		// can switch, for example from orbit to pan.
		switch (key) {
		case S:
			if (m_isSeekEnabled && state == SoButtonEvent.States.DOWN) {
				setSeekMode(!m_isSeekMode);
				action.setHandled();
			}
			break;

		case LEFT_CONTROL:
			beginAction(action, (state == SoButtonEvent.States.DOWN), event.wasShiftDown());
			break;

		case LEFT_SHIFT:
			beginAction(action, event.wasCtrlDown(), (state == SoButtonEvent.States.DOWN));
			break;
		default:
			break;
		}

		if (!propageEvents()) {
			action.setHandled();
		}
    }

	protected abstract void beginAction(SoHandleEventAction h, boolean ctrlDown, boolean shiftDown);

	@Override
    public void doAction(SoMouseWheelEvent event, SoHandleEventAction action) {
		m_currentAction = action;
		// Each wheel step zooms by a power of two: with the default wheel delta of 120, a delta of
		// 120 gives 2^(π/180) ≈ 1.0122 and a delta of -120 gives about 0.988, centered on the last
		// stored cursor position.
		float zoomFactor = (float) Math.pow(2.0f, (double) event.getDelta() / m_mouseWheelDelta * Math.PI / 180.0f);
		doDollyWithCenter(m_mouseNormPosition, zoomFactor, action);
		if (!propageEvents()) {
			action.setHandled();
		}
    }

	@Override
    public void doAction(SoScaleGestureEvent event, SoHandleEventAction action) {
		m_currentAction = action;
		float deltaScaleFactor = event.getDeltaScaleFactor();
		// The zoom factor is the inverse of the pinch step: a step of 2 gives 0.5 and a step of
		// 0.8 gives 1.25, centered on the gesture position.
		doDollyWithCenter(SoViewportRegionElement.get(action.getState()).normalize(event.getPosition()),
					1.0f / deltaScaleFactor,
					action);
		if (!propageEvents()) {
			action.setHandled();
		}
    }

	@Override
    public void doAction(SoRotateGestureEvent event, SoHandleEventAction action) {
		m_currentAction = action;
		doRotate(event, action);
		if (!propageEvents()) {
			action.setHandled();
		}
    }

	@Override
    public void doAction(SoDoubleTapGestureEvent event, SoHandleEventAction action) {
		m_currentAction = action;
		// A double tap enters seek mode and picks at once, so no separate press is needed.
		if (m_isSeekEnabled) {
			setSeekMode(true);
			doSeek(event, action);
		}
		if (!propageEvents()) {
			action.setHandled();
		}
    }

	@Override
    public void doAction(SoLongTapGestureEvent event, SoHandleEventAction action) {
		// Long taps move nothing; they are only consumed when the subclass does not propagate
		// events.
		m_currentAction = action;
		if (!propageEvents()) {
			action.setHandled();
		}
    }

	// Toolbox methods
	protected void beginPan(SoHandleEventAction action) {
		// Anchors the pan at the last stored cursor position in the current viewport; doPan then
		// passes each new position to the camera interactor.
		if (m_isPanEnabled) {
			SoCameraInteractor cameraInteractor = m_sceneInteractor.getCameraInteractor();
			cameraInteractor.activatePanning(m_mouseNormPosition, SoViewportRegionElement.get(action.getState()));
			action.setHandled();
		}
   }

	protected void beginOrbit(SoHandleEventAction action) {
		if (m_isOrbitEnabled) {
			SoCameraInteractor cameraInteractor = m_sceneInteractor.getCameraInteractor();
			cameraInteractor.activateOrbiting(m_mouseNormPosition);
			// The orbit pivots around the camera's current focal point, which is reset as the
			// rotation center at every orbit start.
			cameraInteractor.setRotationCenter(cameraInteractor.getFocalPoint());
			action.setHandled();
		}
	}

	protected void doDolly(SoEvent event, SoHandleEventAction action) {
		if (m_isZoomEnabled) {
			startInteraction();

			SbViewportRegion vpRegion = SoViewportRegionElement.get(action.getState());
			SbVec2f mouseNormPos = event.getNormalizedPosition(vpRegion);
			// Vertical motion maps exponentially to the zoom: moving up by 0.1 of the viewport
			// gives 2^1 = 2, moving down by 0.1 gives 0.5, and no vertical motion gives 1.
			float zoomFactor = (float) Math.pow(2.0f, 10.0f * (mouseNormPos.getY() - m_mouseNormPosition.getY()));
			m_sceneInteractor.getCameraInteractor().dolly(zoomFactor);

			if (m_isAutoClippingPlanes) {
				m_sceneInteractor.adjustClippingPlanes(vpRegion);
			}
			// Storing the new position makes the next move zoom by its own increment rather than
			// by the total since the press.
			m_mouseNormPosition = mouseNormPos;
			action.setHandled();
		}
	}

	/**
	 * Unlike doDolly, the factor comes from the caller and the stored cursor position is left
	 * untouched, so wheel and pinch zooms do not shift a drag's reference point.
	 */
	protected void doDollyWithCenter(SbVec2f mouseNormPosition, float zoomFactor, SoHandleEventAction action) {
		if (m_isZoomEnabled) {
			startInteraction();

			SbViewportRegion vpRegion = SoViewportRegionElement.get(action.getState());
			m_sceneInteractor.getCameraInteractor().dollyWithZoomCenter(mouseNormPosition, zoomFactor, vpRegion);
			if (m_isAutoClippingPlanes) {
				m_sceneInteractor.adjustClippingPlanes(vpRegion);
			}
			action.setHandled();
		}
	}

	protected void doOrbit(SoEvent event, SoHandleEventAction action) {
		if (m_isOrbitEnabled) {
			startInteraction();

			SbViewportRegion vpRegion = SoViewportRegionElement.get(action.getState());
			// The new position is stored before use, so the next move or begin starts from here.
			m_mouseNormPosition = event.getNormalizedPosition(vpRegion);
			m_sceneInteractor.getCameraInteractor().orbit(m_mouseNormPosition);
			if (m_isAutoClippingPlanes) {
				m_sceneInteractor.adjustClippingPlanes(vpRegion);
			}
			action.setHandled();
		}
	}

	protected void doPan(SoEvent event, SoHandleEventAction action) {
		if (m_isPanEnabled) {
			startInteraction();

			SbViewportRegion vpRegion = SoViewportRegionElement.get(action.getState());
			m_mouseNormPosition = event.getNormalizedPosition(vpRegion);
			m_sceneInteractor.getCameraInteractor().pan(m_mouseNormPosition, vpRegion);
			action.setHandled();
		}
	}

	protected void doTranslate(SoTouchEvent event, SoHandleEventAction action) {
		if (m_isPanEnabled) {
			startInteraction();
			SbViewportRegion vpRegion = SoViewportRegionElement.get(action.getState());
			SbVec2i32 viewportSizePixelsi32 = vpRegion.getViewportSizePixelsi32();
			// Half of the touch displacement in pixels is divided by the viewport size: a move of
			// (100, 40) pixels in an 800 by 600 viewport gives (0.0625, 0.0333).
			SbVec2f halfDisplacement = event.getDisplacement().over(2.f);
			m_sceneInteractor.getCameraInteractor().translate(new SbVec2f(halfDisplacement.getX() / viewportSizePixelsi32.getX(), halfDisplacement.getY() / viewportSizePixelsi32.getY()), vpRegion);
			action.setHandled();
		}
	}

	protected void doRotate(SoRotateGestureEvent event, SoHandleEventAction action) {
		if (m_isRotateEnabled) {
			startInteraction();
			SbViewportRegion vpRegion = SoViewportRegionElement.get(action.getState());
			SbVec2f projectedCenter = event.getNormalizedPosition(vpRegion);
			// The rotation center is the gesture position projected onto a plane at the near-plane
			// distance, and the camera turns about the z axis by half the gesture's rotation step,
			// in the opposite sense.
			float height = m_sceneInteractor.getCamera().getViewVolume().getNearDist();
			SoCameraInteractor cameraInteractor = m_sceneInteractor.getCameraInteractor();
			SbVec3f projectedCenterAtFiltered = cameraInteractor.projectToPlane(projectedCenter, height, vpRegion);
			cameraInteractor.setRotationAxis(new SbVec3f(0.f, 0.f, 1.f));
			cameraInteractor.setRotationCenter(projectedCenterAtFiltered);
			cameraInteractor.rotate(-event.getDeltaRotation() * 0.5f);
			action.setHandled();
		}
	}

	protected void doRoll(SoEvent event, SoHandleEventAction action) {
		if (m_isRotateEnabled) {
			startInteraction();

			SbViewportRegion vpRegion = SoViewportRegionElement.get(action.getState());
			SbVec2f mouseNormPos = event.getNormalizedPosition(vpRegion);
			// The roll is the change of the cursor's angle around the viewport center: going from
			// (1, 0.5) to (0.5, 1) moves the angle from 0 to π/2, so the camera rolls by π/2. A
			// cursor exactly on the center counts as angle 0.
			SbVec2f drawingCenter = new SbVec2f(0.5f, 0.5f);
			SbVec2f prevPosToDrawingCenter = m_mouseNormPosition.minus(drawingCenter);
			m_mouseNormPosition = mouseNormPos;
			SbVec2f curPosToDrawingCenter = m_mouseNormPosition.minus(drawingCenter);
			float curAngle = (curPosToDrawingCenter.getX() == 0.0f && curPosToDrawingCenter.getY() == 0.0f) ?
				0.0f :
				(float) Math.atan2(curPosToDrawingCenter.getY(), curPosToDrawingCenter.getX());
			float prevAngle = (prevPosToDrawingCenter.getX() == 0.0f && prevPosToDrawingCenter.getY() == 0.0f) ?
				0.0f :
				(float) Math.atan2(prevPosToDrawingCenter.getY(), prevPosToDrawingCenter.getX());
			m_sceneInteractor.getCameraInteractor().roll(curAngle - prevAngle);
			if (m_isAutoClippingPlanes) {
				m_sceneInteractor.adjustClippingPlanes(vpRegion);
			}
			action.setHandled();
		}
	}

    /**
     * Only the step from zero to one switches the scene manager to interactive and schedules a
     * redraw; without a current action the count still rises but nothing is switched.
     */
    protected void interactiveCountInc() {
		m_interactiveCount++;

		if (m_interactiveCount == 1 && m_currentAction != null) {
            m_currentAction.getSceneManager().setInteractive(true);
            m_currentAction.getSceneManager().scheduleRedraw();
		}
    }
    /**
     * Ignored at zero so extra decrements cannot make the count negative; the step from one to
     * zero leaves interactive mode and redraws.
     */
    protected void interactiveCountDec()
    {
		if (m_interactiveCount > 0) {
			m_interactiveCount--;
			if (m_interactiveCount == 0 && m_currentAction != null) {
                m_currentAction.getSceneManager().setInteractive(false);
                m_currentAction.getSceneManager().scheduleRedraw();
			}
		}
    }

	// m_currentAction has to be set before
    private void startInteraction() {
		if (m_interactionEndSensor.isScheduled()) {
			m_interactionEndSensor.unschedule();
		}
		else {
			interactiveCountInc();
		}
		// Retrigger the sensor so the interaction lasts while events keep coming
		m_interactionEndSensor.setTimeFromNow(new SbTime(INTERACTION_TIME));
		m_interactionEndSensor.schedule();
	}

	/**
	 * Ties a seek animation into the counter: its start counts as one interaction, and its stop
	 * ends that interaction and leaves seek mode, which notifies the mode listeners.
	 */
	private class SeekAnimatorListener implements AnimatorListener {

		@Override
		public void animationStarted() {
			interactiveCountInc();
		}

		@Override
		public void animationStopped() {
			interactiveCountDec();
			setSeekMode(false);
		}

	}


	private class InteractionEndSensorTask implements Runnable {

		@Override
		public void run() {
			interactiveCountDec();
		}

	}

}
