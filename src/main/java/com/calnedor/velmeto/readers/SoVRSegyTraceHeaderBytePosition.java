/*
 * Wraps a native object that keeps, for each SEG-Y trace header attribute, a byte position, a byte
 * length and a format code, and can read one attribute's integer value out of a separate trace
 * header object. Every public method passes this instance's native handle and an enum's int code
 * to a static native method, so all state lives on the native side. The two nested enums get their
 * int codes from native getters while each enum class initializes, and valueOf(int) maps a code
 * back to its constant. Instances come from the no-arg constructor, the copy constructor, the
 * protected command constructor, or in bulk from toArray, which builds fresh instances and then
 * hands their handles to native code together with a source handle.
 */
package com.calnedor.velmeto.readers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

/**
 * Declares no fields of its own; an instance only carries the native handle kept by the Inventor
 * base, and every method reads that handle through getNativeResourceHandle.
 */
public class SoVRSegyTraceHeaderBytePosition extends Inventor{

	static {
		// Runs once, when the class is first initialized, so it comes before any constructor or
		// static method of this class, toArray included.
		com.calnedor.velmeto.internal.JarInitializer.checkInit();
	}

	// Native handle
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		static { com.calnedor.velmeto.internal.JniInitializer.checkInit(); }

		/**
		 * Private to this nested class, so deleteNativeHandle below is its only caller.
		 */
		private static native void deleteNativeHandleImpl(long nativeHandle);

		/**
		 * Hands the owning wrapper, the raw handle and the command straight to
		 * DeletableNativeResourceHandle; this subclass adds nothing beyond the delete override.
		 */
		public NativeResourceHandle(Inventor object, long handle, ConstructorCommand constructorCommand) {
			super(object, handle, constructorCommand);
		}

		@Override
		protected void deleteNativeHandle(long nativeHandle) {
			// Sends the base class's delete request for this handle to the native delete declared
			// for this wrapper type.
			deleteNativeHandleImpl(nativeHandle);
		}
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeResourceHandle) {
		// Only CreateInstance gets this class's own handle, whose deleteNativeHandle calls
		// deleteNativeHandleImpl; the no-arg constructor uses that command right after ctorImpl.
		// Every other command gets the shared handle type from com.calnedor.internal. So this
		// class's delete native is reached only for instances whose native object came from
		// ctorImpl.
		if (command != ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
		} else {
			return new NativeResourceHandle(this, nativeResourceHandle, command);
		}
	}

	/**
	 * Its only caller is the no-arg constructor. It runs there as the argument of this(...), so it
	 * returns a raw handle before any constructor body in this class executes.
	 */
	private static native long ctorImpl();
	/**
	 * Called once for each toArray call, with the source handle and one handle for each newly
	 * built wrapper, in the same order as the returned array.
	 */
	private static native void toArrayImpl(long selfNative,long[] nativeHandles);

	/**
	 * The attribute goes across as the code from TraceAttributes.getValue, not as ordinal(), so
	 * reordering the Java constants does not change what native code receives.
	 */
	private static native byte getBytePositionImpl(long selfNative, int attribute);
	private static native void setBytePositionImpl(long selfNative, int attribute, byte bytePosition);

	/**
	 * Length has only a getter here. The Java side can set position and format but cannot set
	 * length.
	 */
	private static native byte getByteLengthImpl(long selfNative, int attribute);

	/**
	 * The format goes across as a TraceByteFormats code. The matching getter returns a raw int
	 * that getByteFormat turns back into a constant.
	 */
	private static native void setByteFormatImpl(long selfNative, int attribute, int format);
	private static native int getByteFormatImpl(long selfNative, int attribute);

	/**
	 * The third argument is the raw handle of a SoVRSegyTraceIdHeader, or ZeroHandle when
	 * getFieldValue receives null.
	 */
	private static native int getFieldValueImpl(long selfNative, int attribute, long sgy_headerNative);

	/**
	 * Receives this handle and another instance's handle. It is reached only through setValue,
	 * which the copy constructor also uses.
	 */
	private static native void setValueImpl(long selfNative, long valueNative);


	/**
	 * The no-arg constructor reaches here with CreateInstance and a handle just made by ctorImpl.
	 * Other callers supply their own command and an existing handle.
	 */
	protected  SoVRSegyTraceHeaderBytePosition(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		// Runs after the base constructor has taken the command and handle. Every constructor in
		// this class ends up here, because the copy constructor calls this(), which calls this
		// constructor.
		initializeFields();
	}

	/**
	 * nativeHandles here is an element count, not a handle. Example: toArray(h, 3) makes three
	 * wrappers, each with its own native object from ctorImpl, collects their handles as [a, b,
	 * c], calls toArrayImpl(h, [a, b, c]) and returns the wrappers in that order. A count of 0
	 * still calls toArrayImpl, with an empty array. A negative count throws
	 * NegativeArraySizeException on the first allocation.
	 */
	static public SoVRSegyTraceHeaderBytePosition [] toArray(long selfNative, long nativeHandles) {
		SoVRSegyTraceHeaderBytePosition[] obj = new SoVRSegyTraceHeaderBytePosition[(int)nativeHandles];
		long[] nativeHandlesArray = new long[(int)nativeHandles];
		for(int i = 0; i < nativeHandles; i++) {
			obj[i] = new SoVRSegyTraceHeaderBytePosition();
			// Index i of obj and of nativeHandlesArray refer to the same wrapper. That is what
			// lines the returned array up with the order toArrayImpl sees.
			nativeHandlesArray[i] = obj[i].getNativeResourceHandle();
		}
		// Runs once, after every wrapper exists, with the complete handle array.
		toArrayImpl(selfNative,nativeHandlesArray);
		return obj;
	}

	/**
	 * this() creates a new native object first, and then setValue receives value. A null value
	 * throws NullPointerException inside setValue, after that new native object has already been
	 * made.
	 */
	public SoVRSegyTraceHeaderBytePosition(SoVRSegyTraceHeaderBytePosition value) {
		this();
		setValue(value);
	}

	/* Enums */

	public enum TraceAttributes implements IntegerValuedEnum {


		/* Create a java enum from native */
		SEGY_TRACL(getSEGYTRACL()),
		/**
		 * Each constant's code is fetched from native code once, while TraceAttributes
		 * initializes, and stays fixed from then on. The declaration order here has no link to the
		 * code values.
		 */
		SEGY_TRACR(getSEGYTRACR()),
		SEGY_FLDR(getSEGYFLDR()),
		SEGY_TRACF(getSEGYTRACF()),
		SEGY_EP(getSEGYEP()),
		SEGY_CDP(getSEGYCDP()),
		SEGY_CDPT(getSEGYCDPT()),
		SEGY_TRID(getSEGYTRID()),
		SEGY_NVS(getSEGYNVS()),
		SEGY_NHS(getSEGYNHS()),
		SEGY_DUSE(getSEGYDUSE()),
		SEGY_OFFSET(getSEGYOFFSET()),
		SEGY_GELEV(getSEGYGELEV()),
		SEGY_SELEV(getSEGYSELEV()),
		SEGY_SDEPTH(getSEGYSDEPTH()),
		SEGY_GDEL(getSEGYGDEL()),
		SEGY_SDEL(getSEGYSDEL()),
		SEGY_SWDEP(getSEGYSWDEP()),
		SEGY_GWDEP(getSEGYGWDEP()),
		SEGY_SCALEL(getSEGYSCALEL()),
		SEGY_SCALCO(getSEGYSCALCO()),
		SEGY_SX(getSEGYSX()),
		SEGY_SY(getSEGYSY()),
		SEGY_GX(getSEGYGX()),
		SEGY_GY(getSEGYGY()),
		SEGY_COUNIT(getSEGYCOUNIT()),
		SEGY_WEVEL(getSEGYWEVEL()),
		SEGY_SWEVEL(getSEGYSWEVEL()),
		SEGY_SUT(getSEGYSUT()),
		SEGY_GUT(getSEGYGUT()),
		SEGY_SSTAT(getSEGYSSTAT()),
		SEGY_GSTAT(getSEGYGSTAT()),
		SEGY_TSTAT(getSEGYTSTAT()),
		SEGY_LAGA(getSEGYLAGA()),
		SEGY_LAGB(getSEGYLAGB()),
		SEGY_DELRT(getSEGYDELRT()),
		SEGY_MUTS(getSEGYMUTS()),
		SEGY_MUTE(getSEGYMUTE()),
		SEGY_NS(getSEGYNS()),
		SEGY_DT(getSEGYDT()),
		SEGY_GAIN(getSEGYGAIN()),
		SEGY_IGC(getSEGYIGC()),
		SEGY_IGI(getSEGYIGI()),
		SEGY_CORR(getSEGYCORR()),
		SEGY_SFS(getSEGYSFS()),
		SEGY_SFE(getSEGYSFE()),
		SEGY_SLEN(getSEGYSLEN()),
		SEGY_STYP(getSEGYSTYP()),
		SEGY_STAS(getSEGYSTAS()),
		SEGY_STAE(getSEGYSTAE()),
		SEGY_TATYP(getSEGYTATYP()),
		SEGY_AFILF(getSEGYAFILF()),
		SEGY_AFILS(getSEGYAFILS()),
		SEGY_NOFILF(getSEGYNOFILF()),
		SEGY_NOFILS(getSEGYNOFILS()),
		SEGY_LCF(getSEGYLCF()),
		SEGY_HCF(getSEGYHCF()),
		SEGY_LCS(getSEGYLCS()),
		SEGY_HCS(getSEGYHCS()),
		SEGY_YEAR(getSEGYYEAR()),
		SEGY_DAY(getSEGYDAY()),
		SEGY_HOUR(getSEGYHOUR()),
		SEGY_MINUTE(getSEGYMINUTE()),
		SEGY_SEC(getSEGYSEC()),
		SEGY_TIMBAS(getSEGYTIMBAS()),
		SEGY_TRWF(getSEGYTRWF()),
		SEGY_GRNORS(getSEGYGRNORS()),
		SEGY_GRNOFR(getSEGYGRNOFR()),
		SEGY_GRNLOF(getSEGYGRNLOF()),
		SEGY_GAPS(getSEGYGAPS()),
		SEGY_OTRAV(getSEGYOTRAV()),
		SEGY_CDPX(getSEGYCDPX()),
		SEGY_CDPY(getSEGYCDPY()),
		SEGY_INLINENUMBER(getSEGYINLINENUMBER()),
		SEGY_CROSSLINENUMBER(getSEGYCROSSLINENUMBER()),
		SEGY_SHOTPOINTNUMBER(getSEGYSHOTPOINTNUMBER()),
		SEGY_SHOTPOINTSCALE(getSEGYSHOTPOINTSCALE()),
		SEGY_TVMU(getSEGYTVMU()),
		SEGY_TRANSDUCTIONCONSTANTM(getSEGYTRANSDUCTIONCONSTANTM()),
		SEGY_TRANSDUCTIONCONSTANTP(getSEGYTRANSDUCTIONCONSTANTP()),
		SEGY_TRANSDUCTIONUNITS(getSEGYTRANSDUCTIONUNITS()),
		SEGY_DTID(getSEGYDTID()),
		SEGY_TSCALE(getSEGYTSCALE()),
		SEGY_NUM_FIELDS(getSEGYNUMFIELDS()),
		SEGY_CROSSLINE(getSEGYCROSSLINE()),
		SEGY_INLINE(getSEGYINLINE()),
		
		;
		/**
		 * Set only in the constructor below. It holds the native code returned for this constant.
		 */
		private int value;

		TraceAttributes(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		/* Expose native enums */
		private static native int getSEGYTRACLNative();

		/**
		 * Each getter of this form calls JniInitializer.checkInit before its native method. Enum
		 * constants are built during the enum's own class initialization, which can happen before
		 * any other class in this file has run its static block.
		 */
		private static int getSEGYTRACL() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYTRACLNative();
		}

		private static native int getSEGYTRACRNative();

		private static int getSEGYTRACR() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYTRACRNative();
		}

		private static native int getSEGYFLDRNative();

		private static int getSEGYFLDR() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYFLDRNative();
		}

		private static native int getSEGYTRACFNative();

		private static int getSEGYTRACF() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYTRACFNative();
		}

		private static native int getSEGYEPNative();

		private static int getSEGYEP() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYEPNative();
		}

		private static native int getSEGYCDPNative();

		private static int getSEGYCDP() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYCDPNative();
		}

		private static native int getSEGYCDPTNative();

		private static int getSEGYCDPT() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYCDPTNative();
		}

		private static native int getSEGYTRIDNative();

		private static int getSEGYTRID() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYTRIDNative();
		}

		private static native int getSEGYNVSNative();

		private static int getSEGYNVS() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYNVSNative();
		}

		private static native int getSEGYNHSNative();

		private static int getSEGYNHS() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYNHSNative();
		}

		private static native int getSEGYDUSENative();

		private static int getSEGYDUSE() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYDUSENative();
		}

		private static native int getSEGYOFFSETNative();

		private static int getSEGYOFFSET() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYOFFSETNative();
		}

		private static native int getSEGYGELEVNative();

		private static int getSEGYGELEV() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYGELEVNative();
		}

		private static native int getSEGYSELEVNative();

		private static int getSEGYSELEV() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSELEVNative();
		}

		private static native int getSEGYSDEPTHNative();

		private static int getSEGYSDEPTH() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSDEPTHNative();
		}

		private static native int getSEGYGDELNative();

		private static int getSEGYGDEL() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYGDELNative();
		}

		private static native int getSEGYSDELNative();

		private static int getSEGYSDEL() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSDELNative();
		}

		private static native int getSEGYSWDEPNative();

		private static int getSEGYSWDEP() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSWDEPNative();
		}

		private static native int getSEGYGWDEPNative();

		private static int getSEGYGWDEP() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYGWDEPNative();
		}

		private static native int getSEGYSCALELNative();

		private static int getSEGYSCALEL() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSCALELNative();
		}

		private static native int getSEGYSCALCONative();

		private static int getSEGYSCALCO() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSCALCONative();
		}

		private static native int getSEGYSXNative();

		private static int getSEGYSX() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSXNative();
		}

		private static native int getSEGYSYNative();

		private static int getSEGYSY() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSYNative();
		}

		private static native int getSEGYGXNative();

		private static int getSEGYGX() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYGXNative();
		}

		private static native int getSEGYGYNative();

		private static int getSEGYGY() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYGYNative();
		}

		private static native int getSEGYCOUNITNative();

		private static int getSEGYCOUNIT() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYCOUNITNative();
		}

		private static native int getSEGYWEVELNative();

		private static int getSEGYWEVEL() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYWEVELNative();
		}

		private static native int getSEGYSWEVELNative();

		private static int getSEGYSWEVEL() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSWEVELNative();
		}

		private static native int getSEGYSUTNative();

		private static int getSEGYSUT() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSUTNative();
		}

		private static native int getSEGYGUTNative();

		private static int getSEGYGUT() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYGUTNative();
		}

		private static native int getSEGYSSTATNative();

		private static int getSEGYSSTAT() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSSTATNative();
		}

		private static native int getSEGYGSTATNative();

		private static int getSEGYGSTAT() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYGSTATNative();
		}

		private static native int getSEGYTSTATNative();

		private static int getSEGYTSTAT() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYTSTATNative();
		}

		private static native int getSEGYLAGANative();

		private static int getSEGYLAGA() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYLAGANative();
		}

		private static native int getSEGYLAGBNative();

		private static int getSEGYLAGB() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYLAGBNative();
		}

		private static native int getSEGYDELRTNative();

		private static int getSEGYDELRT() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYDELRTNative();
		}

		private static native int getSEGYMUTSNative();

		private static int getSEGYMUTS() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYMUTSNative();
		}

		private static native int getSEGYMUTENative();

		private static int getSEGYMUTE() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYMUTENative();
		}

		private static native int getSEGYNSNative();

		private static int getSEGYNS() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYNSNative();
		}

		private static native int getSEGYDTNative();

		private static int getSEGYDT() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYDTNative();
		}

		private static native int getSEGYGAINNative();

		private static int getSEGYGAIN() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYGAINNative();
		}

		private static native int getSEGYIGCNative();

		private static int getSEGYIGC() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYIGCNative();
		}

		private static native int getSEGYIGINative();

		private static int getSEGYIGI() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYIGINative();
		}

		private static native int getSEGYCORRNative();

		private static int getSEGYCORR() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYCORRNative();
		}

		private static native int getSEGYSFSNative();

		private static int getSEGYSFS() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSFSNative();
		}

		private static native int getSEGYSFENative();

		private static int getSEGYSFE() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSFENative();
		}

		private static native int getSEGYSLENNative();

		private static int getSEGYSLEN() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSLENNative();
		}

		private static native int getSEGYSTYPNative();

		private static int getSEGYSTYP() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSTYPNative();
		}

		private static native int getSEGYSTASNative();

		private static int getSEGYSTAS() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSTASNative();
		}

		private static native int getSEGYSTAENative();

		private static int getSEGYSTAE() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSTAENative();
		}

		private static native int getSEGYTATYPNative();

		private static int getSEGYTATYP() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYTATYPNative();
		}

		private static native int getSEGYAFILFNative();

		private static int getSEGYAFILF() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYAFILFNative();
		}

		private static native int getSEGYAFILSNative();

		private static int getSEGYAFILS() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYAFILSNative();
		}

		private static native int getSEGYNOFILFNative();

		private static int getSEGYNOFILF() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYNOFILFNative();
		}

		private static native int getSEGYNOFILSNative();

		private static int getSEGYNOFILS() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYNOFILSNative();
		}

		private static native int getSEGYLCFNative();

		private static int getSEGYLCF() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYLCFNative();
		}

		private static native int getSEGYHCFNative();

		private static int getSEGYHCF() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYHCFNative();
		}

		private static native int getSEGYLCSNative();

		private static int getSEGYLCS() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYLCSNative();
		}

		private static native int getSEGYHCSNative();

		private static int getSEGYHCS() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYHCSNative();
		}

		private static native int getSEGYYEARNative();

		private static int getSEGYYEAR() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYYEARNative();
		}

		private static native int getSEGYDAYNative();

		private static int getSEGYDAY() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYDAYNative();
		}

		private static native int getSEGYHOURNative();

		private static int getSEGYHOUR() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYHOURNative();
		}

		private static native int getSEGYMINUTENative();

		private static int getSEGYMINUTE() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYMINUTENative();
		}

		private static native int getSEGYSECNative();

		private static int getSEGYSEC() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSECNative();
		}

		private static native int getSEGYTIMBASNative();

		private static int getSEGYTIMBAS() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYTIMBASNative();
		}

		private static native int getSEGYTRWFNative();

		private static int getSEGYTRWF() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYTRWFNative();
		}

		private static native int getSEGYGRNORSNative();

		private static int getSEGYGRNORS() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYGRNORSNative();
		}

		private static native int getSEGYGRNOFRNative();

		private static int getSEGYGRNOFR() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYGRNOFRNative();
		}

		private static native int getSEGYGRNLOFNative();

		private static int getSEGYGRNLOF() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYGRNLOFNative();
		}

		private static native int getSEGYGAPSNative();

		private static int getSEGYGAPS() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYGAPSNative();
		}

		private static native int getSEGYOTRAVNative();

		private static int getSEGYOTRAV() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYOTRAVNative();
		}

		private static native int getSEGYCDPXNative();

		private static int getSEGYCDPX() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYCDPXNative();
		}

		private static native int getSEGYCDPYNative();

		private static int getSEGYCDPY() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYCDPYNative();
		}

		private static native int getSEGYINLINENUMBERNative();

		private static int getSEGYINLINENUMBER() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYINLINENUMBERNative();
		}

		private static native int getSEGYCROSSLINENUMBERNative();

		private static int getSEGYCROSSLINENUMBER() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYCROSSLINENUMBERNative();
		}

		private static native int getSEGYSHOTPOINTNUMBERNative();

		private static int getSEGYSHOTPOINTNUMBER() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSHOTPOINTNUMBERNative();
		}

		private static native int getSEGYSHOTPOINTSCALENative();

		private static int getSEGYSHOTPOINTSCALE() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYSHOTPOINTSCALENative();
		}

		private static native int getSEGYTVMUNative();

		private static int getSEGYTVMU() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYTVMUNative();
		}

		private static native int getSEGYTRANSDUCTIONCONSTANTMNative();

		private static int getSEGYTRANSDUCTIONCONSTANTM() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYTRANSDUCTIONCONSTANTMNative();
		}

		private static native int getSEGYTRANSDUCTIONCONSTANTPNative();

		private static int getSEGYTRANSDUCTIONCONSTANTP() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYTRANSDUCTIONCONSTANTPNative();
		}

		private static native int getSEGYTRANSDUCTIONUNITSNative();

		private static int getSEGYTRANSDUCTIONUNITS() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYTRANSDUCTIONUNITSNative();
		}

		private static native int getSEGYDTIDNative();

		private static int getSEGYDTID() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYDTIDNative();
		}

		private static native int getSEGYTSCALENative();

		private static int getSEGYTSCALE() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYTSCALENative();
		}

		private static native int getSEGYNUMFIELDSNative();

		private static int getSEGYNUMFIELDS() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYNUMFIELDSNative();
		}

		private static native int getSEGYCROSSLINENative();

		private static int getSEGYCROSSLINE() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYCROSSLINENative();
		}

		private static native int getSEGYINLINENative();

		/**
		 * The last getter in the constant list; the constants call these getters in declaration
		 * order. If any of them throws during initialization, the first use of TraceAttributes
		 * fails with ExceptionInInitializerError, and later uses fail with NoClassDefFoundError.
		 */
		private static int getSEGYINLINE() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYINLINENative();
		}

		

		/**
		 * Returns the <code>TraceAttributes</code> identified by the given value.
		 * 
		 * @param value
		 *            The integer value
		 * @return The enum
		 */
		public static TraceAttributes valueOf(int value) {
			// Overloads the compiler-generated valueOf(String), which still looks constants up by
			// name. This overload looks them up by native code, so valueOf(SEGY_CDP.getValue()) is
			// the code-based way back to a constant.
			return IntegerValuedEnumHelper.fromIntValue(TraceAttributes.class, value);
		}
	}
	/**
	 * A second code table, built the same way as TraceAttributes. Its codes are what setByteFormat
	 * sends and what getByteFormat converts back.
	 */
	public enum TraceByteFormats implements IntegerValuedEnum {


		/* Create a java enum from native */
		SEGY_INTEGER8_FORMAT(getSEGYINTEGER8FORMAT()),
		SEGY_INTEGER16_FORMAT(getSEGYINTEGER16FORMAT()),
		SEGY_INTEGER32_FORMAT(getSEGYINTEGER32FORMAT()),
		SEGY_IBM_FLOAT_FORMAT(getSEGYIBMFLOATFORMAT()),
		SEGY_IEEE_FLOAT_FORMAT(getSEGYIEEEFLOATFORMAT()),
		
		;
		/**
		 * Like TraceAttributes.value, it is assigned only in the constructor and holds the native
		 * code for the constant.
		 */
		private int value;

		TraceByteFormats(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		/* Expose native enums */
		private static native int getSEGYINTEGER8FORMATNative();

		/**
		 * Calls checkInit before the native method for the same reason as in TraceAttributes. This
		 * enum can be initialized on its own, for example by the first call to getByteFormat.
		 */
		private static int getSEGYINTEGER8FORMAT() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYINTEGER8FORMATNative();
		}

		private static native int getSEGYINTEGER16FORMATNative();

		private static int getSEGYINTEGER16FORMAT() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYINTEGER16FORMATNative();
		}

		private static native int getSEGYINTEGER32FORMATNative();

		private static int getSEGYINTEGER32FORMAT() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYINTEGER32FORMATNative();
		}

		private static native int getSEGYIBMFLOATFORMATNative();

		private static int getSEGYIBMFLOATFORMAT() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYIBMFLOATFORMATNative();
		}

		private static native int getSEGYIEEEFLOATFORMATNative();

		private static int getSEGYIEEEFLOATFORMAT() {
			com.calnedor.velmeto.internal.JniInitializer.checkInit();
			return getSEGYIEEEFLOATFORMATNative();
		}

		

		/**
		 * Returns the <code>TraceByteFormats</code> identified by the given value.
		 * 
		 * @param value
		 *            The integer value
		 * @return The enum
		 */
		public static TraceByteFormats valueOf(int value) {
			// getByteFormat depends on this method to turn a native code into a constant. What a
			// code outside these five maps to is decided by IntegerValuedEnumHelper.
			return IntegerValuedEnumHelper.fromIntValue(TraceByteFormats.class, value);
		}
	}

	/**
	 * A null attribute throws NullPointerException at getValue, before native code runs; this
	 * holds for every method below. The result is a signed Java byte from -128 to 127, so a stored
	 * 200 comes back as -56 and reads as 200 only after (b & 0xFF).
	 */
	public byte getBytePosition(TraceAttributes attribute) {
		return getBytePositionImpl(getNativeResourceHandle(), attribute.getValue());
	}
	/**
	 * Java does no range or overlap check here. The attribute code and the byte go to the native
	 * object exactly as given.
	 */
	public void setBytePosition(TraceAttributes attribute, byte bytePosition) {
		setBytePositionImpl(getNativeResourceHandle(), attribute.getValue(),bytePosition);
	}
	/**
	 * Uses the same handle-and-code pattern as getBytePosition and also returns a signed byte. No
	 * matching setter exists on this class.
	 */
	public byte getByteLength(TraceAttributes attribute) {
		return getByteLengthImpl(getNativeResourceHandle(), attribute.getValue());
	}
	/**
	 * Both enums are reduced to their native codes. A null format throws NullPointerException
	 * before the native call, just as a null attribute does.
	 */
	public void setByteFormat(TraceAttributes attribute, TraceByteFormats format) {
		setByteFormatImpl(getNativeResourceHandle(), attribute.getValue(), format.getValue());
	}
	/**
	 * Works in two steps: the native call returns an int code, then TraceByteFormats.valueOf(int)
	 * maps that code to a constant.
	 */
	public TraceByteFormats getByteFormat(TraceAttributes attribute) {
		return TraceByteFormats.valueOf(getByteFormatImpl(getNativeResourceHandle(), attribute.getValue()));
	}
	/**
	 * The result is always an int, whatever format is recorded for the attribute. A null sgy is
	 * not rejected: it is passed as ZeroHandle, so native code decides the outcome.
	 */
	public int getFieldValue(TraceAttributes attribute,SoVRSegyTraceIdHeader sgy) {
		return getFieldValueImpl(getNativeResourceHandle(), attribute.getValue(), (sgy != null ? sgy.getNativeResourceHandle().longValue() : ZeroHandle ));
	}
	
	/**
	 * Passes value's handle together with this instance's handle. A null value throws
	 * NullPointerException before the native call, and this object's native state is left
	 * untouched.
	 */
	public void setValue(SoVRSegyTraceHeaderBytePosition value) {
		setValueImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
	}
	
	/**
	 * ctorImpl is evaluated as the argument of this(...), so the native object exists before the
	 * protected constructor runs. CreateInstance is the command that gives this instance the
	 * nested handle type, not the shared one.
	 */
	public SoVRSegyTraceHeaderBytePosition() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
}
