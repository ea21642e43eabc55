package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;

/**
 * Context wrapper backed by a reference-counted native handle. Disposal is allowed only when this
 * wrapper holds the last reference.
 */
public class SoDeviceContext extends Inventor implements SafeDisposable {
    
    /**
     * Holds the last source context passed to setSharedWith, so that Java object stays reachable
     * for as long as this context does.
     */
    private SoDeviceContext m_sourceCtx_setSharedWith;
    /**
     * Holds the last group passed to setSharedGroup, keeping that Java object reachable for the
     * lifetime of this context.
     */
    private SoDeviceContextSharedGroup m_sharedGroup_setSharedGroup;
    
    private static native boolean isCompatibleImpl(long inventorObjectHandle, long jSourceCtxInventorObjectHandle);
    private static native boolean isValidImpl(long inventorObjectHandle);
    private static native void setSharableImpl(long inventorObjectHandle, boolean shared);
    private static native boolean setSharedWithImpl(long inventorObjectHandle, long jSourceCtxInventorObjectHandle);
    private static native boolean isCurrentImpl(long inventorObjectHandle);
    private static native boolean setSharedGroupImpl(long inventorObjectHandle, long jsharedGroupInventorObjectHandle);
    private static native boolean isSharableImpl(long inventorObjectHandle);
    private static native boolean isSharedWithImpl(long inventorObjectHandle, long jSourceCtxInventorObjectHandle);
    private static native void unbindImpl(long inventorObjectHandle);
    private static native long getSharedGroupImpl(long inventorObjectHandle);
    private static native void bindImpl(long inventorObjectHandle);
    private static native int getSharedIdImpl(long inventorObjectHandle);
    
    protected SoDeviceContext(ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();
    }
    
    @Override 
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handleValue){
    	// Created and wrapped contexts both get a ref-counted handle. Unlike SoDevice, the
    	// constructor command does not choose the handle type.
    	return new RefCountedNativeResourceHandle(this, handleValue, cmd);
    }    

    @Override
    public boolean isDisposable() {
        // The disposed check comes first, so asking again after dispose throws instead of
        // returning false.
        if (hasDispose())
            throw new IllegalStateException("Object already disposed.");
        // A count of 1 means only this wrapper still references the native object; a count of 2 or
        // more blocks disposal.
        return this.getRefCount() == 1;
    }   
       
    @Override
    public boolean dispose() {
        if (isDisposable()){
            this.internalDispose();
            return true;
        }
        // dispose never returns false: it either disposes and returns true, or throws.
        throw new IllegalStateException("Object still referenced.");
    }
    
    /**
     * Returns a pointer to the shared group of the context.
     * 
     * @return 
     *   A pointer to the SoDeviceContextSharedGroup of the context.
     *   
     */
    public SoDeviceContextSharedGroup getSharedGroup(){
        
        return ObjectManager.getManagedObjectFor(SoDeviceContextSharedGroup.class, this.getSharedGroupImpl(getNativeResourceHandle()));
    }
    
    /**
     * Makes this context current for the calling thread.
     * 
     */
    public void bind(){
        this.bindImpl(getNativeResourceHandle());
    }
    
    /**
     * Releases the context from the calling thread.
     * 
     */
    public void unbind(){
        this.unbindImpl(getNativeResourceHandle());
    }
    
    /**
     * Two contexts are compatible if they share a set of compatible ancestors.
     * 
     * @param sourceCtx
     *   The source context (this context and <code>sourceCtx</code> should share a subset of their GC pixel formats).
     * 
     * @return 
     *   true if this context is compatible with <code>sourceCtx</code>, false otherwise.
     * 
     */
    public boolean isCompatible(SoDeviceContext sourceCtx){
        
        // A null sourceCtx is passed to native code as Inventor.ZeroHandle instead of raising
        // NullPointerException here. The other context and group arguments in this class follow
        // the same rule.
        return this.isCompatibleImpl(this.getNativeResourceHandle(), sourceCtx != null? sourceCtx.getNativeResourceHandle(): Inventor.ZeroHandle);
    }
    
    /**
     * Checks whether this context is the current context, as made current by bind.
     * 
     * @return 
     *   true if this context is the current context, false otherwise.
     *   
     */
    public boolean isCurrent(){
        
        return this.isCurrentImpl(this.getNativeResourceHandle());
    }
    
    /**
     * Enables or disables the context as share source.
     * 
     * @param sharable
     *   true to enable this context as share source, false to disable it.
     *   
     */
    public void setSharable(boolean sharable){
        
        this.setSharableImpl(this.getNativeResourceHandle(), sharable);
    }
    
    /**
     * Checks whether the context is enabled as share source.
     * 
     * @return 
     *   true if the context is enabled as share source, false otherwise.
     *   
     */
    public boolean isSharable(){
        
        return this.isSharableImpl(this.getNativeResourceHandle());
    }
    
    /**
     * Prepares the context to be used to create a shared context.
     * 
     * Calling this method also enables the shared context as share source.
     * 
     * @param sourceCtx
     *   The source context.
     * 
     * @return 
     *   true if the shared context has been created, false if the shared context has not been created.
     * 
     */
    public boolean setSharedWith(SoDeviceContext sourceCtx){
        
        // The reference is stored before the native call and kept even when the call returns
        // false. Passing null drops the held reference.
        m_sourceCtx_setSharedWith = sourceCtx;
        return this.setSharedWithImpl(this.getNativeResourceHandle(), sourceCtx != null? sourceCtx.getNativeResourceHandle(): Inventor.ZeroHandle);
    }
    
    /**
     * Checks if this context is valid.
     * 
     * @return 
     *   true if the context is valid, false otherwise.
     *   
     */
    public boolean isValid(){
        
        return this.isValidImpl(this.getNativeResourceHandle());
    }
    
    /**
     * Adds this context to a shared group.
     * 
     * @param sharedGroup
     *   The shared group.
     *   
     * @return 
     *   true if the context has been added to the shared group, otherwise false.
     *   
     */
    public boolean setSharedGroup(SoDeviceContextSharedGroup sharedGroup){
        
        // As in setSharedWith, the group is stored whatever the native result. Passing null
        // releases the Java reference.
        m_sharedGroup_setSharedGroup = sharedGroup;
        return this.setSharedGroupImpl(this.getNativeResourceHandle(), sharedGroup != null? sharedGroup.getNativeResourceHandle(): Inventor.ZeroHandle);
    }
    
    /**
     * Returns the ID of the context.
     * 
     * A context has an ID when it is part of a shared group.
     * 
     * @return 
     *   The ID of the context, or 0 if the context is not part of a shared group.
     *   
     */
    public int getSharedId(){
        
        return this.getSharedIdImpl(this.getNativeResourceHandle());
    }
    
    /**
     * Checks whether this context is transitively shared with <code>sourceCtx</code>.
     * 
     */
    public boolean isSharedWith(SoDeviceContext sourceCtx){
        
        return this.isSharedWithImpl(this.getNativeResourceHandle(), sourceCtx != null? sourceCtx.getNativeResourceHandle(): Inventor.ZeroHandle);
    }
}
