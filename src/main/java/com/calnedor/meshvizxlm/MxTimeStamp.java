package com.calnedor.meshvizxlm;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out increasing time stamps, so that a newer object always has a larger stamp.
 */
public class MxTimeStamp {

    private static final AtomicLong counter = new AtomicLong();

    public static long getTimeStamp() {
        return counter.incrementAndGet();
    }
}
