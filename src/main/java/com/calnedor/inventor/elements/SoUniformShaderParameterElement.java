/*
 * Collects shader parameter nodes in a native accumulated element kept in a state. getInstance
 * looks up the element for a state and returns it as a managed Java object. The add overloads
 * attach a parameter: one passes only the parameter, and a deprecated one also passes an SoMFNode
 * list handle. The init, push and pop overrides forward this element's handle along with the state
 * and, for pop, the previous top element. The class is loaded once with nativeDerivedClassInit.
 * The no-argument constructor registers the runtime class and saves its stack index and element
 * key.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFNode;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoShaderParameter;

public class SoUniformShaderParameterElement extends SoAccumulatedElement {

    static native String getClassTypeId();

    public static SoUniformShaderParameterElement getInstance(SoState state) {
        long stateHandle = state != null ?  state.getNativeResourceHandle() : Inventor.ZeroHandle;
        // ObjectManager turns the native instance handle for this state into the Java wrapper of
        // this element type.
        return ObjectManager.getManagedObjectFor(SoUniformShaderParameterElement.class, getInstanceImpl(stateHandle));
    }

    private static native long getInstanceImpl(long stateHandle);
    private static native void pushImpl(long elementHandle, long stateHandle);
    private static native void popImpl(long elementHandle, long stateHandle, long previousTopElementHandle);

    private native static void nativeDerivedClassInit();
    private static native void addImpl(long stateHandle, long parameterHandle);
    private static native void addImpl1(long stateHandle, long parameterHandle, long parameterContainer);

    private static native int[] initCustomClass(long nativeHandle, Inventor instance, boolean isCustomClass, String superClassNativeTypeName, int superClassNativeClassStackIndex, int superClassNativeClassElementKey);
    private static native int getClassStackIndexImpl();
    private native static long ctorImpl();
    private native static void initImpl(long elementHandle, long stateHandle);

    static {
        nativeDerivedClassInit();
    }

    public static void add(SoState state, SoShaderParameter parameter) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        long parameterHandle = parameter != null ? parameter.getNativeResourceHandle() : Inventor.ZeroHandle;
        // The static add works through the state alone; no element instance is needed by the
        // caller.
        addImpl(stateHandle, parameterHandle);
    }

    @Deprecated(since = "1.0.0.0")
    public static void add(SoState state, SoShaderParameter parameter, SoMFNode parameterList) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        long parameterHandle = parameter != null ? parameter.getNativeResourceHandle() : Inventor.ZeroHandle;
        long parameterListHandle = parameterList != null ? parameterList.getNativeResourceHandle() : Inventor.ZeroHandle;
        // The parameter list is passed as a third handle, and a null list becomes
        // Inventor.ZeroHandle.
        addImpl1(stateHandle, parameterHandle, parameterListHandle);
    }

    protected SoUniformShaderParameterElement(ConstructorCommand commandPurpose, String derivedClassNativeTypeName, Object... derivedClassCtorParams) {
        super(commandPurpose, derivedClassNativeTypeName, derivedClassCtorParams);
        initializeFields();
    }

    protected SoUniformShaderParameterElement(ConstructorCommand neatians, long instance){
        super(neatians, instance);
        initializeFields();
    }

    @Override
    protected void init(SoState state){
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        initImpl(getNativeResourceHandle(), stateHandle);
    }

    protected SoUniformShaderParameterElement(){
        this(ConstructorCommand.CreateFromInstance, ctorImpl());

        Class<?> thisClass = getClass();
        boolean isCustomClass = NativeTypeMap.processCustomClass(thisClass);
        // The stack index and key saved earlier for this runtime class are handed to native, which
        // returns updated values.
        int[] result = initCustomClass(getNativeResourceHandle(), SoUniformShaderParameterElement.this, isCustomClass, NativeTypeMap.getNativeTypeName(thisClass), ElementManager.getSavedClassStackIndex(thisClass), ElementManager.getSavedClassElementKey(thisClass));
        ElementManager.saveClassStackIndex(thisClass, result[0]);
        ElementManager.saveClassElementKey(thisClass, result[1]);
    }

    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    @Override
    public void pop(SoState state, SoElement prevTopElement) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        long instanceHandle = prevTopElement != null ? prevTopElement.getNativeResourceHandle() : Inventor.ZeroHandle;
        // Native gets this element, the state and the element that was on top before the pop.
        popImpl(getNativeResourceHandle(), stateHandle, instanceHandle);
    }

    @Override
    public void push(SoState state) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        // Only this element's handle and the state handle are needed to push.
        pushImpl(getNativeResourceHandle(), stateHandle);
    }
}
