package com.calnedor.meshviz.nodes;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.internal.JarInitializer;

/**
 Bevel edge property node of the meshviz package; PoBevelEdgeElement holds its values in the state.
 */

public class PoBevelEdge extends PoNode {

	static {
		JarInitializer.checkInit();
	}

	/**
	 * How the bevel radius is given. No file of the tree names a constant yet; the values, like
	 * those of the other enums of the meshviz package, are to be read from native code.
	 */
	public enum RadiusFlags implements IntegerValuedEnum {
		;

		RadiusFlags(int actual) {
			value = actual;
		}

		public int getValue() {
			return value;
		}

		private int value;
	}

	protected PoBevelEdge(Inventor.ConstructorCommand cmd, long handle) {

		super(cmd, handle);

		initializeFields();
	}

	static native String getClassTypeId();
}
