/*
 * Java binding for a native separator node whose color, style and mode fields wrap native field
 * handles looked up by name. The integer values of the style and mode enum constants come from
 * native code during enum initialization. The public constructor asks native code for a new node,
 * then the protected constructor wraps that handle and binds the three fields. The static
 * highlight switch-off call forwards a render action's native handle, or the zero handle when
 * given null.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * The SoLocateHighlight node has the following fields:
 * 
 * color  (SoSFColor)
 * style  (SoSFEnum) From Styles
 *     EMISSIVE
 *     EMISSIVE_DIFFUSE
 * mode   (SoSFEnum) From Modes
 *     AUTO
 *     ON
 *     OFF
 **/
public class SoLocateHighlight extends SoSeparator {

    public static enum Styles implements IntegerValuedEnum {
        EMISSIVE(getEMISSIVE()),
        EMISSIVE_DIFFUSE(getEMISSIVEDIFFUSE());
        private static native int getEMISSIVENative();
        private static int getEMISSIVE() {
            // The JNI initialization check runs before each native getter because these getters
            // are called while the enum constants are being built.
            JniInitializer.checkInit();
            return getEMISSIVENative();
        }
        private static native int getEMISSIVEDIFFUSENative();
        private static int getEMISSIVEDIFFUSE() {
            JniInitializer.checkInit();
            return getEMISSIVEDIFFUSENative();
        }

        private int value;
        Styles(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Maps an integer from native code back to its constant through the shared helper; this
         * overload takes an int, unlike the built-in valueOf that takes a String.
         */
        public static Styles valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Styles.class, value);
        }
    }

    public static enum Modes implements IntegerValuedEnum {
        AUTO(getAUTO()),
        ON(getON()),
        OFF(getOFF());
        private static native int getAUTONative();
        private static int getAUTO() {
            JniInitializer.checkInit();
            return getAUTONative();
        }
        private static native int getONNative();
        private static int getON() {
            JniInitializer.checkInit();
            return getONNative();
        }
        private static native int getOFFNative();
        private static int getOFF() {
            JniInitializer.checkInit();
            return getOFFNative();
        }

        private int value;
        Modes(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        public static Modes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Modes.class, value);
        }
    }

	public final SoSFColor color;
	public final SoSFEnum<Styles> style;
	public final SoSFEnum<Modes> mode;

	private static native void turnOffCurrentHighlightImpl(long turnOffAction);
	private static native long ctorImpl();

	protected SoLocateHighlight(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        // The field setup runs before the lookups below, and the final fields must each be
        // assigned here exactly once.
        initializeFields();

		color = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "color"));
		// The enum class goes with the handle so the wrapper can convert between stored integers
		// and Styles constants.
		style = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "style"), Styles.class);
		mode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "mode"), Modes.class);
	}

    static native String  getClassTypeId();
	
	@Deprecated(since="10.8.1.0")
	public static void turnOffCurrentHighlight(SoGLRenderAction turnOffAction) {
		// A null action becomes Inventor.ZeroHandle instead of being dereferenced.
		turnOffCurrentHighlightImpl(turnOffAction != null ? turnOffAction.getNativeResourceHandle() : Inventor.ZeroHandle);
	}
	
	public SoLocateHighlight() {
		// ctorImpl creates the native node first, and its handle goes with CreateInstance to the
		// protected constructor.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}
}
