/*
 * Wraps a native locate-highlight node that carries a name, a description and a mapping mode, and
 * lets Java set and read a full URL name on it. The constructor binds the three fields by their
 * native names. The URL methods forward the node's handle together with the string, while
 * enableEvents is static and passes no handle.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.internal.JniInitializer;

public class SoWWWAnchor extends SoLocateHighlight {
    private static native long ctorImpl();

    private static native void setFullURLNameImpl(long handle, String url);

    private static native void enableEventsImpl(boolean enable);

    private static native String getFullURLNameImpl(long handle);

    static native java.lang.String getClassTypeId();

    /**
     * NONE and POINT take their integers from native getters when the enum class initializes, not
     * from their ordinals.
     */
    public enum Mappings implements IntegerValuedEnum {

        NONE(getNONE()),

        POINT(getPOINT());

        private static native int getNONENative();

        /**
         * checkInit() runs before the native getter because this executes during enum class
         * initialization.
         */
        private static int getNONE() {
            JniInitializer.checkInit();
            return getNONENative();
        }

        private static native int getPOINTNative();

        private static int getPOINT() {
            JniInitializer.checkInit();
            return getPOINTNative();
        }

        Mappings(int value) {
            this.value = value;
        }
        private int value;

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Overloads the generated valueOf(String) and maps a native integer back to NONE or POINT
         * through IntegerValuedEnumHelper.
         */
        public static Mappings valueOf(int value) {
            return IntegerValuedEnumHelper.<Mappings>fromIntValue(Mappings.class, value);
        }
    }
    /**
     * The three fields are final and bound once in the constructor. name is typed as a file path
     * string field and description as a plain string field.
     */
    public final SoSFFilePathString name;
    public final SoSFString description;
    public final SoSFEnum<Mappings> map;

    protected SoWWWAnchor(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        this.initializeFields();
        this.name = ObjectManager.getManagedObjectFor(SoSFFilePathString.class, this.getFieldHandle(this.getNativeResourceHandle(), "name"));
        this.description = ObjectManager.getManagedObjectFor(SoSFString.class, this.getFieldHandle(this.getNativeResourceHandle(), "description"));
        this.map = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "map"), Mappings.class);
    }

    public SoWWWAnchor() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Static: it forwards only the flag, so it is not tied to any one anchor instance.
     */
    public static void enableEvents(boolean enable) {
        enableEventsImpl(enable);
    }

    /**
     * Passes the URL through unchanged. getFullURLName asks the same native handle for its value.
     */
    public void setFullURLName(String url) {
        setFullURLNameImpl(this.getNativeResourceHandle(), url);
    }

    public String getFullURLName() {
        return getFullURLNameImpl(this.getNativeResourceHandle());
    }


}
