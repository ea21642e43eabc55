/*
 * Wraps a native simplify action that reorganizes a scene graph, optionally around an
 * SoSimplifier. Its instance methods pass the native handle to static natives that set or read
 * generation flags: triangle strips, vertex property nodes, normals, texture coordinates and
 * index-array matching. Results come back as native handles wrapped through ObjectManager. Report
 * start and finish, like element enabling, are static calls with no instance handle.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.simplifier.SoSimplifier;

/**
 * Simplify action that reorganizes a scene graph. It can generate triangle strips,
 * vertex property nodes, normals and texture coordinates, and match index arrays.
 */
public class SoReorganizeAction extends SoSimplifyAction{
    private static native long getSimplifierImpl(long handle);



    private static native boolean areTriangleStripGeneratedImpl(long handle);



    private static native void enableElementImpl(String typeName, int v);



    private static native void generateTexCoordsImpl(long handle, boolean b);



    private static native boolean areTexCoordsGeneratedImpl(long handle);



    private static native void finishReportImpl();



    private static native void generateVPNodesImpl(long handle, boolean b);



    private static native boolean areVPNodesGeneratedImpl(long handle);



    private static native void startReportImpl(String zName);



    private static native void generateTriangleStripsImpl(long handle, boolean b);






    /**
     * Receives the handle created by ctorImpl; initializeFields runs only after the superclass
     * constructor has received it.
     */
    protected SoReorganizeAction(Inventor.ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd,nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Creates the action without a simplifier.
     */
    public SoReorganizeAction() {
        // The cast selects the SoSimplifier overload, which then sends Inventor.ZeroHandle as the
        // simplifier handle.
        this((SoSimplifier) null);
    }

    public void generateTriangleStrips(boolean b) {
        generateTriangleStripsImpl(getNativeResourceHandle(),b);
    }

    public boolean areNormalGenerated() {
        return areNormalGeneratedImpl(getNativeResourceHandle());
    }

    public void generateNormals(boolean b) {
        generateNormalsImpl(getNativeResourceHandle(),b);
    }

    public SoSeparator getSimplifiedSceneGraph() {
        // The native side returns a handle, and ObjectManager wraps it as an SoSeparator.
        return ObjectManager.getManagedObjectFor(SoSeparator.class, getSimplifiedSceneGraphImpl(getNativeResourceHandle()));
    }

    /**
     * Creates the action with the given simplifier.
     */
    public SoReorganizeAction(SoSimplifier simplifier) {
        // A null simplifier becomes Inventor.ZeroHandle; ctorImpl runs before the protected
        // constructor receives the new handle.
        this(Inventor.ConstructorCommand.CreateInstance,ctorImpl((simplifier != null) ? simplifier.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    /**
     * Returns TRUE if triangle strips are generated from triangle sets during simplification.
     * Otherwise, returns FALSE
     */
    public boolean areTriangleStripGenerated() {
        return areTriangleStripGeneratedImpl(getNativeResourceHandle());
    }

    public boolean areIndexArraysMatched() {
        return areIndexArraysMatchedImpl(getNativeResourceHandle());
    }

    /**
     * Static: the report name goes to the native side with no action handle; finishReport is the
     * matching static call.
     */
    public static void startReport(String zName) {
        startReportImpl(zName);
    }

    public void matchIndexArrays(boolean b) {
        matchIndexArraysImpl(getNativeResourceHandle(),b);
    }

    public boolean areVPNodesGenerated() {
        return areVPNodesGeneratedImpl(getNativeResourceHandle());
    }

    public static void finishReport() {
        finishReportImpl();
    }

    public void generateVPNodes(boolean b) {
        generateVPNodesImpl(getNativeResourceHandle(),b);
    }

    public boolean areTexCoordsGenerated() {
        return areTexCoordsGeneratedImpl(getNativeResourceHandle());
    }

    private static native boolean areIndexArraysMatchedImpl(long handle);

    public SoSimplifier getSimplifier() {
        // The simplifier is read from the native action as a handle and wrapped through
        // ObjectManager, not taken from a Java field.
        return ObjectManager.getManagedObjectFor(SoSimplifier.class, getSimplifierImpl(getNativeResourceHandle()));
    }


    private static native long ctorImpl(long simplifierHandle);

    public void generateTexCoords(boolean b) {
        generateTexCoordsImpl(getNativeResourceHandle(),b);
    }

    /**
     * Enables the element of class <b><em>type</em></b> for this action.
     * Throws IllegalArgumentException if the class has no native counterpart.
     */
    public static void enableElement(Class<? extends Inventor> type, int pos) {
       // Throws IllegalArgumentException without a message, and makes no native call, when the
       // class has no native type name.
       String nativeTypeName = NativeTypeMap.getNativeTypeName(type);
       if (nativeTypeName == null) {
          throw new IllegalArgumentException();
       }

       enableElementImpl(nativeTypeName, pos);
    }

    private static native boolean areNormalGeneratedImpl(long handle);

    private static native long getSimplifiedSceneGraphImpl(long handle);

    private static native void generateNormalsImpl(long handle, boolean b);

    private static native void matchIndexArraysImpl(long handle, boolean b);

} /* End of class SoReorganizeAction  */
