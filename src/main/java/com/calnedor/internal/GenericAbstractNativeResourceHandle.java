package com.calnedor.internal;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.errors.SoInternalError;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/***
 * GenericAbstractNativeResourceHandle class is an abstract WeakReference class
 * used to link the Java wrapper Class objects and their native object peer in
 * the C/C++ layer.
 * 
 * 
 * To handle information about the binding between Java and native resources, a
 * hierarchy of objects is defined from the GenericAbstractNativeResourceHandle:<br>
 * - AbstractNativeResourceHandle<br>
 * - SharedPointerResourceHandle<br>
 * - ...
 * 
 * @param <T>
 *            the type of the wrapped object.
 */
public abstract class GenericAbstractNativeResourceHandle<T> extends WeakReference<T> {

	// This private ReferenceQueue allows to detect (at JVM GC time) the Java
	// object that are eligible for testing the refCount value of its native
	// peer.
	private static ReferenceQueue<Object> refQueue = new ReferenceQueue<>();

	static ReferenceQueue<Object> referenceQueue() {
		return refQueue;
	}

	/***
	 * Holds the address of the native peer resource
	 */
	private Long handle;

	/****
	 * The java class used to wrap a native resource. Needed to check the type
	 * compatibility when looking up a wrapper in the NativeHandleMap.
	 */
	protected Class<?> wrapperClass;

	/***
	 * Keep a trace of how many times the native resource is referenced.
	 * Releasing it more often than it was referenced is an error.
	 */
	protected int refCounter;

	public GenericAbstractNativeResourceHandle(T referent, long handle) {
		// Registering with the shared queue lets the GC enqueue this handle once the wrapper is
		// only weakly reachable.
		super(referent, refQueue);
		this.handle = handle;
		this.wrapperClass = referent.getClass();
		this.refCounter = 0;
		// A zero handle is reported and not put into the map.
		if (handle == Inventor.ZeroHandle)
			System.err.println("setting handle to a non valid value");
		else
			NativeHandleMap.instance.addObjectMapping(handle, this);
	}

	public Long getHandle() {
		return handle;
	}

	public boolean isInvalid() {
		return handle == Inventor.ZeroHandle;
	}

	/**
	 * After this the handle is 0, so a later release removes nothing from the map. hashCode
	 * changes with it.
	 */
	void invalidate() {
		handle = 0L;
	}

	public void DangerousAddRef() {
		refCounter++;
	}

	public void DangerousRelease() {
		if (refCounter <= 0)
			throw new SoInternalError("trying to release twice the same native resource.");
		// The mapping is dropped only when the last reference goes, not on each release.
		refCounter--;
		// only remove the handle from the hash map when refCounter is
		// back to 0.
		if (refCounter == 0)
			NativeHandleMap.instance.removeObjectMapping(handle);
	}

	public int DangerousRefCounter() {
		return refCounter;
	}

	@Override
	public int hashCode() {
		return handle.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		if (o == this)
			return true;
		if (o instanceof GenericAbstractNativeResourceHandle)
			return handle.equals(((GenericAbstractNativeResourceHandle<?>) o).handle);
		return false;
	}

}
