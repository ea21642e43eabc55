/*
 * Exposes a native polyline screen drawer to Java. The constructor binds its eight fields by name
 * to managed field objects, then attaches three events: onStart, onMove and onFinish. Each event
 * is an inner SbEventHandler subclass. Its add and remove hooks register with the native drawer
 * through a paired add/remove native function and keep the returned native handler id for later
 * removal. EventArg wraps the native argument those events carry, and clear forwards straight to
 * native code.
 */
package com.calnedor.inventor.drawers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbEventArg;
import com.calnedor.inventor.SbEventHandler;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFUInt32;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.internal.JniInitializer;

public class SoPolyLineScreenDrawer  extends SoScreenDrawer {
    /// Threshold getter
    final public SoSFUInt32 simplificationThreshold;
    /// Can be unchecked for curve object that are inherently only one side considered.
    final public SoSFBool doCCW;
    /// Getter of the line color.
    final public SoSFColor color;
    /// Getter of the stored polyline points.
    final public SoMFVec2f point;
    /// Get if the polyline is closed
    final public SoSFBool isClosed;
    /// The pattern to use while drawing the screen drawer
    final public SoSFUShort linePattern;
    /// The scale factor for line pattern.
    final public SoSFInt32 linePatternScaleFactor;
    /// The width of the line.
    final public SoSFFloat lineWidth;

    /// Definition of the onStart event
    public final SbEventHandler<EventArg> onStart;
    /// Definition of the onMove event
    public final SbEventHandler<EventArg> onMove;
    /// Definition of the onFinish event
    public final SbEventHandler<EventArg> onFinish;

    /**
     * Wraps a native event argument. getAction and getSource turn the native handles it holds into
     * managed Java objects through ObjectManager.
     */
    public static class EventArg extends Inventor implements SbEventArg {

        /// Handle that deletes the native resource when released
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
            static {
                // Runs checkInit when this handle class is first loaded, so the native library is
                // ready before deleteNativeHandleImpl can be called.
                JniInitializer.checkInit();
            }

            /// Native delete resource call - need to be implement by Inventor
            private static native void deleteNativeHandleImpl(long resourceHandle);

            public NativeResourceHandle(Inventor javaVisibleObject, long resourceHandle, ConstructorCommand command) {
                super(javaVisibleObject, resourceHandle, command);
            }

            @Override
            protected void deleteNativeHandle(long nativeResourceHandle) {
                deleteNativeHandleImpl(nativeResourceHandle);
            }

        }

        private static native long getActionImpl(long resourceHandle);
        private static native long getSourceImpl(long resourceHandle);
        private static native void setValueImpl(long resourceHandle, long value);
        private static native long ctorImpl(long actionHandle, long targetHandle);

        protected EventArg(ConstructorCommand command, long resourceHandle) {
            super(command, resourceHandle);
            this.initializeFields();
        }

        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long resourceHandle) {
            // Chooses ownership. Only a CreateInstance argument gets the local handle type that
            // calls deleteNativeHandleImpl. Every other command gets the plain handle type from
            // the internal package instead.
            if (command != ConstructorCommand.CreateInstance) {
                return new com.calnedor.internal.NativeResourceHandle(this, resourceHandle, command);
            }

            // destroy resource on destroy
            return new NativeResourceHandle(this, resourceHandle, command);
        }

        public EventArg(SoHandleEventAction action, SoPolyLineScreenDrawer source)  {
            // A null action or source is passed to native code as ZeroHandle rather than
            // dereferenced.
            this(ConstructorCommand.CreateInstance, ctorImpl(action != null ? action.getNativeResourceHandle() : ZeroHandle, source != null ? source.getNativeResourceHandle() : ZeroHandle));
        }

        public SoHandleEventAction getAction() {
            return ObjectManager.getManagedObjectFor(SoHandleEventAction.class, getActionImpl(this.getNativeResourceHandle()));
        }

        /**
         * arg must not be null: a null arg throws NullPointerException here, before any native
         * call is made.
         */
        public void setValue(com.calnedor.inventor.drawers.SoPolyLineScreenDrawer.EventArg arg) {
            setValueImpl(this.getNativeResourceHandle(), arg.getNativeResourceHandle());
        }

        @Override
        public SoPolyLineScreenDrawer getSource() {
            return ObjectManager.getManagedObjectFor(SoPolyLineScreenDrawer.class, getSourceImpl(this.getNativeResourceHandle()));
        }
    }


    private static native long ctorImpl();
    private static native void clearImpl(long resourceHandle);

    /// Definition of the onStart event.
    private class OnStartEventHandler extends SbEventHandler<EventArg> {
        @Override
        protected void addNativeEventHandler() {
            // Passes the fully qualified EventArg class name along with this handler. The native
            // id returned is stored in m_nativeEventHandler so the later remove call targets this
            // exact registration.
            String argClassType = EventArg.class.getName();

            this.m_nativeEventHandler = addOnStartEventHandler(SoPolyLineScreenDrawer.this.getNativeResourceHandle(), this, argClassType);
        }

        @Override
        protected void removeNativeEventHandler() {
            // Uses the id stored by addNativeEventHandler. If removal is attempted with no prior
            // add, the id field holds whatever the base class left there.
            boolean removed = removeOnStartEventHandler(SoPolyLineScreenDrawer.this.getNativeResourceHandle(), this.m_nativeEventHandler);

            // Only checked when assertions are enabled with -ea. Otherwise a false result from the
            // native remove goes unreported.
            assert(removed);
        }
    }
    private static native boolean removeOnStartEventHandler(long resourceHandle, long nativeEventHandler);
    private static native long addOnStartEventHandler(long resourceHandle, OnStartEventHandler eventHandler, String eventClassType);

    /// Definition of the onMove event.
    private class OnMoveEventHandler extends SbEventHandler<EventArg> {
        @Override
        protected void addNativeEventHandler() {
            String argClassType = EventArg.class.getName();

            // Same pattern as onStart, but registered through the onMove native pair.
            this.m_nativeEventHandler = addOnMoveEventHandler(SoPolyLineScreenDrawer.this.getNativeResourceHandle(), this, argClassType);
        }

        @Override
        protected void removeNativeEventHandler() {
            boolean removed = removeOnMoveEventHandler(SoPolyLineScreenDrawer.this.getNativeResourceHandle(), this.m_nativeEventHandler);

            assert(removed);
        }
    }
    private static native boolean removeOnMoveEventHandler(long resourceHandle, long nativeEventHandler);
    private static native long addOnMoveEventHandler(long resourceHandle, OnMoveEventHandler eventHandler, String eventClassType);

    /// Definition of the onFinish event.
    private class OnFinishEventHandler extends SbEventHandler<EventArg> {
        @Override
        protected void addNativeEventHandler() {
            String argClassType = EventArg.class.getName();

            // Same pattern as onStart, but registered through the onFinish native pair.
            this.m_nativeEventHandler = addOnFinishEventHandler(SoPolyLineScreenDrawer.this.getNativeResourceHandle(), this, argClassType);
        }

        @Override
        protected void removeNativeEventHandler() {
            boolean removed = removeOnFinishEventHandler(SoPolyLineScreenDrawer.this.getNativeResourceHandle(), this.m_nativeEventHandler);

            assert(removed);
        }
    }
    private static native boolean removeOnFinishEventHandler(long resourceHandle, long nativeEventHandler);
    private static native long addOnFinishEventHandler(long resourceHandle, OnFinishEventHandler eventHandler, String eventClassType);

    /**
     * Order matters here. super and initializeFields run first, then the fields are bound, and the
     * event handlers are created last. The handlers are inner instances that read
     * SoPolyLineScreenDrawer.this.getNativeResourceHandle() whenever they register.
     */
    protected SoPolyLineScreenDrawer(ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        this.initializeFields();
        // Each string must equal the native field name. For example, "simplificationThreshold"
        // resolves to a field handle that ObjectManager wraps as a managed SoSFUInt32.
        this.simplificationThreshold = ObjectManager.getManagedObjectFor(SoSFUInt32.class, getFieldHandle(this.getNativeResourceHandle(), "simplificationThreshold"));
        this.doCCW = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "doCCW"));
        this.color = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(this.getNativeResourceHandle(), "color"));
        this.point = ObjectManager.getManagedObjectFor(SoMFVec2f.class, getFieldHandle(this.getNativeResourceHandle(), "point"));
        this.isClosed = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "isClosed"));
        this.linePattern = ObjectManager.getManagedObjectFor(SoSFUShort.class, getFieldHandle(this.getNativeResourceHandle(), "linePattern"));
        this.linePatternScaleFactor = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "linePatternScaleFactor"));
        this.lineWidth = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "lineWidth"));
        // The qualified this.new binds each handler to this drawer, so it registers against this
        // drawer's native handle rather than another instance's.
        this.onStart = (this.new OnStartEventHandler());
        this.onMove = (this.new OnMoveEventHandler());
        this.onFinish = (this.new OnFinishEventHandler());
    }

    public SoPolyLineScreenDrawer()  {
        // ctorImpl creates the native polyline drawer, and CreateInstance marks this wrapper as
        // its creator.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    static native String getClassTypeId();

    /// Clear all point allow mutliple polyline in one screendrawer
    public void clear() {
        // Forwards to native code using this drawer's handle. The Java field wrappers are kept,
        // since they are final references to native fields.
        clearImpl(this.getNativeResourceHandle());
    }
}
