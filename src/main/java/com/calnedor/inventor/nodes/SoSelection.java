/*
 * Wraps a native selection node, and each Java method forwards to a static native function
 * together with this node's handle. Paths and nodes passed in are reduced to their native handles,
 * with null sent as Inventor.ZeroHandle. Handles that come back are rewrapped through
 * ObjectManager. Each callback kind keeps a Java set beside its native registration, so listeners
 * added here stay referenced from Java until removed. Add and remove change the set and the native
 * registration together, inside a lock on that set. The pick filter is a single replaceable
 * reference, not a set.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.callbacks.SoSelectionClassCB;
import com.calnedor.inventor.misc.callbacks.SoSelectionPathCB;
import com.calnedor.inventor.misc.callbacks.SoSelectionPickCB;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
* A class that manages selection/deselection for a group of objects.
*
* <p>
* It keeps a list of selected paths and notifies registered callbacks
* when the selection changes.
*/
public class SoSelection extends SoSeparator
{
    static native String getClassTypeId();
    
    /**
     * Constant values come from native getters when the enum initializes, so the ints match what
     * the native side defines. valueOf converts the other way via IntegerValuedEnumHelper.
     */
    public enum Policies implements IntegerValuedEnum {
    	SINGLE(getSINGLE()),
		TOGGLE(getTOGGLE()),
		SHIFT(getSHIFT()),
		DISABLE(getDISABLE());
    	
    	private int value;

    	Policies(int value) {
    		this.value = value;
    	}

    	public int getValue() {
    		return value;
    	}

    	public static Policies valueOf(int value) {
    		return IntegerValuedEnumHelper.fromIntValue(Policies.class, value);
    	}

    	private static int getSINGLE() {
    		JniInitializer.checkInit();
    		return getSINGLENative();
    	}
    	private static native int getSINGLENative();
    	private static int getTOGGLE() {
    		JniInitializer.checkInit();
    		return getTOGGLENative();
    	}
    	private static native int getTOGGLENative();
    	private static int getSHIFT() {
    		JniInitializer.checkInit();
    		return getSHIFTNative();
    	}
    	private static native int getSHIFTNative();
    	private static int getDISABLE() {
    		JniInitializer.checkInit();
    		return getDISABLENative();
    	}
    	private static native int getDISABLENative();
    }

    private static native long ctorImpl();

	/**
	 * Takes the raw policy int, which SoSelection(int) passes through without checking it against
	 * Policies.
	 */
	private static native long ctorImpl1(int mode);

	/**
	 * Bound in the protected constructor to the native field named policy and typed with Policies,
	 * so reads and writes use enum constants.
	 */
	public final SoSFEnum<Policies> policy;

    /**
     * Find/Toggle behavior
     *
     */
	private static native void toggleImpl(long resource, long iPath);

    /**
     * methods to iterate through path list and get the SoPath objects or indices
     *
     */
	private static native int getNumSelectedImpl(long resource);

	private static native long getPathImpl(long resource, int index);

	private static native long[] getListImpl(long resource);

	private static native long getValueAtImpl(long resource, int index);

    /**
     * Properties for picking
     *
     */
	private static native boolean isPickMatchingImpl(long resource);

	private static native void setPickMatchingImpl(long resource, boolean doIt);

	private static native float getPickRadiusImpl(long resource);

	private static native void setPickRadiusImpl(long resource, float radius);

    /**
     * callback list
     *
     */
	protected Set<SoSelectionClassCB> m_changeCBList = new HashSet<SoSelectionClassCB>();
	
	private static native void addChangeCallbackImpl(long resource, com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f, Object userData, long addCBToHandle);
	
	/**
	 * Add/Delete object callbacks for app
	*
	*/
	public void addChangeCallback(com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f) {
		this.addChangeCallback(f, null);
	}

	/**
	 * A null f is ignored. Since the set is a HashSet, adding the same f twice leaves one entry,
	 * but the native add still runs each time. userData goes only to native code and is not stored
	 * in Java.
	 */
	public void addChangeCallback(com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f, Object userData) {
		if (f == null) return;
		synchronized(m_changeCBList) {
			this.m_changeCBList.add(f);
			addChangeCallbackImpl(this.getNativeResourceHandle(), f, userData, f.getNativeResourceHandle());
		}
	}

	private static native void removeChangeCallbackImpl(long resource, com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f, long removeCBFromHandle);

	public void removeChangeCallback(com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f) {
		this.removeChangeCallback(f, null);
	}

	/**
	 * userData is accepted but not forwarded, because native removal is keyed by f and its handle
	 * alone. The one-argument overload therefore behaves the same as this one.
	 */
	public void removeChangeCallback(com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f, Object userData) {
		if (f == null) return;
		synchronized(m_changeCBList) {
			this.m_changeCBList.remove(f);
			removeChangeCallbackImpl(this.getNativeResourceHandle(), f, f.getNativeResourceHandle());
		}
	}
	
	/**
	 * Selection and deselection listeners share the SoSelectionPathCB type but live in separate
	 * sets with separate native functions. One object can therefore be registered in either set or
	 * in both.
	 */
	protected Set<SoSelectionPathCB> m_selectionCBList = new HashSet<SoSelectionPathCB>();
	
	private static native void addSelectionCallbackImpl(long resource, com.calnedor.inventor.misc.callbacks.SoSelectionPathCB f, Object userData, long addCBToHandle);
	
	/**
	 * Add/Delete object callbacks for app
	*
	*/
	public void addSelectionCallback(com.calnedor.inventor.misc.callbacks.SoSelectionPathCB f) {
		this.addSelectionCallback(f, null);
	}

	/**
	 * Uses the same null check, locking and set-then-native order as addChangeCallback.
	 */
	public void addSelectionCallback(com.calnedor.inventor.misc.callbacks.SoSelectionPathCB f, Object userData) {
		if (f == null) return;
		synchronized(m_selectionCBList) {
			this.m_selectionCBList.add(f);
			addSelectionCallbackImpl(this.getNativeResourceHandle(), f, userData, f.getNativeResourceHandle());
		}
	}

	private static native void removeSelectionCallbackImpl(long resource, com.calnedor.inventor.misc.callbacks.SoSelectionPathCB f, long removeCBFromHandle);

	public void removeSelectionCallback(com.calnedor.inventor.misc.callbacks.SoSelectionPathCB f) {
		this.removeSelectionCallback(f, null);
	}

	/**
	 * As with change callbacks, userData plays no part in removal.
	 */
	public void removeSelectionCallback(com.calnedor.inventor.misc.callbacks.SoSelectionPathCB f, Object userData) {
		if (f == null) return;
		synchronized(m_selectionCBList) {
			this.m_selectionCBList.remove(f);
			removeSelectionCallbackImpl(this.getNativeResourceHandle(), f, f.getNativeResourceHandle());
		}
	}
	
	protected Set<SoSelectionPathCB> m_deselectionCBList = new HashSet<SoSelectionPathCB>();
	
	private static native void addDeselectionCallbackImpl(long resource, com.calnedor.inventor.misc.callbacks.SoSelectionPathCB f, Object userData, long addCBToHandle);
	
	/**
	 * Add/Delete object callbacks for app
	*
	*/
	public void addDeselectionCallback(com.calnedor.inventor.misc.callbacks.SoSelectionPathCB f) {
		this.addDeselectionCallback(f, null);
	}

	public void addDeselectionCallback(com.calnedor.inventor.misc.callbacks.SoSelectionPathCB f, Object userData) {
		if (f == null) return;
		synchronized(m_deselectionCBList) {
			this.m_deselectionCBList.add(f);
			addDeselectionCallbackImpl(this.getNativeResourceHandle(), f, userData, f.getNativeResourceHandle());
		}
	}

	private static native void removeDeselectionCallbackImpl(long resource, com.calnedor.inventor.misc.callbacks.SoSelectionPathCB f, long removeCBFromHandle);

	public void removeDeselectionCallback(com.calnedor.inventor.misc.callbacks.SoSelectionPathCB f) {
		this.removeDeselectionCallback(f, null);
	}

	public void removeDeselectionCallback(com.calnedor.inventor.misc.callbacks.SoSelectionPathCB f, Object userData) {
		if (f == null) return;
		synchronized(m_deselectionCBList) {
			this.m_deselectionCBList.remove(f);
			removeDeselectionCallbackImpl(this.getNativeResourceHandle(), f, f.getNativeResourceHandle());
		}
	}
	
	/**
	 * Start and finish listeners use SoSelectionClassCB, like change listeners, and each kind has
	 * its own set and lock.
	 */
	protected Set<SoSelectionClassCB> m_startCBList = new HashSet<SoSelectionClassCB>();
	
	private static native void addStartCallbackImpl(long resource, com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f, Object userData, long addCBToHandle);
	
	/**
	 * Add/Delete object callbacks for app
	*
	*/
	public void addStartCallback(com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f) {
		this.addStartCallback(f, null);
	}

	public void addStartCallback(com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f, Object userData) {
		if (f == null) return;
		synchronized(m_startCBList) {
			this.m_startCBList.add(f);
			addStartCallbackImpl(this.getNativeResourceHandle(), f, userData, f.getNativeResourceHandle());
		}
	}

	private static native void removeStartCallbackImpl(long resource, com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f, long removeCBFromHandle);

	public void removeStartCallback(com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f) {
		this.removeStartCallback(f, null);
	}

	public void removeStartCallback(com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f, Object userData) {
		if (f == null) return;
		synchronized(m_startCBList) {
			this.m_startCBList.remove(f);
			removeStartCallbackImpl(this.getNativeResourceHandle(), f, f.getNativeResourceHandle());
		}
	}
	
	protected Set<SoSelectionClassCB> m_finishCBList = new HashSet<SoSelectionClassCB>();
	
	private static native void addFinishCallbackImpl(long resource, com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f, Object userData, long addCBToHandle);
	
	/**
	 * Add/Delete object callbacks for app
	*
	*/
	public void addFinishCallback(com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f) {
		this.addFinishCallback(f, null);
	}

	/**
	 * Locks m_finishCBList only, so registering a finish callback does not wait on threads using
	 * the other callback sets.
	 */
	public void addFinishCallback(com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f, Object userData) {
		if (f == null) return;
		synchronized(m_finishCBList) {
			this.m_finishCBList.add(f);
			addFinishCallbackImpl(this.getNativeResourceHandle(), f, userData, f.getNativeResourceHandle());
		}
	}

	private static native void removeFinishCallbackImpl(long resource, com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f, long removeCBFromHandle);

	public void removeFinishCallback(com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f) {
		this.removeFinishCallback(f, null);
	}

	public void removeFinishCallback(com.calnedor.inventor.misc.callbacks.SoSelectionClassCB f, Object userData) {
		if (f == null) return;
		synchronized(m_finishCBList) {
			this.m_finishCBList.remove(f);
			removeFinishCallbackImpl(this.getNativeResourceHandle(), f, f.getNativeResourceHandle());
		}
	}
	
	/**
	 * Holds only the most recent filter passed to setPickFilterCallback.
	 */
	protected SoSelectionPickCB m_pickCB = null;
	
	private static native void setPickFilterCallbackImpl(long resource, com.calnedor.inventor.misc.callbacks.SoSelectionPickCB f, Object userData, boolean callbackAsFilter, long addCBToHandle);
	
	/**
	 * Set the pick filter callback
	*
	*/
	public void setPickFilterCallback(com.calnedor.inventor.misc.callbacks.SoSelectionPickCB f) {
		this.setPickFilterCallback(f, null, true);
	}

	public void setPickFilterCallback(com.calnedor.inventor.misc.callbacks.SoSelectionPickCB f, Object userData) {
		this.setPickFilterCallback(f, userData, true);
	}

	/**
	 * m_pickCB is assigned before the native call. Passing null clears the stored reference and
	 * sends Inventor.ZeroHandle to native code. The one- and two-argument overloads pass
	 * callbackAsFilter as true.
	 */
	public void setPickFilterCallback(com.calnedor.inventor.misc.callbacks.SoSelectionPickCB f, Object userData, boolean callbackAsFilter) {
		m_pickCB = f;
		setPickFilterCallbackImpl(this.getNativeResourceHandle(), f, userData, callbackAsFilter, (f != null) ? f.getNativeResourceHandle() : Inventor.ZeroHandle);
	}
	
	/**
	 * Both public constructors call this with a freshly created native handle. Subclass-style
	 * creation from an existing handle passes a different ConstructorCommand. policy is bound by
	 * name only after initializeFields.
	 */
	protected SoSelection(ConstructorCommand cmd, long resource) {
		super(cmd, resource);
		initializeFields();
		policy = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "policy"), Policies.class);

	}

	private static native void selectImpl(long resource, long iPath);

	private static native boolean isSelectedImpl(long resource, long iPath);

	private static native void deselectImpl(long resource, long iPath);

	private static native void deselectAllImpl(long resource);

	/**
	 * Suffixes 1 and 2 mark the node- and index-based variants of the path functions above.
	 * deselect has three forms, so deselectImpl1 takes an index and deselectImpl2 takes a node.
	 */
	private static native void selectImpl1(long resource, long iNode);

	private static native void toggleImpl1(long resource, long iNode);

	private static native boolean isSelectedImpl1(long resource, long iNode);

	private static native void deselectImpl1(long resource, int index);

	private static native void deselectImpl2(long resource, long iNode);

	/**
	 * The path and node overloads differ only in which handle they send. A null argument becomes
	 * Inventor.ZeroHandle rather than throwing in Java.
	 */
	public void select(SoPath iPath) { selectImpl(this.getNativeResourceHandle(), (iPath != null) ? iPath.getNativeResourceHandle() : Inventor.ZeroHandle); }

	public boolean isSelected(SoPath iPath) { return isSelectedImpl(this.getNativeResourceHandle(), (iPath != null) ? iPath.getNativeResourceHandle() : Inventor.ZeroHandle); }

	public void deselect(SoPath iPath) { deselectImpl(this.getNativeResourceHandle(), (iPath != null) ? iPath.getNativeResourceHandle() : Inventor.ZeroHandle); }

	public void deselectAll() { deselectAllImpl(this.getNativeResourceHandle()); }

	public void select(SoNode iNode) { selectImpl1(this.getNativeResourceHandle(), (iNode != null) ? iNode.getNativeResourceHandle() : Inventor.ZeroHandle); }

	public void toggle(SoNode iNode) { toggleImpl1(this.getNativeResourceHandle(), (iNode != null) ? iNode.getNativeResourceHandle() : Inventor.ZeroHandle); }

	public boolean isSelected(SoNode iNode) { return isSelectedImpl1(this.getNativeResourceHandle(), (iNode != null) ? iNode.getNativeResourceHandle() : Inventor.ZeroHandle); }

	/**
	 * The index is not range-checked in Java before the native call.
	 */
	public void deselect(int index) { deselectImpl1(this.getNativeResourceHandle(), index); }

	public void deselect(SoNode iNode) { deselectImpl2(this.getNativeResourceHandle(), (iNode != null) ? iNode.getNativeResourceHandle() : Inventor.ZeroHandle); }

	/**
	 * selectionPolicy is a raw int. For example, Policies.TOGGLE.getValue() supplies the native
	 * value for the toggle constant.
	 */
	public SoSelection(int selectionPolicy) {
		this(ConstructorCommand.CreateInstance, ctorImpl1(selectionPolicy));
	}

	/**
	 * Pick matching and pick radius are native properties, read and written with no Java-side
	 * copy.
	 */
	public boolean isPickMatching() {
		return isPickMatchingImpl(this.getNativeResourceHandle());
	}

	public void setPickMatching(boolean pickMatching) {
		setPickMatchingImpl(this.getNativeResourceHandle(), pickMatching);
	}

	public float getPickRadius() {
		return getPickRadiusImpl(this.getNativeResourceHandle());
	}

	public void setPickRadius(float pickRadius) {
		setPickRadiusImpl(this.getNativeResourceHandle(), pickRadius);
	}

	/**
	 * Native code returns one handle per selected path, and toVector turns that array into SoPath
	 * wrappers.
	 */
	public Vector<SoPath> getList() {
		long[] resources = getListImpl(this.getNativeResourceHandle());
		return toVector(SoPath.class, resources);
	}

	public SoSelection() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	public int getNumSelected() {
		return getNumSelectedImpl(this.getNativeResourceHandle());
	}

	/**
	 * getPath and getValueAt both turn an index into a native path handle wrapped through
	 * ObjectManager, but they call different native functions.
	 */
	public SoPath getPath(int index) {
		return ObjectManager.<SoPath>getManagedObjectFor(SoPath.class, getPathImpl(this.getNativeResourceHandle(), index));
	}

	public SoPath getValueAt(int index) {
		return ObjectManager.<SoPath>getManagedObjectFor(SoPath.class, getValueAtImpl(this.getNativeResourceHandle(), index));
	}

	/**
	 * Toggles by path. As with the other path methods, a null path is sent as Inventor.ZeroHandle.
	 */
	public void toggle(SoPath iPath) {
		toggleImpl(this.getNativeResourceHandle(), (iPath != null) ? iPath.getNativeResourceHandle() : Inventor.ZeroHandle);
	}
}
