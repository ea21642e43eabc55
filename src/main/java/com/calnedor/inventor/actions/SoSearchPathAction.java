/*
 * Wraps a native path-search action. Each public accessor takes this object's native handle and
 * passes it to a matching static native method, which reads or writes the search string, separator
 * byte, found count or derived flag. None of these values is cached in this class. The public
 * constructor first creates the native object through ctorImpl and then hands its handle to the
 * protected constructor, which subclasses can also call with a handle of their own.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;

public class SoSearchPathAction extends SoSearchAction {
    static native String getClassTypeId();

    public void setSearchString(String val) {
        setSearchStringImpl(getNativeResourceHandle(), val);
    }

    private static native void setSearchStringImpl(long objectHandle, String val);

    public SoSearchPathAction() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    public String getSearchString() {
        return getSearchStringImpl(getNativeResourceHandle());
    }

    private static native String getSearchStringImpl(long objectHandle);

    /**
     * Resolves the Java class to its native type name first; a class that NativeTypeMap cannot map
     * throws IllegalArgumentException before any native call, so nothing is enabled.
     */
    public static void enableElement(Class<? extends Inventor> targetType, int which) {
        String name = NativeTypeMap.getNativeTypeName(targetType);
        if (name == null) throw new IllegalArgumentException();
        enableElementImpl(name, which);
    }

    private static native void enableElementImpl(String name, int which);

    public boolean getDerivedIsOK() {
        return getDerivedIsOKImpl(getNativeResourceHandle());
    }

    private static native boolean getDerivedIsOKImpl(long objectHandle);

    /**
     * Overrides the inherited setFound so the call reaches this class's own native entry point
     * with this object's handle.
     */
    @Override
    public void setFound() {
        setFoundImpl(getNativeResourceHandle());
    }

    private static native void setFoundImpl(long objectHandle);

    public void setDerivedIsOK(boolean val) {
        setDerivedIsOKImpl(getNativeResourceHandle(), val);
    }

    private static native void setDerivedIsOKImpl(long objectHandle, boolean val);

    /**
     * The separator is a single byte, not a Java char, so values above 127 come back negative.
     */
    public byte getSeparatorChar() {
        return getSeparatorCharImpl(getNativeResourceHandle());
    }

    private static native byte getSeparatorCharImpl(long objectHandle);

    public void setSeparatorChar(byte val) {
        setSeparatorCharImpl(getNativeResourceHandle(), val);
    }

    private static native void setSeparatorCharImpl(long objectHandle, byte val);

    public int getNumItemsFound() {
        return getNumItemsFoundImpl(getNativeResourceHandle());
    }

    private static native int getNumItemsFoundImpl(long objectHandle);

    protected SoSearchPathAction(ConstructorCommand constructCommand, long nativeHandle) {
        super(constructCommand, nativeHandle);
        initializeFields();
    }

    private static native long ctorImpl();
}
