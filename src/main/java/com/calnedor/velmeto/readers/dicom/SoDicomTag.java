/*
 * Wraps a native DICOM tag. It can be built empty, from two shorts, from an int, from a string
 * with or without a boolean, or as a copy of another tag. It reports group, element, id, name,
 * keyword and value representation. Every public constructor ends in a native factory wrapped as
 * CreateInstance, so each such tag owns its native object. The copy constructor, toArray and
 * SiDicomElement.getTag first make empty tags and then have native code write into them.
 */
package com.calnedor.velmeto.readers.dicom;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

public class SoDicomTag extends Inventor {
    static {
        // JarInitializer.checkInit runs once at class load, before any constructor calls its
        // native factory.
        JarInitializer.checkInit();
    }
    
    /**
     * This handle is chosen only for CreateInstance tags, which covers every public constructor
     * here. Its static block runs JniInitializer.checkInit before deleteNativeHandleImpl can be
     * called.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
            JniInitializer.checkInit();
        }
        
        private static native void deleteNativeHandleImpl(long handle);
        
        
        public NativeResourceHandle(Inventor inventor, long handle, ConstructorCommand ctorCommand) {
            super(inventor, handle, ctorCommand);
        }
        
        @Override
        protected void deleteNativeHandle(long handle) {
            deleteNativeHandleImpl(handle);
        }
        
    }
    
    /**
     * CreateInstance leads to the nested deletable handle; any other command gets the generic
     * NativeResourceHandle.
     */
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long handle) {
        if(ctorCommand != ConstructorCommand.CreateInstance) 
            return new com.calnedor.internal.NativeResourceHandle(this, handle, ctorCommand);
        else 
            return new  NativeResourceHandle(this, handle, ctorCommand);
    }

    /**
     * initializeFields runs after the Inventor constructor has received the handle, and the public
     * constructors all funnel through here.
     */
    protected SoDicomTag(ConstructorCommand ctorCommand, long handle) {
        super(ctorCommand, handle);
        initializeFields();
    }


    public void setValue(SoDicomTag t1) {
        // Unlike the lookups elsewhere, t1 is dereferenced directly, so a null t1 throws
        // NullPointerException instead of becoming ZeroHandle. Both native handles go to
        // setValueImpl, and this tag keeps its existing native object.
        setValueImpl(getNativeResourceHandle(), t1.getNativeResourceHandle());
    }

    private static native void setValueImpl(long nativeContext, long t1);
    
    // Allocates p2 tags and lets the native side fill them from the array at p.
    public static SoDicomTag[] toArray(long p, long p2) {
        // The count is cast to int for the allocation. With p2 = -1, creating the array throws
        // NegativeArraySizeException. With p2 = 0, the array is empty and toArrayImpl is still
        // called with an empty handle array.
        SoDicomTag[] array = new SoDicomTag[(int) p2];
        long[] handles = new long[(int) p2];
        // Each slot gets a new empty tag with its own native object, and its handle is stored at
        // the same index. For p2 = 3, handles[0..2] line up with array[0..2].
        for (int i = 0; i < p2; i++) {
            array[i] = new SoDicomTag();
            handles[i] = array[i].getNativeResourceHandle();
        }
        // This call runs only after every tag exists, because native code receives only the
        // handles collected above.
        toArrayImpl(p, handles);
        return array;
    }
    
    private static native void toArrayImpl(long nativeContext, long[] array);

    private static native short getElementImpl(long nativeContext);
    
    /**
     * The result is a Java short, which is signed. A 16-bit value of 0x8000 or more therefore
     * reads as negative; for example, 0x8001 arrives as -32767, and (getElement() & 0xFFFF)
     * recovers 32769.
     */
    public short getElement() {
        return getElementImpl(getNativeResourceHandle());
    }


    
    
    private static native int getIdImpl(long nativeContext);
    
    public int getId() {
        // The id is a Java int taken straight from native code, with no arithmetic on group or
        // element here.
        return getIdImpl(getNativeResourceHandle());
    }


    
    
    
    private static native String getNameImpl(long nativeContext);
    
    public String getName() {
        // Name and keyword come from separate native calls, and neither is cached on the Java
        // side.
        return getNameImpl(getNativeResourceHandle());
    }


    
    
    
    private static native String getKeywordImpl(long nativeContext);
    
    public String getKeyword() {
        return getKeywordImpl(getNativeResourceHandle());
    }


    
    
    
    /**
     * Value representation codes whose numbers come from native getters while the enum
     * initializes. A constant's getValue and its ordinal need not agree, so persist or compare
     * getValue, not ordinal.
     */
    public static enum VRs implements IntegerValuedEnum
    {
        AE(getAE()),
        AS(getAS()),
        AT(getAT()),
        CS(getCS()),
        DA(getDA()),
        DS(getDS()),
        DT(getDT()),
        FL(getFL()),
        FD(getFD()),
        IS(getIS()),
        LO(getLO()),
        LT(getLT()),
        OB(getOB()),
        OD(getOD()),
        OF(getOF()),
        OL(getOL()),
        OV(getOV()),
        OW(getOW()),
        PN(getPN()),
        SH(getSH()),
        SL(getSL()),
        SQ(getSQ()),
        SS(getSS()),
        ST(getST()),
        SV(getSV()),
        TM(getTM()),
        UC(getUC()),
        UI(getUI()),
        UL(getUL()),
        UN(getUN()),
        UR(getUR()),
        US(getUS()),
        UT(getUT()),
        UV(getUV()),
         ;
        
        private static native int getAENative();
        
        private static int getAE() {
            // checkInit precedes each native getter because these run inside enum initialization.
            // That can happen before any tag is constructed, and so before the nested handle class
            // has run its own JNI setup.
            JniInitializer.checkInit();
            return VRs.getAENative();
        }
        private static native int getASNative();
        
        private static int getAS() {
            JniInitializer.checkInit();
            return VRs.getASNative();
        }
        private static native int getATNative();
        
        private static int getAT() {
            JniInitializer.checkInit();
            return VRs.getATNative();
        }
        private static native int getCSNative();
        
        private static int getCS() {
            JniInitializer.checkInit();
            return VRs.getCSNative();
        }
        private static native int getDANative();
        
        private static int getDA() {
            JniInitializer.checkInit();
            return VRs.getDANative();
        }
        private static native int getDSNative();
        
        private static int getDS() {
            JniInitializer.checkInit();
            return VRs.getDSNative();
        }
        private static native int getDTNative();
        
        private static int getDT() {
            JniInitializer.checkInit();
            return VRs.getDTNative();
        }
        private static native int getFLNative();
        
        private static int getFL() {
            JniInitializer.checkInit();
            return VRs.getFLNative();
        }
        private static native int getFDNative();
        
        private static int getFD() {
            JniInitializer.checkInit();
            return VRs.getFDNative();
        }
        private static native int getISNative();
        
        private static int getIS() {
            JniInitializer.checkInit();
            return VRs.getISNative();
        }
        private static native int getLONative();
        
        private static int getLO() {
            JniInitializer.checkInit();
            return VRs.getLONative();
        }
        private static native int getLTNative();
        
        private static int getLT() {
            JniInitializer.checkInit();
            return VRs.getLTNative();
        }
        private static native int getOBNative();
        
        private static int getOB() {
            JniInitializer.checkInit();
            return VRs.getOBNative();
        }
        private static native int getODNative();
        
        private static int getOD() {
            JniInitializer.checkInit();
            return VRs.getODNative();
        }
        private static native int getOFNative();
        
        private static int getOF() {
            JniInitializer.checkInit();
            return VRs.getOFNative();
        }
        private static native int getOLNative();
        
        private static int getOL() {
            JniInitializer.checkInit();
            return VRs.getOLNative();
        }
        private static native int getOVNative();
        
        private static int getOV() {
            JniInitializer.checkInit();
            return VRs.getOVNative();
        }
        private static native int getOWNative();
        
        private static int getOW() {
            JniInitializer.checkInit();
            return VRs.getOWNative();
        }
        private static native int getPNNative();
        
        private static int getPN() {
            JniInitializer.checkInit();
            return VRs.getPNNative();
        }
        private static native int getSHNative();
        
        private static int getSH() {
            JniInitializer.checkInit();
            return VRs.getSHNative();
        }
        private static native int getSLNative();
        
        private static int getSL() {
            JniInitializer.checkInit();
            return VRs.getSLNative();
        }
        private static native int getSQNative();
        
        private static int getSQ() {
            JniInitializer.checkInit();
            return VRs.getSQNative();
        }
        private static native int getSSNative();
        
        private static int getSS() {
            JniInitializer.checkInit();
            return VRs.getSSNative();
        }
        private static native int getSTNative();
        
        private static int getST() {
            JniInitializer.checkInit();
            return VRs.getSTNative();
        }
        private static native int getSVNative();
        
        private static int getSV() {
            JniInitializer.checkInit();
            return VRs.getSVNative();
        }
        private static native int getTMNative();
        
        private static int getTM() {
            JniInitializer.checkInit();
            return VRs.getTMNative();
        }
        private static native int getUCNative();
        
        private static int getUC() {
            JniInitializer.checkInit();
            return VRs.getUCNative();
        }
        private static native int getUINative();
        
        private static int getUI() {
            JniInitializer.checkInit();
            return VRs.getUINative();
        }
        private static native int getULNative();
        
        private static int getUL() {
            JniInitializer.checkInit();
            return VRs.getULNative();
        }
        private static native int getUNNative();
        
        private static int getUN() {
            JniInitializer.checkInit();
            return VRs.getUNNative();
        }
        private static native int getURNative();
        
        private static int getUR() {
            JniInitializer.checkInit();
            return VRs.getURNative();
        }
        private static native int getUSNative();
        
        private static int getUS() {
            JniInitializer.checkInit();
            return VRs.getUSNative();
        }
        private static native int getUTNative();
        
        private static int getUT() {
            JniInitializer.checkInit();
            return VRs.getUTNative();
        }
        private static native int getUVNative();
        
        private static int getUV() {
            JniInitializer.checkInit();
            return VRs.getUVNative();
        }
        
        public int getValue() { return value; }
        /**
         * This overloads the built-in valueOf(String). It maps a native code to a constant through
         * IntegerValuedEnumHelper.
         */
        public static VRs valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(VRs.class, value); }
        private VRs(int value) { this.value = value; }
        private final int value;
    }
    
    /**
     * The two shorts go to ctorImpl2 in the given order, and the new native tag is owned as
     * CreateInstance.
     */
    public SoDicomTag(short t1,short t2) {
        this(ConstructorCommand.CreateInstance, ctorImpl2(t1,t2));
    }
    private static native long ctorImpl2(short t1,short t2);
    
    public VRs getVR() {
        // The native int is mapped to a VRs constant by the same helper that VRs.valueOf(int)
        // uses.
        return IntegerValuedEnumHelper.fromIntValue(VRs.class, getVRImpl(getNativeResourceHandle()));
    }
    
    private static native int getVRImpl(long nativeContext);


    
    
    /**
     * The string and flag go to ctorImpl3 unchanged, and the result is owned as CreateInstance.
     */
    public SoDicomTag(String t1,boolean t2) {
        this(ConstructorCommand.CreateInstance, ctorImpl3(t1,t2));
    }
    private static native long ctorImpl3(String t1,boolean t2);


    /**
     * Starts from an empty native tag via this() and then calls setValue with t1. A null t1
     * therefore throws only after that empty tag has been created.
     */
    public SoDicomTag(SoDicomTag t1) {
        this();
        setValue(t1);
    }

    /**
     * Shorthand for SoDicomTag(t1, false).
     */
    public SoDicomTag(String t1) {
        this(t1,false);
    }

    /**
     * The int goes to ctorImpl1, and the new native tag is owned as CreateInstance.
     */
    public SoDicomTag(int t1) {
        this(ConstructorCommand.CreateInstance, ctorImpl1(t1));
    }
    private static native long ctorImpl1(int t1);


    
    
    /**
     * This empty tag is the target that the copy constructor, toArray and SiDicomElement.getTag
     * build before native code writes into it.
     */
    public SoDicomTag() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }
    private static native long ctorImpl();


    
    


    private static native short getGroupImpl(long nativeContext);
    
    /**
     * The group is also a signed short, so values of 0x8000 or more read as negative, as with
     * getElement.
     */
    public short getGroup() {
        return getGroupImpl(getNativeResourceHandle());
    }


}
