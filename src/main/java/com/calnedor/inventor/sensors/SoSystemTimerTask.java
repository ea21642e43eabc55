/*
 * Wraps a reference-counted native task that run() executes. Before the native run, it makes a
 * one-time reflective call to SoDB's initGuiThread. The guard flag is static, so this happens on
 * the first run of any instance, not once per task. Disposal goes through isDisposable, which
 * requires a reference count of exactly 1.
 */
package com.calnedor.inventor.sensors;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.SoDB;

import java.lang.reflect.Method;

public class SoSystemTimerTask extends Inventor implements SafeDisposable{

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long nativeHandle)
	{
		return new RefCountedNativeResourceHandle(this, nativeHandle, ctorCmd);
	}
	
 @Override
	public boolean isDisposable()
	    {
		 if( this.hasDispose() )
		 {
			 // Already Disposed
			 throw new IllegalStateException("Object already disposed.");
		 }
		    // A count of exactly 1 is the only case that allows disposal; any higher count makes
		    // dispose throw.
		    return getRefCount() == 1;
	    }

	    @Override
	    public boolean dispose()
	    {
	     if( isDisposable() )
	     {
	    	 // dispose never returns false: it either disposes and returns true or throws.
	    	 internalDispose();
			 return true;
	     }

		 throw new IllegalStateException("Object still referenced.");
	    }

	    private static boolean isMainThreadIdReset = false;

		static private void onRun()
		{
			// On the first run only, call SoDB.initGuiThread()
			if( !isMainThreadIdReset)
			{
				isMainThreadIdReset =true;
				callInitGuiThread();
			}
		}
	    
		static private void callInitGuiThread()
		{
	        try
	        {
	            // The method is looked up by name through reflection, then invoked through
	            // ObjectManager's helper with null for both remaining arguments.
	            Method fieldTask = SoDB.class.getDeclaredMethod("initGuiThread");
	            ObjectManager.helperFor(SoDB.class).invokeMethod(fieldTask, null, null);
	        }
	        catch (final SecurityException e)
	        {
	            // Lookup failures are printed and swallowed, so run still goes on to the native
	            // task.
	            e.printStackTrace();
	        } catch (NoSuchMethodException e)
	        {
	            e.printStackTrace();
	        }
		}
		
	 private static native void runImpl(long nativeHandle);

	    protected SoSystemTimerTask(ConstructorCommand nativeConstructorCommand, long nativeHandle) {
	        super(nativeConstructorCommand, nativeHandle);


	        initializeFields();
	      }

	public void run()
	{
		// onRun comes first so the GUI thread step precedes the native task's first run.
		onRun();
		runImpl(getNativeResourceHandle());
	}

}
