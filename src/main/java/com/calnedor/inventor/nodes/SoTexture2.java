package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFImage;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.internal.JniInitializer;

public class SoTexture2 extends SoTexture
{
    /**
     file to read texture from
    */
    public final SoSFFilePathString filename;
    /**
     in-memory texture image to read
    */
    public final SoSFImage image;
    /**
     Texture wrapping in T.
    */
    public final SoSFEnum<SoTexture.WrapType> wrapT;
    /**
     Specifies how the texture is loaded (manually or automatically)
    */
    public final SoSFEnum<Loadings> loadingMode;
    /**
     Attaching a property to this field turns this 2D texture into a render-to-texture target. 
               A NULL value means the texture is not used in this manner.
    */
    public final SoSFNode renderToTextureProperty;
    /**
    Modes for loading texture.
    
    <br><b>Values:</b>
    <ul>
    <li>AUTO</li>
    <li>MANUAL</li>
    </ul>
    */
    public static enum Loadings implements IntegerValuedEnum
    {
        /** auto load the texture after initializing it*/
        AUTO (getAUTO()),
        /** manual load the texture after initializing it*/
        MANUAL (getMANUAL());
    
        /**
         * Values are fetched from the native library when the enum class first loads.
         */
        private int value;
        Loadings(int newValue){value=newValue;}
        @Override public int getValue() { return value; }

        /**
         * This overloads valueOf(String) and maps a native int back to a Loadings constant.
         */
        public static Loadings valueOf(int value){return IntegerValuedEnumHelper.fromIntValue(Loadings.class, value);}

        private static native int getAUTONative();
        /**
         * checkInit precedes each native getter because the getters run during enum class
         * initialization.
         */
        private static int getAUTO(){JniInitializer.checkInit();return getAUTONative();}
        private static native int getMANUALNative();
        private static int getMANUAL(){JniInitializer.checkInit();return getMANUALNative();}
    }

    //native stubs for constructors 
    private static native long ctorImpl();
    
    //native stubs for methods 
    private static native void loadTextureImpl(long thisNativeHandle);

// Constructor used by Managed Objects to wrap existing native objects or create new native objects. 
// Should not be called by users, use default constructor instead
    protected SoTexture2(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        // initializeFields runs before the lookups below. Each lookup string must match the native
        // field name.
        initializeFields();

        filename = ObjectManager.getManagedObjectFor(SoSFFilePathString.class, getFieldHandle(getNativeResourceHandle().longValue(),"filename"));
        image = ObjectManager.getManagedObjectFor(SoSFImage.class, getFieldHandle(getNativeResourceHandle().longValue(),"image"));
        // wrapT reuses the WrapType enum declared on SoTexture rather than an enum of its own.
        wrapT = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(),"wrapT"), SoTexture.WrapType.class);
        loadingMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(),"loadingMode"), Loadings.class);
        // A null node in this field means the texture is not a render-to-texture target.
        renderToTextureProperty = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle().longValue(),"renderToTextureProperty"));
    }
    
    static native String getClassTypeId();

    //constructor
    public SoTexture2()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**Loads the texture from filename or in-memory image.*/ 
    public void loadTexture()
    {
        // The handle is unboxed to long here, while the constructor calls longValue() explicitly.
        // Both pass the same native pointer.
        loadTextureImpl(getNativeResourceHandle());
    }

}
