/*
 * Exposes a natively implemented buffered shape node to Java: each object carries a native handle,
 * and its public fields are wrappers around the native node's fields. The two nested enums take
 * their integer constants from native code when each enum class is first initialized, so the
 * values come from the native side rather than being written here. Construction runs in one order:
 * the public constructor creates a native instance through ctorImpl, then the protected
 * constructor passes the handle to the superclass, calls initializeFields, and binds every public
 * field to the native field of the same name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbDataType;
import com.calnedor.inventor.fields.SoMFBufferObject;
import com.calnedor.inventor.fields.SoMFEnum;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFBufferObject;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFShort;
import com.calnedor.inventor.internal.JniInitializer;

public class SoBufferedShape extends SoShape {
	
	/**
	 * Shape usage values; each constant's int comes from a native getter during enum
	 * initialization, and JniInitializer.checkInit is called before every such native call.
	 */
	public static enum Usages implements IntegerValuedEnum {

		STATIC(getSTATIC()), 
		DYNAMIC(getDYNAMIC()),

		;

		/**
		 * Native integer for this constant, assigned only in the enum constructor and read back
		 * through getValue.
		 */
		private int value;
		private static native int getSTATICNative();
		private static int getSTATIC() { JniInitializer.checkInit(); return getSTATICNative(); }
		private static native int getDYNAMICNative();
		private static int getDYNAMIC() { JniInitializer.checkInit(); return getDYNAMICNative(); }
		Usages(int value) { this.value = value; }
		public int getValue() { return value; }
		/**
		 * Maps a native integer back to its constant through IntegerValuedEnumHelper; this int
		 * overload sits beside the compiler-generated valueOf(String), which still looks constants
		 * up by name.
		 */
		public static Usages valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(Usages.class, value); }
	}

	/**
	 * Primitive kinds for shapeType, built the same way as Usages, with every constant's value
	 * fetched from native code after a checkInit call.
	 */
	public static enum Types implements IntegerValuedEnum {

		POINTS(getPOINTS()), 
		LINE_STRIP(getLINESTRIP()), 
		LINE_LOOP(getLINELOOP()), 
		LINES(getLINES()), 
		TRIANGLE_STRIP(getTRIANGLESTRIP()), 
		TRIANGLE_FAN(getTRIANGLEFAN()), 
		TRIANGLES(getTRIANGLES()), 
		QUAD_STRIP(getQUADSTRIP()), 
		QUADS(getQUADS()), 
		POLYGON(getPOLYGON()),

		;

		private int value;
		private static native int getPOINTSNative();
		private static int getPOINTS() { JniInitializer.checkInit(); return getPOINTSNative(); }
		private static native int getLINESTRIPNative();
		private static int getLINESTRIP() { JniInitializer.checkInit(); return getLINESTRIPNative(); }
		private static native int getLINELOOPNative();
		private static int getLINELOOP() { JniInitializer.checkInit(); return getLINELOOPNative(); }
		private static native int getLINESNative();
		private static int getLINES() { JniInitializer.checkInit(); return getLINESNative(); }
		private static native int getTRIANGLESTRIPNative();
		private static int getTRIANGLESTRIP() { JniInitializer.checkInit(); return getTRIANGLESTRIPNative(); }
		private static native int getTRIANGLEFANNative();
		private static int getTRIANGLEFAN() { JniInitializer.checkInit(); return getTRIANGLEFANNative(); }
		private static native int getTRIANGLESNative();
		private static int getTRIANGLES() { JniInitializer.checkInit(); return getTRIANGLESNative(); }
		private static native int getQUADSTRIPNative();
		private static int getQUADSTRIP() { JniInitializer.checkInit(); return getQUADSTRIPNative(); }
		private static native int getQUADSNative();
		private static int getQUADS() { JniInitializer.checkInit(); return getQUADSNative(); }
		private static native int getPOLYGONNative();
		private static int getPOLYGON() { JniInitializer.checkInit(); return getPOLYGONNative(); }
		Types(int value) { this.value = value; }
		public int getValue() { return value; }
		public static Types valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(Types.class, value); }
	}

	/**
	 * Public fields are final and assigned exactly once in the protected constructor, each to the
	 * wrapper of the native field whose name equals the Java field name; SoSF types hold one value
	 * and SoMF types a list of values.
	 */
	public final SoSFEnum<Usages> shapeUsage;
	public final SoSFBool primitiveRestartEnabled;
	public final SoSFInt32 primitiveRestartValue;
	public final SoSFBool useNormalsGenerator;
	public final SoSFEnum<Types> shapeType;
	public final SoMFInt32 numVertices;
	public final SoSFBufferObject vertexBuffer;
	public final SoSFShort vertexComponentsCount;
	/**
	 * Enum-typed fields carry the Java enum whose class is handed to ObjectManager when the field
	 * is bound, here SbDataType.DataTypes.
	 */
	public final SoSFEnum<SbDataType.DataTypes> vertexComponentsType;
	public final SoSFShort vertexStride;
	public final SoSFInt32 vertexOffset;
	public final SoSFBufferObject normalBuffer;
	public final SoSFEnum<SbDataType.DataTypes> normalComponentsType;
	public final SoSFShort normalStride;
	public final SoSFInt32 normalOffset;
	public final SoSFBufferObject indexBuffer;
	public final SoSFEnum<SbDataType.DataTypes> indexType;
	public final SoSFInt32 indexOffset;
	public final SoSFBufferObject colorBuffer;
	public final SoSFEnum<SbDataType.DataTypes> colorComponentsType;
	public final SoSFInt32 colorStride;
	public final SoSFInt32 colorOffset;
	public final SoSFInt32 colorComponentsCount;
	/**
	 * The texture-coordinate settings are multi-valued fields, unlike the single-valued vertex,
	 * normal, index and color settings above.
	 */
	public final SoMFBufferObject texCoordsBuffer;
	public final SoMFEnum<SbDataType.DataTypes> texCoordsComponentsType;
	public final SoMFInt32 texCoordsStride;
	public final SoMFInt32 texCoordsOffset;
	public final SoMFInt32 texCoordsComponentsCount;




	/**
	 * Creates the native node and returns its handle; only the public no-argument constructor
	 * calls it.
	 */
	private static native long ctorImpl();
	/**
	 * Wraps a native handle: the superclass receives the command and handle, initializeFields runs
	 * next, and only then is each public field bound through getFieldHandle on this node's handle.
	 * Unchecked warnings are suppressed because getManagedObjectFor receives the raw SoSFEnum or
	 * SoMFEnum class, so its result is cast to the parameterised field type.
	 */
	@SuppressWarnings("unchecked")
	protected SoBufferedShape(Inventor.ConstructorCommand cmd, long nativeHandle) {
		super(cmd, nativeHandle);
		initializeFields();
		{
			// The name string is the only key passed to getFieldHandle, so it has to equal the
			// native field's name; enum fields also pass their enum class as an extra argument.
			shapeUsage = (SoSFEnum<Usages>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "shapeUsage"), Usages.class);
		}
		{
			primitiveRestartEnabled = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "primitiveRestartEnabled"));
		}
		{
			primitiveRestartValue = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "primitiveRestartValue"));
		}
		{
			useNormalsGenerator = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useNormalsGenerator"));
		}
		{
			shapeType = (SoSFEnum<Types>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "shapeType"), Types.class);
		}
		{
			numVertices = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "numVertices"));
		}
		{
			vertexBuffer = ObjectManager.getManagedObjectFor(SoSFBufferObject.class, getFieldHandle(getNativeResourceHandle(), "vertexBuffer"));
		}
		{
			vertexComponentsCount = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "vertexComponentsCount"));
		}
		{
			vertexComponentsType = (SoSFEnum<SbDataType.DataTypes>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "vertexComponentsType"), SbDataType.DataTypes.class);
		}
		{
			vertexStride = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "vertexStride"));
		}
		{
			vertexOffset = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "vertexOffset"));
		}
		{
			normalBuffer = ObjectManager.getManagedObjectFor(SoSFBufferObject.class, getFieldHandle(getNativeResourceHandle(), "normalBuffer"));
		}
		{
			normalComponentsType = (SoSFEnum<SbDataType.DataTypes>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "normalComponentsType"), SbDataType.DataTypes.class);
		}
		{
			normalStride = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "normalStride"));
		}
		{
			normalOffset = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "normalOffset"));
		}
		{
			indexBuffer = ObjectManager.getManagedObjectFor(SoSFBufferObject.class, getFieldHandle(getNativeResourceHandle(), "indexBuffer"));
		}
		{
			indexType = (SoSFEnum<SbDataType.DataTypes>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "indexType"), SbDataType.DataTypes.class);
		}
		{
			indexOffset = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "indexOffset"));
		}
		{
			colorBuffer = ObjectManager.getManagedObjectFor(SoSFBufferObject.class, getFieldHandle(getNativeResourceHandle(), "colorBuffer"));
		}
		{
			colorComponentsType = (SoSFEnum<SbDataType.DataTypes>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "colorComponentsType"), SbDataType.DataTypes.class);
		}
		{
			colorStride = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "colorStride"));
		}
		{
			colorOffset = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "colorOffset"));
		}
		{
			colorComponentsCount = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "colorComponentsCount"));
		}
		{
			texCoordsBuffer = ObjectManager.getManagedObjectFor(SoMFBufferObject.class, getFieldHandle(getNativeResourceHandle(), "texCoordsBuffer"));
		}
		{
			texCoordsComponentsType = (SoMFEnum<SbDataType.DataTypes>) ObjectManager.getManagedObjectFor(SoMFEnum.class, getFieldHandle(getNativeResourceHandle(), "texCoordsComponentsType"), SbDataType.DataTypes.class);
		}
		{
			texCoordsStride = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "texCoordsStride"));
		}
		{
			texCoordsOffset = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "texCoordsOffset"));
		}
		{
			texCoordsComponentsCount = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "texCoordsComponentsCount"));
		}
	}

	/**
	 * Native lookup of the node's class type id as a string; package-private, so only code in this
	 * package can call it.
	 */
	static native String getClassTypeId();

  /**
   * Creates a fresh native node with ctorImpl and wraps it with the CreateInstance command, so it
   * goes through the same field binding as any other construction.
   */
  public SoBufferedShape() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
  }

}
