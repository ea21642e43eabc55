/*
 * Checks the dispose lifecycle of wrapped native objects. A node, a field and a callback each
 * refuse any further use once disposed, each in its own way.
 */
package com.calnedor.inventor.misc;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnedor.inventor.errors.SoInternalError;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.misc.callbacks.SoCallbackActionCB;
import com.calnedor.inventor.nodes.SoCone;

import org.junit.jupiter.api.Test;

class DisposeTest {

    @Test
    void nodeIsDisposedOnceAndThenRefused() {
        SoCone cone = new SoCone();
        assertTrue(cone.isDisposable());
        assertTrue(cone.dispose());
        // After disposal, isDisposable and dispose both throw IllegalStateException. Asking for
        // the native handle throws SoInternalError.
        assertThrows(IllegalStateException.class, cone::isDisposable);
        assertThrows(IllegalStateException.class, cone::dispose);
        assertThrows(SoInternalError.class, cone::getNativeResourceHandle);
    }

    @Test
    void disposedFieldAndCallbackRefuseFurtherUse() {
        SoSFFloat height = new SoCone().height;
        assertTrue(height.dispose());
        // Unlike the node and the callback, a field answers a second dispose with false instead of
        // throwing.
        assertFalse(height.dispose());
        assertThrows(SoInternalError.class, height::getValue);

        SoCallbackActionCB callback = new SoCallbackActionCB();
        callback.dispose();
        assertThrows(SoInternalError.class, callback::getNativeResourceHandle);
        assertThrows(IllegalStateException.class, callback::dispose);
    }
}
