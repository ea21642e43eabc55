package com.calnedor.inventor;

/**
 * Marks the argument type handed to the handlers of an SbEventHandler.
 */
public interface SbEventArg {
    Object getSource();
}
