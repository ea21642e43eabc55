package com.calnedor.inventor.viewercomponents.nodes;

/**
 * The camera a SceneInteractor views its scene with.
 */
public enum CameraMode
{
    PERSPECTIVE,
    ORTHOGRAPHIC
}
