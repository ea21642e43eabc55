/*
 * Loads this module's native side and supplies the wrappers that own its native objects. Loading
 * the class runs the jar check first. createHandleForNativeResource then picks the handle type
 * from the constructor hint. Only objects this module creates itself get a handle whose deletion
 * goes through this module's own native delete routine.
 */
package com.calnedor.meshviz;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.internal.JarInitializer;
import com.calnedor.meshviz.internal.JniInitializer;

public class PoMeshViz extends Inventor {
    
    static {
        // Runs once when the class loads, before any native method of this class can be called.
        JarInitializer.checkInit();
    }
    
    /**
     * Handle given only to instances created with CreateInstance; it routes deletion to this
     * module's native code rather than the shared generic handle.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
            // Runs the JNI check when this nested class loads, so it is done before
            // deleteNativeHandleImpl can be reached.
            JniInitializer.checkInit();
        }
        
        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(Inventor inventor, long handle, ConstructorCommand commandHint) {
            super(inventor, handle, commandHint);
            
        }

        /** {@inheritDoc} */
        @Override
        protected void deleteNativeHandle(long handle) {
            deleteNativeHandleImpl(handle);
        }
    }
    
    private static native String getProductNameImpl();
    private static native String getVersionImpl();
    
    @SuppressWarnings("unchecked")
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand commandHint, long handle) {
        // Any hint other than CreateInstance gets the shared generic handle type, which has no
        // override pointing at this module's delete routine.
        if (commandHint != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, handle, commandHint);
        } else {
            return new NativeResourceHandle(this, handle, commandHint);
        }
    }
    
    @SuppressWarnings("unchecked")
    protected PoMeshViz(com.calnedor.inventor.Inventor.ConstructorCommand commandHint, long handle) {
        super(commandHint, handle);
        
        // Field setup runs only after the superclass constructor has returned with the handle.
        this.initializeFields();
    }
    
    @Deprecated( since = "2023.2" )
    public static String getVersion() {
        return getVersionImpl();
    }

       public static String getProductName() {
        return getProductNameImpl();
    }
}
