/*
 * Wraps a native group node that holds eight named fields, exposed as final public field objects.
 * Both public constructors obtain a native handle from a native constructor call and pass it to
 * the protected constructor, which runs the superclass setup, then initializeFields, then binds
 * each public field. Binding looks up each field by its name on this node's native handle and
 * fetches the matching managed Java wrapper. The fields share that native node, so the Java
 * objects act as views onto it.
 */
package com.calnedor.inventor.geo;

import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFVec3d;

public class SoGeoLOD extends com.calnedor.inventor.nodes.SoGroup
{
    static native String getClassTypeId();

    public final SoMFString geoSystem;

    /**
     * Default constructor
     */
    public SoGeoLOD()
    {
        // The native ctorImpl call creates the instance and returns its handle, which is then
        // bound in the protected constructor.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long ctorImpl();

    /**
     * Constructor using a preallocated native handle. For internal use only.
     */
    protected SoGeoLOD(ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        // Runs after super has set up the native handle and before any field wrapper is looked up
        // from that handle.
        initializeFields();
        // Each name string must match the native field's name, because it is the lookup key. Only
        // this constructor assigns the final fields; the public constructors reach it through
        // this(...), which satisfies Java's rule that each final field is set exactly once.
        geoSystem = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "geoSystem"));
        child1Url = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(getNativeResourceHandle(), "child1Url"));
        child2Url = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(getNativeResourceHandle(), "child2Url"));
        child3Url = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(getNativeResourceHandle(), "child3Url"));
        child4Url = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(getNativeResourceHandle(), "child4Url"));
        rootUrl = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(getNativeResourceHandle(), "rootUrl"));
        range = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "range"));
        center = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3d.class, getFieldHandle(getNativeResourceHandle(), "center"));
    }
    public final SoSFString child1Url;
    public final SoSFString child2Url;
    public final SoSFString child3Url;
    public final SoSFString child4Url;

    /**
     * Constructs a SoGeoLOD specifying the index of the URL entry to use in the geoSystem.
     */
    public SoGeoLOD(int urlIndex)
    {
        // urlIndex is passed to a separate native constructor, ctorImpl1. The resulting handle
        // goes through the same field binding as the default constructor.
        this(ConstructorCommand.CreateInstance, ctorImpl1(urlIndex));
    }

    private static native long ctorImpl1(int urlIndex);

    public final SoSFString rootUrl;
    public final SoSFFloat range;
    public final SoSFVec3d center;
}
