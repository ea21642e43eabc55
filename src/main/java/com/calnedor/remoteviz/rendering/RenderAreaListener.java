/*
 * Forwards render-area callbacks to a native listener object through JNI: connection lifecycle,
 * messages, frame exchange, mouse, key and touch input, resizing and the render phases. Each
 * public handler turns its arguments into native handles, passing ZeroHandle for a null object,
 * and calls the matching static native with this listener's own handle first. Values that come
 * back from native code arrive through one-element arrays that the handler allocates and then
 * reads. Creation goes through createNativeObject, which picks ctorImpl or ctorImplCustom by
 * reflection, and createHandleForNativeResource, which wraps the handle in NativeResourceHandle.
 * That wrapper forwards handle lookup and deletion to its own natives.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.image.SbRasterImage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;

/**
 * Listener to handle RenderArea-specific events: messages, frame-related
 * events, connection and mouse/key events.
 */
public class RenderAreaListener extends com.calnedor.inventor.Inventor {

	static {
	    // The initializer check runs before the first native call this class makes, so
	    // nativeDerivedClassInit is reached only after that check has returned.
	    com.calnedor.remoteviz.rendering.internal.JarInitializer.checkInit();
		nativeDerivedClassInit();
	}
	
	private static native void nativeDerivedClassInit();
	
	/**
	 * Called only from createNativeObject, and only for subclass instances, to pair the freshly
	 * created native object with this Java object.
	 */
	private static native void initCustomClass(long nativeObject, com.calnedor.inventor.Inventor javaObject);
	
	@Override
	protected long createNativeObject(String ctorName, Object... args) {
	    // The check is true only when the runtime class is RenderAreaListener itself. For a
	    // subclass, Sub.isAssignableFrom(RenderAreaListener.class) is false, so customClass
	    // becomes true and "ctorImpl" turns into "ctorImplCustom".
	    boolean customClass = !this.getClass().isAssignableFrom(RenderAreaListener.class);
	    // Subclasses are created through the "Custom" variant of the native constructor
	    String methodToCall = customClass ? ctorName + "Custom" : ctorName;
	    try
	    {
	    	long objectHandle = 0;
	    	// The search runs over RenderAreaListener's own declared methods, not the subclass's,
	    	// so ctorImplCustom is found for any subclass. The first method whose name matches is
	    	// invoked as a static method with args, and the boxed long it returns is unboxed by
	    	// the cast.
	    	Method[] methods = RenderAreaListener.class.getDeclaredMethods();
	    	for (Method m : methods)
	    	{
	    		if (methodToCall.equals(m.getName()))
	    		{
	    			objectHandle = (long)m.invoke(null, args);
	    			break;
	    		}
	    	}
	    	
	    	// A zero handle counts as failure and falls through to the exception below, the same
	    	// as a name that matched no method.
	    	if (objectHandle != ZeroHandle)
	    	{
	    	    // Only subclass instances are bound through initCustomClass; a plain
	    	    // RenderAreaListener skips this step.
	    	    if (customClass)
	    	        initCustomClass(objectHandle, this);

	    	    return objectHandle;
	    	}
	    }
	    catch (IllegalArgumentException iae)
	    {
	        iae.printStackTrace();
	    }
	    catch (SecurityException se)
	    {
	        se.printStackTrace();
	    }
	    catch (IllegalAccessException iae)
	    {
	        iae.printStackTrace();
	    }
	    catch (InvocationTargetException iae)
	    {
	        iae.printStackTrace();
	    }
	    
	    // Reflection exceptions are printed and swallowed, so the caller always gets this single
	    // IllegalArgumentException. That holds whether the name was missing, the native returned a
	    // zero handle or the invocation failed.
	    throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + methodToCall);
	}

    @Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			com.calnedor.inventor.Inventor.ConstructorCommand cmd,
			long objectHandle)
	{
		// The returned handle owns the native object for this Java instance and keeps the command
		// it was built with.
		return new NativeResourceHandle(this, objectHandle, cmd);
	}

    /**
     * Supplies the two hooks of SharedPointerResourceHandle, handle lookup and deletion, by
     * forwarding each to a static native.
     */
    private static final class NativeResourceHandle extends com.calnedor.internal.SharedPointerResourceHandle
    {
        static {
               // Runs the initializer check before either native below can be called.
               com.calnedor.remoteviz.rendering.internal.JniInitializer.checkInit();
        }
        
        private static native long getNativeObjectHandleImpl(long objectHandle);
        private static native void deleteNativeHandleImpl(long nativeObjectHandle);

        public NativeResourceHandle(Inventor javaObject, long objectHandle, ConstructorCommand cmd)
        {
            super(javaObject, objectHandle, cmd);
        }
        
    	@Override
    	protected long getNativeObjectHandle(long objectHandle)
    	{
    		return getNativeObjectHandleImpl(objectHandle);
    	}
    	
    	@Override
    	protected void deleteNativeHandle(long nativeObjectHandle)
    	{
    		deleteNativeHandleImpl(nativeObjectHandle);
    	}
        
    }

    /**
     * Constructor
     */
    protected RenderAreaListener(ConstructorCommand cmd, String ctorMethodToCall, Object... args) {
        super(cmd, ctorMethodToCall, args);
        // Runs after the base constructor has returned, in both constructors.
        initializeFields();
    }
    
    /**
     * @param cmd  Construction command for the native object
     * @param nativeObject Native object
     */
    protected RenderAreaListener(ConstructorCommand cmd, long nativeObject) {
        super(cmd, nativeObject);
        initializeFields();
    }
    
    /**
     * Neither constructor native is called directly; createNativeObject finds them by name, and
     * the "Custom" one is used for subclasses.
     */
    private static native long ctorImpl();
    private static native long ctorImplCustom();
    /**
     * Every event native takes this listener's handle first, then the handles of the render area
     * and connection (ZeroHandle when absent), then the event data.
     */
    private static native void onInitializedConnectionImpl(long javaObject, long javaRenderArea, long javaConnection, long javaEncoders);
    private static native void onOpenedConnectionImpl(long javaObject, long javaRenderArea, long javaConnection, long javaEncoders);
    private static native void onClosedConnectionImpl(long javaObject, long javaRenderArea, String connectionId, boolean safeClose);
    private static native void onRefusedEncoderImpl(long javaObject, long javaRenderArea, long javaConnection, long javaEncoders);
    private static native void onReceivedMessageImpl(long javaObject, long javaRenderArea, long javaConnection, String text);
    private static native void onReceivedMessageImpl1(long javaObject, long javaRenderArea, long javaConnection, byte[] text);
    private static native void onSendingFrameImpl(long javaObject, long javaRenderArea, long javaConnection, String[] text);
    /**
     * The boolean these natives return is handed back unchanged by the matching public handler.
     */
    private static native boolean onMouseDownImpl(long javaObject, long javaRenderArea, long javaConnection, int x, int y, int buttonsValue);
    private static native boolean onMouseUpImpl(long javaObject, long javaRenderArea, long javaConnection, int x, int y, int buttonsValue);
    private static native boolean onMouseMoveImpl(long javaObject, long javaRenderArea, long javaConnection, int x, int y);
    private static native boolean onMouseEnterImpl(long javaObject, long javaRenderArea, long javaConnection, int x, int y);
    private static native boolean onMouseLeaveImpl(long javaObject, long javaRenderArea, long javaConnection, int x, int y);
    private static native boolean onMouseWheelImpl(long javaObject, long javaRenderArea, long javaConnection, int x, int y, int delta);
    private static native boolean onKeyDownImpl(long javaObject, long javaRenderArea, long javaConnection, int x, int y, int valuesValue);
    private static native boolean onKeyUpImpl(long javaObject, long javaRenderArea, long javaConnection, int x, int y, int valuesValue);
    private static native boolean onMouseDoubleClickImpl(long javaObject, long javaRenderArea, long javaConnection, int x, int y, int buttonsValue);
    private static native boolean onTouchStartImpl(long javaObject, long javaRenderArea, long javaConnection, int idTouch, int x, int y);
    private static native boolean onTouchMoveImpl(long javaObject, long javaRenderArea, long javaConnection, int idTouch, int x, int y);
    private static native boolean onTouchEndImpl(long javaObject, long javaRenderArea, long javaConnection, int idTouch, int x, int y);
    /**
     * updated is an out parameter; the native writes its result into element 0.
     */
    private static native void onRequestedFrameImpl(long javaObject, long javaRenderArea, long javaConnection, long javaImageRaster, boolean[] updated);
    private static native void onRequestedSizeImpl(long javaObject, long javaRenderArea, long javaConnection, int requestedWidth, int requestedHeight);
    private static native void onResizeImpl(long javaObject, long javaRenderArea, int width, int height);
    /**
     * Both arrays are in/out: they carry the caller's flags in, and the native may overwrite
     * element 0 of each.
     */
    private static native boolean onPreRenderImpl(long javaObject, long javaRenderArea, boolean[] content_inout, boolean[] backRange_inout);
    private static native void onPostRenderImpl(long javaObject, long javaRenderArea);
    /**
     * Passes the name "ctorImpl" that createNativeObject matches against the declared natives.
     */
    public RenderAreaListener() {    this(ConstructorCommand.CreateInstance, "ctorImpl");    }
    /**
     * A null argument is sent to native code as ZeroHandle rather than rejected; every handler
     * below follows the same rule.
     */
    public void onInitializedConnection(RenderArea renderArea, Connection connection, FrameEncoders encoders)    {                    onInitializedConnectionImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, encoders != null ? encoders.getNativeResourceHandle() : ZeroHandle);    }
    public void onOpenedConnection(RenderArea renderArea, Connection connection, FrameEncoders encoders)    {                    onOpenedConnectionImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, encoders != null ? encoders.getNativeResourceHandle() : ZeroHandle);    }
    /**
     * The closed connection is identified by its id string rather than by a handle, and that
     * string is passed through as is, even when null.
     */
    public void onClosedConnection(RenderArea renderArea, String connectionId, boolean safeClose)    {                    onClosedConnectionImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connectionId, safeClose);    }
    public void onRefusedEncoder(RenderArea renderArea, Connection connection, FrameEncoders encoders)    {                    onRefusedEncoderImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, encoders != null ? encoders.getNativeResourceHandle() : ZeroHandle);    }
    public void onReceivedMessage(RenderArea renderArea, Connection connection, String message)    {                    onReceivedMessageImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, message);    }
    /**
     * Unlike the String overload, a null collection is rejected. The bytes are copied in iteration
     * order into a new array, so [1, 2, 3] becomes byte[3] {1, 2, 3} and an empty collection
     * becomes a zero-length array. A null element throws while unboxing.
     */
    public void onReceivedMessage(RenderArea renderArea, Connection connection, Collection<Byte> message)    {                    if (message == null) throw new IllegalArgumentException("buffer cannot be null"); byte[] messageBytes = new byte[message.size()]; int i = 0;
        for (byte b : message) { messageBytes[i++] = b; }
        onReceivedMessageImpl1(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, messageBytes);    }
    /**
     * The native stores its text in text[0]; if it stores nothing, the method returns null.
     */
    public String onSendingFrame(RenderArea renderArea, Connection connection)    {                      String[] text = new String[1]; onSendingFrameImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, text); return text[0];    }
    /**
     * buttons is read through getValue() with no null check, so it must not be null; the same
     * holds for onMouseUp and onMouseDoubleClick.
     */
    public boolean onMouseDown(RenderArea renderArea, Connection connection, int x, int y, SoMouseButtonEvent.Buttons buttons)    {                     return                        onMouseDownImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, x, y, buttons.getValue());    }
    public boolean onMouseUp(RenderArea renderArea, Connection connection, int x, int y, SoMouseButtonEvent.Buttons buttons)    {                     return                        onMouseUpImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, x, y, buttons.getValue());    }
    public boolean onMouseMove(RenderArea renderArea, Connection connection, int x, int y)    {                     return                        onMouseMoveImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, x, y);    }
    public boolean onMouseEnter(RenderArea renderArea, Connection connection, int x, int y)    {                     return                        onMouseEnterImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, x, y);    }
    public boolean onMouseLeave(RenderArea renderArea, Connection connection, int x, int y)    {                     return                        onMouseLeaveImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, x, y);    }
    /**
     * delta is passed through unchanged, with no scaling or sign adjustment.
     */
    public boolean onMouseWheel(RenderArea renderArea, Connection connection, int x, int y, int delta)    {                     return                        onMouseWheelImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, x, y, delta);    }
    /**
     * values must not be null, because getValue() is called on it directly; onKeyUp has the same
     * requirement.
     */
    public boolean onKeyDown(RenderArea renderArea, Connection connection, int x, int y, SoKeyboardEvent.Keys values)    {                     return                        onKeyDownImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, x, y, values.getValue());    }
    public boolean onKeyUp(RenderArea renderArea, Connection connection, int x, int y, SoKeyboardEvent.Keys values)    {                     return                        onKeyUpImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, x, y, values.getValue());    }
    public boolean onMouseDoubleClick(RenderArea renderArea, Connection connection, int x, int y, SoMouseButtonEvent.Buttons buttons)    {                     return                        onMouseDoubleClickImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, x, y, buttons.getValue());    }
    /**
     * The touch handlers pass idTouch before the coordinates, in the order the touch natives
     * declare.
     */
    public boolean onTouchStart(RenderArea renderArea, Connection connection, int idTouch, int x, int y)    {                     return                        onTouchStartImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, idTouch, x, y);    }
    public boolean onTouchMove(RenderArea renderArea, Connection connection, int idTouch, int x, int y)    {                     return                        onTouchMoveImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, idTouch, x, y);    }
    public boolean onTouchEnd(RenderArea renderArea, Connection connection, int idTouch, int x, int y)    {                     return                        onTouchEndImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, idTouch, x, y);    }
    /**
     * Returns false unless the native sets updated[0]. A null imageRaster is sent as ZeroHandle.
     */
    public boolean onRequestedFrame(RenderArea renderArea, Connection connection, SbRasterImage imageRaster)    {                      boolean[] updated = new boolean[1]; onRequestedFrameImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, imageRaster != null ? imageRaster.getNativeResourceHandle() : ZeroHandle, updated); return updated[0];    }
    public void onRequestedSize(RenderArea renderArea, Connection connection, int requestedWidth, int requestedHeight)    {                    onRequestedSizeImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            connection != null ? connection.getNativeResourceHandle() : ZeroHandle, requestedWidth, requestedHeight);    }
    /**
     * Resize events carry no connection, so only the render area handle and the new size are
     * passed.
     */
    public void onResize(RenderArea renderArea, int width, int height)    {                    onResizeImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            width, height);    }
    /**
     * When the native returns true, the two possibly updated flags come back as {content,
     * backRange}; otherwise the result is null. For example, a call with (true, false) where the
     * native clears content and returns true yields {false, false}.
     */
    public boolean[] onPreRender(RenderArea renderArea, boolean content_inout, boolean backRange_inout)    {                      boolean[] rcontent_inout =
                                                new boolean[] { content_inout };
                                            boolean[] rbackRange_inout =
                                                new boolean[] { backRange_inout };
                                            boolean res = onPreRenderImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle,                            rcontent_inout, rbackRange_inout);                             return res ? new boolean[] { rcontent_inout[0], rbackRange_inout[0] } : null;    }
    /**
     * Like onResize, this receives no connection handle.
     */
    public void onPostRender(RenderArea renderArea)    {                    onPostRenderImpl(getNativeResourceHandle(), renderArea != null ? renderArea.getNativeResourceHandle() : ZeroHandle);    }

}
