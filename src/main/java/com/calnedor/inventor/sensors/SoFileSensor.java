/*
 * Java wrapper for a timer sensor that holds a native list of file names, which callers can add
 * to, remove from, clear, or read a name back from. The public constructor creates the native
 * object through ctorImpl and hands its handle to the protected constructor. Every method passes
 * this object's native handle and the string unchanged to a static native call.
 */
package com.calnedor.inventor.sensors;

import com.calnedor.inventor.Inventor;

public class SoFileSensor extends SoTimerSensor
{

    private static native long ctorImpl();

    private static native String getFilenameImpl(long nativeHandle);

    private static native void clearFilesImpl(long nativeHandle);

    private static native void addFileImpl(long nativeHandle,String filename);

    private static native void removeFileImpl(long nativeHandle,String filename);

    protected SoFileSensor(ConstructorCommand nativeConstructorCommand, long nativeHandle) {
        super(nativeConstructorCommand, nativeHandle);


        initializeFields();
    }

    public SoFileSensor() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }



    public String getFilename()
    {
        return getFilenameImpl(getNativeResourceHandle());
    }

    public void addFile(String filename)
    {
        addFileImpl(getNativeResourceHandle(),filename);
    }

    public void clearFiles()
    {
        clearFilesImpl(getNativeResourceHandle());
    }

    public void removeFile(String filename)
    {
        removeFileImpl(getNativeResourceHandle(),filename);
    }

}
