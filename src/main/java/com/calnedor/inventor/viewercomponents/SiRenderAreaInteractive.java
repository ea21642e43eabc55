/*
 * Declares how a render area accepts input events, one at a time or as a collection, with each
 * call reporting a boolean result. It also declares deprecated accessors for the interactive mode.
 */
package com.calnedor.inventor.viewercomponents;

import com.calnedor.inventor.nodes.SoInteractiveComplexity;

public interface SiRenderAreaInteractive
{
        public abstract boolean processEvent(com.calnedor.inventor.events.SoEvent event);

        public abstract boolean processEvents(java.util.Collection<com.calnedor.inventor.events.SoEvent> events);

        @Deprecated(since = "101.0.0.0")
        public abstract SoInteractiveComplexity.InteractiveModes getInteractiveMode();

        @Deprecated(since = "101.0.0.0")
        public abstract void setInteractiveMode(SoInteractiveComplexity.InteractiveModes mode);
}
