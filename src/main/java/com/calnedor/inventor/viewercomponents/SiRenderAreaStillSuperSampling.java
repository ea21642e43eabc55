/*
 * Declares getters and setters for the still super-sampling delay, an int, and the quality, a
 * float.
 */
package com.calnedor.inventor.viewercomponents;

public interface SiRenderAreaStillSuperSampling
{
        public abstract int getStillSuperSamplingDelay();

        public abstract void setStillSuperSamplingDelay(int delay);

        public abstract float getStillSuperSamplingQuality();

        public abstract void setStillSuperSamplingQuality(float quality);
}
