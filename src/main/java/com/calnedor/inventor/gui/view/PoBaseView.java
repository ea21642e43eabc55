/*
 * Java wrapper for a native view nodekit with two 2D-vector fields, viewportOrigin and
 * viewportSize, plus native calls for a point test and an event-sensitivity flag. Each instance
 * method passes the object's native handle to a static native function. The two final fields are
 * bound once, in the constructor, to wrappers for native fields looked up by name.
 */
package com.calnedor.inventor.gui.view;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodekits.SoBaseKit;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoBaseView extends SoBaseKit {

    private static native boolean isSensitiveOnEventsImpl(long handle);

    private static native boolean isPointWithinViewportImpl(long handle, float float0, float float1);

    private static native void sensitiveOnEventsImpl(long handle, boolean boolean0);

    private static native long getClassNodekitCatalogImpl();

    static native String getClassTypeId();

    public final SoSFVec2f viewportOrigin;

    public final SoSFVec2f viewportSize;

    protected PoBaseView(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
        // The field wrappers are fetched after initializeFields, using the name strings as keys
        // into the native object, so these strings must match the native field names.
        viewportOrigin = ObjectManager.getManagedObjectFor(SoSFVec2f.class,
                Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "viewportOrigin")));
        viewportSize = ObjectManager.getManagedObjectFor(SoSFVec2f.class,
                Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "viewportSize")));
    }

    public boolean isPointWithinViewport(float float0, float float1) {
        return isPointWithinViewportImpl(this.getNativeResourceHandle(), float0, float1);
    }

    public static SoNodekitCatalog getClassNodekitCatalog() {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }

    public void sensitiveOnEvents(boolean boolean0) {
        sensitiveOnEventsImpl(this.getNativeResourceHandle(), boolean0);
    }

    public boolean isSensitiveOnEvents() {
        return isSensitiveOnEventsImpl(this.getNativeResourceHandle());
    }
}
