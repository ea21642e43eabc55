/*
 * Frees native resources whose handles have reached the reference queue, calling DangerousRelease
 * on each polled handle that is not already invalid. If ObjectManager's
 * DISPOSE_RESOURCE_ON_EVENT_DISPATCHING_THREAD preference is set, init builds a timer sensor with
 * a 0.1 interval around the drain task and run only schedules it, so draining happens when the
 * sensor fires. Otherwise run drains at once on the calling thread. The sensor path needs init
 * before run, or run does nothing.
 */
package com.calnedor.internal;

import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.sensors.SoTimerSensor;

import java.lang.ref.ReferenceQueue;

public final class ProcessReferenceQueueBounded {

    public static void init() {
        if (ObjectManager.DISPOSE_RESOURCE_ON_EVENT_DISPATCHING_THREAD) {
            // The null check makes repeated init calls keep the sensor already built.
            if (s_processRefQueueSensor == null)
            {
                SbTime basetime = new SbTime(0.0);
                SbTime interval = new SbTime(0.1);
                s_processRefQueueSensor = new SoTimerSensor(PROCESS_REF_QUEUE_TASK);
                s_processRefQueueSensor.setBaseTime(basetime);
                s_processRefQueueSensor.setInterval(interval);
            }
        }
    }

    public static void run() {
        if (ObjectManager.DISPOSE_RESOURCE_ON_EVENT_DISPATCHING_THREAD) {
            if (s_processRefQueueSensor != null) {
                if (!s_processRefQueueSensor.isScheduled()) {
                    s_processRefQueueSensor.schedule();
                }
            }
        } else {
            PROCESS_REF_QUEUE_TASK.run();
        }
    }

    // ------------------------------------------------------------
    // Runnable
    // ------------------------------------------------------------
    private static class ProcessReferenceQueueTask implements Runnable {
        @Override
        public void run() {
            ReferenceQueue<?> referenceQueue = GenericAbstractNativeResourceHandle.referenceQueue();

            GenericAbstractNativeResourceHandle handle = null;
            // Polling repeats until the queue is empty; a handle already invalid is dropped
            // without release.
            do {
                handle = (GenericAbstractNativeResourceHandle)referenceQueue.poll();
                if (handle != null && handle.isInvalid() == false) {
                    handle.DangerousRelease();
                }

            } while (handle != null);

            // Unscheduling after the drain stops the repeating timer, so each scheduling by run
            // gives one drain.
            if (s_processRefQueueSensor != null) {
                s_processRefQueueSensor.unschedule();
            }
        }
    }
    private static final Runnable PROCESS_REF_QUEUE_TASK = new ProcessReferenceQueueTask();
    private static SoTimerSensor s_processRefQueueSensor = null;

}
