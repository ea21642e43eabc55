package com.calnedor.inventor.viewercomponents.awt.tools;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

/**
 * A slider over a float range, with an optional text before it and its value after it. The value
 * moves in steps of one unit of its last digit: with 1 digit, 0.1.
 */
public class SliderPanel extends JPanel
{
    /**
     * Told the new value each time the slider moves.
     */
    public interface Listener
    {
        void stateChanged(float value);
    }

    private final JSlider m_slider;
    private final JLabel m_valueLabel;
    private final float m_scale;
    private final int m_digits;
    private final ArrayList<Listener> m_listeners = new ArrayList<Listener>();

    /**
     * @param digits number of digits after the decimal point
     */
    public SliderPanel(float min, float max, float value, int digits)
    {
        super(new FlowLayout(FlowLayout.LEFT));
        m_digits = digits;
        m_scale = (float) Math.pow(10, digits);
        // A value outside the range starts the slider at the nearer end, e.g. 1 in [100, 350] at 100.
        m_slider = new JSlider(Math.round(min * m_scale), Math.round(max * m_scale), Math.round(Math.max(min, Math.min(max, value)) * m_scale));
        m_valueLabel = new JLabel(format(m_slider.getValue() / m_scale));
        m_slider.addChangeListener(e -> {
            float newValue = m_slider.getValue() / m_scale;
            m_valueLabel.setText(format(newValue));
            for (Listener listener : m_listeners)
                listener.stateChanged(newValue);
        });
        add(m_slider);
        add(m_valueLabel);
    }

    private String format(float value)
    {
        return String.format("%." + m_digits + "f", value);
    }

    /**
     * Puts text before the slider.
     */
    public void addInfoText(String text)
    {
        add(new JLabel(text), 0);
    }

    public void setSliderSize(Dimension size)
    {
        m_slider.setPreferredSize(size);
    }

    public void addSliderPanelListener(Listener listener)
    {
        m_listeners.add(listener);
    }
}
