package velmeto.sample.getLDMData;

import com.calnedor.inventor.SbRotation;

/**
 * Shows LDMData in its own window, set up in the order its comments require.
 */
public class LDMDataMain extends LDMData
{
    public static void main(String[] args)
    {
        new LDMDataMain().demoMain("GetLDMData");
    }

    @Override
    public void start()
    {
        super.start();
        addJackDragger(SbRotation.identity());
        viewer1Settings();
        menuSettings();
        setUpViewers();
    }
}
