/*
 * Starts the horizon-isolines sample without a frame, checks that it lays out a canvas and two
 * slider panels, and checks that moving the second slider writes the isoline step shader
 * parameter, which the test reads by reflection.
 */
package velmeto.sample.horizonIsolines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.calnedor.inventor.nodes.SoShaderParameter1f;
import com.calnedor.inventor.viewercomponents.awt.tools.SliderPanel;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Container;
import java.lang.reflect.Field;

import javax.swing.JSlider;

import org.junit.jupiter.api.Test;

class MainTest
{
    private static JSlider sliderOf(Container sliderPanel)
    {
        // Returns the first JSlider among the panel's direct children; nested ones are not
        // searched.
        for (java.awt.Component c : sliderPanel.getComponents())
            if (c instanceof JSlider) return (JSlider) c;
        throw new AssertionError("no slider in " + sliderPanel);
    }

    @Test
    void startShowsViewerAndTwoSlidersThatWriteTheShaderParameters() throws Exception
    {
        Main main = new Main();
        main.start();

        BorderLayout layout = (BorderLayout) main.getLayout();
        assertInstanceOf(Canvas.class, layout.getLayoutComponent(BorderLayout.CENTER));
        Container sliders = (Container) layout.getLayoutComponent(BorderLayout.SOUTH);
        // The SOUTH container holds two panels, a SliderPanel first and the step slider's panel
        // second.
        assertEquals(2, sliders.getComponentCount());
        assertInstanceOf(SliderPanel.class, sliders.getComponent(0));

        // The step slider has 1 digit, so slider position 255 is 25.5.
        sliderOf((Container) sliders.getComponent(1)).setValue(255);
        // The value is read back through reflection, straight from the parameter the slider
        // writes.
        Field step = Main.class.getDeclaredField("m_isolineStep");
        step.setAccessible(true);
        assertEquals(25.5f, ((SoShaderParameter1f) step.get(main)).value.getValue());
        main.stop();
    }
}
