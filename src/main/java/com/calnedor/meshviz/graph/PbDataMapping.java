package com.calnedor.meshviz.graph;

import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.internal.JarInitializer;

/**
 * Data mapping of the meshviz package's graph nodes; PoDataMappingElement hands it to native
 * code.
 */
public class PbDataMapping extends PbBase
{
	static
	{
		JarInitializer.checkInit();
	}

	protected PbDataMapping(Inventor.ConstructorCommand command, long $ptr)
	{
		super(command, $ptr);
		initializeFields();
	}
}
