package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Shader object for the fragment level of the OpenGL pipeline.
 * 
 */
public class SoFragmentShader extends SoShaderObject {
    private static native boolean isSupportedImpl(int value, long nativeResourceHandle_);

	/**
	 * Returns <code>TRUE</code> if the requested shader program type is supported.
	 * 
	 */
	public static boolean isSupported(SourceTypes value)
	{
		        // Delegates with no render state.
		        return isSupported(value, (SoState) null);

	}

	/**
	 * Returns the maximum texture image unit.
	 * 
	 */
    public static int getMaxTextureImageUnit() {return getMaxTextureImageUnitImpl();}
    private static native int getMaxTextureImageUnitImpl();

    static native String getClassTypeId();

    private static native long ctorImpl();

    protected SoFragmentShader(Inventor.ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();

    }
    public SoFragmentShader()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    public static boolean isSupported(SourceTypes value, SoState state)
    {
        // A null state is passed to native code as Inventor.ZeroHandle instead of being
        // dereferenced.
        return SoFragmentShader.isSupportedImpl(value.getValue(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

}
