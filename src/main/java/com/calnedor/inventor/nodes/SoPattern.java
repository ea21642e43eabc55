/*
 * Wraps a native node with two string fields and exposes static entry points into native code:
 * getPatternNames lists names, addPattern hands over raw bytes under a category and name, and the
 * loadPatterns overloads load a category. Every loadPatterns overload ends at one of two native
 * calls. Overloads given an explicit count reach loadPatternsImpl, and those without one derive
 * the count from the array and reach loadPatternsImpl1. Overloads without a filter argument
 * default to INCLUSIVE_FILTER.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.internal.JniInitializer;

public class SoPattern extends SoNode  {
	
	/**
	 * Filter values are native integers fetched during enum initialization, and loadPatterns sends
	 * only getValue() to native code.
	 */
	public static enum FilterTypes implements IntegerValuedEnum {
		INCLUSIVE_FILTER(getINCLUSIVEFILTER()),
		EXCLUSIVE_FILTER(getEXCLUSIVEFILTER());
		
		// Computed once during class initialization
		private static native int getINCLUSIVEFILTERNative();
		static private int getINCLUSIVEFILTER() { JniInitializer.checkInit(); return getINCLUSIVEFILTERNative(); }
		
		private static native int getEXCLUSIVEFILTERNative();
		static private int getEXCLUSIVEFILTER() { JniInitializer.checkInit(); return getEXCLUSIVEFILTERNative(); }
		// The backing integer value
		private int value;
		
		// Private constructor
		private FilterTypes(int value) { this.value = value; }
		
		// Value getter
		public int getValue() { return value; }
		
		// Static valueOf converter from int value to enum instance
		static public FilterTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(FilterTypes.class, value);
		}
	}
	
	
	public final SoSFString category;
	public final SoSFString name;
	
	public static native String[] getPatternNames(String category);
	/**
	 * The no-argument form passes a null category to the native lookup.
	 */
	public static String[] getPatternNames() { return getPatternNames(null); }
	
	private static native long ctorImpl();
	private static native void addPatternImpl(String category, String name, byte[] ppmData);
	private static native boolean loadPatternsImpl(String category, int numPatterns, String[] patterns, int filterType);
	private static native boolean loadPatternsImpl1(String category, int numPatterns, String[] patterns, int filterType);
	protected SoPattern(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		category = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "category"));
		name = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "name"));
	}
	
	static native String getClassTypeId();
	/**
	 * The default filter is found by looking up INCLUSIVE_FILTER's integer through valueOf(int),
	 * then forwarded to the four-argument overload.
	 */
	public static boolean loadPatterns(String category, int numPatterns) { return 
		loadPatterns(category, numPatterns, (String[])null, FilterTypes.valueOf(FilterTypes.INCLUSIVE_FILTER.getValue())); }
	/**
	 * With neither a count nor a list, a null array is forwarded, and the array overload turns it
	 * into a count of zero.
	 */
	public static boolean loadPatterns(String category) { return 
		loadPatterns(category, (String[])null, FilterTypes.valueOf(FilterTypes.INCLUSIVE_FILTER.getValue())); }
	
	public static boolean loadPatterns(String category, int numPatterns, String[] patterns) { return 
		loadPatterns(category, numPatterns, patterns, FilterTypes.valueOf(FilterTypes.INCLUSIVE_FILTER.getValue())); }
	public static boolean loadPatterns(String category, String[] patterns) { return 
		loadPatterns(category, patterns, FilterTypes.valueOf(FilterTypes.INCLUSIVE_FILTER.getValue())); }
	
	/**
	 * Forwards the byte array unchanged to native code under the given category and name.
	 */
	public static void addPattern(String category, String name, byte[] ppmData) { addPatternImpl(category, name, ppmData); }
	/**
	 * option must not be null because getValue() is called on it. numPatterns is forwarded as
	 * given next to the array and is not compared with the array's length.
	 */
	public static boolean loadPatterns(String category, int numPatterns, String[] patterns, FilterTypes option) { return 
		loadPatternsImpl(category, numPatterns, patterns, option.getValue()); }
	// A null pattern list is passed on with a count of zero
	public static boolean loadPatterns(String category, String[] patterns, FilterTypes option) { return 
		loadPatternsImpl1(category, patterns == null ? 0 : patterns.length, patterns, option.getValue()); }
	
	public SoPattern() { this(Inventor.ConstructorCommand.CreateInstance, ctorImpl()); }
}
