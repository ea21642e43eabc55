/*
 * Wraps a native marker-set node for Java. Each instance holds a handle to a native node, either
 * created or passed in at construction, and binds three public field objects to that node's fields
 * by name. A nested enum lists 90 marker kinds; when the enum is first initialized it fetches each
 * kind's integer code with one native call per constant. A separate group of static methods adds,
 * fetches, removes and counts marker definitions by index without any node instance, so what they
 * change is not tied to one node object. The seven addMarker overloads fill in default flags and
 * all lead into three native entry points.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Extends SoPointSet, so the node handle and the helpers used in the constructors
 * (getNativeResourceHandle, getFieldHandle, initializeFields) come from its supertypes.
 */
public class SoMarkerSet extends SoPointSet {
    // Each constant's integer value is queried from the native library.
    public enum MarkerTypes implements IntegerValuedEnum {
        /**
         * Constants are built in declaration order when the enum initializes, so the 5x5 getters
         * run first, then 7x7, then 9x9, whatever order the getter methods have below. If any of
         * these calls throws, initialization of MarkerTypes fails and the enum cannot be used
         * afterward.
         */
        CROSS_5_5(getCROSS55()),
        PLUS_5_5(getPLUS55()),
        MINUS_5_5(getMINUS55()),
        SLASH_5_5(getSLASH55()),
        BACKSLASH_5_5(getBACKSLASH55()),
        BAR_5_5(getBAR55()),
        STAR_5_5(getSTAR55()),
        Y_5_5(getY55()),
        LIGHTNING_5_5(getLIGHTNING55()),
        WELL_5_5(getWELL55()),
        CIRCLE_LINE_5_5(getCIRCLELINE55()),
        SQUARE_LINE_5_5(getSQUARELINE55()),
        DIAMOND_LINE_5_5(getDIAMONDLINE55()),
        TRIANGLE_LINE_5_5(getTRIANGLELINE55()),
        RHOMBUS_LINE_5_5(getRHOMBUSLINE55()),
        HOURGLASS_LINE_5_5(getHOURGLASSLINE55()),
        SATELLITE_LINE_5_5(getSATELLITELINE55()),
        PINE_TREE_LINE_5_5(getPINETREELINE55()),
        CAUTION_LINE_5_5(getCAUTIONLINE55()),
        SHIP_LINE_5_5(getSHIPLINE55()),
        CIRCLE_FILLED_5_5(getCIRCLEFILLED55()),
        SQUARE_FILLED_5_5(getSQUAREFILLED55()),
        DIAMOND_FILLED_5_5(getDIAMONDFILLED55()),
        TRIANGLE_FILLED_5_5(getTRIANGLEFILLED55()),
        RHOMBUS_FILLED_5_5(getRHOMBUSFILLED55()),
        HOURGLASS_FILLED_5_5(getHOURGLASSFILLED55()),
        SATELLITE_FILLED_5_5(getSATELLITEFILLED55()),
        PINE_TREE_FILLED_5_5(getPINETREEFILLED55()),
        CAUTION_FILLED_5_5(getCAUTIONFILLED55()),
        SHIP_FILLED_5_5(getSHIPFILLED55()),
        /**
         * The second block of 30 constants holds ordinals 30 to 59, with the same ten plain shapes
         * followed by the LINE and FILLED variants as the 5x5 block.
         */
        CROSS_7_7(getCROSS77()),
        PLUS_7_7(getPLUS77()),
        MINUS_7_7(getMINUS77()),
        SLASH_7_7(getSLASH77()),
        BACKSLASH_7_7(getBACKSLASH77()),
        BAR_7_7(getBAR77()),
        STAR_7_7(getSTAR77()),
        Y_7_7(getY77()),
        LIGHTNING_7_7(getLIGHTNING77()),
        WELL_7_7(getWELL77()),
        CIRCLE_LINE_7_7(getCIRCLELINE77()),
        SQUARE_LINE_7_7(getSQUARELINE77()),
        DIAMOND_LINE_7_7(getDIAMONDLINE77()),
        TRIANGLE_LINE_7_7(getTRIANGLELINE77()),
        RHOMBUS_LINE_7_7(getRHOMBUSLINE77()),
        HOURGLASS_LINE_7_7(getHOURGLASSLINE77()),
        SATELLITE_LINE_7_7(getSATELLITELINE77()),
        PINE_TREE_LINE_7_7(getPINETREELINE77()),
        CAUTION_LINE_7_7(getCAUTIONLINE77()),
        SHIP_LINE_7_7(getSHIPLINE77()),
        CIRCLE_FILLED_7_7(getCIRCLEFILLED77()),
        SQUARE_FILLED_7_7(getSQUAREFILLED77()),
        DIAMOND_FILLED_7_7(getDIAMONDFILLED77()),
        TRIANGLE_FILLED_7_7(getTRIANGLEFILLED77()),
        RHOMBUS_FILLED_7_7(getRHOMBUSFILLED77()),
        HOURGLASS_FILLED_7_7(getHOURGLASSFILLED77()),
        SATELLITE_FILLED_7_7(getSATELLITEFILLED77()),
        PINE_TREE_FILLED_7_7(getPINETREEFILLED77()),
        CAUTION_FILLED_7_7(getCAUTIONFILLED77()),
        SHIP_FILLED_7_7(getSHIPFILLED77()),
        /**
         * The third block holds ordinals 60 to 89; SHIP_FILLED_9_9 is the last constant built, so
         * its getter is the final native call of enum initialization.
         */
        CROSS_9_9(getCROSS99()),
        PLUS_9_9(getPLUS99()),
        MINUS_9_9(getMINUS99()),
        SLASH_9_9(getSLASH99()),
        BACKSLASH_9_9(getBACKSLASH99()),
        BAR_9_9(getBAR99()),
        STAR_9_9(getSTAR99()),
        Y_9_9(getY99()),
        LIGHTNING_9_9(getLIGHTNING99()),
        WELL_9_9(getWELL99()),
        CIRCLE_LINE_9_9(getCIRCLELINE99()),
        SQUARE_LINE_9_9(getSQUARELINE99()),
        DIAMOND_LINE_9_9(getDIAMONDLINE99()),
        TRIANGLE_LINE_9_9(getTRIANGLELINE99()),
        RHOMBUS_LINE_9_9(getRHOMBUSLINE99()),
        HOURGLASS_LINE_9_9(getHOURGLASSLINE99()),
        SATELLITE_LINE_9_9(getSATELLITELINE99()),
        PINE_TREE_LINE_9_9(getPINETREELINE99()),
        CAUTION_LINE_9_9(getCAUTIONLINE99()),
        SHIP_LINE_9_9(getSHIPLINE99()),
        CIRCLE_FILLED_9_9(getCIRCLEFILLED99()),
        SQUARE_FILLED_9_9(getSQUAREFILLED99()),
        DIAMOND_FILLED_9_9(getDIAMONDFILLED99()),
        TRIANGLE_FILLED_9_9(getTRIANGLEFILLED99()),
        RHOMBUS_FILLED_9_9(getRHOMBUSFILLED99()),
        HOURGLASS_FILLED_9_9(getHOURGLASSFILLED99()),
        SATELLITE_FILLED_9_9(getSATELLITEFILLED99()),
        PINE_TREE_FILLED_9_9(getPINETREEFILLED99()),
        CAUTION_FILLED_9_9(getCAUTIONFILLED99()),
        SHIP_FILLED_9_9(getSHIPFILLED99());

        /**
         * Runs once per constant, so each native getter is called exactly once per initialization
         * of the enum and the code is never queried again.
         */
        MarkerTypes(int val) {
            value = val;
        }

        /**
         * The 7x7 getters come first in the source but run second. Each native method is private
         * and paired with a wrapper that calls JniInitializer.checkInit just before it, so no
         * native getter is reached without that check.
         */
        private static native int getCROSS77Native();

        private static int getCROSS77() {
            JniInitializer.checkInit();
            return getCROSS77Native();
        }

        private static native int getPLUS77Native();

        private static int getPLUS77() {
            JniInitializer.checkInit();
            return getPLUS77Native();
        }

        private static native int getMINUS77Native();

        private static int getMINUS77() {
            JniInitializer.checkInit();
            return getMINUS77Native();
        }

        private static native int getSLASH77Native();

        private static int getSLASH77() {
            JniInitializer.checkInit();
            return getSLASH77Native();
        }

        private static native int getBACKSLASH77Native();

        private static int getBACKSLASH77() {
            JniInitializer.checkInit();
            return getBACKSLASH77Native();
        }

        private static native int getBAR77Native();

        private static int getBAR77() {
            JniInitializer.checkInit();
            return getBAR77Native();
        }

        private static native int getSTAR77Native();

        private static int getSTAR77() {
            JniInitializer.checkInit();
            return getSTAR77Native();
        }

        private static native int getY77Native();

        private static int getY77() {
            JniInitializer.checkInit();
            return getY77Native();
        }

        private static native int getLIGHTNING77Native();

        private static int getLIGHTNING77() {
            JniInitializer.checkInit();
            return getLIGHTNING77Native();
        }

        private static native int getWELL77Native();

        private static int getWELL77() {
            JniInitializer.checkInit();
            return getWELL77Native();
        }

        private static native int getCIRCLELINE77Native();

        private static int getCIRCLELINE77() {
            JniInitializer.checkInit();
            return getCIRCLELINE77Native();
        }

        private static native int getSQUARELINE77Native();

        private static int getSQUARELINE77() {
            JniInitializer.checkInit();
            return getSQUARELINE77Native();
        }

        private static native int getDIAMONDLINE77Native();

        private static int getDIAMONDLINE77() {
            JniInitializer.checkInit();
            return getDIAMONDLINE77Native();
        }

        private static native int getTRIANGLELINE77Native();

        private static int getTRIANGLELINE77() {
            JniInitializer.checkInit();
            return getTRIANGLELINE77Native();
        }

        private static native int getRHOMBUSLINE77Native();

        private static int getRHOMBUSLINE77() {
            JniInitializer.checkInit();
            return getRHOMBUSLINE77Native();
        }

        private static native int getHOURGLASSLINE77Native();

        private static int getHOURGLASSLINE77() {
            JniInitializer.checkInit();
            return getHOURGLASSLINE77Native();
        }

        private static native int getSATELLITELINE77Native();

        private static int getSATELLITELINE77() {
            JniInitializer.checkInit();
            return getSATELLITELINE77Native();
        }

        private static native int getPINETREELINE77Native();

        private static int getPINETREELINE77() {
            JniInitializer.checkInit();
            return getPINETREELINE77Native();
        }

        private static native int getCAUTIONLINE77Native();

        private static int getCAUTIONLINE77() {
            JniInitializer.checkInit();
            return getCAUTIONLINE77Native();
        }

        private static native int getSHIPLINE77Native();

        private static int getSHIPLINE77() {
            JniInitializer.checkInit();
            return getSHIPLINE77Native();
        }

        private static native int getCIRCLEFILLED77Native();

        private static int getCIRCLEFILLED77() {
            JniInitializer.checkInit();
            return getCIRCLEFILLED77Native();
        }

        private static native int getSQUAREFILLED77Native();

        private static int getSQUAREFILLED77() {
            JniInitializer.checkInit();
            return getSQUAREFILLED77Native();
        }

        private static native int getDIAMONDFILLED77Native();

        private static int getDIAMONDFILLED77() {
            JniInitializer.checkInit();
            return getDIAMONDFILLED77Native();
        }

        private static native int getTRIANGLEFILLED77Native();

        private static int getTRIANGLEFILLED77() {
            JniInitializer.checkInit();
            return getTRIANGLEFILLED77Native();
        }

        private static native int getRHOMBUSFILLED77Native();

        private static int getRHOMBUSFILLED77() {
            JniInitializer.checkInit();
            return getRHOMBUSFILLED77Native();
        }

        private static native int getHOURGLASSFILLED77Native();

        private static int getHOURGLASSFILLED77() {
            JniInitializer.checkInit();
            return getHOURGLASSFILLED77Native();
        }

        private static native int getSATELLITEFILLED77Native();

        private static int getSATELLITEFILLED77() {
            JniInitializer.checkInit();
            return getSATELLITEFILLED77Native();
        }

        private static native int getPINETREEFILLED77Native();

        private static int getPINETREEFILLED77() {
            JniInitializer.checkInit();
            return getPINETREEFILLED77Native();
        }

        private static native int getCAUTIONFILLED77Native();

        private static int getCAUTIONFILLED77() {
            JniInitializer.checkInit();
            return getCAUTIONFILLED77Native();
        }

        private static native int getSHIPFILLED77Native();

        private static int getSHIPFILLED77() {
            JniInitializer.checkInit();
            return getSHIPFILLED77Native();
        }

        /**
         * The 5x5 getters are the first ones executed, because CROSS_5_5 is the first constant;
         * the enum's first checkInit call therefore happens inside getCROSS55.
         */
        private static native int getCROSS55Native();

        private static int getCROSS55() {
            JniInitializer.checkInit();
            return getCROSS55Native();
        }

        private static native int getPLUS55Native();

        private static int getPLUS55() {
            JniInitializer.checkInit();
            return getPLUS55Native();
        }

        private static native int getMINUS55Native();

        private static int getMINUS55() {
            JniInitializer.checkInit();
            return getMINUS55Native();
        }

        private static native int getSLASH55Native();

        private static int getSLASH55() {
            JniInitializer.checkInit();
            return getSLASH55Native();
        }

        private static native int getBACKSLASH55Native();

        private static int getBACKSLASH55() {
            JniInitializer.checkInit();
            return getBACKSLASH55Native();
        }

        private static native int getBAR55Native();

        private static int getBAR55() {
            JniInitializer.checkInit();
            return getBAR55Native();
        }

        private static native int getSTAR55Native();

        private static int getSTAR55() {
            JniInitializer.checkInit();
            return getSTAR55Native();
        }

        private static native int getY55Native();

        private static int getY55() {
            JniInitializer.checkInit();
            return getY55Native();
        }

        private static native int getLIGHTNING55Native();

        private static int getLIGHTNING55() {
            JniInitializer.checkInit();
            return getLIGHTNING55Native();
        }

        private static native int getWELL55Native();

        private static int getWELL55() {
            JniInitializer.checkInit();
            return getWELL55Native();
        }

        private static native int getCIRCLELINE55Native();

        private static int getCIRCLELINE55() {
            JniInitializer.checkInit();
            return getCIRCLELINE55Native();
        }

        private static native int getSQUARELINE55Native();

        private static int getSQUARELINE55() {
            JniInitializer.checkInit();
            return getSQUARELINE55Native();
        }

        private static native int getDIAMONDLINE55Native();

        private static int getDIAMONDLINE55() {
            JniInitializer.checkInit();
            return getDIAMONDLINE55Native();
        }

        private static native int getTRIANGLELINE55Native();

        private static int getTRIANGLELINE55() {
            JniInitializer.checkInit();
            return getTRIANGLELINE55Native();
        }

        private static native int getRHOMBUSLINE55Native();

        private static int getRHOMBUSLINE55() {
            JniInitializer.checkInit();
            return getRHOMBUSLINE55Native();
        }

        private static native int getHOURGLASSLINE55Native();

        private static int getHOURGLASSLINE55() {
            JniInitializer.checkInit();
            return getHOURGLASSLINE55Native();
        }

        private static native int getSATELLITELINE55Native();

        private static int getSATELLITELINE55() {
            JniInitializer.checkInit();
            return getSATELLITELINE55Native();
        }

        private static native int getPINETREELINE55Native();

        private static int getPINETREELINE55() {
            JniInitializer.checkInit();
            return getPINETREELINE55Native();
        }

        private static native int getCAUTIONLINE55Native();

        private static int getCAUTIONLINE55() {
            JniInitializer.checkInit();
            return getCAUTIONLINE55Native();
        }

        private static native int getSHIPLINE55Native();

        private static int getSHIPLINE55() {
            JniInitializer.checkInit();
            return getSHIPLINE55Native();
        }

        private static native int getCIRCLEFILLED55Native();

        private static int getCIRCLEFILLED55() {
            JniInitializer.checkInit();
            return getCIRCLEFILLED55Native();
        }

        private static native int getSQUAREFILLED55Native();

        private static int getSQUAREFILLED55() {
            JniInitializer.checkInit();
            return getSQUAREFILLED55Native();
        }

        private static native int getDIAMONDFILLED55Native();

        private static int getDIAMONDFILLED55() {
            JniInitializer.checkInit();
            return getDIAMONDFILLED55Native();
        }

        private static native int getTRIANGLEFILLED55Native();

        private static int getTRIANGLEFILLED55() {
            JniInitializer.checkInit();
            return getTRIANGLEFILLED55Native();
        }

        private static native int getRHOMBUSFILLED55Native();

        private static int getRHOMBUSFILLED55() {
            JniInitializer.checkInit();
            return getRHOMBUSFILLED55Native();
        }

        private static native int getHOURGLASSFILLED55Native();

        private static int getHOURGLASSFILLED55() {
            JniInitializer.checkInit();
            return getHOURGLASSFILLED55Native();
        }

        private static native int getSATELLITEFILLED55Native();

        private static int getSATELLITEFILLED55() {
            JniInitializer.checkInit();
            return getSATELLITEFILLED55Native();
        }

        private static native int getPINETREEFILLED55Native();

        private static int getPINETREEFILLED55() {
            JniInitializer.checkInit();
            return getPINETREEFILLED55Native();
        }

        private static native int getCAUTIONFILLED55Native();

        private static int getCAUTIONFILLED55() {
            JniInitializer.checkInit();
            return getCAUTIONFILLED55Native();
        }

        private static native int getSHIPFILLED55Native();

        private static int getSHIPFILLED55() {
            JniInitializer.checkInit();
            return getSHIPFILLED55Native();
        }

        /**
         * The 9x9 getters run last; once getSHIPFILLED99 returns, all 90 constants hold their
         * native codes.
         */
        private static native int getCROSS99Native();

        private static int getCROSS99() {
            JniInitializer.checkInit();
            return getCROSS99Native();
        }

        private static native int getPLUS99Native();

        private static int getPLUS99() {
            JniInitializer.checkInit();
            return getPLUS99Native();
        }

        private static native int getMINUS99Native();

        private static int getMINUS99() {
            JniInitializer.checkInit();
            return getMINUS99Native();
        }

        private static native int getSLASH99Native();

        private static int getSLASH99() {
            JniInitializer.checkInit();
            return getSLASH99Native();
        }

        private static native int getBACKSLASH99Native();

        private static int getBACKSLASH99() {
            JniInitializer.checkInit();
            return getBACKSLASH99Native();
        }

        private static native int getBAR99Native();

        private static int getBAR99() {
            JniInitializer.checkInit();
            return getBAR99Native();
        }

        private static native int getSTAR99Native();

        private static int getSTAR99() {
            JniInitializer.checkInit();
            return getSTAR99Native();
        }

        private static native int getY99Native();

        private static int getY99() {
            JniInitializer.checkInit();
            return getY99Native();
        }

        private static native int getLIGHTNING99Native();

        private static int getLIGHTNING99() {
            JniInitializer.checkInit();
            return getLIGHTNING99Native();
        }

        private static native int getWELL99Native();

        private static int getWELL99() {
            JniInitializer.checkInit();
            return getWELL99Native();
        }

        private static native int getCIRCLELINE99Native();

        private static int getCIRCLELINE99() {
            JniInitializer.checkInit();
            return getCIRCLELINE99Native();
        }

        private static native int getSQUARELINE99Native();

        private static int getSQUARELINE99() {
            JniInitializer.checkInit();
            return getSQUARELINE99Native();
        }

        private static native int getDIAMONDLINE99Native();

        private static int getDIAMONDLINE99() {
            JniInitializer.checkInit();
            return getDIAMONDLINE99Native();
        }

        private static native int getTRIANGLELINE99Native();

        private static int getTRIANGLELINE99() {
            JniInitializer.checkInit();
            return getTRIANGLELINE99Native();
        }

        private static native int getRHOMBUSLINE99Native();

        private static int getRHOMBUSLINE99() {
            JniInitializer.checkInit();
            return getRHOMBUSLINE99Native();
        }

        private static native int getHOURGLASSLINE99Native();

        private static int getHOURGLASSLINE99() {
            JniInitializer.checkInit();
            return getHOURGLASSLINE99Native();
        }

        private static native int getSATELLITELINE99Native();

        private static int getSATELLITELINE99() {
            JniInitializer.checkInit();
            return getSATELLITELINE99Native();
        }

        private static native int getPINETREELINE99Native();

        private static int getPINETREELINE99() {
            JniInitializer.checkInit();
            return getPINETREELINE99Native();
        }

        private static native int getCAUTIONLINE99Native();

        private static int getCAUTIONLINE99() {
            JniInitializer.checkInit();
            return getCAUTIONLINE99Native();
        }

        private static native int getSHIPLINE99Native();

        private static int getSHIPLINE99() {
            JniInitializer.checkInit();
            return getSHIPLINE99Native();
        }

        private static native int getCIRCLEFILLED99Native();

        private static int getCIRCLEFILLED99() {
            JniInitializer.checkInit();
            return getCIRCLEFILLED99Native();
        }

        private static native int getSQUAREFILLED99Native();

        private static int getSQUAREFILLED99() {
            JniInitializer.checkInit();
            return getSQUAREFILLED99Native();
        }

        private static native int getDIAMONDFILLED99Native();

        private static int getDIAMONDFILLED99() {
            JniInitializer.checkInit();
            return getDIAMONDFILLED99Native();
        }

        private static native int getTRIANGLEFILLED99Native();

        private static int getTRIANGLEFILLED99() {
            JniInitializer.checkInit();
            return getTRIANGLEFILLED99Native();
        }

        private static native int getRHOMBUSFILLED99Native();

        private static int getRHOMBUSFILLED99() {
            JniInitializer.checkInit();
            return getRHOMBUSFILLED99Native();
        }

        private static native int getHOURGLASSFILLED99Native();

        private static int getHOURGLASSFILLED99() {
            JniInitializer.checkInit();
            return getHOURGLASSFILLED99Native();
        }

        private static native int getSATELLITEFILLED99Native();

        private static int getSATELLITEFILLED99() {
            JniInitializer.checkInit();
            return getSATELLITEFILLED99Native();
        }

        private static native int getPINETREEFILLED99Native();

        private static int getPINETREEFILLED99() {
            JniInitializer.checkInit();
            return getPINETREEFILLED99Native();
        }

        private static native int getCAUTIONFILLED99Native();

        private static int getCAUTIONFILLED99() {
            JniInitializer.checkInit();
            return getCAUTIONFILLED99Native();
        }

        private static native int getSHIPFILLED99Native();

        private static int getSHIPFILLED99() {
            JniInitializer.checkInit();
            return getSHIPFILLED99Native();
        }

        /**
         * Returns the code stored at construction without a native call, so repeated calls are
         * cheap and always give the same number for a constant.
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * Overloads the implicit valueOf(String) with an int lookup that is delegated to
         * IntegerValuedEnumHelper.fromIntValue for this enum class. What comes back for a number
         * no constant carries, or for a number two constants happen to share, is decided by that
         * helper.
         */
        public static MarkerTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(MarkerTypes.class, value);
        }

        /**
         * Set only by the constructor; being private, nothing outside the enum can change it.
         */
        private int value;
    }

    /**
     * These three fields are final, so every constructor must assign them. Each one wraps the
     * native field whose name matches the Java field name and is looked up through getFieldHandle
     * on this node's handle.
     */
    public final SoMFInt32 markerIndex;
    public final SoMFFloat markerScale;
    public final SoSFFloat markerGlobalScale;

    static native String getClassTypeId();

    /**
     * Defaults upToDown to true. For example, addMarker(2, s, b, false) ends up as
     * addMarkerImpl(2, s.array, b, false, true).
     */
    public static void addMarker(int index, SbVec2s size, byte[] bytes, boolean lsbFirst) {
        SoMarkerSet.addMarker(index, size, bytes, lsbFirst, true);
    }

    /**
     * Colour form with both flags defaulted to true: addMarker(i, s, b, c) reaches
     * addMarkerImpl1(i, s.array, b, c, true, true).
     */
    public static void addMarker(int index, SbVec2s size, byte[] bytes, int[] colors) {
        SoMarkerSet.addMarker(index, size, bytes, colors, true, true);
    }

    /**
     * Simplest form, with lsbFirst and upToDown both true; it goes through the five-argument
     * boolean overload to addMarkerImpl.
     */
    public static void addMarker(int index, SbVec2s size, byte[] bytes) {
        SoMarkerSet.addMarker(index, size, bytes, true, true);
    }

    /**
     * Keeps the caller's lsbFirst and defaults only upToDown to true, then goes on to
     * addMarkerImpl1.
     */
    public static void addMarker(int index, SbVec2s size, byte[] bytes, int[] colors, boolean lsbFirst) {
        SoMarkerSet.addMarker(index, size, bytes, colors, lsbFirst, true);
    }

    /**
     * Takes the size as a raw short array rather than an SbVec2s, so the public wrapper unpacks it
     * first.
     */
    private static native void addMarkerImpl(int index, short[] size, byte[] bytes, boolean lsbFirst, boolean upToDown);

    /**
     * A null size is passed on as a null array rather than dereferenced, so Java raises no
     * NullPointerException here. How a null size, null bytes or an index already in use are
     * treated is decided by the native side.
     */
    public static void addMarker(int index, SbVec2s size, byte[] bytes, boolean lsbFirst, boolean upToDown) {
        SoMarkerSet.addMarkerImpl(index, (size != null) ? size.array : null, bytes, lsbFirst, upToDown);
    }

    /**
     * The colour variant of the native entry point; it takes the same raw size array, plus the int
     * colour array.
     */
    private static native void addMarkerImpl1(int index, short[] size, byte[] bytes, int[] colors, boolean lsbFirst, boolean upToDown);

    /**
     * Handles a null size the same way as the form without colours; colors is forwarded as given,
     * including null.
     */
    public static void addMarker(int index, SbVec2s size, byte[] bytes, int[] colors, boolean lsbFirst, boolean upToDown) {
        SoMarkerSet.addMarkerImpl1(index, (size != null) ? size.array : null, bytes, colors, lsbFirst, upToDown);
    }

    /**
     * Receives the marker as a native handle, not as a Java object.
     */
    private static native void addMarkerImpl2(int index, long markerHandle);

    /**
     * A null marker becomes Inventor.ZeroHandle instead of throwing; otherwise the marker's handle
     * from getNativeResourceHandle is converted with longValue() before the call.
     */
    public static void addMarker(int index, SoMarker marker) {
        SoMarkerSet.addMarkerImpl2(index, marker != null ? marker.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    }

    private static native long getMarkerImpl1(int index);

    /**
     * Turns the native handle for the index into a Java SoMarker through
     * ObjectManager.getManagedObjectFor. What is returned for an index with no marker depends on
     * the handle the native call gives and on how that method treats it.
     */
    public static SoMarker getMarker(int index) {
        return ObjectManager.getManagedObjectFor(SoMarker.class, getMarkerImpl1(index));
    }

    private static native boolean removeMarkerImpl(int index);

    /**
     * The boolean from the native removal is returned unchanged, with no Java-side bookkeeping
     * around it.
     */
    public static boolean removeMarker(int index) {
        return SoMarkerSet.removeMarkerImpl(index);
    }

    private static native int getNumDefinedMarkersImpl();

    /**
     * Queried from the native side on every call; no count is kept in Java.
     */
    public static int getNumDefinedMarkers() {
        return SoMarkerSet.getNumDefinedMarkersImpl();
    }

    /**
     * Creates a new native node and returns its handle as a long for the public constructor.
     */
    private static native long ctorImpl();

    /**
     * ctorImpl() is evaluated as an argument to super, so the native node exists before any
     * superclass constructor code runs, and it is passed together with CreateInstance.
     */
    public SoMarkerSet() {
        super(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // Runs after super and before the three lookups below, all of which read
        // getNativeResourceHandle(); moving it after them would change the order in which the node
        // is touched.
        initializeFields();
        // The field names are plain strings, so they must match the native field names exactly; a
        // rename on either side breaks the binding only at run time.
        markerIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "markerIndex"));
        markerScale = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "markerScale"));
        markerGlobalScale = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "markerGlobalScale"));
    }

    /**
     * Lets subclasses and same-package code pass in a command and an existing handle instead of
     * creating a new node. Because the three fields are final, this constructor repeats the same
     * initializeFields call and lookups, in the same order, as the public one.
     */
    protected SoMarkerSet(Inventor.ConstructorCommand command, long id) {
        super(command, id);
        initializeFields();
        markerIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "markerIndex"));
        markerScale = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "markerScale"));
        markerGlobalScale = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "markerGlobalScale"));
    }
}
