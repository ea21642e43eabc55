/*
 * Wraps a native graph node kit: each instance method forwards this node's native resource handle
 * to a private static native method. Results come back as primitives, as one of the three nested
 * integer-valued enums, or as Java objects looked up by handle through ObjectManager. The enums
 * take their integer values from native getters when each enum class is initialized, so
 * conversions in both directions go through getValue and valueOf. VRML2 mode, text type and node
 * write format are set through static methods that pass no handle, while the update method and the
 * domain are set per instance.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodekits.SoBaseKit;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;
import com.calnedor.meshviz.internal.JarInitializer;
import com.calnedor.meshviz.internal.JniInitializer;
import com.calnedor.meshviz.misc.callbacks.PoRebuildCB;

/**
Base class of the MeshViz graph node kits.
*/

public class  PoBase extends SoBaseKit {
	
	static {
		// Runs once when the class is initialized, which the language guarantees happens before
		// any static or instance method of this class is invoked.
		JarInitializer.checkInit();
	}
	
	//
    // Update methods of the node kit; the values are read from native code.
    //
	public enum UpdateMethodTypes implements IntegerValuedEnum {
	
		/**
		 * Each constant gets its integer from native code while the enum initializes; getValue
		 * returns that number, and valueOf(int) maps a native number back through
		 * IntegerValuedEnumHelper.
		 */
		UPDATE_METHOD_IMMEDIATE (getUPDATEMETHODIMMEDIATE()),
    	UPDATE_METHOD_ON_ACTION (getUPDATEMETHODONACTION());

		UpdateMethodTypes(int actual) {
			value = actual;
		}
	
		public static UpdateMethodTypes valueOf(int intValue) {
			return IntegerValuedEnumHelper.<UpdateMethodTypes>fromIntValue(UpdateMethodTypes.class, intValue);
		}
	
		public int getValue() {
			return value;
		}
	
		private int value;
	
		/**
		 * Calls JniInitializer.checkInit first, because this getter runs while the enum constants
		 * are being created, before any other native call in this enum.
		 */
		private static int getUPDATEMETHODIMMEDIATE() {
			JniInitializer.checkInit();
			return getUPDATEMETHODIMMEDIATENative();
		}
	
		private static int getUPDATEMETHODONACTION() {
			JniInitializer.checkInit();
			return getUPDATEMETHODONACTIONNative();
		}
	
		private static native int getUPDATEMETHODONACTIONNative();

		private static native int getUPDATEMETHODIMMEDIATENative();
	
	}


	/**
	 * Passed to setNodeWriteFormat and returned by getNodeWriteFormat, which maps the native
	 * integer back with valueOf.
	 */
	public enum NodeWriteFormats implements IntegerValuedEnum {
	
    	FOLD_NODE_WRITE_FORMAT (getFOLDNODEWRITEFORMAT()),
    	UNFOLD_NODE_WRITE_FORMAT (getUNFOLDNODEWRITEFORMAT());

		NodeWriteFormats(int actual) {
			value = actual;
		}
	
		public static NodeWriteFormats valueOf(int intValue) {
			return IntegerValuedEnumHelper.<NodeWriteFormats>fromIntValue(NodeWriteFormats.class, intValue);
		}
	
		public int getValue() {
			return value;
		}
	
		private int value;
	
		private static int getFOLDNODEWRITEFORMAT() {
			JniInitializer.checkInit();
			return getFOLDNODEWRITEFORMATNative();
		}
	
		private static int getUNFOLDNODEWRITEFORMAT() {
			JniInitializer.checkInit();
			return getUNFOLDNODEWRITEFORMATNative();
		}
	
		private static native int getUNFOLDNODEWRITEFORMATNative();

		private static native int getFOLDNODEWRITEFORMATNative();
	
	}


	/**
	 * Passed to setTextType and returned by getTextType, which maps the native integer back with
	 * valueOf.
	 */
	public enum TextTypes implements IntegerValuedEnum {
	
    	SO_TEXT3 (getSOTEXT3()),
    	SO_ANNO_TEXT3 (getSOANNOTEXT3());

		TextTypes(int actual) {
			value = actual;
		}
	
		public static TextTypes valueOf(int intValue) {
			return IntegerValuedEnumHelper.<TextTypes>fromIntValue(TextTypes.class, intValue);
		}
	
		public int getValue() {
			return value;
		}
	
		private int value;
	
		private static int getSOTEXT3() {
			JniInitializer.checkInit();
			return getSOTEXT3Native();
		}
	
		private static int getSOANNOTEXT3() {
			JniInitializer.checkInit();
			return getSOANNOTEXT3Native();
		}
	
		private static native int getSOANNOTEXT3Native();

		private static native int getSOTEXT3Native();
	
	}




	/**
	 * Hands the callback object, its user data and this node's handle to the native method;
	 * addPostRebuildCallback does the same through its own native counterpart.
	 */
	public void addPreRebuildCallback(PoRebuildCB fnctn, Object usrDat) {
		
		addPreRebuildCallbackImpl(getNativeResourceHandle(), fnctn, usrDat);
	}

	private static native void addPreRebuildCallbackImpl(long handle, PoRebuildCB fnctn, Object usrDat);


	public void addPostRebuildCallback(PoRebuildCB fnctn, Object usrDat) {
		
		addPostRebuildCallbackImpl(getNativeResourceHandle(), fnctn, usrDat);
	}

	private static native void addPostRebuildCallbackImpl(long handle, PoRebuildCB fnctn, Object usrDat);


	public boolean isBuilt() {
		
		boolean ret = isBuiltImpl(getNativeResourceHandle());
		return ret;
	}

	private static native boolean isBuiltImpl(long handle);


	/**
	 * Static and passes no node handle, so this setting is not tied to one instance; isVRML2Mode
	 * reads it back through another static native call.
	 */
	public static void setVRML2Mode(boolean onOff) {
		
		setVRML2ModeImpl(onOff);
	}

	private static native void setVRML2ModeImpl(boolean onOff);


	/**
	 * A null type throws NullPointerException at getValue before any native call is made.
	 */
	public static void setTextType(TextTypes type) {
		
		setTextTypeImpl(type.getValue());
	}

	private static native void setTextTypeImpl(int type);


	public static TextTypes getTextType() {
		
		int ret = getTextTypeImpl();
		return TextTypes.valueOf(ret);
	}

	private static native int getTextTypeImpl();


	/**
	 * A null format throws NullPointerException at getValue before any native call is made.
	 */
	public static void setNodeWriteFormat(NodeWriteFormats format) {
		
		setNodeWriteFormatImpl(format.getValue());
	}

	private static native void setNodeWriteFormatImpl(int format);


	public static NodeWriteFormats getNodeWriteFormat() {
		
		int ret = getNodeWriteFormatImpl();
		return NodeWriteFormats.valueOf(ret);
	}

	private static native int getNodeWriteFormatImpl();


	/**
	 * Unlike the text type and write format setters, this one is per instance and sends this
	 * node's handle; a null method throws NullPointerException before the native call.
	 */
	public void setUpdateMethod(UpdateMethodTypes method) {
		
		setUpdateMethodImpl(getNativeResourceHandle(), method.getValue());
	}

	private static native void setUpdateMethodImpl(long handle, int method);


	/**
	 * Stores the argument in m_dom_setDomain first, then passes its handle to native code; null is
	 * accepted and sent as Inventor.ZeroHandle.
	 */
	public void setDomain(PbDomain dom) {
		
		m_dom_setDomain = dom;
		setDomainImpl(getNativeResourceHandle(), (dom != null)? dom.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	private static native void setDomainImpl(long handle, long dom);

	/**
	 * Calls initializeFields only after the superclass constructor has returned with the given
	 * command and handle.
	 */
	protected PoBase(Inventor.ConstructorCommand cmd, long handle) {
		
		super(cmd, handle);

		initializeFields();
	}

	/**
	 * Queries the native kit rather than reading m_dom_setDomain, then passes the returned handle
	 * and PbDomain.class to ObjectManager and casts the result.
	 */
	public PbDomain getDomain() {
		
		long retHandle = getDomainImpl(getNativeResourceHandle());
		return (PbDomain)ObjectManager.getManagedObjectFor(PbDomain.class, retHandle);
	}

	private static native long getDomainImpl(long handle);


	/**
	 * Static; the catalog handle is obtained without any node handle and resolved through
	 * ObjectManager as an SoNodekitCatalog.
	 */
	public static SoNodekitCatalog getClassNodekitCatalog() {
		
		long retHandle = getClassNodekitCatalogImpl();
		return (SoNodekitCatalog)ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, retHandle);
	}

	private static native long getClassNodekitCatalogImpl();


	public void rebuild() {
		
		rebuildImpl(getNativeResourceHandle());
	}

	private static native void rebuildImpl(long handle);


	public boolean isModified() {
		
		boolean ret = isModifiedImpl(getNativeResourceHandle());
		return ret;
	}

	private static native boolean isModifiedImpl(long handle);


	public static boolean isVRML2Mode() {
		
		boolean ret = isVRML2ModeImpl();
		return ret;
	}

	private static native boolean isVRML2ModeImpl();


	public void touchKit() {
		
		touchKitImpl(getNativeResourceHandle());
	}

	private static native void touchKitImpl(long handle);


	/**
	 * Converts the native integer through UpdateMethodTypes.valueOf, the inverse of what
	 * setUpdateMethod sends.
	 */
	public UpdateMethodTypes getUpdateMethod() {
		
		int ret = getUpdateMethodImpl(getNativeResourceHandle());
		return UpdateMethodTypes.valueOf(ret);
	}

	private static native int getUpdateMethodImpl(long handle);

	static native String getClassTypeId();

	/**
	 * Holds the last value passed to setDomain, possibly null; it is written there and read by no
	 * method in this class.
	 */
	private PbDomain m_dom_setDomain;


}
