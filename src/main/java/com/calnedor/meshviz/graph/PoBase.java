/*
 * Java side of a native MeshViz nodekit. Each instance method calls a static native Impl method
 * with this node's handle from getNativeResourceHandle, while the static methods read or set
 * settings that take no node handle: write format, text type and VRML 2 mode. Enum values cross
 * the boundary as integers: getValue sends them, and IntegerValuedEnumHelper maps returned
 * integers back to constants. Native pointers that come back, such as the domain and the catalog,
 * are wrapped through ObjectManager, and the fields hold callbacks and the domain that native code
 * refers to.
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
 * Base class for MeshViz nodes
 */

public class PoBase extends SoBaseKit {
    
    /**
     * Only the latest callback is kept, so a later addPreRebuildCallback replaces it and a null
     * argument drops the reference.
     */
    private PoRebuildCB m_preRebuildCB = null;
    private PoRebuildCB m_postRebuildCB = null;
    
    // this is used to check the jar is initialized
    static {
        // Runs once, when PoBase itself is initialized; the nested enums are separate classes with
        // their own initialization.
        JarInitializer.checkInit();
    }
    
    /**
     * Update method types.
     */
    public enum UpdateMethodTypes implements IntegerValuedEnum {
    
        /**
         * Immediate update method.
         */
        UPDATE_METHOD_IMMEDIATE(getUPDATEMETHODIMMEDIATE()),
    
        /**
         * Update when an action is applied.
         */
        UPDATE_METHOD_ON_ACTION(getUPDATEMETHODONACTION()),
        ;
    
        /**
         * The integer comes from native code when the enum class is initialized, not from a
         * constant in Java.
         */
        private int value;
        private UpdateMethodTypes(int value) { this.value = value; }
        private static native int getUPDATEMETHODONACTIONNative();
        private static int getUPDATEMETHODONACTION() {
            // Enum constant constructors call this during enum class initialization, which can
            // happen before PoBase is initialized, so the JNI check is made here before the native
            // getter is called.
            JniInitializer.checkInit();
            return getUPDATEMETHODONACTIONNative();
        }
        private static native int getUPDATEMETHODIMMEDIATENative();
        private static int getUPDATEMETHODIMMEDIATE() {
            JniInitializer.checkInit();
            return getUPDATEMETHODIMMEDIATENative();
        }
        /**
         * This overloads the built-in valueOf(String); it maps an integer returned by native code
         * back to its constant.
         */
        public static UpdateMethodTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(UpdateMethodTypes.class, value);
        }
        public int getValue() { return value; }
    }
    
    /**
     * Node write formats.
     */
    public enum NodeWriteFormats implements IntegerValuedEnum {
    
        /**
         * Folded write format
         */
        FOLD_NODE_WRITE_FORMAT(getFOLDNODEWRITEFORMAT()),
        /**
         * Unfolded write format
         */
        UNFOLD_NODE_WRITE_FORMAT(getUNFOLDNODEWRITEFORMAT()),
        ;
    
        private int value;
        private NodeWriteFormats(int value) { this.value = value; }
        private static native int getUNFOLDNODEWRITEFORMATNative();
        private static int getUNFOLDNODEWRITEFORMAT() {
            // As in UpdateMethodTypes, the check comes before the native getter because it runs
            // while the enum class initializes.
            JniInitializer.checkInit();
            return getUNFOLDNODEWRITEFORMATNative();
        }
        private static native int getFOLDNODEWRITEFORMATNative();
        private static int getFOLDNODEWRITEFORMAT() {
            JniInitializer.checkInit();
            return getFOLDNODEWRITEFORMATNative();
        }
        /**
         * Used with the same helper that getNodeWriteFormat uses to turn native integers into
         * constants.
         */
        public static NodeWriteFormats valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(NodeWriteFormats.class, value);
        }
        public int getValue() { return value; }
    }
    
    /**
     * Text node types.
     */
    public enum TextTypes implements IntegerValuedEnum {
    
        /**
         * Text3 method
         */
        SO_TEXT3(getSOTEXT3()),
        
        /**
         * AnnoText3 method
         */
        SO_ANNO_TEXT3(getSOANNOTEXT3()),
        ;
    
        private int value;
        private TextTypes(int value) { this.value = value; }
        private static native int getSOANNOTEXT3Native();
        private static int getSOANNOTEXT3() {
            // As in the other enums, the JNI check comes before the native call during enum
            // initialization.
            JniInitializer.checkInit();
            return getSOANNOTEXT3Native();
        }
        private static native int getSOTEXT3Native();
        private static int getSOTEXT3() {
            JniInitializer.checkInit();
            return getSOTEXT3Native();
        }
        public static TextTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(TextTypes.class, value);
        }
        public int getValue() { return value; }
    }

    private native static void addPreRebuildCallbackImpl(long pointerHandle, PoRebuildCB preRebuildCBCallbackImpl, Object preRebuildCBCallbackImplData,  long preRebuildCBCallbackImplHandle);

    /**
     * Sets the callback invoked before a rebuild.
     */
    public void addPreRebuildCallback(PoRebuildCB cb, Object userData) {
        // Make sure the callback object is not garbage collected
        this.m_preRebuildCB = cb;

        // A null callback is sent as Inventor.ZeroHandle; otherwise its own native handle is sent.
        // For example, addPreRebuildCallback(null, data) stores null in m_preRebuildCB and passes
        // ZeroHandle.
        long cbHandl = (cb == null) ? Inventor.ZeroHandle : cb.getNativeResourceHandle().longValue();
        // Native code receives the Java callback object, the user data and the callback's native
        // handle together with this node's handle.
        addPreRebuildCallbackImpl(getNativeResourceHandle(), cb, userData, cbHandl);
    }
    
    private native static void addPostRebuildCallbackImpl(long pointerHandle, PoRebuildCB postReBuildCBCallbackImpl, Object postRebuildCBCallbackImplData,  long postRebuildCBCallbackImplHandle);
    
    /**
     * Sets the callback invoked after a rebuild.
     */
    public void addPostRebuildCallback(PoRebuildCB cb, Object userData) {
        // Make sure the callback object is not garbage collected
        this.m_postRebuildCB = cb;
        
        // Same null handling as the pre-rebuild callback; the result is stored in the separate
        // m_postRebuildCB field.
        long cbHandl = (cb == null) ? Inventor.ZeroHandle : cb.getNativeResourceHandle().longValue();
        addPostRebuildCallbackImpl(getNativeResourceHandle(), cb, userData, cbHandl);
    }
    
    private native static void rebuildImpl(long pointerHandle);
    
    /**
     * Call this method to rebuild the nodekit.
     */
    public void rebuild() {
        // Acts on the native object behind this node; it takes no arguments and returns nothing.
        rebuildImpl(getNativeResourceHandle());
    }
    
    /**
     * Returns the native type id of this class.
     */
    static native String getClassTypeId();
    
    private native static boolean isBuiltImpl(long pointerHandle);
    
    /**
     * Tells whether the nodekit has been built.
     */
    public boolean isBuilt() {
        return isBuiltImpl(getNativeResourceHandle());
    }
    
    private native static int getTextTypeImpl();
    
    /**
     * Static, so the text type is a class-wide setting and is not tied to one node; the native
     * integer is mapped back to TextTypes.
     */
    public static TextTypes getTextType() {
        return IntegerValuedEnumHelper.fromIntValue(TextTypes.class,
                getTextTypeImpl());
    }
    
    private native static void setNodeWriteFormatImpl(int nodeFormat);
    
    /**
     * Sets the node write format.
     */
    public static void setNodeWriteFormat(NodeWriteFormats nodeFormat) {
        // A null nodeFormat throws NullPointerException in getValue before native code is reached.
        setNodeWriteFormatImpl(nodeFormat.getValue());
    }
    
    private native static long getClassNodekitCatalogImpl();
    
    /**
     * Get class nodekit catalog.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        
       // The native catalog pointer is returned as a raw long and then wrapped as a managed
       // SoNodekitCatalog.
       long catalogHandle = getClassNodekitCatalogImpl();
       return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class,
               Long.valueOf(catalogHandle));
    }
    
    private native static void setTextTypeImpl(int textType);
    
    public static void setTextType(TextTypes textType) {
        // A null textType throws NullPointerException before the native call.
        setTextTypeImpl(textType.getValue());
    }
    
    private native static int getNodeWriteFormatImpl();
    
    /**
     * Returns the node write format.
     */
    public static NodeWriteFormats getNodeWriteFormat() {
        return IntegerValuedEnumHelper.fromIntValue(NodeWriteFormats.class,
                getNodeWriteFormatImpl());
    }
    
    private native static void setVRML2ModeImpl(boolean vrml);
    
    /**
     * Switch writing in standard IV or VRML 2 mode.
     */
    public static void setVRML2Mode(boolean vrml) {
        // Class-wide switch with no node handle, read back by isVRML2Mode.
        setVRML2ModeImpl(vrml);
    }
    
    private native static void touchKitImpl(long pointerHandle);
    
    /**
     * Marks the nodekit as modified.
     *
     * @see rebuild
     *
     */
    public void touchKit() {
        // Forwards this node's handle to native code; the doc points to rebuild as the related
        // operation.
        touchKitImpl(getNativeResourceHandle());
    }
    
    private native static long getDomainImpl(long pointerHandle);
    
    /**
     * Gets the associated domain.
     */
    public PbDomain getDomain() {
        // The domain is read back from native code and wrapped as a managed PbDomain, not taken
        // from m_dom_setDomain.
        long domainHandle = getDomainImpl(getNativeResourceHandle());
        return ObjectManager.getManagedObjectFor(PbDomain.class,
                Long.valueOf(domainHandle));
    }
    
    private native static boolean isModifiedImpl(long pointerHandle);
    
    /**
     * Gets modified state.
     */
    public boolean isModified() {
        return isModifiedImpl(getNativeResourceHandle());
    }
    
    private native static int getUpdateMethodImpl(long pointerHandle);
    
    /**
     * Gets the update method.
     */
    public UpdateMethodTypes getUpdateMethod() {
        // The native integer is turned into an UpdateMethodTypes constant through the shared
        // helper.
        return IntegerValuedEnumHelper.fromIntValue(UpdateMethodTypes.class,
                getUpdateMethodImpl(getNativeResourceHandle()));
    }
    
    private native static void setUpdateMethodImpl(long pointerHandle, int updateMethod);
    
    /**
     * Sets the update method.
     */
    public void setUpdateMethod(UpdateMethodTypes updateMethod) {
        // A null updateMethod throws NullPointerException before the native call.
        setUpdateMethodImpl(getNativeResourceHandle(), updateMethod.getValue());
    }
    
    private native static boolean isVRML2ModeImpl();
    
    public static boolean isVRML2Mode() {
        return isVRML2ModeImpl();
    }
    
    /**
     * Holds the domain last passed to setDomain, like the callback fields; setDomain(null) sets it
     * to null.
     */
    private PbDomain m_dom_setDomain;
    private native static void setDomainImpl(long pointerHandle, long domainHandle);
    
    /**
     * Sets the associated domain.
     */
    public void setDomain(PbDomain domain) {
        m_dom_setDomain = domain;
        // A null domain is sent to native code as Inventor.ZeroHandle, and any other domain as its
        // own native handle.
        long domainHandle = (domain == null) ? Inventor.ZeroHandle : domain.getNativeResourceHandle().longValue();
        setDomainImpl(getNativeResourceHandle(), domainHandle);
    }
    
    /**
     * Wraps an existing native object given by cmd and handle; subclasses pass these through to
     * it.
     */
    protected PoBase(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        // Called after the superclass constructor has run, so field setup happens once the handle
        // has been handed to the base kit.
        initializeFields();
    }
    
}
