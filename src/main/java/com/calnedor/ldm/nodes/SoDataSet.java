/*
 * Exposes a native volume data set node to Java. Each public method passes the node's native
 * handle, and its arguments, to a private static native method. Object arguments become native
 * handles, or Inventor.ZeroHandle when null; box arguments become their backing int arrays. The
 * constructors look up every public field by name on the native object. Setting or resetting a
 * reader also records the reader in m_customReader before the native call. A deprecated modifier
 * hook keeps a static table from native handle to a Java LDMDataModifier, which notifyModifier
 * reads to pass a box, level and byte buffer to user code.
 */
package com.calnedor.ldm.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFBox3f;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.SoLDMDataAccess;
import com.calnedor.ldm.SoLDMTileID;
import com.calnedor.ldm.SoLDMTopoOctree;
import com.calnedor.ldm.fields.SoSFLDMDataTransform;
import com.calnedor.ldm.fields.SoSFLDMResourceParameters;
import com.calnedor.ldm.internal.JarInitializer;
import com.calnedor.ldm.internal.JniInitializer;
import com.calnedor.ldm.readers.SoLDMReader;
import com.calnedor.ldm.readers.SoVolumeReader;
import com.calnedor.ldm.writers.SoVolumeWriter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;
import java.util.Hashtable;

public class SoDataSet
    extends SoNode
{
    /**
     * Each constant's integer code is not fixed in Java but fetched from native code when the enum
     * class initializes, so getValue and valueOf(int) always agree with whatever the native layer
     * reports.
     */
    public enum DataTypes implements IntegerValuedEnum
    {
        /**
         * Each constant's getter runs JniInitializer.checkInit before its native call, so the JNI
         * initialization check happens before any code is read during enum initialization.
         */
        UNSIGNED_BYTE(getUNSIGNEDBYTE()),
        UNSIGNED_SHORT(getUNSIGNEDSHORT()),
        UNSIGNED_INT32(getUNSIGNEDINT32()),
        SIGNED_BYTE(getSIGNEDBYTE()),
        SIGNED_SHORT(getSIGNEDSHORT()),
        SIGNED_INT32(getSIGNEDINT32()),
        FLOAT(getFLOAT()),
        DOUBLE(getDOUBLE());
        
        /**
         * Native integer code for this constant, set once by the constructor and used by getValue
         * and by the static helpers such as dataSize.
         */
        private int value;
        private DataTypes(int value)
        {
            this.value = value;
        }
        
        public int getValue()
        {
            return value;
        }
    
        /**
         * This overloads the String-based Enum.valueOf and maps a native code back to a constant
         * through IntegerValuedEnumHelper; getDataType relies on it to turn the native result into
         * a DataTypes value.
         */
        public static DataTypes valueOf(int intValue)
        {
            return IntegerValuedEnumHelper.fromIntValue(DataTypes.class, intValue);
        }

        private native static int getUNSIGNEDBYTENative();
        private static int getUNSIGNEDBYTE()
        {
            JniInitializer.checkInit();
            return getUNSIGNEDBYTENative();
        }

        private native static int getUNSIGNEDSHORTNative();
        private static int getUNSIGNEDSHORT()
        {
            JniInitializer.checkInit();
            return getUNSIGNEDSHORTNative();
        }

        private native static int getUNSIGNEDINT32Native();
        private static int getUNSIGNEDINT32()
        {
            JniInitializer.checkInit();
            return getUNSIGNEDINT32Native();
        }

        private native static int getSIGNEDBYTENative();
        private static int getSIGNEDBYTE()
        {
            JniInitializer.checkInit();
            return getSIGNEDBYTENative();
        }

        private native static int getSIGNEDSHORTNative();
        private static int getSIGNEDSHORT()
        {
            JniInitializer.checkInit();
            return getSIGNEDSHORTNative();
        }

        private native static int getSIGNEDINT32Native();
        private static int getSIGNEDINT32()
        {
            JniInitializer.checkInit();
            return getSIGNEDINT32Native();
        }

        private native static int getFLOATNative();
        private static int getFLOAT()
        {
            JniInitializer.checkInit();
            return getFLOATNative();
        }

        private native static int getDOUBLENative();
        private static int getDOUBLE()
        {
            JniInitializer.checkInit();
            return getDOUBLENative();
        }

    };
    
        /**
         * Every field is final and set in both constructors from the native field found under the
         * same name, so each string passed to getFieldHandle must match a native field name
         * exactly.
         */
        public final SoSFInt32 dataSetId;
        public final SoSFFilePathString fileName;
        public final SoSFBool useCompressedTexture;
        public final SoSFUShort texturePrecision;
        public final SoSFBox3f extent;
        public final SoSFLDMDataTransform dataTransform;
        public final SoSFBool allocateResourceOnRender;
        public final SoSFLDMResourceParameters ldmResourceParameters;


        /**
         * Same as setReader(reader, false), so the async flag passed to native code is false.
         */
        public void setReader(SoVolumeReader reader)
        {
            setReader(reader, false);
        }

/**
 * @deprecated  This interface is deprecated.
 */
 @Deprecated 
        public void setLDMDataModifier(LDMDataModifier modifier)
        {
            // Any earlier modifier for this node is removed first, so passing null only
            // unregisters it. A non-null modifier is stored and then registered natively; the null
            // path makes no native call.
            s_dataModifiers.remove( getNativeResourceHandle());
            if( modifier != null)
            {
                s_dataModifiers.put( getNativeResourceHandle(), modifier);
                setLDMDataModifierNativ( getNativeResourceHandle());
            }
        }
        
        /**
         * The class is abstract but declares no abstract method, and the default modifyData does
         * nothing, so a subclass only has an effect if it overrides modifyData. Being a non-static
         * inner class, each instance needs an enclosing SoDataSet.
         */
        @Deprecated
        public abstract class LDMDataModifier
        {
            public void modifyData( SbBox3i32 box, int lodLevel, ByteBuffer data) {}
        }

        /**
         * Holds a Java reference to the reader last passed to setReader or setLDMReader; the
         * native call that follows is what actually installs it.
         */
        private void onSetReader( SoVolumeReader reader)
        {
            m_customReader = reader;
        }

        /**
         * Drops the Java-side reader reference; resetReader calls this before the native reset.
         */
        private void onResetReader()
        {
            m_customReader = null;
        }

        protected SoDataSet( Inventor.ConstructorCommand cmd, long handle)
    {
        // The super call must create or attach the native object first, because every field lookup
        // below reads getNativeResourceHandle.
        super(cmd, handle);
        initializeFields();
       dataSetId = ObjectManager.getManagedObjectFor( SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(),"dataSetId"));
       fileName = ObjectManager.getManagedObjectFor( SoSFFilePathString.class, getFieldHandle(this.getNativeResourceHandle(),"fileName"));
       useCompressedTexture = ObjectManager.getManagedObjectFor( SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(),"useCompressedTexture"));
       texturePrecision = ObjectManager.getManagedObjectFor( SoSFUShort.class, getFieldHandle(this.getNativeResourceHandle(),"texturePrecision"));
       extent = ObjectManager.getManagedObjectFor( SoSFBox3f.class, getFieldHandle(this.getNativeResourceHandle(),"extent"));
       dataTransform = ObjectManager.getManagedObjectFor( SoSFLDMDataTransform.class, getFieldHandle(this.getNativeResourceHandle(),"dataTransform"));
       allocateResourceOnRender = ObjectManager.getManagedObjectFor( SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(),"allocateResourceOnRender"));
       ldmResourceParameters = ObjectManager.getManagedObjectFor( SoSFLDMResourceParameters.class, getFieldHandle(this.getNativeResourceHandle(),"ldmResourceParameters"));
    }
        /**
         * For subclasses that build their native object through createNativeObject(ctorMethod, args).
         */
        protected SoDataSet( Inventor.ConstructorCommand cmd, String ctorMethod, Object... args)
    {
        // Here the native object is built by the superclass from ctorMethod and args; the field
        // setup that follows is the same as in the handle-based constructor.
        super(cmd, ctorMethod, args);
        initializeFields();
       dataSetId = ObjectManager.getManagedObjectFor( SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(),"dataSetId"));
       fileName = ObjectManager.getManagedObjectFor( SoSFFilePathString.class, getFieldHandle(this.getNativeResourceHandle(),"fileName"));
       useCompressedTexture = ObjectManager.getManagedObjectFor( SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(),"useCompressedTexture"));
       texturePrecision = ObjectManager.getManagedObjectFor( SoSFUShort.class, getFieldHandle(this.getNativeResourceHandle(),"texturePrecision"));
       extent = ObjectManager.getManagedObjectFor( SoSFBox3f.class, getFieldHandle(this.getNativeResourceHandle(),"extent"));
       dataTransform = ObjectManager.getManagedObjectFor( SoSFLDMDataTransform.class, getFieldHandle(this.getNativeResourceHandle(),"dataTransform"));
       allocateResourceOnRender = ObjectManager.getManagedObjectFor( SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(),"allocateResourceOnRender"));
       ldmResourceParameters = ObjectManager.getManagedObjectFor( SoSFLDMResourceParameters.class, getFieldHandle(this.getNativeResourceHandle(),"ldmResourceParameters"));
    }
    static native String getClassTypeId();
    /**
     * Allocates a new SbVec3i32 and lets native code fill its backing array, so each call returns
     * a separate object that callers may change freely.
     */
    public SbVec3i32 getTileDimension()
    {
        SbVec3i32 __retVal = new SbVec3i32();
                getTileDimensionImpl( this.getNativeResourceHandle(), __retVal.array);
        return __retVal;
    }    public int getDatumSize()
    {
        return getDatumSizeImpl( this.getNativeResourceHandle());
    }    public SbVec3i32 getDimension()
    {
        SbVec3i32 __retVal = new SbVec3i32();
                getDimensionImpl( this.getNativeResourceHandle(), __retVal.array);
        return __retVal;
    }    public int getDataSize()
    {
        return getDataSizeImpl( this.getNativeResourceHandle());
    }    public boolean isInMemory( SoLDMTileID tileID)
    {
        // A null tileID is sent as ZeroHandle rather than rejected in Java; isDataInMemory below
        // handles null the same way.
        return isInMemoryImpl( this.getNativeResourceHandle(), tileID != null ? tileID.getNativeResourceHandle() : Inventor.ZeroHandle);
    }    public boolean isDataInMemory( SoLDMTileID tileID)
    {
        return isDataInMemoryImpl( this.getNativeResourceHandle(), tileID != null ? tileID.getNativeResourceHandle() : Inventor.ZeroHandle);
    }    public void writeTile( SoLDMTileID tileID, SoBufferObject buffer, SoVolumeWriter writer)
    {
        // Each of the three object arguments is turned into its native handle independently, and
        // any null among them becomes ZeroHandle.
        writeTileImpl( this.getNativeResourceHandle(), tileID != null ? tileID.getNativeResourceHandle() : Inventor.ZeroHandle, buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle, writer != null ? writer.getNativeResourceHandle() : Inventor.ZeroHandle);
    }    public DataTypes getDataType()
    {
        // Converts the native type code to a constant through DataTypes.valueOf(int), the same
        // mapping filled in when the enum loaded.
        return DataTypes.valueOf(getDataTypeImpl( this.getNativeResourceHandle()));
    }    public void readTile( SoLDMTileID tileID, SoBufferObject buffer, boolean async)
    {
        readTileImpl( this.getNativeResourceHandle(), tileID != null ? tileID.getNativeResourceHandle() : Inventor.ZeroHandle, buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle, async);
    }    public void resetReader()
    {
        // The Java reference is cleared before the native reset, so m_customReader is null after
        // this call even if the native call throws.
        onResetReader();
        
        resetReaderImpl( this.getNativeResourceHandle());
    }    @Deprecated
    public int getOverlapping()
    {
        return getOverlappingImpl( this.getNativeResourceHandle());
    }    public boolean undoEditing( int editId)
    {
        return undoEditingImpl( this.getNativeResourceHandle(), editId);
    }    public SoLDMTopoOctree getLDMTopoOctree()
    {
        // Wraps the returned native handle through ObjectManager instead of constructing a new
        // Java object directly.
        return ObjectManager.getManagedObjectFor( SoLDMTopoOctree.class, getLDMTopoOctreeImpl( this.getNativeResourceHandle()));
    }    public static int dataSize( DataTypes type)
    {
        // Uses the constant's native code, so a null type throws NullPointerException in Java
        // before any native call; isDataSigned and isDataFloat behave the same way.
        return dataSizeImpl( type.getValue());
    }    public static int getMaxNumDataSets()
    {
        return getMaxNumDataSetsImpl();
    }    public void setReader( SoVolumeReader reader, boolean async)
    {
        // Records the reader in Java and then passes it to native code with the async flag.
        // setLDMReader writes to the same m_customReader, so the field holds whichever reader of
        // either kind was set last.
        onSetReader( reader);
        
        setReaderImpl( this.getNativeResourceHandle(), reader != null ? reader.getNativeResourceHandle() : Inventor.ZeroHandle, async);
    }    public static boolean isDataSigned( DataTypes type)
    {
        return isDataSignedImpl( type.getValue());
    }    public static boolean isDataFloat( DataTypes type)
    {
        return isDataFloatImpl( type.getValue());
    }    public SoVolumeReader getReader()
    {
        // Returns the wrapper for whatever reader native code reports, not the m_customReader
        // field.
        return ObjectManager.getManagedObjectFor( SoVolumeReader.class, getReaderImpl( this.getNativeResourceHandle()));
    }    public void setLDMReader( SoLDMReader ldmReader)
    {
        onSetReader( ldmReader);
        
        setLDMReaderImpl( this.getNativeResourceHandle(), ldmReader != null ? ldmReader.getNativeResourceHandle() : Inventor.ZeroHandle);
    }    /**
     * 
     * @return  minima and maxima of the complete image data set, or null if they are not available.
     */
    public long[] getMinMax()
    {
        // Native code writes the minimum into the first one-element array and the maximum into the
        // second, and returns whether they exist. For example, if it writes 0 and 255 and returns
        // true, the result is {0, 255}; if it returns false, the result is null.
        long __retParam[] = new long[1];
        long __retParam_1[] = new long[1];
        boolean __retval = getMinMaxImpl( this.getNativeResourceHandle(), __retParam, __retParam_1);
        if( __retval)
        {
            long[] __retVal = new long[2];
            __retVal[0] = __retParam[0];
            __retVal[1] = __retParam_1[0];
            return __retVal;
        }
        else
        {
            return null;
        }
    }    public int numSigBits()
    {
        return numSigBitsImpl( this.getNativeResourceHandle());
    }    public SoLDMReader getLDMReader()
    {
        return ObjectManager.getManagedObjectFor( SoLDMReader.class, getLDMReaderImpl( this.getNativeResourceHandle()));
    }    public int editBoxes( Collection<SbVec3i32> boxCenters, int hierarchyLevels, double minVoxelSize)
    {
        // A null collection is rejected here with IllegalArgumentException. Otherwise the
        // SbVec3i32 centers are handed to native code as a plain Object[] from toArray, in the
        // collection's iteration order.
        if( boxCenters == null)
        {
            throw new IllegalArgumentException( "boxCenters cannot be null");
        }
        
        return editBoxesImpl( this.getNativeResourceHandle(), boxCenters.toArray(), hierarchyLevels,  minVoxelSize);
    }    public boolean redoEditing( int editId)
    {
        return redoEditingImpl( this.getNativeResourceHandle(), editId);
    }    public boolean hasEditedTile()
    {
        return hasEditedTileImpl( this.getNativeResourceHandle());
    }    public int editSolidShape( SoNode shape, double minVoxelSize)
    {
        return editSolidShapeImpl( this.getNativeResourceHandle(), shape != null ? shape.getNativeResourceHandle() : Inventor.ZeroHandle, minVoxelSize);
    }    /**
     * 
     * @return  edit id that may be used as input for other methods
     */
    public int startEditing()
    {
        // Native code writes the new id into the one-element array. The method returns that id
        // when the call reports true, and 0 when it reports false.
        int __retParam[] = new int[1];
        boolean __retval = startEditingImpl( this.getNativeResourceHandle(), __retParam);
        if( __retval)
        {
            return __retParam[0];
        }
        else
        {
            return 0;
        }
    }    public boolean finishEditing( int editId)
    {
        return finishEditingImpl( this.getNativeResourceHandle(), editId);
    }    /**
     * 
     * @return  minima and maxima of the complete image data set, or null if they are not available.
     */
    public double[] getDoubleMinMax()
    {
        // Same out-parameter pattern as getMinMax, but with doubles: a two-element array {min,
        // max}, or null when native code reports false.
        double __retParam[] = new double[1];
        double __retParam_1[] = new double[1];
        boolean __retval = getDoubleMinMaxImpl( this.getNativeResourceHandle(), __retParam, __retParam_1);
        if( __retval)
        {
            double[] __retVal = new double[2];
            __retVal[0] = __retParam[0];
            __retVal[1] = __retParam_1[0];
            return __retVal;
        }
        else
        {
            return null;
        }
    }    public SoLDMDataAccess getLdmDataAccess()
    {
        // Like the other getters that return objects, this wraps a native handle through
        // ObjectManager.
        return ObjectManager.getManagedObjectFor( SoLDMDataAccess.class, getLdmDataAccessImpl( this.getNativeResourceHandle()));
    }    public int editTile( SoLDMTileID tileID, SoBufferObject buffer)
    {
        return editTileImpl( this.getNativeResourceHandle(), tileID != null ? tileID.getNativeResourceHandle() : Inventor.ZeroHandle, buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle);
    }    public int editSubVolume( SbBox3i32 box, double minVoxelSize)
    {
        // The box is passed as its backing int array, or null. The two editSubVolume overloads map
        // to editSubVolumeImpl1 (voxel size) and editSubVolumeImpl (buffer), and the suffix only
        // separates the native signatures.
        return editSubVolumeImpl1( this.getNativeResourceHandle(), box != null ? box.array : null, minVoxelSize);
    }    public int editSurfaceShape( SoNode shape, float relativeInsideWeight, double minVoxelSize)
    {
        return editSurfaceShapeImpl( this.getNativeResourceHandle(), shape != null ? shape.getNativeResourceHandle() : Inventor.ZeroHandle, relativeInsideWeight, minVoxelSize);
    }    public int editSubVolume( SbBox3i32 box, SoBufferObject buffer)
    {
        return editSubVolumeImpl( this.getNativeResourceHandle(), box != null ? box.array : null, buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle);
    }    public int editTile( SoLDMTileID tileID, double insideValue)
    {
        // Overload that passes an inside value instead of a buffer, routed to editTileImpl1;
        // editTile with a buffer goes to editTileImpl.
        return editTileImpl1( this.getNativeResourceHandle(), tileID != null ? tileID.getNativeResourceHandle() : Inventor.ZeroHandle, insideValue);
    }
    /**
     * Called only by setLDMDataModifier after a modifier is stored, passing the data set's native
     * handle.
     */
    private native static void setLDMDataModifierNativ( long dataSetHandle);

    /**
     * Has no Java caller in this class. It finds the modifier registered under dataSetHandle and
     * gives it the six coordinates as an SbVec-free SbBox3i32, the level and the data buffer.
     */
    private static void notifyModifier( long dataSetHandle, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int level, ByteBuffer data)
    {
        // Sets the buffer to the platform byte order, so multi-byte reads in modifyData decode
        // values the way native memory stores them.
        data.order( ByteOrder.nativeOrder());
        // A handle with no entry gives null here; the NullPointerException that follows is caught
        // by the same handler as failures inside modifyData.
        LDMDataModifier mod = s_dataModifiers.get( dataSetHandle);
        try
        {
            mod.modifyData( new SbBox3i32( minX, minY, minZ, maxX, maxY, maxZ), level, data);
        } catch (Exception e)
        {
            // Exceptions are printed and swallowed, so nothing thrown by the modifier leaves this
            // method.
            e.printStackTrace();
        }
    }

    /**
     * Static and shared by all data sets, keyed by native handle. Hashtable rejects null keys and
     * values, which setLDMDataModifier respects by only calling put for non-null modifiers.
     */
    private static Hashtable<Long, LDMDataModifier> s_dataModifiers = new Hashtable<>();

    /**
     * These static type queries take only the enum's native code; the instance natives below all
     * take the node handle first.
     */
    private native static boolean isDataSignedImpl( int type);
    private native static boolean isDataFloatImpl( int type);
    private native static int dataSizeImpl( int type);
    private native static void getTileDimensionImpl( long objectHandle, int[] __retVal);
    private native static int getDatumSizeImpl( long objectHandle);
    private native static void getDimensionImpl( long objectHandle,  int[] __retVal);
    private native static int getDataSizeImpl( long objectHandle);
    private native static boolean isInMemoryImpl( long objectHandle,  long tileID);
    private native static boolean isDataInMemoryImpl( long objectHandle,  long tileID);
    private native static void writeTileImpl( long objectHandle,  long tileID,  long buffer,  long writer);
    private native static int getDataTypeImpl( long objectHandle);
    private native static void readTileImpl( long objectHandle,  long tileID,  long buffer,  boolean async);
    private native static void resetReaderImpl( long objectHandle);
    private native static int getOverlappingImpl( long objectHandle);
    private native static boolean undoEditingImpl( long objectHandle,  int editId);
    private native static long getLDMTopoOctreeImpl( long objectHandle);
    private native static int getMaxNumDataSetsImpl();
    private native static void setReaderImpl( long objectHandle,  long reader,  boolean async);
    private native static long getReaderImpl( long objectHandle);
    private native static void setLDMReaderImpl( long objectHandle,  long ldmReader);
    /**
     * Each array has one element and receives a single output value; the boolean result says
     * whether the values were written.
     */
    private native static boolean getMinMaxImpl( long objectHandle,  long[] minValue, long[] maxValue);
    private native static int numSigBitsImpl( long objectHandle);
    private native static long getLDMReaderImpl( long objectHandle);
    private native static int editBoxesImpl( long objectHandle,  Object[] boxCenters, int hierarchyLevels, double minVoxelSize);
    private native static boolean redoEditingImpl( long objectHandle,  int editId);
    private native static boolean hasEditedTileImpl( long objectHandle);
    private native static int editSolidShapeImpl( long objectHandle,  long shape, double minVoxelSize);
    /**
     * The single int array receives the new edit id when the call returns true.
     */
    private native static boolean startEditingImpl( long objectHandle,  int[] editId);
    private native static boolean finishEditingImpl( long objectHandle,  int editId);
    private native static boolean getDoubleMinMaxImpl( long objectHandle,  double[] minValue, double[] maxValue);
    private native static long getLdmDataAccessImpl( long objectHandle);
    private native static int editTileImpl( long objectHandle,  long tileID,  long buffer);
    private native static int editSubVolumeImpl1( long objectHandle,  int[] box,  double minVoxelSize);
    private native static int editSurfaceShapeImpl( long objectHandle,  long shape, float relativeInsideWeight, double minVoxelSize);
    private native static int editSubVolumeImpl( long objectHandle,  int[] box,  long buffer);
    private native static int editTileImpl1( long objectHandle,  long tileID, double insideValue);
    /**
     * Reader last set through setReader or setLDMReader, or null after resetReader; getReader and
     * getLDMReader do not read it.
     */
    private SoVolumeReader m_customReader;
    
    static
    {
        // Runs once when the class initializes, before any instance is built or any static native
        // is used through this class.
        JarInitializer.checkInit();
    }

}
