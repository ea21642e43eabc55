/*
 * Keeps a Java list of child wrappers in step with the native child list. Each public add, insert,
 * remove or replace call first updates childList through a private on-prefixed helper, then makes
 * the matching native call. Lookups such as getChild, findChild and getNumChildren query the
 * native side, and the index-based helpers use getChild to resolve the node before the native list
 * changes. Before teardown, preMortenClean empties the group from the end and disposes the
 * disposable children.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;

import java.util.ArrayList;

/**
 * Node that holds a list of child nodes.
 * <p>A Java-side list of the children is kept alongside the native child list.
 * </p>
 */
public class SoGroup extends SoNode {
	/**
	 * When set to <code>TRUE</code>, the node is ignored in bounding box computation.
	 * 
	 */
	public final SoSFBool boundingBoxIgnoring;

    /**
     * Mirror of the native children in the same order, holding the wrapper objects passed to add,
     * insert and replace.
     */
    protected ArrayList<com.calnedor.inventor.nodes.SoNode> childList = new ArrayList<SoNode>();

    /**
     * Matches by native handle, not by Java identity, so a different wrapper for the same native
     * node still matches. It returns the first match, so a node added twice is found at its first
     * position, and it returns -1 for null or an absent node.
     */
    private int getLocalChildIndex(SoNode node) {
        if (node == null) {
            return -1;
        } else {
            int retval = -1;
            int idx = 0;
            long h1 = node.getNativeResourceHandle();
            for (SoNode n : childList) {
                if (n.getNativeResourceHandle().longValue() == h1) {
                    retval = idx;
                    break;
                }
                idx ++;
            }
            return retval;
        }
    }

    private void onRemoveAllChildren()
    {
        childList.clear();
    }

    /**
     * Resolves the index to a node through the native list, so it must run before the native
     * removal shifts the children.
     */
    private void onRemoveChild(int index)
    {
        onRemoveChild(getChild(index));
    }

    private void onRemoveChild(SoNode child)
    {

        int index = getLocalChildIndex(child);
        if (index >= 0) {
            childList.remove(index);
        }
    }

    private void onReplaceChild(int index, SoNode newChild)
    {
        onReplaceChild(getChild(index), newChild);
    }

    private void onReplaceChild(SoNode replaceMe, SoNode replaceWith)
    {
        int index = getLocalChildIndex(replaceMe);
        if (index >= 0) {
            childList.set(index, replaceWith);
        }
    }

    private void onAddChild(SoNode child)
    {
        childList.add(child);
    }

    private void onInsertChild(SoNode child, int index)
    {
        // An index outside 0..size appends instead, for example index 7 on a three-child list adds
        // at position 3.
        if (index >= 0 && index <= childList.size()) {
            childList.add(index, child);
        } else {
            childList.add(child);
        }
    }

    @Override
    protected void preMortenClean() {
        // The group removes its children and disposes those that are disposable.
        int childListSize = getNumChildren();
        // Walks from the last index down so each removal does not shift the children still to
        // visit; with three children it removes 2, then 1, then 0.
        for (int i = childListSize - 1; i >= 0; i --) {
            SoNode child = getChild(i);
            // Goes through removeChild so both the Java mirror and the native list drop the child
            // before it may be disposed.
            removeChild(i);
            if (child.isDisposable()) {
                child.dispose();
            }

        }
        // Parent cleanup runs only after every child has been removed.
        super.preMortenClean();
    }
    private static native int findChildImpl(long nativeResourceHandle_, long handle_);

	/**
	 * Finds the index of a node.
	 * 
	 */
	public int findChild(SoNode e)
	{
		        // A null node is sent as the zero handle; the index comes from the native search.
		        return SoGroup.findChildImpl(getNativeResourceHandle(), (e != null ? e.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));

	}

    private static native void removeChildImpl(long nativeResourceHandle_, int index);

	/**
	 * Removes a child node using its index.
	 * 
	 * @see SoGroup#findChild(SoNode)
	 */
	public void removeChild(int index)
	{
		// The Java mirror is updated first because onRemoveChild reads the child at this index
		// from the native list, and after the native removal that index would hold a different
		// node.
		onRemoveChild(index);
                    SoGroup.removeChildImpl(getNativeResourceHandle(), index);
	}

    private static native void addChildImpl(long nativeResourceHandle_, long childHandle_);

	/**
	 * Adds a node at the end of the child list.
	 * 
	 */
	public void addChild(SoNode e)
	{
		onAddChild(e);
        // A null node reaches native code as the zero handle.
        SoGroup.addChildImpl(getNativeResourceHandle(), (e != null ? e.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));

	}

    private static native void insertChildImpl(long nativeResourceHandle_, long childHandle_, int index);

	/**
	 * Inserts a node at the given position in the child list.
	 * 
	 * @see SoGroup#findChild(SoNode)
	 */
	public void insertChild(SoNode e,int index)
	{
		onInsertChild(e, index);
                    SoGroup.insertChildImpl(getNativeResourceHandle(), (e != null ? e.getNativeResourceHandle().longValue() : Inventor.ZeroHandle), index);
	}

    private static native int getNumChildrenImpl(long nativeResourceHandle_);

	/**
	 * Returns the number of children.
	 * 
	 */
	public int getNumChildren()
	{
		        // The count comes from native code, not from childList.size().
		        return SoGroup.getNumChildrenImpl(getNativeResourceHandle());

	}

    private static native void removeAllChildrenImpl(long nativeResourceHandle_);

	/**
	 * Removes all children.
	 * 
	 */
	public void removeAllChildren()
	{
		onRemoveAllChildren();
                    SoGroup.removeAllChildrenImpl(getNativeResourceHandle());
	}

    private static native long getChildImpl(long nativeResourceHandle_, int index);

	/**
	 * Returns the child with the specified index.
	 * 
	 * @see SoGroup#findChild(SoNode)
	 */
	public SoNode getChild(int index)
	{
		        // Wraps the native child handle in a managed Java object through ObjectManager.
		        return ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoNode.class, Long.valueOf(SoGroup.getChildImpl(getNativeResourceHandle(), index)));

	}

    private static native void replaceChildImpl(long nativeResourceHandle_, int index, long newChildHandle_);

	/**
	 * Replaces the child with the specified index with the specified node.
	 * 
	 * @see SoGroup#findChild(SoNode)
	 */
	public void replaceChild(int index,SoNode newChild)
	{
		// The old child at this index is looked up before the native replace changes it.
		onReplaceChild(index, newChild);
                    SoGroup.replaceChildImpl(getNativeResourceHandle(), index, (newChild != null ? newChild.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
	}

    private static native void replaceChildImpl1(long nativeResourceHandle_, long oldChildHandle_, long newChildHandle_);

	/**
	 * Replaces one node by another.
	 * 
	 */
	public void replaceChild(SoNode oldChild,SoNode newChild)
	{
		onReplaceChild(oldChild, newChild);
                    SoGroup.replaceChildImpl1(getNativeResourceHandle(), (oldChild != null ? oldChild.getNativeResourceHandle().longValue() : Inventor.ZeroHandle), (newChild != null ? newChild.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
	}


    static native String getClassTypeId();

    private static native long ctorImpl1(int estimatedNumChildren);

    private static native long ctorImpl();

    private static native void removeChildImpl1(long nativeResourceHandle_, long handle_);

    protected SoGroup(Inventor.ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
        this.boundingBoxIgnoring = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "boundingBoxIgnoring")));

    }
    public SoGroup(int estimatedNumChildren)
    {
        // The estimate is handed to the native constructor.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1(estimatedNumChildren));
    }
    public SoGroup()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Removes a child node by node.
     */
    public void removeChild(SoNode child)
    {
    // Matches by native handle, so only the first occurrence leaves the mirror.
    onRemoveChild(child);
                SoGroup.removeChildImpl1(getNativeResourceHandle(), (child != null ? child.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
    }



}
