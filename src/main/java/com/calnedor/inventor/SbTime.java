/*
 * Wraps a native time value reached through a handle held by the Inventor base class, so every
 * getter, setter and arithmetic operation forwards that handle to a static native method.
 * Instances built with CreateInstance get a handle type that deletes the native object through
 * deleteNativeHandleImpl, while other constructor commands get the generic handle. Operations come
 * in two kinds: add, substract, multiply and divide change this time in place, whereas plus,
 * minus, times, over and remainder allocate a fresh SbTime and pass its handle to native code as
 * the output. In the arithmetic and compareTo calls a null SbTime argument is passed as
 * ZeroHandle.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.internal.JniInitializer;

public class SbTime extends Inventor implements Comparable
{
    /**
     * Pattern handed to formatDate(String) when the caller supplies none.
     */
    public static final String DEFAULT_FORMAT_DATE = "%#c";

    protected SbTime(ConstructorCommand command, long handle)
    {
        super(command, handle);

        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,
            long handle)
    {
        // Only instances this class created itself get the private handle whose delete hook frees
        // the native time; any other command uses the generic handle type from
        // com.calnedor.internal.
        if (command == ConstructorCommand.CreateInstance)
        {
            return new NativeResourceHandle(this, handle, command);
        }
        else
        {
            return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
        }
    }

    private static native void 	setValueImpl(long thisHandle, double t);

    private static native long ctorImpl();

    public SbTime()
    {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native void 	setToTimeOfDayImpl(long thisHandle);

    public void setToTimeOfDay()
    {
        setToTimeOfDayImpl(getNativeResourceHandle());
    }

    private static native void setValueImpl1(long thisHandle, long sec, long usec);

    private static native long ctorImpl1(double t);

    public SbTime(double t)
    {
        this(ConstructorCommand.CreateInstance, ctorImpl1(t));
    }

    private static native void zeroImpl(long thisHandle);

    public static SbTime zero()
    {
        // Allocates a fresh native time and then has zeroImpl overwrite its value, so each call
        // returns an independent object; maxTime and getTimeOfDay follow the same pattern.
        SbTime zero = new SbTime();
        zeroImpl(zero.getNativeResourceHandle());
        return zero;
    }

    private static native void maxTimeImpl(long thisHandle);

    public static SbTime maxTime()
    {
        SbTime maxTime = new SbTime();
        maxTimeImpl(maxTime.getNativeResourceHandle());
        return maxTime;
    }

    private static native void getValueImpl(long thisHandle, long[] sec, long[] usec);

    public TimeVal getValue()
    {
        TimeVal res = new TimeVal();

        // Single-element arrays act as output parameters that the native call fills with seconds
        // and microseconds before they are copied into the TimeVal.
        long[] sec = new long[1];
        long[] usec = new long[1];

        getValueImpl(getNativeResourceHandle(), sec, usec);

        res.sec = sec[0];
        res.usec = usec[0];

        return res;
    }

    private static native long getMsecValueImpl(long thisHandle);

    public long getMsecValue()
    {
        return getMsecValueImpl(getNativeResourceHandle());
    }

    private static native void setMsecValueImpl(long thisHandle, long millisecs);

    public void setMsecValue(long millisecs)
    {
        setMsecValueImpl(getNativeResourceHandle(), millisecs);
    }

    private static native double getDoubleValueImpl(long thisHandle);

    public double getDoubleValue()
    {
        return getDoubleValueImpl(getNativeResourceHandle());
    }

    public void setValue(double t)
    {
        setValueImpl(getNativeResourceHandle(), t);
    }

    public void setValue(long sec, long usec)
    {
        setValueImpl1(getNativeResourceHandle(), sec, usec);
    }

    /**
     * Plain mutable holder for the pair read by getValue(); it holds copies, so changing it does
     * not affect any SbTime.
     */
    public static class TimeVal
    {
        static
        {
            JniInitializer.checkInit();
        }

        public long sec;
        public long usec;
    }

    private static native int compareToInternalImpl(long thisHandle, long rhsHandle);

    private int compareToInternal(SbTime in)
    {
        long thisHandle = getNativeResourceHandle();
        // A null argument is compared against ZeroHandle instead of throwing; otherwise the handle
        // is unboxed with longValue().
        long rhsHandle = (in != null) ? in.getNativeResourceHandle().longValue() : ZeroHandle;

        return compareToInternalImpl(thisHandle, rhsHandle);
    }

    @Override
    public int compareTo(Object o)
    {
        // The cast throws ClassCastException for objects that are not SbTime.
        return compareToInternal((SbTime) o);
    }

    private static native String formatImpl(long thisHandle, String string);

    public String format()
    {
        // Pattern passed to format(String) when the caller supplies none.
        String string = "%S.%i";

        return format(string);
    }

    public String format(String string)
    {
        return formatImpl(getNativeResourceHandle(), string);
    }

    private static native String formatDateImpl(long thisHandle, String string);

    public String formatDate()
    {
        String string = DEFAULT_FORMAT_DATE;

        return formatDate(string);
    }

    public String formatDate(String string)
    {
        return formatDateImpl(getNativeResourceHandle(), string);
    }

    private static native boolean equalsImpl(long thisHandle, long rhsHandle);

    @Override
    public boolean equals(Object rhs)
    {
        if (rhs == this)
        {
            return true;
        }

        if (rhs instanceof SbTime)
        {
            // Equality is decided by the native comparison of the two underlying values, not by
            // identity or by the handle numbers.
            return equalsImpl(getNativeResourceHandle(), ((SbTime)rhs).getNativeResourceHandle());
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        long msec = getMsecValue();
        // Folds the 64-bit millisecond value into 32 bits by XORing its halves: 0x1_00000002 gives
        // 1 ^ 2 = 3.
        return (int)(msec ^ (msec >>> 32));
    }

    private static native void substractImpl(long thisHandle, long timeHandle);

    public void substract(SbTime in)
    {
        // Changes this time and returns nothing; minus() gives the same difference as a new
        // object.
        substractImpl(getNativeResourceHandle(), (in != null) ? in.getNativeResourceHandle() : ZeroHandle);
    }

    private static native void divideImpl(long thisHandle, double divider);

    public void divide(double divider)
    {
        // Only a zero divisor is rejected, and since -0.0 == 0.0 in Java that is rejected too; NaN
        // and tiny non-zero divisors still reach the native call.
        if (divider == 0.0)
        {
            throw new ArithmeticException("Divide by zero");
        }

        divideImpl(getNativeResourceHandle(), divider);
    }

    private static native void multiplyImpl(long thisHandle, double multiplier);

    public void multiply(double multiplier)
    {
        multiplyImpl(getNativeResourceHandle(), multiplier);
    }

    private static native void 	addImpl(long thisHandle, long timeHandle);

    public void add(SbTime in)
    {
        addImpl(getNativeResourceHandle(), (in != null) ? in.getNativeResourceHandle() : ZeroHandle);
    }

    public SbTime(long sec, long usec)
    {
        this(ConstructorCommand.CreateInstance, ctorImpl2(sec, usec));
    }

    public SbTime(SbTime in)
    {
        // Creates and initialises a native time first, then copies the value of in into it.
        this();
        setValue(in);
    }

    private static native long ctorImpl2(long sec, long usec);

    private static native void setValueImpl2(long thisHandle, long timeHandle);

    public void setValue(SbTime in)
    {
        // Unlike the arithmetic methods, this does not map null to ZeroHandle: a null in throws
        // NullPointerException here.
        setValueImpl2(getNativeResourceHandle(), in.getNativeResourceHandle());
    }

    private static native void 	overImpl(long thisHandle, double divider, long resHandle);

    public SbTime over(double divider)
    {
        if (divider == 0.0)
        {
            throw new ArithmeticException("Divide by zero");
        }

        // The quotient goes into a new object, leaving this time unchanged; the zero check above
        // matches divide().
        SbTime res = new SbTime();

        overImpl(getNativeResourceHandle(), divider, res.getNativeResourceHandle());

        return res;
    }

    private static native void 	timesImpl(long thisHandle, double multiplier, long resHandle);

    public SbTime times(double multiplier)
    {
        SbTime res = new SbTime();

        timesImpl(getNativeResourceHandle(), multiplier, res.getNativeResourceHandle());

        return res;
    }

    private static native double overImpl1(long thisHandle, long timeHandle);

    public double over(SbTime t2)
    {
        // Returns the ratio of this time to t2 as a plain double rather than as a time.
        return overImpl1(getNativeResourceHandle(), (t2 != null) ? t2.getNativeResourceHandle() : ZeroHandle);
    }

    private static native void 	minusImpl(long thisHandle, long timeHandle, long resHandle);

    public SbTime minus(SbTime in)
    {
        SbTime res = new SbTime();

        minusImpl(getNativeResourceHandle(), (in != null) ? in.getNativeResourceHandle() : ZeroHandle, res.getNativeResourceHandle());

        return res;
    }

    private static native void 	plusImpl(long thisHandle, long timeHandle, long resHandle);

    public SbTime plus(SbTime in)
    {
        SbTime res = new SbTime();

        plusImpl(getNativeResourceHandle(), (in != null) ? in.getNativeResourceHandle() : ZeroHandle, res.getNativeResourceHandle());

        return res;
    }

    private static native void remainderImpl(long thisHandle, long timeHandle, long resHandle);

    public SbTime remainder(SbTime in)
    {
        SbTime res = new SbTime();

        remainderImpl(getNativeResourceHandle(), (in != null) ? in.getNativeResourceHandle() : ZeroHandle, res.getNativeResourceHandle());

        return res;
    }

    private static native void sleepImpl(int seconds);

    public static void sleep(int seconds)
    {
        sleepImpl(seconds);
    }

    private static native void usleepImpl(long microSeconds);

    public static void usleep(long microSeconds)
    {
        usleepImpl(microSeconds);
    }

    private static native void getTimeOfDayImpl(long thisHandle);

    public static SbTime getTimeOfDay()
    {
        SbTime now = new SbTime();
        getTimeOfDayImpl(now.getNativeResourceHandle());
        return now;
    }

    private static native void toArrayImpl(long arrayOfTimeHandles, long[] outputTimeHandles);

    public static SbTime[] toArray(long arrayOfTimeHandles, long count)
    {
        SbTime[] res = new SbTime[(int)count];
        // Handles are collected in parallel with the new objects so that toArrayImpl can copy the
        // source values into native times these wrappers already own.
        long[] outHandles = new long[(int)count];

        for (int i = 0; i < count; i++)
        {
            res[i] = new SbTime();
            outHandles[i] = res[i].getNativeResourceHandle();
        }

        toArrayImpl(arrayOfTimeHandles, outHandles);

        return res;
    }

    /**
     * Handle type used for instances created with CreateInstance; its delete hook frees the native
     * time through deleteNativeHandleImpl.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        static
        {
            JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long nativeHandle);

        public NativeResourceHandle(Inventor inventorInstance, long nativeHandle,
                ConstructorCommand command)
        {
            super(inventorInstance, nativeHandle, command);
        }

        @Override
        protected void deleteNativeHandle(long nativeHandle)
        {
            deleteNativeHandleImpl(nativeHandle);
        }
    }
}
