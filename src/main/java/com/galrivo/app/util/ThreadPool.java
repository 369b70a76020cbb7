/*
 * Runs submitted tasks on a shared cached thread pool, which reuses idle threads and starts new
 * ones without limit. destroy shuts the pool down, letting tasks already submitted finish, and
 * clears it so the next submit creates a fresh pool.
 */
package com.galrivo.app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述:用多线程实现优化, 用线程池管理多线程
 */
public class ThreadPool {
    private static ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * 描述:加入新任务接口
     * 
     * @param runnable
     */
    public static void submit(Runnable runnable) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        executor.submit(runnable);
    }

    public static void destroy() {
        if (executor != null) {
            if (!executor.isShutdown()) {
                executor.shutdown();
            }
            executor = null;
        }
    }
}
