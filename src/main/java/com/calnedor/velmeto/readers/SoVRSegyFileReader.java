/*
 * Wraps a native SEG-Y volume reader: each instance method passes this object's native handle to a
 * static native method and turns the result into Java values. Getters that return data allocate
 * their own outputs and let the native side write into them: one-element int arrays, SbVec2d
 * backing arrays, or new header wrappers addressed by their handles. Where the native call returns
 * a boolean, false becomes a null result. The three nested enums read their integer values from
 * native getters during class initialization, and each getter calls JniInitializer.checkInit first
 * so the native library is ready before the first native call.
 */
package com.calnedor.velmeto.readers;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2d;
import com.calnedor.ldm.readers.SoVolumeReader;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

public class SoVRSegyFileReader extends SoVolumeReader {
  static {
    JarInitializer.checkInit(); 
  }
  
  /**
   * Constant values are not fixed in Java: each constant's getValue returns whatever the native
   * library reports, so code should compare enum constants rather than literal integers.
   */
  public enum SegyScanningResps implements IntegerValuedEnum {
    SCAN_CONTINUE(getSCANCONTINUE()),
    SCAN_ABORT(getSCANABORT());

    private int value;

    private native static int getSCANCONTINUENative();

    private static int getSCANCONTINUE() {
      // Enum constants are built while the enum class initializes, which can be before any other
      // native member has run, so initialization must happen here before the native getter.
      JniInitializer.checkInit();
      return getSCANCONTINUENative();
    }

    private native static int getSCANABORTNative();

    private static int getSCANABORT() {
      JniInitializer.checkInit();
      return getSCANABORTNative();
    }

    private SegyScanningResps(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Overloads the built-in valueOf(String) and looks a constant up by its native integer through
     * IntegerValuedEnumHelper; the native getters that return byte and axis orders are decoded
     * this way.
     */
    public static SegyScanningResps valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(SegyScanningResps.class, value);
    }
  };

  /**
   * Byte order of the file's binary data; both values come from native getters in the same way as
   * the scanning responses above.
   */
  public enum SegyByteOrders implements IntegerValuedEnum {
    SEGY_LITTLE_ENDIAN(getSEGYLITTLEENDIAN()),
    SEGY_BIG_ENDIAN(getSEGYBIGENDIAN());

    private int value;

    private native static int getSEGYLITTLEENDIANNative();

    private static int getSEGYLITTLEENDIAN() {
      JniInitializer.checkInit();
      return getSEGYLITTLEENDIANNative();
    }

    private native static int getSEGYBIGENDIANNative();

    private static int getSEGYBIGENDIAN() {
      JniInitializer.checkInit();
      return getSEGYBIGENDIANNative();
    }

    private SegyByteOrders(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    public static SegyByteOrders valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(SegyByteOrders.class, value);
    }
  };

  /**
   * The two supported mappings of the file's sample, inline and crossline dimensions onto the
   * volume's X, Y and Z axes.
   */
  public enum SegyAxisOrders implements IntegerValuedEnum {
    XYZ_AS_SAMPLE_INLINE_CROSSLINE(getXYZASSAMPLEINLINECROSSLINE()),
    XYZ_AS_INLINE_CROSSLINE_SAMPLE(getXYZASINLINECROSSLINESAMPLE());

    private int value;

    private native static int getXYZASSAMPLEINLINECROSSLINENative();

    private static int getXYZASSAMPLEINLINECROSSLINE() {
      JniInitializer.checkInit();
      return getXYZASSAMPLEINLINECROSSLINENative();
    }

    private native static int getXYZASINLINECROSSLINESAMPLENative();

    private static int getXYZASINLINECROSSLINESAMPLE() {
      JniInitializer.checkInit();
      return getXYZASINLINECROSSLINESAMPLENative();
    }

    private SegyAxisOrders(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    public static SegyAxisOrders valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(SegyAxisOrders.class, value);
    }
  };

  private native static void setInlineRangeImpl(long nativeHandle, int min, int max, int increment);

  /**
   * The three values go straight to the native reader with no checks on the Java side.
   */
  public void setInlineRange(int min, int max, int increment) {
    setInlineRangeImpl(getNativeResourceHandle(), min, max, increment);
  }

  private native static void getInlineRangeImpl(long nativeHandle, int[] min, int[] max, int[] increment);

  /**
   * The one-element arrays act as out-parameters; if the native side writes min 100, max 500,
   * increment 2, the result is {100, 500, 2}.
   */
  public int[] getInlineRange() {
    int[] ret_min = new int[1];
    int[] ret_max = new int[1];
    int[] ret_increment = new int[1];
    getInlineRangeImpl(getNativeResourceHandle(), ret_min, ret_max, ret_increment);
    return new int[] { ret_min[0], ret_max[0], ret_increment[0] };
  }

  private native static boolean setSegyFileHeaderImpl(long nativeHandle, long fileHeaderHandle);

  public boolean setSegyFileHeader(SoVRSegyFileHeader fileHeader) {
    // A null header is sent as ZeroHandle, so Java throws no exception and the native side decides
    // what a zero handle means; the native boolean result is returned unchanged.
    return setSegyFileHeaderImpl(getNativeResourceHandle(), fileHeader != null ? fileHeader.getNativeResourceHandle() : ZeroHandle);
  }

  private native static void getZRangeImpl(long nativeHandle, int[] min, int[] max, int[] increment);

  /**
   * Same out-parameter layout as getInlineRange: {min, max, increment}.
   */
  public int[] getZRange() {
    int[] ret_min = new int[1];
    int[] ret_max = new int[1];
    int[] ret_increment = new int[1];
    getZRangeImpl(getNativeResourceHandle(), ret_min, ret_max, ret_increment);
    return new int[] { ret_min[0], ret_max[0], ret_increment[0] };
  }

  private native static int getSegyByteOrderImpl(long nativeHandle);

  public SegyByteOrders getSegyByteOrder() {
    return SegyByteOrders.valueOf(getSegyByteOrderImpl(getNativeResourceHandle()));
  }

  private native static boolean getP1P2P3CoordinatesImpl(long nativeHandle, double[] p1, double[] p2, double[] p3, double[] p4);

  /**
   * Four points are allocated and filled in place through their backing arrays; the result holds
   * them in order p1, p2, p3, p4, or is null when the native call returns false.
   */
  public SbVec2d[] getP1P2P3Coordinates() {
    SbVec2d ret_p1 = new SbVec2d();
    SbVec2d ret_p2 = new SbVec2d();
    SbVec2d ret_p3 = new SbVec2d();
    SbVec2d ret_p4 = new SbVec2d();
    boolean ret = getP1P2P3CoordinatesImpl(getNativeResourceHandle(), ret_p1 != null ? ret_p1.array : null, ret_p2 != null ? ret_p2.array : null, ret_p3 != null ? ret_p3.array : null, ret_p4 != null ? ret_p4.array : null);
    if (ret) {
      return new SbVec2d[] { ret_p1, ret_p2, ret_p3, ret_p4 };
    }
    return null;
  }

  private native static void setSegyByteOrderImpl(long nativeHandle, int byteOrder);

  public void setSegyByteOrder(SegyByteOrders byteOrder) {
    // A null byteOrder throws NullPointerException at getValue, before the native call is made.
    setSegyByteOrderImpl(getNativeResourceHandle(), byteOrder.getValue());
  }

  private native static void setSegyAxisOrderImpl(long nativeHandle, int axisOrder);

  public void setSegyAxisOrder(SegyAxisOrders axisOrder) {
    // As with setSegyByteOrder, a null argument fails on getValue before reaching native code.
    setSegyAxisOrderImpl(getNativeResourceHandle(), axisOrder.getValue());
  }

  private native static boolean getSegyFileHeaderImpl(long nativeHandle, long fileHeaderHandle, boolean validate);

  public SoVRSegyFileHeader getSegyFileHeader() {
    // A new wrapper is created on every call and the native side copies the header into it; on
    // failure that wrapper is dropped and null returned. This overload passes validate as false.
    SoVRSegyFileHeader ret_fileHeader = new SoVRSegyFileHeader();
    boolean ret = getSegyFileHeaderImpl(getNativeResourceHandle(), ret_fileHeader != null ? ret_fileHeader.getNativeResourceHandle() : ZeroHandle, false);
    if (ret) {
      return ret_fileHeader;
    }
    return null;
  }

  /**
   * Same as the no-argument overload, but forwards the caller's validate flag to the native call.
   */
  public SoVRSegyFileHeader getSegyFileHeader(boolean validate) {
    SoVRSegyFileHeader ret_fileHeader = new SoVRSegyFileHeader();
    boolean ret = getSegyFileHeaderImpl(getNativeResourceHandle(), ret_fileHeader != null ? ret_fileHeader.getNativeResourceHandle() : ZeroHandle, validate);
    if (ret) {
      return ret_fileHeader;
    }
    return null;
  }

  private native static boolean getSegyTraceHeaderImpl(long nativeHandle, int traceIndex, long idHeaderHandle);

  /**
   * The index is forwarded unchecked; a false native result yields null instead of the empty
   * wrapper.
   */
  public SoVRSegyTraceIdHeader getSegyTraceHeader(int index) {
    SoVRSegyTraceIdHeader ret_idHeader = new SoVRSegyTraceIdHeader();
    boolean ret = getSegyTraceHeaderImpl(getNativeResourceHandle(), index, ret_idHeader != null ? ret_idHeader.getNativeResourceHandle() : ZeroHandle);
    if (ret) {
      return ret_idHeader;
    }
    return null;
  }

  private native static void setCrosslineRangeImpl(long nativeHandle, int min, int max, int increment);

  public void setCrosslineRange(int min, int max, int increment) {
    setCrosslineRangeImpl(getNativeResourceHandle(), min, max, increment);
  }

  private native static int getNumTracesImpl(long nativeHandle);

  public int getNumTraces() {
    return getNumTracesImpl(getNativeResourceHandle());
  }

  private native static void getSegyTraceHeaderBytePositionImpl(long nativeHandle, long positionHandle);

  public SoVRSegyTraceHeaderBytePosition getSegyTraceHeaderBytePosition() {
    // The native call returns void, so the filled wrapper is always returned and there is no null
    // case.
    SoVRSegyTraceHeaderBytePosition ret_position = new SoVRSegyTraceHeaderBytePosition();
    getSegyTraceHeaderBytePositionImpl(getNativeResourceHandle(), ret_position != null ? ret_position.getNativeResourceHandle() : ZeroHandle);
    return ret_position;
  }

  private native static void setZRangeImpl(long nativeHandle, int min, int max, int increment);

  public void setZRange(int min, int max, int increment) {
    setZRangeImpl(getNativeResourceHandle(), min, max, increment);
  }

  private native static void setSegyTraceHeaderBytePositionImpl(long nativeHandle, long byteHeaderHandle);

  public void setSegyTraceHeaderBytePosition(SoVRSegyTraceHeaderBytePosition byteHeader) {
    // A null argument is sent as ZeroHandle rather than throwing.
    setSegyTraceHeaderBytePositionImpl(getNativeResourceHandle(), byteHeader != null ? byteHeader.getNativeResourceHandle() : ZeroHandle);
  }

  private native static String getSegyTextHeaderImpl(long nativeHandle);

  public String getSegyTextHeader() {
    return getSegyTextHeaderImpl(getNativeResourceHandle());
  }

  private native static void getCrosslineRangeImpl(long nativeHandle, int[] min, int[] max, int[] increment);

  /**
   * Same out-parameter layout as getInlineRange: {min, max, increment}.
   */
  public int[] getCrosslineRange() {
    int[] ret_min = new int[1];
    int[] ret_max = new int[1];
    int[] ret_increment = new int[1];
    getCrosslineRangeImpl(getNativeResourceHandle(), ret_min, ret_max, ret_increment);
    return new int[] { ret_min[0], ret_max[0], ret_increment[0] };
  }

  private native static long ctorImpl();

  public SoVRSegyFileReader() {
    // ctorImpl creates the native reader before the superclass constructor runs, so the handle
    // exists when SoVolumeReader stores it; initializeFields then runs.
    super(ConstructorCommand.CreateInstance, ctorImpl());
    initializeFields();
  }

  private native static void setVolumeSizeVoxelsImpl(boolean enabled);

  /**
   * Static and passes no handle, so the setting is not tied to any one reader instance.
   */
  public static void setVolumeSizeVoxels(boolean enabled) {
    setVolumeSizeVoxelsImpl(enabled);
  }

  private native static int getSegyAxisOrderImpl(long nativeHandle);

  public SegyAxisOrders getSegyAxisOrder() {
    return SegyAxisOrders.valueOf(getSegyAxisOrderImpl(getNativeResourceHandle()));
  }

  private native static void setSegyTextHeaderAsciiImpl(long nativeHandle, boolean ascii);

  public void setSegyTextHeaderAscii(boolean ascii) {
    setSegyTextHeaderAsciiImpl(getNativeResourceHandle(), ascii);
  }

  private native static boolean getTraceCoordImpl(long nativeHandle, int inlineIndex, int crosslineIndex, double[] coord);

  /**
   * The indices are forwarded unchecked and the coordinate is written into the new SbVec2d's
   * backing array; a false result gives null.
   */
  public SbVec2d getTraceCoord(int inlineIndex, int crosslineIndex) {
    SbVec2d ret_coord = new SbVec2d();
    boolean ret = getTraceCoordImpl(getNativeResourceHandle(), inlineIndex, crosslineIndex, ret_coord != null ? ret_coord.array : null);
    if (ret) {
      return ret_coord;
    }
    return null;
  }

  private native static boolean isSegyRegularImpl(long nativeHandle);

  public boolean isSegyRegular() {
    return isSegyRegularImpl(getNativeResourceHandle());
  }

  static native String getClassTypeId();

  /**
   * Wraps an already existing native handle under the given command instead of creating a new
   * native reader.
   */
  protected SoVRSegyFileReader(ConstructorCommand ctorCommand, long nativeHandle) {
    super(ctorCommand, nativeHandle);
    initializeFields();
  }
}
