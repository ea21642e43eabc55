package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.caches.SoCache;
import com.calnedor.inventor.elements.SoDecimationTypeElement;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.misc.callbacks.SoGLRenderPassCB;

/**
 * Use a SoGLRenderAction to render a scene graph using OpenGL.
 * The action is backed by a native render action object.
 */
public class SoGLRenderAction extends SoAction {
	
	/**
	 * Holds a Java reference to the cache passed to setCache, so the wrapper stays reachable for
	 * as long as this action is. getCache does not read this field; it asks the native side.
	 */
	private SoCache cache;

    /**
     * Each constant's integer comes from the native library at class initialization, not from a
     * Java literal. Compare constants by identity or getValue, never by ordinal.
     */
    public enum TransparencyTypes implements IntegerValuedEnum {
    	/**
		 *  Draws objects in the order received, no matter what their
		 * transparency.
		 */
        @Deprecated(since = "10.0.0.0")
    	NO_TRANSPARENCY(getNOTRANSPARENCY()),
        /**
		 *  Draws objects without sorting them.
		 */
    	NO_SORT(getNOSORT()),
        /**
		 *  Renders opaque objects first and then the transparent objects.
		 */
    	OPAQUE_FIRST(getOPAQUEFIRST()),
        /**
		 *  Renders transparent objects last, sorted by object.
		 */
    	SORTED_OBJECT(getSORTEDOBJECT()),
        /**
		 *  Renders transparent objects sorted per pixel.
		 */
        SORTED_PIXEL(getSORTEDPIXEL());
		
		private int value;
		
		TransparencyTypes(int value) {
			this.value = value;
		}

		private static native int getNOTRANSPARENCYNative();
		private static int getNOTRANSPARENCY() {
			// checkInit must run before the native getter. These getters are called while the enum
			// constants are being built during class initialization, possibly before any other
			// native call.
			JniInitializer.checkInit();
			return getNOTRANSPARENCYNative();
		}
		
		private static native int getNOSORTNative();
		private static int getNOSORT() {
			JniInitializer.checkInit();
			return getNOSORTNative();
		}
		
		private static native int getOPAQUEFIRSTNative();
		private static int getOPAQUEFIRST() {
			JniInitializer.checkInit();
			return getOPAQUEFIRSTNative();
		}
		
		private static native int getSORTEDOBJECTNative();
		private static int getSORTEDOBJECT() {
			JniInitializer.checkInit();
			return getSORTEDOBJECTNative();
		}
		
		private static native int getSORTEDPIXELNative();
		private static int getSORTEDPIXEL() {
			JniInitializer.checkInit();
			return getSORTEDPIXELNative();
		}
		
		@Override
		public int getValue() {
			return value;
		}
		
		/**
		 * Maps a native integer back to its constant through the shared helper. What happens for
		 * an integer that matches no constant is left to the helper.
		 */
		public static TransparencyTypes valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(TransparencyTypes.class, intValue);
		}
    }

    public enum FastEditSavePolicies implements IntegerValuedEnum {
    	/**
		 *  Fast editing is disabled.
		 */
    	DISABLE(getDISABLE()),
        /**
		 *  Image is saved after each rendered frame.
		 */
    	EACH_FRAME(getEACHFRAME()),
        /**
		 *  Image is only saved when needed.
		 */
        WHEN_NEEDED(getWHENNEEDED());
		
		private int value;
		
		FastEditSavePolicies(int value) {
			this.value = value;
		}

		private static native int getDISABLENative();
		private static int getDISABLE() {
			JniInitializer.checkInit();
			return getDISABLENative();
		}
		
		private static native int getEACHFRAMENative();
		private static int getEACHFRAME() {
			JniInitializer.checkInit();
			return getEACHFRAMENative();
		}
		
		private static native int getWHENNEEDEDNative();
		private static int getWHENNEEDED() {
			JniInitializer.checkInit();
			return getWHENNEEDEDNative();
		}
		
		@Override
		public int getValue() {
			return value;
		}
		
		public static FastEditSavePolicies valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(FastEditSavePolicies.class, intValue);
		}
    }

    /**
     * Built the same way as TransparencyTypes: each integer is fetched natively once, when the
     * enum class is first initialized.
     */
    public enum AbortCodes implements IntegerValuedEnum {
    	CONTINUE(getCONTINUE()),
        ABORT(getABORT()),
        PRUNE(getPRUNE()),
        DELAY(getDELAY());
		
		private int value;
		
		AbortCodes(int value) {
			this.value = value;
		}

		private static native int getCONTINUENative();
		private static int getCONTINUE() {
			JniInitializer.checkInit();
			return getCONTINUENative();
		}
		
		private static native int getABORTNative();
		private static int getABORT() {
			JniInitializer.checkInit();
			return getABORTNative();
		}
		
		private static native int getPRUNENative();
		private static int getPRUNE() {
			JniInitializer.checkInit();
			return getPRUNENative();
		}
		
		private static native int getDELAYNative();
		private static int getDELAY() {
			JniInitializer.checkInit();
			return getDELAYNative();
		}
		
		@Override
		public int getValue() {
			return value;
		}
		
		public static AbortCodes valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(AbortCodes.class, intValue);
		}
    	
    }

    public enum InvalidateCacheModes implements IntegerValuedEnum {
        /**
		 * Caches are not invalidated during traversal.
		 */
    	OFF(getOFF()),
        /**
		 * Caches are invalidated once.
		 */
    	ONCE(getONCE()),
        /**
		 * Caches are always invalidated.
		 */
        ALWAYS(getALWAYS());
		
		private int value;
		
		private InvalidateCacheModes(int value) {
			this.value = value;
		}

		private static native int getOFFNative();
		private static int getOFF() {
			JniInitializer.checkInit();
			return getOFFNative();
		}
		
		private static native int getONCENative();
		private static int getONCE() {
			JniInitializer.checkInit();
			return getONCENative();
		}

		private static native int getALWAYSNative();
		private static int getALWAYS() {
			JniInitializer.checkInit();
			return getALWAYSNative();
		}
		
		@Override
		public int getValue() {
			return value;
		}
		
		public static InvalidateCacheModes valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(InvalidateCacheModes.class, intValue);
		}
    }

    /**
     * Unlike the other enums, the native getters are declared above the constructor. Member order
     * has no effect here, because the constants call these static methods during initialization
     * either way.
     */
    public enum AutoCacheModes implements IntegerValuedEnum {
        DO_AUTO_CACHE(getDOAUTOCACHE()),
        DONT_AUTO_CACHE(getDONTAUTOCACHE());
		
		private int value;
		
		private static native int getDOAUTOCACHENative();

		private static native int getDONTAUTOCACHENative();

		private static int getDOAUTOCACHE() {
			JniInitializer.checkInit();
			return getDOAUTOCACHENative();
		}
		private static int getDONTAUTOCACHE() {
			JniInitializer.checkInit();
			return getDONTAUTOCACHENative();
		}

		private AutoCacheModes(int value) {
			this.value = value;
		}
		
		@Override
		public int getValue() {
			return value;
		}
		
		public static AutoCacheModes valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(AutoCacheModes.class, intValue);
		}
    	
    }

    /**
     * Holds a Java reference to the callback passed to setPassCallback, so the wrapper stays
     * reachable for as long as this action is. Null means no callback is set.
     */
    private SoGLRenderPassCB passCallback = null;

    /**
	 * Sets or clears the pass callback function, with no user data.
	 */
    public void setPassCallback(SoGLRenderPassCB cb) {
    	// Same as the two-argument form, with null user data.
    	setPassCallback(cb, null);
    }
    
    /**
	 * Sets or clears the pass callback function.
	 * The callback is kept referenced by this action.
	 */
    public void setPassCallback(SoGLRenderPassCB cb, Object userData) {
		// The field is assigned before the native call so it always matches the last callback
		// given. A null callback clears it and sends a zero handle to the native side.
		passCallback = cb;
		// The callback object and its own native handle are both passed. When cb is null,
		// Inventor.ZeroHandle goes in its place.
		setPassCallbackImpl(getNativeResourceHandle(), cb, userData, cb != null ? cb.getNativeResourceHandle() : Inventor.ZeroHandle);
	}
	private static native void setPassCallbackImpl(long resourceHandle, SoGLRenderPassCB callbackFunction, Object userData, long callbackFunctionResourceHandle);

	/**
	 * Enables the element of the given type.
	 * Throws IllegalArgumentException if the type has no native counterpart.
	 */
    public static void enableElement(Class<? extends Inventor> type, int index) {
    	// Resolves the Java class to its native type name before crossing into native code, so the
    	// native call never receives a null name.
    	String nativeTypeName = NativeTypeMap.getNativeTypeName(type);
    	if (nativeTypeName == null) {
    		// Thrown with no message when the class has no entry in NativeTypeMap.
    		throw new IllegalArgumentException();
    	}
    	SoGLRenderAction.enableElementImpl(nativeTypeName, index);
    }
	private static native void enableElementImpl(String className, int index);
	
    /**
	 * Set the cache context.
	 */
    public void setCacheContext(int id) {
		// The id is stored on the native action. generateCacheContext gives a fresh id, and
		// isUsedCacheContext checks whether an id is taken.
		setCacheContextImpl(getNativeResourceHandle(), id);
    }
	private static native void setCacheContextImpl(long resourceHandle, int id);
	
	/**
	 * Get current layer index when using depth peeling.
	 */
    public int getDepthPeelingPass() {
    	// Reads the current depth-peeling layer from the native action. Its meaning depends on the
    	// transparency type in use.
    	return getDepthPeelingPassImpl(getNativeResourceHandle());
    }
	private static native int getDepthPeelingPassImpl(long resourceHandle);
	
	/**
	 * Get the cache context.
	 */
    public int getCacheContext() {
		return getCacheContextImpl(getNativeResourceHandle());
    }
	private static native int getCacheContextImpl(long resourceHandle);

    /**
	 * Returns true if this render action is doing depth peeling.
	 */
    public boolean isDoingDepthPeeling() {
    	return isDoingDepthPeelingImpl(getNativeResourceHandle());
    }
	private static native boolean isDoingDepthPeelingImpl(long resourceHandle);

	/**
	 * Set number of sorted layers passes.
	 */
    public void setSortedLayersNumPasses(int numPasses) {
		setSortedLayersNumPassesImpl(getNativeResourceHandle(), numPasses);
    }
    private static native void setSortedLayersNumPassesImpl(long resourceHandle, int numPasses);

    /**
	 * Get number of sorted layers passes.
	 */
    public int getSortedLayersNumPasses() {
		return getSortedLayersNumPassesImpl(getNativeResourceHandle());
    }
    private static native int getSortedLayersNumPassesImpl(long resourceHandle);

	/**
	 * Toggle on/off the 3D handling for depth peeling.
	 */
    public void enableDepthPeeling3D(boolean value) {
    	enableDepthPeeling3DImpl(getNativeResourceHandle(), value);
    }
    private static native void enableDepthPeeling3DImpl(long resourceHandle, boolean value);

    /**
	 * Handle transparency by applying current transparency type.
	 */
    public boolean handleTransparency(boolean doPassUpdate, boolean useSort) {
    	// Returns the native result, which reports whether the transparency handling applied.
    	return handleTransparencyImpl(getNativeResourceHandle(), doPassUpdate, useSort);
    }
    public boolean handleTransparency(boolean doPassUpdate) {
    	// Sorting defaults to false when not given.
    	return handleTransparency(doPassUpdate, false);
    }
    public boolean handleTransparency() {
    	// Both the pass update and sorting default to false.
    	return handleTransparency(false, false);
    }
    private static native boolean handleTransparencyImpl(long resourceHandle, boolean doPassUpdate, boolean useSort);

	/**
	 * Returns the number of rendering passes.
	 */
    public int getNumPasses() {
		return getNumPassesImpl(getNativeResourceHandle());
    }
    private static native int getNumPassesImpl(long resourceHandle);
    
	/**
	 * Tells you if the traversal should be aborted.
	 */
    public boolean abortNow() {
		return abortNowImpl(getNativeResourceHandle());
    }
    private static native boolean abortNowImpl(long resourceHandle);

    /**
	 * Flags this render action as doing a pass update.
	 */
    public void setPassUpdate(boolean value) {
		setPassUpdateImpl(getNativeResourceHandle(), value);
    }
    private static native void setPassUpdateImpl(long resourceHandle, boolean value);

    /**
	 * Gets the number of the current rendering pass.
	 */
    public int getCurPass() {
		return getCurPassImpl(getNativeResourceHandle());
    }
    private static native int getCurPassImpl(long resourceHandle);

	/**
	 * Returns whether this render action is doing a pass update.
	 */
    public boolean isPassUpdate() {
		return isPassUpdateImpl(getNativeResourceHandle());
    }
    private static native boolean isPassUpdateImpl(long resourceHandle);

	/**
	 * Sets the starting frame count for the action; 0 when not given.
	 */
    public void resetFrameCounter() {
    	// Starts the counter at 0.
    	resetFrameCounter(0);
    }
    public void resetFrameCounter(int cnt) {
		resetFrameCounterImpl(getNativeResourceHandle(), cnt);
    }
    private static native void resetFrameCounterImpl(long resourceHandle, int cnt);
    
    /**
	 * Sets the decimation type and percentage; the percentage is 1
	 * when not given.
	 */
    public void setDecimationValue(SoDecimationTypeElement.Types type) {
    	// The default percentage is 1.
    	setDecimationValue(type, 1f);
    }
    public void setDecimationValue(SoDecimationTypeElement.Types type, float percentage) {
		// A null type throws NullPointerException from getValue before the native call is made.
		setDecimationValueImpl(getNativeResourceHandle(), type.getValue(), percentage);
    }
    private static native void setDecimationValueImpl(long resourceHandle, int type, float percentage);

    /**
	 * Returns the frame counter value.
	 */
    public int getFrameCounter() {
		return getFrameCounterImpl(getNativeResourceHandle());
    }
    private static native int getFrameCounterImpl(long resourceHandle);

    /**
	 * Returns a copy of the action's viewport region.
	 */
    public SbViewportRegion getViewportRegion() {
		// A new region is allocated on every call, and the native side writes the current values
		// into it. The caller owns the result.
		SbViewportRegion region = new SbViewportRegion();
		getViewportRegionImpl(getNativeResourceHandle(), region.getNativeResourceHandle());
		return region;
    }
    private static native void getViewportRegionImpl(long resourceHandle, long regionResourceHandle);
    
	/**
	 * Sets the viewport region in which to render objects.
	 */
	public void setViewportRegion(SbViewportRegion region) {
		// A null region is passed as Inventor.ZeroHandle. This method does not reject it.
		setViewportRegionImpl(getNativeResourceHandle(), region != null ? region.getNativeResourceHandle() : Inventor.ZeroHandle);
	}
	private static native void setViewportRegionImpl(long resourceHandle, long regionResourceHandle);
	
	/**
	 * Sets whether to do auto caching or not.
	 */
	public void shouldAutoCache(AutoCacheModes mode) {
		// A null mode throws NullPointerException before the native call.
		shouldAutoCacheImpl(getNativeResourceHandle(), mode.getValue());
	}
	private static native void shouldAutoCacheImpl(long resourceHandle, int mode);

	/**
	 * Returns the decimation type being used.
	 */
	public SoDecimationTypeElement.Types getDecimationType() {
		// The native integer is converted back to the Java enum constant that carries the same
		// value.
		return IntegerValuedEnumHelper.fromIntValue(SoDecimationTypeElement.Types.class, getDecimationTypeImpl(getNativeResourceHandle()));
	}
	private static native int getDecimationTypeImpl(long resourceHandle);

	/**
	 * Sets the way caches are invalidated.
	 */
	public void setInvalidateCacheMode(InvalidateCacheModes mode) {
		// A null mode throws NullPointerException before the native call.
		setInvalidateCacheModeImpl(getNativeResourceHandle(), mode.getValue());
	}
	private static native void setInvalidateCacheModeImpl(long resourceHandle, int mode);
	
	/**
	 * Get the way caches are invalidated.
	 */
	public InvalidateCacheModes getInvalidateCacheMode() {
		return IntegerValuedEnumHelper.fromIntValue(InvalidateCacheModes.class, getInvalidateCacheModeImpl(getNativeResourceHandle()));
	}
	private static native int getInvalidateCacheModeImpl(long resourceHandle);

	/**
	 * Returns the decimation percentage being used.
	 */
	public float getDecimationPercentage() {
		return getDecimationPercentageImpl(getNativeResourceHandle());
	}
	private static native float getDecimationPercentageImpl(long resourceHandle);

	/**
	 * Returns a copy of the action's logical viewport region.
	 */
	public SbViewportRegion getLogicalViewportRegion() {
		SbViewportRegion region = new SbViewportRegion();
		getLogicalViewportRegionImpl(getNativeResourceHandle(), region.getNativeResourceHandle());
		return region;
	}
    private static native void getLogicalViewportRegionImpl(long resourceHandle, long regionResourceHandle);

	/**
	 * Sets the logical viewport region.
	 */
	public void setLogicalViewportRegion(SbViewportRegion region) {
		setLogicalViewportRegionImpl(getNativeResourceHandle(), region != null ? region.getNativeResourceHandle() : Inventor.ZeroHandle);
	}
    private static native void setLogicalViewportRegionImpl(long resourceHandle, long regionResourceHandle);

	/**
	 * Sets the update area origin and size.
	 */
	public void setUpdateArea(SbVec2f origin, SbVec2f size) {
		// The vectors' backing float arrays are passed directly. A null origin or size reaches the
		// native side as a null array.
		setUpdateAreaImpl(getNativeResourceHandle(), origin != null ? origin.array : null, size != null ?  size.array : null);
	}
	private static native void setUpdateAreaImpl(long resourceHandle, float[] origin, float[] size);

	/**
	 * Returns the update area as { origin, size }.
	 */ 
	public SbVec2f[] getUpdateArea() {
		// Two fresh vectors are allocated so the native side has arrays to fill. Because of this,
		// the null checks below always take the array branch.
		SbVec2f origin = new SbVec2f();
		SbVec2f size = new SbVec2f();
		getUpdateAreaImpl(getNativeResourceHandle(), origin != null ? origin.array : null, size != null ?  size.array : null);
		// Index 0 holds the origin and index 1 holds the size.
		return new SbVec2f[] { origin, size };
	}
	private static native void getUpdateAreaImpl(long resourceHandle, float[] origin, float[] size);

	/**
	 * Generates a cache context id.
	 */
	public static int generateCacheContext() {
		// Static, so a context id can be obtained before any action exists.
		return SoGLRenderAction.generateCacheContextImpl();
	}
	private static native int generateCacheContextImpl();

	/**
	 * Check if cache context is used.
	 */
	public static boolean isUsedCacheContext(int cacheContext) {
		// Static query on a context id. It needs no action instance.
		return SoGLRenderAction.isUsedCacheContextImpl(cacheContext);
	}
	private static native boolean isUsedCacheContextImpl(int cacheContext);

	/**
	 * Tells whether rendering is done remotely.
	 */
	public void setRenderingIsRemote(boolean renderingisRemote) {
		setRenderingIsRemoteImpl(getNativeResourceHandle(), renderingisRemote);
	}
	private static native void setRenderingIsRemoteImpl(long resourceHandle, boolean renderingisRemote);

	/**
	 * Gives information on whether the rendering is remote or not.
	 */
	public boolean getRenderingIsRemote() {
		return getRenderingIsRemoteImpl(getNativeResourceHandle());
	}
	private static native boolean getRenderingIsRemoteImpl(long resourceHandle);
	
	/**
	 * Specifies the number of rendering passes.
	 */
	public void setNumPasses(int numPasses) {
		setNumPassesImpl(getNativeResourceHandle(), numPasses);
	}
	private static native void setNumPassesImpl(long resourceHandle, int numPasses);

	/**
	 * Returns TRUE if alpha test is enabled.
	 */
	public boolean isAlphaTest() {
		return isAlphaTestImpl(getNativeResourceHandle());
	}
	private static native boolean isAlphaTestImpl(long resourceHandle);

	/**
	 * Returns TRUE if sorted layers are supported, without a state.
	 */
	public static boolean isSortedLayersSupported() {
		return isSortedLayersSupported(null);
	}
	
	/**
	 * Returns TRUE if sorted layers are supported.
	 */
	public static boolean isSortedLayersSupported(SoState state) {
		// A null state is sent as Inventor.ZeroHandle, which is how the no-argument overload
		// queries support.
		return isSortedLayersSupportedImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}
	private static native boolean isSortedLayersSupportedImpl(long stateResourceHandle);

	/**
	 * Enables or disables alpha test.
	 */
	public void setAlphaTest(boolean newVal) {
		setAlphaTestImpl(getNativeResourceHandle(), newVal);
	}
	private static native void setAlphaTestImpl(long resourceHandle, boolean newVal);
	
	/**
	 * Returns the cache that is used, or null if none.
	 */
	public SoCache getCache() {
		// Wraps the native cache handle returned for this action through ObjectManager.
		return ObjectManager.getManagedObjectFor(SoCache.class, getCacheImpl(getNativeResourceHandle()));
	}
	private static native long getCacheImpl(long resourceHandle);
	
	public void setDelayedObjDepthWrite(boolean value) {
		setDelayedObjDepthWriteImpl(getNativeResourceHandle(), value);
	}
	private static native void setDelayedObjDepthWriteImpl(long resourceHandle, boolean value);
	
	/**
	 * Sets the cache for the action to use.
	 * The cache is kept referenced by this action.
	 */
	public void setCache(SoCache newCache) {
		cache = newCache;
		setCacheImpl(getNativeResourceHandle(), newCache != null ? newCache.getNativeResourceHandle() : Inventor.ZeroHandle);
	}
	private static native void setCacheImpl(long resourceHandle, long cacheResourceHandle);

	/**
	 * Specify whether smoothing should be performed.
	 */ 
	@Deprecated(since = "101.0.0.0")
	public void setSmoothing(boolean smoothing) {
		setSmoothingImpl(getNativeResourceHandle(), smoothing);
	}
	private static native void setSmoothingImpl(long resourceHandle, boolean smoothing);

	/**
	 * Returns whether smoothing is performed.
	 */
	@Deprecated(since = "101.0.0.0")
	public boolean isSmoothing() {
		return isSmoothingImpl(getNativeResourceHandle());
	}
	private static native boolean isSmoothingImpl(long resourceHandle);

	/**
	 * Specify the policy for saving the image in the backbuffer.
	 */
	public void setFastEditSavePolicy(FastEditSavePolicies policy) {
		setFastEditSavePolicy(policy, false);
	}
	
	/**
	 * Specify the policy for saving the image in the backbuffer.
	 */
	public void setFastEditSavePolicy(FastEditSavePolicies policy, boolean doOrder) {
		// A null policy throws NullPointerException before the native call.
		setFastEditSavePolicyImpl(getNativeResourceHandle(), policy.getValue(), doOrder);
	}
	private static native void setFastEditSavePolicyImpl(long resourceHandle, int policy, boolean doOrder);
	
	/**
	 * Returns the current value of delayed object depth write.
	 */
	public boolean getDelayedObjDepthWrite() {
		return getDelayedObjDepthWriteImpl(getNativeResourceHandle());
	}
	private static native boolean getDelayedObjDepthWriteImpl(long resourceHandle);
	
	/**
	 * Returns the current policy for saving the image in the backbuffer.
	 */
	public FastEditSavePolicies getFastEditSavePolicy() {
		return IntegerValuedEnumHelper.fromIntValue(FastEditSavePolicies.class, getFastEditSavePolicyImpl(getNativeResourceHandle()));
	}
	private static native int getFastEditSavePolicyImpl(long resourceHandle);

	/**
	 * Package-private native lookup of this class's type id.
	 */
	static native String getClassTypeId();
	
	/**
	 * Constructs an action for rendering in the given viewport region.
	 */
	public SoGLRenderAction(SbViewportRegion viewportRegion) {
		// ctorImpl creates the native object first, because its handle must be available as an
		// argument to this(...). A null viewport region is sent as Inventor.ZeroHandle.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl(viewportRegion != null ? viewportRegion.getNativeResourceHandle() : Inventor.ZeroHandle));
	}
	private static native long ctorImpl(long viewportRegionResourceHandle);

	/**
	 * Lets subclasses wrap a handle they created themselves. initializeFields runs only after
	 * super has stored that handle.
	 */
	protected SoGLRenderAction(Inventor.ConstructorCommand command, long resourceHandle) {
		// The base class receives the command and the handle before any field setup happens.
		super(command, resourceHandle);
		initializeFields();
	}

	/**
	 * Specify the type of transparency to use.
	 */
	public void setTransparencyType(TransparencyTypes type) {
		// A null type throws NullPointerException before the native call.
		setTransparencyTypeImpl(getNativeResourceHandle(), type.getValue());
	}
	private static native void setTransparencyTypeImpl(long resourceHandle, int type);

	/**
	 * Returns the type of transparency in use.
	 */
	public TransparencyTypes getTransparencyType() {
		return IntegerValuedEnumHelper.fromIntValue(TransparencyTypes.class, getTransparencyTypeImpl(getNativeResourceHandle()));
	}
	private static native int getTransparencyTypeImpl(long resourceHandle);
}
