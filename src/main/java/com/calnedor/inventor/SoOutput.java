/*
 * Wraps a native output object that writes values, strings and indentation to a file or buffer.
 * Each method forwards its native handle and arguments to a static native method. The Stages and
 * FileProperties enums take their int values from native code at class load and are mapped back
 * through IntegerValuedEnumHelper. Each primitive write overload has its own native entry point.
 * The native object is freed through a deleting handle only when it was made with CreateInstance.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.internal.JniInitializer;

public class SoOutput extends Inventor
{
    /**
     * Constant values come from native code when the enum loads. valueOf(int) maps a native stage
     * number back to its constant.
     */
    public static enum Stages implements IntegerValuedEnum {
        COUNT_REFS (getCOUNTREFS()),
        WRITE (getWRITE());

        public int getValue() {
            return value;
        }

        public static Stages valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Stages.class, value);
        }

        // ======== PRIVATE ========

        private static native int getCOUNTREFSNative();

        /**
         * checkInit runs before the native getter because this is called while the enum constants
         * are constructed.
         */
        private static int getCOUNTREFS() {
            JniInitializer.checkInit();
            return getCOUNTREFSNative();
        }

        private static native int getWRITENative();

        private static int getWRITE() {
            JniInitializer.checkInit();
            return getWRITENative();
        }

        private int value;

        private Stages(int value) {
            this.value = value;
        }
    }

    /**
     * Same native-valued pattern as Stages, for the file property setting.
     */
    public static enum FileProperties implements IntegerValuedEnum {
        DefaultProperty (getDefaultProperty()),
        CompressedZlib (getCompressedZlib());

        public int getValue() {
            return value;
        }

        public static FileProperties valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(FileProperties.class, value);
        }

        // ======== PRIVATE ========

        private static native int getDefaultPropertyNative();

        private static int getDefaultProperty() {
            JniInitializer.checkInit();
            return getDefaultPropertyNative();
        }

        private static native int getCompressedZlibNative();

        private static int getCompressedZlib() {
            JniInitializer.checkInit();
            return getCompressedZlibNative();
        }

        private int value;

        private FileProperties(int value) {
            this.value = value;
        }
    }

    // OVERRIDDEN METHODS
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeResourceHandle) {
        // Only CreateInstance gets the deleting handle declared below. Any other command gets the
        // plain internal handle, which has no call to deleteNativeHandleImpl.
        if (command != Inventor.ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
        }
        return new NativeResourceHandle(this, nativeResourceHandle, command);
    }

    // CONSTRUCTOR
    protected SoOutput(ConstructorCommand command, long nativeResourceHandle) {
        // The native handle is adopted by super before initializeFields runs.
        super(command, nativeResourceHandle);
        initializeFields();
    }

    /**
     * Shares its simple name with com.calnedor.internal.NativeResourceHandle, which is why the
     * other type is written fully qualified above.
     */
    private static final class NativeResourceHandle
        extends DeletableNativeResourceHandle
    {
        public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand command) {
            super(owner, nativeHandle, command);
        }

        static {
            // Runs checkInit when the handle class first loads, before deleteNativeHandleImpl can
            // be reached.
            JniInitializer.checkInit();
        }

        /**
         * Frees the native output object through its raw handle.
         */
        protected void deleteNativeHandle(long nativeHandle)
        {
            deleteNativeHandleImpl(nativeHandle);
        }

        // ======== PRIVATE ========

        private static native void deleteNativeHandleImpl(long nativeHandle);
    }

    /**
     * Steps the indent level down by one through the int overload.
     */
    public void decrementIndent()
    {
        decrementIndent(1);
    }

    /**
     * Steps the indent level up by one through the int overload.
     */
    public void incrementIndent()
    {
        incrementIndent(1);
    }

    /**
     * The size is returned as a long, straight from native code.
     */
    public long getBufferSize()
    {
        return getBufferSizeImpl(getNativeResourceHandle());
    }

    public void closeFile()
    {
        closeFileImpl(getNativeResourceHandle());
    }

    public void resetBuffer()
    {
        resetBufferImpl(getNativeResourceHandle());
    }

    public void setBinary(boolean isBinary)
    {
        setBinaryImpl(getNativeResourceHandle(), isBinary);
    }

    public boolean isBinary()
    {
        return isBinaryImpl(getNativeResourceHandle());
    }

    public boolean isWritingForScaleViz()
    {
        return isWritingForScaleVizImpl(getNativeResourceHandle());
    }

    /**
     * Forwards to openFileImpl1. The boolean result comes straight from native code.
     */
    public boolean openFile(String fileName)
    {
        return openFileImpl1(getNativeResourceHandle(), fileName);
    }

    public SoOutput()
    {
        // Creates the native object and adopts its handle with CreateInstance, so it gets the
        // deleting handle.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    public void setFileProperty(FileProperties property)
    {
        // property must be non-null, since getValue is called on it.
        setFilePropertyImpl(getNativeResourceHandle(), property.getValue());
    }

    public FileProperties getFileProperty()
    {
        // The native int is mapped back to a FileProperties constant.
        return FileProperties.valueOf(getFilePropertyImpl(getNativeResourceHandle()));
    }

    /**
     * Java overload resolution picks the native entry point: write(5) goes to writeImpl6 through
     * write(int), and write(5L) goes to writeImpl7 through write(long).
     */
    public void write(double val)
    {
        writeImpl11(getNativeResourceHandle(), val);
    }

    public int filePuts(String s)
    {
        // The int result is returned from native code unchanged.
        return filePutsImpl(getNativeResourceHandle(), s);
    }

    public int filePutc(int c)
    {
        return filePutcImpl(getNativeResourceHandle(), c);
    }

    public void setHeaderString(String s)
    {
        setHeaderStringImpl(getNativeResourceHandle(), s);
    }

    public void flushFile()
    {
        flushFileImpl(getNativeResourceHandle());
    }

    /**
     * Routed to writeImpl7. An int argument reaches write(int) instead, because the exact-type
     * overload is chosen first.
     */
    public void write(long val)
    {
        writeImpl7(getNativeResourceHandle(), val);
    }

    public void write(boolean val)
    {
        writeImpl(getNativeResourceHandle(), val);
    }

    /**
     * A short needs a cast, as in write((short) 3); a plain 3 picks write(int).
     */
    public void write(short val)
    {
        writeImpl8(getNativeResourceHandle(), val);
    }

    /**
     * Static, so no instance handle is involved.
     */
    public static String getDefaultBinaryHeader()
    {
        return getDefaultBinaryHeaderImpl();
    }

    /**
     * A float argument such as 1.5f lands here, while 1.5 without the suffix goes to
     * write(double).
     */
    public void write(float val)
    {
        writeImpl9(getNativeResourceHandle(), val);
    }

    public static String getDefaultASCIIHeader()
    {
        return getDefaultASCIIHeaderImpl();
    }

    public void setFloatPrecision(int numDigits)
    {
        setFloatPrecisionImpl(getNativeResourceHandle(), numDigits);
    }

    public void indent()
    {
        indentImpl(getNativeResourceHandle());
    }

    public void setDoublePrecision(int numDigits)
    {
        setDoublePrecisionImpl(getNativeResourceHandle(), numDigits);
    }

    public void write(int val)
    {
        writeImpl6(getNativeResourceHandle(), val);
    }

    public void resetHeaderString()
    {
        resetHeaderStringImpl(getNativeResourceHandle());
    }

    public int getIndentLevel()
    {
        return getIndentLevelImpl(getNativeResourceHandle());
    }

    /**
     * A char argument is not accepted here: it widens to int and reaches write(int).
     */
    public void write(byte ch)
    {
        writeImpl2(getNativeResourceHandle(), ch);
    }

    /**
     * Passes numLevels through unchanged. The no-argument form sends 1.
     */
    public void decrementIndent(int numLevels)
    {
        decrementIndentImpl(getNativeResourceHandle(), numLevels);
    }

    public void write(String char_st)
    {
        writeImpl3(getNativeResourceHandle(), char_st);
    }

    public void incrementIndent(int numLevels)
    {
        incrementIndentImpl(getNativeResourceHandle(), numLevels);
    }

    /**
     * The native stage int is mapped back with Stages.valueOf.
     */
    public Stages getStage()
    {
        return Stages.valueOf(getStageImpl(getNativeResourceHandle()));
    }

    public void setStage(Stages stage)
    {
        // stage must be non-null, since getValue is called on it.
        setStageImpl(getNativeResourceHandle(), stage.getValue());
    }

    // ======== PRIVATE ========

    private static native long ctorImpl();

    private static native void resetBufferImpl(long nativeResourceHandle);

    private static native void setDoublePrecisionImpl(long nativeResourceHandle, int numDigits);

    private static native void setFilePropertyImpl(long nativeResourceHandle, int property);

    private static native void writeImpl11(long nativeResourceHandle, double val);

    private static native void setHeaderStringImpl(long nativeResourceHandle, String s);

    private static native String getDefaultBinaryHeaderImpl();

    private static native void indentImpl(long nativeResourceHandle);

    private static native void decrementIndentImpl(long nativeResourceHandle, int numLevels);

    private static native void writeImpl7(long nativeResourceHandle, long val);

    private static native boolean openFileImpl1(long nativeResourceHandle, String fileName);

    private static native long getBufferSizeImpl(long nativeResourceHandle);

    private static native void writeImpl8(long nativeResourceHandle, short val);

    private static native int getFilePropertyImpl(long nativeResourceHandle);

    private static native void flushFileImpl(long nativeResourceHandle);

    private static native String getDefaultASCIIHeaderImpl();

    private static native int filePutcImpl(long nativeResourceHandle, int c);

    private static native void writeImpl3(long nativeResourceHandle, String char_st);

    private static native int filePutsImpl(long nativeResourceHandle, String s);

    private static native void setStageImpl(long nativeResourceHandle, int stage);

    private static native void resetHeaderStringImpl(long nativeResourceHandle);

    private static native void setFloatPrecisionImpl(long nativeResourceHandle, int numDigits);

    private static native int getStageImpl(long nativeResourceHandle);

    private static native void incrementIndentImpl(long nativeResourceHandle, int numLevels);

    private static native void closeFileImpl(long nativeResourceHandle);

    private static native void writeImpl9(long nativeResourceHandle, float val);

    private static native void setBinaryImpl(long nativeResourceHandle, boolean isBinary);

    private static native boolean isBinaryImpl(long nativeResourceHandle);

    private static native int getIndentLevelImpl(long nativeResourceHandle);

    private static native boolean isWritingForScaleVizImpl(long nativeResourceHandle);

    private static native void writeImpl2(long nativeResourceHandle, byte ch);

    private static native void writeImpl6(long nativeResourceHandle, int val);

    private static native void writeImpl(long nativeResourceHandle, boolean val);
}
