/*
 * Tests sensors by reflectively calling the private static notifySensor method with a sensor's
 * native handle, standing in for the engine's trigger. It checks that a scheduled one-shot sensor
 * runs its task once, and that an exception thrown by a task does not escape the call. It also
 * checks that a cleared task is skipped, and that a system timer installed through SoDB stays
 * reachable after replacing another.
 */
package com.calnedor.inventor.sensors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.calnedor.inventor.SoDB;

import java.lang.ref.WeakReference;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class SensorTest {

    /** What the engine calls when a scheduled sensor comes due. */
    private static void engineTriggers(SoSensor sensor) throws Exception {
        // Looked up by name with its single long parameter; setAccessible is needed because the
        // method is private.
        Method notify = SoSensor.class.getDeclaredMethod("notifySensor", long.class);
        notify.setAccessible(true);
        notify.invoke(null, sensor.getNativeResourceHandle());
    }

    @Test
    void scheduledOneShotSensorRunsItsTask() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        SoOneShotSensor sensor = new SoOneShotSensor(runs::incrementAndGet);
        sensor.schedule();
        engineTriggers(sensor);
        assertEquals(1, runs.get());
    }

    @Test
    void aFailingTaskStaysOnTheJavaSideAndAClearedTaskDoesNotRun() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        SoTimerSensor sensor = new SoTimerSensor(() -> {
            runs.incrementAndGet();
            throw new IllegalStateException("task failed");
        });
        engineTriggers(sensor);
        assertEquals(1, runs.get());

        // After a null task, the next trigger is expected to do nothing, so the count stays at 1.
        sensor.setTask(null);
        engineTriggers(sensor);
        assertEquals(1, runs.get());
    }

    @Test
    void aSystemTimerThatReplacesAnotherStaysReachable() throws Exception {
        // This first timer is installed only so that the second one below replaces an existing
        // timer.
        SoDB.setSystemTimer(new SoSystemTimer() {});
        WeakReference<SoSystemTimer> second = new WeakReference<>(new SoSystemTimer() {});
        SoDB.setSystemTimer(second.get());
        for (int i = 0; i < 5 && second.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        // The engine now runs the second timer, so its Java object must not be collected.
        assertNotNull(second.get());
    }
}
