/*
 * Wraps a native dragger with one translation field, plus controls for the jump limit and for
 * which dragger set is shown. DraggerSets holds integer constants read from native code, and
 * showDraggerSet sends those integers back. Every instance method passes this object's native
 * handle to a static native function.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoDragPointDragger extends SoDragger {

    /**
     * Each constant's number is fetched from the native library when the enum class initialises,
     * so no value is written in Java.
     */
    public static enum DraggerSets implements IntegerValuedEnum {
        X_AXIS(getXAXIS()),
        Y_AXIS(getYAXIS()),
        Z_AXIS(getZAXIS());

        private int value;

        DraggerSets(int value) { this.value = value; }

        @Override public int getValue() { return value;  }

        /**
         * Overloads the built-in valueOf(String) and maps a native integer back to a constant
         * through the shared helper.
         */
        public static DraggerSets valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(DraggerSets.class, value);
        }

        // The native library must be loaded before the constant values can be read
        private static int getXAXIS() { JniInitializer.checkInit(); return getXAXISNative(); }
        private static native int getXAXISNative();
        private static int getYAXIS() { JniInitializer.checkInit(); return getYAXISNative(); }
        private static native int getYAXISNative();
        private static int getZAXIS() { JniInitializer.checkInit(); return getZAXISNative(); }
        private static native int getZAXISNative();
    }

    public final SoSFVec3f translation;

    private static native long ctorImpl();

    protected SoDragPointDragger(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();

        translation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(),"translation"));
    }

    static native String getClassTypeId();

    public SoDragPointDragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long getClassNodekitCatalogImpl();

    public static SoNodekitCatalog getClassNodekitCatalog() {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }

    private static native void setJumpLimitImpl(long handle, float limit);
    /**
     * The limit goes straight to the native dragger; Java does no range check.
     */
    public void setJumpLimit(float limit) { setJumpLimitImpl(getNativeResourceHandle(), limit); }

    private static native float getJumpLimitImpl(long handle);
    public float getJumpLimit() { return getJumpLimitImpl(getNativeResourceHandle());}

    private static native void showNextDraggerSetImpl(long handle);
    /**
     * Native code decides which set comes next; DraggerSets plays no part in this call.
     */
    public void showNextDraggerSet() { showNextDraggerSetImpl(getNativeResourceHandle()); }

    private static native void showDraggerSetImpl(long handle, int set);
    /**
     * Sends the constant's native integer. A null set throws NullPointerException before any
     * native call.
     */
    public void showDraggerSet(DraggerSets set) {showDraggerSetImpl(getNativeResourceHandle(), set.getValue()); }
}
