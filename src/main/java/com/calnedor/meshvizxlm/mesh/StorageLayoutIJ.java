/*
 * Storage layout choices for IJ data; only UNKNOWN is defined.
 */
package com.calnedor.meshvizxlm.mesh;

public enum StorageLayoutIJ {
    UNKNOWN
}
