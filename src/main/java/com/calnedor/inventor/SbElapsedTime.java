package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * SbElapsedTime is a simple timer that can be used to keep track of elapsed time. 
 * When the timer is first instantiated, or reset() is called, it records the 
 * current time it then can be queried to find out the time that has elapsed since 
 * that point in time. 
 * Unlike SbTime which gives the system time, SbElapsedTime allows you to keep track 
 * of when you started a timer and when you query the time get the delta between
 *  right now and the time when you were started. It is the same as calling "right 
 * now" - timeOfStart.
 */
public class SbElapsedTime extends Inventor  {
  /**
   * Native handle for instances of SbElapsedTime.
   */
  private static final class NativeResourceHandle
      extends DeletableNativeResourceHandle {
    public NativeResourceHandle(
        Inventor jObject, long nAddr, ConstructorCommand cInit) {
      super(jObject, nAddr, cInit);
    }

    protected void deleteNativeHandle(long nAddr) {
      deleteNativeHandleImpl(nAddr);
    }

    private static native void deleteNativeHandleImpl(long nAddr);

    static {
      JniInitializer.checkInit();
    }
  }

  /**
   * Handle setup and field initialization happen in the superclass constructor, then
   * initializeFields runs.
   */
  protected SbElapsedTime(ConstructorCommand cInit, long handle) {
    super(cInit, handle);

    initializeFields();
  }

  protected AbstractNativeResourceHandle createHandleForNativeResource(
      ConstructorCommand cInit, long nativeResourceHandle) {
    // Only instances this class creates get the nested handle, whose deleteNativeHandle frees the
    // native object. Any other command uses the generic handle.
    if (cInit != ConstructorCommand.CreateInstance) {
      return new com.calnedor.internal.NativeResourceHandle(
          this, nativeResourceHandle, cInit);
    }

    return new NativeResourceHandle(this, nativeResourceHandle, cInit);
  }
  
  public SbElapsedTime(SbElapsedTime copyMe) {
		// this() creates a new native timer. Its state is then overwritten with copyMe's through
		// setValue.
		this();
		setValue(copyMe);
	}
  
  public SbElapsedTime() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
  /**
          Assignment to another SbElapsedTime class.
         */
  public void setValue(SbElapsedTime val){
    // val must be non-null, since its handle is read before the native call.
    setValueImpl(getNativeResourceHandle(), val.getNativeResourceHandle());
  }

  /**
          Returns the current value for this elapsed time without stopping the 
          timer. The SbTime returned indicates the time that has elapsed since the
           timer was last reset.
         */
  public SbTime getElapsedTime(){
    // The native call fills a newly created SbTime, so each call returns a separate object.
    SbTime ret = new SbTime();getElapsedTimeImpl(getNativeResourceHandle(),
        ret.getNativeResourceHandle());return ret;
  }

  /**
          Resets the timer.
         */
  public void reset(){
    resetImpl(getNativeResourceHandle());
  }

  /**
          Returns the current value for this elapsed time without stopping the 
          timer. The value returned is the number of seconds since the timer 
          was last reset.
         */
  public double getElapsed(){
    return getElapsedImpl(getNativeResourceHandle());
  }
	/**
	 * Creates arraySize timers and hands their native handles over to be filled in place.
	 * arraySize is narrowed to int for the allocation.
	 */
	public static SbElapsedTime[] toArray(long nativeArrayHandle,long arraySize){
		SbElapsedTime[] ret=new SbElapsedTime[(int)arraySize];long[] nativeHandles = new long[(int)arraySize];

		for(int i=0;i<arraySize;i++){
			ret[i]=new SbElapsedTime();nativeHandles[i] = ret[i].getNativeResourceHandle();
		}

		toArrayImpl(nativeArrayHandle,nativeHandles);
		return ret;
	}
	private static native void resetImpl(long nativeResourceHandle);

private static native long ctorImpl();


	private static native void toArrayImpl(long nativeArrayHandle, long[] arrayObject);

	private static native void setValueImpl(long nativeResourceHandle, long val);


private static native void getElapsedTimeImpl(long nativeResourceHandle, long ret);

private static native double getElapsedImpl(long nativeResourceHandle);



}
