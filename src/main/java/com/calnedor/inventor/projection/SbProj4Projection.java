/*
 * Wraps a native map-projection object in Java: each instance holds a native handle kept by
 * SbProjection, and every instance method passes that handle, plus an int, boolean or float array,
 * to a static native method. Three enums (coordinate systems, predefined ellipsoids and
 * projections) read their int codes from native getters while each enum class initializes. The
 * getters and setters convert between those ints and enum constants through
 * IntegerValuedEnumHelper. All settings (projection, ellipsoid, UTM zone and hemisphere,
 * coordinate system, revert flag) live on the native side, and point conversion works on copied
 * SbVec3f values.
 */
package com.calnedor.inventor.projection;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodes.SoProjection;

/**
 * Holds no Java-side projection state; every instance method reads getNativeResourceHandle() from
 * the superclass and forwards it, so an instance is only usable while that handle refers to a live
 * native object.
 */
public class SbProj4Projection extends SbProjection {
   
    /**
     * Returns the raw int code of the current projection; getProjection maps it back to a
     * Projections constant through the same int table the enum filled at class initialization.
     */
    private static native int getProjectionImpl(long nativeHandle);

    /**
     * The UTM zone travels as a plain int with no enum or range check on the Java side, so
     * getUTMZone returns whatever the native object reports.
     */
    private static native int getUTMZoneImpl(long nativeHandle);

    /**
     * The "In" accessors address a second projection setting, kept apart from the one read by
     * getProjectionImpl; the Java side never links the two.
     */
    private static native int getProjectionInImpl(long nativeHandle);

    /**
     * The int argument is the getValue() of a Projections constant, which is a code the native
     * side itself supplied when the enum was built.
     */
    private static native void setProjectionImpl(long nativeHandle, int projection);

    /**
     * Static and handle-free: the name is looked up from the projection code alone, so it can be
     * called before any instance exists.
     */
    private static native String getProjectionNameImpl(int projection);

    /**
     * Like getProjectionNameImpl, this depends only on the code passed in and not on any
     * instance's settings.
     */
    private static native String getProjectionStringImpl(int projection);

    /**
     * Returns the ellipsoid code of the native object; getEllipsoid turns it into a
     * PredefinedEllipsoids constant.
     */
    private static native int getEllipsoidImpl(long nativeHandle);

    /**
     * Counterpart of getProjectionInImpl; the param is a Projections code, not a free-form number.
     */
    private static native void setProjectionInImpl(long nativeHandle, int param);

    /**
     * Receives a PredefinedEllipsoids code; the separate setEllipsoidInImpl targets the input-side
     * ellipsoid instead.
     */
    private static native void setEllipsoidImpl(long nativeHandle, int predefinedEllipsoid);

    private static native void setUTMZoneImpl(long nativeHandle, int newZone);

    /**
     * The hemisphere is kept as a boolean flag next to the zone number; isUTMSouthImpl reads the
     * same flag back.
     */
    private static native void setUTMSouthImpl(long nativeHandle, boolean south);

    /**
     * coordSys is a CoordinateSystems code produced by getValue().
     */
    private static native void setCoordinateSystemImpl(long nativeHandle, int coordSys);

    private static native int getCoordinateSystemImpl(long nativeHandle);

    /**
     * Converts the three floats of the array in place; the caller owns the array and reads the
     * result from the SbVec3f that backs it.
     */
    private static native void toGeodeticImpl(long nativeHandle, float[] geocentric);

    /**
     * Stores a flag only; isRevertCoordNeededImpl is the matching read, and no Java code here acts
     * on the flag.
     */
    private static native void setRevertCoordImpl(long nativeHandle, boolean revCoord);
    
    private static native boolean isRevertCoordNeededImpl(long nativeHandle); 

   /**
    * Same in-place contract as toGeodeticImpl, in the other direction.
    */
   private static native void toGeocentricImpl(long nativeHandle, float[] geodetic);

   /**
    * Static like the projection-name lookups, so it needs only the ellipsoid code.
    */
   private static native String getEllipsoidStringImpl(int predefEllipsoid);

   /**
    * Reads the input-side ellipsoid, which is separate from the one returned by getEllipsoidImpl.
    */
   private static native int getEllipsoidInImpl(long nativeHandle);

   private static native void setEllipsoidInImpl(long nativeHandle, int predefinedEllipsoid);

    private static native boolean isUTMSouthImpl(long nativeHandle);

    /**
     * Its int codes come from native getters that run during enum class initialization, because
     * Java builds every constant, and so evaluates each constructor argument, when the enum is
     * first used. NUM_COORDINATE_SYSTEMS is an ordinary constant here, so valueOf and
     * getCoordinateSystem can return it if native code reports its code.
     */
    public enum CoordinateSystems implements IntegerValuedEnum {
        GEOCENTRIC (getGEOCENTRIC()),
        GEODETIC (getGEODETIC()),
        NUM_COORDINATE_SYSTEMS (getNUMCOORDINATESYSTEMS());
        /**
         * Written only by the private constructor, as nothing else in the enum assigns it; it is
         * the code sent to and compared with native values.
         */
        private int value;
        private CoordinateSystems(int value) { this.value = value; }
        @Override
        public int getValue() { return value; }
        /**
         * Overloads the compiler-generated valueOf(String): this one matches on getValue(), not on
         * the constant's name or ordinal, so it maps a native code back to a constant.
         */
        public static CoordinateSystems valueOf(int value) {
            return IntegerValuedEnumHelper.<CoordinateSystems>fromIntValue(CoordinateSystems.class, value);
        }
        /**
         * Each wrapper calls JniInitializer.checkInit() before its native read; these reads happen
         * inside enum class initialization, so the check must come first or the native call would
         * run before the native side is set up.
         */
        private static int getGEOCENTRIC() {
            JniInitializer.checkInit();
            return getGEOCENTRICNative();
        }
        private static int getGEODETIC() {
            JniInitializer.checkInit();
            return getGEODETICNative();
        }
        private static int getNUMCOORDINATESYSTEMS() {
            JniInitializer.checkInit();
            return getNUMCOORDINATESYSTEMSNative();
        }
        /**
         * These are the raw reads the wrappers above delegate to; callers should go through the
         * wrappers so the init check runs first.
         */
        private static native int getGEOCENTRICNative();
        private static native int getGEODETICNative();
        private static native int getNUMCOORDINATESYSTEMSNative();
    }

    /**
     * Uses the same pattern as CoordinateSystems: each constant's code is read from native code
     * while the enum initializes, in declaration order from SPHERE to NUM_ELLIPSOIDS. For example,
     * setEllipsoid(WGS84) sends the int that getWGS84Native returned at initialization, and
     * getEllipsoid maps that same int back to WGS84.
     */
    public enum PredefinedEllipsoids implements IntegerValuedEnum {
        SPHERE (getSPHERE()),
        AIRY (getAIRY()),
        AIRYM (getAIRYM()),
        ANDRAE (getANDRAE()),
        APL (getAPL()),
        AUST_SA (getAUSTSA()),
        BESSEL (getBESSEL()),
        BESS_NAM (getBESSNAM()),
        CLRK66 (getCLRK66()),
        CLRK80 (getCLRK80()),
        CPM (getCPM()),
        DELMBR (getDELMBR()),
        ENGELIS (getENGELIS()),
        EVRST30 (getEVRST30()),
        EVRST48 (getEVRST48()),
        EVRST56 (getEVRST56()),
        EVRST69 (getEVRST69()),
        EVRSTSS (getEVRSTSS()),
        FSCHR60 (getFSCHR60()),
        FSCHR60M (getFSCHR60M()),
        FSCHR68 (getFSCHR68()),
        GRS67 (getGRS67()),
        GRS80 (getGRS80()),
        HELMERT (getHELMERT()),
        HOUGH (getHOUGH()),
        IAU76 (getIAU76()),
        INTL (getINTL()),
        KAULA (getKAULA()),
        KRASS (getKRASS()),
        LERCH (getLERCH()),
        MERIT (getMERIT()),
        MPRTS (getMPRTS()),
        NEW_INTL (getNEWINTL()),
        NWL9D (getNWL9D()),
        PLESSIS (getPLESSIS()),
        SE_ASIA (getSEASIA()),
        SGS85 (getSGS85()),
        WALBECK (getWALBECK()),
        WGS60 (getWGS60()),
        WGS66 (getWGS66()),
        WGS72 (getWGS72()),
        WGS84 (getWGS84()),
        NUM_ELLIPSOIDS (getNUMELLIPSOIDS());
        /**
         * Set once by the constructor from the native getter's result; both getValue and
         * valueOf(int) depend on it staying unchanged.
         */
        private int value;
        private PredefinedEllipsoids(int value) { this.value = value; }
        @Override
        public int getValue() { return value; }
        /**
         * Finds the constant whose getValue() equals the given code; it is what getEllipsoid and
         * getEllipsoidIn use in spirit, although they call the helper directly.
         */
        public static PredefinedEllipsoids valueOf(int value) {
            return IntegerValuedEnumHelper.<PredefinedEllipsoids>fromIntValue(PredefinedEllipsoids.class, value);
        }
        /**
         * Every getter in this block follows one shape: checkInit first, then the matching native
         * read. A new constant needs both a wrapper and a native declaration in that order.
         */
        private static int getSPHERE() {
            JniInitializer.checkInit();
            return getSPHERENative();
        }
        private static int getAIRY() {
            JniInitializer.checkInit();
            return getAIRYNative();
        }
        private static int getAIRYM() {
            JniInitializer.checkInit();
            return getAIRYMNative();
        }
        private static int getANDRAE() {
            JniInitializer.checkInit();
            return getANDRAENative();
        }
        private static int getAPL() {
            JniInitializer.checkInit();
            return getAPLNative();
        }
        private static int getAUSTSA() {
            JniInitializer.checkInit();
            return getAUSTSANative();
        }
        private static int getBESSEL() {
            JniInitializer.checkInit();
            return getBESSELNative();
        }
        private static int getBESSNAM() {
            JniInitializer.checkInit();
            return getBESSNAMNative();
        }
        private static int getCLRK66() {
            JniInitializer.checkInit();
            return getCLRK66Native();
        }
        private static int getCLRK80() {
            JniInitializer.checkInit();
            return getCLRK80Native();
        }
        private static int getCPM() {
            JniInitializer.checkInit();
            return getCPMNative();
        }
        private static int getDELMBR() {
            JniInitializer.checkInit();
            return getDELMBRNative();
        }
        private static int getENGELIS() {
            JniInitializer.checkInit();
            return getENGELISNative();
        }
        private static int getEVRST30() {
            JniInitializer.checkInit();
            return getEVRST30Native();
        }
        private static int getEVRST48() {
            JniInitializer.checkInit();
            return getEVRST48Native();
        }
        private static int getEVRST56() {
            JniInitializer.checkInit();
            return getEVRST56Native();
        }
        private static int getEVRST69() {
            JniInitializer.checkInit();
            return getEVRST69Native();
        }
        private static int getEVRSTSS() {
            JniInitializer.checkInit();
            return getEVRSTSSNative();
        }
        private static int getFSCHR60() {
            JniInitializer.checkInit();
            return getFSCHR60Native();
        }
        private static int getFSCHR60M() {
            JniInitializer.checkInit();
            return getFSCHR60MNative();
        }
        private static int getFSCHR68() {
            JniInitializer.checkInit();
            return getFSCHR68Native();
        }
        private static int getGRS67() {
            JniInitializer.checkInit();
            return getGRS67Native();
        }
        private static int getGRS80() {
            JniInitializer.checkInit();
            return getGRS80Native();
        }
        private static int getHELMERT() {
            JniInitializer.checkInit();
            return getHELMERTNative();
        }
        private static int getHOUGH() {
            JniInitializer.checkInit();
            return getHOUGHNative();
        }
        private static int getIAU76() {
            JniInitializer.checkInit();
            return getIAU76Native();
        }
        private static int getINTL() {
            JniInitializer.checkInit();
            return getINTLNative();
        }
        private static int getKAULA() {
            JniInitializer.checkInit();
            return getKAULANative();
        }
        private static int getKRASS() {
            JniInitializer.checkInit();
            return getKRASSNative();
        }
        private static int getLERCH() {
            JniInitializer.checkInit();
            return getLERCHNative();
        }
        private static int getMERIT() {
            JniInitializer.checkInit();
            return getMERITNative();
        }
        private static int getMPRTS() {
            JniInitializer.checkInit();
            return getMPRTSNative();
        }
        private static int getNEWINTL() {
            JniInitializer.checkInit();
            return getNEWINTLNative();
        }
        private static int getNWL9D() {
            JniInitializer.checkInit();
            return getNWL9DNative();
        }
        private static int getPLESSIS() {
            JniInitializer.checkInit();
            return getPLESSISNative();
        }
        private static int getSEASIA() {
            JniInitializer.checkInit();
            return getSEASIANative();
        }
        private static int getSGS85() {
            JniInitializer.checkInit();
            return getSGS85Native();
        }
        private static int getWALBECK() {
            JniInitializer.checkInit();
            return getWALBECKNative();
        }
        private static int getWGS60() {
            JniInitializer.checkInit();
            return getWGS60Native();
        }
        private static int getWGS66() {
            JniInitializer.checkInit();
            return getWGS66Native();
        }
        private static int getWGS72() {
            JniInitializer.checkInit();
            return getWGS72Native();
        }
        private static int getWGS84() {
            JniInitializer.checkInit();
            return getWGS84Native();
        }
        private static int getNUMELLIPSOIDS() {
            JniInitializer.checkInit();
            return getNUMELLIPSOIDSNative();
        }
        /**
         * Static native code reads, one per constant; they take no handle because the codes do not
         * depend on any projection instance.
         */
        private static native int getSPHERENative();
        private static native int getAIRYNative();
        private static native int getAIRYMNative();
        private static native int getANDRAENative();
        private static native int getAPLNative();
        private static native int getAUSTSANative();
        private static native int getBESSELNative();
        private static native int getBESSNAMNative();
        private static native int getCLRK66Native();
        private static native int getCLRK80Native();
        private static native int getCPMNative();
        private static native int getDELMBRNative();
        private static native int getENGELISNative();
        private static native int getEVRST30Native();
        private static native int getEVRST48Native();
        private static native int getEVRST56Native();
        private static native int getEVRST69Native();
        private static native int getEVRSTSSNative();
        private static native int getFSCHR60Native();
        private static native int getFSCHR60MNative();
        private static native int getFSCHR68Native();
        private static native int getGRS67Native();
        private static native int getGRS80Native();
        private static native int getHELMERTNative();
        private static native int getHOUGHNative();
        private static native int getIAU76Native();
        private static native int getINTLNative();
        private static native int getKAULANative();
        private static native int getKRASSNative();
        private static native int getLERCHNative();
        private static native int getMERITNative();
        private static native int getMPRTSNative();
        private static native int getNEWINTLNative();
        private static native int getNWL9DNative();
        private static native int getPLESSISNative();
        private static native int getSEASIANative();
        private static native int getSGS85Native();
        private static native int getWALBECKNative();
        private static native int getWGS60Native();
        private static native int getWGS66Native();
        private static native int getWGS72Native();
        private static native int getWGS84Native();
        private static native int getNUMELLIPSOIDSNative();
    }

    /**
     * Projection codes are filled from native code during enum class initialization, as in the
     * other two enums. NUM_PROJ4_PROJECTIONS is itself a constant whose code also comes from
     * native code, so code that loops over values() visits it too.
     */
    public enum Projections implements IntegerValuedEnum {
        CASSINI (getCASSINI()),
        EQUAL_AREA_CYLINDRICAL (getEQUALAREACYLINDRICAL()),
        COLLIGNON (getCOLLIGNON()),
        CRASTER_PARABOLIC (getCRASTERPARABOLIC()),
        ECKERT_I (getECKERTI()),
        ECKERT_II (getECKERTII()),
        ECKERT_III (getECKERTIII()),
        ECKERT_IV (getECKERTIV()),
        ECKERT_V (getECKERTV()),
        ECKERT_VI (getECKERTVI()),
        EQUIDISTANT_CYLINDRICAL (getEQUIDISTANTCYLINDRICAL()),
        FAHEY (getFAHEY()),
        FOUCAUT_SINUSOIDAL (getFOUCAUTSINUSOIDAL()),
        GALL (getGALL()),
        GEOCENTRIC_PROJ (getGEOCENTRICPROJ()),
        HATANO_ASYMMETRICAL_EQUAL_AREA (getHATANOASYMMETRICALEQUALAREA()),
        KAVRAISKY_VII (getKAVRAISKYVII()),
        KROVAK (getKROVAK()),
        LAMBERT_AZIMUTHAL_EQUAL_AREA (getLAMBERTAZIMUTHALEQUALAREA()),
        LAT_LONG (getLATLONG()),
        LONG_LAT (getLONGLAT()),
        LAMBERT_EQUAL_AREA_CONIC (getLAMBERTEQUALAREACONIC()),
        LOXIMUTHAL (getLOXIMUTHAL()),
        MCBRYDE_THOMAS_FLAT_POLE_SINE (getMCBRYDETHOMASFLATPOLESINE()),
        MCBRYDE_THOMAS_FLAT_POLAR_PARABOLIC (getMCBRYDETHOMASFLATPOLARPARABOLIC()),
        MCBRYDE_THOMAS_FLAT_POLAR_QUARTIC (getMCBRYDETHOMASFLATPOLARQUARTIC()),
        MCBRYDE_THOMAS_FLAT_POLAR_SINUSOIDAL (getMCBRYDETHOMASFLATPOLARSINUSOIDAL()),
        MERCATOR (getMERCATOR()),
        MILLER_CYLINDRICAL (getMILLERCYLINDRICAL()),
        MOLLWEIDE (getMOLLWEIDE()),
        NELL (getNELL()),
        NELL_HAMMER (getNELLHAMMER()),
        OBLIQUE_CYLINDRICAL_EQUAL_AREA (getOBLIQUECYLINDRICALEQUALAREA()),
        POLYCONIC (getPOLYCONIC()),
        PUTNINS_P1 (getPUTNINSP1()),
        PUTNINS_P2 (getPUTNINSP2()),
        PUTNINS_P3_2 (getPUTNINSP32()),
        PUTNINS_P4_2 (getPUTNINSP42()),
        PUTNINS_P5 (getPUTNINSP5()),
        PUTNINS_P5_2 (getPUTNINSP52()),
        PUTNINS_P6 (getPUTNINSP6()),
        PUTNINS_P6_2 (getPUTNINSP62()),
        ROBINSON (getROBINSON()),
        SINUSOIDAL (getSINUSOIDAL()),
        SWISS_OBL_MERCATOR (getSWISSOBLMERCATOR()),
        OBLIQUE_STEREOGRAPHIC_ALTERNATIVE (getOBLIQUESTEREOGRAPHICALTERNATIVE()),
        TRANSVERSE_CYLINDRICAL_EQUAL_AREA (getTRANSVERSECYLINDRICALEQUALAREA()),
        TRANSVERSE_MERCATOR (getTRANSVERSEMERCATOR()),
        UNIVERSAL_POLAR_STEREOGRAPHIC (getUNIVERSALPOLARSTEREOGRAPHIC()),
        UNIVERSAL_TRANSVERSE_MERCATOR (getUNIVERSALTRANSVERSEMERCATOR()),
        VAN_DER_GRINTEN_I (getVANDERGRINTENI()),
        WAGNER_I (getWAGNERI()),
        WAGNER_II (getWAGNERII()),
        WAGNER_III (getWAGNERIII()),
        WAGNER_IV (getWAGNERIV()),
        WAGNER_V (getWAGNERV()),
        WAGNER_VI (getWAGNERVI()),
        WERENSKIOLD_I (getWERENSKIOLDI()),
        WINKEL_I (getWINKELI()),
        WINKEL_TRIPEL (getWINKELTRIPEL()),
        NUM_PROJ4_PROJECTIONS (getNUMPROJ4PROJECTIONS());
        /**
         * Holds the native-supplied code; it is the only link between a constant and the native
         * projection it selects.
         */
        private int value;
        private Projections(int value) { this.value = value; }
        @Override
        public int getValue() { return value; }
        /**
         * Reverse lookup by code, used so callers can turn a raw int from elsewhere into a
         * Projections constant.
         */
        public static Projections valueOf(int value) {
            return IntegerValuedEnumHelper.<Projections>fromIntValue(Projections.class, value);
        }
        /**
         * As in the other enums, the init check comes before the native read because these run
         * while Projections is being initialized.
         */
        private static int getCASSINI() {
            JniInitializer.checkInit();
            return getCASSININative();
        }
        private static int getEQUALAREACYLINDRICAL() {
            JniInitializer.checkInit();
            return getEQUALAREACYLINDRICALNative();
        }
        private static int getCOLLIGNON() {
            JniInitializer.checkInit();
            return getCOLLIGNONNative();
        }
        private static int getCRASTERPARABOLIC() {
            JniInitializer.checkInit();
            return getCRASTERPARABOLICNative();
        }
        private static int getECKERTI() {
            JniInitializer.checkInit();
            return getECKERTINative();
        }
        private static int getECKERTII() {
            JniInitializer.checkInit();
            return getECKERTIINative();
        }
        private static int getECKERTIII() {
            JniInitializer.checkInit();
            return getECKERTIIINative();
        }
        private static int getECKERTIV() {
            JniInitializer.checkInit();
            return getECKERTIVNative();
        }
        private static int getECKERTV() {
            JniInitializer.checkInit();
            return getECKERTVNative();
        }
        private static int getECKERTVI() {
            JniInitializer.checkInit();
            return getECKERTVINative();
        }
        private static int getEQUIDISTANTCYLINDRICAL() {
            JniInitializer.checkInit();
            return getEQUIDISTANTCYLINDRICALNative();
        }
        private static int getFAHEY() {
            JniInitializer.checkInit();
            return getFAHEYNative();
        }
        private static int getFOUCAUTSINUSOIDAL() {
            JniInitializer.checkInit();
            return getFOUCAUTSINUSOIDALNative();
        }
        private static int getGALL() {
            JniInitializer.checkInit();
            return getGALLNative();
        }
        private static int getGEOCENTRICPROJ() {
            JniInitializer.checkInit();
            return getGEOCENTRICPROJNative();
        }
        private static int getHATANOASYMMETRICALEQUALAREA() {
            JniInitializer.checkInit();
            return getHATANOASYMMETRICALEQUALAREANative();
        }
        private static int getKAVRAISKYVII() {
            JniInitializer.checkInit();
            return getKAVRAISKYVIINative();
        }
        private static int getKROVAK() {
            JniInitializer.checkInit();
            return getKROVAKNative();
        }
        private static int getLAMBERTAZIMUTHALEQUALAREA() {
            JniInitializer.checkInit();
            return getLAMBERTAZIMUTHALEQUALAREANative();
        }
        private static int getLATLONG() {
            JniInitializer.checkInit();
            return getLATLONGNative();
        }
        private static int getLONGLAT() {
            JniInitializer.checkInit();
            return getLONGLATNative();
        }
        private static int getLAMBERTEQUALAREACONIC() {
            JniInitializer.checkInit();
            return getLAMBERTEQUALAREACONICNative();
        }
        private static int getLOXIMUTHAL() {
            JniInitializer.checkInit();
            return getLOXIMUTHALNative();
        }
        private static int getMCBRYDETHOMASFLATPOLESINE() {
            JniInitializer.checkInit();
            return getMCBRYDETHOMASFLATPOLESINENative();
        }
        private static int getMCBRYDETHOMASFLATPOLARPARABOLIC() {
            JniInitializer.checkInit();
            return getMCBRYDETHOMASFLATPOLARPARABOLICNative();
        }
        private static int getMCBRYDETHOMASFLATPOLARQUARTIC() {
            JniInitializer.checkInit();
            return getMCBRYDETHOMASFLATPOLARQUARTICNative();
        }
        private static int getMCBRYDETHOMASFLATPOLARSINUSOIDAL() {
            JniInitializer.checkInit();
            return getMCBRYDETHOMASFLATPOLARSINUSOIDALNative();
        }
        private static int getMERCATOR() {
            JniInitializer.checkInit();
            return getMERCATORNative();
        }
        private static int getMILLERCYLINDRICAL() {
            JniInitializer.checkInit();
            return getMILLERCYLINDRICALNative();
        }
        private static int getMOLLWEIDE() {
            JniInitializer.checkInit();
            return getMOLLWEIDENative();
        }
        private static int getNELL() {
            JniInitializer.checkInit();
            return getNELLNative();
        }
        private static int getNELLHAMMER() {
            JniInitializer.checkInit();
            return getNELLHAMMERNative();
        }
        private static int getOBLIQUECYLINDRICALEQUALAREA() {
            JniInitializer.checkInit();
            return getOBLIQUECYLINDRICALEQUALAREANative();
        }
        private static int getPOLYCONIC() {
            JniInitializer.checkInit();
            return getPOLYCONICNative();
        }
        private static int getPUTNINSP1() {
            JniInitializer.checkInit();
            return getPUTNINSP1Native();
        }
        private static int getPUTNINSP2() {
            JniInitializer.checkInit();
            return getPUTNINSP2Native();
        }
        private static int getPUTNINSP32() {
            JniInitializer.checkInit();
            return getPUTNINSP32Native();
        }
        private static int getPUTNINSP42() {
            JniInitializer.checkInit();
            return getPUTNINSP42Native();
        }
        private static int getPUTNINSP5() {
            JniInitializer.checkInit();
            return getPUTNINSP5Native();
        }
        private static int getPUTNINSP52() {
            JniInitializer.checkInit();
            return getPUTNINSP52Native();
        }
        private static int getPUTNINSP6() {
            JniInitializer.checkInit();
            return getPUTNINSP6Native();
        }
        private static int getPUTNINSP62() {
            JniInitializer.checkInit();
            return getPUTNINSP62Native();
        }
        private static int getROBINSON() {
            JniInitializer.checkInit();
            return getROBINSONNative();
        }
        private static int getSINUSOIDAL() {
            JniInitializer.checkInit();
            return getSINUSOIDALNative();
        }
        private static int getSWISSOBLMERCATOR() {
            JniInitializer.checkInit();
            return getSWISSOBLMERCATORNative();
        }
        private static int getOBLIQUESTEREOGRAPHICALTERNATIVE() {
            JniInitializer.checkInit();
            return getOBLIQUESTEREOGRAPHICALTERNATIVENative();
        }
        private static int getTRANSVERSECYLINDRICALEQUALAREA() {
            JniInitializer.checkInit();
            return getTRANSVERSECYLINDRICALEQUALAREANative();
        }
        private static int getTRANSVERSEMERCATOR() {
            JniInitializer.checkInit();
            return getTRANSVERSEMERCATORNative();
        }
        private static int getUNIVERSALPOLARSTEREOGRAPHIC() {
            JniInitializer.checkInit();
            return getUNIVERSALPOLARSTEREOGRAPHICNative();
        }
        private static int getUNIVERSALTRANSVERSEMERCATOR() {
            JniInitializer.checkInit();
            return getUNIVERSALTRANSVERSEMERCATORNative();
        }
        private static int getVANDERGRINTENI() {
            JniInitializer.checkInit();
            return getVANDERGRINTENINative();
        }
        private static int getWAGNERI() {
            JniInitializer.checkInit();
            return getWAGNERINative();
        }
        private static int getWAGNERII() {
            JniInitializer.checkInit();
            return getWAGNERIINative();
        }
        private static int getWAGNERIII() {
            JniInitializer.checkInit();
            return getWAGNERIIINative();
        }
        private static int getWAGNERIV() {
            JniInitializer.checkInit();
            return getWAGNERIVNative();
        }
        private static int getWAGNERV() {
            JniInitializer.checkInit();
            return getWAGNERVNative();
        }
        private static int getWAGNERVI() {
            JniInitializer.checkInit();
            return getWAGNERVINative();
        }
        private static int getWERENSKIOLDI() {
            JniInitializer.checkInit();
            return getWERENSKIOLDINative();
        }
        private static int getWINKELI() {
            JniInitializer.checkInit();
            return getWINKELINative();
        }
        private static int getWINKELTRIPEL() {
            JniInitializer.checkInit();
            return getWINKELTRIPELNative();
        }
        private static int getNUMPROJ4PROJECTIONS() {
            JniInitializer.checkInit();
            return getNUMPROJ4PROJECTIONSNative();
        }
        /**
         * One static native read per constant, evaluated once per class load because enum
         * constants are built a single time.
         */
        private static native int getCASSININative();
        private static native int getEQUALAREACYLINDRICALNative();
        private static native int getCOLLIGNONNative();
        private static native int getCRASTERPARABOLICNative();
        private static native int getECKERTINative();
        private static native int getECKERTIINative();
        private static native int getECKERTIIINative();
        private static native int getECKERTIVNative();
        private static native int getECKERTVNative();
        private static native int getECKERTVINative();
        private static native int getEQUIDISTANTCYLINDRICALNative();
        private static native int getFAHEYNative();
        private static native int getFOUCAUTSINUSOIDALNative();
        private static native int getGALLNative();
        private static native int getGEOCENTRICPROJNative();
        private static native int getHATANOASYMMETRICALEQUALAREANative();
        private static native int getKAVRAISKYVIINative();
        private static native int getKROVAKNative();
        private static native int getLAMBERTAZIMUTHALEQUALAREANative();
        private static native int getLATLONGNative();
        private static native int getLONGLATNative();
        private static native int getLAMBERTEQUALAREACONICNative();
        private static native int getLOXIMUTHALNative();
        private static native int getMCBRYDETHOMASFLATPOLESINENative();
        private static native int getMCBRYDETHOMASFLATPOLARPARABOLICNative();
        private static native int getMCBRYDETHOMASFLATPOLARQUARTICNative();
        private static native int getMCBRYDETHOMASFLATPOLARSINUSOIDALNative();
        private static native int getMERCATORNative();
        private static native int getMILLERCYLINDRICALNative();
        private static native int getMOLLWEIDENative();
        private static native int getNELLNative();
        private static native int getNELLHAMMERNative();
        private static native int getOBLIQUECYLINDRICALEQUALAREANative();
        private static native int getPOLYCONICNative();
        private static native int getPUTNINSP1Native();
        private static native int getPUTNINSP2Native();
        private static native int getPUTNINSP32Native();
        private static native int getPUTNINSP42Native();
        private static native int getPUTNINSP5Native();
        private static native int getPUTNINSP52Native();
        private static native int getPUTNINSP6Native();
        private static native int getPUTNINSP62Native();
        private static native int getROBINSONNative();
        private static native int getSINUSOIDALNative();
        private static native int getSWISSOBLMERCATORNative();
        private static native int getOBLIQUESTEREOGRAPHICALTERNATIVENative();
        private static native int getTRANSVERSECYLINDRICALEQUALAREANative();
        private static native int getTRANSVERSEMERCATORNative();
        private static native int getUNIVERSALPOLARSTEREOGRAPHICNative();
        private static native int getUNIVERSALTRANSVERSEMERCATORNative();
        private static native int getVANDERGRINTENINative();
        private static native int getWAGNERINative();
        private static native int getWAGNERIINative();
        private static native int getWAGNERIIINative();
        private static native int getWAGNERIVNative();
        private static native int getWAGNERVNative();
        private static native int getWAGNERVINative();
        private static native int getWERENSKIOLDINative();
        private static native int getWINKELINative();
        private static native int getWINKELTRIPELNative();
        private static native int getNUMPROJ4PROJECTIONSNative();
    }

		/**
		 * Builds a new native object from copy's handle, and Inventor.ZeroHandle stands in when
		 * copy is null. The native call runs inside the super(...) argument list, before this
		 * object exists, and initializeFields() follows once the superclass holds the returned
		 * handle.
		 */
		public SbProj4Projection(SbProj4Projection copy) {
        super(Inventor.ConstructorCommand.CreateInstance,
                ctorImpl2(copy != null ? copy.getNativeResourceHandle() : Inventor.ZeroHandle));
	initializeFields();
		}

	/**
	 * Creates the native object from an SoProjection node's handle, and a null node is passed on
	 * as Inventor.ZeroHandle instead of failing in Java.
	 */
	public SbProj4Projection(SoProjection projIn) {
        super(Inventor.ConstructorCommand.CreateInstance,
                ctorImpl1(projIn != null ? projIn.getNativeResourceHandle() : Inventor.ZeroHandle));
	initializeFields();
		}

	/**
	 * ctorImpl() allocates a native object with its native defaults; the returned handle goes to
	 * the superclass with CreateInstance, then initializeFields() runs.
	 */
	public SbProj4Projection() {
        super(Inventor.ConstructorCommand.CreateInstance,
                ctorImpl());
	initializeFields();
		}
	/**
	 * Wraps an already existing handle under the given command instead of allocating one, so
	 * subclasses can attach to native objects created elsewhere; initializeFields() still runs,
	 * just as in the public constructors.
	 */
	protected SbProj4Projection(Inventor.ConstructorCommand cmd,
                               long nativeHandle)
    {
        super(cmd, nativeHandle);
	initializeFields();
    }

	/**
	 * Reads the input-side ellipsoid code and maps it through the helper; this is a different
	 * setting from the one returned by getEllipsoid.
	 */
	public PredefinedEllipsoids getEllipsoidIn() {
        return IntegerValuedEnumHelper.<PredefinedEllipsoids>fromIntValue(PredefinedEllipsoids.class, getEllipsoidInImpl(getNativeResourceHandle()));
	}

	/**
	 * Calling getValue() on a null ellipsoid throws NullPointerException before any native call,
	 * so native state stays unchanged in that case.
	 */
	public void setEllipsoidIn(PredefinedEllipsoids ellipsoid) {
        setEllipsoidInImpl(getNativeResourceHandle(), ellipsoid.getValue());
	}

	/**
	 * Returns the input-side projection, which is stored apart from the one returned by
	 * getProjection.
	 */
	public Projections getProjectionIn() {
        return IntegerValuedEnumHelper.<Projections>fromIntValue(Projections.class, getProjectionInImpl(getNativeResourceHandle()));
	}

	/**
	 * A null projection fails with NullPointerException in Java, at getValue(), before the native
	 * setter runs.
	 */
	public void setProjectionIn(Projections projection) {
        setProjectionInImpl(getNativeResourceHandle(), projection.getValue());
	}

	/**
	 * Needs no instance; the name depends only on the constant's native code. A null argument
	 * throws NullPointerException.
	 */
	public static String getProjectionName(Projections projection) {
        return getProjectionNameImpl(projection.getValue());
	}

	/**
	 * Static like getProjectionName and keyed only by the projection code; it returns whatever
	 * string native code builds for it.
	 */
	public static String getProjectionString(Projections projection) {
        return getProjectionStringImpl(projection.getValue());
	}

	/**
	 * Maps the native coordinate-system code to a CoordinateSystems constant, so the result is one
	 * of the enum's members, NUM_COORDINATE_SYSTEMS included, when the code matches one.
	 */
	public CoordinateSystems getCoordinateSystem() {
        return IntegerValuedEnumHelper.<CoordinateSystems>fromIntValue(CoordinateSystems.class, getCoordinateSystemImpl(getNativeResourceHandle()));
	}

	/**
	 * Sends coordSys.getValue() to the native object; a null argument throws in Java before the
	 * call.
	 */
	public void setCoordinateSystem(CoordinateSystems coordSys) {
        setCoordinateSystemImpl(getNativeResourceHandle(), coordSys.getValue());
	}

	/**
	 * Returns the main ellipsoid, which is separate from getEllipsoidIn; the native int goes
	 * through fromIntValue.
	 */
	public PredefinedEllipsoids getEllipsoid() {
        return IntegerValuedEnumHelper.<PredefinedEllipsoids>fromIntValue(PredefinedEllipsoids.class, getEllipsoidImpl(getNativeResourceHandle()));
	}

	/**
	 * Passes the constant's native code through unchanged, and getEllipsoid reads the same code
	 * back afterwards.
	 */
	public void setEllipsoid(PredefinedEllipsoids predefinedEllipsoid) {
        setEllipsoidImpl(getNativeResourceHandle(), predefinedEllipsoid.getValue());
	}

	/**
	 * Static and per-constant: the string depends only on the ellipsoid code, not on any
	 * instance's settings.
	 */
	public static String getEllipsoidString(PredefinedEllipsoids predefEllipsoid) {
        return getEllipsoidStringImpl(predefEllipsoid.getValue());
	}

	/**
	 * The zone is a bare int read straight from native code, with no mapping or check in Java.
	 */
	public int getUTMZone() {
        return getUTMZoneImpl(getNativeResourceHandle());
	}

	/**
	 * newZone is passed through unchecked, so any range rule is left to the native setter.
	 */
	public void setUTMZone(int newZone) {
        setUTMZoneImpl(getNativeResourceHandle(), newZone);
	}

	/**
	 * Sets only the hemisphere flag and leaves the zone number as it was; isUTMSouth reads it
	 * back.
	 */
	public void setUTMSouth(boolean south) {
        setUTMSouthImpl(getNativeResourceHandle(), south);
	}

	/**
	 * Returns the flag stored by setUTMSouth or by native defaults.
	 */
	public boolean isUTMSouth() {
        return isUTMSouthImpl(getNativeResourceHandle());
	}

	/**
	 * Each call copies the geodetic point into a fresh SbVec3f and hands its backing array to
	 * native code, which converts it in place, so neither the caller's point nor the results of
	 * earlier calls are overwritten.
	 */
	public SbVec3f toGeocentric(SbVec3f geodetic) {
        SbVec3f retVal = new SbVec3f(geodetic);
        toGeocentricImpl(getNativeResourceHandle(),
            retVal != null ? retVal.array : null);
        return retVal;
	}

	/**
	 * Mirrors toGeocentric in the other direction: the input is copied into a new SbVec3f, native
	 * code rewrites that copy's array, and the copy is returned, so the caller's vector and
	 * earlier results are not touched.
	 */
	public SbVec3f toGeodetic(SbVec3f geocentric) {
        SbVec3f retVal = new SbVec3f(geocentric);
        toGeodeticImpl(getNativeResourceHandle(),
            retVal != null ? retVal.array : null);
        return retVal;
	}

	/**
	 * Sets the main projection by its native code; getProjection returns the matching constant
	 * afterwards, and a null argument throws before the native call.
	 */
	public void setProjection(Projections projection) {
        setProjectionImpl(getNativeResourceHandle(), projection.getValue());
	}

	/**
	 * Turns the native projection code back into a Projections constant through the helper, using
	 * codes read when the enum initialized.
	 */
	public Projections getProjection() {
        return IntegerValuedEnumHelper.<Projections>fromIntValue(Projections.class, getProjectionImpl(getNativeResourceHandle()));
	}

	/**
	 * Only stores the flag on the native object; isRevertCoordNeeded reports it.
	 */
	public void setRevertCoord(boolean revert) {
        setRevertCoordImpl(getNativeResourceHandle(), revert);
	}

	/**
	 * Reads the revert flag from native state, whether it was set by setRevertCoord or by native
	 * defaults.
	 */
	public boolean isRevertCoordNeeded() {
        return isRevertCoordNeededImpl(getNativeResourceHandle());
	}

    /**
     * Allocation entry points, one per public constructor: ctorImpl takes no source, ctorImpl1
     * takes an SoProjection handle and ctorImpl2 takes another instance's handle, and each returns
     * the new handle for the superclass.
     */
    private static native long ctorImpl();
    private static native long ctorImpl1(long projIn);
    private static native long ctorImpl2(long copy);
}
