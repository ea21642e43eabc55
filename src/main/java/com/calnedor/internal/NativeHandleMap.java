package com.calnedor.internal;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.errors.SoInternalError;

import java.util.Hashtable;

import javax.management.RuntimeErrorException;

/**
 * Keys are native handles. The methods here synchronize on the map itself, the same lock Hashtable
 * uses for its own methods.
 */
public class NativeHandleMap extends Hashtable<Long, GenericAbstractNativeResourceHandle<?>> {
	public static final NativeHandleMap instance = new NativeHandleMap();

	private NativeHandleMap() {
	}

	/**
	 * Scans every entry and returns the map key of a live, open shared-pointer wrapper whose
	 * native object handle is pk, or null.
	 */
	synchronized Long lookupSharedPointerHandle(Long pk) {
		if (pk == null)
			return null;
		GenericAbstractNativeResourceHandle<?> r = values().stream().filter(
				d -> d instanceof SharedPointerResourceHandle && ((SharedPointerResourceHandle) d).getNativeObjectHandle() == pk.longValue() && !((SharedPointerResourceHandle) d).isClosed() && !d.isEnqueued() && d.get() != null)
				.findFirst().orElse(null);

		return r != null ? r.getHandle() : null;
	}

	synchronized Object lookupHandle(Long pk) {
		GenericAbstractNativeResourceHandle<?> r = (GenericAbstractNativeResourceHandle<?>) this.get(pk);
		if (r != null) {
			Object obj = r.get();
			// The wrapped object was collected, so the stale entry is dropped and null returned.
			if (obj == null)
				removeObjectMapping(pk);
			else {
				// if obj is not null but the r is enqueued (the java object is
				// now eligible for GC but not yet flushed from the heap), the
				// mapping is dropped.
				if (r.isEnqueued() || obj instanceof Inventor == true && ((Inventor) obj).getNativeResourceHandle().longValue() != pk.longValue()
						|| !r.wrapperClass.isAssignableFrom(obj.getClass())) {
					// Also reached when the object now reports another native handle, or is not of
					// the recorded wrapper class.
					removeObjectMapping(pk);
					obj = null;
				}
			}
			return obj;
		}
		return null;
	}

	public synchronized void removeObjectMapping(Long handle) {
		// A zero handle is skipped, so wrappers invalidated to 0 cannot remove a newer mapping
		// when they are released later.
		if (handle != Inventor.ZeroHandle)
			this.remove(handle);
	}

	/***
	 * Associates a native handle with its resource handle wrapper. A previous
	 * association for the same handle is removed and invalidated. Throws if a
	 * still alive wrapper would be duplicated.
	 * 
	 * @param handle
	 *            the native handle
	 * @param wr
	 *            the resource handle wrapper
	 */
	public synchronized void addObjectMapping(Long handle, GenericAbstractNativeResourceHandle<?> wr) {
		// Do we already have an object association in our map?
		GenericAbstractNativeResourceHandle<?> prev = (GenericAbstractNativeResourceHandle<?>) this.get(handle);
		// some checks that enforce the integrity of the native resource Java
		// wrappers.
		if (prev instanceof AbstractNativeResourceHandle && wr instanceof AbstractNativeResourceHandle
				&& !((AbstractNativeResourceHandle) wr).isNewInstance()
				&& ((AbstractNativeResourceHandle) prev).deleteNativeResourceWhenReleased() && prev.get() != null
				&& prev.get() != wr.get())
			throw new RuntimeErrorException(new SoInternalError("Trying to duplicate a wrapper object"));

		// Invalidating the previous wrapper sets its handle to 0, which keeps its later release
		// from removing the mapping added here.
		if (prev != null) {
			// if the previous handle references are still around,
			this.removeObjectMapping(handle);
			// unregister their handle.
			prev.invalidate();
		}
		// Store this handle in our hashtable
		assert (containsKey(handle) == false);
		this.put(handle, wr);

	}

}
