/*
 * Wraps a native node that rotates about one coordinate axis, and keeps its native handle in a
 * Java object. The protected constructor binds the axis and angle fields to their native
 * counterparts by name. getRotation reads the resulting rotation back from native code.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.internal.JniInitializer;

public class SoRotationXYZ extends SoTransformation
{
    static native String getClassTypeId();
    
    /**
     * Each constant's int is fetched once, when the enum class initializes, from a native getter
     * that first calls JniInitializer.checkInit. valueOf maps an int back to a constant through
     * IntegerValuedEnumHelper.
     */
    public enum AxisType implements IntegerValuedEnum {
    	X(getX()),
		Y(getY()),
		Z(getZ());
    	
    	private int value;

    	AxisType(int value) {
    		this.value = value;
    	}

    	public int getValue() {
    		return value;
    	}

    	public static AxisType valueOf(int value) {
    		return IntegerValuedEnumHelper.fromIntValue(AxisType.class, value);
    	}

    	private static int getX() {
    		JniInitializer.checkInit();
    		return getXNative();
    	}
    	private static native int getXNative();
    	private static int getY() {
    		JniInitializer.checkInit();
    		return getYNative();
    	}
    	private static native int getYNative();
    	private static int getZ() {
    		JniInitializer.checkInit();
    		return getZNative();
    	}
    	private static native int getZNative();
    }

	private static native long ctorImpl();

	public final SoSFEnum<AxisType> axis;

	public final SoSFFloat angle;

	private static native void getRotationImpl(long resource, float[] retValue);

	protected SoRotationXYZ(Inventor.ConstructorCommand cmd, long resource) {
		super(cmd, resource);
		initializeFields();
		// Fields are looked up by their native names only after initializeFields has run. axis is
		// wrapped with AxisType so that its stored int maps onto the enum.
		axis = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "axis"), AxisType.class);
		angle = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "angle"));

	}
	
	public SbRotation getRotation() {
		SbRotation retVal = new SbRotation();
		// A new SbRotation is made on each call and native code writes into its array, so no two
		// calls return the same object.
		getRotationImpl(this.getNativeResourceHandle(), retVal.array);
		return retVal;
	}

	public SoRotationXYZ() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
}
