package com.sdk.test.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Threads that handle received video packets (the players' decode loops). PoolShutdown stops
 * them all; the next execute starts a fresh pool.
 */
public class PushThreadPool {
    private static PushThreadPool sInstance;
    private ExecutorService mPool;

    /**
     * Decode notices from a player to its owner.
     */
    public interface PushThreadPoolCallback {
        void onDecodeFrameTime(boolean bdecode, long lPlayHandle, int dwRetCode);

        void onRequestSingleFrameData();
    }

    public static synchronized PushThreadPool getInstance() {
        if (sInstance == null) {
            sInstance = new PushThreadPool();
        }
        return sInstance;
    }

    public synchronized void execute(Runnable task) {
        if (mPool == null) {
            mPool = Executors.newCachedThreadPool();
        }
        mPool.execute(task);
    }

    public synchronized void PoolShutdown() {
        if (mPool != null) {
            mPool.shutdownNow();
            mPool = null;
        }
    }
}
