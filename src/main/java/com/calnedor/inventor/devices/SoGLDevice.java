package com.calnedor.inventor.devices;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * getDevicesCount and getDevice here hide the static methods of SoDevice rather than override
 * them. SoGLDevice.getDevicesCount() and SoDevice.getDevicesCount() call different native methods.
 */
public class SoGLDevice extends SoDevice {
    
    private static native long getScreenDeviceImpl(long inventorObjectHandle, int arg);
    private static native long getMainScreenDeviceImpl(long inventorObjectHandle);
    private static native int getScreenDevicesCountImpl(long inventorObjectHandle);
    private static native long findFirstAvailableDeviceImpl();
    /**
     * These privates share names with SoDevice's natives but are separate methods, bound to this
     * class.
     */
    private static native int getDevicesCountImpl();
    private static native long getDeviceImpl(int arg);
    private static native long getDeviceSettingsImpl(long inventorObjectHandle);
    
    protected SoGLDevice(ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();
    }
    
    /**
     * Returns the number of available screen devices.
     * 
     * @return 
     *   The number of available screen devices.
     *   
     */
    public int getScreenDevicesCount(){
        return this.getScreenDevicesCountImpl(getNativeResourceHandle());
    }
    
    /**
     * Returns a screen device.
     * 
     * @param i 
     *   The index of the screen device.
     * 
     * @return 
     *   A pointer to a SoGLScreenDevice.
     *   
     */
    public SoGLScreenDevice getScreenDevice(int i){
        // i is not range-checked in Java; it is forwarded as is, and the pointer is wrapped by
        // ObjectManager.
        return ObjectManager.getManagedObjectFor(SoGLScreenDevice.class, this.getScreenDeviceImpl(getNativeResourceHandle(), i));
    }
    
    /**
     * Returns the settings associated with this device.
     * 
     * @return 
     *   A pointer to the SoGLDeviceSettings associated with this device.
     *   
     */
    public SoGLDeviceSettings getDeviceSettings(){
        return ObjectManager.getManagedObjectFor(SoGLDeviceSettings.class, this.getDeviceSettingsImpl(getNativeResourceHandle()));
    }
    
    /**
     * Finds the first available device and returns it.
     * 
     * @return 
     *   A SoGLDevice.
     *   
     */
    public static SoGLDevice findFirstAvailableDevice(){
        // Static: finding a device needs no existing instance.
        return ObjectManager.getManagedObjectFor(SoGLDevice.class, findFirstAvailableDeviceImpl());
    }
    
    /**
     * Returns the number of available devices.
     * 
     * @return 
     *   The number of available devices.
     *   
     */
    public static int getDevicesCount(){
        return getDevicesCountImpl();
    }
    
    /**
     * Returns a device.
     * 
     * @param i 
     *   The index of the device.
     * 
     * @return 
     *   A pointer to a SoGLDevice.
     *   
     */
    public static SoGLDevice getDevice(int i){
        // i is not checked against getDevicesCount in Java before the native lookup.
        return ObjectManager.getManagedObjectFor(SoGLDevice.class, getDeviceImpl(i));
    }
    
    /**
     * Returns the main screen device associated with this device.
     * 
     * @return 
     *   The main screen device associated with this device.
     *   
     */
    public SoGLScreenDevice getMainScreenDevice(){
        return ObjectManager.getManagedObjectFor(SoGLScreenDevice.class, this.getMainScreenDeviceImpl(getNativeResourceHandle()));
    }
}
