/*
 * Wraps a native replaced element that holds a SoVolumeRenderingQuality node for a traversal
 * state. Each operation forwards to a static native method with native handles, and each null
 * argument becomes Inventor.ZeroHandle. The static set and get store and read the current node for
 * a given SoState, and getDefault reads the element's default node. The no-argument constructor is
 * for Java subclasses: it creates the native element, then registers the subclass natively and
 * keeps its stack index and element key per Java class through ElementManager.
 */
package com.calnedor.velmeto.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.nodes.SoVolumeRenderingQuality;

public class SoVolumeRenderingQualityElement extends com.calnedor.inventor.elements.SoReplacedElement
{
	static { JarInitializer.checkInit(); nativeDerivedClassInit(); }
	
	private static native void nativeDerivedClassInit();

	private native static void getDefaultImpl(long[] val);
	
	private native static void getImpl(long state,  long[] val);
	  
	private native static long ctorImpl();
	  
	private native static void setImpl(long state, long node, long elt );
	  
	private native static void initImpl(long thisHandle, long state);
	  
	private native static int getClassStackIndexImpl();
	
	private native static void setEltImpl(long thisHandle, long elt);

	private static native int[] initCustomClass(long nativeResourceHandle, Inventor type, boolean isCustomClass, String nativeTypeName, int javaStackIndex, int javaElementKey);
	
	protected SoVolumeRenderingQualityElement(ConstructorCommand command, String typeId, Object... args)
	{
		super(command, typeId, args);
		initializeFields();
	}

	protected SoVolumeRenderingQualityElement(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	static native String getClassTypeId();
	  
	protected SoVolumeRenderingQualityElement()
    {
        // The native element has to exist first, because its handle is the first argument of
        // initCustomClass below.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
		Class<?> customJavaClass = this.getClass();
		// Any index and key saved by an earlier instance of the same subclass are passed in. The
		// returned two-slot array holds the stack index at 0 and the element key at 1.
		int[] stackIndexAndElementKey = initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(customJavaClass), NativeTypeMap.getNativeTypeName(customJavaClass), ElementManager.getSavedClassStackIndex(customJavaClass), ElementManager.getSavedClassElementKey(customJavaClass));
		// Saving both per Java class lets later instances of this subclass pass the same pair back
		// instead of starting fresh.
		ElementManager.saveClassStackIndex(customJavaClass, stackIndexAndElementKey[0]);
		ElementManager.saveClassElementKey(customJavaClass, stackIndexAndElementKey[1]);
    }
	  
	protected void init(SoState state)
	{
		initImpl( this.getNativeResourceHandle(), state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle() );
	}
	 
	protected void setElt(SoVolumeRenderingQuality elt)
	{
		// The node handle, or ZeroHandle for null, is stored on this element instance rather than
		// through a state.
		setEltImpl( this.getNativeResourceHandle(), elt == null ? Inventor.ZeroHandle : elt.getNativeResourceHandle() );
	}
	
	@Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex()
	{
		return getClassStackIndexImpl();
	}
	
	public static void set(SoState state, SoNode node, SoVolumeRenderingQuality elt )
	{
		// Node and state handles go to native code unchanged, and a null node is passed as
		// ZeroHandle rather than rejected.
		setImpl( state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle(), node == null ? Inventor.ZeroHandle : node.getNativeResourceHandle(), elt == null ? Inventor.ZeroHandle : elt.getNativeResourceHandle() );
	}
	  
	public static SoVolumeRenderingQuality get(SoState state)
	{
		// One-slot out-parameter: getImpl writes the node's handle into index 0.
		long[] outHandle = new long[1];
		getImpl( state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle(), outHandle); 
		// Returns the managed Java wrapper for the handle written by native code.
		return ObjectManager.getManagedObjectFor(SoVolumeRenderingQuality.class, outHandle[0]);
	}

	public static SoVolumeRenderingQuality getDefault()
	{
		long[] outHandle = new long[1];
		getDefaultImpl(outHandle);
		return ObjectManager.getManagedObjectFor(SoVolumeRenderingQuality.class, outHandle[0] );
	}
}
