package com.calnedor.inventor;

/**
 * An object whose native resource can be released on request.
 */
public interface SafeDisposable {
    /**
     * Returns true when the object may be disposed now.
     */
    boolean isDisposable();

    /**
     * Releases the native resource; returns whether it was released.
     */
    boolean dispose();
}
