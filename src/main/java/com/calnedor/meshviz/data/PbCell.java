package com.calnedor.meshviz.data;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.internal.JarInitializer;

/**
 * Mesh cell, as passed to PoProbeCB by a probe.
 */
public class PbCell extends Inventor
{
	/**
	 * Cells reach Java from native code, which keeps ownership of them.
	 */
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long $ptr)
	{
		return new com.calnedor.internal.NativeResourceHandle(this, $ptr);
	}

	protected PbCell(Inventor.ConstructorCommand command, long $ptr)
	{
		super(command, $ptr);
		initializeFields();
	}

	static
	{
		JarInitializer.checkInit();
	}
}
