/*
 * SoMarker is a Java wrapper around a native scene-graph node, and it also carries the MarkerTypes
 * enum. Each enum constant gets its integer from a native getter while the enum class is
 * initialized, and each getter goes through JniInitializer.checkInit first. Creating an instance
 * follows a fixed order. The native side creates the object and returns a handle, and the SoNode
 * base constructor takes that handle. Then initializeFields runs. Last, each public field is bound
 * by looking up a native field handle by name and wrapping it through ObjectManager.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFUByte;
import com.calnedor.inventor.fields.SoMFUInt32;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFVec2s;
import com.calnedor.inventor.internal.JniInitializer;

public class SoMarker extends SoNode {  
    /**
     * Enum of marker kinds whose integer values are fixed by native code rather than by Java
     * literals. It has ninety constants in three blocks of thirty, one block per size suffix, and
     * every block lists the same thirty shape names in the same order. Code that stores or
     * compares markers should use getValue(), not ordinal(). The ordinal is only the position in
     * this list and need not match the native number.
     */
    public enum MarkerTypes implements IntegerValuedEnum{
        /**
         * Each constant's argument is evaluated during enum class initialization, so the first use
         * of MarkerTypes triggers one native call per constant. If the native side is unavailable
         * at that point, the enum class fails to initialize and no constant can be used.
         */
        CROSS_5_5 (getCROSS55()),
        PLUS_5_5 (getPLUS55()),
        MINUS_5_5 (getMINUS55()),
        SLASH_5_5 (getSLASH55()),
        BACKSLASH_5_5 (getBACKSLASH55()),
        BAR_5_5 (getBAR55()),
        STAR_5_5 (getSTAR55()),
        Y_5_5 (getY55()),
        LIGHTNING_5_5 (getLIGHTNING55()),
        WELL_5_5 (getWELL55()),
        CIRCLE_LINE_5_5 (getCIRCLELINE55()),
        SQUARE_LINE_5_5 (getSQUARELINE55()),
        DIAMOND_LINE_5_5 (getDIAMONDLINE55()),
        TRIANGLE_LINE_5_5 (getTRIANGLELINE55()),
        RHOMBUS_LINE_5_5 (getRHOMBUSLINE55()),
        HOURGLASS_LINE_5_5 (getHOURGLASSLINE55()),
        SATELLITE_LINE_5_5 (getSATELLITELINE55()),
        PINE_TREE_LINE_5_5 (getPINETREELINE55()),
        CAUTION_LINE_5_5 (getCAUTIONLINE55()),
        SHIP_LINE_5_5 (getSHIPLINE55()),
        CIRCLE_FILLED_5_5 (getCIRCLEFILLED55()),
        SQUARE_FILLED_5_5 (getSQUAREFILLED55()),
        DIAMOND_FILLED_5_5 (getDIAMONDFILLED55()),
        TRIANGLE_FILLED_5_5 (getTRIANGLEFILLED55()),
        RHOMBUS_FILLED_5_5 (getRHOMBUSFILLED55()),
        HOURGLASS_FILLED_5_5 (getHOURGLASSFILLED55()),
        SATELLITE_FILLED_5_5 (getSATELLITEFILLED55()),
        PINE_TREE_FILLED_5_5 (getPINETREEFILLED55()),
        CAUTION_FILLED_5_5 (getCAUTIONFILLED55()),
        SHIP_FILLED_5_5 (getSHIPFILLED55()),

        /**
         * Second block: the same thirty shapes with the 7_7 suffix, each fed by its own native
         * getter. A shape added to one block has to be added to all three blocks and given its own
         * getter pair to keep the blocks parallel.
         */
        CROSS_7_7 (getCROSS77()),
        PLUS_7_7 (getPLUS77()),
        MINUS_7_7 (getMINUS77()),
        SLASH_7_7 (getSLASH77()),
        BACKSLASH_7_7 (getBACKSLASH77()),
        BAR_7_7 (getBAR77()),
        STAR_7_7 (getSTAR77()),
        Y_7_7 (getY77()),
        LIGHTNING_7_7 (getLIGHTNING77()),
        WELL_7_7 (getWELL77()),
        CIRCLE_LINE_7_7 (getCIRCLELINE77()),
        SQUARE_LINE_7_7 (getSQUARELINE77()),
        DIAMOND_LINE_7_7 (getDIAMONDLINE77()),
        TRIANGLE_LINE_7_7 (getTRIANGLELINE77()),
        RHOMBUS_LINE_7_7 (getRHOMBUSLINE77()),
        HOURGLASS_LINE_7_7 (getHOURGLASSLINE77()),
        SATELLITE_LINE_7_7 (getSATELLITELINE77()),
        PINE_TREE_LINE_7_7 (getPINETREELINE77()),
        CAUTION_LINE_7_7 (getCAUTIONLINE77()),
        SHIP_LINE_7_7 (getSHIPLINE77()),
        CIRCLE_FILLED_7_7 (getCIRCLEFILLED77()),
        SQUARE_FILLED_7_7 (getSQUAREFILLED77()),
        DIAMOND_FILLED_7_7 (getDIAMONDFILLED77()),
        TRIANGLE_FILLED_7_7 (getTRIANGLEFILLED77()),
        RHOMBUS_FILLED_7_7 (getRHOMBUSFILLED77()),
        HOURGLASS_FILLED_7_7 (getHOURGLASSFILLED77()),
        SATELLITE_FILLED_7_7 (getSATELLITEFILLED77()),
        PINE_TREE_FILLED_7_7 (getPINETREEFILLED77()),
        CAUTION_FILLED_7_7 (getCAUTIONFILLED77()),
        SHIP_FILLED_7_7 (getSHIPFILLED77()),


        /**
         * Third block: the same thirty shapes with the 9_9 suffix. Their getters are declared
         * after the 9 by 9 doc comment further down.
         */
        CROSS_9_9 (getCROSS99()),
        PLUS_9_9 (getPLUS99()),
        MINUS_9_9 (getMINUS99()),
        SLASH_9_9 (getSLASH99()),
        BACKSLASH_9_9 (getBACKSLASH99()),
        BAR_9_9 (getBAR99()),
        STAR_9_9 (getSTAR99()),
        Y_9_9 (getY99()),
        LIGHTNING_9_9 (getLIGHTNING99()),
        WELL_9_9 (getWELL99()),
        CIRCLE_LINE_9_9 (getCIRCLELINE99()),
        SQUARE_LINE_9_9 (getSQUARELINE99()),
        DIAMOND_LINE_9_9 (getDIAMONDLINE99()),
        TRIANGLE_LINE_9_9 (getTRIANGLELINE99()),
        RHOMBUS_LINE_9_9 (getRHOMBUSLINE99()),
        HOURGLASS_LINE_9_9 (getHOURGLASSLINE99()),
        SATELLITE_LINE_9_9 (getSATELLITELINE99()),
        PINE_TREE_LINE_9_9 (getPINETREELINE99()),
        CAUTION_LINE_9_9 (getCAUTIONLINE99()),
        SHIP_LINE_9_9 (getSHIPLINE99()),
        CIRCLE_FILLED_9_9 (getCIRCLEFILLED99()),
        SQUARE_FILLED_9_9 (getSQUAREFILLED99()),
        DIAMOND_FILLED_9_9 (getDIAMONDFILLED99()),
        TRIANGLE_FILLED_9_9 (getTRIANGLEFILLED99()),
        RHOMBUS_FILLED_9_9 (getRHOMBUSFILLED99()),
        HOURGLASS_FILLED_9_9 (getHOURGLASSFILLED99()),
        SATELLITE_FILLED_9_9 (getSATELLITEFILLED99()),
        PINE_TREE_FILLED_9_9 (getPINETREEFILLED99()),
        CAUTION_FILLED_9_9 (getCAUTIONFILLED99()),
        /**
         * The semicolon ends the constant list. Constants are constructed in declaration order, so
         * the native getters are called in the same order, from CROSS_5_5 through SHIP_FILLED_9_9.
         */
        SHIP_FILLED_9_9 (getSHIPFILLED99());



        /**
         * Every getter is a pair: a private native method plus a private Java wrapper that calls
         * JniInitializer.checkInit before the native call. Enum constructors reach only the
         * wrappers, never the native methods directly. This means the check always runs before
         * native code during class initialization.
         */
        static private native int getCROSS55Native();
        /**
         * Wrapper for CROSS_5_5 and the pattern for all the others. It runs checkInit first, then
         * returns the native int unchanged. It is static because it runs before any constant
         * exists, and it reads no static enum field, so calling it from a constant initializer is
         * legal.
         */
        static private int getCROSS55() {JniInitializer.checkInit();return getCROSS55Native();}


        static private native int getPLUS55Native();
        static private int getPLUS55() {JniInitializer.checkInit();return getPLUS55Native();}


        static private native int getMINUS55Native();
        static private int getMINUS55() {JniInitializer.checkInit();return getMINUS55Native();}


        static private native int getSLASH55Native();
        static private int getSLASH55() {JniInitializer.checkInit();return getSLASH55Native();}


        static private native int getBACKSLASH55Native();
        static private int getBACKSLASH55() {JniInitializer.checkInit();return getBACKSLASH55Native();}


        static private native int getBAR55Native();
        static private int getBAR55() {JniInitializer.checkInit();return getBAR55Native();}


        static private native int getSTAR55Native();
        static private int getSTAR55() {JniInitializer.checkInit();return getSTAR55Native();}


        static private native int getY55Native();
        static private int getY55() {JniInitializer.checkInit();return getY55Native();}


        static private native int getLIGHTNING55Native();
        static private int getLIGHTNING55() {JniInitializer.checkInit();return getLIGHTNING55Native();}


        static private native int getWELL55Native();
        static private int getWELL55() {JniInitializer.checkInit();return getWELL55Native();}


        static private native int getCIRCLELINE55Native();
        static private int getCIRCLELINE55() {JniInitializer.checkInit();return getCIRCLELINE55Native();}


        static private native int getSQUARELINE55Native();
        static private int getSQUARELINE55() {JniInitializer.checkInit();return getSQUARELINE55Native();}


        static private native int getDIAMONDLINE55Native();
        static private int getDIAMONDLINE55() {JniInitializer.checkInit();return getDIAMONDLINE55Native();}


        static private native int getTRIANGLELINE55Native();
        static private int getTRIANGLELINE55() {JniInitializer.checkInit();return getTRIANGLELINE55Native();}


        static private native int getRHOMBUSLINE55Native();
        static private int getRHOMBUSLINE55() {JniInitializer.checkInit();return getRHOMBUSLINE55Native();}


        static private native int getHOURGLASSLINE55Native();
        static private int getHOURGLASSLINE55() {JniInitializer.checkInit();return getHOURGLASSLINE55Native();}


        static private native int getSATELLITELINE55Native();
        static private int getSATELLITELINE55() {JniInitializer.checkInit();return getSATELLITELINE55Native();}


        static private native int getPINETREELINE55Native();
        static private int getPINETREELINE55() {JniInitializer.checkInit();return getPINETREELINE55Native();}


        static private native int getCAUTIONLINE55Native();
        static private int getCAUTIONLINE55() {JniInitializer.checkInit();return getCAUTIONLINE55Native();}


        static private native int getSHIPLINE55Native();
        static private int getSHIPLINE55() {JniInitializer.checkInit();return getSHIPLINE55Native();}


        static private native int getCIRCLEFILLED55Native();
        static private int getCIRCLEFILLED55() {JniInitializer.checkInit();return getCIRCLEFILLED55Native();}


        static private native int getSQUAREFILLED55Native();
        static private int getSQUAREFILLED55() {JniInitializer.checkInit();return getSQUAREFILLED55Native();}


        static private native int getDIAMONDFILLED55Native();
        static private int getDIAMONDFILLED55() {JniInitializer.checkInit();return getDIAMONDFILLED55Native();}


        static private native int getTRIANGLEFILLED55Native();
        static private int getTRIANGLEFILLED55() {JniInitializer.checkInit();return getTRIANGLEFILLED55Native();}


        static private native int getRHOMBUSFILLED55Native();
        static private int getRHOMBUSFILLED55() {JniInitializer.checkInit();return getRHOMBUSFILLED55Native();}


        static private native int getHOURGLASSFILLED55Native();
        static private int getHOURGLASSFILLED55() {JniInitializer.checkInit();return getHOURGLASSFILLED55Native();}


        static private native int getSATELLITEFILLED55Native();
        static private int getSATELLITEFILLED55() {JniInitializer.checkInit();return getSATELLITEFILLED55Native();}


        static private native int getPINETREEFILLED55Native();
        static private int getPINETREEFILLED55() {JniInitializer.checkInit();return getPINETREEFILLED55Native();}


        static private native int getCAUTIONFILLED55Native();
        static private int getCAUTIONFILLED55() {JniInitializer.checkInit();return getCAUTIONFILLED55Native();}


        static private native int getSHIPFILLED55Native();
        static private int getSHIPFILLED55() {JniInitializer.checkInit();return getSHIPFILLED55Native();}

       /** markers 7 by 7 pixels */
        static private native int getCROSS77Native();
        /**
         * 7 by 7 getters follow the same pattern. Each wrapper pairs only with its own native
         * method, so renaming one half of a pair breaks either the Java compile or the native
         * link.
         */
        static private int getCROSS77() {JniInitializer.checkInit();return getCROSS77Native();}


        static private native int getPLUS77Native();
        static private int getPLUS77() {JniInitializer.checkInit();return getPLUS77Native();}


        static private native int getMINUS77Native();
        static private int getMINUS77() {JniInitializer.checkInit();return getMINUS77Native();}


        static private native int getSLASH77Native();
        static private int getSLASH77() {JniInitializer.checkInit();return getSLASH77Native();}


        static private native int getBACKSLASH77Native();
        static private int getBACKSLASH77() {JniInitializer.checkInit();return getBACKSLASH77Native();}


        static private native int getBAR77Native();
        static private int getBAR77() {JniInitializer.checkInit();return getBAR77Native();}


        static private native int getSTAR77Native();
        static private int getSTAR77() {JniInitializer.checkInit();return getSTAR77Native();}


        static private native int getY77Native();
        static private int getY77() {JniInitializer.checkInit();return getY77Native();}


        static private native int getLIGHTNING77Native();
        static private int getLIGHTNING77() {JniInitializer.checkInit();return getLIGHTNING77Native();}


        static private native int getWELL77Native();
        static private int getWELL77() {JniInitializer.checkInit();return getWELL77Native();}


        static private native int getCIRCLELINE77Native();
        static private int getCIRCLELINE77() {JniInitializer.checkInit();return getCIRCLELINE77Native();}


        static private native int getSQUARELINE77Native();
        static private int getSQUARELINE77() {JniInitializer.checkInit();return getSQUARELINE77Native();}


        static private native int getDIAMONDLINE77Native();
        static private int getDIAMONDLINE77() {JniInitializer.checkInit();return getDIAMONDLINE77Native();}


        static private native int getTRIANGLELINE77Native();
        static private int getTRIANGLELINE77() {JniInitializer.checkInit();return getTRIANGLELINE77Native();}


        static private native int getRHOMBUSLINE77Native();
        static private int getRHOMBUSLINE77() {JniInitializer.checkInit();return getRHOMBUSLINE77Native();}


        static private native int getHOURGLASSLINE77Native();
        static private int getHOURGLASSLINE77() {JniInitializer.checkInit();return getHOURGLASSLINE77Native();}


        static private native int getSATELLITELINE77Native();
        static private int getSATELLITELINE77() {JniInitializer.checkInit();return getSATELLITELINE77Native();}


        static private native int getPINETREELINE77Native();
        static private int getPINETREELINE77() {JniInitializer.checkInit();return getPINETREELINE77Native();}


        static private native int getCAUTIONLINE77Native();
        static private int getCAUTIONLINE77() {JniInitializer.checkInit();return getCAUTIONLINE77Native();}


        static private native int getSHIPLINE77Native();
        static private int getSHIPLINE77() {JniInitializer.checkInit();return getSHIPLINE77Native();}


        static private native int getCIRCLEFILLED77Native();
        static private int getCIRCLEFILLED77() {JniInitializer.checkInit();return getCIRCLEFILLED77Native();}


        static private native int getSQUAREFILLED77Native();
        static private int getSQUAREFILLED77() {JniInitializer.checkInit();return getSQUAREFILLED77Native();}


        static private native int getDIAMONDFILLED77Native();
        static private int getDIAMONDFILLED77() {JniInitializer.checkInit();return getDIAMONDFILLED77Native();}


        static private native int getTRIANGLEFILLED77Native();
        static private int getTRIANGLEFILLED77() {JniInitializer.checkInit();return getTRIANGLEFILLED77Native();}


        static private native int getRHOMBUSFILLED77Native();
        static private int getRHOMBUSFILLED77() {JniInitializer.checkInit();return getRHOMBUSFILLED77Native();}


        static private native int getHOURGLASSFILLED77Native();
        static private int getHOURGLASSFILLED77() {JniInitializer.checkInit();return getHOURGLASSFILLED77Native();}


        static private native int getSATELLITEFILLED77Native();
        static private int getSATELLITEFILLED77() {JniInitializer.checkInit();return getSATELLITEFILLED77Native();}


        static private native int getPINETREEFILLED77Native();
        static private int getPINETREEFILLED77() {JniInitializer.checkInit();return getPINETREEFILLED77Native();}


        static private native int getCAUTIONFILLED77Native();
        static private int getCAUTIONFILLED77() {JniInitializer.checkInit();return getCAUTIONFILLED77Native();}


        static private native int getSHIPFILLED77Native();
        static private int getSHIPFILLED77() {JniInitializer.checkInit();return getSHIPFILLED77Native();}


       /** markers 9 by 9 pixels */

        static private native int getCROSS99Native();
        /**
         * 9 by 9 getters, the same pattern again. The wrapper names drop the underscores of the
         * constant names, for example PINE_TREE_LINE_9_9 uses getPINETREELINE99.
         */
        static private int getCROSS99() {JniInitializer.checkInit();return getCROSS99Native();}


        static private native int getPLUS99Native();
        static private int getPLUS99() {JniInitializer.checkInit();return getPLUS99Native();}


        static private native int getMINUS99Native();
        static private int getMINUS99() {JniInitializer.checkInit();return getMINUS99Native();}


        static private native int getSLASH99Native();
        static private int getSLASH99() {JniInitializer.checkInit();return getSLASH99Native();}


        static private native int getBACKSLASH99Native();
        static private int getBACKSLASH99() {JniInitializer.checkInit();return getBACKSLASH99Native();}


        static private native int getBAR99Native();
        static private int getBAR99() {JniInitializer.checkInit();return getBAR99Native();}


        static private native int getSTAR99Native();
        static private int getSTAR99() {JniInitializer.checkInit();return getSTAR99Native();}


        static private native int getY99Native();
        static private int getY99() {JniInitializer.checkInit();return getY99Native();}


        static private native int getLIGHTNING99Native();
        static private int getLIGHTNING99() {JniInitializer.checkInit();return getLIGHTNING99Native();}


        static private native int getWELL99Native();
        static private int getWELL99() {JniInitializer.checkInit();return getWELL99Native();}


        static private native int getCIRCLELINE99Native();
        static private int getCIRCLELINE99() {JniInitializer.checkInit();return getCIRCLELINE99Native();}


        static private native int getSQUARELINE99Native();
        static private int getSQUARELINE99() {JniInitializer.checkInit();return getSQUARELINE99Native();}


        static private native int getDIAMONDLINE99Native();
        static private int getDIAMONDLINE99() {JniInitializer.checkInit();return getDIAMONDLINE99Native();}


        static private native int getTRIANGLELINE99Native();
        static private int getTRIANGLELINE99() {JniInitializer.checkInit();return getTRIANGLELINE99Native();}


        static private native int getRHOMBUSLINE99Native();
        static private int getRHOMBUSLINE99() {JniInitializer.checkInit();return getRHOMBUSLINE99Native();}


        static private native int getHOURGLASSLINE99Native();
        static private int getHOURGLASSLINE99() {JniInitializer.checkInit();return getHOURGLASSLINE99Native();}


        static private native int getSATELLITELINE99Native();
        static private int getSATELLITELINE99() {JniInitializer.checkInit();return getSATELLITELINE99Native();}


        static private native int getPINETREELINE99Native();
        static private int getPINETREELINE99() {JniInitializer.checkInit();return getPINETREELINE99Native();}


        static private native int getCAUTIONLINE99Native();
        static private int getCAUTIONLINE99() {JniInitializer.checkInit();return getCAUTIONLINE99Native();}


        static private native int getSHIPLINE99Native();
        static private int getSHIPLINE99() {JniInitializer.checkInit();return getSHIPLINE99Native();}


        static private native int getCIRCLEFILLED99Native();
        static private int getCIRCLEFILLED99() {JniInitializer.checkInit();return getCIRCLEFILLED99Native();}


        static private native int getSQUAREFILLED99Native();
        static private int getSQUAREFILLED99() {JniInitializer.checkInit();return getSQUAREFILLED99Native();}


        static private native int getDIAMONDFILLED99Native();
        static private int getDIAMONDFILLED99() {JniInitializer.checkInit();return getDIAMONDFILLED99Native();}


        static private native int getTRIANGLEFILLED99Native();
        static private int getTRIANGLEFILLED99() {JniInitializer.checkInit();return getTRIANGLEFILLED99Native();}


        static private native int getRHOMBUSFILLED99Native();
        static private int getRHOMBUSFILLED99() {JniInitializer.checkInit();return getRHOMBUSFILLED99Native();}


        static private native int getHOURGLASSFILLED99Native();
        static private int getHOURGLASSFILLED99() {JniInitializer.checkInit();return getHOURGLASSFILLED99Native();}


        static private native int getSATELLITEFILLED99Native();
        static private int getSATELLITEFILLED99() {JniInitializer.checkInit();return getSATELLITEFILLED99Native();}


        static private native int getPINETREEFILLED99Native();
        static private int getPINETREEFILLED99() {JniInitializer.checkInit();return getPINETREEFILLED99Native();}


        static private native int getCAUTIONFILLED99Native();
        static private int getCAUTIONFILLED99() {JniInitializer.checkInit();return getCAUTIONFILLED99Native();}


        static private native int getSHIPFILLED99Native();
        /**
         * Last getter pair. Its value feeds SHIP_FILLED_9_9, the final constant constructed.
         */
        static private int getSHIPFILLED99() {JniInitializer.checkInit();return getSHIPFILLED99Native();}


        /**
         * Implements IntegerValuedEnum by returning the native-supplied number. This is the value
         * other code in the library can map back through IntegerValuedEnumHelper.
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * Runs once per constant during class initialization. It receives the result of that
         * constant's wrapper getter, for example the int returned by getPLUS77() for PLUS_7_7.
         */
        MarkerTypes(int value)
        {
            this.value = value;
        }
        /**
         * Set only in the constructor in the code shown here, so after class initialization it
         * keeps the value native code returned.
         */
        private int value;

        /** 
         * @param value
         * @return value as enum
         */
        static public MarkerTypes valueOf(int value) 
        {
            // Overloads the compiler-generated valueOf(String) with an int lookup and delegates
            // the search to IntegerValuedEnumHelper.fromIntValue over the MarkerTypes class. What
            // comes back for an int that no constant holds, or for two constants with the same
            // native value, is decided by that helper.
            return IntegerValuedEnumHelper.fromIntValue(MarkerTypes.class, value);
        }
    }

    /**
     * Native factory for a new underlying node. The long it returns is the handle passed to the
     * protected constructor.
     */
    static native private long ctorImpl();

    /**
     * Static native accessor, visible within the package, that returns the node's class type id as
     * a String.
     */
    static native String getClassTypeId();

    
    /**
     * Shared construction path that receives a command and a native handle. super(cmd, handle)
     * must come first so that getNativeResourceHandle() has a resource when the field lookups
     * below run. initializeFields() is called before any field is bound, and the six bindings then
     * follow.
     */
    protected SoMarker(Inventor.ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
        // Example trace for bitmap: getNativeResourceHandle() gives this node's handle,
        // getFieldHandle looks up the native field named "bitmap", and ObjectManager returns the
        // SoMFUByte object managed for that field handle. Each string has to match a field name on
        // the native node exactly.
        bitmap = ObjectManager.getManagedObjectFor(SoMFUByte.class, getFieldHandle(getNativeResourceHandle(), "bitmap"));
        // Same lookup for "orderedRGBA", wrapped as an SoMFUInt32.
        orderedRGBA = ObjectManager.getManagedObjectFor(SoMFUInt32.class, getFieldHandle(getNativeResourceHandle(), "orderedRGBA"));
        // upToDown and isLSBFirst are both SoSFBool. They are told apart only by the name strings
        // passed to getFieldHandle, so a swapped string would silently bind the wrong native
        // field.
        upToDown = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "upToDown"));
        isLSBFirst = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isLSBFirst"));
        // The native field "size" is wrapped as an SoSFVec2s.
        size = ObjectManager.getManagedObjectFor(SoSFVec2s.class, getFieldHandle(getNativeResourceHandle(), "size"));
        // Last binding. Since all six fields are final, Java requires this constructor to assign
        // each of them exactly once on every path, so a new field also needs a lookup here.
        index = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "index"));
    }

	/** 
	 * Creates a new instance.
	 */
	public SoMarker(){
		// ctorImpl() is evaluated as an argument before the delegated constructor body runs, so
		// the native node exists before super receives its handle. The CreateInstance command is
		// passed through to the SoNode constructor.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}
    
    /**
     * Public final references to the node's fields, set once in the protected constructor. The
     * references cannot be replaced, but the objects they point to are the ones ObjectManager
     * returned for the native fields.
     */
    public final SoMFUByte bitmap;    
    /**
     * Multi-value field of SoMFUInt32 type, bound to the native field "orderedRGBA".
     */
    public final SoMFUInt32 orderedRGBA;    
    public final SoSFBool upToDown;    
    public final SoSFBool isLSBFirst;    
    /**
     * Single-value field of SoSFVec2s type, bound to the native field "size".
     */
    public final SoSFVec2s size;    
    /**
     * Single int32 field bound to the native field "index". Like the other five fields, it reaches
     * this node only through the constructor lookup.
     */
    public final SoSFInt32 index;    
}
