package com.calnedor.velmeto.readers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.ldm.readers.SoVolumeReader;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.readers.dicom.SiDicomDataSet;

public class SoVRDicomFileReader extends SoVolumeReader {
    static {JarInitializer.checkInit();}

    private static native long ctorImpl();
    private static native boolean setDirectoryImpl(long addr, String dir);
    private static native boolean setFilenameListImpl(long addr, String firstFile, int firstFileIndex, int lastFileIndex, int step);
    private static native int setFilenamePatternImpl(long addr, String pattern);
    private static native boolean setFilenameListFromSeriesImpl(long addr, String directoryName);
    private static native long getDicomDataSetImpl(long addr, long index);
    private static native long getDicomDataImpl(long addr);

    protected SoVRDicomFileReader(Inventor.ConstructorCommand cmd, long nativeAddress) {
        super(cmd, nativeAddress);
        initializeFields();
    }

    /** Constructs a Volume file reader for DICOM files */
    public SoVRDicomFileReader() {
        // ctorImpl() runs before the protected constructor, so the native object already exists
        // when its address is handed to the base class.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /** The type of the class in the Inventor 3D database. */
    static native String getClassTypeId();

    /** Sets the directory where DICOM files are located. */
    public boolean setDirectory(String path) {
        return setDirectoryImpl(getNativeResourceHandle(), path);
    }

    /** Sets the DICOM files to read using a range of file index numbers and
     * an increment. */
    public boolean setFilenameList(String firstFile,
                           int firstFileIndex, int lastFileIndex, int step) {
        return setFilenameListImpl(getNativeResourceHandle(), firstFile, firstFileIndex, lastFileIndex, step);
    }

    /** Sets the DICOM files to read using a range of file index numbers.
     * This method is equivalent to calling the previous method with step=1.
     */
    public boolean setFilenameList(String firstFile, int firstFileIndex, int lastFileIndex) {
        // A step of 1 keeps every index from firstFileIndex to lastFileIndex.
        return setFilenameList(firstFile, firstFileIndex, lastFileIndex, 1 );
    }

    /** Sets the DICOM files to read starting at the given file index.
     * This method is equivalent to calling
     * setFilenameList(firstFile, firstFileIndex, MAX_INT, 1) */
    public boolean setFilenameList(String firstFile, int firstFileIndex) {
        // Integer.MAX_VALUE serves as an open upper bound, so this call is the same as
        // setFilenameList(firstFile, firstFileIndex, 2147483647, 1).
        return setFilenameList(firstFile, firstFileIndex, Integer.MAX_VALUE, 1 );
    }

    /** Sets the DICOM files to read using a range of all integer filename
     * numbers. This method is equivalent to calling
     * setFilenameList(firstFile, 0, MAX_INT, 1) */
    public boolean setFilenameList(String firstFile) {
        // The start index is fixed at 0 and the end at Integer.MAX_VALUE, so every non-negative
        // int index up to that bound lies in range.
        return setFilenameList(firstFile, 0, Integer.MAX_VALUE, 1 );
    }


    /** Sets the DICOM filename list in slice order using a format string.
     */
    public int setFilenamePattern(String pattern){
        // The native int result is returned unchanged rather than being turned into a boolean.
        return setFilenamePatternImpl(getNativeResourceHandle(), pattern);
    }

    /** Sets the DICOM file list from a series. */
    public boolean setFilenameListFromSeries(String directoryName){
        return setFilenameListFromSeriesImpl(getNativeResourceHandle(), directoryName);
    }

    /** Returns the DICOM data set identified by the given value. */
    public SiDicomDataSet getDicomDataSet(long directorySeries) {
        // The native address is wrapped through ObjectManager as an SiDicomDataSet, the same class
        // that the cast expects.
        return (SiDicomDataSet)ObjectManager.getManagedObjectFor(SiDicomDataSet.class, getDicomDataSetImpl(getNativeResourceHandle(), directorySeries));
    }

    /** Returns the object containing the DICOM data of this reader.
     */
    public SoVRDicomData getDicomData(){
        return (SoVRDicomData)ObjectManager.getManagedObjectFor(SoVRDicomData.class, getDicomDataImpl(getNativeResourceHandle()));
    }
}
