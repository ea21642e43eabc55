/*
 * CPU-memory buffer that can wrap a caller's direct ByteBuffer. When it does, m_buffer keeps a
 * Java reference to that ByteBuffer, so the buffer stays reachable as long as this wrapper is.
 * clearInstance, and setSize with a different size, drop that reference before calling the native
 * version.
 */
package com.calnedor.inventor.devices;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SoCpuBufferObject extends SoBufferObject {

	private ByteBuffer m_buffer;
	private void refBuffer(ByteBuffer buffer)
	{
		m_buffer = buffer;
	}
	public void clearInstance()
	{
		m_buffer = null;
		super.clearInstance();
	}
	public boolean setSize(long value)
	{
		// An unchanged size keeps the stored reference; any other size drops it before the native
		// resize.
		if(getSize()!=value)
		{
			m_buffer = null;
		}
		return super.setSize(value);
	}
	private static long ctorImpl1Intermediate(ByteBuffer param0)
	{
		// Heap buffers and buffers not in native order are rejected. ByteBuffer.allocateDirect(64)
		// starts big-endian, so on a little-endian machine it needs order(ByteOrder.nativeOrder())
		// first; the native size it then receives is its limit, 64.
		if(!param0.isDirect()) {
			throw new IllegalArgumentException("Not a direct buffer.");
		} else if(!param0.order().equals(ByteOrder.nativeOrder())) {
			throw new IllegalArgumentException("Buffer endian different from native endian.");
		} else {
			return ctorImpl1(param0, (param0 != null ? param0.limit() : 0));
		}
	}
	private static native long ctorImpl1(Object param0, long param1);

	private static native  void setBufferImpl(long handle, Object param0, long param1);
	private static native long ctorImpl();

	protected SoCpuBufferObject(ConstructorCommand nativeCreationInstruction,
			long handle) {
		super(nativeCreationInstruction, handle);
		initializeFields();
	}

	static native  String getClassTypeId();
	public SoCpuBufferObject(ByteBuffer param0) {
		this(ConstructorCommand.CreateInstance, ctorImpl1Intermediate(param0));
		refBuffer(param0);
	}

	public SoCpuBufferObject() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	public void setBuffer(ByteBuffer param0) {
		if(!param0.isDirect()) {
			throw new IllegalArgumentException("Not a direct buffer.");
		} else if(!param0.order().equals(ByteOrder.nativeOrder())) {
			throw new IllegalArgumentException("Buffer endian different from native endian.");
		} else {
			// Native code receives the buffer and its limit, and the reference is stored only
			// after that call returns.
			setBufferImpl(getNativeResourceHandle(), param0, (param0 != null ? param0.limit() : 0));
			refBuffer(param0);
		}
	}

}
