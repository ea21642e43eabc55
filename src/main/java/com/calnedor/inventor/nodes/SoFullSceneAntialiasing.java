package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * <p> Use this node to turn fullscene antialiasing on or off.
 * </p>
 * <p>You can control what types of geometry to antialias by modifying the
 * <code>filter</code> field.
 * This field can be set to one or more of the following
 * enumerated values:
 * POINTS, LINES, POLYGONS, TEXT, ALL.
 * </p>
 */
public class SoFullSceneAntialiasing extends SoNode {
	/**
	 * Antialiasing filters
	 * 
	 */
    public enum Filters implements IntegerValuedEnum {
        /**
         * Filter values come from native getters at class initialization and are combined in the
         * filter bit mask. ALL is its own native value and is not computed here from the others.
         */
        POINTS(getPOINTS()),
        LINES(getLINES()),
        POLYGONS(getPOLYGONS()),
        TEXT(getTEXT()),
        ALL(getALL());
        private static native int getPOINTSNative();
        private static int getPOINTS()
        {
            // Native initialization must happen before this getter, or enum class initialization
            // fails.
            JniInitializer.checkInit();
            return Filters.getPOINTSNative();
        }
        private static native int getLINESNative();
        private static int getLINES()
        {
            JniInitializer.checkInit();
            return Filters.getLINESNative();
        }
        private static native int getPOLYGONSNative();
        private static int getPOLYGONS()
        {
            JniInitializer.checkInit();
            return Filters.getPOLYGONSNative();
        }
        private static native int getTEXTNative();
        private static int getTEXT()
        {
            JniInitializer.checkInit();
            return Filters.getTEXTNative();
        }
        private static native int getALLNative();
        private static int getALL()
        {
            JniInitializer.checkInit();
            return Filters.getALLNative();
        }

        Filters(int val) {value = val;}

        public int getValue() {return value;}
        public static Filters valueOf(int val) { return IntegerValuedEnumHelper.fromIntValue(Filters.class, val); }

        private int value;
    }

	/**
	 * Antialiasing on/off
	 * 
	 */
	public final SoSFBool on;

	/**
	 * Type of geometry that can be antialiased.
	 * 
	 */
	public final SoSFBitMask<Filters> filter;

    private static native long ctorImpl();

    protected SoFullSceneAntialiasing(Inventor.ConstructorCommand cmd, long handle)
    {
        // The superclass constructor sets the native handle before any field lookup below.
        super(cmd, handle);
        initializeFields();
        // Field names passed to getFieldHandle must match the native node's field names exactly.
        this.on = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "on")));
        // filter is bound as a bit mask over Filters, so one or several geometry types can be
        // selected at once.
        this.filter = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBitMask.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "filter")), Filters.class);

    }
    public SoFullSceneAntialiasing()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
static native String getClassTypeId();

}
