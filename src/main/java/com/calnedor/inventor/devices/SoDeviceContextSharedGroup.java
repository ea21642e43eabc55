package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.caches.SoBaseContextCache;

/**
 * Reference-counted group of contexts, with the same dispose rules as SoDeviceContext: dispose
 * throws if other references remain or if it was already disposed.
 */
public class SoDeviceContextSharedGroup extends Inventor implements SafeDisposable {
    
    private static native long getPrimaryContextImpl(long inventorObjectHandle);
    private static native void setIdImpl(long inventorObjectHandle, int id);
    private static native void removeImpl(long inventorObjectHandle, long toRemoveInventorObjectHandle);
    private static native void addImpl(long inventorObjectHandle, long toAddInventorObjectHandle);
    private static native long ctorImpl1(int id);
    private static native boolean containsImpl(long inventorObjectHandle, long toFindInventorObjectHandle);
    private static native long ctorImpl();
    private static native boolean containsImpl1(long inventorObjectHandle, long toFindInventorObjectHandle);
    private static native int getIdImpl(long inventorObjectHandle);
    
    protected SoDeviceContextSharedGroup(ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();
    }
    
    @Override 
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handleValue){
    	return new RefCountedNativeResourceHandle(this, handleValue, cmd);
    }    

    @Override
    public boolean isDisposable() {
        if (hasDispose())
            throw new IllegalStateException("Object already disposed.");
        // Only this wrapper's own reference may remain; a count of 2 or more keeps the group
        // alive.
        return this.getRefCount() == 1;
    }   
       
    @Override
    public boolean dispose() {
        if (isDisposable()){
            this.internalDispose();
            return true;
        }
        // Reached when the reference count is not 1, so dispose never returns false.
        throw new IllegalStateException("Object still referenced.");
    }
    
    /**
     * Returns the primary context for this group.
     * 
     * @return
     *   A pointer to the primary context for this group, null if no context is registered for this group.
     *   
     */
    public SoDeviceContext getPrimaryContext(){
        
        // The native pointer becomes a Java object through ObjectManager; the documented result is
        // null when no context is registered.
        return ObjectManager.getManagedObjectFor(SoDeviceContext.class, this.getPrimaryContextImpl(getNativeResourceHandle()));
    }
    
    public SoDeviceContextSharedGroup(){
        // No id is passed from Java here. Use the int constructor or setId to choose one.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }
    
    /**
     * Constructs a shared group.
     * 
     */
    public SoDeviceContextSharedGroup(int id){
        // The id is forwarded unchanged and can be replaced later with setId.
        this(ConstructorCommand.CreateInstance, ctorImpl1(id));
    }
    
    /**
     * Adds the specified context to the group.
     * 
     * @param ctx 
     *   The context to add.
     *   
     */
    public void add(SoDeviceContext ctx){
        
        // Unlike SoDeviceContext.setSharedGroup, add and remove keep no Java reference to ctx. A
        // null ctx goes to native code as Inventor.ZeroHandle.
        this.addImpl(this.getNativeResourceHandle(), ctx != null? ctx.getNativeResourceHandle(): Inventor.ZeroHandle);
    }
    
    /**
     * Removes the specified context from the group.
     * 
     * @param ctx 
     *   The context to remove.
     *   
     */
    public void remove(SoDeviceContext ctx){
        
        this.removeImpl(this.getNativeResourceHandle(), ctx != null? ctx.getNativeResourceHandle(): Inventor.ZeroHandle);
    }
    
    /**
     * Sets the id of a SoDeviceContextSharedGroup.
     * 
     * @param id
     *   The id of a SoDeviceContextSharedGroup.
     */
    public void setId(int id){
        
        this.setIdImpl(this.getNativeResourceHandle(), id);
    }
    
    /**
     * Checks the specified resource cache.
     * 
     * @param cache 
     *   The resource cache to check.
     * 
     * @return 
     *   true if the shared group contains a context that was used to allocate the resource cache, false otherwise.
     *   
     */
    public boolean contains(SoBaseContextCache cache){
        
        // The two contains overloads reach different native entry points. A bare contains(null)
        // does not compile because the call is ambiguous; cast null to pick one.
        return this.containsImpl1(this.getNativeResourceHandle(), cache != null? cache.getNativeResourceHandle(): Inventor.ZeroHandle);
    }
    
    /**
     * Checks the specified context.
     * 
     * @param ctx 
     *   The context to check.
     * 
     * @return 
     *   true if the shared group contains the specified context, false otherwise.
     *   
     */
    public boolean contains(SoDeviceContext ctx){
        
        return this.containsImpl(this.getNativeResourceHandle(), ctx != null? ctx.getNativeResourceHandle(): Inventor.ZeroHandle);
    }
    
    /**
     * Returns the id of a SoDeviceContextSharedGroup.
     * 
     * @return 
     *   The id of a SoDeviceContextSharedGroup.
     *   
     */
    public int getId(){
        
        return this.getIdImpl(this.getNativeResourceHandle());
    }
}
