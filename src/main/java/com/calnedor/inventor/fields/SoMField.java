/*
 * Base for multiple-valued fields: it wraps the native count, resize, delete, insert and
 * string-based get/set calls and runs a Java-side hook before each change. Each hook decides
 * whether its operation would alter the number of values. If a user-supplied buffer is installed
 * through onSetValuesBuffer, the hook throws UnsupportedOperationException before the native call.
 * Subclasses call the same hooks from their own setters, so m_userDefinedBuffer is the state that
 * all these checks share.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;

public abstract class SoMField extends SoField {

	static native String getClassTypeId();
	private static native int getNumImpl(long handle);
	
	private static native void setNumImpl(long handle, int num);
	private static native void deleteValuesImpl(long handle, int start, int numValues);
	private static native void insertSpaceImpl(long handle, int start, int numToInsert);
	private static native boolean set1Impl(long handle, int index, String value);
	private static native void get1Impl(long handle, int index, String[] value);
	
	/**
	 * Set only by onSetValuesBuffer and cleared only by onSetValue; while non-null, every
	 * capacityChange call throws.
	 */
	private ByteBuffer m_userDefinedBuffer = null;
	
	protected void onSetValue() {
		m_userDefinedBuffer = null;
	}
	
	/**
	 * Validates in order: non-empty, direct, native byte order, writable, and a whole number of
	 * values; e.g. a limit of 64 bytes with a value size of 8 gives 8 values, while 60 is
	 * rejected.
	 */
	protected int onSetValuesBuffer(java.nio.ByteBuffer buffer) {
		if ((buffer == null) || (buffer.limit() == 0))
			throw new IllegalArgumentException("Empty or null user supplied buffer.");
		if (!buffer.isDirect())
			throw new IllegalArgumentException("Not a direct buffer supplied.");
		if (!buffer.order().equals(java.nio.ByteOrder.nativeOrder()))
			throw new IllegalArgumentException("Buffer endian different from native endian.");
		if (buffer.isReadOnly())
			throw new IllegalArgumentException("Read-only buffer supplied.");
		if (buffer.limit() % getValueSize() != 0) 
			throw new IllegalArgumentException("Buffer size is incompatible with element size.");
		
		int num = (int) (buffer.limit() / getValueSize());
		// Recorded only after every check passes, so a rejected buffer leaves any previous one in
		// place.
		m_userDefinedBuffer = buffer;
		return num;
	}
	
	@Override
	protected void preMortenClean() {
		// setNum(0) goes through onSetNum, which clears the user buffer instead of raising a
		// capacity error, so this cleanup cannot be refused.
		setNum(0);
		super.preMortenClean();
	}
	
	private boolean capacityChangeForSetNum(int num) {
		return getNum() != num;
	}

	private boolean capacityChangeForDeleteValues(int start, int numValues) {
		// Any non-zero count is a change, including the -1 that deleteValues(start) passes.
		return numValues != 0;		
	}

	private boolean capacityChangeForInsertSpace(int start, int numValues) {
		// Only positive counts are a change; zero or negative insertions never are.
		return numValues > 0;
	}

	private boolean capacityChangeForSet1Value(int index) {
		// An index at or past the end means the field must grow, e.g. index 5 with 5 values.
		return !(index < getNum());
	}
	
	private boolean capacityChangeForSetValues(int start, int numValues) {
		// E.g. with 8 values, start 6 with 3 new values gives 9 > 8, a growth; start 6 with 2
		// values does not.
		return start + numValues > getNum();
	}
	
	protected void onSetNum(int num) {
		// special case for num = 0 or 1 which act like set/setValue method
		if (num >= 0 && num <= 1) {
			onSetValue();
		}
		else if (capacityChangeForSetNum(num)) {
			capacityChange();
		}
	}

	protected void onDeleteValues(int start, int numValues) {
		if (capacityChangeForDeleteValues(start, numValues)) {
			capacityChange();
		}
	}

	protected void onInsertSpace(int start, int numToInsert) {
		if (capacityChangeForInsertSpace(start, numToInsert)) {
			capacityChange();
		}
	}
	
	protected void onSet1Value(int index) {
		if (capacityChangeForSet1Value(index)) {
			capacityChange();
		}
	}
	
	protected void onSetValues(int start, int numValues) {
		if (capacityChangeForSetValues(start, numValues)) {
			capacityChange();
		}
	}
	
	private void capacityChange() {
		if (m_userDefinedBuffer != null) {
			throw new UnsupportedOperationException("Capacity of field cannot be changed while user data is used");
		}
	}
	
	protected SoMField(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}
		
  public void deleteValues(final int start) {
    // Passes a count of -1, so with a user buffer installed this always throws.
    deleteValues(start, -1);
  }
  
  /**
	 * Get the number of value.
	 */
  public int getNum() {
    return getNumImpl(getNativeResourceHandle());
  }

  /**
	 * Set a number of value.
	 */
  public void setNum(final int num) {
		onSetNum(num);
    // The hook runs first, so a refused change never reaches native code; the same order holds in
    // the methods below.
    setNumImpl(getNativeResourceHandle(), num);
  }

  /**
	 * Delete value from the array offset for the given number of values.
	 */
  public void deleteValues(final int start, final int numValues) {
		onDeleteValues(start, numValues);
    deleteValuesImpl(getNativeResourceHandle(), start, numValues);
  }
  
  /**
	 * Insert value from the array offset for the given number of values.
	 */
  public void insertSpace(final int start, final int numValues) {
		onInsertSpace(start, numValues);
    insertSpaceImpl(getNativeResourceHandle(), start, numValues);
  }
  
	/**
	 * Set a value at specific index (the value is read from String).
	 */
  public boolean set1(int index, String value) {
		onSet1Value(index);
    // Applies the same growth check as set1Value, then returns whatever set1Impl reports.
    return set1Impl(getNativeResourceHandle(), index, value);
  }
  
  /**
	 * Get a value at specific index (the value is returned as a String).
	 */
  public String get1(int index) {
    // One-element array used as an out-parameter that get1Impl fills.
    String[] value = new String[1];
    get1Impl(getNativeResourceHandle(), index, value);
    return value[0];
  }
}
