package com.calnedor.inventor.viewercomponents.nodes;

/**
 * Told when an animation starts and when it stops, at its end or when it is stopped.
 */
interface AnimatorListener
{
    void animationStarted();

    void animationStopped();
}
