package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.LicenseManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

import java.util.EnumSet;

/**
 * Provides some basic service configuration data (port, hostname, etc.)
 * 
 */
public class ServiceSettings extends Inventor implements Cloneable {
	// Enforce jar content extraction.
	static {
		JarInitializer.checkInit();
	}

	private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
		@Override
		protected void deleteNativeHandle(long handle) {
			deleteNativeHandleImpl(handle);
		}

		public NativeResourceHandle(Inventor owner, long handle) {
			super(owner, handle);
		}

		private static native void deleteNativeHandleImpl(long handle);

		static {
			JniInitializer.checkInit();
		}
	}

	/**
	 * The RunModes enumerator identifies the different kind of "default" LocalService behaviour when no specific
	 * listener is attached. It is used by the setRunMode() method.
	 * 
	 * @see ServiceSettings#setRunMode
	 * @see com.calnedor.remoteviz.rendering.internal.AbstractLocalService#getInstance
	 * @see ServiceListener
	 */
	public enum RunModes implements IntegerValuedEnum {
		/**
		 * The service is started in Inventor service mode, i.e. it can only share existing instances of Inventor. In
		 * this mode, new instances of Inventor cannot be created by the client.
		 */
		INVENTOR_SERVICE(getINVENTORSERVICE()),
		/**
		 * The service is started in Inventor application mode, i.e. it can share the instances of Inventor created by
		 * the user and only a predefined set of instances of Inventor created on behalf of the run mode (created by
		 * default by the service at construction time).
		 */
		INVENTOR_APPLICATION(getINVENTORAPPLICATION()),
		/**
		 * The service is started in independent service mode, i.e. it can create instances of Inventor on behalf of the
		 * client.
		 */
		INDEPENDENT_SERVICE(getINDEPENDENTSERVICE());

		private static native int getINDEPENDENTSERVICENative();

		private static native int getINVENTORAPPLICATIONNative();

		private static native int getINVENTORSERVICENative();

		private static int getINDEPENDENTSERVICE() {
			JniInitializer.checkInit();
			return getINDEPENDENTSERVICENative();
		}

		private static int getINVENTORAPPLICATION() {
			JniInitializer.checkInit();
			return getINVENTORAPPLICATIONNative();
		}

		private static int getINVENTORSERVICE() {
			JniInitializer.checkInit();
			return getINVENTORSERVICENative();
		}

		/**
		 * @see IntegerValuedEnum
		 * @param v
		 *            int value
		 * @return the enum value corresponding to the integer
		 */
		public static RunModes valueOf(int v) {
			return (RunModes) IntegerValuedEnumHelper.fromIntValue(RunModes.class, v);
		}

		private RunModes(int val) {
			value = val;
		}

		private int value;

		/**
		 * Returns the int value corresponding to the RunModes enum.
		 * 
		 * <p>
		 * <b>This method is for internal use by JPAPI library</b>
		 */
		public int getValue() {
			return value;
		}
	}

	/**
	 * The Extensions enumerator identifies the various extensions available with the Open Inventor Viewer.
	 * 
	 * @see ServiceSettings#getUsedExtensions
	 * @see ServiceSettings#setUsedExtensions
	 */
	public enum Extensions implements IntegerValuedEnum {
		/**
		 * The volume rendering extension extends the Inventor API with an advanced volume viewing and handling.
		 */
		VELMETO(getVELMETO()),
		/**
		 * The volume rendering extension extends the Inventor API with an advanced large volume viewing and handling.
		 * 
		 */
		VOLUMEVIZLDM(getVOLUMEVIZLDM()),
		/**
		 * The mesh rendering extension extends the Inventor API with a primitive-based mesh rendering. This extension
		 * is necessary to display large triangle modified Inventor scenes.
		 */
		MESHVIZ(getMESHVIZ()),
		/**
		 * The mesh rendering extension cross platform edition extends the Inventor API with a primitive-based mesh
		 * rendering. This extension is necessary to display large triangle modified Inventor scenes (compatible with
		 * the firsts versions of MeshViz).
		 */
		MESHVIZXLM(getMESHVIZXLM()),
		/**
		 * The image extension extends the Inventor API with an advanced image visualization.
		 */
		IMAGEVIZ(getIMAGEVIZ()),
		/**
		 * The hardcopy extension extends the Inventor API with hardcopy capabilities (PDF vector output, SVG output...).
		 */
		HARDCOPY(getHARDCOPY()),
		/**
		 * CATIA V5 reader extension.
		 */
		CATIA5READER(getCATIA5READER()),
		/**
		 * CATIA V6 reader extension.
		 */
		CATIA6READER(getCATIA6READER()),
		/**
		 * AutoCAD/DWG reader extension.
		 */
		DWGREADER(getDWGREADER()),
		/**
		 * IGES reader extension.
		 */
		IGESREADER(getIGESREADER()),
		/**
		 * JT reader extension.
		 */
		JTREADER(getJTREADER()),
		/**
		 * Pro-Engineer reader extension.
		 */
		PROEREADER(getPROEREADER()),
		/**
		 * SolidEdge reader extension.
		 */
		SOLIDEDGEREADER(getSOLIDEDGEREADER()),
		/**
		 * STEP reader extension.
		 */
		STEPREADER(getSTEPREADER()),
		/**
		 * SolidWorks reader extension.
		 */
		SOLIDWORKSREADER(getSOLIDWORKSREADER()),
		/**
		 * Unigraphics reader extension.
		 */
		UGREADER(getUGREADER()),
		/**
		 * VDA reader extension.
		 */
		VDAREADER(getVDAREADER()),
		/**
		 * XMT reader extension.
		 */
		XMTREADER(getXMTREADER());

		private static native int getCATIA5READERNative();

		private static native int getDWGREADERNative();

		private static native int getCATIA6READERNative();

		private static native int getHARDCOPYNative();

		private static native int getIGESREADERNative();

		private static native int getIMAGEVIZNative();

		private static native int getJTREADERNative();

		private static native int getMESHVIZNative();

		private static native int getMESHVIZXLMNative();

		private static native int getPROEREADERNative();

		private static native int getSOLIDEDGEREADERNative();

		private static native int getSOLIDWORKSREADERNative();

		private static native int getSTEPREADERNative();

		private static native int getUGREADERNative();

		private static native int getVDAREADERNative();

		private static native int getVELMETONative();

		private static native int getVOLUMEVIZLDMNative();

		private static native int getXMTREADERNative();		

		private static int getCATIA6READER() {
			JniInitializer.checkInit();
			return getCATIA6READERNative();
		}

		private static int getCATIA5READER() {
			JniInitializer.checkInit();
			return getCATIA5READERNative();
		}

		private static int getDWGREADER() {
			JniInitializer.checkInit();
			return getDWGREADERNative();
		}

		private static int getHARDCOPY() {
			JniInitializer.checkInit();
			return getHARDCOPYNative();
		}

		private static int getIGESREADER() {
			JniInitializer.checkInit();
			return getIGESREADERNative();
		}

		private static int getIMAGEVIZ() {
			JniInitializer.checkInit();
			return getIMAGEVIZNative();
		}

		private static int getJTREADER() {
			JniInitializer.checkInit();
			return getJTREADERNative();
		}

		private static int getMESHVIZ() {
			JniInitializer.checkInit();
			return getMESHVIZNative();
		}

		private static int getMESHVIZXLM() {
			JniInitializer.checkInit();
			return getMESHVIZXLMNative();
		}

		private static int getPROEREADER() {
			JniInitializer.checkInit();
			return getPROEREADERNative();
		}

		private static int getSOLIDEDGEREADER() {
			JniInitializer.checkInit();
			return getSOLIDEDGEREADERNative();
		}

		private static int getSOLIDWORKSREADER() {
			JniInitializer.checkInit();
			return getSOLIDWORKSREADERNative();
		}

		private static int getSTEPREADER() {
			JniInitializer.checkInit();
			return getSTEPREADERNative();
		}

		private static int getUGREADER() {
			JniInitializer.checkInit();
			return getUGREADERNative();
		}

		private static int getVDAREADER() {
			JniInitializer.checkInit();
			return getVDAREADERNative();
		}

		private static int getVELMETO() {
			JniInitializer.checkInit();
			return getVELMETONative();
		}

		private static int getVOLUMEVIZLDM() {
			JniInitializer.checkInit();
			return getVOLUMEVIZLDMNative();
		}

		private static int getXMTREADER() {
			JniInitializer.checkInit();
			return getXMTREADERNative();
		}

		/**
		 * @see IntegerValuedEnum
		 * @param v
		 *            int value
		 * @return the enum value corresponding to the integer
		 */
		public static Extensions valueOf(int v) {
			return (Extensions) IntegerValuedEnumHelper.fromIntValue(Extensions.class, v);
		}

		private Extensions(int val) {
			value = val;
		}

		private int value;

		/**
		 * Returns the int value corresponding to the Extensions enum.
		 * 
		 * <p>
		 * <b>This method is for internal use by JPAPI library</b>
		 */
		public int getValue() {
			return value;
		}
	}

	/**
	 * The SecurityProtocols enumerator identifies the various security protocols available when a remote connection to
	 * a LocalService requires data encryption.
	 * 
	 * @see ServiceSettings#getEnabledSecurityProtocols
	 * @see com.calnedor.remoteviz.rendering.internal.AbstractLocalService#enableSecureConnection
	 */
	public enum SecurityProtocols implements IntegerValuedEnum {
		SSLv2(getSSLv2()),
		SSLv3(getSSLv3()),
		TLSv1(getTLSv1()),
		TLSv1_1(getTLSv11()),
		TLSv1_2(getTLSv12());

		private static native int getSSLv2Native();

		private static native int getSSLv3Native();

		private static native int getTLSv11Native();

		private static native int getTLSv12Native();

		private static native int getTLSv1Native();		

		private static int getSSLv2() {
			JniInitializer.checkInit();
			return getSSLv2Native();
		}

		private static int getSSLv3() {
			JniInitializer.checkInit();
			return getSSLv3Native();
		}

		private static int getTLSv1() {
			JniInitializer.checkInit();
			return getTLSv1Native();
		}

		private static int getTLSv11() {
			JniInitializer.checkInit();
			return getTLSv11Native();
		}

		private static int getTLSv12() {
			JniInitializer.checkInit();
			return getTLSv12Native();
		}

		private SecurityProtocols(int val) {
			value = val;
		}

		/**
		 * @see IntegerValuedEnum
		 * @param v
		 *            int value
		 * @return the enum value corresponding to the integer
		 */
		public static SecurityProtocols valueOf(int v) {
			return (SecurityProtocols) IntegerValuedEnumHelper.fromIntValue(SecurityProtocols.class, v);
		}

		private int value;

		/**
		 * Returns the int value corresponding to the SecurityProtocols enum.
		 * 
		 * <p>
		 * <b>This method is for internal use by JPAPI library</b>
		 */
		public int getValue() {
			return value;
		}
	}

	private static native void enableSecureConnectionImpl(long javaCallback, String certFile, String rsaFileName,
			int securityProtocols);

	private static native void setIPImpl(long javaCallback, String ipAddr);

	private static native long ctorImpl();

	private static native void setOivUsedExtensionsImpl(long javaCallback, int extensions);

	private static native void setRunModeImpl(long javaCallback, int runMode);

	private static native int getOivUsedExtensionsImpl(long javaCallback);

	private static native long ctorImpl1(long SettingsPtr);

	private static native boolean isSecureConnectionImpl(long javaCallback);

	private static native short getPortImpl(long javaCallback);

	private static native int getEnabledSecurityProtocolsImpl(long javaCallback);

	private static native int getRunModeImpl(long javaCallback);

	private static native String getIPImpl(long javaCallback);

	private static native String getPublicCertificateFileImpl(long javaCallback);

	private static native String getPrivateKeyFileImpl(long javaCallback);

	private static native void setPortImpl(long javaCallback, short port);

	private static native String getHostnameImpl(long javaCallback);

	/**
	 * Return the local service run mode.
	 * 
	 * @see RunModes
	 */
	public RunModes getRunMode() {
		return (RunModes) IntegerValuedEnumHelper.fromIntValue(RunModes.class, getRunModeImpl(getNativeResourceHandle()));
	}

	/**
	 * Return the supported security protocols by the local service.
	 * 
	 * @see SecurityProtocols
	 */
	public EnumSet<SecurityProtocols> getEnabledSecurityProtocols() {
		return IntegerValuedEnumHelper.enumSetOf(SecurityProtocols.class,
				getEnabledSecurityProtocolsImpl(getNativeResourceHandle()));
	}

	/**
	 * Return the rendering service hostname.
	 */
	public String getHostname() {
		return getHostnameImpl(getNativeResourceHandle());
	}

	/**
	 * Default constructor. Create service settings.
	 */
	public ServiceSettings() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	/**
	 * Instantiate a service settings object with the same parameters that ModelList.
	 */
	public ServiceSettings(ServiceSettings ModelList) {
		this(ConstructorCommand.CreateInstance, ctorImpl1(ModelList == null ? ZeroHandle : ModelList
				.getNativeResourceHandle()));
	}

	/**
	 * Return true if the secure connection is enabled by the local service.
	 */
	public boolean isSecureConnection() {
		return isSecureConnectionImpl(getNativeResourceHandle());
	}

	/**
	 * Set the TCP port that the local service will listen.
	 * 
	 * @param port
	 *            TCP port
	 */
	public void setPort(short port) {
		setPortImpl(getNativeResourceHandle(), port);
	}

	/**
	 * Set the local service run mode.
	 * 
	 * @see RunModes
	 */
	public void setRunMode(RunModes value) {
		setRunModeImpl(getNativeResourceHandle(), value.getValue());
	}

	/**
	 * Sets the IP address that will listen incoming connections.
	 */
	public void setIP(String value) {
		setIPImpl(getNativeResourceHandle(), value);
	}

	/**
	 * Returns the local service supported extensions.
	 * 
	 * @see Extensions
	 */
	public EnumSet<Extensions> getOivUsedExtensions() {
		return IntegerValuedEnumHelper.enumSetOf(Extensions.class, getOivUsedExtensionsImpl(getNativeResourceHandle()));
	}

	/**
	 * Return the IP address that the local service will listen.
	 */
	public String getIP() {
		return getIPImpl(getNativeResourceHandle());
	}

	/**
	 * Enable a secure connection with a remote client.
	 * 
	 * @param publicKeyCertificateFile
	 *            Specifies the path to an SSL certification file.
	 * 
	 * @param privateKeyFile
	 *            Specifies the path to an SSL private key file.
	 * 
	 * 
	 * @see SecurityProtocols
	 */
	public void enableSecureConnection(String publicKeyCertificateFile, String privateKeyFile,
			EnumSet<SecurityProtocols> securityProtocols) {
		int flags = IntegerValuedEnumHelper.valueOf(securityProtocols);
		enableSecureConnectionImpl(getNativeResourceHandle(), publicKeyCertificateFile, privateKeyFile, flags);
	}

	/**
	 * Enable a secure connection with a remote client. Default security protocols: TLSv1, TLSv1.1 and TLSv1.2.
	 * 
	 * @param publicKeyCertificateFile
	 *            Specifies the path to an SSL certification file.
	 * 
	 * @param privateKeyFile
	 *            Specifies the path to an SSL private key file.
	 * 
	 * 
	 * @see SecurityProtocols
	 */
	public void enableSecureConnection(String publicKeyCertificateFile, String privateKeyFile) {
		enableSecureConnection(publicKeyCertificateFile, privateKeyFile, EnumSet.of(SecurityProtocols.TLSv1,
				SecurityProtocols.TLSv1_1, SecurityProtocols.TLSv1_2));
	}

	/**
	 * Return the certificate public key file when the "secure" mode is enabled.
	 */
	public String getPublicCertificateFile() {
		return getPublicCertificateFileImpl(getNativeResourceHandle());
	}

	/**
	 * Return the certificate private key file when the "secure" mode is enabled.
	 */
	public String getPrivateKeyFile() {
		return getPrivateKeyFileImpl(getNativeResourceHandle());
	}

	/**
	 * Clones the current settings.
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		return new ServiceSettings(this);
	}

	private static native void enableSecureConnectionImpl2(long javaCallback, String certFile, String rsaFileName,
			int securityProtocols);

	/**
	 * Return the local service supported extensions. (internal use only)
	 * 
	 * @see Extensions
	 * @deprecated Only used internally
	 */
	@Deprecated
	public Extensions getUsedExtensions() {
		return (Extensions) IntegerValuedEnumHelper.fromIntValue(Extensions.class,
				getOivUsedExtensionsImpl(getNativeResourceHandle()));
	}

	/**
	 * Set the local service supported extensions. (internal use only)
	 * 
	 * @see Extensions
	 * @deprecated Only used internally
	 */
	@Deprecated
	public void setUsedExtensions(Extensions extensions) {
		checkExtensions(EnumSet.of(extensions));
		setOivUsedExtensionsImpl(getNativeResourceHandle(), extensions.getValue());
	}

	/**
	 * Enable a secure connection with a remote client. (internal use only)
	 * 
	 * @param publicKeyCertificateFile
	 *            Specifies the path to an SSL certification file.
	 * 
	 * @param privateKeyFile
	 *            Specifies the path to an SSL private key file.
	 * 
	 */
	@Deprecated
	public void enableSecureConnection(String publicKeyCertificateFile, String privateKeyFile,
			SecurityProtocols securityProtocols) {
		enableSecureConnectionImpl2(getNativeResourceHandle(), publicKeyCertificateFile, privateKeyFile, securityProtocols.getValue());
	}

	/**
	 * @deprecated Only used internally
	 */
	@Deprecated
	public void enableSecureConnection(String publicKeyCertificateFile, String privateKeyFile, int securityProtocols) {
		enableSecureConnectionImpl2(getNativeResourceHandle(), publicKeyCertificateFile, privateKeyFile, securityProtocols);
	}

	private void checkExtensions(EnumSet<Extensions> extensions) {
		if (extensions.contains(Extensions.MESHVIZXLM)) {
			LicenseManager.checkMVizXLMLP();
		}
	}

	/**
	 * Set the local service supported extensions.
	 * 
	 * @see Extensions
	 */
	public void setOivUsedExtensions(EnumSet<Extensions> uses) {
		checkExtensions(uses);
		int extensionsBitField = IntegerValuedEnumHelper.valueOf(uses);
		setOivUsedExtensionsImpl(getNativeResourceHandle(), extensionsBitField);
	}

	/**
	 * Returns the local service TCP port.
	 */
	public short getPort() {
		return getPortImpl(getNativeResourceHandle());
	}

	@Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeHandle) {
		if (command == ConstructorCommand.CreateInstance)
			return new NativeResourceHandle(this, nativeHandle);
		else
			return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle);		
	}	
			
	protected ServiceSettings(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);

		initializeFields();
	}
}
