package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.sensors.SoNodeSensor;

public class MxNodeSensor extends SoNodeSensor {
    public MxNodeSensor(MoActionNode actionNode) {
        setPriority(0);
        // Attach the sensor to the action node so that the task runs
        // when one of its fields triggers.
        attach(actionNode);
        setTask(new Runnable() {
            @Override
            public void run() {
            	triggered = true;
                triggerBound = (getTriggerField() != null);
            }
        });
    }

    public void reset() {
    	triggered = false;
    	triggerBound = false;
    }
    
    private boolean triggered = false;
    private boolean triggerBound = false;
    
	public boolean isTriggered() {
		return triggered;
	}   
    
	public boolean getTriggerBound() {
		return triggerBound;
	} 		
}
