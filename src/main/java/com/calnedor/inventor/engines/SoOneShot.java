/*
 * Wraps a native engine with inputs duration, trigger, flags, disable and timeIn and with outputs
 * timeOut, isActive and ramp. The protected constructor binds the inputs by native field name and
 * the outputs through per-output native getters. FlagsType gives the bit values for flags, and
 * each constant reads its integer from native code when the enum initializes. The flags wrapper is
 * created with FlagsType.class so that it is typed with that enum.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFTime;
import com.calnedor.inventor.fields.SoSFTrigger;
import com.calnedor.inventor.internal.JniInitializer;

public class SoOneShot extends SoEngine
{
    //
	// static constructor
	//
	
	private static native long ctorImpl();
	
	public SoOneShot()
	{
		// The native engine exists before delegation, so the protected constructor always gets its
		// handle.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	//
	// constructor used for CreateInstance and ResolveHandle
	//
	
	protected SoOneShot(ConstructorCommand ctorCommand, long nativeResourceHandle)
	{
		super(ctorCommand, nativeResourceHandle);
		initializeFields();
		
        duration = SoSFTime.class.cast(ObjectManager.getManagedObjectFor(SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "duration")));

        trigger = SoSFTrigger.class.cast(ObjectManager.getManagedObjectFor(SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "trigger")));

        // The extra FlagsType.class argument lets ObjectManager build a bit-mask wrapper typed
        // with this enum.
        flags = SoSFBitMask.class.cast(ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "flags"), FlagsType.class));

        disable = SoSFBool.class.cast(ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "disable")));

        timeIn = SoSFTime.class.cast(ObjectManager.getManagedObjectFor(SoSFTime.class, getFieldHandle(getNativeResourceHandle(), "timeIn")));

        // The outputs come from dedicated native getters, unlike the named inputs above.
        timeOut = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getTimeOutFieldHandle(getNativeResourceHandle()));
        
        isActive = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getIsActiveFieldHandle(getNativeResourceHandle()));
        
        ramp = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getRampFieldHandle(getNativeResourceHandle()));
	}

	//
	// native type name in the C++ library
	//
	
	static native String getClassTypeId();
	
	//
	// field accessors
	//
	
	public enum FlagsType implements IntegerValuedEnum
    {
        /**
         * Constant values are not fixed in Java; each one is fetched from native code while
         * FlagsType initializes.
         */
        RETRIGGERABLE(getRETRIGGERABLE()),
        
        HOLD_FINAL(getHOLDFINAL()),
        ;
        
        private int value;
        
        private static native int getRETRIGGERABLENative();
        
        private static int getRETRIGGERABLE()
        {
            // Enum constants are built during class initialization, possibly before anything else
            // has loaded the native library, so setup is checked before the native call.
            JniInitializer.checkInit();
            
            return getRETRIGGERABLENative();
        }
        
        private static native int getHOLDFINALNative();
        
        private static int getHOLDFINAL()
        {
            // Same guard as above, because HOLD_FINAL is initialized through a native call too.
            JniInitializer.checkInit();
            
            return getHOLDFINALNative();
        }

        /**
         * Stores the native-supplied integer so that getValue can return it without another native
         * call.
         */
        private FlagsType(int value)
        {
            this.value = value;
        }
        
        public int getValue()
        {
            return value;
        }
        
        /**
         * Maps an integer back to the constant holding that value through IntegerValuedEnumHelper;
         * it overloads, and does not replace, the built-in valueOf(String).
         */
        public static FlagsType valueOf(int intValue)
        {
            return IntegerValuedEnumHelper.fromIntValue(FlagsType.class, intValue);
        }
    }
    
    public final SoSFTime duration;
    
    public final SoSFTrigger trigger;

    /**
     * Typed with FlagsType so that only this enum's bits are used with the field.
     */
    public final SoSFBitMask<FlagsType> flags;

    public final SoSFBool disable;

    public final SoSFTime timeIn;
    
    public final SoEngineOutput timeOut;
    
    private static native long getTimeOutFieldHandle(long handle);
    
    public final SoEngineOutput isActive;

    private static native long getIsActiveFieldHandle(long handle);
    
    public final SoEngineOutput ramp;
    
    private static native long getRampFieldHandle(long handle);
}

// EOF
