package com.calnedor.velmeto.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.draggers.SoTranslate1Dragger;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFBox3f;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFPath;
import com.calnedor.inventor.fields.SoSFVec3i32;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;
import com.calnedor.velmeto.internal.JarInitializer;

/**
 * An SoOrthoSliceDragger manipulates one and only one slice for <b>a given volume</b>.</br>
 * HighlightColor field indicates the draggers color.</br>
 * EnableHighlight enable/disable globaly the slice.</br>
 * </br>
 * Don't forget to set the orthoSlicePath field.</br>
 * It is required to get the current slice position.</br>
 */
public class SoOrthoSliceDragger extends SoTranslate1Dragger
{
	/**
	 * Initialize Volume classes.
	 */
	static {
		// Only the jar check runs here; this class has no native derived-class init, unlike the
		// detail and element classes.
		JarInitializer.checkInit();
	}

	/**
	 * The path to the corresponding orthoslice.
	 */
	public final SoSFPath orthoSlicePath;

	/**
	 * Deprecated since 101.1.0.0.
	 */
	@Deprecated(since="101.1.0.0")
	public final SoSFVec3i32 volumeDimension;

	/**
	 * Deprecated since 101.1.0.0.
	 */
	@Deprecated(since="101.1.0.0")
	public final SoSFBox3f volumeExtent;

	/**
	 * Color of the orthoslice when highlighted.
	 */
	public final SoSFColor highlightColor;

	/**
	 * Enables the orthoslice, same effect as highlighted the orthoslice.
	 */
	public final SoSFBool enableHighlight;

	/**
	 * Internal constructor. Needed for Java interface/node link.
	 * @param instance The instance type.
	 * @param nativeResourceHandle The native node handle.
	 */
	protected SoOrthoSliceDragger(ConstructorCommand instance, long nativeResourceHandle) {

		super(instance, nativeResourceHandle);
		// Runs before the public fields are linked; those fields are final and must be assigned in
		// this constructor.
		initializeFields();

		// Link public fields.

		this.orthoSlicePath = ObjectManager.getManagedObjectFor(SoSFPath.class, getFieldHandle(getNativeResourceHandle(), "orthoSlicePath"));
		// Still linked even though deprecated, so the field is never left unassigned.
		this.volumeDimension = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "volumeDimension"));
		this.volumeExtent = ObjectManager.getManagedObjectFor(SoSFBox3f.class, getFieldHandle(getNativeResourceHandle(), "volumeExtent"));
		this.highlightColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "highlightColor"));
		this.enableHighlight = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "enableHighlight"));

	}


	/**
	 * Native method to retrieve the class type id.
	 * @return The type id.
	 */
	static native String getClassTypeId();

	/**
	 * Constructor.
	 */
	public SoOrthoSliceDragger() {
		// The native dragger is created first and its handle is passed to the internal constructor
		// under CreateInstance.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	private static native long ctorImpl();

	/**
	 * Return the node catalog of SoOrthoSliceDragger.
	 * @return The node catalog of SoOrthoSliceDragger.
	 */
	public static SoNodekitCatalog getClassNodekitCatalog() {

		long result = getClassNodekitCatalogImpl();

		// The catalog belongs to the class, not to one dragger, so this static call needs no
		// instance.
		return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, result);
	}

	private static native long getClassNodekitCatalogImpl();

}
