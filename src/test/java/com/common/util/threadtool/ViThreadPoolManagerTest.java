package com.common.util.threadtool;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Work handed to the app's pool runs off the caller's thread, on a thread named after the pool. */
public class ViThreadPoolManagerTest {

    @Test
    public void executeRunsTheTaskOnANamedPoolThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> threadName = new AtomicReference<>();
        ViThreadPoolManager.getInstance().execute(() -> {
            threadName.set(Thread.currentThread().getName());
            done.countDown();
        });

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(threadName.get(), threadName.get().startsWith("com.tool.me.vi-"));
    }
}
