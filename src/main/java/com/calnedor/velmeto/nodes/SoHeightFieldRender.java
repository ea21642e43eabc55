/*
 * Wraps a native slice node that draws a height field. Its fields control the cell outline (on or
 * off, width and color) and how boundary cells are treated, using BoundaryCellsType. The public
 * constructor creates the native node with ctorImpl. The handle constructor binds each public
 * field to the native field of the same name. isSupported asks native code whether the node can be
 * rendered, for a given state or with no state.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

public class SoHeightFieldRender extends SoSlice
{
	static { JarInitializer.checkInit(); }
	
 	private native static boolean isSupportedImpl(long state);
	
	private native static long ctorImpl();
	
	public enum BoundaryCellsType implements IntegerValuedEnum
	{
		/**
		 * The integer for each constant is read from native code during enum initialization, after
		 * JniInitializer.checkInit, so getValue gives the native value rather than the ordinal.
		 */
		ALWAYS(getALWAYS()),
			SMART(getSMART()),
			NONE(getNONE());

		private int value;

		BoundaryCellsType(int value) { this.value = value; }
		
		private static int getALWAYS() { JniInitializer.checkInit(); return getALWAYSNative(); }
		private static native int getALWAYSNative();

		private static int getSMART() { JniInitializer.checkInit(); return getSMARTNative(); }
		private static native int getSMARTNative();

		private static int getNONE() { JniInitializer.checkInit(); return getNONENative(); }
		private static native int getNONENative();

		public int getValue() { return value; }
		/**
		 * Converts a native integer back to its constant through IntegerValuedEnumHelper.
		 */
		public static BoundaryCellsType valueOf(int intValue)
		{return IntegerValuedEnumHelper.fromIntValue(BoundaryCellsType.class, intValue);}

	}
	
	public final SoSFBool cellOutline;
	public final SoSFFloat cellOutlineWidth;
	public final SoSFColor cellOutlineColor;
	public final SoSFEnum<BoundaryCellsType> boundaryCells;
	
	protected SoHeightFieldRender(Inventor.ConstructorCommand command, long nativeHandle)
	{
		super(command, nativeHandle);
		// initializeFields comes first. Each field below is then looked up by name on this node's
		// native handle and wrapped as a managed object.
		initializeFields();
		this.cellOutline = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "cellOutline"));
		this.cellOutlineWidth = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "cellOutlineWidth"));
		this.cellOutlineColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "cellOutlineColor"));
		// The enum field is created with BoundaryCellsType.class, so it is typed to that enum.
		this.boundaryCells = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "boundaryCells"), BoundaryCellsType.class);
	}
	
	static native String getClassTypeId();
	
	public static boolean isSupported()
	{
		// Delegates with a null state, which becomes ZeroHandle in the native query.
		return SoHeightFieldRender.isSupported(null);
	}

	public static boolean isSupported(SoState state)
	{
		return isSupportedImpl(state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle());
	}
	
	public SoHeightFieldRender()
	{
		// The handle from ctorImpl is passed to the handle constructor, which binds the four
		// fields.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}
}
