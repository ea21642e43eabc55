package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.internal.JniInitializer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Class that manages reading scene graphs from files. Simple methods
 * are also provided for reading files. This class can also be used to
 * construct other file-reading classes that know how to read other
 * data formats and then convert the data into standard scene graphs.
 * An SoInput is used to pull information out of a file or buffer.
 */
public class SoInput extends Inventor {


    /**
     * Holding this reference keeps the parameters object reachable for as long as this input is,
     * since only its native handle is passed down in setInputParameters.
     */
    private SoInputParameters parameters;

    @SuppressWarnings({"serial"})
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle  {
        static { JniInitializer.checkInit(); }



        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(Inventor owner, long handle, Inventor.ConstructorCommand constructorCommand) {
            super(owner, handle, constructorCommand);
        }

        @Override
        protected void deleteNativeHandle(long handle) {
            deleteNativeHandleImpl(handle);
        }

    }




    /**
     * String to separate directories in path lists
     */
    public static final String DIRECTORIES_SEPARATOR = File.pathSeparator;


    private long nativBuff = 0;

    /**
     * Only instances created here through CreateInstance get a handle that deletes the native
     * object; any other command gets a plain handle that does not call deleteNativeHandleImpl.
     */
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nativeHandle) {
        switch (cmd) {
            case CreateInstance:
                return new NativeResourceHandle(this, nativeHandle, cmd);
            default:
                return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
        }
    }

    /**
     * initializeFields runs after super so the native handle is already set up.
     */
    protected SoInput(ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
    }


    /**
     * Gives Inventor a buffer to read scene graph data from. No Version string
     * is required in this case, unless you intend to use that information in
     * your application.
     */
    public void setBuffer(byte[] buffer) {
        // A null buffer throws NullPointerException here, before any native call.
        setBufferImpl(getNativeResourceHandle(), buffer, buffer.length);
    }

    /**
     * Gives Inventor a buffer to read scene graph data from. No Version string
     * is required in this case, unless you intend to use that information in
     * your application.
     */
    public void setBuffer(byte[] buffer, int numBytes) {
        setBufferImpl(getNativeResourceHandle(), buffer, numBytes);
    }

    private native void setBufferImpl(long nativeResourceHandle, byte[] buffer, int numBytes);

    /**
     * Same as before but takes a Java String.
     */
    public void setBuffer( String string, int numBytes) {
        setBufferImpl2(getNativeResourceHandle(), string, numBytes);
    }

    /**
     * Same as before but takes a Java String.
     */
    private native void setBufferImpl2(long nativeResourceHandle, String string, int numBytes);


    /**
     * Reads the whole content of the given URL and uses it as the input buffer.
     */
    public boolean openURL(java.net.URL parsedURL)
    {


        // A null URL returns false without touching the current buffer.
        if (null == parsedURL) return false;

        try {
            InputStream is = parsedURL.openStream();
            if (null == is) return false;

            // Data is read in chunks of 0x1000 (4096) bytes into a result buffer that starts at
            // twice that, 8192 bytes.
            final int INIT_BUFFER_SIZE = 0x00001000;

            final byte[] tmpBuf = new byte[INIT_BUFFER_SIZE];
            byte[] resultBuf = new byte[INIT_BUFFER_SIZE << 1];
            int len = 0;
            int total = 0;
            // Closing the buffered stream also closes the stream returned by openStream, even when
            // a read throws.
            try (InputStream bis = new BufferedInputStream(is)) {
                // The loop stops on end of stream (-1) and also on a zero-length read.
                while ((len = bis.read(tmpBuf, 0, INIT_BUFFER_SIZE)) > 0) {
                    final int newTotal = total + len;
                    // Growth doubles the buffer, or jumps straight to newTotal if that is larger.
                    // For example, total 8000 plus len 4096 gives 12096, which exceeds 8192, so
                    // the new size is max(16384, 12096) = 16384.
                    if (newTotal > resultBuf.length) {
                        byte[] newBuff = new byte[Math.max(resultBuf.length << 1, newTotal)];
                        System.arraycopy(resultBuf, 0, newBuff, 0, total);
                        resultBuf = newBuff;
                    }

                    // The chunk is copied only after any growth, so resultBuf always has room for
                    // total + len bytes.
                    System.arraycopy(tmpBuf, 0, resultBuf, total, len);

                    total = newTotal;
                }
            }

            // An empty resource returns false without calling setBuffer, so any earlier buffer
            // stays in place.
            if (total <= 0) return false;

            // Passing total limits the native side to the filled bytes; resultBuf is usually
            // longer than the data.
            setBuffer(resultBuf, total);

        } catch (java.io.IOException ioe) {
            // Failures in openStream as well as in read land here and are reported on standard
            // error, not rethrown.
            System.err.println(ioe.getClass().getName() + " in " + this.getClass().getName() + ".openURL(" + parsedURL + ")");
            System.err.println(ioe.getMessage());
            return false;
        }

        // True only if the native side accepts the buffer, not merely because bytes were read.
        return isValidBuffer();
    }


    private static native void addDirectoryFirstImpl(String dirName);

    private static native long getInputParametersImpl(long nativeResourceHandle);

    private static native void setInputParametersImpl(long nativeResourceHandle, long nativeInputParameters);

    private static native void updateReadPercentImpl(long nativeResourceHandle, double percent);

    private static native float getIVVersionImpl(long nativeResourceHandle);

    private static native String getHeaderImpl(long nativeResourceHandle);

    private static native int getNumBytesReadImpl(long nativeResourceHandle);

    private static native String getCurStringFileNameImpl(long nativeResourceHandle);

    private static native String getCurFileNameImpl(long nativeResourceHandle);

    private static native boolean findAbsolutePathImpl(String fileName, String[] absolutePath);

    private static native void addEnvDirectoriesLastImpl(String envVar, String separator);

    private static native void addEnvDirectoriesFirstImpl(String envVar, String separator);

    private static native void clearDirectoriesImpl();

    private static native void addDirectoryLastImpl1(String dirName);

    private static native boolean isValidBufferImpl(long nativeResourceHandle);

    private static native void removeDirectoryImpl(String dirName);

    private static native boolean openFileImpl1(long nativeResourceHandle, String fileName, boolean okIfNotFound, boolean draggerOnly);

    private static native long ctorImpl();

    private static native boolean pushFileImpl1(long nativeResourceHandle, String fileName);

    private static native void closeFileImpl(long nativeResourceHandle);

    private static native boolean isValidFileImpl(long nativeResourceHandle);

    /**
     * Adds a directory to the beginning of the search path.
     */
    public static void addDirectoryFirst(java.lang.String dirName) {
        // Static with no instance handle, so the search path is shared by every SoInput.
        addDirectoryFirstImpl(dirName);
    }

    /**
     * Returns the input parameters.
     */
    public SoInputParameters getInputParameters() {
        return ObjectManager.getManagedObjectFor(SoInputParameters.class,
                getInputParametersImpl(getNativeResourceHandle()));
    }

    /**
     * Sets the input parameters.
     */
    public void setInputParameters(SoInputParameters parameters) {
        this.parameters = parameters;
        // A null argument passes ZeroHandle to the native side.
        setInputParametersImpl(getNativeResourceHandle(),
                null != parameters ? parameters.getNativeResourceHandle().longValue() : ZeroHandle);
    }

    public void updateReadPercent(double i) {
        updateReadPercentImpl(getNativeResourceHandle(), i);
    }

    /**
     * Retrieves the file format Version number of the file (e.g., 1.0 for
     * Inventor 1.0).
     */
    public float getIVVersion() {
        return getIVVersionImpl(getNativeResourceHandle());
    }

    /**
     * Retrieves the current file format header string.
     */
    public java.lang.String getHeader() {
        return getHeaderImpl(getNativeResourceHandle());
    }

    /**
     * Return the current number of bytes read into the buffer/file.
     */
    public int getNumBytesRead() {
        return getNumBytesReadImpl(getNativeResourceHandle());
    }

    /**
     * Returns the name of the file currently being read.
     */
    public java.lang.String getCurStringFileName() {
        return getCurStringFileNameImpl(getNativeResourceHandle());
    }

    /**
     * Return the full name of the file currently being read.
     */
    public java.lang.String getCurFileName() {
        return getCurFileNameImpl(getNativeResourceHandle());
    }


    /**
     * Returns the absolute path name for the given partial file name, or null
     * if it cannot be found.
     */
    public static String findAbsolutePath(java.lang.String fileName) {
        // One-element array used as an out-parameter; a[0] is read only when the native call
        // returns true.
        String a[] = new String[1];
        return (findAbsolutePathImpl(fileName, a)) ? a[0] : null;
    }

    /**
     * Resets search path.
     */
    public static void clearDirectories() {
        clearDirectoriesImpl();
    }

    /**
     * Removes a directory from the search path.
     */
    public static void removeDirectory(java.lang.String dirName) {
        removeDirectoryImpl(dirName);
    }

    /**
     * Adds a directory to the end of the search path.
     */
    public static void addDirectoryLast(java.lang.String dirName) {
        addDirectoryLastImpl1(dirName);
    }

    /**
     * Returns whether the buffer is valid.
     */
    public boolean isValidBuffer() {
        return isValidBufferImpl(getNativeResourceHandle());
    }


    /**
     * Returns whether the file is valid.
     */
    public boolean isValidFile() {
        return isValidFileImpl(getNativeResourceHandle());
    }

    /**
     * Closes the current file.
     */
    public void closeFile() {
        closeFileImpl(getNativeResourceHandle());
    }

    /**
     * Pushes a new file on the file stack. Returns false if no file can be
     * found.
     */
    public boolean pushFile(java.lang.String fileName) {
        return pushFileImpl1(getNativeResourceHandle(), fileName);
    }

    /**
     * Opens the file for reading. Returns FALSE if the file cannot be opened.
     */
    public boolean openFile(java.lang.String fileName) {
        // Same as openFile(fileName, false, false).
        return openFile(fileName, false, false);
    }

    /**
     * Opens the file for reading. Returns FALSE if the file cannot be opened.
     */
    public boolean openFile(java.lang.String fileName, boolean okIfNotFound) {
        return openFile(fileName, okIfNotFound, false);
    }

    /**
     * Opens the file for reading. Returns FALSE if the file cannot be opened.
     */
    public boolean openFile(java.lang.String fileName, boolean okIfNotFound, boolean draggerOnly) {
        return openFileImpl1(getNativeResourceHandle(), fileName, okIfNotFound, draggerOnly);
    }


    /**
     * Adds the directories listed in the given environment variable to the
     * beginning of the search path, using DIRECTORIES_SEPARATOR.
     */
    public static void addEnvDirectoriesFirst(java.lang.String envVar) {
        // File.pathSeparator is ':' on Unix-like systems and ';' on Windows.
        addEnvDirectoriesFirst(envVar, DIRECTORIES_SEPARATOR);
    }

    /**
     * Adds the directories listed in the given environment variable to the
     * beginning of the search path.
     */
    public static void addEnvDirectoriesFirst(java.lang.String envVar, java.lang.String separator) {
        addEnvDirectoriesFirstImpl(envVar, separator);
    }

    /**
     * Adds the directories listed in the given environment variable to the
     * end of the search path, using DIRECTORIES_SEPARATOR.
     */
    public static void addEnvDirectoriesLast(java.lang.String envVar) {
        addEnvDirectoriesLast(envVar, DIRECTORIES_SEPARATOR);
    }

    /**
     * Adds the directories listed in the given environment variable to the
     * end of the search path.
     */
    public static void addEnvDirectoriesLast(java.lang.String envVar, java.lang.String separator) {
        addEnvDirectoriesLastImpl(envVar, separator);
    }

    /**
     * Constructs a default input.
     */
    public SoInput() {
        // The native object is created first and then wrapped with CreateInstance, so this
        // instance owns it and deletes it.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

}
