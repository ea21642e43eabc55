package com.calnedor.inventor;

/**
 * A handler added to an SbEventHandler; it receives the argument of each event raised.
 */
public interface SbEventListener<ArgType extends SbEventArg> {
    void onEvent(ArgType arg);
}
