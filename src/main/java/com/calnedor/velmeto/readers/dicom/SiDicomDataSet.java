/*
 * Wraps a native DICOM data set and offers two kinds of lookup: by tag or by a plain long, and
 * typed reads of an element's value as int, unsigned, double, string, or through a buffer object.
 * Every method passes this object's native handle, and the handles of its arguments, to a static
 * native method. Element and value results come back as raw handles, which ObjectManager turns
 * into SiDicomElement or SiDicomValue wrappers. Data sets are also what SiDicomSequence.getItem
 * yields, so data set, element, value and sequence form one navigation path.
 */
package com.calnedor.velmeto.readers.dicom;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

public class SiDicomDataSet extends Inventor {
    static {
        // JarInitializer.checkInit runs once when the class loads, ahead of every native call this
        // class makes.
        JarInitializer.checkInit();
    }
    
    /**
     * This handle kind is used only for instances built with CreateInstance. Its
     * deleteNativeHandle frees the native data set through deleteNativeHandleImpl, and its static
     * block runs JniInitializer.checkInit before that native method can be called.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
            JniInitializer.checkInit();
        }
        
        private static native void deleteNativeHandleImpl(long handle);
        
        
        public NativeResourceHandle(Inventor inventor, long handle, ConstructorCommand ctorCommand) {
            super(inventor, handle, ctorCommand);
        }
        
        @Override
        protected void deleteNativeHandle(long handle) {
            deleteNativeHandleImpl(handle);
        }
        
    }
    
    /**
     * Chooses how the native object is released. With CreateInstance, as clone uses, the nested
     * deletable handle is chosen, so this wrapper deletes its native data set. Any other command
     * gets the generic NativeResourceHandle, which does not go through this class's
     * deleteNativeHandleImpl.
     */
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long handle) {
        if(ctorCommand != ConstructorCommand.CreateInstance) 
            return new com.calnedor.internal.NativeResourceHandle(this, handle, ctorCommand);
        else 
            return new  NativeResourceHandle(this, handle, ctorCommand);
    }

    /**
     * The constructor is protected, so callers obtain wrappers from ObjectManager results or
     * clone. initializeFields runs only after the Inventor constructor has received the handle and
     * command.
     */
    protected SiDicomDataSet(ConstructorCommand ctorCommand, long handle) {
        super(ctorCommand, handle);
        initializeFields();
    }


    private static native long getElementValueImpl(long nativeContext, long t1);
    
    /**
     * A null tag is sent as ZeroHandle instead of throwing, which leaves the outcome to native
     * code. The returned raw handle is boxed and given to ObjectManager to obtain the SiDicomValue
     * wrapper.
     */
    public SiDicomValue getElementValue(SoDicomTag t1) {
        return ObjectManager.getManagedObjectFor(SiDicomValue.class, Long.valueOf(getElementValueImpl(getNativeResourceHandle(), t1 != null ? t1.getNativeResourceHandle() : ZeroHandle)));
    }


    
    
    
    private static native long getElementImpl1(long nativeContext, long t1);
    
    /**
     * This overload takes a plain long instead of a tag. It calls getElementImpl1, a different
     * native entry from the tag overload further down, and wraps the result the same way.
     */
    public SiDicomElement getElement(long t1) {
        return ObjectManager.getManagedObjectFor(SiDicomElement.class, Long.valueOf(getElementImpl1(getNativeResourceHandle(), t1)));
    }


    
    
    
    private static native boolean getElementBufferValueImpl(long nativeContext, long t1, long t2);
    
    /**
     * Both the tag and the buffer fall back to ZeroHandle when null. The boolean result comes
     * straight from the native call.
     */
    public boolean getElementBufferValue(SoDicomTag t1, SoBufferObject t2) {
        return getElementBufferValueImpl(getNativeResourceHandle(), t1 != null ? t1.getNativeResourceHandle() : ZeroHandle, t2 != null ? t2.getNativeResourceHandle() : ZeroHandle);
    }


    
    
    
    private static native long getElementIntValueImpl(long nativeContext, long t1, long t2, long t3);
    
    /**
     * t2 and t3 reach native code unchanged. The result is a Java long, the same type
     * getElementUIntValue returns.
     */
    public long getElementIntValue(SoDicomTag t1, long t2, long t3) {
        return getElementIntValueImpl(getNativeResourceHandle(), t1 != null ? t1.getNativeResourceHandle() : ZeroHandle, t2, t3);
    }


    
    
    
    private static native double getElementDoubleValueImpl(long nativeContext, long t1, long t2, double t3);
    
    public double getElementDoubleValue(SoDicomTag t1, long t2, double t3) {
        return getElementDoubleValueImpl(getNativeResourceHandle(), t1 != null ? t1.getNativeResourceHandle() : ZeroHandle, t2, t3);
    }


    
    
    
    private static native String getElementStringValueImpl(long nativeContext, long t1, long t2, String t3);
    
    public String getElementStringValue(SoDicomTag t1, long t2, String t3) {
        return getElementStringValueImpl(getNativeResourceHandle(), t1 != null ? t1.getNativeResourceHandle() : ZeroHandle, t2, t3);
    }


    
    
    
    private static native long getElementUIntValueImpl(long nativeContext, long t1, long t2, long t3);
    
    public long getElementUIntValue(SoDicomTag t1, long t2, long t3) {
        return getElementUIntValueImpl(getNativeResourceHandle(), t1 != null ? t1.getNativeResourceHandle() : ZeroHandle, t2, t3);
    }


    
    
    
    private static native long getLengthImpl(long nativeContext);
    
    /**
     * Nothing is cached, so every call crosses into native code for the current length.
     */
    public long getLength() {
        return getLengthImpl(getNativeResourceHandle());
    }


    
    
    
    private static native long getElementImpl(long nativeContext, long t1);
    
    public SiDicomElement getElement(SoDicomTag t1) {
        return ObjectManager.getManagedObjectFor(SiDicomElement.class, Long.valueOf(getElementImpl(getNativeResourceHandle(), t1 != null ? t1.getNativeResourceHandle() : ZeroHandle)));
    }


    
    
    
    private static native long cloneImpl(long nativeContext);
    
    /**
     * The copy is a separate native object that belongs to the caller, wrapped as CreateInstance so
     * its handle deletes it. The return type narrows that of the overridden clone.
     */
    @Override
    public SiDicomDataSet clone() {
        return new SiDicomDataSet(ConstructorCommand.CreateInstance, cloneImpl(getNativeResourceHandle()));
    }


    


}
