/*
 * Declares the contract of a render area: clear color, depth and policy, the scene graph root,
 * size, a start-of-render event and a render call that reports a RenderStatus. The two nested
 * enums take their integer codes from native getters at class initialization. RenderEventArg wraps
 * a native event argument built from a render area. It accepts only render areas that are also
 * Inventor objects, because it needs their native handle. The constructor command decides which
 * handle class, and so which deletion path, the native object gets.
 */
package com.calnedor.inventor.viewercomponents;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public interface SiRenderArea
{
        /**
         * Clear policies with native-defined codes; use getValue and valueOf(int) rather than
         * ordinal.
         */
        public static enum ClearPolicies
        implements com.calnedor.inventor.IntegerValuedEnum
        {
                /**
                 * Constants are created in declaration order during class initialization, each
                 * through a native getter preceded by JniInitializer.checkInit.
                 */
                NONE(getNONE()),
                COLORBUFFER(getCOLORBUFFER()),
                DEPTHBUFFER(getDEPTHBUFFER()),
                COLORBUFFER_AND_DEPTHBUFFER(getCOLORBUFFERANDDEPTHBUFFER());

                ClearPolicies(int value){
                        this.value = value;
                }

                /**
                 * Inverse of getValue, delegated to IntegerValuedEnumHelper.
                 */
                public static ClearPolicies valueOf(int intValue){
                        return IntegerValuedEnumHelper.fromIntValue(ClearPolicies.class, intValue);
                }

                @Override
                public int getValue(){
                        return this.value;
                }

                private int value;

                private static native int getNONENative();
                private static int getNONE() {
                        JniInitializer.checkInit();
                        return getNONENative();
                }

                private static native int getCOLORBUFFERNative();
                private static int getCOLORBUFFER() {
                        JniInitializer.checkInit();
                        return getCOLORBUFFERNative();
                }

                private static native int getDEPTHBUFFERNative();
                private static int getDEPTHBUFFER() {
                        JniInitializer.checkInit();
                        return getDEPTHBUFFERNative();
                }

                private static native int getCOLORBUFFERANDDEPTHBUFFERNative();
                private static int getCOLORBUFFERANDDEPTHBUFFER() {
                        JniInitializer.checkInit();
                        return getCOLORBUFFERANDDEPTHBUFFERNative();
                }

        }

        /**
         * Result codes returned by render(); like ClearPolicies, each value is read from the
         * native side when the enum is first initialized.
         */
        public static enum RenderStatus
        implements com.calnedor.inventor.IntegerValuedEnum
        {
                ABORTED(getABORTED()),
                INTERACTIVE(getINTERACTIVE()),
                STILL(getSTILL());

                RenderStatus(int value){
                        this.value = value;
                }

                public static RenderStatus valueOf(int intValue){
                        return IntegerValuedEnumHelper.fromIntValue(RenderStatus.class, intValue);
                }

                @Override
                public int getValue(){
                        return this.value;
                }

                private int value;

                private static native int getABORTEDNative();
                private static int getABORTED() {
                        JniInitializer.checkInit();
                        return getABORTEDNative();
                }

                private static native int getINTERACTIVENative();
                private static int getINTERACTIVE() {
                        JniInitializer.checkInit();
                        return getINTERACTIVENative();
                }

                private static native int getSTILLNative();
                private static int getSTILL() {
                        JniInitializer.checkInit();
                        return getSTILLNative();
                }

        }

        /**
         * Event argument handed to onStartRender handlers; its data is a native object, and
         * createHandleForNativeResource decides which handle class wraps it.
         */
        public static class RenderEventArg
        extends com.calnedor.inventor.Inventor
        implements com.calnedor.inventor.SbEventArg
        {
                /**
                 * Handle type used only for instances created with CreateInstance;
                 * deleteNativeHandle forwards to a native deleter that releases the native
                 * argument.
                 */
                private static final class NativeResourceHandle
                extends DeletableNativeResourceHandle
                {

                        public NativeResourceHandle(Inventor inventorObject,
                                        long nativeResourceHandle, Inventor.ConstructorCommand command)
                        {
                                super(inventorObject, nativeResourceHandle, command);
                        }

                        @Override
                        protected void deleteNativeHandle(long handle)
                        {
                                deleteNativeHandleImpl(handle);
                        }

                        private static native void deleteNativeHandleImpl(long handle);

                        /**
                         * Runs JniInitializer.checkInit when this handle class is initialized,
                         * before deleteNativeHandleImpl can be reached.
                         */
                        static
                        {
                                JniInitializer.checkInit();
                        }
                }

                private static native long ctorImpl(long renderArea);

                private static native void setValueImpl(long nativeResourceHandle, long rhs);

                private static native com.calnedor.inventor.viewercomponents.SiRenderArea getSourceImpl(long nativeResourceHandle);

                /**
                 * Picks the handle from the command. CreateInstance gets the deletable handle
                 * whose deleteNativeHandle frees the native object, and any other command gets
                 * com.calnedor.internal.NativeResourceHandle.
                 */
                @Override
                protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long resourceHandle)
                {
                        if (command == Inventor.ConstructorCommand.CreateInstance)
                                return new NativeResourceHandle(this, resourceHandle, command);
                        else
                                return new com.calnedor.internal.NativeResourceHandle(this, resourceHandle, command);
                }

                /**
                 * Wrapping constructor for an existing handle; initializeFields runs after the
                 * base constructor has set up the handle.
                 */
                protected RenderEventArg(Inventor.ConstructorCommand command, long handle)
                {
                        super(command, handle);
                        initializeFields();
                }

                /**
                 * Builds a new native argument for renderArea and wraps it under CreateInstance,
                 * so it receives the deletable handle.
                 */
                public RenderEventArg(SiRenderArea renderArea)
                {
                        this(Inventor.ConstructorCommand.CreateInstance, ctorImplIntermediate(renderArea));
                }

                /**
                 * Turns the render area into a native handle: null becomes ZeroHandle, and an
                 * Inventor subclass supplies its own handle. Any other implementation throws
                 * UnsupportedOperationException, since a plain Java SiRenderArea has no native
                 * object to pass. For example, a stub implementing only SiRenderArea fails here
                 * before ctorImpl runs.
                 */
                private static long ctorImplIntermediate(SiRenderArea renderArea)
                {
                        if (renderArea != null && !Inventor.class.isAssignableFrom(renderArea.getClass())) {
                                throw new UnsupportedOperationException();
                        }
                        return ctorImpl(
                                        renderArea != null ? ((Inventor)renderArea).getNativeResourceHandle() : ZeroHandle);
                }

                /**
                 * Copies through the native setter; a null rhs throws NullPointerException when
                 * its handle is read.
                 */
                public void setValue(com.calnedor.inventor.viewercomponents.SiRenderArea.RenderEventArg rhs)
                {
                        setValueImpl(getNativeResourceHandle(), rhs.getNativeResourceHandle());
                }

                /**
                 * The native method returns the Java SiRenderArea object directly rather than a
                 * handle, so no ObjectManager lookup happens here.
                 */
                public com.calnedor.inventor.viewercomponents.SiRenderArea getSource()
                {

                        return getSourceImpl(getNativeResourceHandle());
                }
        }

        public abstract com.calnedor.inventor.SbColorRGBA getClearColor();

        public abstract void setClearColor(com.calnedor.inventor.SbColorRGBA color);

        public abstract float getClearDepth();

        public abstract void setClearDepth(float value);

        /**
         * Policy values travel as ClearPolicies constants, whose codes are native-defined.
         */
        public abstract com.calnedor.inventor.viewercomponents.SiRenderArea.ClearPolicies getClearPolicy();

        public abstract void setClearPolicy(com.calnedor.inventor.viewercomponents.SiRenderArea.ClearPolicies policy);

        public abstract com.calnedor.inventor.nodes.SoNode getSceneGraph();

        public abstract void setSceneGraph(com.calnedor.inventor.nodes.SoNode sceneRoot);

        public abstract com.calnedor.inventor.SbVec2i32 getSize();

        public abstract void setSize(com.calnedor.inventor.SbVec2i32 size);

        /**
         * Returns the event whose handlers receive a RenderEventArg.
         */
        public abstract com.calnedor.inventor.SbEventHandler<com.calnedor.inventor.viewercomponents.SiRenderArea.RenderEventArg> onStartRender();

        /**
         * Reports the outcome as a RenderStatus constant.
         */
        public abstract com.calnedor.inventor.viewercomponents.SiRenderArea.RenderStatus render();
}
