/*
 * Probes the current mesh at a point and reports results through a user-supplied callback. Each
 * traversal runs doAction, which fetches the mesh from the node's own attributes manager, creates
 * an MxPointProbeManager on first use for each mesh, and refreshes its range. When the node sensor
 * has fired and a callback is set, it passes position, the scalar and vector set ids and the
 * callback to the manager. Failures and new meshes drop the manager and move position to
 * Float.MAX_VALUE on every axis.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import unnamed.ElementEnabler;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeIjk;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

/** A mesh probe node.
 * This probe has a position that gets applied to the extracted mesh.
*/
public class MoMeshPointProbe extends MoActionNode {

    /** Probe position.*/
    public SoSFVec3f position;
    /** A list of scalar sets that will be updated when the probe position is updated.*/
    public SoMFInt32 scalarSetIds;
    /** A list of vector sets that will be updated when the probe position is updated.*/
    public SoMFInt32 vectorSetIds;
    /** Probe callback.*/
    public interface MoProbeCallback
    {
        /**
         * The overloads differ in how the probed location is passed: three indices i, j, k, one
         * cell index, or two longs whose second is named ignore; each also receives the scalar and
         * vector sets.
         */
        void motionCallback(long i, long j, long k,
                MeXScalardSetI scalarSet,
                MeXVec3dSetI vectorSet
        );

        void motionCallback(long cellIdx,
                MeXScalardSetI scalarSet,
                MeXVec3dSetI vectorSet
        );
        void motionCallback(long p,
                long ignore,
                MeXScalardSetI scalarSet,
                MeXVec3dSetI vectorSet
        );
    }
    /** Callback associated to the probe.*/
    private MoProbeCallback probeCallback;
    /**
     * Watches this node; it is reset after every traversal and checked in moveProbe, so a move
     * happens only when isTriggered reports true.
     */
    private MxNodeSensor nodeSensor;
    /** Probe manager.*/
    private MxPointProbeManager probeManager;

    /**
     * A separate instance for each probe node, created in the constructor; fetchMesh queries it
     * for the mesh in the state.
     */
    private MxAttributesManager attributesManager;


    /**
     * Each extractor getter returns null while no probe manager exists.
     */
    public MiPointProbeHexahedronIjk getHexahedronIjkExtractor()
    {
        if (probeManager == null)
            return null;
        return probeManager.getHexahedronProbe();
    }

    public void updateProbe(SoAction action) {

        SoState state = action.getState();
        MxAttributesManager.Mesh m = fetchMesh(state);

        // With no mesh in the state nothing happens, and the manager and position are left as they
        // are.
        if (m.mesh != null) {
            if (probeManager == null) {
                try {
                    // On UnsupportedOperationException the probe is reset and stays without a
                    // manager, so neither the range update nor the move runs.
                    probeManager = new MxPointProbeManager(m.mesh, m.meshType);
                } catch (UnsupportedOperationException e) {
                    System.err.println(ElementEnabler.decodeString(""));
                    resetProbe();
                }
            }
            if (probeManager != null) {
                probeManager.updateRange(m);
                moveProbe(state);
            }
        }
    }

    public MoMeshPointProbe() {
        position = new SoSFVec3f(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD, new SbVec3f(0.0f, 0.0f, 0.0f));
        scalarSetIds = new SoMFInt32(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD);
        scalarSetIds.setNum(0);
        scalarSetIds.setValue(0);
        vectorSetIds = new SoMFInt32(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD);
        vectorSetIds.setNum(0);
        vectorSetIds.setValue(0);
        probeCallback = null;
        // The sensor is bound to this node.
        nodeSensor = new MxNodeSensor(this);
        probeManager = null;
        attributesManager = new MxAttributesManager();
    }

    /** Action to perform when the action traverses this node.*/
    @Override
	public void doAction(SoAction action) {
        // The sensor is reset only after updateProbe has checked it, so each traversal sees the
        // trigger state left since the previous reset.
        updateProbe(action);
        nodeSensor.reset();
    }

    private void moveProbe(SoState state) {
        // Moves only if the sensor fired and a callback is set; both id lists are passed as arrays
        // read from index 0.
        if (nodeSensor.isTriggered() && probeCallback != null) {
            try {
                probeManager.moveProbe(state, position.getValue(), scalarSetIds.getValues(0), vectorSetIds.getValues(0), probeCallback);
            } catch (Exception e) {
                System.err.println(ElementEnabler.decodeString(""));
                System.err.println(e.getMessage());
                e.printStackTrace();
                // A failed move drops the manager, and the next traversal that has a mesh builds a
                // new one.
                resetProbe();
            }
        }
    }

    private MxAttributesManager.Mesh fetchMesh(final SoState state) {
        MxAttributesManager.Mesh m = attributesManager.getMesh(state);
        // A new mesh invalidates the manager built for the previous one.
        if (m.newMesh) {
            resetProbe();
        }
        return m;
    }
    public void removeProbeCallback()
    {
        probeCallback = null;
    }

    public MiPointProbeUnstructured getUnstructuredExtractor()
    {
        if (probeManager == null)
            return null;
        return probeManager.getUnstructuredProbe();
    }
    public MiPointProbeIjk getIjkExtractor()
    {
        if (probeManager == null)
            return null;
        return probeManager.getIjkProbe();
    }

    private void resetProbe()
    {
        probeManager = null;
        // Position is set to the largest float value on each axis.
        position.setValue(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
    }

    /** Set the callback to call when performing a probe move.
     *  @param probeCallback Callback object implementing MoProbeCallback.*/
    public void setProbeCallback(MoProbeCallback probeCallback)
    {
        // Replaces any earlier callback; passing null stops probe moves, as removeProbeCallback
        // does.
        this.probeCallback = probeCallback;
    }
}
