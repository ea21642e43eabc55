package com.calnedor.remoteviz.rendering;

/**
 * Frame encoding policy that ConnectionSettings.setFrameEncodingPolicy hands to native code by its
 * native handle.
 */
public interface IFrameEncodingPolicy {

    /**
     * Returns the handle of the native policy object.
     */
    Long getNativeResourceHandle();
}
