package com.calnedor.inventor.viewercomponents.awt;

import com.calnedor.inventor.nodes.SoNode;

import java.awt.Component;

/**
 * A viewer that shows a scene graph in an AWT component and lets the user move its camera.
 */
public interface IViewerExaminer
{
    /**
     * The component to add to a container.
     */
    Component getComponent();

    /**
     * Shows root.
     */
    void setSceneGraph(SoNode root);

    /**
     * Moves the camera so that the whole scene is seen.
     */
    void viewAll();

    /**
     * Releases what the viewer holds; it is not used afterwards.
     */
    void dispose();
}
