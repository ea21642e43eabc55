/*
 * Base Java wrapper for native engines: each method forwards the handle from
 * getNativeResourceHandle to a static native function and wraps any returned handle through
 * ObjectManager. Subclasses that wrap a built-in engine pass an existing handle to the protected
 * handle constructor. Java-defined subclasses use the no-argument constructor, which creates a
 * native engine and then registers this Java object with it. Null Java arguments are turned into
 * ZeroHandle before the native call, and a static initializer runs native setup when the class
 * loads.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoInput;
import com.calnedor.inventor.SoOutput;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;

public class SoEngine extends SoFieldContainer
{
    //
	// constructor used for CreateInstance by type name
	//
	
	protected SoEngine(ConstructorCommand ctorCommand, String typeName, Object ... fieldArgs)
	{
		// This path lets the superclass create the instance from a native type name and optional
		// field arguments, instead of receiving a ready handle.
		super(ctorCommand, typeName, fieldArgs);
		
		initializeFields();
	}
	
	//
	// constructor used for CreateInstance and ResolveHandle
	//
	
	protected SoEngine(ConstructorCommand ctorCommand, long nativeResourceHandle)
	{
		super(ctorCommand, nativeResourceHandle);
		initializeFields();
	}
	
	//
	// static constructor
	//
	
	private static native long ctorImpl();
	
	/**
	 * Meant for Java subclasses: getClass() gives the runtime subclass, whose custom status and
	 * native type name from NativeTypeMap are passed, together with this object, to
	 * initCustomClass once the native engine exists.
	 */
	protected SoEngine()
	{
		this(ConstructorCommand.CreateInstance, ctorImpl());

        Class<? extends SoEngine> cls = getClass();
        
        // This must come after this(...), because it needs the handle that the delegated
        // constructor stored.
        initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls),
        							NativeTypeMap.getNativeTypeName(cls));
	}

	//
	// native type name in the C++ library
	//
	
	static native String getClassTypeId();
	
	//
	// evaluation
	//
	
	private static native void evaluateImpl(long handle);
	
	protected void evaluate()
	{
		// Evaluation is done entirely by native code for this handle.
		evaluateImpl(getNativeResourceHandle());
	}

	//
	// file I/O
	//
	
	private static native boolean readInstanceImpl(long handle, long fileHandle, short binaryObjectCount);
	
	@Override
	protected boolean readInstance(SoInput in, short binaryObjectCount)
	{
		// A null input stream is sent as ZeroHandle, and binaryObjectCount is passed through
		// unchanged.
		return readInstanceImpl(getNativeResourceHandle(),
								(in != null ? in.getNativeResourceHandle() : ZeroHandle),
								binaryObjectCount);
	}
	
	private static native void nativeDerivedClassInit();

	static
	{
		// This runs once when SoEngine is initialized, before any instance or static native call
		// of the class.
		SoEngine.nativeDerivedClassInit();
	}
	
	private static native void initCustomClass(long handle, Inventor ref, boolean isCustom, String typeName);
	
	//
	// Fields -- connections
	//
	
	private static native void inputChangedImpl(long handle, long fieldHandle);

	protected void inputChanged(SoField whichField)
	{
		// A null field is sent as ZeroHandle rather than dereferenced.
		inputChangedImpl(getNativeResourceHandle(), (whichField != null ? whichField.getNativeResourceHandle() : ZeroHandle));
	}
	
	private static native void writeOutputTypesImpl(long handle, long out);
	
	protected void writeOutputTypes(SoOutput out)
	{
		// A null output stream is mapped to Inventor.ZeroHandle before the native write.
		writeOutputTypesImpl(getNativeResourceHandle(), (out != null ? out.getNativeResourceHandle() : Inventor.ZeroHandle));
	}

	private static native long getOutputImpl(long handle, String name);

	public SoEngineOutput getOutput(String name)
	{
		// The name goes to native code as is, and the returned handle is wrapped as a
		// SoEngineOutput.
		return ObjectManager.getManagedObjectFor(SoEngineOutput.class,
				getOutputImpl(getNativeResourceHandle(), name));
	}

	public SoEngine copy()
	{
		// The native copy is wrapped as a SoEngine, so callers that need a concrete subclass must
		// cast.
		return ObjectManager.getManagedObjectFor(SoEngine.class,
				copyImpl(getNativeResourceHandle()));
	}

	public static SoEngine getByName(String name)
	{
		// This is a static lookup that needs no instance handle; only the name is passed.
		return ObjectManager.getManagedObjectFor(SoEngine.class,
				getByNameImpl(name));
	}

	public String getOutputName(SoEngineOutput output)
	{
		// The one-element array is an out-parameter: native code fills slot 0 and signals success
		// through its boolean result.
		String[] outStr = new String[1];

		if (getOutputNameImpl(getNativeResourceHandle(),
				output != null ? output.getNativeResourceHandle() : Inventor.ZeroHandle,
						outStr))
		{
			return outStr[0];
		}
		else
		{
			// A false native result yields null, whatever was left in the array.
			return null;
		}
	}

	private static native long copyImpl(long handle);

	private static native long getByNameImpl(String name);

	private static native boolean getOutputNameImpl(long handle, long name, String[] outStr);

}

// EOF
