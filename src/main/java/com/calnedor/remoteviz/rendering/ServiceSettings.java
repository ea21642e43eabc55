package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.LicenseManager;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.SharedPointerResourceHandle;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

import java.util.EnumSet;

public class ServiceSettings extends Inventor implements Cloneable {

    static {
        // The JAR-level initialization runs before any native method of this class can be called.
        JarInitializer.checkInit();
    }
	
    private native static void setPortImpl(long self,int port);

    private native static void setRunModeImpl(long self,int runmode);

    private native static long ctorImpl();
    private native static long ctorImpl1(long other);
    
    private native static String getIPImpl(long self);

    private native static int getRunModeImpl(long self);

    private native static String getPrivateKeyFileImpl(long self);

    private native static void setIPImpl(long self,String ip);

    private native static int getPortImpl(long self);

    private native static boolean isSecureConnectionImpl(long self);

    private native static void setValueImpl(long self, long other);

    private native static void enableSecureConnectionImpl(long self, String publicCertificateFile, String privateKeyFile, int securityProtocol);

    private native static long getMonitoringImpl(long self);
    
    private native static String getHostnameImpl(long self);
    
    private native static void toArrayImpl(long self, long[] array);

    private native static void setOivUsedExtensionsImpl(long handle, int extensions);

    private native static int getOivUsedExtensionsImpl(long handle);

    private native static String getPublicCertificateFileImpl(long self);

    private native static int getEnabledSecurityProtocolsImpl(long self);

    /**
     * The long held by this handle points to a shared pointer, not to the settings object; the
     * object address is read from it through getNativeObjectHandleImpl.
     */
    private final static class NativeResourceHandle extends SharedPointerResourceHandle {

        private native static void deleteNativeHandleImpl(long objectHandle);

        private native static long getNativeObjectHandleImpl(long sharedPointerHandle);

        static {
            // The handle class loads the JNI layer itself, so its native delete methods are usable
            // even if the outer static block has not run.
            JniInitializer.checkInit();
        }

        public NativeResourceHandle(Inventor object, long sharedPointerHandle, ConstructorCommand constuctorCommand) {
            super(object, sharedPointerHandle, constuctorCommand);
        }

        @Override
        protected long getNativeObjectHandle(long sharedPointerHandle) {
            return getNativeObjectHandleImpl(sharedPointerHandle);
        }

        /**
         * This receives the object handle obtained from getNativeObjectHandle and passes it to
         * native code to be deleted.
         */
        @Override
        protected void deleteNativeHandle(long objectHandle) {
            deleteNativeHandleImpl(objectHandle);
        }
    }

    /**
     * This wraps a handle that already exists, with the command supplied by the caller, instead of
     * asking native code for a new object.
     */
    protected ServiceSettings(ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        // Both constructors call this after super, so field setup sees a valid native handle.
        initializeFields();
    }

    /**
     * Native memory for this class is handled by the shared-pointer handle type, so releasing the
     * Java object goes through NativeResourceHandle.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(final ConstructorCommand cmd, final long handle) {
        return new NativeResourceHandle(this, handle, cmd);
    }

    /**
     * Only MESHVIZXLM triggers a license check; every other extension passes straight through.
     */
    private void checkExtensions(EnumSet<Extensions> extensions) {
        if (extensions.contains(Extensions.MESHVIZXLM)) {
            LicenseManager.checkMVizXLMLP();
        }
    }

    /**
     * Specifies a set of possible extensions that will be used. Secondly, it specifies the default extension to be used.
     * @param extensions The extensions to use in the rendering service.
     * @deprecated As of Open Inventor version 9.8.0, replaced with {@link #setOivUsedExtensions(EnumSet) setOivUsedExtensions(EnumSet<Extensions>)}.
     */
    @Deprecated(since = "9.8.0")
    public void setUsedExtensions(Extensions extensions) {
        // A single extension is wrapped in a set so that it goes through the same license check as
        // the set-based setter.
        checkExtensions(EnumSet.of(extensions));
        // It is written through the same native setter as setOivUsedExtensions, so the two methods
        // overwrite each other's value.
        setOivUsedExtensionsImpl(getNativeResourceHandle(), extensions.getValue());
    }

    /**
     * Returns the default extension to use.
     * @return The default extensions.
     * @deprecated As of Open Inventor version 9.8.0, replaced with {@link #getOivUsedExtensions() getOivUsedExtensions()}.
     */
    @Deprecated(since = "9.8.0")
    public Extensions getUsedExtensions() {
        int value = getOivUsedExtensionsImpl(getNativeResourceHandle());
        // The stored value is decoded as one member, even when it was written from a set by
        // setOivUsedExtensions.
        return IntegerValuedEnumHelper.fromIntValue(Extensions.class, value);
    }

    /**
     * Create a new ServiceSettings object.
     */
    public ServiceSettings() {
        // ctorImpl creates a new native object, and its handle is passed to the base class along
        // with CreateInstance.
        super(ConstructorCommand.CreateInstance, ctorImpl());
        initializeFields();
    }
    
    /**
     * The possible ways to run the Visualization Service
     */
    public static enum RunModes implements IntegerValuedEnum {
        
        /**
         * The Visualization Service will be called inside the Open Inventor process.
         */
        INVENTOR_SERVICE(getINVENTORSERVICE()),
        
        /**
         * The Visualization Service will be called inside the Open Inventor process.
         */
        INVENTOR_APPLICATION(getINVENTORAPPLICATION()),
        
        /**
         * The Visualization Service will be outside the Open Inventor process but will be connected.
         */
        INDEPENDENT_SERVICE(getINDEPENDENTSERVICE());
                
        /**
         * Nested enums are initialized independently of the outer class, so the static block of
         * ServiceSettings may not have run yet; each constant loads the JNI layer itself before
         * asking native code for its value.
         */
        private static int getINVENTORSERVICE() {
            JniInitializer.checkInit();
            return getINVENTORSERVICENative();
        }
        private static native int getINVENTORSERVICENative();
        private static int getINVENTORAPPLICATION() {
            JniInitializer.checkInit();
            return getINVENTORAPPLICATIONNative();
        }
        private static native int getINVENTORAPPLICATIONNative();
        private static int getINDEPENDENTSERVICE() {
            JniInitializer.checkInit();
            return getINDEPENDENTSERVICENative();
        }
        private static native int getINDEPENDENTSERVICENative();
        
        /**
         * The integer comes from native code at enum initialization, so it has no fixed relation
         * to ordinal(); lookups by value go through valueOf(int).
         */
        private RunModes(int value) {
            this.value = value;
        }
        
        /**
         * Retrieve the enum value as an integer.
         *
         * @return the integer value of the enum
         */
        @Override
        public int getValue() {
            return value;
        }
        
        /**
         * Retrieve a member of this enum from its integer value. Throw if not
         * found.
         *
         * @param value The value of the member to retrieve.
         * @return A member of this enum type with matching integer value.
         */
        public static RunModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(RunModes.class, value);
        }
        
        private int value;
    }    
    
    /**
     * The extensions that can be used to read documents in ImageService
     */
    public static enum Extensions implements IntegerValuedEnum {
        
        /**
         * Extension for reading voxel files.
         */
        VELMETO(getVELMETO()),
        
        /**
         * Extension for reading large voxel files.
         */
        VOLUMEVIZLDM(getVOLUMEVIZLDM()),
        
        /**
         * Extension for reading mesh files.
         */
        MESHVIZ(getMESHVIZ()),
        
        /**
         * Extension for reading large mesh files.
         */
        MESHVIZXLM(getMESHVIZXLM()),
        
        /**
         * Extension for printing.
         */
        HARDCOPY(getHARDCOPY()),
        
        /**
         * Extension for reading of CATIA5 files.
         */
        CATIA5READER(getCATIA5READER()),
        
        /**
         * Extension for reading of CATIA6 files.
         */
        CATIA6READER(getCATIA6READER()),
        
        /**
         * Extension for reading of DWG files.
         */
        DWGREADER(getDWGREADER()),

        /**
         * Extension for reading of IGES files.
         */
        IGESREADER(getIGESREADER()),

        /**
         * Extension for reading of JT files.
         */
        JTREADER(getJTREADER()),

        /**
         * Extension for reading of PROE files.
         */
        PROEREADER(getPROEREADER()),

        /**
         * Extension for reading of SolidEdge files.
         */
        SOLIDEDGEREADER(getSOLIDEDGEREADER()),

        /**
         * Extension for reading of STEP files.
         */
        STEPREADER(getSTEPREADER()),

        /**
         * Extension for reading of SOLIDWORKS files.
         */
        SOLIDWORKSREADER(getSOLIDWORKSREADER()),

        /**
         * Extension for reading of UG files.
         */
        UGREADER(getUGREADER()),

        /**
         * Extension for reading of VDA files.
         */
        VDAREADER(getVDAREADER()),

        /**
         * Extension for reading of XMT files.
         */
        XMTREADER(getXMTREADER());
        
        /**
         * As with RunModes, each getter initializes the JNI layer first, because these constants
         * can be created before the outer class.
         */
        private static int getVELMETO() {
            JniInitializer.checkInit();
            return getVELMETONative();
        }
        private static native int getVELMETONative();
        private static int getVOLUMEVIZLDM() {
            JniInitializer.checkInit();
            return getVOLUMEVIZLDMNative();
        }
        private static native int getVOLUMEVIZLDMNative();
        private static int getMESHVIZ() {
            JniInitializer.checkInit();
            return getMESHVIZNative();
        }
        private static native int getMESHVIZNative();
        private static int getMESHVIZXLM() {
            JniInitializer.checkInit();
            return getMESHVIZXLMNative();
        }
        private static native int getMESHVIZXLMNative();
        private static int getHARDCOPY() {
            JniInitializer.checkInit();
            return getHARDCOPYNative();
        }
        private static native int getHARDCOPYNative();
        private static int getCATIA5READER() {
            JniInitializer.checkInit();
            return getCATIA5READERNative();
        }
        private static native int getCATIA5READERNative();
        private static int getCATIA6READER() {
            JniInitializer.checkInit();
            return getCATIA6READERNative();
        }
        private static native int getCATIA6READERNative();
        private static int getDWGREADER() {
            JniInitializer.checkInit();
            return getDWGREADERNative();
        }
        private static native int getDWGREADERNative();
        private static int getIGESREADER() {
            JniInitializer.checkInit();
            return getIGESREADERNative();
        }
        private static native int getIGESREADERNative();
        private static int getJTREADER() {
            JniInitializer.checkInit();
            return getJTREADERNative();
        }
        private static native int getJTREADERNative();
        private static int getPROEREADER() {
            JniInitializer.checkInit();
            return getPROEREADERNative();
        }
        private static native int getPROEREADERNative();
        private static int getSOLIDEDGEREADER() {
            JniInitializer.checkInit();
            return getSOLIDEDGEREADERNative();
        }
        private static native int getSOLIDEDGEREADERNative();
        private static int getSTEPREADER() {
            JniInitializer.checkInit();
            return getSTEPREADERNative();
        }
        private static native int getSTEPREADERNative();
        private static int getSOLIDWORKSREADER() {
            JniInitializer.checkInit();
            return getSOLIDWORKSREADERNative();
        }
        private static native int getSOLIDWORKSREADERNative();
        private static int getUGREADER() {
            JniInitializer.checkInit();
            return getUGREADERNative();
        }
        private static native int getUGREADERNative();
        private static int getVDAREADER() {
            JniInitializer.checkInit();
            return getVDAREADERNative();
        }
        private static native int getVDAREADERNative();
        private static int getXMTREADER() {
            JniInitializer.checkInit();
            return getXMTREADERNative();
        }
        private static native int getXMTREADERNative();
        
        private Extensions(int value) {
            this.value = value;
        }
        
        /**
         * Retrieve the enum value as an integer.
         *
         * @return the integer value of the enum
         */
        @Override
        public int getValue() {
            return value;
        }
        
        /**
         * Retrieve a member of this enum from its integer value. Throw if not
         * found.
         *
         * @param value The value of the member to retrieve.
         * @return A member of this enum type with matching integer value.
         */
        public static Extensions valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Extensions.class, value);
        }
        
        private int value;
    }    
    
    /**
     * The list of security protocols supported.
     */
    public static enum SecurityProtocols implements IntegerValuedEnum {
        
        /**
         * The Secure Socket Layer protocol version 2, depreciated protocol. /!\ USE WITH CAUTION, NOT SAFE
         */
        SSLv2(getSSLv2()),
        
        /**
         * The Secure Socket Layer protocol version 3, it was standardized under the name TLSv1.0 and should no longer be used for security reasons. /!\ USE WITH CAUTION, NOT SAFE
         */
        SSLv3(getSSLv3()),
        
        /**
         * The Transport Layer Security protocol version 1.
         */
        TLSv1(getTLSv1()),

        /**
         * The Transport Layer Security protocol version 1.1
         */
        TLSv1_1(getTLSv11()),

        /**
         * The Transport Layer Security protocol version 1.2
         */
        TLSv1_2(getTLSv12()),

        /**
         * The Transport Layer Security protocol version 1.3
         */
        TLSv1_3(getTLSv13());

        /**
         * The same JNI initialization rule applies to the protocol constants.
         */
        private static int getSSLv2() {
            JniInitializer.checkInit();
            return getSSLv2Native();
        }
        private static native int getSSLv2Native();
        private static int getSSLv3() {
            JniInitializer.checkInit();
            return getSSLv3Native();
        }
        private static native int getSSLv3Native();
        private static int getTLSv1() {
            JniInitializer.checkInit();
            return getTLSv1Native();
        }
        private static native int getTLSv1Native();
        private static int getTLSv11() {
            JniInitializer.checkInit();
            return getTLSv11Native();
        }
        private static native int getTLSv11Native();
        private static int getTLSv12() {
            JniInitializer.checkInit();
            return getTLSv12Native();
        }
        private static native int getTLSv12Native();
        private static int getTLSv13() {
            JniInitializer.checkInit();
            return getTLSv13Native();
        }
        private static native int getTLSv13Native();
        
        private SecurityProtocols(int value) {
            this.value = value;
        }
        
        /**
         * Retrieve the enum value as an integer.
         *
         * @return the integer value of the enum
         */
        @Override
        public int getValue() {
            return value;
        }
        
        /**
         * Retrieve a member of this enum from its integer value. Throw if not
         * found.
         *
         * @param value The value of the member to retrieve.
         * @return A member of this enum type with matching integer value.
         */
        public static SecurityProtocols valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(SecurityProtocols.class, value);
        }
        
        private int value;
    }    
    
    /**
     * Creates an exact copy of the given ServiceSettings object.
     * @param other The ServiceSettings to copy.
     */
    public ServiceSettings(ServiceSettings other) {        
        // A null argument is not dereferenced here; ZeroHandle goes to the native copy constructor
        // in place of a real handle.
        super(ConstructorCommand.CreateInstance, ctorImpl1(other != null ? other.getNativeResourceHandle() : ZeroHandle));
        initializeFields();
    }
    
    /**
     * Specify the IP address where the Visualization Service will communicate with the Open Inventor application.
     * @param ip An IP address or a machine name. "localhost" corresponds to an IP Address of "127.0.0.1".
     */
    public void setIP(String ip) {
        setIPImpl(getNativeResourceHandle(),ip);
    }
    
    /**
     * Return the IP address where the Visualization Service will communicate with the Open Inventor application.
     * @return The IP address where the Visualization Service will communicate with the Open Inventor application
     */
    public String getIP() {
        return getIPImpl(getNativeResourceHandle());
    }
    
    /**
     * Specify the port number where the Visualization Service will communicate with the Open Inventor application.
     * @param port The Port number must be in a range that is valid and unused. If this number has a negative value, the port will be automatically assigned by the Service.
     */
    public void setPort(int port) {
        setPortImpl(getNativeResourceHandle(),port);
    }
    
    /**
     * Returns the port number on which the Service is listening for incoming messages from the Open Inventor application. Only valid if the Visualization Service is remotly connected.
     * @return The port number on which the Service is listening for incoming messages
     */
    public int getPort() {
        return getPortImpl(getNativeResourceHandle());
    }
    
    /**
     * Specify the way the Visualization Service will be started.
     * @param mode The way the Visualization Service will be started
     */
    public void setRunMode(RunModes mode) {
        // A null mode throws NullPointerException here, before the native call.
        setRunModeImpl(getNativeResourceHandle(),mode.getValue());
    }
    
    /**
     * Returns the way the Visualization Service is started.
     * @return The way the Visualization Service is started.
     */
    public RunModes getRunMode() {
        return IntegerValuedEnumHelper.fromIntValue(RunModes.class, getRunModeImpl(getNativeResourceHandle()));
    }
    
    /**
     * Specifies if the connection between the Builder Service and the Open Inventor application will be secured by a public key
     * @param publicCertificateFile the public certificate file name.
     * @param privateKeyFile the private key file name.
     * @param securityProtocols the list of supported protocols for encryption/decryption.
     */
	public void enableSecureConnection(String publicCertificateFile, String privateKeyFile, EnumSet<SecurityProtocols> securityProtocols) {
        // The whole set is reduced to a single int by IntegerValuedEnumHelper, so native code
        // receives every chosen protocol in one value.
        int securityProtocol = IntegerValuedEnumHelper.valueOf(securityProtocols);
        enableSecureConnectionImpl(getNativeResourceHandle(), publicCertificateFile, privateKeyFile, securityProtocol);
    }
    
    private static native void enableSecureConnectionImpl2(long self, String publicCertificateFile, String privateKeyFile, int securityProtocol);

    /**
     * Specifies if the connection between the Builder Service and the Open Inventor application will be secured by a public key
     * @param publicCertificateFile the public certificate file name.
     * @param privateKeyFile the private key file name.
     * @param securityProtocol the protocol for encryption/decryption.
     * @deprecated As of Open Inventor version 9.7.2, replaced with {@link #enableSecureConnection(String, String, EnumSet) enableSecureConnection(String, String, EnumSet<SecurityProtocols>)}.
     */
    @Deprecated(since = "9.7.2")
    public void enableSecureConnection(String publicCertificateFile, String privateKeyFile, SecurityProtocols securityProtocol) {
        // This deprecated overload and the raw-int one call enableSecureConnectionImpl2, while the
        // EnumSet overload calls enableSecureConnectionImpl.
        enableSecureConnectionImpl2(getNativeResourceHandle(), publicCertificateFile, privateKeyFile, securityProtocol.getValue());
    }

    /**
     * Specifies if the connection between the Builder Service and the Open Inventor application will be secured by a public key
     * @param publicCertificateFile the public certificate file name.
     * @param privateKeyFile the private key file name.
     * @param securityProtocols the list of supported protocols for encryption/decryption.
     * @deprecated As of Open Inventor version 9.8.0, replaced with {@link #enableSecureConnection(String, String, EnumSet) enableSecureConnection(String, String, EnumSet<SecurityProtocols>)}.
     */
    @Deprecated(since = "9.8.0")
	public void enableSecureConnection(String publicCertificateFile, String privateKeyFile, int securityProtocols) {
        // The int is passed on exactly as given; it is not checked against SecurityProtocols.
        enableSecureConnectionImpl2(getNativeResourceHandle(), publicCertificateFile, privateKeyFile, securityProtocols);
    }

    /**
     * Copy all the values from another ServiceSettings object to this one (overwriting previous values). 
     * @param other The ServiceSettings to copy
     */
    public void setValue(ServiceSettings other) {
        // Unlike the copy constructor, a null argument throws NullPointerException here, before
        // the native call.
        setValueImpl(getNativeResourceHandle(),other.getNativeResourceHandle());
    }
    
    /**
     * Specifies if the connection between the Builder Service and the Open Inventor application will be secured by TLS protocol.
     * @param publicCertificateFile The public certificate file name
     * @param privateKeyFile The private key file name
     * The default values for the security protocols are TLSv1_1, TLSv1_2, TLSv1_3.
     */
    public void enableSecureConnection(String publicCertificateFile, String privateKeyFile) {
        // The default set leaves out SSLv2, SSLv3 and TLSv1, so only the three newest protocols
        // are enabled.
        enableSecureConnection(publicCertificateFile, privateKeyFile, EnumSet.of(SecurityProtocols.TLSv1_1, SecurityProtocols.TLSv1_2, SecurityProtocols.TLSv1_3));
    }
    
    /**
     * Returns true if and only if Service connections are secured with TLS protocol.
     * @return true if and only if Service connections are secured with TLS protocol or false
     */
    public boolean isSecureConnection() {
        return isSecureConnectionImpl(getNativeResourceHandle());
    }
    
    /**
     * Returns the public certificate file.
     * @return The public certificate file.
     */
    public String getPublicCertificateFile() {
        return getPublicCertificateFileImpl(getNativeResourceHandle());
    }
    
    /**
     * Returns the private key file.
     * @return The private key file.
     */
    public String getPrivateKeyFile() {
        return getPrivateKeyFileImpl(getNativeResourceHandle());
    }
    
    /**
     * Returns a Monitoring object associated with the Visualization Service.
     * @return The Monitoring object associated with the Visualization Service.
     */
    public Monitoring getMonitoring() {
        // The native call returns a handle, and ObjectManager provides the Java Monitoring object
        // for it.
        return ObjectManager.getManagedObjectFor(Monitoring.class,getMonitoringImpl(getNativeResourceHandle()));
    }
    
    /**
     * Converts an array of ServiceSettings objects provided by the Builder Service.
     * @param settingsArray The array of ServiceSettings.
     * @param nbSettings The size of the array.
     * @return The converted array.
     */
    public static ServiceSettings[] toArray(long settingsArray, long nbSettings) {
        // Each element gets its own freshly constructed native object first; the native call below
        // then writes into those objects through their handles, so every returned element owns a
        // separate native instance. A count of zero gives an empty array, and a negative count
        // makes the array allocation throw before any native call.
        ServiceSettings[] result = new ServiceSettings[(int)nbSettings];
        long[] handles = new long[(int)nbSettings];
        for(int i = 0; i < nbSettings; i++) {
            // The no-arg constructor is used so that each slot already holds a native object
            // before the native code fills it.
            result[i] = new ServiceSettings();
            handles[i] = result[i].getNativeResourceHandle();
        }
        // This must run after the loop, because the handle array is only complete once every
        // wrapper exists.
        toArrayImpl(settingsArray, handles);
        return result;
    }
    
    /**
     * Returns the hostname of the builder service.
     * @return The hostname of the builder service.
     */
    public String getHostname() {
        return getHostnameImpl(getNativeResourceHandle());
    }
    
    /**
     * Returns the secure protocols supported by the service.
     * @return the secure protocols.
     */
    public EnumSet<SecurityProtocols> getEnabledSecurityProtocols() {
        // The stored value is a bit set, as enableSecureConnection writes it.
        return IntegerValuedEnumHelper.enumSetOf(SecurityProtocols.class, getEnabledSecurityProtocolsImpl(getNativeResourceHandle()));
    }

    /**
     * Cloning goes through the copy constructor rather than Object.clone, so the clone gets its
     * own native object instead of sharing this object's handle, and CloneNotSupportedException
     * can never arise.
     */
    @Override
    public Object clone() {
        return new ServiceSettings(this);
    }

    /**
     * Specifies the set of extensions that should be available in the ImageService. Then this method will select one of these extensions as the default extension to be used.
     * The default extension is chosen following these rules:
     * <ul>
     * <li>The reader extension associated to the file is used if it is the only reader suitable.</li>
     * <li>Otherwise, voxelviz is used for .voxel files.</li>
     * <li>Otherwise, meshviz is used for 3D files.</li>
     * <li>Otherwise, extensions are chosen following a pre-defined priority list and the first one found is used.</li>
     * </ul>
     * @param extensions The extensions to use in the rendering service.
     */
    public void setOivUsedExtensions(EnumSet<Extensions> extensions) {
        // The license check runs before anything is sent to native code, so it always happens
        // before the new extensions are stored.
        checkExtensions(extensions);
        // The set is reduced to one int by IntegerValuedEnumHelper; getOivUsedExtensions decodes
        // that int back into an EnumSet.
        int value = IntegerValuedEnumHelper.valueOf(extensions);
        setOivUsedExtensionsImpl(getNativeResourceHandle(), value);
    }
    
    /**
     * Returns the list of extensions to use in the rendering service.
     * @return The list of extensions to use in the rendering service.
     */
    public EnumSet<Extensions> getOivUsedExtensions() {
        return IntegerValuedEnumHelper.enumSetOf(Extensions.class, getOivUsedExtensionsImpl(getNativeResourceHandle()));
    }
    
}
