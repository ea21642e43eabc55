/*
 * Exposes native build and platform information through static getters, each a one-line forward to
 * a matching native method. Callers can also create a native check object, either from a flag for
 * toolkit base modules or from a product version number. Both public constructors go through the
 * protected one with CreateInstance, so the resulting handle deletes the native object through
 * deleteNativeHandleImpl. Any other command gets the plain handle type.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.internal.JniInitializer;

public class SoModuleCheck extends Inventor {

    /**
     * The static block runs JniInitializer.checkInit once, when this nested class is first
     * initialized and before any of its native delete calls.
     */
    @SuppressWarnings({ "serial" })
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
     * Only CreateInstance, which both public constructors use after making the native object,
     * yields a handle that frees that object.
     */
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nativeHandle) {
        switch (cmd) {
            case CreateInstance:
                return new SoModuleCheck.NativeResourceHandle(this, nativeHandle, cmd);
            default:
                return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
        }
    }

    protected SoModuleCheck(ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
    }


    private static native  String getPlatformStringImpl();

    public  static String getPlatformString()
    {
      return getPlatformStringImpl();
    }

    private static native   String getInternalBuildStringImpl();

    public static String getInternalBuildString()
    {
      return getInternalBuildStringImpl();
    }

    private static native  String getCompilerStringImpl();

    public static String getCompilerString()
    {
      return getCompilerStringImpl();
    }

    private static native  int getProductVersionImpl();

    public static int getProductVersion()
    {
      return getProductVersionImpl();
    }

    private static native boolean isDebugImpl();

   public static boolean isDebug()
    {
      return isDebugImpl();
    }

    private static native boolean isSCLFlagImpl();

    public static boolean isSCLFlag()
    {
      return isSCLFlagImpl();
    }

    /**
     * The flag goes to the native constructor unchanged, and this runs before the protected
     * constructor because the argument to this(...) must be evaluated first.
     */
    private static native long ctorImpl(boolean includeToolKitBaseModules);

    /**
     * Constructs an SoModuleCheck object.
     */
    public SoModuleCheck(boolean includeToolKitBaseModules)
    {
        this(ConstructorCommand.CreateInstance, ctorImpl(includeToolKitBaseModules));
    }

    private static native long ctorImpl1(int productVersion);

    /**
     * Constructs an SoModuleCheck object for the given product version.
     */
    public SoModuleCheck(int productVersion)
    {
        this(ConstructorCommand.CreateInstance, ctorImpl1(productVersion));
    }
}
