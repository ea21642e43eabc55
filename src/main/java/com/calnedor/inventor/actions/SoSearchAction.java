/*
 * Wraps a native search action that looks for nodes or paths in a scene graph. The criteria (node,
 * name, node class, what to look for and which match to keep) are set through methods that pass
 * the native handle to static natives. The search outcome comes back as native handles wrapped by
 * ObjectManager or toVector. Java classes and native type names are translated both ways through
 * NativeTypeMap, so setNodeClass and getNodeClass work only for mapped classes. The integer values
 * of both enums are read from the native library when each enum class is initialized.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.nodes.SoNode;

import java.util.Vector;

/**
 * The SoSearchAction class traverses the scene graph looking for a node or path that matches the given search criteria.
 * This action searches for a single node by matching node pointers, and/or node names, and/or node types.
 * The first item that matches all the given search criteria is returned.
 * Alternatively, you can specify that the action should search for more than one node or path matching the given criteria.
 */
public class SoSearchAction extends SoAction {

    /**
     * Constant values come from native getters that call checkInit first, so the enum cannot be
     * initialized before the JNI layer is.
     */
    public static enum LookFors implements IntegerValuedEnum {
       NODE (getNODE()), TYPE (getTYPE()),NAME (getNAME());
       
       private LookFors(int value) {
          this.value = value;
       }
       
       
       private static native int getNAMENative();

       private static int getNAME() {
          com.calnedor.inventor.internal.JniInitializer.checkInit();
          return getNAMENative();
       }


       private static native int getTYPENative();

       private static int getTYPE() {
          com.calnedor.inventor.internal.JniInitializer.checkInit();
          return getTYPENative();
       }


       private static native int getNODENative();


       private static int getNODE() {
          com.calnedor.inventor.internal.JniInitializer.checkInit();
          return getNODENative();
       }


       private int value;
       public int getValue() {
          return value;
       }

       /**
        * Overloads the generated valueOf(String) and resolves a constant by its native integer
        * value.
        */
       public static LookFors valueOf(int v) {
          return IntegerValuedEnumHelper.fromIntValue(LookFors.class, v);
       }
       
    }

    /**
     * Same native-backed pattern as LookFors, for the choice of first, last or all matches.
     */
    public static enum Interests implements IntegerValuedEnum {
       FIRST (getFIRST()), LAST (getLAST()),ALL (getALL());
       
       private Interests(int value) {
          this.value = value;
       }
       
       private static int getALL() {
          com.calnedor.inventor.internal.JniInitializer.checkInit();
          return getALLNative();
       }


       private static native int getALLNative();


       private static int getLAST() {
          com.calnedor.inventor.internal.JniInitializer.checkInit();
          return getLASTNative();
       }


       private static native int getLASTNative();


       private static int getFIRST() {
          com.calnedor.inventor.internal.JniInitializer.checkInit();
          return getFIRSTNative();
       }


       private static native int getFIRSTNative();


       private int value;
       public int getValue() {
          return value;
       }

       public static Interests valueOf(int v) {
          return IntegerValuedEnumHelper.fromIntValue(Interests.class, v);
       }
       
    }

    private  static native void setNodeImpl(long handle, long n);



    private  static native void setFoundImpl(long handle);



    private  static native String getNodeClassImpl(long handle);



    private  static native void setNodeClassImpl(long handle, String type, boolean include);




    /**
     * Receives the handle from ctorImpl; initializeFields runs only after the superclass
     * constructor has received it.
     */
    protected SoSearchAction(Inventor.ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd,nativeResourceHandle);
        initializeFields();
    }




    static native String getClassTypeId();

    private  static native void enableElementImpl(String typeName, int v);

    private  static native String getNameImpl(long handle);

    private  static native boolean isSearchingAllImpl(long handle);

    private  static native long getPathImpl(long handle);

    private  static native void setInterestImpl(long handle, int v);

    public void setNodeClass(Class<? extends Inventor> type) {
        // Shorthand for setNodeClass(type, true).
        setNodeClass(type,true);
    }

    private  static native long[] getPathsImpl(long handle);

    private  static native int getInterestImpl(long handle);

    private  static native void setNameImpl(long handle, String name);

    private  static native void setSearchingAllImpl(long handle, boolean flag);

    private  static native void resetImpl(long handle);

    public void reset() {
        resetImpl(getNativeResourceHandle());
    }

    private  static native void setFindImpl(long handle, int v);

    private  static native long ctorImpl();

    private  static native int getFindImpl(long handle);

    public void setNode(SoNode n) {
        // A null node is sent as Inventor.ZeroHandle.
        setNodeImpl(getNativeResourceHandle(),(n != null) ? n.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private  static native void isSearchingExtendedClassImpl(long handle, boolean [] out);

    private  static native void addPathImpl(long handle, long p);

    private  static native long getNodeImpl(long handle);

    public void addPath(SoPath p) {
        // A null path is sent as Inventor.ZeroHandle.
        addPathImpl(getNativeResourceHandle(),(p != null) ? p.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private  static native boolean isFoundImpl(long handle);

    public SoNode getNode() {
        return ObjectManager.getManagedObjectFor(SoNode.class, getNodeImpl(getNativeResourceHandle()));
    }

    public int getFind() {
        return getFindImpl(getNativeResourceHandle());
    }

    /**
     * Takes a raw int rather than a LookFors constant; the value is passed unchecked to the native
     * side.
     */
    public void setFind(int f) {
        setFindImpl(getNativeResourceHandle(),f);
    }

    public boolean isSearchingExtendedClass() {
        // The native method reports through a one-element array used as an out parameter; out[0]
        // is read after the call returns.
        boolean [] out = new boolean[1];
        isSearchingExtendedClassImpl(getNativeResourceHandle(),out);
        return out[0];
    }

    /**
     * Constructor.
     */
    public SoSearchAction() {
        // ctorImpl creates the native action before the protected constructor stores its handle.
        this(Inventor.ConstructorCommand.CreateInstance,ctorImpl());
    }

    public boolean isFound() {
        return isFoundImpl(getNativeResourceHandle());
    }

    public void setSearchingAll(boolean flag) {
        setSearchingAllImpl(getNativeResourceHandle(),flag);
    }

    public SoPath getPath() {
        return ObjectManager.getManagedObjectFor(SoPath.class, getPathImpl(getNativeResourceHandle()));
    }

    public Vector<SoPath> getPaths() {
        // Each path handle in the native array is wrapped as an SoPath by toVector.
        return toVector(SoPath.class, getPathsImpl(getNativeResourceHandle()));
    }

    public void setInterest(Interests intr) {
        // intr.getValue() throws NullPointerException for a null interest before any native call.
        setInterestImpl(getNativeResourceHandle(),intr.getValue());
    }

    public Interests getInterest() {
        // Maps the native integer back to an Interests constant.
        return IntegerValuedEnumHelper.fromIntValue(Interests.class, getInterestImpl(getNativeResourceHandle()));
    }

    public void setName(String name) {
        setNameImpl(getNativeResourceHandle(),name);
    }

    /**
     * Enables the element of class <b><em>type</em></b> for this action.
     * Throws IllegalArgumentException if the class has no native counterpart.
     */
    public static void enableElement(Class<? extends Inventor> type, int pos) {
       // Throws IllegalArgumentException without a message, and makes no native call, when no
       // native type name is mapped.
       String nativeTypeName = NativeTypeMap.getNativeTypeName(type);
       if (nativeTypeName == null) {
          throw new IllegalArgumentException();
       }

       enableElementImpl(nativeTypeName, pos);
    }

    public String getName() {
        return getNameImpl(getNativeResourceHandle());
    }

    public void setNodeClass(Class<? extends Inventor> type, boolean includeDerived) {
        // An unmapped class is rejected here before the native setter is reached, so a failed call
        // leaves the native search class unchanged.
        String nativeTypeName = NativeTypeMap.getNativeTypeName(type);
        if (nativeTypeName == null) {
            throw new IllegalArgumentException();
        }

        setNodeClassImpl(getNativeResourceHandle(),nativeTypeName,includeDerived);
    }

    public void setFound() {
        setFoundImpl(getNativeResourceHandle());
    }

    public Class<? extends Inventor> getNodeClass() {
        // Maps the native type name back to a Java class through NativeTypeMap.getJavaClass.
        return NativeTypeMap.getJavaClass(getNodeClassImpl(getNativeResourceHandle()));
    }

    public boolean isSearchingAll() {
        return isSearchingAllImpl(getNativeResourceHandle());
    }

} /* End of class SoSearchAction  */
