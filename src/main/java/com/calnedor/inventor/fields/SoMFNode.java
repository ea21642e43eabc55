package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

/** Multiple-value field containing a list of Open Inventor node pointers. */
public class SoMFNode extends SoMField
{
    native static String getClassTypeId();
    
	/**
	 * Destructor
	 */

	@Override
	protected void internalDispose()
	{
	    // Wrappers are gathered before deleteValues, because afterwards the slots no longer reach
	    // the nodes. They are disposed only after deletion, so the field never holds a disposed
	    // node. super.internalDispose comes last because the reads and deletion still need this
	    // field's native handle.
	    int len = getNum();
	    if(len > 0)
	    {
            SoNode[] nodes = new SoNode[len];
            int i;
            for(i = 0; i < len; i++)
                nodes[i] = getValueAt(i);
            deleteValues(0, len);

            for(i = 0; i < len; i++)
            {
                // Empty slots and wrappers that report they are not disposable are left alone.
                if(nodes[i] != null && nodes[i].isDisposable())
                    nodes[i].dispose();
            }
	    }
        super.internalDispose();
	}
	
    
	public int find(SoNode value)
	{
		return find(value, false);
	}	

	protected SoMFNode(ConstructorCommand cmd, long nativePtr)
	{
		super(cmd, nativePtr);
		initializeFields();
	}

	private static native long ctorImpl();
	
	private static native void addFieldToContainerNative(long nativeHandle, long nativeContainer, String name, int fieldTypeAsInt) ;
	public SoMFNode(SoFieldContainer container, String name, FieldTypes fieldType)
	{
		this(ConstructorCommand.CreateInstance, ctorImpl());
		addFieldToContainerNative(getNativeResourceHandle(), (container == null ? ZeroHandle : container.getNativeResourceHandle()), name, fieldType.getValue());
	}

	private static native long getValueAtImpl(long nativeHandle, int index);
	public SoNode getValueAt(int index)
	{
		// ObjectManager maps the native pointer to its managed SoNode wrapper.
		return ObjectManager.getManagedObjectFor(SoNode.class, getValueAtImpl(getNativeResourceHandle(), index));
	}

	private static native void set1ValueImpl(long nativeHandle, int index, long value);

     /**
     * Sets one value at given index in the list.
     */ 
	public void set1Value(int index, SoNode value)
	{
		onSet1Value(index);
		// A null node is stored as Inventor.ZeroHandle.
		set1ValueImpl(getNativeResourceHandle(), index, (value == null ? Inventor.ZeroHandle : value.getNativeResourceHandle()));
	}
	
	private static native void setValuesImpl(long nativeHandle, int start, int numValues, long[] values);
	
    /**
     * Sets values in the list.
     */		
	public void setValues(int start, SoNode[] value)
	{
		int numValues = 0;
		if(value != null)
			numValues = value.length;
		onSetValues(start, numValues);
		// Nodes cross to native code as handles, with null elements sent as ZeroHandle. A null
		// array goes as null with count 0.
		long values[] = null;
		if(value != null)
		{
			values = new long[value.length];
			for(int x = 0; x < value.length; x++)
				values[x] = (value[x] == null ? Inventor.ZeroHandle : value[x].getNativeResourceHandle());
		}
		setValuesImpl(getNativeResourceHandle(), start, numValues, values);
	}

	private static native int findImpl(long nativeHandle, long object, boolean addIfNotFound);

	/**
	 * Searches for an object in the list.
	 * @param object
	 * @param addIfNotFound
	 */	
	public int find(SoNode object, boolean addIfNotFound)
	{
		return findImpl(getNativeResourceHandle(), (object == null ? Inventor.ZeroHandle : object.getNativeResourceHandle()), addIfNotFound);
	}
	
	private static native void insertNodeImpl(long nativeHandle, long child, int index);

	/**
	 * Inserts an object at a given index in the list.
	 */	
	public void insertNode(SoNode child, int index)
	{
		// insertNode, addNode, removeNode and removeAllNodes all run onSetValue before the native
		// change.
		onSetValue();
		insertNodeImpl(getNativeResourceHandle(), (child == null ? Inventor.ZeroHandle : child.getNativeResourceHandle()), index);
	}	

	private static native void disableDeleteValuesImpl(long nativeHandle);

	public void disableDeleteValues()
	{
		disableDeleteValuesImpl(getNativeResourceHandle());
	}
	
    private static native void removeNodeImpl(long nativeHandle, int index);

    /**
     * Removes an element from a list.
     */ 
	public void removeNode(int index)
	{
		onSetValue();
		removeNodeImpl(getNativeResourceHandle(), index);
	}

	private static native int getNumNodesImpl(long nativeHandle);

	/**
	 * Returns number of nodes stored in the field.
	 * @return number of values
	 */	
	public int getNumNodes()
	{
		return getNumNodesImpl(getNativeResourceHandle());
	}
	
	private static native long getNodeImpl(long nativeHandle, int index);	

	/**
	 * Returns node at index.
	 * @param index
	 * @return the node
	 */	
	public SoNode getNode(int index)
	{
		// Uses a separate native call from getValueAt, but maps the result through ObjectManager
		// the same way.
		return ObjectManager.getManagedObjectFor(SoNode.class, getNodeImpl(getNativeResourceHandle(), index));
	}

	private static native void addNodeImpl(long nativeHandle, long node);
	
	/**
	 * Appends child to end of list of children.
	 * @param child - node to append
	 */	
	public void addNode(SoNode child)
	{
		onSetValue();
		addNodeImpl(getNativeResourceHandle(), (child == null ? Inventor.ZeroHandle : child.getNativeResourceHandle()));
	}	
	
	private static native void removeNodeImpl1(long nativeHandle, long node);

	/**
	 * Remove child from list of children.
	 * @param child - node to remove
	 */
	public void removeNode(SoNode child)
	{
		onSetValue();
		removeNodeImpl1(getNativeResourceHandle(), (child == null ? Inventor.ZeroHandle : child.getNativeResourceHandle()));
	}
	
	private static native void setValueImpl(long nativeResourceHandle, long node);	
	
	/**
	 * Sets the value of a single-value field.
	 * @param node
	 */	
	public void setValue(SoNode node)
	{
		onSetValue();
		setValueImpl(getNativeResourceHandle(), (node == null ? Inventor.ZeroHandle : node.getNativeResourceHandle()));
	}
	
	private static native int findNodeImpl(long nativeHandle, long child);

	/**
	 * Finds the position of the specified node in the list.
	 * @param child - node to search for
	 * @return	index in the list at which the node is located
	 */	
	public int findNode(SoNode child)
	{
		// A null child is searched for as ZeroHandle.
		return findNodeImpl(getNativeResourceHandle(), (child == null ? Inventor.ZeroHandle : child.getNativeResourceHandle()));
	}

	private static native void replaceNodeImpl1(long nativeHandle, long oldNode, long newNode);

	/**
	 * replace oldNode with newNode in the list
	 * @param oldNode
	 * @param newNode
	 */	
	public void replaceNode(SoNode oldNode, SoNode newNode)
	{
		// Either node given as null is passed as ZeroHandle.
		replaceNodeImpl1(getNativeResourceHandle(), (oldNode == null ? Inventor.ZeroHandle : oldNode.getNativeResourceHandle()), (newNode == null ? Inventor.ZeroHandle : newNode.getNativeResourceHandle()));
	}
		
	private static native boolean equalsImpl(long nativeResourceHandle, long nativeResourceHandle2);

	/**
	 * Checks for equality between the SoMFNode and the object.
	 * @param o
	 * @return true if objects are equivalent
	 */
	public boolean equals(Object o) 
	{
		// Identity shortcut. Other SoMFNode fields are compared through their native fields, and
		// any other type is never equal.
		if (o == this)
			return true;
		
		if (o instanceof SoMFNode) {
			SoMFNode sf = (SoMFNode) o;
            return (equalsImpl(getNativeResourceHandle(), sf.getNativeResourceHandle()));
		}
		return false;
	}
	
	private static native void replaceNodeImpl(long nativeHandle, int index, long newNode);

	/**
	 * replace oldNode with newNode in the list
	 * @param index of node in list
	 * @param newNode
	 */		
	public void replaceNode(int index, SoNode newNode)
	{
		// A null newNode is passed as ZeroHandle.
		replaceNodeImpl(getNativeResourceHandle(), index, (newNode == null ? Inventor.ZeroHandle : newNode.getNativeResourceHandle()));
	}
	
	private static native void removeAllNodesImpl(long nativeHandle);

	/**
	 * removes all children from list
	 */	
	public void removeAllNodes()
	{
		onSetValue();
		removeAllNodesImpl(getNativeResourceHandle());
	}

}
