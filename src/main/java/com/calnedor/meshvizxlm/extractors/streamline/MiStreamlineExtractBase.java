/*
 * Collects the setters the streamline extractors share for direction, step length factor, step
 * count, length, lifetime and minimum speed; they are set before streamlines are extracted.
 */
package com.calnedor.meshvizxlm.extractors.streamline;

import com.calnedor.meshvizxlm.extractors.MiBaseExtractor;

/**
 * The integration settings of a streamline extractor.
 */
public interface MiStreamlineExtractBase extends MiBaseExtractor {

    public void setIntegrationDirection(IntegrationDirection direction);

    public void setIntegrationStepLengthFactor(double factor);

    public void setIntegrationMaxStepNumber(int maxStepNumber);

    public void setMaxLength(double maxLength);

    public void setMaxLifeTime(double maxLifeTime);

    public void setMinSpeed(double minSpeed);
}
