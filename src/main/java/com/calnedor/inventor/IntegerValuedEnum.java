package com.calnedor.inventor;

/**
 * An enum whose constants carry the integer value used by the native side.
 */
public interface IntegerValuedEnum {
    int getValue();
}
