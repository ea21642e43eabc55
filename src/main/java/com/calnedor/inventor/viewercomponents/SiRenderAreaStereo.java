/*
 * Declares how a render area turns stereo rendering on and off and reads or replaces its
 * SoStereoParameters.
 */
package com.calnedor.inventor.viewercomponents;

public interface SiRenderAreaStereo
{
        public abstract boolean isStereoActivated();

        public abstract void activateStereo(boolean activate);

        public abstract com.calnedor.inventor.viewercomponents.SoStereoParameters getStereoParameters();

        public abstract void setStereoParameters(com.calnedor.inventor.viewercomponents.SoStereoParameters stereoParameters);
}
