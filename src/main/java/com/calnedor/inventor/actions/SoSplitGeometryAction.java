/*
 * Wraps a native split-geometry action configured with division counts along X and Y, or along X,
 * Y and Z. It also carries flags for smart splitting, vertex ordering, keeping the original
 * geometry, distinguishing split parts, division warnings and switch traversal. Every accessor
 * forwards this object's native handle to a static native method, so no setting is cached in this
 * class. The two-axis and three-axis variants of the constructor and of setNumDivisions call
 * separate native entry points: ctorImpl versus ctorImpl1, and setNumDivisionsImpl versus
 * setNumDivisionsImpl1.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;

public class SoSplitGeometryAction extends SoAction {
    static native String getClassTypeId();

    public boolean isDistinguishSplitParts() {
        return isDistinguishSplitPartsImpl(getNativeResourceHandle());
    }

    private static native boolean isDistinguishSplitPartsImpl(long objectHandle);

    public void setDistinguishSplitParts(boolean onOff) {
        setDistinguishSplitPartsImpl(getNativeResourceHandle(), onOff);
    }

    private static native void setDistinguishSplitPartsImpl(long objectHandle, boolean onOff);

    /**
     * Java passes ints by value, so three one-element arrays serve as out-parameters that the
     * native call fills. Their first slots are then packed as {x, y, z}; for example, divisions 2,
     * 3 and 4 come back as {2, 3, 4}.
     */
    public int[] getNumDivisions() {
        int numX[] = new int[1];
        int numY[] = new int[1];
        int numZ[] = new int[1];

        getNumDivisionsImpl1(getNativeResourceHandle(), numX, numY, numZ);
        return new int[]{numX[0], numY[0], numZ[0]};
    }

    private static native void getNumDivisionsImpl1(long objectHandle, int numX[], int numY[], int numZ[]);

    public void setNumDivisions(int numX, int numY, int numZ) {
        setNumDivisionsImpl1(getNativeResourceHandle(), numX, numY, numZ);
    }

    private static native void setNumDivisionsImpl1(long objectHandle, int numX, int numY, int numZ);

    /**
     * Two-axis overload: it goes to setNumDivisionsImpl, not the three-axis setNumDivisionsImpl1,
     * and passes no Z count.
     */
    public void setNumDivisions(int numx, int numy) {
        setNumDivisionsImpl(getNativeResourceHandle(), numx, numy);
    }

    private static native void setNumDivisionsImpl(long objectHandle, int numx, int numy);

    /**
     * Creates the native object from three division counts through ctorImpl1 and hands its handle
     * to the protected constructor.
     */
    public SoSplitGeometryAction(int numX, int numY, int numZ) {
        this(ConstructorCommand.CreateInstance, ctorImpl1(numX, numY, numZ));
    }

    private static native long ctorImpl1(int numX, int numY, int numZ);

    /**
     * Two-count counterpart that uses ctorImpl instead.
     */
    public SoSplitGeometryAction(int numx, int numy) {
        this(ConstructorCommand.CreateInstance, ctorImpl(numx, numy));
    }

    private static native long ctorImpl(int numx, int numy);

    /**
     * Reads the count from native state on each call; nothing is stored on the Java side.
     */
    public int getNumObjFound() {
        return getNumObjFoundImpl(getNativeResourceHandle());
    }

    private static native int getNumObjFoundImpl(long objectHandle);

    /**
     * A class with no native name throws IllegalArgumentException before enableElementImpl is
     * reached.
     */
    public static void enableElement(Class<? extends Inventor> targetType, int which) {
        String name = NativeTypeMap.getNativeTypeName(targetType);
        if (name == null) throw new IllegalArgumentException();
        enableElementImpl(name, which);
    }

    private static native void enableElementImpl(String name, int which);

    public boolean isMaintainVertexOrdering() {
        return isMaintainVertexOrderingImpl(getNativeResourceHandle());
    }

    private static native boolean isMaintainVertexOrderingImpl(long objectHandle);

    public void setMaximumDivisionWarning(boolean onOff) {
        setMaximumDivisionWarningImpl(getNativeResourceHandle(), onOff);
    }

    private static native void setMaximumDivisionWarningImpl(long objectHandle, boolean onOff);

    public int isTraverseAllSoSwitchChildren() {
        return isTraverseAllSoSwitchChildrenImpl(getNativeResourceHandle());
    }

    private static native int isTraverseAllSoSwitchChildrenImpl(long objectHandle);

    public void setTraverseAllSoSwitchChildren(boolean onOff) {
        setTraverseAllSoSwitchChildrenImpl(getNativeResourceHandle(), onOff);
    }

    private static native void setTraverseAllSoSwitchChildrenImpl(long objectHandle, boolean onOff);

    public boolean isSmartSplitting() {
        return isSmartSplittingImpl(getNativeResourceHandle());
    }

    private static native boolean isSmartSplittingImpl(long objectHandle);

    public void setSmartSplitting(boolean onOff) {
        setSmartSplittingImpl(getNativeResourceHandle(), onOff);
    }

    private static native void setSmartSplittingImpl(long objectHandle, boolean onOff);

    public boolean isKeepOriginalGeometry() {
        return isKeepOriginalGeometryImpl(getNativeResourceHandle());
    }

    private static native boolean isKeepOriginalGeometryImpl(long objectHandle);

    public void setKeepOriginalGeometry(boolean val) {
        setKeepOriginalGeometryImpl(getNativeResourceHandle(), val);
    }

    private static native void setKeepOriginalGeometryImpl(long objectHandle, boolean val);

    public void setMaintainVertexOrdering(boolean onOff) {
        setMaintainVertexOrderingImpl(getNativeResourceHandle(), onOff);
    }

    private static native void setMaintainVertexOrderingImpl(long objectHandle, boolean onOff);

    /**
     * Subclasses can pass their own native handle here; both public constructors also end here.
     */
    protected SoSplitGeometryAction(ConstructorCommand constructCommand, long nativeHandle) {
        super(constructCommand, nativeHandle);
        initializeFields();
    }
}
