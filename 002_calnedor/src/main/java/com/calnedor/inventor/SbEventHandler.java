package com.calnedor.inventor;

/**
 * An event of a native object. Each subclass registers itself with the native event in
 * addNativeEventHandler, keeping the returned id in m_nativeEventHandler, and detaches with that id
 * in removeNativeEventHandler.
 */
public abstract class SbEventHandler<ArgType extends SbEventArg> {
    protected long m_nativeEventHandler;

    protected abstract void addNativeEventHandler();

    protected abstract void removeNativeEventHandler();
}
