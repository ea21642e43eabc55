package com.calnedor.inventor.viewercomponents;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
* The <b>SoInterlacedStereoParameters</b> class is used to define the interlacing mode of a stereo view.
* The <B>interlacingMode</B> parameter is used to define the way of rendering the views for interlaced stereo: vertically or horizontally.
*
* @see SoStereoParameters
*
*/
public class SoInterlacedStereoParameters extends SoStereoParameters 
{
    /**
     * Enumeration of the interlacing modes available. Interlaced stereo is displayed by alternatively rendering the left and right view lines on the screen.
     * With VERTICAL mode, the left and right view parts are vertical stripes on the screen. With HORIZONTAL mode, the left and right view parts
     * are thin horizontal stripes on the screen.
     *
     */
    public enum InterlacedModes implements IntegerValuedEnum
    {

		/**
		 * Interlaced stereo using horizontal lines.
		 */
		HORIZONTAL(getHORIZONTAL()), 
	
		/**
		 * Interlaced stereo using vertical lines.
		 */
		VERTICAL(getVERTICAL()), 
	;
	
	
	
		/**
		 * Holds the number the native side reports for this mode. It is not the ordinal, so code
		 * must compare and store getValue(), never ordinal().
		 */
		private int value;
	
		private static native int getHORIZONTALNative();
		/**
		 * The enum constants call this while the enum class initializes. checkInit must run before
		 * the native getter, so the native library is ready before any constant is built.
		 */
		private static int getHORIZONTAL()
		{
			JniInitializer.checkInit();
			return getHORIZONTALNative();
		}
	
		private static native int getVERTICALNative();
		private static int getVERTICAL()
		{
			JniInitializer.checkInit();
			return getVERTICALNative();
		}
	
		InterlacedModes(int value)
		{
			this.value = value;
		}
	
		@Override
		public int getValue()
		{
			return this.value;
		}
	
		/**
		 * Overloads the built-in valueOf(String) to turn a native number back into a constant. The
		 * lookup is left to IntegerValuedEnumHelper.
		 */
		public static InterlacedModes valueOf(int enumValue)
		{
			return IntegerValuedEnumHelper.fromIntValue(InterlacedModes.class, enumValue);
		}
	
	}

    //
    // jni interface
    //
    private static native void         setInterlacingModeImpl(long handle, int interlacingMode);             
    private static native boolean 	       getQualityRenderingImpl(long handle);                               
    private static native void 	       setQualityRenderingImpl(long handle, boolean rendering);            
    private static native void         setReverseInterlacingImpl(long handle, boolean reverse);            
    private static native boolean      getGreenShiftImpl(long handle);                             
    private static native boolean      isReverseInterlacingImpl(long handle);                         
    private static native void         setGreenShiftImpl(long handle, boolean greenShift);                 
    private static native long       ctorImpl();
    private static native int 	       getInterlacingModeImpl(long handle);                             

    // 
    // protected constructor
    //
    /** @exclude **/
    protected SoInterlacedStereoParameters(ConstructorCommand cmd, long nHandle){
        super(cmd, nHandle);
        // Runs only after the base constructor has set up the native handle.
        this.initializeFields();
    }

    /**
     * Sets whether interlacing is done by rendering every other line of pixels (horizontally) or every other column (vertically).
     *
     * @param newType one of the values in {@link com.calnedor.inventor.viewercomponents.SoInterlacedStereoParameters.InterlacedModes} 
     */
    public void setInterlacingMode(InterlacedModes newType){
        // A null newType throws NullPointerException at getValue(), before anything reaches the
        // native side.
        setInterlacingModeImpl(this.getNativeResourceHandle(), newType.getValue());
    }
 





	/**
	 * Empty constructor.
	 */
	public SoInterlacedStereoParameters()
	{
        // ctorImpl runs as an argument before the super constructor. CreateInstance makes the base
        // class attach the handle that deletes the native object, so this instance owns it.
        super(ConstructorCommand.CreateInstance, ctorImpl());
        this.initializeFields();
	}	

	/**
	 * Indicates whether the stereo mode is vertical or horizontal interlacing.
	 * @return an {@link com.calnedor.inventor.viewercomponents.SoInterlacedStereoParameters.InterlacedModes} indicating the interlacing mode.
	 */
	public InterlacedModes getInterlacingMode() 
	{
		// Maps the stored native number back through the same helper as
		// InterlacedModes.valueOf(int).
		return IntegerValuedEnumHelper.fromIntValue(InterlacedModes.class, getInterlacingModeImpl(this.getNativeResourceHandle()));
	}

	/**
	 * Indicates if the view must be inverted between right and left.
	 * @return <B>true</B> if the view is inverted between right and left, <B>false</B> otherwise.
	 */
	public boolean isReverseInterlacing()
	{
		return isReverseInterlacingImpl(this.getNativeResourceHandle());
	}
	
	/**
	 * Sets the green shift flag.
	 */
	public void setGreenShift(boolean greenShift) 
	{
		setGreenShiftImpl(this.getNativeResourceHandle(), greenShift);
	}

	/**
	 * Set if the view must be inverted between right and left
	 */
	public void setReverseInterlacing(boolean reverseInterlacing) 
	{
		// This is a separate native flag from setReversedView in the base class, even though both
		// swap left and right.
		setReverseInterlacingImpl(this.getNativeResourceHandle(), reverseInterlacing);
	}

	/**
	 * Returns the green shift flag.
     */
	public boolean getGreenShift() 
	{
		return getGreenShiftImpl(this.getNativeResourceHandle());
	}

    /** 
     * @exclude 
     **/
	public boolean getQualityRendering()
    {
        return getQualityRenderingImpl(this.getNativeResourceHandle());
    }


 
    /** 
     * @exclude 
     **/
	public void setQualityRendering(boolean qualityRendering)
    {
        setQualityRenderingImpl(this.getNativeResourceHandle(), qualityRendering);
    }


    


}
