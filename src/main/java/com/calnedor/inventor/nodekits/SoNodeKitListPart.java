package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

/**
 * A list part extends SoNode, not SoBaseKit, so it has no catalog and no part access.
 */
public class SoNodeKitListPart extends SoNode {
  protected SoNodeKitListPart(Inventor.ConstructorCommand command, long handle) {
      super(command, handle);
      initializeFields();
  }

  static native String getClassTypeId();

  /* Container type */
  private static native void setContainerTypeImpl(long nativeResourceHandle_, java.lang.String containerType);
  /**
   * This container type then controls what nodes can be part of this list (i.e. isChildPermitted() returns TRUE)
   */
  public void setContainerClass(Class<? extends com.calnedor.inventor.Inventor> containerClass) {
      // Converts a Java class to its native type name. A class with no native mapping is rejected
      // here, before any native call.
      String containerTypeStr = com.calnedor.internal.NativeTypeMap.getNativeTypeName(containerClass);
      if (containerTypeStr == null) {
          throw new IllegalArgumentException();
      }
      setContainerTypeImpl(this.getNativeResourceHandle(), containerTypeStr);
  }
  private static native java.lang.String getContainerTypeImpl(long nativeResourceHandle_);
  /**
   * Returns the container class, as set via setContainerClass().
   */
  public Class<? extends com.calnedor.inventor.Inventor> getContainerClass() {
	String containerTypeStr = getContainerTypeImpl(this.getNativeResourceHandle());
    // The native type name is converted back to a Java class through the same map used by
    // setContainerClass.
    return com.calnedor.internal.NativeTypeMap.getJavaClass(containerTypeStr);
  }

  /* Add node type name to list of allowed types */
  private static native void addChildTypeImpl(long nativeResourceHandle_, java.lang.String containerSubType);
  /**
  *@{
  * ==============================================
  * <br>                                                                           
  * Extensible sub type support, name or derived container type
  */
  public void addChildClass(Class<? extends com.calnedor.inventor.Inventor> containerSubType) {
      // Same mapping rule as setContainerClass: an unmapped class throws IllegalArgumentException,
      // and nothing is sent to native code.
      String containerTypeStr = com.calnedor.internal.NativeTypeMap.getNativeTypeName(containerSubType);
      if (containerTypeStr == null) {
          throw new IllegalArgumentException();
      }
      addChildTypeImpl(this.getNativeResourceHandle(), containerTypeStr);
  }
  /**@} */

  /**
  *@{
  * ==============================================
  *                                                                               
  *    Basic container operations.
  *                                                                               
  *    Parts are the child node to operate on.
  *    Indices indicate the child's position in the list.
  *
  */
  private static native void addChildImpl(long nativeResourceHandle_, long child /* SoNode */);
  /**
   * This adds to the end of the list.  Must pass isChildPermitted().
   */
  public void addChild(com.calnedor.inventor.nodes.SoNode child) {
      // A null child is sent as Inventor.ZeroHandle. Permission checks against isChildPermitted
      // happen on the native side.
      addChildImpl(this.getNativeResourceHandle(), child != null ? child.getNativeResourceHandle() : Inventor.ZeroHandle);
  }
  
  private static native void insertChildImpl(long nativeResourceHandle_, long child /* SoNode */, int i);
  /**
   * Add at index i.
   */
  public void insertChild(com.calnedor.inventor.nodes.SoNode child, int i) {
      // The index goes to native code unchecked, and a null child becomes Inventor.ZeroHandle.
      insertChildImpl(this.getNativeResourceHandle(), child != null ? child.getNativeResourceHandle() : Inventor.ZeroHandle, i);
  }
  
  private static native void removeChildImpl(long nativeResourceHandle_, int i);
  /**
   * Remove at index i
   */
  public void removeChild(int i) {
      // The index is not range-checked in Java.
      removeChildImpl(this.getNativeResourceHandle(), i);
  }
  
  private static native void removeChildImpl1(long nativeResourceHandle_, long child /* SoNode */);
  /**
   * Remove specified part.
   */
  public void removeChild(com.calnedor.inventor.nodes.SoNode child) {
      // Removal is by node identity, sent as its native handle. Null becomes Inventor.ZeroHandle.
      removeChildImpl1(this.getNativeResourceHandle(), child != null ? child.getNativeResourceHandle() : Inventor.ZeroHandle);
  }
  
  private static native long getChildImpl(long nativeResourceHandle_, int i);
  /**
   * Wraps the native child handle at index i through ObjectManager. The index is not range-checked
   * here.
   */
  public SoNode getChild(int i) {
      return ObjectManager.getManagedObjectFor(SoNode.class,  getChildImpl(this.getNativeResourceHandle(), i));
  }
  
  private static native int findChildImpl(long nativeResourceHandle_, long child /* SoNode */);
  /**
   * Returns index of first child -- NOT path search.
   */
  public int findChild(com.calnedor.inventor.nodes.SoNode child) {
      // Looks only at direct children in list order and returns the first match. Null becomes
      // Inventor.ZeroHandle.
      return findChildImpl(this.getNativeResourceHandle(), child != null ? child.getNativeResourceHandle() : Inventor.ZeroHandle);
  }
  
  private static native void replaceChildImpl(long nativeResourceHandle_, int i, long newNode /* SoNode */);
  /**
   * Replace node at index i with a new node
   */
  public void replaceChild(int i, SoNode newNode) {
      // Replaces by position; the new node is still subject to the native permission check.
      replaceChildImpl(this.getNativeResourceHandle(), i, newNode != null ? newNode.getNativeResourceHandle() : Inventor.ZeroHandle);
  }
  
  private static native void replaceChildImpl1(long nativeResourceHandle_, long oldNode /* SoNode */, long newNode /* SoNode */);
  /**
   * Replace the oldnode with newnode, newnode must pass isChildPermitted()
   */
  public void replaceChild(SoNode oldNode, SoNode newNode) {
      // Both nodes are passed by handle, and either one, if null, becomes Inventor.ZeroHandle.
      replaceChildImpl1(this.getNativeResourceHandle(), oldNode != null ? oldNode.getNativeResourceHandle() : Inventor.ZeroHandle, newNode != null ? newNode.getNativeResourceHandle() : Inventor.ZeroHandle);
  }
  
  private static native int getNumChildrenImpl(long nativeResourceHandle_);
  /**
   * return number of children.
   */
  public int getNumChildren() {
	return getNumChildrenImpl(this.getNativeResourceHandle());
  }
  /**@} */

  /**
  *@{
  * ==============================================
  *                                                                               
  *    List of allowed or permitted node types are stored internally with
  * their abstract type id, not class id. 
  *                                                                               
  */
  private static native boolean isTypePermittedImpl(long nativeResourceHandle_, java.lang.String containerSubType);
  /**
   * Test a container sub type or derived container type against allowed type list.
   */
  public boolean isTypePermitted(Class<? extends com.calnedor.inventor.Inventor> containerSubType) {
      // Unmapped classes throw IllegalArgumentException rather than returning false.
      String containerTypeStr = com.calnedor.internal.NativeTypeMap.getNativeTypeName(containerSubType);
      if (containerTypeStr == null) {
          throw new IllegalArgumentException();
      }
      return isTypePermittedImpl(this.getNativeResourceHandle(), containerTypeStr);
  }
  
  private static native boolean isChildPermittedImpl(long nativeResourceHandle_, long newPart /* SoNode */);
  /**
   * Test a node type
   */
  public boolean isChildPermitted(com.calnedor.inventor.nodes.SoNode newPart) {
      // Tests a concrete node instance, whereas isTypePermitted tests a class. Null is sent as
      // Inventor.ZeroHandle.
      return isChildPermittedImpl(this.getNativeResourceHandle(), newPart != null ? newPart.getNativeResourceHandle() : Inventor.ZeroHandle);
  }
  /**@} */

  /**
  *@{
  * ==============================================
  *                                                                               
  *    type lock operations.
  *                                                                               
  */
  
  private static native boolean isTypeLockedImpl(long nativeResourceHandle_);
  /**
   * returns true/false on if lock is on
   */
  public boolean isTypeLocked() {
      return isTypeLockedImpl(this.getNativeResourceHandle());
  }
  
  private static native void lockTypesImpl(long nativeResourceHandle_);
  /**
   * can only lock, never unlock!
   */
  public void lockTypes() {
      // Per the documented contract this is one-way, and no Java method unlocks the types
      // afterwards.
      lockTypesImpl(this.getNativeResourceHandle());
  }
  /**@} */

  private static native void containerSetImpl(long nativeResourceHandle_, java.lang.String parts);
  /**
   * This is the derived container's inheritable parse method.  The default
   * implementation has a valid list parsing capability without extensions.
   */
  public void containerSet(java.lang.String parts) {
      // The string is handed unchanged to the native list parser.
      containerSetImpl(this.getNativeResourceHandle(), parts);
  }

  private static native long ctorImpl();
	/**
	 * Constructor.
	 * 
	 * @calnedor.inheritdoc
	 */
  public SoNodeKitListPart() {
    // Creates and owns a new native list part.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
  }
}
