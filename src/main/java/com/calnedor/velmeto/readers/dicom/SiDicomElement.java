/*
 * Wraps one native element of a DICOM data set and lets callers move from it to its tag, its value
 * or a nested sequence. Each getter passes this object's handle to a static native method. Value
 * and sequence come back as raw handles wrapped by ObjectManager, while the tag is written into a
 * newly built SoDicomTag.
 */
package com.calnedor.velmeto.readers.dicom;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

public class SiDicomElement extends Inventor {
    static {
        JarInitializer.checkInit();
    }
    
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
     * Only CreateInstance wrappers, such as clones, get the nested handle that deletes the native
     * element; others get the generic handle.
     */
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long handle) {
        if(ctorCommand != ConstructorCommand.CreateInstance) 
            return new com.calnedor.internal.NativeResourceHandle(this, handle, ctorCommand);
        else 
            return new  NativeResourceHandle(this, handle, ctorCommand);
    }

    protected SiDicomElement(ConstructorCommand ctorCommand, long handle) {
        super(ctorCommand, handle);
        initializeFields();
    }


    private static native long getValueImpl(long nativeContext);
    
    public SiDicomValue getValue() {
        return ObjectManager.getManagedObjectFor(SiDicomValue.class, Long.valueOf(getValueImpl(getNativeResourceHandle())));
    }


    
    
    
    private static native void getTagImpl(long nativeContext, long returnValueHandle);
    
    /**
     * Builds an empty tag with its own native object first, then lets native code write this
     * element's tag into it. The returned tag is therefore a separate CreateInstance object owned
     * by the caller.
     */
    public SoDicomTag getTag() {
        SoDicomTag ret = new SoDicomTag();
        getTagImpl(getNativeResourceHandle(), ret.getNativeResourceHandle());
        return ret;
    }


    
    
    
    private static native long getSequenceImpl(long nativeContext);
    
    /**
     * This follows the same raw-handle-to-wrapper path as getValue but yields a SiDicomSequence,
     * which leads back to data sets through getItem.
     */
    public SiDicomSequence getSequence() {
        return ObjectManager.getManagedObjectFor(SiDicomSequence.class, Long.valueOf(getSequenceImpl(getNativeResourceHandle())));
    }


    
    
    
    private static native long cloneImpl(long nativeContext);
    
    @Override
    public SiDicomElement clone() {
        // The copy is wrapped as CreateInstance, so its handle deletes the native clone separately
        // from this element.
        return new SiDicomElement(ConstructorCommand.CreateInstance, cloneImpl(getNativeResourceHandle()));
    }


    


}
