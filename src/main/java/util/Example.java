package util;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Base of the samples: a panel that start() fills and stop() releases. demoMain shows it in a
 * window of its own.
 */
public abstract class Example extends JPanel
{
    /**
     * Builds the panel's content.
     */
    public abstract void start();

    /**
     * Releases what start() made; called when the window closes.
     */
    public abstract void stop();

    /**
     * Opens a window titled title that holds this panel, calls start, and calls stop when the
     * window is closed, which also ends the program.
     */
    public void demoMain(final String title)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                final JFrame frame = new JFrame(title);
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.addWindowListener(new WindowAdapter()
                {
                    @Override
                    public void windowClosing(WindowEvent e)
                    {
                        stop();
                    }
                });
                frame.getContentPane().add(Example.this);
                start();
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
