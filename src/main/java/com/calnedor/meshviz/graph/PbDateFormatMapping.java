package com.calnedor.meshviz.graph;

import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.internal.JarInitializer;

/**
 * Date format mapping of the meshviz package's graph nodes; PoDateFormatMappingElement hands it
 * to native code.
 */
public class PbDateFormatMapping extends PbBase
{
	static
	{
		JarInitializer.checkInit();
	}

	protected PbDateFormatMapping(Inventor.ConstructorCommand command, long $ptr)
	{
		super(command, $ptr);
		initializeFields();
	}
}
