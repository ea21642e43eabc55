/*
 * Wraps a native picked point for Java: every accessor passes this object's native handle to a
 * static native method and converts the answer into Java values. Vector and matrix getters create
 * a fresh SbVec3f, SbVec4f or SbMatrix and let native code fill its array, so each call returns a
 * new object the caller may keep. Overloads taking an SoNode send that node's handle, or
 * ZeroHandle for null, and the no-argument forms delegate with a null node. Path and detail
 * results come back as native pointers and are mapped to Java objects through ObjectManager. The
 * ConstructorCommand used to build the wrapper decides whether the native object gets deleted.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodes.SoNode;

public class SoPickedPoint extends Inventor {
	/**
	 * Holds the detail last passed to setDetail; getDetail does not read this field and instead
	 * asks native code for the detail.
	 */
	private SoDetail detail;
	
	/**
	 * Handle kind for instances built from Java; its deleteNativeHandle override forwards the
	 * stored pointer to the native delete routine.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		static {
			// Runs once when this nested class is loaded, so the native library check happens
			// before deleteNativeHandleImpl can be reached.
			JniInitializer.checkInit();
		}
		private static native void deleteNativeHandleImpl(long nativeHandle);
		
		public NativeResourceHandle(Inventor ownerInstance, long nativeHandle, ConstructorCommand ctorCommand) {
			super(ownerInstance, nativeHandle, ctorCommand);
		}

		@Override
		protected void deleteNativeHandle(long nativeHandle) {
			deleteNativeHandleImpl(nativeHandle);
		}
		
	}
	
	private static native void getObjectPointImpl(long id, long nodeID, float[] result);
	private static native int getMaterialIndexImpl(long id);
	private static native void setMaterialIndexImpl(long id, int idx);
	private static native long getPathImpl(long id);
	private static native void setObjectTextureCoordsImpl(long id, float[] v);
	private static native boolean isOnGeometryImpl(long id);
	private static native void setObjectNormalImpl(long id, float[] n);
	private static native void getObjectToImageImpl(long id, long nodeID, float[] result);
	private static native void getWorldToObjectImpl(long id, long nodeID, float[] result);
	private static native void getObjectNormalImpl(long id, long nodeID, float[] result);
	private static native void getObjectToWorldImpl(long id, long nodeID, float[] result);
	private static native void getObjectTextureCoordsImpl(long id, long nodeID, float[] result);
	private static native long getDetailImpl(long id, long nodeID);
	private static native void setDetailImpl(long id, long detailID, long nodeID);
	private static native long ctorImpl1(long pickedPointID);
	private static native long ctorImpl();	
	private static native long copyImpl(long id);
	private static native void getTextureCoordsImpl(long id, float[] result);
	private static native void getNormalImpl(long id, float[] result);
	private static native void getPointImpl(long id, float[] result);
	private static native void getImageToObjectImpl(long id, long nodeID, float[] result);

	/**
	 * Every public constructor and copy() funnel through here, passing the command together with
	 * the native pointer they obtained.
	 */
	protected SoPickedPoint(ConstructorCommand ctorCommand, long nativeResourceHandle) {
		super(ctorCommand, nativeResourceHandle);
		
		initializeFields();
	}
	
	/**
	 * The fully qualified name selects the library's generic handle class, because the simple name
	 * NativeResourceHandle inside this class resolves to the nested class above.
	 */
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long nativeResourceHandle) {
		// only instances created from Java get a handle that deletes the native object
		return (ctorCommand != ConstructorCommand.CreateInstance)
				? new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, ctorCommand)
				: new NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
	}
	
	/**
	 * Delegates with a null node, which reaches native code as ZeroHandle; for example
	 * getObjectPoint() becomes getObjectPointImpl(handle, ZeroHandle, result.array).
	 */
	public SbVec3f getObjectPoint() {
		return getObjectPoint((SoNode)null);
	}
	
	public int getMaterialIndex() {
		return getMaterialIndexImpl(getNativeResourceHandle());
	}
	
	public void setMaterialIndex(int idx) {
		setMaterialIndexImpl(getNativeResourceHandle(), idx);
	}
	
	public SoPath getPath() {
		// The native call returns a path pointer that ObjectManager maps to an SoPath object.
		return ObjectManager.getManagedObjectFor(SoPath.class, getPathImpl(getNativeResourceHandle()));
	}
	
	public void setObjectTextureCoords(SbVec4f v) {
		// A null vector is forwarded as a null array rather than rejected here; setObjectNormal
		// follows the same rule.
		setObjectTextureCoordsImpl(getNativeResourceHandle(), (v != null) ? v.array : null);
	}
	
	public boolean isOnGeometry() {
		return isOnGeometryImpl(getNativeResourceHandle());
	}
	
	public void setObjectNormal(SbVec3f n) {
		setObjectNormalImpl(getNativeResourceHandle(), (n != null) ? n.array : null);
	}
	
	public SbVec3f getObjectNormal() {
		return getObjectNormal((SoNode)null);
	}
	
	public SbMatrix getObjectToImage() {
		return getObjectToImage((SoNode)null);
	}
	
	public SbMatrix getImageToObject() {
		return getImageToObject((SoNode)null);
	}
	
	public SbMatrix getWorldToObject() {
		return getWorldToObject((SoNode)null);
	}
	
	public SbMatrix getObjectToWorld() {
		return getObjectToWorld((SoNode)null);
	}
	
	public SbVec4f getObjectTextureCoords() {
		return getObjectTextureCoords((SoNode)null);
	}
	
	public SoDetail getDetail() {
		return getDetail((SoNode)null);
	}
	
	public void setDetail(SoDetail detail, SoNode node) {
		// The Java field is updated before the native call, and a null detail or node is sent as
		// ZeroHandle.
		this.detail=detail;
		setDetailImpl(getNativeResourceHandle(), (detail != null) ? detail.getNativeResourceHandle() : ZeroHandle, (node != null) ? node.getNativeResourceHandle() : ZeroHandle);
	}

	public SoPickedPoint(SoPickedPoint pickedPoint) {		
		// A null source is passed to ctorImpl1 as ZeroHandle, and the result is wrapped with
		// CreateInstance like the no-argument constructor.
		this(ConstructorCommand.CreateInstance, ctorImpl1((pickedPoint != null) ? pickedPoint.getNativeResourceHandle() : ZeroHandle));
		// pickedPoint is not stored
	}
	
	public SoPickedPoint() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
	
	public SoPickedPoint copy() {
		// The native copy belongs to the caller, so it is wrapped as CreateInstance and its
		// handle deletes it.
		return new SoPickedPoint(ConstructorCommand.CreateInstance, copyImpl(getNativeResourceHandle()));
	}
	
	public SbVec4f getTextureCoords() {
		SbVec4f result = new SbVec4f();
		// Native code writes straight into the new vector's backing array, so the caller receives
		// an object no other call holds.
		getTextureCoordsImpl(getNativeResourceHandle(), result.array);
		return result;
	}
	
	public SbVec3f getNormal() {
		SbVec3f result = new SbVec3f();
		getNormalImpl(getNativeResourceHandle(), result.array);
		return result;
	}
	
	public SbVec3f getObjectNormal(SoNode node) {
		SbVec3f result = new SbVec3f();
		getObjectNormalImpl(getNativeResourceHandle(), (node != null) ? node.getNativeResourceHandle() : ZeroHandle, result.array);
		return result;
	}
	
	public SbVec3f getPoint() {
		SbVec3f result = new SbVec3f();
		getPointImpl(getNativeResourceHandle(), result.array);
		return result;
	}
	
	public SbMatrix getImageToObject(SoNode node) {
		SbMatrix result = new SbMatrix();
		getImageToObjectImpl(getNativeResourceHandle(), (node != null) ? node.getNativeResourceHandle() : ZeroHandle, result.array);
		return result;		
	}
	
	public SbMatrix getObjectToImage(SoNode node) {
		SbMatrix result = new SbMatrix();
		getObjectToImageImpl(getNativeResourceHandle(), (node != null) ? node.getNativeResourceHandle() : ZeroHandle, result.array);
		return result;		
	}
	
	public SbMatrix getWorldToObject(SoNode node) {
		SbMatrix result = new SbMatrix();
		getWorldToObjectImpl(getNativeResourceHandle(), (node != null) ? node.getNativeResourceHandle() : ZeroHandle, result.array);
		return result;		
	}
	
	public SbMatrix getObjectToWorld(SoNode node) {
		SbMatrix result = new SbMatrix();
		getObjectToWorldImpl(getNativeResourceHandle(), (node != null) ? node.getNativeResourceHandle() : ZeroHandle, result.array);
		return result;
	}
	
	public SbVec4f getObjectTextureCoords(SoNode node) {
		SbVec4f result = new SbVec4f();
		getObjectTextureCoordsImpl(getNativeResourceHandle(), (node != null) ? node.getNativeResourceHandle() : ZeroHandle, result.array);
		return result;
	}
	
	public SoDetail getDetail(SoNode node) {
		// The node selects which detail to fetch, and the returned native pointer is mapped to a
		// Java SoDetail by ObjectManager, independent of the detail field.
		return ObjectManager.getManagedObjectFor(SoDetail.class, getDetailImpl(getNativeResourceHandle(), (node != null) ? node.getNativeResourceHandle() : ZeroHandle));
	}
	
	public SbVec3f getObjectPoint(SoNode node) {
		SbVec3f result = new SbVec3f();
		// Same pattern as the other node-taking getters: a fresh result vector, the node handle or
		// ZeroHandle, and a native fill of its array.
		getObjectPointImpl(getNativeResourceHandle(), (node != null) ? node.getNativeResourceHandle() : ZeroHandle, result.array);
		return result;
	}
}
