package com.calnedor.ldm.converters;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.ldm.internal.JarInitializer;
import com.calnedor.ldm.internal.JniInitializer;
import com.calnedor.ldm.nodes.SoDataSet;

/**
 * This class permits to hold, analyze, manage, parameters from &oivmax; converter tool commands.<br> e.g
 * format=hzip in memory=<br> -iv if output file is .iv=<br> -verbose=<br> -crc=<br> -compLvl=<br>
 *
 */
@SuppressWarnings("all")
public class SoConverterParameters extends Inventor {
  static {
    // Ensure that JarInitializer is initialized before the class is used.
    JarInitializer.checkInit();
  }

  /**
   * This handle frees the native object when it is deleted. It is only used for instances this
   * class allocated, as decided in createHandleForNativeResource.
   */
  private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
    static {
      // Ensure that JniInitializer is initialized before the native code is used.
      JniInitializer.checkInit();
    }

    @SuppressWarnings("all")
    private static native void deleteNativeHandleImpl(long handle);

    public NativeResourceHandle(com.calnedor.inventor.Inventor parent, long handle, com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand) {
      super(parent, handle, ctorCommand);
    }

    @Override
    protected void deleteNativeHandle(long handle) {
      // This is the point where the native object for a CreateInstance-built instance is released.
      NativeResourceHandle.deleteNativeHandleImpl(handle);
    }
  }

  /**
   * Definition of the enum
	 */
  @SuppressWarnings("unused")
  public static enum SampleTypes implements IntegerValuedEnum {
    /**
     * Each constant's value is read from native code while the enum class initializes. The
     * constants are built before any static block placed after them could run, so each getter
     * calls JniInitializer.checkInit itself.
     */
    DECIMATION(SampleTypes.getDECIMATION()), AVERAGE(SampleTypes.getAVERAGE());

    private int value;

    private static int getDECIMATION() {
      // Ensure that JniInitializer is initialized before the native code is used.
      JniInitializer.checkInit();
      return SampleTypes.getDECIMATIONNative();
    }

    private static native int getDECIMATIONNative();

    private static int getAVERAGE() {
      // Ensure that JniInitializer is initialized before the native code is used.
      JniInitializer.checkInit();
      return SampleTypes.getAVERAGENative();
    }

    private static native int getAVERAGENative();

    private SampleTypes(int val) {
      value = val;
    }

    /**
     * This overloads the compiler-generated valueOf(String). It matches on the native integer from
     * getValue, not on the ordinal.
     */
    static public SampleTypes valueOf(int i){
      return IntegerValuedEnumHelper.fromIntValue(SampleTypes.class, i);
    }

    /**
     * This is the value supplied by native code at class initialization. Use it, not ordinal(),
     * when talking to native code.
     */
    public int getValue(){
      return this.value;
    }
  }

  /**
   * Definition of the enum
   */
  @SuppressWarnings("unused")
  public static enum ParametersErrors implements IntegerValuedEnum {
    /**
     * Each constant's value comes from native code during enum initialization, as in SampleTypes.
     * The native constant may differ from ordinal(), so getValue is the number to pass to native
     * calls.
     */
    PARAM_NO_ERROR(ParametersErrors.getPARAMNOERROR()), PARAM_ERROR(ParametersErrors.getPARAMERROR());

    private int value;

    private static int getPARAMNOERROR() {
      // Ensure that JniInitializer is initialized before the native code is used.
      JniInitializer.checkInit();
      return ParametersErrors.getPARAMNOERRORNative();
    }

    private static native int getPARAMNOERRORNative();

    private static int getPARAMERROR() {
      // Ensure that JniInitializer is initialized before the native code is used.
      JniInitializer.checkInit();
      return ParametersErrors.getPARAMERRORNative();
    }

    private static native int getPARAMERRORNative();

    private ParametersErrors(int val) {
      value = val;
    }

    /**
     * Matches on the native integer from getValue, not on the ordinal or the constant name.
     */
    static public ParametersErrors valueOf(int i){
      return IntegerValuedEnumHelper.fromIntValue(ParametersErrors.class, i);
    }

    /**
     * This is the native value fetched at class initialization, and it may differ from ordinal().
     */
    public int getValue(){
      return this.value;
    }
  }

    /**
     * This is a separate native entry point from createImpl and is used only by the deprecated
     * create(int, String[]).
     */
    private native static long createImpl2(int argc, java.lang.String[] argv);

    /**
   * Function used to construct the object from the arguments given for the converter tool through command line<br>
   * argc the number of arguments passed to 'main', argv the arguments passed to 'main'
   * 
   * @deprecated
   */
  @Deprecated
  static public SoConverterParameters create(int argc, String[] argv){
    // argc is passed through unchanged. Nothing here checks it against argv.length, unlike
    // create(String[]), which derives it.
    return ObjectManager.getManagedObjectFor(SoConverterParameters.class, createImpl2(argc,  argv));
  }

    private native static int getMaxMemoryImpl(long thisHandle);

    private native static int getPondCoefImpl(long thisHandle);

    private native static boolean setMaxMemoryImpl(long thisHandle, int amount);

    private native static boolean setLowResAlgorithmImpl(long thisHandle, int alg);

    private native static void setOutputHeaderOnlyImpl(long thisHandle, boolean headerOnly);

    private native static int getLowResAlgorithmImpl(long thisHandle);

    private native static void setUndefinedValueImpl(long thisHandle, double val);

    private native static int getNbArgsImpl(long thisHandle);

    private native static java.lang.String getInputFileNameImpl(long thisHandle);

    private native static boolean isOutputDataTypeSpecifiedImpl(long thisHandle);

    private native static long getInputVolumeImpl(long thisHandle);

    private native static double getUndefinedValueImpl(long thisHandle);

    private native static void setInputVolumeImpl(long thisHandle, long vol);

    private native static boolean getOutputHeaderOnlyImpl(long thisHandle);

    private native static void setCompressionLevelImpl(long thisHandle, int val);

    private native static int getTargetWordFormatImpl(long thisHandle);

    private native static void setCrcCheckImpl(long thisHandle, boolean test);

    private native static void getInputRangeMinMaxImpl(long thisHandle, double[] min, double[] max);

    private native static boolean setCompressionNameImpl(long thisHandle, java.lang.String str);

    private native static boolean setInputRangeMinMaxImpl(long thisHandle, double min, double max);

    private native static boolean setTargetWordFormatImpl(long thisHandle, int val);

    private native static boolean isCrcCheckDoneImpl(long thisHandle);

    private native static boolean setOutputDataFormatImpl(long thisHandle, java.lang.String args);

    private native static boolean useDefaultCompLvlImpl(long thisHandle);

    private native static int getOutputDataFormatImpl(long thisHandle);

    private native static int getCompressionLevelImpl(long thisHandle);

    private native static boolean setOutputDataFormatImpl1(long thisHandle, int type);

    private native static void setTileDimImpl(long thisHandle, int dim);

    private native static void setBitSetThresholdImpl(long thisHandle, double val);

    private native static boolean isVerboseImpl(long thisHandle);

    private native static void saveAsBitSetImpl(long thisHandle, boolean b, double threshold);

    private native static void setTileDimImpl1(long thisHandle, int[] dim);

    private native static double getBitSetThresholdImpl(long thisHandle);

    private native static long createImpl(int argc, java.lang.String[] argv);

    private native static long ctorImpl();

    private native static java.lang.String getCompressionNameImpl(long thisHandle);

    private native static void doUpdateImpl(long thisHandle, boolean test);

    private native static void setVerboseImpl(long thisHandle, boolean test);

    private native static boolean isForUpdateImpl(long thisHandle);

    private native static void getTileDimImpl(long thisHandle, int[] dim);

    private native static java.lang.String getDataSectionFileNameImpl(long thisHandle);

    private native static void setInputFileNameImpl(long thisHandle, java.lang.String str);

    private native static boolean isRGBAModeImpl(long thisHandle);

    private native static boolean isInputDataRangeSpecifiedImpl(long thisHandle);

    private native static java.lang.String getDataFileNameImpl(long thisHandle);

    private native static void setRGBAModeImpl(long thisHandle, boolean b);

    private native static boolean isHistogramEnabledImpl(long thisHandle);

    private native static void setHeaderFileNameImpl(long thisHandle, java.lang.String str);

    private native static boolean isSavedAsBitSetImpl(long thisHandle);

    private native static void setDataFileNameImpl(long thisHandle, java.lang.String str);

    private native static void enableHistogramImpl(long thisHandle, boolean b);

    private native static java.lang.String getHeaderFileNameImpl(long thisHandle);

  /**
   * The base constructor stores the native handle before initializeFields runs.
   */
  protected SoConverterParameters(com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand, long nativeResHandle) {
    super(ctorCommand, nativeResHandle);
    initializeFields();
  }

  protected AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand, long nativeResHandle) {
    // Only an object built through CreateInstance gets the nested handle, whose deleteNativeHandle
    // frees the native object through deleteNativeHandleImpl. Every other constructor command gets
    // the generic internal handle, so this class's own delete path is never attached to an object
    // it did not allocate.
    if (ctorCommand != com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance) {
      return new com.calnedor.internal.NativeResourceHandle(this, nativeResHandle, ctorCommand);
    }
    return new NativeResourceHandle(this, nativeResHandle, ctorCommand);
  }

  /**
   * Saving as bitSet: the generation will be done using the min and max global range. The threshold clamp the minimum data. All data above the
   * threshold value will be activated as visible.
   * 
   * @param b   the bool to activate a saving as bitset
   */
  public void saveAsBitSet(boolean b)  {
    // This is equivalent to saveAsBitSet(b, 0.0): the threshold sent is always 0.0.
    saveAsBitSet(b, 0.0);
  }

  /**
   * Getting tile dimension
   * 
   */
  public SbVec3i32 getTileDim()  {
    SbVec3i32 ret = new SbVec3i32();
    // A new SbVec3i32 is made on every call and the native side fills its backing array in place.
    // The caller owns the result, and changing it does not alter the parameters.
    getTileDimImpl(getNativeResourceHandle(), ret.array);
    return ret;
  }

  /**
   * Saving as bitSet: the generation will be done using the threshold and the min/max values. If no threshold is given (particular case for a
   * saving as bitSet), then the min/max are used and their expected values are use to compute the BitSet.<br> Be aware that if the threshold is
   * given, the value is used to know which value are above/under this treshold.
   */
  public void saveAsBitSet(boolean b, double _thresh0)  {
    saveAsBitSetImpl(getNativeResourceHandle(), b, _thresh0);
  }

  /**
   * Setting tile dimension
   * 
   * @param _dim0         the new tile dim
   */
  public void setTileDim(SbVec3i32 _dim0)  {
    // A null vector passes a null array straight to native code. No Java-side check happens before
    // the call.
    setTileDimImpl1(getNativeResourceHandle(), ((_dim0) != null) ? _dim0.array : null);
  }

  /**
   * Getting Bit set Threshold
   * 
   */
  public double getBitSetThreshold()  {
    return getBitSetThresholdImpl(getNativeResourceHandle());
  }

  /**
   * check for histogram activation
   * 
   */
  public boolean isHistogramEnabled()  {
    return isHistogramEnabledImpl(getNativeResourceHandle());
  }

  /**
   * Get output file name for header data
   * 
   */
  public java.lang.String getHeaderFileName()  {
    return getHeaderFileNameImpl(getNativeResourceHandle());
  }

  /**
   * Set output file name for header data
   * 
   * @param _str0         file name for header data
   */
  public void setHeaderFileName(java.lang.String _str0)  {
    setHeaderFileNameImpl(getNativeResourceHandle(), _str0);
  }

  /**
   * Get if the bitset saving is activated
   * 
   */
  public boolean isSavedAsBitSet()  {
    return isSavedAsBitSetImpl(getNativeResourceHandle());
  }

  /**
   * Saving as bitSet: the generation will be done using the threshold and the min/max values. If no threshold is given (particular case for a
   * saving as bitSet), then the min/max are used and their expected values are use to compute the BitSet.<br> Be aware that if the threshold is
   * given, the value is used to know which value are above/under this treshold.
   * 
   * @param _v0         the threshold
   */
  public void setBitSetThreshold(double _v0)  {
    setBitSetThresholdImpl(getNativeResourceHandle(), _v0);
  }

  /**
   * Function used to construct the object from the arguments given to the converter, given as an array of String (mostly used after having
   * parsed the arguments into it)
   */
  static public SoConverterParameters create(String[] argv){
    // argc is taken from the array length, so it always matches argv. For example, {"-verbose",
    // "in.ldm"} gives argc 2. A null argv sends argc 0 together with a null array.
    return ObjectManager.getManagedObjectFor(SoConverterParameters.class, createImpl(((argv) != null) ? argv.length : 0,  argv));
  }

  /**
   * Activate the verbose
   * 
   * @param _b0         the boolean to enable if (yes = true, no = false)
   */
  public void setVerbose(boolean _b0)  {
    setVerboseImpl(getNativeResourceHandle(), _b0);
  }

  /**
   * empty constructor
   */
  public SoConverterParameters()  {
    // ctorImpl runs before the delegated constructor, so the native object exists first. It is
    // then wrapped with CreateInstance, which makes createHandleForNativeResource pick the handle
    // that deletes it.
    this(Inventor.ConstructorCommand.CreateInstance,ctorImpl());
  }

  /**
   * Setting compression name<br> Need stringing format like "jpeg" "zlib", etc..
   * 
   * @param name        the compression name to use
   * @returns     if the format is OK
   */
  public boolean setCompressionName(java.lang.String name)  {
    // The result comes from native code. A false result means the name was not accepted.
    return setCompressionNameImpl(getNativeResourceHandle(), name);
  }

  /**
   * Dicom related boolean.
   * 
   * @param update        the boolean to tell if it is a dicom update or not
   */
  public void doUpdate(boolean update)  {
    doUpdateImpl(getNativeResourceHandle(), update);
  }

  /**
   * Setting tile dimension
   * 
   * @param dim         the new tile dim
   */
  public void setTileDim(int dim)  {
    // This is the scalar overload. It is a different native entry point from
    // setTileDim(SbVec3i32).
    setTileDimImpl(getNativeResourceHandle(), dim);
  }

  /**
   * Getting dicom information -- impacts the tile size
   * 
   */
  public boolean isForUpdate()  {
    return isForUpdateImpl(getNativeResourceHandle());
  }

  /**
   * Getting verbose status
   * 
   */
  public boolean isVerbose()  {
    return isVerboseImpl(getNativeResourceHandle());
  }

  /**
   * Using default compression level
   * 
   */
  public boolean useDefaultCompLvl()  {
    return useDefaultCompLvlImpl(getNativeResourceHandle());
  }

  /**
   * Expect values are : .hvd or .hzip<br> other are incorrect and rejected
   * 
   * @param s_outFormat   .hvd or .hzip
   * @returns                   if the data format is correctly set
   */
  public boolean setOutputDataFormat(java.lang.String s_outFormat)  {
    // The result comes from native code. Only the formats named in the doc comment are accepted.
    return setOutputDataFormatImpl(getNativeResourceHandle(), s_outFormat);
  }

  /**
   * Check if CRC code activated
   * 
   */
  public boolean isCrcCheckDone()  {
    return isCrcCheckDoneImpl(getNativeResourceHandle());
  }

  /**
   * Setting output data compression format
   * 
   * @param type  the new output format
   * @returns     te result of the operation
   */
  public boolean setOutputDataFormat(com.calnedor.ldm.nodes.SoDataSet.DataTypes type)  {
    // type.getValue() is evaluated before the native call, so a null type throws
    // NullPointerException in Java. The native side receives the enum's native integer, not its
    // ordinal.
    return setOutputDataFormatImpl1(getNativeResourceHandle(), type.getValue());
  }

  /**
   * Get algorithm in case LowRes mode is used (when downscaling high resolution file)<br>
   * 
   */
  public SampleTypes getLowResAlgorithm()  {
    // The raw native value is mapped back to a constant by matching getValue.
    return IntegerValuedEnumHelper.fromIntValue(SampleTypes.class, SoConverterParameters.getLowResAlgorithmImpl(getNativeResourceHandle()));
  }

  /**
   * Set output to header only, to avoid compression pipe computation
   * 
   * @param headerOnly      the boolean to know if only header has to be output
   */
  public void setOutputHeaderOnly(boolean headerOnly)  {
    setOutputHeaderOnlyImpl(getNativeResourceHandle(), headerOnly);
  }

  /**
   * Set algorithm to use in case LowRes mode is used (when downscaling high resolution file)<br>
   * 
   * @param alg     the algorithm given
   * @returns       if the algorithm value is in the good range
   */
  public boolean setLowResAlgorithm(int alg)  {
    // This takes a raw int rather than SampleTypes. Pass SampleTypes.getValue(), not ordinal().
    // The returned boolean is the native acceptance result.
    return setLowResAlgorithmImpl(getNativeResourceHandle(), alg);
  }

  /**
   * Getting if output is header only<br> That's mostly to avoid compression pipe, as for resampling or other actions on header, data compression
   * is not required
   * 
   */
  public boolean getOutputHeaderOnly()  {
    return getOutputHeaderOnlyImpl(getNativeResourceHandle());
  }

  /**
   * Getting output data compression format
   * 
   */
  public com.calnedor.ldm.nodes.SoDataSet.DataTypes getOutputDataFormat()  {
    // The native integer is mapped back to a SoDataSet.DataTypes constant by its value.
    return IntegerValuedEnumHelper.fromIntValue(com.calnedor.ldm.nodes.SoDataSet.DataTypes.class, SoConverterParameters.getOutputDataFormatImpl(getNativeResourceHandle()));
  }

  /**
   * Setting global range <br> This info is used for compression usage. <br> The specified info will be considered as authorized, just remind
   * that if the min givent is above the minimum real data value, a clamp will occur.<br> That will clamp for all data under this min (and forced
   * min value will be used onward). <br> Same for max: above this value, and whtever the input format, clamp<br>
   * 
   * @param min     the min value
   * @param max     the max value
   */
  public boolean setInputRangeMinMax(double min, double max)  {
    // The boolean is passed back from native code unchanged. Check it, since a false result means
    // the range was not accepted.
    return setInputRangeMinMaxImpl(getNativeResourceHandle(), min, max);
  }

  /**
   * Activate CRC code
   * 
   * @param enableCrc     the boolean to enable crc code
   */
  public void setCrcCheck(boolean enableCrc)  {
    setCrcCheckImpl(getNativeResourceHandle(), enableCrc);
  }

  /**
   * Getting the global value range <br> This info is used for compression usage. <br> The specified info will be considered as authorized, just
   * remind that if the min givent is above the minimum real data value, a clamp will occur.<br> That will clamp for all data under this min (and
   * forced min value will be used onward). <br> Same for max: above this value, and whtever the input format, clamp<br>
   * 
   */
  public double[] getInputRangeMinMax()  {
    // Call the native function with the output arrays and copy the output values into a new array {min, max}.
    final double[] result = new double[2];
    // Java cannot pass a double by reference, so each one-element array serves as an
    // out-parameter. The native call writes min into out0[0] and max into out1[0], which are
    // copied to result[0] and result[1].
    double[] out0 = new double[1];
    double[] out1 = new double[1];
    SoConverterParameters.getInputRangeMinMaxImpl(getNativeResourceHandle(), out0, out1);
    result[0] = out0[0];
    result[1] = out1[0];
    return result;
  }

  /**
   * Setting compression level
   * 
   * @param level     the level of compression
   */
  public void setCompressionLevel(int level)  {
    setCompressionLevelImpl(getNativeResourceHandle(), level);
  }

  /**
   * Set TargetWordFormat value<br> Use for compression<br> 1 for a char Format<br> 2 for a short Format
   * 
   * @param value         the new value
   * @returns             true if the value is accepted
   */
  public boolean setTargetWordFormat(int value)  {
    // The boolean comes from native code. A false result means the value was refused.
    return setTargetWordFormatImpl(getNativeResourceHandle(), value);
  }

  /**
   * Getting compression level
   * 
   */
  public int getCompressionLevel()  {
    return getCompressionLevelImpl(getNativeResourceHandle());
  }

  /**
   * Get the actual TargetWordFormat value<br> Use for compression<br> 1 for a char Format<br> 2 for a short Format
   * 
   * @returns             the current value
   */
  public int getTargetWordFormat()  {
    return getTargetWordFormatImpl(getNativeResourceHandle());
  }

  /**
   * Getting compression name
   * 
   */
  public java.lang.String getCompressionName()  {
    return getCompressionNameImpl(getNativeResourceHandle());
  }

  /**
   * Getting pond Coeficient value<br>
   * 
   */
  public int getPondCoef()  {
    return getPondCoefImpl(getNativeResourceHandle());
  }

  /**
   * Actiate the RGBA mode use<br>
   * 
   * @param _isRGBAUsed   the boolean to enable if (yes = true, no = false)
   */
  public void setRGBAMode(boolean _isRGBAUsed)  {
    setRGBAModeImpl(getNativeResourceHandle(), _isRGBAUsed);
  }

  /**
   * Getting data file name<br>
   * 
   */
  public java.lang.String getDataFileName()  {
    return getDataFileNameImpl(getNativeResourceHandle());
  }

  /**
   * Getting if intervale has been specified Useful to know if a min/max got through the parsed command line
   * 
   */
  public boolean isInputDataRangeSpecified()  {
    return isInputDataRangeSpecifiedImpl(getNativeResourceHandle());
  }

  /**
   * Setting input filename<br>
   * 
   * @param _fileName     new input file name
   */
  public void setInputFileName(java.lang.String _fileName)  {
    setInputFileNameImpl(getNativeResourceHandle(), _fileName);
  }

  /**
   * Activate Histogram<br>
   * 
   * @param b             the boolean to enable if (yes = true, no = false)
   */
  public void enableHistogram(boolean b)  {
    enableHistogramImpl(getNativeResourceHandle(), b);
  }

  /**
   * Setting data file name<br>
   * 
   * @param _str0         set data file name
   */
  public void setDataFileName(java.lang.String _str0)  {
    setDataFileNameImpl(getNativeResourceHandle(), _str0);
  }

  /**
   * Getting RGBAMode activation
   * 
   */
  public boolean isRGBAMode()  {
    return isRGBAModeImpl(getNativeResourceHandle());
  }

  /**
   * Getting dataSection file name usually used when output compression format is .hzip
   * 
   */
  public java.lang.String getDataSectionFileName()  {
    return getDataSectionFileNameImpl(getNativeResourceHandle());
  }

  /**
   * Getting input file name
   * 
   */
  public java.lang.String getInputFileName()  {
    return getInputFileNameImpl(getNativeResourceHandle());
  }

  /**
   * The maximum memory to use in Mb during the loading steps
   * 
   * @param memoryAmount    the amount of memory in Mb
   * @returns               true if the value is acceptable
   */
  public boolean setMaxMemory(int memoryAmount)  {
    // The boolean comes from native code. A false result means the amount was rejected.
    return setMaxMemoryImpl(getNativeResourceHandle(), memoryAmount);
  }

  /**
   * Getting input located undefined pixel value
   * 
   */
  public double getUndefinedValue()  {
    return getUndefinedValueImpl(getNativeResourceHandle());
  }

  /**
   * The maximum memory to use in Mb during the loading steps
   * 
   */
  public int getMaxMemory()  {
    return getMaxMemoryImpl(getNativeResourceHandle());
  }

  /**
   * Setting input located undefined pixel value
   * 
   * @param value       new value
   */
  public void setUndefinedValue(double value)  {
    setUndefinedValueImpl(getNativeResourceHandle(), value);
  }

  /**
   * Setting input volume<br>
   * 
   * @param volume        new input volume
   */
  public void setInputVolume(SoDataSet volume)  {
    // null is sent as Inventor.ZeroHandle. Otherwise only the raw native handle value crosses, and
    // this method keeps no Java reference to volume.
    setInputVolumeImpl(getNativeResourceHandle(), (volume == null) ? Inventor.ZeroHandle : volume.getNativeResourceHandle().longValue());
  }

  /**
   * Getting if output type is specified
   * 
   */
  public boolean isOutputDataTypeSpecified()  {
    return isOutputDataTypeSpecifiedImpl(getNativeResourceHandle());
  }

  /**
   * Gettting input volume<br>
   * 
   */
  public SoDataSet getInputVolume()  {
    // The returned native handle is resolved through ObjectManager to a SoDataSet wrapper.
    return ObjectManager.getManagedObjectFor(com.calnedor.ldm.nodes.SoDataSet.class, 
      getInputVolumeImpl(getNativeResourceHandle()));
  }

  /**
   * Getting the nb of arguments provided to the tool
   * 
   */
  public int getNbArgs()  {
    return getNbArgsImpl(getNativeResourceHandle());
  }
}
