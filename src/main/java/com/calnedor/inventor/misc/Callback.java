package com.calnedor.inventor.misc;

/**
 * Base class for all callbacks.
 */
public class Callback {
}
