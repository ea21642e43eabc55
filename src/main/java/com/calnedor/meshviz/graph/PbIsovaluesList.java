package com.calnedor.meshviz.graph;

import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.internal.JarInitializer;

/**
 * List of isovalues of the meshviz package's graph nodes; PoIsovaluesListElement hands it to
 * native code.
 */
public class PbIsovaluesList extends PbBase
{
	static
	{
		JarInitializer.checkInit();
	}

	protected PbIsovaluesList(Inventor.ConstructorCommand command, long $ptr)
	{
		super(command, $ptr);
		initializeFields();
	}
}
