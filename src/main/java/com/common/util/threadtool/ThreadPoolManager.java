/*
 * Lazily builds one ThreadPoolExecutor per instance from the subclass's name and sizes, then runs
 * every task passed to execute on it. The executor field is the only state, created once under the
 * instance lock, so all later calls share that same pool.
 */
package com.common.util.threadtool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread pool named and sized by the subclass. The pool is made on the first execute, so the
 * subclass's values are read after it is fully built. Tasks wait in an unbounded queue, so at
 * most corePoolSize() threads run; they are named getThreadPoolName()-1, -2, ...
 */
public abstract class ThreadPoolManager {
    /**
     * How long a thread beyond the core size may sit idle before it ends.
     */
    private static final long KEEP_ALIVE_SECONDS = 60;

    private ThreadPoolExecutor executor;

    public abstract String getThreadPoolName();

    public abstract int corePoolSize();

    public abstract int maximumPoolSize();

    public void execute(Runnable task) {
        getExecutor().execute(task);
    }

    /**
     * synchronized makes the null check and the creation one step, so two threads calling execute
     * first at the same moment cannot build two pools.
     */
    private synchronized ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            final String name = getThreadPoolName();
            final AtomicInteger count = new AtomicInteger();
            // The name is read once, when the pool is built, so a subclass whose getThreadPoolName
            // later returns something else keeps naming threads with the first value.
            ThreadFactory factory = runnable -> new Thread(runnable, name + "-" + count.incrementAndGet());
            executor = new ThreadPoolExecutor(corePoolSize(), maximumPoolSize(), KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(), factory);
        }
        return executor;
    }
}
