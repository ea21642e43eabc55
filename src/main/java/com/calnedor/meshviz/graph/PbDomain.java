package com.calnedor.meshviz.graph;

import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.internal.JarInitializer;

/**
 * Domain of the meshviz package's graph nodes, set through PoBase.setDomain and PoDomainElement.
 */
public class PbDomain extends PbBase
{
	static
	{
		JarInitializer.checkInit();
	}

	protected PbDomain(Inventor.ConstructorCommand command, long $ptr)
	{
		super(command, $ptr);
		initializeFields();
	}
}
