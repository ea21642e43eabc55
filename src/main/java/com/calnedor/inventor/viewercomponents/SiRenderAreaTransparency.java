package com.calnedor.inventor.viewercomponents;

/**
 * Transparency setting of a render area; the types are the ones defined by SoGLRenderAction.
 */
public interface SiRenderAreaTransparency
{
        public abstract com.calnedor.inventor.actions.SoGLRenderAction.TransparencyTypes getTransparencyType();

        public abstract void setTransparencyType(com.calnedor.inventor.actions.SoGLRenderAction.TransparencyTypes type);
}
