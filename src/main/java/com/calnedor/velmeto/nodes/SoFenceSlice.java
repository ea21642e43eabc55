/*
 * Wraps a native slice node whose fields are a data set id, a list of 2D points and an axis from
 * AxisType. The public constructor creates the native node through ctorImpl. The handle
 * constructor then binds each public field to the native field of the same name. isSupported asks
 * native code whether the node can be used, either for a given state or with no state.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

public class SoFenceSlice extends SoSlice
{
 	static { JarInitializer.checkInit(); }
  
  	private native static long ctorImpl();
    public enum AxisType implements IntegerValuedEnum
	{
		/**
		 * Each constant gets its integer from native code when the enum is initialized, after
		 * JniInitializer.checkInit. The integer, not the ordinal, is what getValue returns.
		 */
		X(getX()),
			Y(getY()),
			Z(getZ());

		private int value;
		AxisType(int value) { this.value = value; }
		
		private static int getX() { JniInitializer.checkInit(); return getXNative(); }
		private static native int getXNative();

		private static int getY() { JniInitializer.checkInit(); return getYNative(); }
		private static native int getYNative();

		private static int getZ() { JniInitializer.checkInit(); return getZNative(); }
		private static native int getZNative();

		public int getValue() { return value; }
		/**
		 * Maps a native integer back to its constant through IntegerValuedEnumHelper.
		 */
		public static AxisType valueOf(int intValue)
		{return IntegerValuedEnumHelper.fromIntValue(AxisType.class, intValue);}

	}
	public final SoSFInt32 dataSetId;
	public final SoMFVec2f points;
	public final SoSFEnum<AxisType> axis;
	
	private native static boolean isSupportedImpl(long state);
	
	protected SoFenceSlice(Inventor.ConstructorCommand command, long nativeHandle)
	{
		super(command, nativeHandle);
		// initializeFields runs before the lookups below. Each lookup finds a native field by name
		// on this node's handle and wraps it.
		initializeFields();
		this.dataSetId = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "dataSetId"));
		this.points = ObjectManager.getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "points"));
		// The enum field is created with AxisType.class so it is typed to AxisType.
		this.axis = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "axis"), AxisType.class);
	}
	
	static native String getClassTypeId();
	
	public static boolean isSupported()
	{
		// Passes a null state, which reaches native code as ZeroHandle.
		return SoFenceSlice.isSupported(null);
	}

	public static boolean isSupported(SoState state)
	{
		return isSupportedImpl(state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle());
	}
  
    public SoFenceSlice()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
}
