/*
 * Scene interactor node that hands each key press and release, mouse button press and release,
 * wheel and motion event to one InteractionOrbiter. That orbiter moves the camera through the
 * inherited camera interactor. It also adds a viewing cube under a switch child, which follows the
 * scene camera and can be shown or hidden.
 */
package com.calnedor.inventor.viewercomponents.nodes;

import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoLocation2Event;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.events.SoMouseWheelEvent;
import com.calnedor.inventor.nodes.SoSwitch;

/**
 * <p>
 * </p><p>
 * The <em>SceneOrbiter</em> class provides an CalneDor ViewerComponents implementation of a minimal cursor manipulation tool (orbiting, panning, zooming)
 * for the camera in a scene.
 * </p>
 */


public class		SceneOrbiter extends SceneInteractor
{
    private		SoViewingCube   m_viewingCube;
    private		SoSwitch        m_viewingCubeSwitch;
    private		InteractionOrbiter  m_interaction;

    public SceneOrbiter()
    {
        // The orbiter holds the inherited camera interactor, and setCameraMode re-points it
        // whenever that interactor may change.
        m_interaction = new InteractionOrbiter(m_cameraInteractor);
        m_viewingCubeSwitch = new SoSwitch();
        m_viewingCube = new SoViewingCube();

        m_viewingCube.sceneCamera.setValue(getCamera());
        m_viewingCubeSwitch.addChild(m_viewingCube);
        // -3 traverses all children, -1 none
        m_viewingCubeSwitch.whichChild.setValue(SoSwitch.SO_SWITCH_ALL);

        addChild(m_viewingCubeSwitch);
    }

    public void enableViewingCube(boolean flag)
    {
        m_viewingCubeSwitch.whichChild.setValue(flag?SoSwitch.SO_SWITCH_ALL:SoSwitch.SO_SWITCH_NONE);
    }

    public boolean isViewingCubeEnabled()
    {
        // Returns true only for the all-children value that enableViewingCube(true) sets.
        return (m_viewingCubeSwitch.whichChild.getValue() == SoSwitch.SO_SWITCH_ALL);
    }

    public SoViewingCube		getViewingCube() { return(m_viewingCube); }

    public void setCameraMode(CameraMode mode)
    {
        // After the superclass changes mode, the orbiter and the cube are pointed at the current
        // interactor and camera; the null checks skip objects not yet created.
        super.setCameraMode(mode);
        if (m_interaction != null) m_interaction.setCameraInteractor(m_cameraInteractor);
        if (m_viewingCube != null) m_viewingCube.sceneCamera.setValue(getCamera());
    }

    protected void keyPressed(SoKeyboardEvent event,  SoHandleEventAction action)
    {
        // Press and release go to the same overload, which reads the key state from the event
        // itself.
        m_interaction.beginAction(event, action);
    }

    protected void keyReleased(SoKeyboardEvent event,  SoHandleEventAction action)
    {
        m_interaction.beginAction(event, action);
    }

    protected void mousePressed(SoMouseButtonEvent event,  SoHandleEventAction action)
    {
        m_interaction.beginAction(event, action);
    }

    protected void mouseReleased(SoMouseButtonEvent event, SoHandleEventAction action)
    {
        m_interaction.beginAction(event, action);
    }

    protected void mouseWheelMoved(SoMouseWheelEvent event,  SoHandleEventAction action)
    {
        m_interaction.doAction(event, action);
    }

    protected void mouseMoved(SoLocation2Event event, SoHandleEventAction action)
    {
        m_interaction.doAction(event, action);
    }
}
