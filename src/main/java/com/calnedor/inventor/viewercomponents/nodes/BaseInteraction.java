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
 * What an interaction answers: a press or release starts an action, a move, wheel, touch or
 * gesture event drives it. propageEvents tells whether the events it receives go on to the scene.
 */
abstract class BaseInteraction
{
    public abstract void beginAction(SoMouseButtonEvent event, SoHandleEventAction action);

    public abstract void beginAction(SoKeyboardEvent event, SoHandleEventAction action);

    public abstract void doAction(SoLocation2Event event, SoHandleEventAction action);

    public abstract void doAction(SoMouseWheelEvent event, SoHandleEventAction action);

    public abstract void doAction(SoTouchEvent event, SoHandleEventAction action);

    public abstract void doAction(SoScaleGestureEvent event, SoHandleEventAction action);

    public abstract void doAction(SoRotateGestureEvent event, SoHandleEventAction action);

    public abstract void doAction(SoDoubleTapGestureEvent event, SoHandleEventAction action);

    public abstract void doAction(SoLongTapGestureEvent event, SoHandleEventAction action);

    public abstract boolean propageEvents();
}
