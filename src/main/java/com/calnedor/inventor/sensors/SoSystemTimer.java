package com.calnedor.inventor.sensors;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;

public abstract class SoSystemTimer extends Inventor implements SafeDisposable {

	  static
	  {
		  // Native per-class setup runs once, when the class is loaded.
		  nativeDerivedClassInit();
	  }
	
	private static native void setDelayImpl(long nativeHandle, int delayMillis);

	private static native boolean isPendingImpl(long nativeHandle);

	private static native void initCustomClass(long nativeHandle, Inventor javaObject);

	private static native void stopImpl(long nativeHandle);

	private static native void setRepeatImpl(long nativeHandle,boolean bRepeat);

	private static native void startImpl(long nativeHandle);

	private static native long ctorImpl();

    private static native void setTaskImpl(long nativeHandle,long taskNtvHdl);

	protected SoSystemTimer(ConstructorCommand nativeConstructorCommand, String name, Object... args) {
	    super(nativeConstructorCommand, name, args);


	    initializeFields();
	  }

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long nativeHandle)
	{
		// Lifetime is reference-counted, and isDisposable relies on this count.
		return new RefCountedNativeResourceHandle(this, nativeHandle, ctorCmd);
	}

	private static native void nativeDerivedClassInit();

	private SoSystemTimerTask task;
	
	protected SoSystemTimer(ConstructorCommand nativeConstructorCommand, long nativeHandle) {
	    super(nativeConstructorCommand, nativeHandle);


	    initializeFields();
	  }


	 @Override
	public boolean isDisposable()
	    {
		 if( this.hasDispose() )
		 {
			 // Already Disposed
			 throw new IllegalStateException("Object already disposed.");
		 }
		    // Disposable only when this wrapper holds the sole reference, that is, a count of
		    // exactly 1.
		    return getRefCount() == 1;
	    }

	    @Override
	    public boolean dispose()
	    {
	     // Either returns true or throws, so it never returns false.
	     if( isDisposable() )
	     {
	    	 internalDispose();
			 return true;
	     }

		 throw new IllegalStateException("Object still referenced.");
	    }

	 protected SoSystemTimer() {
		    this(ConstructorCommand.CreateInstance, ctorImpl());
		    // Runs only after the native object exists. It passes this object so the native side
		    // can refer back to it.
		    initCustomClass(getNativeResourceHandle(), this);
		  }
	
	/**
	 * Starts this timer.
	 * @summary Starts this timer.
	 */
	public void start()
   {
		startImpl(getNativeResourceHandle());
   }
   
	/**
	 * Stops this timer.
	 * @summary Stops this timer.
	 */
	public void stop()
   {
		stopImpl(getNativeResourceHandle());
   }
   
	/**
	 * Sets whether this timer runs once, or repeatedly. 
	 * If true, repeats . 
	 * @summary Sets whether this timer runs once, or repeatedly.
	 */
	public void setRepeat( boolean repeats)
   {
		setRepeatImpl(getNativeResourceHandle(), repeats);
   }

   /**
	 * Sets the initial delay before firing.
	 * @param ms the delay
	 * @summary Sets the initial delay before firing
	 */
	public void setDelay(int ms)
   {
	   setDelayImpl(getNativeResourceHandle(), ms);	
   }

   /**
	 * Returns true if this timer is waiting to fire.
	 * @return true if this timer is waiting to fire
	 * @summary get firing.
	 */
	public boolean isPending()
   {
		return isPendingImpl(getNativeResourceHandle());
   }

   /**
    * Keeping the Java reference stops the task wrapper from being collected while the native timer
    * still holds its handle. A null task is passed as Inventor.ZeroHandle.
    */
   public void setTask(SoSystemTimerTask downTimertaskJProxy)
   {
	   // keep alive
	   this.task = downTimertaskJProxy;
	   setTaskImpl(getNativeResourceHandle(), downTimertaskJProxy != null ? downTimertaskJProxy.getNativeResourceHandle() : Inventor.ZeroHandle);	
   }
}
