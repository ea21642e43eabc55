package com.calnedor.inventor.viewercomponents.nodes;

import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.sensors.SoTimerSensor;

/**
 * Moves the camera of a SceneInteractor, in steps driven by a timer sensor, until it looks at the
 * point given to setUp from half its former distance to it.
 */
class SeekAnimator
{
    /**
     * Length of one seek, in seconds.
     */
    private static final float DURATION = 1.0f;

    private final SceneInteractor m_sceneInteractor;
    private final SoTimerSensor m_timer;
    private AnimatorListener m_listener;
    private boolean m_isRunning;
    private long m_startNanos;

    private SbVec3f m_startPosition;
    private SbVec3f m_endPosition;
    private SbRotation m_startOrientation;
    private SbRotation m_endOrientation;
    private float m_startFocalDistance;
    private float m_endFocalDistance;

    SeekAnimator(SceneInteractor sceneInteractor)
    {
        m_sceneInteractor = sceneInteractor;
        m_timer = new SoTimerSensor(this::animate);
        m_isRunning = false;
    }

    void setListener(AnimatorListener listener)
    {
        m_listener = listener;
    }

    /**
     * Computes where the seek ends, from the camera as it is now.
     */
    void setUp(SbVec3f seekPoint, SbViewportRegion vpRegion)
    {
        SoCamera camera = m_sceneInteractor.getCamera();
        m_startPosition = camera.position.getValue();
        m_startOrientation = camera.orientation.getValue();
        m_startFocalDistance = camera.focalDistance.getValue();

        SbVec3f viewDirection = m_startOrientation.multVec(new SbVec3f(0.f, 0.f, -1.f));
        SbVec3f toPoint = seekPoint.minus(m_startPosition);
        m_endFocalDistance = toPoint.length() / 2.f;
        toPoint.normalize();
        // Turns the view direction onto the point, then stops at half the distance.
        m_endOrientation = m_startOrientation.times(new SbRotation(viewDirection, toPoint));
        m_endPosition = seekPoint.minus(toPoint.times(m_endFocalDistance));
    }

    /**
     * Starts from the camera's place at setUp; a start while running begins the seek again
     * without telling the listener twice.
     */
    void start()
    {
        m_startNanos = System.nanoTime();
        if (!m_isRunning) {
            m_isRunning = true;
            m_timer.schedule();
            if (m_listener != null) m_listener.animationStarted();
        }
    }

    /**
     * Does nothing unless running, so a listener that stops the seek from animationStopped ends
     * here.
     */
    void stop()
    {
        if (m_isRunning) {
            m_isRunning = false;
            m_timer.unschedule();
            if (m_listener != null) m_listener.animationStopped();
        }
    }

    private void animate()
    {
        float t = Math.min(1.f, (System.nanoTime() - m_startNanos) / 1e9f / DURATION);
        SoCamera camera = m_sceneInteractor.getCamera();
        camera.position.setValue(m_startPosition.plus(m_endPosition.minus(m_startPosition).times(t)));
        camera.orientation.setValue(SbRotation.slerp(m_startOrientation, m_endOrientation, t));
        camera.focalDistance.setValue(m_startFocalDistance + (m_endFocalDistance - m_startFocalDistance) * t);
        if (t >= 1.f) stop();
    }
}
