package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * The SoDevice class manages devices and their associated resources.
 * Each device has a device ID, which uniquely identifies a specific device in a computer with multiple devices.
 * Among the resources associated with a device are one or more logical units.
 */
public class SoDevice extends Inventor {
    
    /**
     * Native handle type used only for devices this wrapper creates itself; releasing it calls
     * this class's own native delete.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle{
    
        static {
            // Native setup is checked once, when this nested class is initialized, before its
            // native delete can run.
            JniInitializer.checkInit();
        }
        
        private static native void deleteNativeHandleImpl(long handle);      
    	
        public NativeResourceHandle(Inventor owner, long handleValue, ConstructorCommand cmd){
    		super(owner, handleValue, cmd);
    	}
    		
    	@Override
        protected void deleteNativeHandle(long handle) {
            deleteNativeHandleImpl(handle);
        }
    }
	
    private static native String getDeviceNameImpl(long inventorObjectHandle);
    private static native String getDriverVersionImpl(long inventorObjectHandle);
    private static native int getDevicesCountImpl();
    private static native long getDeviceImpl(int arg);
    private static native int getLogicalUnitsImpl(long inventorObjectHandle);
    
    protected SoDevice(ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();
    }
    
   @Override 
   protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handleValue){
	   
	   // Handles for objects this wrapper did not create get the generic handle type, so
	   // deleteNativeHandleImpl runs only for instances built with
	   // ConstructorCommand.CreateInstance.
	   if (cmd != ConstructorCommand.CreateInstance)
		   return new com.calnedor.internal.NativeResourceHandle(this, handleValue, cmd);
	   
	   return new SoDevice.NativeResourceHandle(this, handleValue, cmd);
   }
	
   /**
    * Returns the number of devices.
    * 
    * @return 
    *   The number of devices.
    *   
    */
   public static int getDevicesCount(){
	   return getDevicesCountImpl();
   }
   
   /**
    * Returns the device corresponding to an ID.
    * 
    * @param deviceID
    *   The ID.
    *   
    * @return 
    *   If successful, a pointer to the SoDevice corresponding to deviceID is returned.
    *   
    */
   public static SoDevice getDevice(int deviceID){
	   // deviceID is not checked in Java; it goes straight to native code, and the returned
	   // pointer is turned into a Java object through ObjectManager rather than the protected
	   // constructor.
	   return ObjectManager.getManagedObjectFor(SoDevice.class, getDeviceImpl(deviceID));
   }	
	
   /**
    * Returns the number of logical units associated with the device.
    * 
    * @return 
    *   The number of logical units associated with the device.
    */
   public int getLogicalUnits(){
	   // Instance getters forward this object's native handle, so they need a live, undisposed
	   // device.
	   return getLogicalUnitsImpl(getNativeResourceHandle());
   }	
	
   /**
    * Returns the driver's identifier.
    * 
    * @return 
    *   The driver's identifier.
    */
   public String getDriverVersion(){
		return getDriverVersionImpl(getNativeResourceHandle());
   }
   
   /**
    * Returns the device's name.
    * 
    * @return
    *   The device's name.
    */
   public String getDeviceName(){
		return getDeviceNameImpl(getNativeResourceHandle());
   }	
}
