package com.calnedor.inventor;

/**
 * Base of the value types (vectors, matrices, boxes, ...) that hold their data in Java arrays and
 * are built from a native handle through their (long) constructor by ObjectManager.getBasicObjectFor.
 */
public abstract class SbBasic {
}
