package com.calnedor.inventor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An event of a native object. Each subclass registers itself with the native event in
 * addNativeEventHandler, keeping the returned id in m_nativeEventHandler, and detaches with that id
 * in removeNativeEventHandler. The first handler added registers, removing the last detaches.
 */
public abstract class SbEventHandler<ArgType extends SbEventArg> {
    protected long m_nativeEventHandler;

    private final List<SbEventListener<ArgType>> m_handlers = new CopyOnWriteArrayList<>();

    protected abstract void addNativeEventHandler();

    protected abstract void removeNativeEventHandler();

    public void addEventHandler(SbEventListener<ArgType> handler) {
        if (m_handlers.isEmpty())
            addNativeEventHandler();
        m_handlers.add(handler);
    }

    public void removeEventHandler(SbEventListener<ArgType> handler) {
        if (m_handlers.remove(handler) && m_handlers.isEmpty())
            removeNativeEventHandler();
    }

    /**
     * Called by the engine when the event is raised: hands its argument to each handler, in the
     * order they were added.
     */
    protected void invokeEventHandlers(ArgType arg) {
        for (SbEventListener<ArgType> handler : m_handlers)
            handler.onEvent(arg);
    }
}
