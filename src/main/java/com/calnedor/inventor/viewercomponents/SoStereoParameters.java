package com.calnedor.inventor.viewercomponents;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
* <b>SoStereoParameters</b> is the base class of classes used to define stereo view parameters.
* <b>SoStereoParameters</b> holds the information common to all these classes, which is the <b>reversedView</b> parameter.
*
* @see SoInterlacedStereoParameters
*/
public class SoStereoParameters extends Inventor
{
	/**
	 * This handle deletes the native stereo parameters through deleteNativeHandle.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
        // makes sure the native side is initialized before the native methods are used
        static
        {
            // Runs before deleteNativeHandleImpl can be called, so the native library is loaded
            // before any native object is deleted.
            JniInitializer.checkInit();
        }
        
        private static native void deleteNativeHandleImpl(long handle);

	  	public NativeResourceHandle(Inventor inventorObject, long nativeResourceHandle, ConstructorCommand cmd) 
	  	{
			super(inventorObject, nativeResourceHandle, cmd);
		}

        @Override
		protected void deleteNativeHandle(long handle)
        {
            deleteNativeHandleImpl(handle);
        }
	}
	
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nResHandle)
	{
        // Only objects this side creates with CreateInstance get the handle whose release calls
        // deleteNativeHandleImpl. All other commands get the generic NativeResourceHandle.
        if (cmd != ConstructorCommand.CreateInstance)
        {
            return new com.calnedor.internal.NativeResourceHandle(this, nResHandle, cmd);
        }

        return new NativeResourceHandle(this, nResHandle, cmd);
	}

    //
    // jni interface
    //
    private static native void         setReversedViewImpl(long handle, boolean reverseView);             
    private static native boolean      isReversedViewImpl(long handle);                             


    //
    // protected constructor
    //

    /**
     * @exclude 
     **/        
    protected SoStereoParameters(ConstructorCommand cmd, long nHandle){
        super(cmd, nHandle);
        // Runs after super has attached the handle from createHandleForNativeResource.
        this.initializeFields();
    }

    /**
     * Indicates whether the two views must be interchanged. If this flag is set to <B>true</B>, then the left view becomes the right view, and
     * reciprocally.
     *
     * @return <B>true</B> if the views must be interchanged, <B>false</B> otherwise.
     */
    public boolean isReversedView(){
   		return isReversedViewImpl(this.getNativeResourceHandle());
    }

    /**
     * Sets a flag indicating that right and left views should be interchanged. 
     * If its value is set to <B>true</B>, left view will be rendered on the right side of the screen
     * and right view on the left side.
     *
     * @param _newReverseView true if views must be interchanged, false otherwise
     */
    public void setReversedView(boolean _newReverseView){
    	 // Subclasses share this flag through the same native object.
    	 setReversedViewImpl(this.getNativeResourceHandle(), _newReverseView);
    }
    

   
}
