package com.calnedor.inventor.engines;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMField;

/**
 * This engine concatenates several multiple-value input fields of a given type into one output of the same type.
 * The type is given to the constructor.
 * 
 * @see SoMField
*/
public class SoConcatenate extends SoEngine {
	// Datamembers
	/**
	 * Array of input fields.
	 **/
	public SoMField[] input;
	/**
	 * The results of concatenation
	 **/
	public final SoEngineOutput output;
	// Datamember helper methods(fields only, not engine outputs)
	private static native long[] getInputFieldHandles(long nativeResourceHandle);
	/**
	 * Overridden so that input, which is not final, is built from whatever fields the native
	 * engine reports.
	 */
	@Override
	protected void initializeFields() {
		// The native engine decides how many inputs exist. An empty handle array gives an empty
		// input array.
		long[] inputFieldHandles = getInputFieldHandles(getNativeResourceHandle());
		input = new SoMField[inputFieldHandles.length];
		for (int i=0; i<inputFieldHandles.length;i++) {
			input[i] = ObjectManager.getManagedObjectFor(SoMField.class, inputFieldHandles[i]);
		}
	}
	// Native method and constructor declarations
	private static long ctorImplIntermediate(Class<? extends Inventor> cls){
		// A class with no native type name is rejected before any native object is created.
		String nativeType = NativeTypeMap.getNativeTypeName(cls);
		if (null == nativeType)
			throw new IllegalArgumentException();
		return ctorImpl(nativeType);
	}

	private static native long ctorImpl(String nativeTypeName);
	private static native long getOutputFieldHandle(long nativeResourceHandle);
	protected SoConcatenate(ConstructorCommand creation, long nativeResourceHandle) {
		super(creation, nativeResourceHandle);
		initializeFields();
		
	output = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getOutputFieldHandle(getNativeResourceHandle()));
	}
	// Static Class Methods
	static native String getClassTypeId();
	// Constructor
	public SoConcatenate(Class<? extends Inventor> typeToConcatenate) {
		// Validation lives in a static helper because this(...) must be the first statement of the
		// constructor.
		this(ConstructorCommand.CreateInstance, ctorImplIntermediate(typeToConcatenate));
	}

}
