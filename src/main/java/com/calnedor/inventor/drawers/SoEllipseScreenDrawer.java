/*
 * Wraps a native ellipse screen drawer and adds two fields, the creation method and the point
 * count, on top of the inherited polyline ones. The constructor either creates a new native
 * instance through ctorImpl or wraps a handle it is given. Each field is then bound by looking up
 * its native field handle by name through ObjectManager. The CreationMethods constants read their
 * integer values from native code when the enum is initialized.
 */
package com.calnedor.inventor.drawers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFUInt32;
import com.calnedor.inventor.internal.JniInitializer;

public class SoEllipseScreenDrawer extends SoPolyLineScreenDrawer {
    /// Enum type
    public enum CreationMethods implements IntegerValuedEnum {
        /// the ellispe creation is define by bottom left and top right corner coordinates
        CORNER_CORNER(CreationMethods.getCORNERCORNER()),
        /// the ellispe creation is define by center and one of the corner coordinate
        CENTER_CORNER(CreationMethods.getCENTERCORNER());

        /**
         * Comes from native code when the enum is initialized, so it need not equal the Java
         * ordinal.
         */
        private int value;
        private static native int getCORNERCORNERNative();
        private static int getCORNERCORNER() {
            // Checks JNI initialization before the native getter because the enum constants are
            // built during class initialization, which can happen before any other native call.
            JniInitializer.checkInit();
            return getCORNERCORNERNative();
        }
        private static native int getCENTERCORNERNative();
        private static int getCENTERCORNER() {
            JniInitializer.checkInit();
            return getCENTERCORNERNative();
        }

        private CreationMethods(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Overloads the built-in valueOf(String) and maps a native integer, such as the value read
         * from the method field, back to its constant through the shared helper.
         */
        public static CreationMethods valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(CreationMethods.class, value);
        }
    }

    /// Ellipse creation method
    final public SoSFEnum<CreationMethods> method;
    /// Ellipse number of point
    final public SoSFUInt32 nbPoint;

    private static native long ctorImpl();

    /**
     * super runs first, so the inherited polyline fields are bound before method and nbPoint. The
     * strings "method" and "nbPoint" must match the native field names exactly.
     */
    protected SoEllipseScreenDrawer(ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        this.initializeFields();
        this.method = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "method"), CreationMethods.class);
        this.nbPoint = ObjectManager.getManagedObjectFor(SoSFUInt32.class, getFieldHandle(this.getNativeResourceHandle(), "nbPoint"));
    }

    public SoEllipseScreenDrawer()  {
        // ctorImpl creates the native object, and CreateInstance marks this Java wrapper as the
        // one that created it.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    static native String getClassTypeId();
}
