/*
 * Storage layout choices for IJK data; only UNKNOWN is defined.
 */
package com.calnedor.meshvizxlm.mesh;

public enum StorageLayoutIJK {
    UNKNOWN
}
