/*
 * Wraps a native group node that can be created in two ways: the default way, or with indexOfCache
 * passed on to ctorImpl1. It binds no fields of its own.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

public class SoTransformSeparator extends SoGroup {
  
  static native String getClassTypeId();

  private static native long ctorImpl();

  private static native long ctorImpl1(int indexOfCache);

  /**
   * indexOfCache goes to ctorImpl1 unchanged, and the Java side does not check its range.
   */
  public SoTransformSeparator(int indexOfCache) {
    this(
        Inventor.ConstructorCommand.CreateInstance,
        ctorImpl1(indexOfCache));
  }

  public SoTransformSeparator() {
    this(
        Inventor.ConstructorCommand.CreateInstance,
        ctorImpl());
  }

  /**
   * Only super and initializeFields run here, because this class adds no field wrappers.
   */
  protected SoTransformSeparator(Inventor.ConstructorCommand command, long handle) {
    super(command, handle);
    initializeFields();
  }
  
}
