/*
 * Drives the sample's split and merge toolbar buttons in a real window and checks where the second
 * viewer's component ends up and which button is enabled. Everything runs in one invokeAndWait on
 * the event thread, so set-up, button events and clean-up happen in order on that thread; the test
 * is skipped when there is no display.
 */
package velmeto.sample.getLDMData;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Needs a display: the split opens a window of its own.
 */
class LDMDataMainTest
{
    private static void release(JButton button)
    {
        // A left-button release at (5, 5) with one click count; dispatchEvent delivers it at once
        // on the calling thread, and no press is sent before it.
        button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void splitMovesSecondViewerOutAndMergePutsItBack() throws Exception
    {
        assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
        MouseEvent.getMouseModifiersText(0); // initializes MouseEvent before the window gets X events: the toolkit thread would wait on it under its lock
        SwingUtilities.invokeAndWait(() -> {
            LDMDataMain sample = new LDMDataMain();
            JFrame frame = new JFrame("GetLDMData");
            frame.getContentPane().add(sample);
            sample.start();
            frame.pack();
            frame.setVisible(true);
            try {
                // The casts expect the sample to use a BorderLayout with the viewers' container in
                // CENTER and a toolbar in NORTH holding split then merge.
                BorderLayout layout = (BorderLayout) sample.getLayout();
                Container viewers = (Container) layout.getLayoutComponent(BorderLayout.CENTER);
                JToolBar bar = (JToolBar) layout.getLayoutComponent(BorderLayout.NORTH);
                JButton split = (JButton) bar.getComponent(0);
                JButton merge = (JButton) bar.getComponent(1);

                release(split);
                // After the split only the first viewer stays in the container, and the second
                // one's component belongs to another window.
                assertEquals(1, viewers.getComponentCount());
                assertNotSame(frame, SwingUtilities.getWindowAncestor(sample.m_viewer2.getComponent()));
                assertFalse(split.isEnabled());
                assertTrue(merge.isEnabled());

                release(merge);
                // Merging puts both components back in their first order and swaps the enabled
                // buttons again.
                assertSame(sample.m_viewer1.getComponent(), viewers.getComponent(0));
                assertSame(sample.m_viewer2.getComponent(), viewers.getComponent(1));
                assertTrue(split.isEnabled());
                assertFalse(merge.isEnabled());
            } finally {
                // In finally, so a failed assertion still stops the sample and disposes of the
                // frame.
                sample.stop();
                frame.dispose();
            }
        });
    }
}
