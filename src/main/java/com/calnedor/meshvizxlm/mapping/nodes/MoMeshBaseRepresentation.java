/*
 * Holds the node's drawn content in an internal separator and watches itself with an MxNodeSensor.
 * Traversal and writing are forwarded into that separator, and doAction resets the sensor only
 * after the forwarded traversal, so anything queried during that traversal still sees the
 * triggered state.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SoOutput;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoWriteAction;
import com.calnedor.inventor.nodes.SoSeparator;

public abstract class MoMeshBaseRepresentation extends MoActionNode {
	public SoSeparator separator;
	private MxNodeSensor sensor;
	
	public boolean isDirty() {
		return sensor.getTriggerBound();
	}
	
	public boolean affectsState() {
		return false;
	}
	
	public boolean hasSensorChange() {
		return sensor.isTriggered();
	}
	
	@Override
	public void doAction(SoAction action) {
		action.forwardTraversal(separator);
		sensor.reset();
	}
	
	public MoMeshBaseRepresentation() {
		separator = new SoSeparator();
		internalAddChild(separator);
		
		sensor = new MxNodeSensor(this);
	}
	
	// Subclasses drop their cached content here.
	public void resetCache() {
		
	}
	
	/**
	 * In the COUNT_REFS stage the base write runs first, and the separator is only traversed if
	 * the node has not gained multiple write references. Every other stage writes the separator
	 * directly.
	 */
	@Override
	public void write(SoWriteAction action) {
		if (action.getOutput().getStage() == SoOutput.Stages.COUNT_REFS) {
			super.write(action);
			if (!hasMultipleWriteRefs()) {
				action.forwardTraversal(separator);
			}
		} else {
			action.forwardTraversal(separator);
		}
	}
}
