/*
 * Provides one lazily created ThreadPoolManager subclass for the process. Its overrides report a
 * fixed pool name, a core size of 10 and a maximum of 20. Because getInstance is synchronized,
 * concurrent first calls still create only one instance.
 */
package com.common.util.threadtool;

/**
 * 线程池管理者
 */
public class ViThreadPoolManager extends ThreadPoolManager {

    private static ThreadPoolManager threadPool = null;


    @Override
    public String getThreadPoolName() {
        return "com.tool.me.vi";
    }

    @Override
    public int corePoolSize() {
        return 10;
    }

    @Override
    public int maximumPoolSize() {
        return 20;
    }

    public static synchronized ThreadPoolManager getInstance() {
        if (null == threadPool) {
            threadPool = new ViThreadPoolManager();
        }
        return threadPool;
    }


}
