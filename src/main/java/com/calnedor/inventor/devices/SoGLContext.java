package com.calnedor.inventor.devices;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.helpers.SbGPUCapabilities;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * OpenGL context wrapper. It inherits the ref-counted handle and the dispose rules of
 * SoDeviceContext.
 */
public class SoGLContext extends SoDeviceContext {
    
    /**
     * Policy values come from native code at enum initialization, like the other native-backed
     * enums.
     */
    public enum SharedGroupPolicies implements IntegerValuedEnum {
        
        DISABLED(getDISABLED()),
        CONSERVATIVE(getCONSERVATIVE()),
        AGGRESSIVE(getAGGRESSIVE());
        
        private int value;
        
        private static native int getDISABLEDNative();
        private static int getDISABLED() {
            JniInitializer.checkInit();
            return getDISABLEDNative();
        }
        
        private static native int getCONSERVATIVENative();
        private static int getCONSERVATIVE() {
            JniInitializer.checkInit();
            return getCONSERVATIVENative();
        }
        
        private static native int getAGGRESSIVENative();
        private static int getAGGRESSIVE() {
            JniInitializer.checkInit();
            return getAGGRESSIVENative();
        }
        
        private SharedGroupPolicies(int value) {
            this.value = value;
        }
        
        @Override
        public int getValue() {
            return this.value;
        }
        
        public static SharedGroupPolicies valueOf(int value) 
        {
            return IntegerValuedEnumHelper.fromIntValue(SharedGroupPolicies.class, value);
        }
    }
    
    private static native long getFormatImpl(long inventorObjectHandle);
    private static native int getSharedGroupPolicyImpl();
    private static native int getIdImpl(long inventorObjectHandle);
    private static native void invalidateImpl(long inventorObjectHandle);
    private static native boolean isValidForCurrentImpl(long inventorObjectHandle);
    private static native long getContextFromSharedIdImpl(int sharedId);
    private static native long getGraphicsCapabilitiesImpl();
    private static native long getContextFromIdImpl(int id);
    private static native long getCurrentImpl(boolean jSharable);
    private static native long getContextGraphicsCapabilitiesImpl(long inventorObjectHandle);
    private static native void setNoGLContextDeleteImpl(long inventorObjectHandle);
    private static native boolean swapBuffersImpl(long inventorObjectHandle);
    private static native void assertContextImpl(long inventorObjectHandle);
    private static native long ctorImpl3(long jcontextInventorObjectHandle, boolean jSharable);
    private static native long ctorImpl(boolean jSharable);
    private static native boolean tryBindImpl(long inventorObjectHandle);
    
    protected SoGLContext(ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();
    }

    /**
     * Returns a pointer to the current context.
     * 
     * A context is current after a call to bind and becomes not current after a call to unbind.
     * 
     * @return 
     *   A pointer to the current context.
     *   
     */
    public static SoGLContext getCurrent(){
        // Same as getCurrent(false).
        return getCurrent(false);
    }
    
    /**
     * Binds the context only if the context is not already bound.
     * 
     * @return 
     *   true if the context needed to be bound, false if the context was already bound.
     *   
     */
    public boolean tryBind(){
        
        return this.tryBindImpl(getNativeResourceHandle());
    }
    
    /**
     * Constructor for standard OpenGL contexts.
     * 
     * The context can be allocated in a share group. In this case, it can share resources with other contexts.
     * 
     * @param sharable 
     * 
     */
    public SoGLContext(boolean sharable){
        // sharable is forwarded unchanged to the native constructor.
        this(ConstructorCommand.CreateInstance, ctorImpl(sharable));
    }
    
    public static SoGLContext getContextFromSharedId(int sharedId){
        // Looks up by the value from getSharedId, not getId. Per getSharedId's documentation, a
        // context outside any shared group has shared id 0.
        return ObjectManager.getManagedObjectFor(SoGLContext.class, getContextFromSharedIdImpl(sharedId));
    }
    
    /**
     * Constructor for shared standard OpenGL contexts.
     * 
     * The context can be allocated in a share group. In this case, it can share resources with other contexts.
     * 
     * @param sourceCtx 
     *   The source context.
     *   
     * @param sharable 
     * 
     */
    public SoGLContext(SoGLContext sourceCtx, boolean sharable){
        // A null sourceCtx is passed as Inventor.ZeroHandle instead of raising
        // NullPointerException in Java.
        this(ConstructorCommand.CreateInstance, ctorImpl3(sourceCtx != null? sourceCtx.getNativeResourceHandle(): Inventor.ZeroHandle, sharable));
    }
    
    /**
     * Returns an SbGPUCapabilities.
     * 
     * @return 
     *   The SbGPUCapabilities of the current graphics card.
     *   
     */
    public static SbGPUCapabilities getGraphicsCapabilities(){
        // Static and handle-free, unlike getContextGraphicsCapabilities, which reports on this
        // particular context.
        return ObjectManager.getManagedObjectFor(SbGPUCapabilities.class, getGraphicsCapabilitiesImpl());
    }
    
    /**
     * Returns a SoGLContext.
     * 
     * @param id
     *   The id of the context.
     * 
     * @return 
     *   The SoGLContext corresponding to id.
     *   
     */
    public static SoGLContext getContextFromId(int id){
        // Looks up by the value returned by getId, which is separate from the shared id used by
        // getContextFromSharedId.
        return ObjectManager.getManagedObjectFor(SoGLContext.class, getContextFromIdImpl(id));
    }
    
    /**
     * Checks if this context is valid for the current thread and for the current drawable.
     * 
     * @return 
     *   true if the context is valid for the current thread and for the current drawable, otherwise false.
     *   
     */
    public boolean isValidForCurrent(){
        
        return this.isValidForCurrentImpl(this.getNativeResourceHandle());
    }
    
    /**
     * Returns a SoGLFormat.
     * 
     * @return 
     *   The SoGLFormat which was used to create the context.
     *   
     */
    public SoGLFormat getFormat(){
        // The format comes back through ObjectManager as a managed SoGLFormat wrapper.
        return ObjectManager.getManagedObjectFor(SoGLFormat.class, this.getFormatImpl(getNativeResourceHandle()));
    }
    
    /**
     * Swaps buffers if the context uses a double buffered format.
     * 
     * @return 
     *   true if the buffers have been swapped, otherwise false.
     *   
     */
    public boolean swapBuffers(){
        return this.swapBuffersImpl(getNativeResourceHandle());
    }
    
    /**
     * Call this method to inform the application that CalneDor is not responsible of the GL context and is not allowed to manage it.
     */
    public void setNoGLContextDelete(){
        
        // Once set, this wrapper no longer owns deletion of the underlying GL context; whoever
        // supplied it must delete it.
        this.setNoGLContextDeleteImpl(this.getNativeResourceHandle());
    }
    
    /**
     * Returns an SbGPUCapabilities.
     * 
     * @return 
     *   The SbGPUCapabilities of this context.
     *   
     */
    public SbGPUCapabilities getContextGraphicsCapabilities(){
        return ObjectManager.getManagedObjectFor(SbGPUCapabilities.class, this.getContextGraphicsCapabilitiesImpl(getNativeResourceHandle()));
    }
    
    /**
     * Returns a SoGLContext.
     * 
     * @param jSharable 
     *   true for a shared context, false for an not shared context.
     * 
     * @return 
     *   A pointer to the current context if it matches jSharable.
     */
    public static SoGLContext getCurrent(boolean jSharable) {
        // jSharable is forwarded unchanged. Per the documentation, the current context is returned
        // only if its sharing matches jSharable.
        return ObjectManager.getManagedObjectFor(SoGLContext.class, getCurrentImpl(jSharable));
    }
    
    /**
     * This context's own id, separate from the getSharedId inherited from SoDeviceContext.
     */
    public int getId(){
        return this.getIdImpl(this.getNativeResourceHandle());
    }
    
    /**
     * Declares this context obsolete.
     */
    public void invalidate(){
        
        this.invalidateImpl(this.getNativeResourceHandle());
    }
    
    public void assertContext()
    {
        // Calls the static native check with this context's handle; it needs an undisposed
        // context.
        assertContextImpl(getNativeResourceHandle());
    }
    
    public static SharedGroupPolicies getSharedGroupPolicy() {
        // Static and handle-free: the policy is not tied to any instance. The native integer is
        // mapped through IntegerValuedEnumHelper.
        return IntegerValuedEnumHelper.fromIntValue(SharedGroupPolicies.class, getSharedGroupPolicyImpl());
    }
}
