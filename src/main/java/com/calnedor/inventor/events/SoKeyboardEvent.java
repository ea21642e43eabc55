/*
 * Wraps a native keyboard event object: the Java side holds a native handle, and every instance
 * method passes that handle to a native call to read or write the key and the printable character.
 * Keys is an enum whose integer values are fetched from native code when the enum class is
 * initialized, after JniInitializer.checkInit runs. getKeySym turns AWT virtual key codes into
 * Keys constants through a lookup table that it builds lazily on its first call. The static
 * isKeyPressEvent and isKeyReleaseEvent tests pass an event handle and a key number to native
 * code.
 */
package com.calnedor.inventor.events;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

import java.util.Hashtable;

/**
 *A keyboard event describes the occurrence of a keyboard interaction. 
 *It records which key was pressed or released.
 *
 * @see SoEvent
 * @see SoButtonEvent
 */
public class SoKeyboardEvent extends SoButtonEvent {
	/**
	 * Maps AWT virtual key codes to the integer values of Keys constants, not to the constants
	 * themselves. It stays null until the first getKeySym call builds it. Because the field is
	 * protected, subclass code that reads it before that call sees null.
	 */
	protected static Hashtable<Integer,Integer> java2NativeKey;	
	/**
	 * Guards the one-time fill of java2NativeKey. It becomes true only after every pair has been
	 * inserted, and from then on the same table is reused and never rebuilt.
	 */
	private static boolean hashtableIsFilled = false;
	
	/**
	 * Gets the keysym corresponding to the given keycode.
	 * 
	 * @param keyValue
	 *            The keycode.
	 * @return The keysym corresponding to keycode.
	 */
	public static Keys getKeySym( int keyValue ) {
		// Only the first call, or a call after an earlier fill failed partway, builds the table.
		// Every later call goes straight to the lookup.
		if( !hashtableIsFilled ) {
			// A fresh table replaces any partly filled one left by an earlier failed attempt, so a
			// rebuild starts empty.
			java2NativeKey = new Hashtable<Integer,Integer>();
			// A flat array of alternating pairs: each even index holds an AWT code, autoboxed to
			// Integer, and the odd index after it holds its Keys constant. Entries must be added
			// two at a time. A missing partner shifts every later pair, which causes a
			// ClassCastException in the loop, or an index out of bounds if the array length
			// becomes odd. Naming Keys here triggers Keys class initialization, so the first call
			// needs the native side to be loadable.
			Object[] abstractKeysData = {
					java.awt.event.KeyEvent.VK_UNDEFINED, Keys.ANY,
					java.awt.event.KeyEvent.VK_SHIFT, Keys.LEFT_SHIFT,
					java.awt.event.KeyEvent.VK_CONTROL, Keys.LEFT_CONTROL,
					java.awt.event.KeyEvent.VK_ALT, Keys.LEFT_ALT,
					java.awt.event.KeyEvent.VK_KANA, Keys.RIGHT_ALT,
					java.awt.event.KeyEvent.VK_0, Keys.NUMBER_0,
					java.awt.event.KeyEvent.VK_1, Keys.NUMBER_1,
					java.awt.event.KeyEvent.VK_2, Keys.NUMBER_2,
					java.awt.event.KeyEvent.VK_3, Keys.NUMBER_3,
					java.awt.event.KeyEvent.VK_4, Keys.NUMBER_4,
					java.awt.event.KeyEvent.VK_5, Keys.NUMBER_5,
					java.awt.event.KeyEvent.VK_6, Keys.NUMBER_6,
					java.awt.event.KeyEvent.VK_7, Keys.NUMBER_7,
					java.awt.event.KeyEvent.VK_8, Keys.NUMBER_8,
					java.awt.event.KeyEvent.VK_9, Keys.NUMBER_9,
					java.awt.event.KeyEvent.VK_A, Keys.A,
					java.awt.event.KeyEvent.VK_B, Keys.B,
					java.awt.event.KeyEvent.VK_C, Keys.C,
					java.awt.event.KeyEvent.VK_D, Keys.D,
					java.awt.event.KeyEvent.VK_E, Keys.E,
					java.awt.event.KeyEvent.VK_F, Keys.F,
					java.awt.event.KeyEvent.VK_G, Keys.G,
					java.awt.event.KeyEvent.VK_H, Keys.H,
					java.awt.event.KeyEvent.VK_I, Keys.I,
					java.awt.event.KeyEvent.VK_J, Keys.J,
					java.awt.event.KeyEvent.VK_K, Keys.K,
					java.awt.event.KeyEvent.VK_L, Keys.L,
					java.awt.event.KeyEvent.VK_M, Keys.M,
					java.awt.event.KeyEvent.VK_N, Keys.N,
					java.awt.event.KeyEvent.VK_O, Keys.O,
					java.awt.event.KeyEvent.VK_P, Keys.P,
					java.awt.event.KeyEvent.VK_Q, Keys.Q,
					java.awt.event.KeyEvent.VK_R, Keys.R,
					java.awt.event.KeyEvent.VK_S, Keys.S,
					java.awt.event.KeyEvent.VK_T, Keys.T,
					java.awt.event.KeyEvent.VK_U, Keys.U,
					java.awt.event.KeyEvent.VK_V, Keys.V,
					java.awt.event.KeyEvent.VK_W, Keys.W,
					java.awt.event.KeyEvent.VK_X, Keys.X,
					java.awt.event.KeyEvent.VK_Y, Keys.Y,
					java.awt.event.KeyEvent.VK_Z, Keys.Z,
					java.awt.event.KeyEvent.VK_HOME, Keys.HOME, 
					java.awt.event.KeyEvent.VK_LEFT, Keys.LEFT_ARROW,
					java.awt.event.KeyEvent.VK_UP, Keys.UP_ARROW,
					java.awt.event.KeyEvent.VK_RIGHT, Keys.RIGHT_ARROW,
					java.awt.event.KeyEvent.VK_DOWN, Keys.DOWN_ARROW,
					java.awt.event.KeyEvent.VK_PAGE_UP, Keys.PAGE_UP,
					java.awt.event.KeyEvent.VK_PAGE_DOWN, Keys.PAGE_DOWN,
					java.awt.event.KeyEvent.VK_META, Keys.LEFT_META,
					java.awt.event.KeyEvent.VK_END, Keys.END,
					java.awt.event.KeyEvent.VK_NUMPAD0, Keys.PAD_0,
					java.awt.event.KeyEvent.VK_NUMPAD1, Keys.PAD_1,
					java.awt.event.KeyEvent.VK_NUMPAD2, Keys.PAD_2,
					java.awt.event.KeyEvent.VK_NUMPAD3, Keys.PAD_3,
					java.awt.event.KeyEvent.VK_NUMPAD4, Keys.PAD_4,
					java.awt.event.KeyEvent.VK_NUMPAD5, Keys.PAD_5,
					java.awt.event.KeyEvent.VK_NUMPAD6, Keys.PAD_6,
					java.awt.event.KeyEvent.VK_NUMPAD7, Keys.PAD_7,
					java.awt.event.KeyEvent.VK_NUMPAD8, Keys.PAD_8,
					java.awt.event.KeyEvent.VK_NUMPAD9, Keys.PAD_9,
					java.awt.event.KeyEvent.VK_ADD, Keys.PAD_ADD,
					java.awt.event.KeyEvent.VK_SUBTRACT, Keys.PAD_SUBTRACT,
					java.awt.event.KeyEvent.VK_MULTIPLY, Keys.PAD_MULTIPLY,
					java.awt.event.KeyEvent.VK_DIVIDE, Keys.PAD_DIVIDE,
					java.awt.event.KeyEvent.VK_F1, Keys.F1,
					java.awt.event.KeyEvent.VK_F2, Keys.F2,
					java.awt.event.KeyEvent.VK_F3, Keys.F3,
					java.awt.event.KeyEvent.VK_F4, Keys.F4,
					java.awt.event.KeyEvent.VK_F5, Keys.F5,
					java.awt.event.KeyEvent.VK_F6, Keys.F6,
					java.awt.event.KeyEvent.VK_F7, Keys.F7,
					java.awt.event.KeyEvent.VK_F8, Keys.F8,
					java.awt.event.KeyEvent.VK_F9, Keys.F9,
					java.awt.event.KeyEvent.VK_F10, Keys.F10,
					java.awt.event.KeyEvent.VK_F11, Keys.F11,
					java.awt.event.KeyEvent.VK_F12, Keys.F12,
					java.awt.event.KeyEvent.VK_BACK_SPACE, Keys.BACKSPACE,
					java.awt.event.KeyEvent.VK_TAB, Keys.TAB,
					java.awt.event.KeyEvent.VK_ENTER, Keys.ENTER,
					java.awt.event.KeyEvent.VK_PAUSE, Keys.PAUSE,
					java.awt.event.KeyEvent.VK_SCROLL_LOCK, Keys.SCROLL_LOCK,
					java.awt.event.KeyEvent.VK_ESCAPE, Keys.ESCAPE,
					java.awt.event.KeyEvent.VK_DELETE, Keys.KEY_DELETE,
					java.awt.event.KeyEvent.VK_PRINTSCREEN, Keys.PRINT,
					java.awt.event.KeyEvent.VK_INSERT, Keys.INSERT,
					java.awt.event.KeyEvent.VK_NUM_LOCK, Keys.NUM_LOCK,
					java.awt.event.KeyEvent.VK_CAPS_LOCK, Keys.CAPS_LOCK,
					java.awt.event.KeyEvent.VK_SPACE, Keys.SPACE,
					java.awt.event.KeyEvent.VK_QUOTE, Keys.APOSTROPHE,
					java.awt.event.KeyEvent.VK_COMMA, Keys.COMMA,
					java.awt.event.KeyEvent.VK_PERIOD, Keys.PERIOD,
					java.awt.event.KeyEvent.VK_SLASH, Keys.SLASH,
					java.awt.event.KeyEvent.VK_SEMICOLON, Keys.SEMICOLON,
					java.awt.event.KeyEvent.VK_EQUALS, Keys.EQUAL,
					java.awt.event.KeyEvent.VK_OPEN_BRACKET, Keys.BRACKETLEFT,
					java.awt.event.KeyEvent.VK_BACK_SLASH, Keys.BACKSLASH,
					java.awt.event.KeyEvent.VK_CLOSE_BRACKET, Keys.BRACKETRIGHT,
					java.awt.event.KeyEvent.VK_BACK_QUOTE, Keys.GRAVE
			};
			// Stepping by 2 visits each pair once, with i indexing the code and i+1 its constant.
			// If the same AWT code were listed twice, the later put would replace the earlier
			// mapping.
			for(int i = 0 ; i < abstractKeysData.length; i+=2 ) {
				// Stores getValue() rather than the constant, so the table holds native key
				// numbers and the lookup below must convert them back into a Keys constant.
				java2NativeKey.put(((Integer)abstractKeysData[i]),
						((Keys)abstractKeysData[i+1]).getValue());
			}
			// Set only after the loop completes. If a cast or a native getter throws first, the
			// flag stays false and the next call rebuilds the table from scratch.
			hashtableIsFilled = true;
		}
		// keyValue is autoboxed for the lookup, and Hashtable.get yields null for any code without
		// a pair. For example, VK_A (65) finds the number stored for Keys.A.
		Integer javaResult = java2NativeKey.get(keyValue);
		
		// Skips the reverse lookup when the code had no entry. Otherwise the native number is
		// turned back into a constant by the same helper that valueOf(int) uses. For VK_A that is
		// whatever fromIntValue resolves for the number of Keys.A.
		Keys result = javaResult==null?null:IntegerValuedEnumHelper.fromIntValue(Keys.class,javaResult);
		// Both a missing table entry and a null from the reverse lookup end as ANY, so callers
		// never receive null. For example, VK_F13 and VK_MINUS have no pair and return ANY, the
		// same result as VK_UNDEFINED, which is mapped to ANY explicitly.
		if (result == null) {
			result = Keys.ANY;
		}

		return result;
	}
	
	
    /**
     * Every native bridge except ctorImpl takes the native event handle as its first argument.
     * Keys are passed as the number from Keys.getValue, not as enum objects.
     */
    private static native byte getPrintableCharacterImpl(long handle);
    /**
     * Creates the native event and returns its handle. The public no-argument constructor relies
     * on this call.
     */
    private static native long ctorImpl();
    private static native void setKeyImpl(long handle, int key);
    private static native boolean isKeyPressEventImpl(long handle, int key);
    private static native int getKeyImpl(long handle);
    private static native boolean isKeyReleaseEventImpl(long handle, int key);


	/**
	 * An enumeration for key types.
	 */
	public static enum Keys implements IntegerValuedEnum {
		/**
		 * Each constant's number is read from native code during enum class initialization, in
		 * declaration order from ANY to TILDE. The getters below are static methods, so constant
		 * initializers can call them even though they are declared later. If any getter throws,
		 * initialization fails with ExceptionInInitializerError and Keys cannot be used. Several
		 * constants, such as RIGHT_SHIFT, PRIOR, RETURN and MINUS, have no direct entry in the
		 * getKeySym table.
		 */
		ANY(getANY()), LEFT_SHIFT(getLEFTSHIFT()), RIGHT_SHIFT(getRIGHTSHIFT()), 
		LEFT_CONTROL(getLEFTCONTROL()), RIGHT_CONTROL(getRIGHTCONTROL()), 
		LEFT_ALT(getLEFTALT()), RIGHT_ALT(getRIGHTALT()), 
		LEFT_META(getLEFTMETA()), RIGHT_META(getRIGHTMETA()), NUMBER_0(getNUMBER0()),
		NUMBER_1(getNUMBER1()), NUMBER_2(getNUMBER2()), NUMBER_3(getNUMBER3()),
		NUMBER_4(getNUMBER4()), NUMBER_5(getNUMBER5()), NUMBER_6(getNUMBER6()),
		NUMBER_7(getNUMBER7()), NUMBER_8(getNUMBER8()), NUMBER_9(getNUMBER9()),
		A(getA()), B(getB()), C(getC()), D(getD()),
		E(getE()), F(getF()), G(getG()), H(getH()),
		I(getI()), J(getJ()), K(getK()), L(getL()),
		M(getM()), N(getN()), O(getO()), P(getP()),
		Q(getQ()), R(getR()), S(getS()), T(getT()),
		U(getU()), V(getV()), W(getW()), X(getX()),
		Y(getY()), Z(getZ()), HOME(getHOME()), 
		LEFT_ARROW(getLEFTARROW()), UP_ARROW(getUPARROW()), 
				RIGHT_ARROW(getRIGHTARROW()), DOWN_ARROW(getDOWNARROW()),
		PAGE_UP(getPAGEUP()), PAGE_DOWN(getPAGEDOWN()), PRIOR(getPRIOR()),
		NEXT(getNEXT()), END(getEND()), PAD_ENTER(getPADENTER()), 
				PAD_F1(getPADF1()), PAD_F2(getPADF2()), PAD_F3(getPADF3()), 
				PAD_F4(getPADF4()), PAD_0(getPAD0()), PAD_1(getPAD1()), PAD_2(getPAD2()), PAD_3(getPAD3()),
		PAD_4(getPAD4()), PAD_5(getPAD5()), PAD_6(getPAD6()), PAD_7(getPAD7()),
		PAD_8(getPAD8()), PAD_9(getPAD9()), PAD_ADD(getPADADD()), PAD_SUBTRACT(getPADSUBTRACT()), 
		PAD_MULTIPLY(getPADMULTIPLY()), PAD_DIVIDE(getPADDIVIDE()), PAD_SPACE(getPADSPACE()),
		PAD_TAB(getPADTAB()), PAD_INSERT(getPADINSERT()), PAD_DELETE(getPADDELETE()), 
				PAD_PERIOD(getPADPERIOD()), F1(getF1()), F2(getF2()), F3(getF3()), 
				F4(getF4()), F5(getF5()), F6(getF6()), F7(getF7()),
		F8(getF8()), F9(getF9()), F10(getF10()), F11(getF11()),
		F12(getF12()), BACKSPACE(getBACKSPACE()), TAB(getTAB()), RETURN(getRETURN()), 
				ENTER(getENTER()), PAUSE(getPAUSE()), SCROLL_LOCK(getSCROLLLOCK()), 
				ESCAPE(getESCAPE()), KEY_DELETE(getKEYDELETE()), PRINT(getPRINT()), 
				INSERT(getINSERT()), NUM_LOCK(getNUMLOCK()), CAPS_LOCK(getCAPSLOCK()), 
				SHIFT_LOCK(getSHIFTLOCK()), SPACE(getSPACE()), APOSTROPHE(getAPOSTROPHE()), 
				COMMA(getCOMMA()), MINUS(getMINUS()), PERIOD(getPERIOD()), SLASH(getSLASH()), 
				SEMICOLON(getSEMICOLON()), EQUAL(getEQUAL()), BRACKETLEFT(getBRACKETLEFT()), 
				BACKSLASH(getBACKSLASH()), BRACKETRIGHT(getBRACKETRIGHT()), GRAVE(getGRAVE()), 
				TWO_SUPERIOR(getTWOSUPERIOR()), TILDE(getTILDE());
		
		/**
		 * Every constant's getter follows the same pattern: a private native accessor, plus a
		 * wrapper that calls JniInitializer.checkInit before delegating, so the native side is
		 * prepared before any native number is read.
		 */
		private static native int  getANYNative();
		/**
		 * ANY is the first constant declared, so this wrapper makes the first native call when
		 * Keys initializes.
		 */
		private static int getANY () {
			JniInitializer.checkInit();
			return getANYNative();
		}
		private static native int getLEFTSHIFTNative();
		private static int getLEFTSHIFT() {
			JniInitializer.checkInit();
			return getLEFTSHIFTNative();
		}
		private static native int getRIGHTSHIFTNative();
		private static int getRIGHTSHIFT () {
			JniInitializer.checkInit();
			return  getRIGHTSHIFTNative();
		}
		private static native int  getLEFTCONTROLNative();
		private static int getLEFTCONTROL () {
			JniInitializer.checkInit();
			return  getLEFTCONTROLNative();
		}
		private static native int getRIGHTCONTROLNative();
		private static int getRIGHTCONTROL () {
			JniInitializer.checkInit();
			return getRIGHTCONTROLNative();
		}
		private static native int  getLEFTALTNative();
		private static int getLEFTALT () {
			JniInitializer.checkInit();
			return getLEFTALTNative();
		}
		private static native int getRIGHTALTNative();
		private static  int getRIGHTALT () {
			JniInitializer.checkInit();
			return getRIGHTALTNative();
		}
		private static native int  getLEFTMETANative();
		private static int getLEFTMETA () {
			JniInitializer.checkInit();
			return  getLEFTMETANative();
		}
		private static native int getRIGHTMETANative();
		private static int getRIGHTMETA () {
			JniInitializer.checkInit();
			return  getRIGHTMETANative();
		}
		private static native int getNUMBER0Native();
		private static int getNUMBER0 () {
			JniInitializer.checkInit();
			return  getNUMBER0Native();
		}
		private static native int getNUMBER1Native();
		private static int getNUMBER1 () {
			JniInitializer.checkInit();
			return getNUMBER1Native();
		}
		private static native int getNUMBER2Native();
		private static int getNUMBER2 () {
			JniInitializer.checkInit();
			return getNUMBER2Native();
		}
		private static native int getNUMBER3Native();
		private static int getNUMBER3 () {
			JniInitializer.checkInit();
			return  getNUMBER3Native();
		}
		private static native int getNUMBER4Native();
		private static int getNUMBER4 () {
			JniInitializer.checkInit();
			return  getNUMBER4Native();
		}
		private static native int getNUMBER5Native();
		private static int getNUMBER5 () {
			JniInitializer.checkInit();
			return getNUMBER5Native();
		}
		private static native int getNUMBER6Native();
		private static int getNUMBER6 () {
			JniInitializer.checkInit();
			return getNUMBER6Native();
		}
		private static native int getNUMBER7Native();
		private static int getNUMBER7 () {
			JniInitializer.checkInit();
			return getNUMBER7Native();
		}
		private static native int getNUMBER8Native();
		private static int getNUMBER8 () {
			JniInitializer.checkInit();
			return getNUMBER8Native();
		}
		private static native int getNUMBER9Native();
		private static int getNUMBER9 () {
			JniInitializer.checkInit();
			return  getNUMBER9Native();
		}
		private static native int getANative();
		private static int getA () {
			JniInitializer.checkInit();
			return  getANative();
		}
		private static native int getBNative();
		private static int getB () {
			JniInitializer.checkInit();
			return  getBNative();
		}
		private static native int getCNative();
		private static int getC () {
			JniInitializer.checkInit();
			return  getCNative();
		}
		private static native int getDNative();
		private static int getD () {
			JniInitializer.checkInit();
			return  getDNative();
		}
		private static native int getENative();
		private static int getE () {
			JniInitializer.checkInit();
			return  getENative();
		}
		private static native int getFNative();
		private static int getF () {
			JniInitializer.checkInit();
			return  getFNative();
		}
		private static native int getGNative();
		private static int getG () {
			JniInitializer.checkInit();
			return  getGNative();
		}
		private static native int getHNative();
		private static int getH () {
			JniInitializer.checkInit();
			return  getHNative();
		}
		private static native int getINative();
		private static int getI () {
			JniInitializer.checkInit();
			return  getINative();
		}
		private static native int getJNative();
		private static int getJ () {
			JniInitializer.checkInit();
			return  getJNative();
		}
		private static native int getKNative();
		private static int getK () {
			JniInitializer.checkInit();
			return  getKNative();
		}
		private static native int getLNative();
		private static int getL () {
			JniInitializer.checkInit();
			return  getLNative();
		}
		private static native int getMNative();
		private static int getM () {
			JniInitializer.checkInit();
			return  getMNative();
		}
		private static native int getNNative();
		private static int getN () {
			JniInitializer.checkInit();
			return  getNNative();
		}
		private static native int getONative();
		private static int getO () {
			JniInitializer.checkInit();
			return  getONative();
		}
		private static native int getPNative();
		private static int getP () {
			JniInitializer.checkInit();
			return  getPNative();
		}
		private static native int getQNative();
		private static int getQ () {
			JniInitializer.checkInit();
			return  getQNative();
		}
		private static native int getRNative();
		private static int getR () {
			JniInitializer.checkInit();
			return  getRNative();
		}
		private static native int getSNative();
		private static int getS () {
			JniInitializer.checkInit();
			return  getSNative();
		}
		private static native int getTNative();
		private static int getT () {
			JniInitializer.checkInit();
			return getTNative();
		}
		private static native int getUNative();
		private static int getU () {
			JniInitializer.checkInit();
			return getUNative();
		}
		private static native int getVNative();
		private static int getV () {
			JniInitializer.checkInit();
			return  getVNative();
		}
		private static native int getWNative();
		private static int getW () {
			JniInitializer.checkInit();
			return  getWNative();
		}
		private static native int getXNative();
		private static int getX () {
			JniInitializer.checkInit();
			return getXNative();
		}
		private static native int getYNative();
		private static int getY () {
			JniInitializer.checkInit();
			return  getYNative();
		}
		private static native int getZNative();
		private static int getZ () {
			JniInitializer.checkInit();
			return  getZNative();
		}
		private static native int getHOMENative();
		private static int getHOME () {
			JniInitializer.checkInit();
			return  getHOMENative();
		}
		private static native int getLEFTARROWNative();
		private static int getLEFTARROW () {
			JniInitializer.checkInit();
			return getLEFTARROWNative();
		}
		private static native int getUPARROWNative();
		private static int getUPARROW() {
			JniInitializer.checkInit();
			return  getUPARROWNative();
		}
		private static native int getRIGHTARROWNative();
		private static int getRIGHTARROW() {
			JniInitializer.checkInit();
			return  getRIGHTARROWNative();
		}
		private static native int getDOWNARROWNative();
		private static int getDOWNARROW() {
			JniInitializer.checkInit();
			return  getDOWNARROWNative();
		}
		private static native int getPAGEUPNative();
		private static int getPAGEUP() {
			JniInitializer.checkInit();
			return  getPAGEUPNative();
		}
		private static native int getPAGEDOWNNative();
		private static int getPAGEDOWN() {
			JniInitializer.checkInit();
			return  getPAGEDOWNNative();
		}
		private static native int getPRIORNative();
		private static int getPRIOR() {
			JniInitializer.checkInit();
			return  getPRIORNative();
		}
		private static native int getNEXTNative();
		private static int getNEXT() {
			JniInitializer.checkInit();
			return  getNEXTNative();
		}
		private static native int getENDNative();
		private static int getEND() {
			JniInitializer.checkInit();
			return  getENDNative();
		}
		private static native int getPADENTERNative();
		private static int getPADENTER() {
			JniInitializer.checkInit();
			return getPADENTERNative();
		}
		private static native int getPADF1Native();
		private static int getPADF1() {
			JniInitializer.checkInit();
			return   getPADF1Native();
		}
		private static native int getPADF2Native();
		private static int getPADF2() {
			JniInitializer.checkInit();
			return  getPADF2Native();
		}
		private static native int getPADF3Native();
		private static int getPADF3() {
			JniInitializer.checkInit();
			return  getPADF3Native();
		}
		private static native int getPADF4Native();
		private static int getPADF4() {
			JniInitializer.checkInit();
			return   getPADF4Native();
		}
		private static native int getPAD0Native();
		private static int getPAD0() {
			JniInitializer.checkInit();
			return  getPAD0Native();
		}
		private static native int getPAD1Native();
		private static int getPAD1() {
			JniInitializer.checkInit();
			return  getPAD1Native();
		}
		private static native int getPAD2Native();
		private static int getPAD2() {
			JniInitializer.checkInit();
			return  getPAD2Native();
		}
		private static native int getPAD3Native();
		private static int getPAD3() {
			JniInitializer.checkInit();
			return getPAD3Native();
		}
		private static native int getPAD4Native();
		private static int getPAD4() {
			JniInitializer.checkInit();
			return getPAD4Native();
		}
		private static native int getPAD5Native();
		private static int getPAD5() {
			JniInitializer.checkInit();
			return getPAD5Native();
		}
		private static native int getPAD6Native();
		private static int getPAD6() {
			JniInitializer.checkInit();
			return getPAD6Native();
		}
		private static native int getPAD7Native();
		private static int getPAD7() {
			JniInitializer.checkInit();
			return getPAD7Native();
		}
		private static native int getPAD8Native();
		private static int getPAD8() {
			JniInitializer.checkInit();
			return getPAD8Native();
		}
		private static native int getPAD9Native();
		private static int getPAD9() {
			JniInitializer.checkInit();
			return getPAD9Native();
		}
		private static native  int getPADADDNative();
		private static int getPADADD() {
			JniInitializer.checkInit();
			return getPADADDNative();
		}
		private static native int getPADSUBTRACTNative();
		private static int getPADSUBTRACT() {
			JniInitializer.checkInit();
			return getPADSUBTRACTNative();
		}
		private static native int getPADMULTIPLYNative();
		private static int getPADMULTIPLY() {
			JniInitializer.checkInit();
			return getPADMULTIPLYNative();
		}
		private static native int getPADDIVIDENative();
		private static int getPADDIVIDE() {
			JniInitializer.checkInit();
			return getPADDIVIDENative();
		}
		private static native int getPADSPACENative();
		private static int getPADSPACE() {
			JniInitializer.checkInit();
			return getPADSPACENative();
		}
		private static native int getPADTABNative();
		private static int getPADTAB() {
			JniInitializer.checkInit();
			return getPADTABNative();
		}
		private static native int getPADINSERTNative();
		private static int getPADINSERT() {
			JniInitializer.checkInit();
			return getPADINSERTNative();
		}
		private static native int  getPADDELETENative();
		private static int getPADDELETE() {
			JniInitializer.checkInit();
			return getPADDELETENative();
		}
		private static native int getPADPERIODNative();
		private static int getPADPERIOD() {
			JniInitializer.checkInit();
			return getPADPERIODNative();
		}
		private static native int getF1Native();
		private static int getF1() {
			JniInitializer.checkInit();
			return getF1Native();
		}
		private static native int getF2Native();
		private static int getF2() {
			JniInitializer.checkInit();
			return getF2Native();
		}
		private static native int getF3Native();
		private static int getF3() {
			JniInitializer.checkInit();
			return getF3Native();
		}
		private static native int  getF4Native();
		private static int getF4() {
			JniInitializer.checkInit();
			return getF4Native();
		}
		private static native int getF5Native();
		private static int getF5() {
			JniInitializer.checkInit();
			return getF5Native();
		}
		private static native int  getF6Native();
		private static int getF6() {
			JniInitializer.checkInit();
			return getF6Native();
		}
		private static native int  getF7Native();
		private static int getF7() {
			JniInitializer.checkInit();
			return getF7Native();
		}
		private static native int getF8Native();
		private static int getF8() {
			JniInitializer.checkInit();
			return getF8Native();
		}
		private static native int getF9Native();
		private static int getF9() {
			JniInitializer.checkInit();
			return getF9Native();
		}
		private static native int getF10Native();
		private static int getF10() {
			JniInitializer.checkInit();
			return getF10Native();
		}
		private static native int  getF11Native();
		private static int getF11() {
			JniInitializer.checkInit();
			return getF11Native();
		}
		private static native int  getF12Native();
		private static int getF12() {
			JniInitializer.checkInit();
			return getF12Native();
		}
		private static native int getBACKSPACENative();
		private static  int getBACKSPACE() {
			JniInitializer.checkInit();
			return  getBACKSPACENative();
		}
		private static native int getTABNative();
		private static int getTAB() {
			JniInitializer.checkInit();
			return  getTABNative();
		}
		/**
		 * RETURN and ENTER come from separate native getters. The getKeySym table links VK_ENTER
		 * only to ENTER, so no AWT code maps to RETURN through a direct entry.
		 */
		private static native int getRETURNNative();
		private static int getRETURN() {
			JniInitializer.checkInit();
			return getRETURNNative();
		}
		private static native int getENTERNative();
		private static int getENTER() {
			JniInitializer.checkInit();
			return  getENTERNative();
		}
		private static native int  getPAUSENative();
		private static int getPAUSE() {
			JniInitializer.checkInit();
			return getPAUSENative();
		}
		private static native int getSCROLLLOCKNative();
		private static int getSCROLLLOCK() {
			JniInitializer.checkInit();
			return  getSCROLLLOCKNative();
		}
		private static native int  getESCAPENative();
		private static int getESCAPE() {
			JniInitializer.checkInit();
			return getESCAPENative();
		}
		private static native int  getKEYDELETENative();
		private static  int getKEYDELETE() {
			JniInitializer.checkInit();
			return getKEYDELETENative();
		}
		private static native int getPRINTNative();
		private static int getPRINT() {
			JniInitializer.checkInit();
			return  getPRINTNative();
		}
		private static native int getINSERTNative();
		private static int getINSERT() {
			JniInitializer.checkInit();
			return getINSERTNative();
		}
		private static native int getNUMLOCKNative();
		private static int getNUMLOCK() {
			JniInitializer.checkInit();
			return getNUMLOCKNative();
		}
		private static native int getCAPSLOCKNative();
		private static int getCAPSLOCK() {
			JniInitializer.checkInit();
			return getCAPSLOCKNative();
		}
		private static native int getSHIFTLOCKNative();
		private static int getSHIFTLOCK() {
			JniInitializer.checkInit();
			return getSHIFTLOCKNative();
		}
		private static native int  getSPACENative();
		private static int getSPACE() {
			JniInitializer.checkInit();
			return getSPACENative();
		}
		private static native int  getAPOSTROPHENative();
		private static int getAPOSTROPHE() {
			JniInitializer.checkInit();
			return getAPOSTROPHENative();
		}
		private static native int getCOMMANative();
		private static int getCOMMA() {
			JniInitializer.checkInit();
			return  getCOMMANative();
		}
		/**
		 * No AWT code in the getKeySym table points at MINUS. A VK_MINUS lookup therefore finds no
		 * entry and returns ANY.
		 */
		private static native int getMINUSNative();
		private static int getMINUS() {
			JniInitializer.checkInit();
			return  getMINUSNative();
		}
		private static native int getPERIODNative();
		private static int getPERIOD() {
			JniInitializer.checkInit();
			return getPERIODNative();
		}
		private static native int  getSLASHNative();
		private static int getSLASH() {
			JniInitializer.checkInit();
			return   getSLASHNative();
		}
		private static native int getSEMICOLONNative();
		private static int getSEMICOLON() {
			JniInitializer.checkInit();
			return getSEMICOLONNative();
		}
		private static native int getEQUALNative();
		private static int getEQUAL() {
			JniInitializer.checkInit();
			return getEQUALNative();
		}
		private static native int getBRACKETLEFTNative();
		private static int getBRACKETLEFT() {
			JniInitializer.checkInit();
			return getBRACKETLEFTNative();
		}
		private static native int getBACKSLASHNative();
		private static int getBACKSLASH() {
			JniInitializer.checkInit();
			return   getBACKSLASHNative();
		}
		private static native int getBRACKETRIGHTNative();
		private static int getBRACKETRIGHT() {
			JniInitializer.checkInit();
			return getBRACKETRIGHTNative();
		}
		private static native int getGRAVENative();
		private static int getGRAVE() {
			JniInitializer.checkInit();
			return getGRAVENative();
		}
		private static native int getTWOSUPERIORNative();
		private static int getTWOSUPERIOR() {
			JniInitializer.checkInit();
			return  getTWOSUPERIORNative();
		}
		private static native int getTILDENative();
		/**
		 * TILDE is the last constant declared, so this is the last native getter run during Keys
		 * initialization.
		 */
		private static int getTILDE() {
			JniInitializer.checkInit();
			return  getTILDENative();
		}
		
		/**
		 * Assigned only in the constructor from the native getter result. Because enum constants
		 * are shared across the program, this number is the one every native key call and the
		 * getKeySym table see.
		 */
		private int value;
		
		Keys(int value) {
			this.value = value;
		}

		/**
		 * This number is what every native method that takes a key receives, and what the
		 * getKeySym table stores for each AWT code.
		 */
		@Override
		public int getValue() {
			return value;
		}
		
		/**
		 * An overload that sits beside the compiler-generated valueOf(String). It converts a
		 * native key number back into a constant through the same helper that getKeySym and getKey
		 * use.
		 */
		public static Keys valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Keys.class, value);
		}
	}

 /**
  * Static and package-private. It asks native code for a type identifier string and needs no event
  * handle.
  */
 native static String getClassTypeId();

    /**
     * Returns whether the given event is a press of the given key.
     *
     * @param e Event
     * @param keys Key
     * @return boolean
     */
    public static boolean isKeyPressEvent(SoEvent e, Keys keys) {
        // Defaults to Inventor.ZeroHandle, so a null event still reaches the native call without
        // being dereferenced.
        long eHandle = Inventor.ZeroHandle;
        if (e != null) {
            eHandle = e.getNativeResourceHandle();
        }
        // keys is dereferenced unconditionally, so a null key throws NullPointerException before
        // the native call, unlike a null event.
        return isKeyPressEventImpl(eHandle,keys.getValue());
    }

    /**
     * Returns whether the given event is a release of the given key.
     *
     * @param e Event
     * @param keys Key
     * @return boolean
     */
    public static boolean isKeyReleaseEvent(SoEvent e, Keys keys) {
        // Same null-event handling as isKeyPressEvent: the zero handle is passed on when e is
        // null.
        long eHandle = Inventor.ZeroHandle;
        if (e != null) {
            eHandle = e.getNativeResourceHandle();
        }
        // The answer comes entirely from native code comparing the event behind the handle with
        // the key number. A null keys throws NullPointerException here.
        return isKeyReleaseEventImpl(eHandle,keys.getValue());
    }

    
    /**
	 * Gets the printable keyboard character that corresponds to the keyboard event.
	 *
	 * @return The printable character.
	 */
	public byte getPrintableCharacter() {
    	// Reads from this event's own native object through its handle. The result is a single
    	// byte, not a Java char.
    	return getPrintableCharacterImpl(getNativeResourceHandle());
    }
    /**
	 * Gets the key that corresponds to the keyboard event.
	 *
	 * @return The key
	 *
	 * @see setKey
	 */
	public Keys getKey() {
       // The native key number is converted back into a constant by the same helper as
       // valueOf(int). For example, after setKey(Keys.A), getKey returns what fromIntValue
       // resolves for the number of Keys.A.
       return  IntegerValuedEnumHelper.fromIntValue(Keys.class,getKeyImpl(getNativeResourceHandle()));       
    }

    /**
	 * The default constructor.
	 */
    public SoKeyboardEvent() {
        // ctorImpl is evaluated before the this(...) call, so the native event exists before any
        // superclass constructor code runs. Its handle is then passed on with the CreateInstance
        // command.
        this(Inventor.ConstructorCommand.CreateInstance,  ctorImpl());
    }

    /**
	 * The constructor. Protected constructor for object creation through Reflection
	 * 
	 * @param command
	 *            The constructor command for internal usage.
	 * 
	 * @param nativeResourceHandle
	 *            The native handle for the object.
	 */
	protected SoKeyboardEvent(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		// The command and handle go to the superclass first. The getNativeResourceHandle calls in
		// the methods of this class read back whatever the superclass keeps from this handle.
		super(command, nativeResourceHandle);
		// Runs only after the superclass constructor has returned, so the handle passed in has
		// already been handed to SoButtonEvent when the fields are initialized.
		initializeFields();
	}
	
	/**
	 * Sets the key for the keyboard event.
	 *
	 *
	 * @param key
	 *            the key to be set
	 *
	 * @see getKey
	 */
	public void setKey( Keys key ) {
		// Writes the key's native number into this event's native object, which is what getKey
		// later reads back. A null key throws NullPointerException before the native call.
		setKeyImpl(getNativeResourceHandle(), key.getValue());
    }

}
