package com.calnedor.inventor.viewercomponents.awt;

import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.devices.SoGLContext;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.viewercomponents.SoEventBuilder;
import com.calnedor.inventor.viewercomponents.SoRenderAreaCore;
import com.calnedor.inventor.viewercomponents.nodes.SceneExaminer;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

/**
 * AWT canvas that renders a scene through a SoRenderAreaCore. A SceneExaminer is the root of the
 * rendered scene, so the mouse and key events, turned into scene events by a SoEventBuilder, move
 * its camera; the scene graph given to setSceneGraph is its child.
 */
public class ViewerExaminer extends Canvas implements IViewerExaminer
{
    /**
     * Wheel delta of one notch in scene events.
     */
    private static final int WHEEL_NOTCH_DELTA = 120;

    private final SceneExaminer m_sceneExaminer;
    private final SoRenderAreaCore m_renderAreaCore;
    private final SoEventBuilder m_eventBuilder;
    private SoNode m_sceneGraph;

    public ViewerExaminer()
    {
        m_sceneExaminer = new SceneExaminer();
        m_renderAreaCore = new SoRenderAreaCore(new SoGLContext(true));
        m_renderAreaCore.setSceneGraph(m_sceneExaminer);
        m_eventBuilder = new SoEventBuilder();

        MouseAdapter mouseAdapter = new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent e)
            {
                requestFocusInWindow();
                processSceneEvent(m_eventBuilder.getMousePressEvent(e.getX(), sceneY(e), toSceneButton(e), e.isControlDown(), e.isShiftDown(), e.isAltDown()));
            }

            @Override
            public void mouseReleased(MouseEvent e)
            {
                processSceneEvent(m_eventBuilder.getMouseReleaseEvent(e.getX(), sceneY(e), toSceneButton(e), e.isControlDown(), e.isShiftDown(), e.isAltDown()));
            }

            @Override
            public void mouseMoved(MouseEvent e)
            {
                processSceneEvent(m_eventBuilder.getMouseMoveEvent(e.getX(), sceneY(e), e.isControlDown(), e.isShiftDown(), e.isAltDown()));
            }

            @Override
            public void mouseDragged(MouseEvent e)
            {
                mouseMoved(e);
            }

            @Override
            public void mouseWheelMoved(MouseWheelEvent e)
            {
                // AWT counts a turn towards the user as positive; the scene event counts it negative.
                processSceneEvent(m_eventBuilder.getMouseWheelEvent(-e.getWheelRotation() * WHEEL_NOTCH_DELTA, e.isControlDown(), e.isShiftDown(), e.isAltDown()));
            }
        };
        addMouseListener(mouseAdapter);
        addMouseMotionListener(mouseAdapter);
        addMouseWheelListener(mouseAdapter);

        addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent e)
            {
                processSceneEvent(m_eventBuilder.getKeyPressEvent(SoKeyboardEvent.getKeySym(e.getKeyCode()), e.isControlDown(), e.isShiftDown(), e.isAltDown()));
            }

            @Override
            public void keyReleased(KeyEvent e)
            {
                processSceneEvent(m_eventBuilder.getKeyReleaseEvent(SoKeyboardEvent.getKeySym(e.getKeyCode()), e.isControlDown(), e.isShiftDown(), e.isAltDown()));
            }
        });
        setFocusable(true);
    }

    /**
     * Scene events count y from the bottom of the window, AWT from the top.
     */
    private int sceneY(MouseEvent e)
    {
        return getHeight() - 1 - e.getY();
    }

    /**
     * AWT's middle button is the scene's BUTTON2, its right button BUTTON3.
     */
    private static SoMouseButtonEvent.Buttons toSceneButton(MouseEvent e)
    {
        switch (e.getButton()) {
            case MouseEvent.BUTTON1: return SoMouseButtonEvent.Buttons.BUTTON1;
            case MouseEvent.BUTTON2: return SoMouseButtonEvent.Buttons.BUTTON2;
            case MouseEvent.BUTTON3: return SoMouseButtonEvent.Buttons.BUTTON3;
            default: return SoMouseButtonEvent.Buttons.ANY;
        }
    }

    private void processSceneEvent(SoEvent event)
    {
        m_renderAreaCore.processEvent(event);
        repaint();
    }

    @Override
    public Component getComponent()
    {
        return this;
    }

    @Override
    public void setSceneGraph(SoNode root)
    {
        if (m_sceneGraph != null)
            m_sceneExaminer.removeChild(m_sceneGraph);
        m_sceneGraph = root;
        m_sceneExaminer.addChild(root);
        repaint();
    }

    /**
     * Uses the canvas size, or its preferred size while it has not been laid out yet.
     */
    @Override
    public void viewAll()
    {
        int width = getWidth() > 0 ? getWidth() : getPreferredSize().width;
        int height = getHeight() > 0 ? getHeight() : getPreferredSize().height;
        m_sceneExaminer.viewAll(new SbViewportRegion(new SbVec2i32(Math.max(width, 1), Math.max(height, 1))));
        repaint();
    }

    @Override
    public void dispose()
    {
        m_renderAreaCore.setSceneGraph(null);
        if (m_renderAreaCore.isDisposable())
            m_renderAreaCore.dispose();
    }

    /**
     * Painting renders; nothing is cleared first, the render area draws the whole canvas.
     */
    @Override
    public void update(Graphics g)
    {
        paint(g);
    }

    @Override
    public void paint(Graphics g)
    {
        m_renderAreaCore.setSize(new SbVec2i32(getWidth(), getHeight()));
        m_renderAreaCore.render();
    }
}
