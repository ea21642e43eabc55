package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFShort;
import com.calnedor.inventor.fields.SoSFTrigger;

/**
 * This engine is a counter with min, max and step inputs, a trigger to advance it and a reset input.
 * @see SoSFShort
 * @see SoSFTrigger
*/
public class SoCounter extends SoEngine {
	// Datamembers
	/**
	 * Minimum value to count from
	 **/
	public final SoSFShort min;
	/**
	 * Maximum value to count to
	 **/
	public final SoSFShort max;
	/**
	 * Size of steps at each count
	 **/
	public final SoSFShort step;
	/**
	 * Advances the counter
	 **/
	public final SoSFTrigger trigger;
	/**
	 * Reset value of the counter
	 **/
	public final SoSFShort reset;
	/**
	 * Counter value
	 **/
	public final SoEngineOutput output;
	/**
	 * Synchronization output
	 **/
	public final SoEngineOutput syncOut;
	// Native method and constructor declarations
	private static native long getOutputFieldHandle(long nativeResourceHandle);
	private static native long getSyncOutFieldHandle(long nativeResourceHandle);
	private static native long ctorImpl();
	protected SoCounter(ConstructorCommand creation, long nativeResourceHandle) {
		super(creation, nativeResourceHandle);
		initializeFields();
		// All inputs are looked up by name, and each string must match the native field name.
		min = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "min"));
		max = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "max"));
		step = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "step"));
		trigger = ObjectManager.getManagedObjectFor(SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "trigger"));
		// reset holds a short value, not a trigger. It is the value the counter is reset to.
		reset = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "reset"));
		
	// Outputs are bound through dedicated native getters rather than by name.
	output = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getOutputFieldHandle(getNativeResourceHandle()));
	syncOut = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getSyncOutFieldHandle(getNativeResourceHandle()));
	}
	// Static Class Methods
	static native String getClassTypeId();
	// Constructor
	public SoCounter() {
		// Creates a new native counter and wraps it through the protected constructor.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
}
