/*
 * Wraps a native accumulated element that carries a SoVolumeTransform node through a traversal
 * state. Each method calls a static native counterpart with handles, and each null argument
 * becomes Inventor.ZeroHandle. The static set and get store and read the node for a SoState, and
 * push forwards to native code with this element and the state. Java subclasses use the
 * no-argument constructor, which creates the native element and then registers the subclass,
 * keeping its stack index and element key per Java class through ElementManager.
 */
package com.calnedor.velmeto.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.nodes.SoVolumeTransform;

public class SoVolumeTransformElement extends com.calnedor.inventor.elements.SoAccumulatedElement
{
	static { JarInitializer.checkInit(); nativeDerivedClassInit(); }
	
	private static native void nativeDerivedClassInit();

	private static native long ctorImpl();
	 
	private native static void getImpl(long state, long[] val);
	 
	private static native void initImpl(long thisHandle, long state);
	 
	private native static void setImpl(long state, long node, long elt );
	 
	private static native void setEltImpl(long thisHandle, long elt);
	
	private static native int[] initCustomClass(long nativeResourceHandle, Inventor type, boolean isCustomClass, String nativeTypeName, int javaStackIndex, int javaElementKey);
	
	private native static void pushImpl(long thisHandle, long state);
	
	private static native int getClassStackIndexImpl();
	
	protected SoVolumeTransformElement(ConstructorCommand command, String typeId, Object... args)
	{
		super(command, typeId, args);
		initializeFields();
	}

	protected SoVolumeTransformElement(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}
	  
	static native String getClassTypeId();
	
	protected SoVolumeTransformElement()
    {
        // Creates the native element before anything else, since initCustomClass needs its handle.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
		Class<?> customJavaClass = this.getClass();
		// Passes in whatever stack index and element key were saved for this Java class, and
		// receives a two-slot array with the index at 0 and the key at 1.
		int[] stackIndexAndElementKey = initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(customJavaClass), NativeTypeMap.getNativeTypeName(customJavaClass), ElementManager.getSavedClassStackIndex(customJavaClass), ElementManager.getSavedClassElementKey(customJavaClass));
		// Both values are stored per class so the next instance of this subclass passes the same
		// pair back.
		ElementManager.saveClassStackIndex(customJavaClass, stackIndexAndElementKey[0]);
		ElementManager.saveClassElementKey(customJavaClass, stackIndexAndElementKey[1]);
    }
	
	protected void setElt(SoVolumeTransform elt)
	{
		setEltImpl( this.getNativeResourceHandle(), elt == null ? Inventor.ZeroHandle : elt.getNativeResourceHandle() );
	}
	  
	protected void init(SoState state)
	{
		initImpl( this.getNativeResourceHandle(), state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle() );
	}
	
	public void push(SoState state)
	{
		// Hands this element's handle and the state's handle to native code, with ZeroHandle for a
		// null state.
		pushImpl(this.getNativeResourceHandle(), state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle());
	}
	
	@Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex()
	{
		return getClassStackIndexImpl();
	}
	
	public static void set(SoState state, SoNode node, SoVolumeTransform elt )
	{
		// A null state, node or transform is passed as ZeroHandle, so native code decides how to
		// handle it.
		setImpl( state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle(), node == null ? Inventor.ZeroHandle : node.getNativeResourceHandle(), elt == null ? Inventor.ZeroHandle : elt.getNativeResourceHandle() );
	}
	 
	public static SoVolumeTransform get(SoState state)
	{
		// One-slot array used as an out-parameter for the handle written by getImpl.
		long[] outHandle = new long[1];
		getImpl( state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle(), outHandle); 
		// Wraps the returned handle in its managed SoVolumeTransform object.
		return ObjectManager.getManagedObjectFor(SoVolumeTransform.class, outHandle[0] );
	}
}
