package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.devices.SoGLContext;
import com.calnedor.inventor.fields.SoMFNode;
import com.calnedor.inventor.fields.SoMFPath;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFTrigger;
import com.calnedor.inventor.fields.SoSFVec2s;
import com.calnedor.inventor.internal.JniInitializer;

/** Property node that states which part of the scene graph will be rendered to a texture and onto which size or resolution.
*/

public class SoRenderToTextureProperty extends SoNode 
{
    /** Scene graph to render to the texture.
    @OIVJSdoc_type NodeField
    */
    public final SoMFNode node;

    /** A path can be used instead of a node field.
    */
    public final SoMFPath path;

    /** Controls the frequency of the update of the rendering.
    @OIVJSdoc_type ITSelectEnum
    */
    public final SoSFEnum<UpdatePolicies> updatePolicy;

    /** Color of the background, which is visible in texture when no object is rendered.
    @OIVJSdoc_type Color
    */
    public final SoSFColor backgroundColor;

    /** size of the target in pixels
    @OIVJSdoc_type Vec2Integer
    */
    public final SoSFVec2s size;

    /** Defines the type of information that will be captured after the rendering of the scene graph.
    @OIVJSdoc_type ITSelectEnum
    */
    public final SoSFEnum<Components> component;

    /** Triggers an update of the rendering.
    @OIVJSdoc_type Trigger
    */
    public final SoSFTrigger trigger;

    // Keep the objects passed to the native side referenced.
    private SoGLRenderAction glRenderAction;
    /**
     * Like glRenderAction, this only keeps the passed context referenced on the Java side.
     */
    private SoGLContext contextForSharing;


    private static native void setContextForSharingImpl(long poHandle, long context);
    @Deprecated(since = "10.0.0.0")
    public void setContextForSharing(SoGLContext context) {
        contextForSharing = context;
        setContextForSharingImpl(getNativeResourceHandle(),
                                 (context != null) ? context.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    }

    private static native long getGLRenderActionImpl(long poHandle);
    public SoGLRenderAction getGLRenderAction() {
        // Wraps the handle the native node currently holds through ObjectManager, independent of
        // the Java-side field.
        return ObjectManager.getManagedObjectFor(SoGLRenderAction.class,
                                                 getGLRenderActionImpl(getNativeResourceHandle().longValue()));
    }

    private static native void setGLRenderActionImpl(long poHandle, long glRenderAction);
    /**
     * The reference is stored first. Null clears it and is sent to the native side as ZeroHandle.
     */
    public void setGLRenderAction(SoGLRenderAction glRenderAction) {
        this.glRenderAction = glRenderAction;
        setGLRenderActionImpl(getNativeResourceHandle(),
                              ((glRenderAction != null) ? glRenderAction.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
    }

    private static native long ctorImpl();
    public SoRenderToTextureProperty() {
        // Creates the native node, then wraps its handle through the protected constructor.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Values are read from native code at class load, so getValue(), not ordinal(), is what the
     * component field stores. DEPTH here is a separate constant from
     * SoRenderToTarget.Attachments.DEPTH.
     */
    public enum Components implements IntegerValuedEnum
    {
    /**
    RGB color information is saved
    */
        RGB(getRGB()),
    
    /**
    RGB color information and transparency is saved
    */
        RGB_TRANSPARENCY(getRGBTRANSPARENCY()),
    
    /**
    RGB color information and alpha texture channel is saved
    */
        RGB_ALPHA(getRGBALPHA()),
    
    /**
    Depth information is saved
    */
        DEPTH(getDEPTH());

        private int value;

        Components (int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static Components valueOf(int valueToFind) {
            return IntegerValuedEnumHelper.fromIntValue(Components.class, valueToFind);
        }

        private static native int getRGBNative();
        private static int getRGB() {
            JniInitializer.checkInit();
            return getRGBNative();
        }

        private static native int getRGBTRANSPARENCYNative();
        private static int getRGBTRANSPARENCY() {
            JniInitializer.checkInit();
            return getRGBTRANSPARENCYNative();
        }

        private static native int getRGBALPHANative();
        private static int getRGBALPHA() {
            JniInitializer.checkInit();
            return getRGBALPHANative();
        }

        private static native int getDEPTHNative();
        private static int getDEPTH() {
            JniInitializer.checkInit();
            return getDEPTHNative();
        }
    };

    /**
     * ON_TRIGGER works together with the trigger field. The integer values come from native code,
     * so compare getValue() rather than ordinals.
     */
    public enum UpdatePolicies implements IntegerValuedEnum
    {
    /**
    will create an image at each frame
    */
        EACH_FRAME(getEACHFRAME()),
    
    /**
    image will be created if the scene graph changes
    */
        WHEN_NEEDED(getWHENNEEDED()),
    
    /**
    image will be created if the trigger is touched
    */
        ON_TRIGGER(getONTRIGGER());

        private int value;

        UpdatePolicies (int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static UpdatePolicies valueOf(int valueToFind) {
            return IntegerValuedEnumHelper.fromIntValue(UpdatePolicies.class, valueToFind);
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

        private static native int getONTRIGGERNative();
        private static int getONTRIGGER() {
            JniInitializer.checkInit();
            return getONTRIGGERNative();
        }
    };


        //////////////////////////////////////////////////////////////////////
        //
        // Create from handle
        //
        //////////////////////////////////////////////////////////////////////
        protected SoRenderToTextureProperty(Inventor.ConstructorCommand command, long handle) {
            // super binds the native handle that every field lookup below reads.
            super(command, handle);
            this.initializeFields();

        node 
            = 
            ObjectManager.getManagedObjectFor(SoMFNode.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "node")));
        path 
            = 
            ObjectManager.getManagedObjectFor(SoMFPath.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "path")));
        // The enum class given here must match the field's declared type parameter: UpdatePolicies
        // here, Components for component.
        updatePolicy 
            = 
            ObjectManager.getManagedObjectFor(SoSFEnum.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "updatePolicy")), UpdatePolicies.class);
        backgroundColor 
            = 
            ObjectManager.getManagedObjectFor(SoSFColor.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "backgroundColor")));
        size 
            = 
            ObjectManager.getManagedObjectFor(SoSFVec2s.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "size")));
        component 
            = 
            ObjectManager.getManagedObjectFor(SoSFEnum.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "component")), Components.class);
        trigger 
            = 
            ObjectManager.getManagedObjectFor(SoSFTrigger.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "trigger")));
        }

    } // End SoRenderToTextureProperty
