/*
 * Checks on which thread EventBus runs its listeners: notifyListeners uses the calling thread and
 * notifyListenersAsync uses another one. It also checks that a Pipeline runs its steps on that
 * same async thread and stops at a step that throws.
 */
package com.duapps.ad.download;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void listenersAndPipelineRunWhereDocumented() throws Exception {
        EventBus bus = EventBus.instance;
        Thread[] threads = new Thread[2];
        CountDownLatch async = new CountDownLatch(1);
        // The listener stores its thread in the slot given by data, 0 for the direct call and 1
        // for the async one; the latch waits for the async call.
        bus.addListener(9101, (type, id, data) -> {
            threads[(Integer) data] = Thread.currentThread();
            if ((Integer) data == 1) async.countDown();
            return true;
        });
        bus.notifyListeners(9101, "v", 0);
        assertSame(Thread.currentThread(), threads[0]);
        bus.notifyListenersAsync(9101, "v", 1);
        assertTrue(async.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), threads[1]);

        StringBuffer log = new StringBuffer();
        CountDownLatch thrown = new CountDownLatch(1);
        Pipeline<String> pipeline = new Pipeline<>();
        // The chain starts from null, so the third step receives "nullab".
        pipeline.then(s -> s + "a").then(s -> s + "b").then(s -> {
            log.append(s).append(Thread.currentThread() == threads[1]);
            thrown.countDown();
            // The throw must keep the fourth step from running, so no "!" may appear in log.
            throw new IllegalStateException();
        }).then(s -> {
            log.append("!");
            return s;
        }).start();
        assertTrue(thrown.await(5, TimeUnit.SECONDS));
        // the first round trip waits out the throwing step, the second anything it queued
        bus.executor.submit(() -> { }).get();
        bus.executor.submit(() -> { }).get();
        // "true" after "nullab" shows that the step ran on the same thread as the async listener.
        assertEquals("nullabtrue", log.toString());
        // the throw ended the chain: a new start runs nothing of it
        assertTrue(pipeline.steps.isEmpty());
    }
}
