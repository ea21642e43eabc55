/*
 * Wraps a native DICOM sequence reached from SiDicomElement.getSequence. getLength reports its
 * native length, and getItem takes a long and returns a SiDicomDataSet wrapper from ObjectManager.
 * This closes the loop from data set to element to sequence and back to data set.
 */
package com.calnedor.velmeto.readers.dicom;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

public class SiDicomSequence extends Inventor {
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
     * A CreateInstance wrapper, such as a clone, gets the nested deletable handle. Any other
     * command gets the generic handle.
     */
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long handle) {
        if(ctorCommand != ConstructorCommand.CreateInstance) 
            return new com.calnedor.internal.NativeResourceHandle(this, handle, ctorCommand);
        else 
            return new  NativeResourceHandle(this, handle, ctorCommand);
    }

    protected SiDicomSequence(ConstructorCommand ctorCommand, long handle) {
        super(ctorCommand, handle);
        initializeFields();
    }


    private static native long cloneImpl(long nativeContext);
    
    @Override
    public SiDicomSequence clone() {
        // The clone gets its own native object and is wrapped as CreateInstance, so it is deleted
        // separately from this sequence.
        return new SiDicomSequence(ConstructorCommand.CreateInstance, cloneImpl(getNativeResourceHandle()));
    }


    
    
    
    private static native long getItemImpl(long nativeContext, long t1);
    
    /**
     * The long argument goes to native code unchanged, with no range check against getLength on
     * the Java side.
     */
    public SiDicomDataSet getItem(long t1) {
        return ObjectManager.getManagedObjectFor(SiDicomDataSet.class, Long.valueOf(getItemImpl(getNativeResourceHandle(), t1)));
    }


    
    
    
    private static native long getLengthImpl(long nativeContext);
    
    public long getLength() {
        return getLengthImpl(getNativeResourceHandle());
    }


    


}
