package com.calnedor.inventor.misc;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnedor.inventor.errors.SoInternalError;
import com.calnedor.inventor.misc.callbacks.SoCallbackActionCB;
import com.calnedor.inventor.nodes.SoCone;

import org.junit.jupiter.api.Test;

class DisposeTest {

    @Test
    void disposedNodeRefusesFurtherUse() {
        SoCone cone = new SoCone();
        assertTrue(cone.dispose());
        assertThrows(IllegalStateException.class, cone::dispose);
        assertThrows(IllegalStateException.class, cone::isDisposable);
        assertThrows(SoInternalError.class, cone::getNativeResourceHandle);
        assertThrows(SoInternalError.class, () -> cone.height.getValue());
    }

    @Test
    void disposedCallbackRefusesFurtherUse() {
        SoCallbackActionCB callback = new SoCallbackActionCB();
        callback.dispose();
        assertThrows(SoInternalError.class, callback::getNativeResourceHandle);
        assertThrows(IllegalStateException.class, callback::dispose);
    }
}
