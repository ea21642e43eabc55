/*
 * Declares how a render area exposes antialiasing: a float quality and a mode drawn from
 * SoSceneManager.AntialiasingModes.
 */
package com.calnedor.inventor.viewercomponents;

public interface SiRenderAreaAntialiasing
{
        public abstract float getAntialiasingQuality();

        public abstract com.calnedor.inventor.SoSceneManager.AntialiasingModes getAntialiasingMode();

        public abstract void setAntialiasingQuality(float percentOfPixels);

        public abstract void setAntialiasingMode(com.calnedor.inventor.SoSceneManager.AntialiasingModes mode);
}
