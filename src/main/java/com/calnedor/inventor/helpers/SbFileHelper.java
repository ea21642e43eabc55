/*
 * Static file and path utilities that pass each string straight to a native function and return
 * its result unchanged: URL checks and conversions, path splitting and cleanup, directory and
 * temp-file queries, access checks and file removal. The one instance method, setValue, copies
 * native state from another helper. FileAccess maps access modes to integer codes read from the
 * native library when the enum loads, and isAccessible passes those codes on. Native objects that
 * this class creates itself get a handle that can delete them through deleteNativeHandleImpl.
 */
package com.calnedor.inventor.helpers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public class SbFileHelper extends Inventor {

    /**
     * Handle type used only for objects this class creates; its deleteNativeHandle hook passes the
     * raw pointer to the native delete function.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

        static {
            // Runs the JNI initialization check when the handle class loads, before its native
            // delete method can be called.
            JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long nativeHandle);

        public NativeResourceHandle(Inventor resource, long nativeHandle,
                ConstructorCommand command) {
            super(resource, nativeHandle, command);
        }

        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }
    }

    private static native void setValueImpl(long nativeResourceHandle, long fileHelperHandle);

    private static native boolean isFileSystemUrlImpl(String url);

    private static native String getCurrentDirectoryImpl();

    private static native String makeFileSystemURLImpl(String fullPath);

    private static native int createDirectoryImpl(String path);

    private static native String fileSystemURLToFilenameImpl(String url);

    private static native boolean isAccessibleImpl(String name, int mode);

    private static native String getTempFilenameImpl(String path, String prefix);

    private static native String getBaseNameImpl(String filenameOrURL);

    private static native String getDirNameImpl(String filenameOrURL);

    private static native String getTempDirectoryImpl();

    private static native String toUnixPathImpl(String path);

    private static native int setCurrentDirectoryImpl(String path);

    private static native String expandStringImpl(String filename);

    private static native String cleanUpPathImpl(String path);

    private static native boolean isUrlImpl(String url);

    private static native boolean containsWindowsDriveImpl(String path);

    private static native String toWindowsPathImpl(String path);

    private static native String getExtensionImpl(String filenameOrURL);

    private static native int removeFileImpl(String filename);

    protected SbFileHelper(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,
            long nativeHandle) {
        // Wrappers for an existing native object, made under any command other than
        // CreateInstance, get the generic handle type; only fresh instances get the deletable one
        // above.
        if (command != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
        }
        return new NativeResourceHandle(this, nativeHandle, command);
    }

    /**
     * Each constant's integer is not fixed in Java but read from native code during enum
     * initialization, so the mapping follows whatever the native library reports.
     */
    public static enum FileAccess implements IntegerValuedEnum {
        EXISTENCE(getEXISTENCE()),
        WRITE(getWRITE()),
        READ(getREAD()),
        READ_WRITE(getREADWRITE()),
        EXECUTE(getEXECUTE());

        private static native int getEXISTENCENative();

        private static int getEXISTENCE() {
            // The check runs first because this getter is reached while the enum's constants are
            // being built, so JNI is set up before the native getter runs.
            JniInitializer.checkInit();
            return getEXISTENCENative();
        }

        private static native int getWRITENative();

        private static int getWRITE() {
            JniInitializer.checkInit();
            return getWRITENative();
        }

        private static native int getREADNative();

        private static int getREAD() {
            JniInitializer.checkInit();
            return getREADNative();
        }

        private static native int getREADWRITENative();

        private static int getREADWRITE() {
            JniInitializer.checkInit();
            return getREADWRITENative();
        }

        private static native int getEXECUTENative();

        private static int getEXECUTE() {
            JniInitializer.checkInit();
            return getEXECUTENative();
        }

        private int value;

        FileAccess(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Reverse lookup from a native integer code to its constant, done by
         * IntegerValuedEnumHelper over this enum's values.
         */
        public static FileAccess valueOf(int int0) {
            return IntegerValuedEnumHelper.fromIntValue(FileAccess.class, int0);
        }
    }

    /**
     * Copies fileHelper's state into this object on the native side; fileHelper must not be null,
     * since its handle is read before the call.
     */
    public void setValue(SbFileHelper fileHelper) {
        setValueImpl(this.getNativeResourceHandle(), fileHelper.getNativeResourceHandle());
    }

    public static boolean isFileSystemUrl(String url) {
        return isFileSystemUrlImpl(url);
    }

    public static String getCurrentDirectory() {
        return getCurrentDirectoryImpl();
    }

    public static String makeFileSystemURL(String fullPath) {
        return makeFileSystemURLImpl(fullPath);
    }

    /**
     * The int result is the native return code, passed on unchanged; its meaning is set by the
     * native side.
     */
    public static int createDirectory(String path) {
        return createDirectoryImpl(path);
    }

    public static String fileSystemURLToFilename(String url) {
        return fileSystemURLToFilenameImpl(url);
    }

    /**
     * The one-argument form checks READ access: it takes READ's code, maps it back to a constant
     * through valueOf, then calls the two-argument overload.
     */
    public static boolean isAccessible(String name) {
        return isAccessible(name, FileAccess.valueOf(FileAccess.READ.getValue()));
    }

    public static String getTempFilename(String path, String prefix) {
        return getTempFilenameImpl(path, prefix);
    }

    public static String getBaseName(String filenameOrURL) {
        return getBaseNameImpl(filenameOrURL);
    }

    public static String getDirName(String filenameOrURL) {
        return getDirNameImpl(filenameOrURL);
    }

    public static String getTempDirectory() {
        return getTempDirectoryImpl();
    }

    public static String toUnixPath(String path) {
        return toUnixPathImpl(path);
    }

    /**
     * Returns the native status code as is, as createDirectory and removeFile do.
     */
    public static int setCurrentDirectory(String path) {
        return setCurrentDirectoryImpl(path);
    }

    public static String expandString(String filename) {
        return expandStringImpl(filename);
    }

    public static String cleanUpPath(String path) {
        return cleanUpPathImpl(path);
    }

    public static boolean isUrl(String url) {
        return isUrlImpl(url);
    }

    public static boolean containsWindowsDrive(String path) {
        return containsWindowsDriveImpl(path);
    }

    public static String toWindowsPath(String path) {
        return toWindowsPathImpl(path);
    }

    public static String getExtension(String filenameOrURL) {
        return getExtensionImpl(filenameOrURL);
    }

    /**
     * mode must not be null, as its integer code is read here; that code is what the native check
     * receives.
     */
    public static boolean isAccessible(String name, FileAccess mode) {
        return isAccessibleImpl(name, mode.getValue());
    }

    public static int removeFile(String filename) {
        return removeFileImpl(filename);
    }
}
