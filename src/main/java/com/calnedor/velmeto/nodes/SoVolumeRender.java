/*
 * Binds a native volume-rendering scene node to Java. Each nested enum gets its constant values
 * from native getters while the enum class initializes, and valueOf maps an int back to a
 * constant. Building a node either creates the native object through ctorImpl or takes a handle
 * the caller gives. The protected constructor then fetches one managed field wrapper per native
 * field by its string name, so each public final field wraps a field of the native node. The
 * static block runs JarInitializer.checkInit when the class initializes, which happens before any
 * constructor or static native method of this class runs.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFVec2i32;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

public class SoVolumeRender extends SoVolumeShape {
    /**
     * Flag type of the lowResMode bit-mask field, so one field value can combine several of these
     * constants.
     */
    public enum LowResModes implements IntegerValuedEnum {
        /**
         * Each constant's int is fetched from native code during enum initialization, so first use
         * of this enum needs the native library; getValue returns that native code, not the
         * ordinal, and valueOf matches against it.
         */
        DECREASE_NONE (getDECREASENONE()),
        DECREASE_SLICES (getDECREASESLICES()),
        DECREASE_SCREEN_RESOLUTION (getDECREASESCREENRESOLUTION());

        private int value;
        LowResModes(final int value) { this.value = value; }
        public int getValue() { return value; }
        /**
         * Reverse lookup from a native code to its constant, delegated to the shared helper; what
         * happens for a code with no matching constant is decided by fromIntValue.
         */
        public static LowResModes valueOf(final int value) { return IntegerValuedEnumHelper.<LowResModes>fromIntValue(LowResModes.class, value); }

        // Enum values are provided by the native library
        private static int getDECREASENONE() { JniInitializer.checkInit(); return getDECREASENONENative(); }
        /**
         * Each Java getter calls JniInitializer.checkInit before its native twin, because a nested
         * enum initializes on its own and does not run the outer class's static block.
         */
        private static native int getDECREASENONENative();
        private static int getDECREASESLICES() { JniInitializer.checkInit(); return getDECREASESLICESNative(); }
        private static native int getDECREASESLICESNative();
        private static int getDECREASESCREENRESOLUTION() { JniInitializer.checkInit(); return getDECREASESCREENRESOLUTIONNative(); }
        private static native int getDECREASESCREENRESOLUTIONNative();
        };

    /**
     * Constants for numSlicesControl; the enum wrapper translates between them and the native
     * field's int.
     */
    public enum NumSlicesControls implements IntegerValuedEnum {
        ALL (getALL()),
        MANUAL (getMANUAL()),
        AUTOMATIC (getAUTOMATIC()),
        MAIN_AXIS (getMAINAXIS());

        private int value;
        NumSlicesControls(final int value) { this.value = value; }
        public int getValue() { return value; }
        public static NumSlicesControls valueOf(final int value) { return IntegerValuedEnumHelper.<NumSlicesControls>fromIntValue(NumSlicesControls.class, value); }

        private static int getALL() { JniInitializer.checkInit(); return getALLNative(); }
        private static native int getALLNative();
        private static int getMANUAL() { JniInitializer.checkInit(); return getMANUALNative(); }
        private static native int getMANUALNative();
        private static int getAUTOMATIC() { JniInitializer.checkInit(); return getAUTOMATICNative(); }
        private static native int getAUTOMATICNative();
        private static int getMAINAXIS() { JniInitializer.checkInit(); return getMAINAXISNative(); }
        private static native int getMAINAXISNative();
        };

    /**
     * Constants for renderMode, built the same native-sourced way as the other enums.
     */
    public enum RenderModes implements IntegerValuedEnum {
        VOLUME_RENDERING (getVOLUMERENDERING()),
        MIN_INTENSITY_PROJECTION (getMININTENSITYPROJECTION()),
        MAX_INTENSITY_PROJECTION (getMAXINTENSITYPROJECTION()),
        SUM_INTENSITY_PROJECTION (getSUMINTENSITYPROJECTION()),
        AVERAGE_INTENSITY_PROJECTION (getAVERAGEINTENSITYPROJECTION()),
        MAX_INTENSITY_DIFFERENCE_ACCUMULATION (getMAXINTENSITYDIFFERENCEACCUMULATION()),
        INTENSITY_DIFFERENCE_ACCUMULATION (getINTENSITYDIFFERENCEACCUMULATION()),
        MAX_GRADIENT_DIFFERENCE_ACCUMULATION (getMAXGRADIENTDIFFERENCEACCUMULATION()),
        GRADIENT_DIFFERENCE_ACCUMULATION (getGRADIENTDIFFERENCEACCUMULATION());

        private int value;
        RenderModes(final int value) { this.value = value; }
        public int getValue() { return value; }
        public static RenderModes valueOf(final int value) { return IntegerValuedEnumHelper.<RenderModes>fromIntValue(RenderModes.class, value); }

        private static int getVOLUMERENDERING() { JniInitializer.checkInit(); return getVOLUMERENDERINGNative(); }
        private static native int getVOLUMERENDERINGNative();
        private static int getMININTENSITYPROJECTION() { JniInitializer.checkInit(); return getMININTENSITYPROJECTIONNative(); }
        private static native int getMININTENSITYPROJECTIONNative();
        private static int getMAXINTENSITYPROJECTION() { JniInitializer.checkInit(); return getMAXINTENSITYPROJECTIONNative(); }
        private static native int getMAXINTENSITYPROJECTIONNative();
        private static int getSUMINTENSITYPROJECTION() { JniInitializer.checkInit(); return getSUMINTENSITYPROJECTIONNative(); }
        private static native int getSUMINTENSITYPROJECTIONNative();
        private static int getAVERAGEINTENSITYPROJECTION() { JniInitializer.checkInit(); return getAVERAGEINTENSITYPROJECTIONNative(); }
        private static native int getAVERAGEINTENSITYPROJECTIONNative();
        private static int getMAXINTENSITYDIFFERENCEACCUMULATION() { JniInitializer.checkInit(); return getMAXINTENSITYDIFFERENCEACCUMULATIONNative(); }
        private static native int getMAXINTENSITYDIFFERENCEACCUMULATIONNative();
        private static int getINTENSITYDIFFERENCEACCUMULATION() { JniInitializer.checkInit(); return getINTENSITYDIFFERENCEACCUMULATIONNative(); }
        private static native int getINTENSITYDIFFERENCEACCUMULATIONNative();
        private static int getMAXGRADIENTDIFFERENCEACCUMULATION() { JniInitializer.checkInit(); return getMAXGRADIENTDIFFERENCEACCUMULATIONNative(); }
        private static native int getMAXGRADIENTDIFFERENCEACCUMULATIONNative();
        private static int getGRADIENTDIFFERENCEACCUMULATION() { JniInitializer.checkInit(); return getGRADIENTDIFFERENCEACCUMULATIONNative(); }
        private static native int getGRADIENTDIFFERENCEACCUMULATIONNative();
        };

    /**
     * Constants for samplingAlignment; valueOf turns a native int read from that field back into
     * one of them.
     */
    public enum SamplingAlignments implements IntegerValuedEnum {
        VIEW_ALIGNED (getVIEWALIGNED()),
        DATA_ALIGNED (getDATAALIGNED()),
        BOUNDARY_ALIGNED (getBOUNDARYALIGNED()),
        SMOOTH_BOUNDARY_ALIGNED (getSMOOTHBOUNDARYALIGNED());

        private int value;
        SamplingAlignments(final int value) { this.value = value; }
        public int getValue() { return value; }
        public static SamplingAlignments valueOf(final int value) { return IntegerValuedEnumHelper.<SamplingAlignments>fromIntValue(SamplingAlignments.class, value); }

        private static int getVIEWALIGNED() { JniInitializer.checkInit(); return getVIEWALIGNEDNative(); }
        private static native int getVIEWALIGNEDNative();
        private static int getDATAALIGNED() { JniInitializer.checkInit(); return getDATAALIGNEDNative(); }
        private static native int getDATAALIGNEDNative();
        private static int getBOUNDARYALIGNED() { JniInitializer.checkInit(); return getBOUNDARYALIGNEDNative(); }
        private static native int getBOUNDARYALIGNEDNative();
        private static int getSMOOTHBOUNDARYALIGNED() { JniInitializer.checkInit(); return getSMOOTHBOUNDARYALIGNEDNative(); }
        private static native int getSMOOTHBOUNDARYALIGNEDNative();
        };

    /**
     * Native-valued constants like the others, mapped back from an int through valueOf.
     */
    public enum AbortCodes implements IntegerValuedEnum {
        CONTINUE (getCONTINUE()),
        ABORT (getABORT()),
        SKIP (getSKIP());

        private int value;
        AbortCodes(final int value) { this.value = value; }
        public int getValue() { return value; }
        public static AbortCodes valueOf(final int value) { return IntegerValuedEnumHelper.<AbortCodes>fromIntValue(AbortCodes.class, value); }

        private static int getCONTINUE() { JniInitializer.checkInit(); return getCONTINUENative(); }
        private static native int getCONTINUENative();
        private static int getABORT() { JniInitializer.checkInit(); return getABORTNative(); }
        private static native int getABORTNative();
        private static int getSKIP() { JniInitializer.checkInit(); return getSKIPNative(); }
        private static native int getSKIPNative();
        };

	/**
	 * Creates the native node and returns its handle as a long; in the shown code only the public
	 * constructor calls it.
	 */
	private static native long ctorImpl();

	static {
		JarInitializer.checkInit();
	}

	/**
	 * Returns a String from native code for this node class; package-private, so only code in the
	 * same package can call it.
	 */
	static native String getClassTypeId();

	/**
	 * ctorImpl is evaluated as an argument before the delegated constructor runs, so the native
	 * node exists before any field is bound, and CreateInstance marks it as made by this call.
	 */
	public SoVolumeRender() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}

	/**
	 * Lets a caller supply an existing handle and command instead of creating a node; field
	 * binding below runs only after super has received the handle.
	 */
	protected SoVolumeRender(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
		super(command, nativeResourceHandle);

		initializeFields();

		// Each wrapper is looked up by the native field's name string, not by the Java field name,
		// so renaming a Java field changes nothing here while a wrong string points the lookup
		// elsewhere.
		dataSetIds = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "dataSetIds"));
		// For enum fields the enum class is passed as well, so the wrapper can convert between
		// native ints and constants; the raw SoSFEnum returned is cast to its typed form.
		numSlicesControl = (SoSFEnum<NumSlicesControls>)ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "numSlicesControl"), NumSlicesControls.class);
		numSlices = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numSlices"));
		// A bit-mask wrapper over LowResModes, so the field can hold DECREASE_SLICES and
		// DECREASE_SCREEN_RESOLUTION at the same time.
		lowResMode = (SoSFBitMask<LowResModes>)ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "lowResMode"), LowResModes.class);
		lowScreenResolutionScale = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "lowScreenResolutionScale"));
		subdivideTile = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "subdivideTile"));
		fixedNumSlicesInRoi = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "fixedNumSlicesInRoi"));
		projectedTileSubdivision = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "projectedTileSubdivision"));
		opacityCorrection = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "opacityCorrection"));
		renderMode = (SoSFEnum<RenderModes>)ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "renderMode"), RenderModes.class);
		samplingAlignment = (SoSFEnum<SamplingAlignments>)ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "samplingAlignment"), SamplingAlignments.class);
		opacityThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "opacityThreshold"));
		stillScreenTileSize = ObjectManager.getManagedObjectFor(SoSFVec2i32.class, getFieldHandle(getNativeResourceHandle(), "stillScreenTileSize"));
		// The deprecated lighting fields are still bound from the native node in the same way as
		// the others.
		lighting = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "lighting"));
		lightDirection = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "lightDirection"));
		lightIntensity = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "lightIntensity"));
		viewAlignedSlices = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "viewAlignedSlices"));
	}

	/**
	 * All public fields are final and assigned once in the protected constructor, each wrapping
	 * the native field handle fetched for it.
	 */
	public final SoMFInt32 dataSetIds;
	
	public final SoSFEnum<NumSlicesControls> numSlicesControl;
	
	public final SoSFInt32 numSlices;
	
	public final SoSFBitMask<LowResModes> lowResMode;
	
	public final SoSFInt32 lowScreenResolutionScale;
	
	public final SoSFBool subdivideTile;
	
	public final SoSFBool fixedNumSlicesInRoi;
	
	public final SoSFInt32 projectedTileSubdivision;
	
	public final SoSFBool opacityCorrection;
	
	public final SoSFEnum<RenderModes> renderMode;
	
	public final SoSFEnum<SamplingAlignments> samplingAlignment;
	
	public final SoSFFloat opacityThreshold;
	
	public final SoSFVec2i32 stillScreenTileSize;
	
	@Deprecated(since = "8.5.0.0")
	public final SoSFBool lighting;
	
	@Deprecated(since = "8.5.0.0")
	public final SoSFVec3f lightDirection;
	
	@Deprecated(since = "8.5.0.0")
	public final SoSFFloat lightIntensity;
	
	/**
	 * Deprecated, yet still assigned in the constructor, so code that reads it gets the looked-up
	 * wrapper rather than an unassigned field.
	 */
	@Deprecated(since = "9.1.0.0")
	public final SoSFBool viewAlignedSlices;
}
