/*
 * Gives nodes a single entry point for every traversal. Each action method shown only calls
 * doAction, so a subclass overrides doAction once. It then reacts the same way to rendering,
 * picking, bounding box, callback, event, matrix, primitive count and distribute traversals.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.internal.LicenseManager;
import com.calnedor.inventor.actions.SoCallbackAction;
import com.calnedor.inventor.actions.SoDistributeAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.actions.SoGetBoundingBoxAction;
import com.calnedor.inventor.actions.SoGetMatrixAction;
import com.calnedor.inventor.actions.SoGetPrimitiveCountAction;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.actions.SoPickAction;
import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.nodes.SoNode;

public abstract class MoActionNode extends SoNode {

	static {
		// Runs once, when the class is initialized, before any instance of a subclass is created.
		LicenseManager.checkMVizXLMLP();
	}
	
	public void callback(SoCallbackAction action) {
		doAction(action);
	}

	public void getPrimitiveCount(SoGetPrimitiveCountAction action) {
		doAction(action);
	}

	/**
	 * Every subclass reports this same fixed render mode unless it overrides the method.
	 */
	public RenderModes getRenderEngineMode() {
		return RenderModes.OIV_CALNEDOR_RENDERING;
	}

	public void rayPick(SoRayPickAction action) {
		doAction(action);
	}

	public void handleEvent(SoHandleEventAction action) {
		doAction(action);
	}

	public void GLRender(SoGLRenderAction action) {
		doAction(action);
	}

	public void distribute(SoDistributeAction action) {
		doAction(action);
	}

	public void getBoundingBox(SoGetBoundingBoxAction action) {
		doAction(action);
	}

	public void pick(SoPickAction action) {
		doAction(action);
	}

	public void getMatrix(SoGetMatrixAction action) {
		doAction(action);
	}
}
