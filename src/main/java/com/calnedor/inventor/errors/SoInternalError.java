package com.calnedor.inventor.errors;

/**
 * Thrown when the Java layer finds its own state inconsistent (handle misuse, missing constructor).
 */
public class SoInternalError extends Error {
    public SoInternalError() {
        super();
    }

    public SoInternalError(String message) {
        super(message);
    }
}
