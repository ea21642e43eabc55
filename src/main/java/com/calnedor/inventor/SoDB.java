package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.ProcessReferenceQueueBounded;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.sensors.SoSystemTimer;

/**
 * Static members to control Open Inventor and interface to reading/writing and external memory
 * management.
 * <p>
 * This class defines all of the static members used to manage Open Inventor. Some of these include
 * whether Open Inventor is in multi thread mode or setting the delay sensor queue time out. There
 * are also some static members to read Open Inventor data and to construct global fields.
 * 
 * @see SoField
 * @see SoInput
 * @see SoNode
 * @see SoPath
 * @see SoSeparator
 */
public class SoDB extends Inventor
{

    static
    {
        // Native methods below need the library loaded before any of them runs.
        JniInitializer.checkInit();
    }

    private static native int getNumRenderCachesImpl();

    private static native void setNumRenderCachesImpl(int val);

    private static native void setRenderCacheModeImpl(int val);

    private static native int getRenderCacheModeImpl();

    @Deprecated(since="10.3.0.0")
    public enum RenderCacheModes implements IntegerValuedEnum
    {
        /**
         * Enum values come from native code at class load; each getter calls checkInit because the
         * enum can load before SoDB's static block has run.
         */
        COMPILE(getCOMPILE()),

        COMPILE_AND_EXECUTE(getCOMPILEANDEXECUTE()),

        AUTO_RENDER_CACHE(getAUTORENDERCACHE());

        private native static int getCOMPILENative();

        private int value;

        RenderCacheModes(int value)
        {
            this.value = value;
        }

        private static int getAUTORENDERCACHE()
        {
            JniInitializer.checkInit();
            return getAUTORENDERCACHENative();
        }

        private native static int getAUTORENDERCACHENative();

        private static int getCOMPILEANDEXECUTE()
        {
            JniInitializer.checkInit();
            return getCOMPILEANDEXECUTENative();
        }

        private native static int getCOMPILEANDEXECUTENative();

        private static int getCOMPILE()
        {
            JniInitializer.checkInit();
            return getCOMPILENative();
        }

        @Override
        public int getValue()
        {
            return value;
        }


        /**
         * Maps a native integer back to its constant through the shared helper.
         */
        public static RenderCacheModes valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(RenderCacheModes.class, value);
        }
    }

    private static native void setSystemTimerImpl(long systemTimer);

    public static void setSystemTimer(SoSystemTimer systemTimer)
    {
        // A null timer reaches native code as ZeroHandle.
        setSystemTimerImpl((systemTimer != null) ? systemTimer.getNativeResourceHandle() : ZeroHandle);
        onSetSystemTimer(systemTimer);
    }

    private static SoSystemTimer m_systemTimer = null;

    /**
     * Every call stores the given timer, so the field matches the timer held by native code. Init
     * runs only when no timer was stored before the call.
     */
    private static void onSetSystemTimer(SoSystemTimer systemTimer) {
        boolean wasNull = (m_systemTimer == null);
        // The static field keeps the Java timer object reachable for the life of the class.
        m_systemTimer = systemTimer;
        // Initialize the reference queue processor now that the timer is set
        if (wasNull)
            ProcessReferenceQueueBounded.init();
    }

    static void initGuiThread() {
        resetOivCppMainThreadIdNative();
    }

    private static native void resetOivCppMainThreadIdNative();

    private static native long createGlobalFieldImpl(String name, String type);

    private SoDB()
    {
        // Used only by the class itself and creates no native instance, since all public members
        // are static.
        super(ConstructorCommand.DontCreateInstance, 0L);
    }

    private static native boolean readPathImpl(long stream, long[] out);

    /**
     * Reads top-level separator into path.
     * <p>
     * This method allows a program to read a file whose top-level node is a separator into an SoPath.
     * If reading fails, null is returned.
     */
    public static SoPath readPath(SoInput in)
    {
        // One-element out array receives the native handle, which is wrapped only when the read
        // reports success; otherwise null is returned.
        long[] tmp = new long[1];
        if (readPathImpl((in != null) ? in.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle, tmp))
            return ObjectManager.getManagedObjectFor(SoPath.class, tmp[0]);

        return null;
    }

    private static native boolean readImpl(long in, long[] out);

    /**
     * Reads node from the inventor file format.
     * <p>
     * This is the standard method called by applications to read a single Node from a file,
     * using the Open Inventor file format. If reading fails, null is returned.
     */
    public static SoNode read(SoInput in)
    {
        long[] tmp = new long[1];


        // The handle is wrapped only on success, so a failed read returns null and no object is
        // built from tmp.
        if (readImpl((in != null) ? in.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle, tmp))
            return ObjectManager.getManagedObjectFor(SoNode.class, tmp[0]);

        return null;
    }

    /**
     * Reads separator and everything below into the inventor file format.
     * <p>
     * This is a convenience method, which allows a program to read the entire contents of a file,
     * as a single separator.
     */
    public static SoSeparator readAll(SoInput in)
    {
        // Unlike read, there is no success flag; the returned handle goes straight to
        // getManagedObjectFor.
        return ObjectManager.getManagedObjectFor(SoSeparator.class, readAllImpl((in != null) ? in.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle));
    }

    private static native long readAllImpl(long in);

    // -----------------------------
    // Manipulating globals
    // -----------------------------

    /**
     * Returns global field.
     * <p>
     * This method returns the global field associated with the name.
     * @see #createGlobalField
     * @see #renameGlobalField
     */
    public static SoField getGlobalField(String name)
    {
        return ObjectManager.getManagedObjectFor(SoField.class, getGlobalFieldImpl(name));
    }

    private static native long getGlobalFieldImpl(String name);

    public static SoField createGlobalField(String name, Class<? extends Inventor> type)
    {
        // The Java class must map to a native type name; an unmapped class throws before anything
        // is created natively.
        String st = NativeTypeMap.getNativeTypeName(type);
        if (st == null)
            throw new IllegalArgumentException();

        return ObjectManager.getManagedObjectFor(SoField.class,  createGlobalFieldImpl(name, st));
    }

    private static native void renameGlobalFieldImpl(String name, String newName);

    /**
     * Renames an existing global field.
     */
    public static void renameGlobalField(String name, String newName)
    {
        renameGlobalFieldImpl(name, newName);
    }

    // -----------------------------
    // Reading and writing file formats
    // -----------------------------

    private static native int getNumHeadersImpl();

    /**
     * Returns the number of file headers that are registered.
     *
     * @return the number of file headers that are registered.
     */
    public static int getNumHeaders()
    {
        return getNumHeadersImpl();
    }

    private static native String getHeaderStringImpl(int index);

    /**
     * Returns the file header string at the given index.
     */
    public static String getHeaderString(int headnum)
    {
        return getHeaderStringImpl(headnum);
    }

    private static native boolean isValidHeaderImpl(String string);

    /**
     * Returns true if string is a known file header.
     */
    public static boolean isValidHeader(String string)
    {
        return isValidHeaderImpl(string);
    }

    // -----------------------------
    // Plug-ins
    // -----------------------------

    private static native boolean addPluginImpl(String libname);

    /**
     * Adds a plug-in to Open Inventor.
     * <p>
     * This method adds a plug-in to the current Open Inventor session.
     */
    public static boolean addPlugin(String libname)
    {
        return addPluginImpl(libname);
    }

    private static native boolean addPluginsDirectoryImpl(String dir);

    /**
     * Adds a plug-in directory to Open Inventor.
     * <p>
     * This method adds the specified directory to the list to be used for plugin loading.
     */
    public static boolean addPluginsDirectory(String dir)
    {
        return addPluginsDirectoryImpl(dir);
    }

    private static native boolean removePluginImpl(String plugin);

    /**
     * Removes a plug-in from Open Inventor.
     */
    public static boolean removePlugin(String plugin)
    {
        return removePluginImpl(plugin);
    }

    private static native boolean removePluginsDirectoryImpl(String plugins);

    /**
     * Removes a plug-in directory from the list used for plugin loading.
     */
    public static boolean removePluginsDirectory(String pluginsDirectory)
    {
        return removePluginsDirectoryImpl(pluginsDirectory);
    }

    private static native boolean isMultiThreadImpl();

    /**
     * Returns whether Open Inventor is running in multi thread mode.
     */
    @Deprecated(since="10.0.0.0")
    public static boolean isMultiThread()
    {
        return isMultiThreadImpl();
    }

    // -----------------------------
    // Dealing with sensors
    // -----------------------------

    private static native void setDelaySensorTimeoutImpl(long t);

    /**
     * Sets the time to wait before processing on the delay queue.
     */
    public static void setDelaySensorTimeout(SbTime t)
    {
        setDelaySensorTimeoutImpl((t != null) ? t.getNativeResourceHandle() : ZeroHandle);
    }

    private static native void getDelaySensorTimeoutImpl(long returnVal);

    /**
     * Returns the delay queue time out value.
     *
     * @return the delay queue time out value.
     */
    public static SbTime getDelaySensorTimeout()
    {
        // The native side writes into this new SbTime's handle, so each caller gets its own
        // object.
        SbTime timeoutVal = new SbTime();
        getDelaySensorTimeoutImpl(timeoutVal.getNativeResourceHandle());
        return timeoutVal;
    }

    private static native void setRealTimeIntervalImpl(long t);

    /**
     * Sets the timer queue's interval.
     */
    public static void setRealTimeInterval(SbTime t)
    {
        setRealTimeIntervalImpl((t != null) ? t.getNativeResourceHandle() : ZeroHandle);
    }

    private static native void getRealTimeIntervalImpl(long returnVal);

    /**
     * Returns the timer queue's interval value.
     *
     * @return the timer queue's interval value.
     */
    public static SbTime getRealTimeInterval()
    {
        // New SbTime per call, filled natively through its handle.
        SbTime timeoutVal = new SbTime();
        getRealTimeIntervalImpl(timeoutVal.getNativeResourceHandle());
        return timeoutVal;
    }

    private static native void getCurrentTimeImpl(long returnVal);

    /**
     * Returns the current time of day.
     *
     * @return the current time of day.
     */
    public static SbTime getCurrentTime()
    {
        // Fresh SbTime filled natively; changing it does not affect anything else.
        SbTime returnVal = new SbTime();
        getCurrentTimeImpl(returnVal.getNativeResourceHandle());
        return returnVal;
    }

    private static native void writelockImpl();

    /**
     * Write-locks the SoNode and SoPath classes.
     */
    public static void writelock()
    {
        // Each writelock must be paired with writeunlock once the write finishes.
        writelockImpl();
    }

    private static native void writeunlockImpl();

    /**
     * Unlocks scene graph after write operation.
     * <p>
     * This method must be called after the write operation that used {@link #writelock}
     * is finished.
     */
    public static void writeunlock()
    {
        writeunlockImpl();
    }

    private static native void readlockImpl();

    /**
     * Read-locks the SoNode and SoPath classes.
     * <p>
     * The app must call {@link #readunlock} to end the read operation.
     */
    public static void readlock()
    {
        // Each readlock must be paired with readunlock.
        readlockImpl();
    }

    private static native void readunlockImpl();

    /**
     * Read-unlocks the SoNode and SoPath classes.
     * <p>
     * End a read operation started with {@link #readlock}.
     */
    public static void readunlock()
    {
        readunlockImpl();
    }

    @Deprecated(since="10.3.0.0")
    public static int getNumRenderCaches()
    {
        return getNumRenderCachesImpl();
    }

    @Deprecated(since="10.3.0.0")
    public static void setNumRenderCaches(int num)
    {
        setNumRenderCachesImpl(num);
    }

    /**
     * Sets cache mode of render caches.
     */
    @Deprecated(since="10.3.0.0")
    public static void setRenderCacheMode(RenderCacheModes mode)
    {
        // A null mode throws NullPointerException.
        setRenderCacheModeImpl(mode.getValue());
    }

    /**
     * Returns cache mode of render caches.
     */
    @Deprecated(since="10.3.0.0")
    public static RenderCacheModes getRenderCacheMode()
    {
        // Native integer is mapped back to an enum constant.
        return IntegerValuedEnumHelper.fromIntValue(RenderCacheModes.class, getRenderCacheModeImpl());
    }

    private static native boolean getIvTuneAllowedImpl();

    // -----------------------------
    // IvTune interface
    // -----------------------------

    /**
     * Returns true if IvTune is enabled.
     *
     * @return true if IvTune is enabled.
     */
    public static boolean getIvTuneAllowed()
    {
        return getIvTuneAllowedImpl();
    }

    private static native void setIvTuneAllowedImpl(boolean allow);

    /**
     * Toggles state of IvTune.
     * <p>
     * This static method turns IvTune on or off.
     */
    public static void setIvTuneAllowed(boolean allow)
    {
        setIvTuneAllowedImpl(allow);
    }

    // -----------------------------
    // Dealing with Converters
    // -----------------------------

    private static native void addConverterImpl(String a, String b, String converter);

    /**
     * Adds a converter class from a to b using converter.
     */
    public static void addConverter(Class<? extends Inventor> a, Class<? extends Inventor> b, Class<? extends Inventor> converter)
    {
        // All three classes are resolved before the native call, so if any has no native name
        // nothing is registered.
        String aName = NativeTypeMap.getNativeTypeName(a);
        if (aName == null)
            throw new IllegalArgumentException();

        String bName = NativeTypeMap.getNativeTypeName(b);
        if (bName == null)
            throw new IllegalArgumentException();

        String converterName = NativeTypeMap.getNativeTypeName(converter);
        if (converterName == null)
            throw new IllegalArgumentException();

        addConverterImpl(aName, bName, converterName);
    }

    private static native void removeConverterImpl(String A, String B);

    /**
     * Removes converter class between A and B.
     */
    public static void removeConverter(Class<? extends Inventor> A, Class<? extends Inventor> B)
    {
        // Both names are checked first; an unmapped class throws and no converter is removed.
        String AName = NativeTypeMap.getNativeTypeName(A);
        if (AName == null)
            throw new IllegalArgumentException();

        String BName = NativeTypeMap.getNativeTypeName(B);
        if (BName == null)
            throw new IllegalArgumentException();

        removeConverterImpl(AName, BName);
    }

    private static native String getConverterImpl(String a, String b);

    /**
     * Returns the converter class from a to b.
     */
    public static Class<? extends Inventor> getConverter(Class<? extends Inventor> a, Class<? extends Inventor> b)
    {
        String aName = NativeTypeMap.getNativeTypeName(a);
        if (aName == null)
            throw new IllegalArgumentException();

        String bName = NativeTypeMap.getNativeTypeName(b);
        if (bName == null)
            throw new IllegalArgumentException();

        // The native converter name is turned back into a Java class through the same type map.
        String converterName = getConverterImpl(aName, bName);

        return NativeTypeMap.getJavaClass(converterName);
    }

    private static native void processEventsImpl();

    /**
     * Process pending sensors in the timer and delay queues.
     * <p>
     * This method can be called to force delay and timer queue processing.
     */
    public static void processEvents()
    {
        processEventsImpl();
    }

    protected SoDB(ConstructorCommand command, long handle)
    {
        super(command, handle);
        // Fields are initialized only after the base constructor has set up the handle.
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeResourceHandle) {
        // Only CreateInstance gets the deletable handle that frees the native object; other
        // commands use the generic handle.
        if (command == ConstructorCommand.CreateInstance)
            return new NativeResourceHandle(this, nativeResourceHandle, command);
        return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
    }

    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

        static {
            JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long h);

        public NativeResourceHandle(Inventor inventor, long nativeResourceHandle, ConstructorCommand command) {
            super(inventor, nativeResourceHandle, command);
        }

        @Override
        protected void deleteNativeHandle(long nativeResourceHandle) {
            // Called by the base handle when the native object is released.
            deleteNativeHandleImpl(nativeResourceHandle);
        }
    }

    static protected native long readNodeImpl(long in);

    /**
     * Reads node.
     * <p>
     * Reads an SoNode instance from the given input.
     */
    static public SoNode readNode(SoInput in)
    {
        // Unlike read, a null input is not mapped to ZeroHandle and throws NullPointerException.
        long node = readNodeImpl(in.getNativeResourceHandle());
        // A zero handle means nothing was read, and null is returned.
        if (node != 0)
            return ObjectManager.getManagedObjectFor(SoNode.class, node);
        return null;
    }
}
