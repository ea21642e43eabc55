/*
 * Offers static volume-rendering settings and a hardware capability query, each a thin
 * pass-through to a native function. The flags for reading and writing alternate representations
 * and for delayed rendering are kept by native code, not in Java fields. isSupported turns an
 * HW_Features constant into its native int, asks native code, and maps the int it gets back to
 * HW_SupportStatus. Instances come only from the protected constructor, and
 * createHandleForNativeResource picks whether the handle deletes the native object when released.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

public class SoVolumeRendering extends com.calnedor.inventor.Inventor {
    /**
     * Feature codes passed to isSupported; as in the other enums, each int comes from native code
     * when the enum first initializes.
     */
    public enum HW_Features implements IntegerValuedEnum {
        HW_3DTEXMAP (getHW3DTEXMAP()),
        HW_TEXCOLORMAP (getHWTEXCOLORMAP()),
        HW_TEXCOMPRESSION (getHWTEXCOMPRESSION());

        private int value;
        HW_Features(final int value) { this.value = value; }
        public int getValue() { return value; }
        public static HW_Features valueOf(final int value) { return IntegerValuedEnumHelper.<HW_Features>fromIntValue(HW_Features.class, value); }

        // Enum values are provided by the native library
        private static int getHW3DTEXMAP() { JniInitializer.checkInit(); return getHW3DTEXMAPNative(); }
        private static native int getHW3DTEXMAPNative();
        private static int getHWTEXCOLORMAP() { JniInitializer.checkInit(); return getHWTEXCOLORMAPNative(); }
        private static native int getHWTEXCOLORMAPNative();
        private static int getHWTEXCOMPRESSION() { JniInitializer.checkInit(); return getHWTEXCOMPRESSIONNative(); }
        private static native int getHWTEXCOMPRESSIONNative();
        };

    /**
     * Three-way result of isSupported, so a test against YES alone counts UNKNOWN the same as NO.
     */
    public enum HW_SupportStatus implements IntegerValuedEnum {
        NO (getNO()),
        YES (getYES()),
        UNKNOWN (getUNKNOWN());

        private int value;
        HW_SupportStatus(final int value) { this.value = value; }
        public int getValue() { return value; }
        public static HW_SupportStatus valueOf(final int value) { return IntegerValuedEnumHelper.<HW_SupportStatus>fromIntValue(HW_SupportStatus.class, value); }

        private static int getNO() { JniInitializer.checkInit(); return getNONative(); }
        private static native int getNONative();
        private static int getYES() { JniInitializer.checkInit(); return getYESNative(); }
        private static native int getYESNative();
        private static int getUNKNOWN() { JniInitializer.checkInit(); return getUNKNOWNNative(); }
        private static native int getUNKNOWNNative();
        };

   	/**
   	 * Native flags behind the static accessors below; Java keeps no copy, so every getter asks
   	 * native code again.
   	 */
   	private static native void setReadAlternateRepImpl(boolean enable);
   	private static native void setWriteAlternateRepImpl(boolean enable);
   	private static native boolean getReadAlternateRepImpl();
   	/**
   	 * Takes and returns raw ints; isSupported does the enum conversion on both sides.
   	 */
   	private static native int isSupportedImpl(int feature);

   	private static native void setDelayedRenderingImpl(boolean enable);
   	private static native boolean getDelayedRenderingImpl();

	static {
		JarInitializer.checkInit();
	}
	
	/**
	 * Handle that deletes the native object when released; it is used only for instances this
	 * class created. Its name shadows com.calnedor.internal.NativeResourceHandle, which is why
	 * the other one is written fully qualified below.
	 */
	private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
		static {
			// Nested classes initialize apart from the outer class, so this block loads the JNI
			// layer itself before deleteNativeHandleImpl can be reached.
			JniInitializer.checkInit();
		}

		private static native void deleteNativeHandleImpl(final long nativeHandle);

		public NativeResourceHandle(Inventor owner, final long nativeResourceHandle, final Inventor.ConstructorCommand command) {
			super(owner, nativeResourceHandle, command);
		}

		@Override
		protected void deleteNativeHandle(final long nativeHandle) {
			// Called by the base handle with the raw handle value, which is passed on to the
			// native delete.
			NativeResourceHandle.deleteNativeHandleImpl(nativeHandle);
		}
	}

	private static native boolean getWriteAlternateRepImpl();
	
	/**
	 * The only constructor, and protected, so no public way to create an instance exists in this
	 * class; initializeFields runs after super has taken the handle.
	 */
	protected SoVolumeRendering(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		
		initializeFields();
	}
	
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
		// Only instances created here own the native object and delete it
		if (command != Inventor.ConstructorCommand.CreateInstance) {
			// Any command other than CreateInstance gets the package-level handle type, whose
			// release does not go through deleteNativeHandleImpl.
			return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
		} else {
			return new NativeResourceHandle(this, nativeResourceHandle, command);
		}
	}

   /**
    * Both delayed-rendering accessors forward straight to native code and keep no Java-side state.
    */
   @Deprecated(since = "9.0.0.0")
   public static boolean getDelayedRendering() {
   		return getDelayedRenderingImpl();
   	}
   	
   @Deprecated(since = "9.0.0.0")
   public static void setDelayedRendering(boolean enable) {
   		setDelayedRenderingImpl(enable);
   	}
   	
   public static void setReadAlternateRep(boolean enable) {
   		setReadAlternateRepImpl(enable);
   	}
   	
   public static boolean getWriteAlternateRep() {
		return getWriteAlternateRepImpl();
   	}
   	
   public static boolean getReadAlternateRep() {
   		return getReadAlternateRepImpl();
   	}
   	
   public static void setWriteAlternateRep(boolean enable) {
   		setWriteAlternateRepImpl(enable);
   	}

   /**
    * For example, isSupported(HW_TEXCOMPRESSION) sends that constant's native int to
    * isSupportedImpl, and fromIntValue looks up the returned int among the HW_SupportStatus
    * values; a null feature throws NullPointerException at getValue.
    */
   public static HW_SupportStatus isSupported(HW_Features feature) {
        return IntegerValuedEnumHelper.<HW_SupportStatus>fromIntValue(HW_SupportStatus.class, isSupportedImpl(feature.getValue()));
   	}
}
