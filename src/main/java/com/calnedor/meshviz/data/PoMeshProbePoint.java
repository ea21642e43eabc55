/*
 * Wraps a native mesh probe as a Java node. Its position and tolerance fields are bound to the
 * native fields of the same names. Four setters register Java callbacks for probe motion, cell
 * change, entering the mesh and leaving it. Each setter keeps the callback in a field of this
 * object and passes the callback, its native handle and the user data to the native probe.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;
import com.calnedor.meshviz.internal.JarInitializer;
import com.calnedor.meshviz.misc.callbacks.PoProbeCB;

public class PoMeshProbePoint extends PoMesh {

    static {
        JarInitializer.checkInit();
    }
    /**
     * Bound in the constructor to the native field named "position", so reads and writes go
     * through the native probe.
     */
    public final SoSFVec3f position;
    /**
     * Bound in the constructor to the native field named "tolerance".
     */
    public final SoSFFloat tolerance;
    
    /**
     * Holding each registered callback in a field keeps it reachable for as long as this probe is.
     */
    private PoProbeCB m_motionCB = null;
    private PoProbeCB m_changeCB = null;
    private PoProbeCB m_enterCB = null;
    private PoProbeCB m_leaveCB = null;

    /**
     * A null callback is stored as null and sent with ZeroHandle in place of a native handle. The
     * change-cell, enter-mesh and leave-mesh setters follow the same pattern.
     */
    public void setMotionCallback(PoProbeCB cb, Object userData) {
        m_motionCB = cb;
        // The native call gets both the Java callback object and its native handle, along with
        // userData unchanged.
        setMotionCallbackImpl(getNativeResourceHandle(), cb, userData, (cb !=null) ? cb.getNativeResourceHandle().longValue() : ZeroHandle);
    }
    
    private static native void setMotionCallbackImpl(long probe, PoProbeCB cb, Object userData, long cbNativeHandle);
    
    public void setChangeCellCallback(PoProbeCB cb, Object userData) {
        m_changeCB = cb;
        setChangeCellCallbackImpl(getNativeResourceHandle(), cb, userData, (cb !=null) ? cb.getNativeResourceHandle().longValue() : ZeroHandle);
    }
    
    private static native void setChangeCellCallbackImpl(long probe, PoProbeCB cb, Object userData, long cbNativeHandle);
    
    public void setEnterMeshCallback(PoProbeCB cb, Object userData) {
        m_enterCB = cb;
        setEnterMeshCallbackImpl(getNativeResourceHandle(), cb, userData, (cb !=null) ? cb.getNativeResourceHandle().longValue() : ZeroHandle);
    }
    
    private static native void setEnterMeshCallbackImpl(long probe, PoProbeCB cb, Object userData, long cbNativeHandle);
    
    public void setLeaveMeshCallback(PoProbeCB cb, Object userData) {
        m_leaveCB = cb;
        setLeaveMeshCallbackImpl(getNativeResourceHandle(), cb, userData, (cb !=null) ? cb.getNativeResourceHandle().longValue() : ZeroHandle);
    }
    
    private static native void setLeaveMeshCallbackImpl(long probe, PoProbeCB cb, Object userData, long cbNativeHandle);

    private static native long getClassNodekitCatalogImpl();
	private static native long ctorImpl();
	
    static native String getClassTypeId();
    
    public static SoNodekitCatalog getClassNodekitCatalog() {
        // Wraps the native catalog pointer in its managed Java object.
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }

    protected PoMeshProbePoint(com.calnedor.inventor.Inventor.ConstructorCommand commandHint, long instance) {
		super(commandHint, instance);
		
		// Field lookups need the native handle, so position and tolerance are fetched only after
		// the superclass constructor and initializeFields have run.
		this.initializeFields();
        
        // The field is found by its name string; a name that does not match a native field gives
        // whatever handle getFieldHandle returns for a miss.
        this.position = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "position"));
        this.tolerance = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "tolerance"));
        
    }

	public PoMeshProbePoint() {
		// ctorImpl creates the native node first, and CreateInstance marks it as created by this
		// wrapper.
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}
    
}
