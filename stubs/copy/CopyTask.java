// Stand-in for AndroidVideoCache's ProxyCache: DispatchRunnable kind 22 (its readSource) copies the source
// into the target, resuming from the target's length and reporting progress.
package copy;

import android.util.Log;

import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntConsumer;

import app.util.DispatchRunnable;

public final class CopyTask {
    public final RandomAccessFile source;
    public final CopyTarget target;
    public final Object lock = new Object();
    public volatile boolean cancelled;
    public volatile int progress = -1;
    public final AtomicInteger errorCount = new AtomicInteger();
    private final IntConsumer listener;

    public CopyTask(RandomAccessFile source, CopyTarget target, IntConsumer listener) {
        this.source = source;
        this.target = target;
        this.listener = listener;
    }

    /**
     * Starts a reader on each call, whereas AndroidVideoCache starts one only if none is running
     * and it is not stopped.
     */
    public Thread start() {
        Thread thread = new Thread(new DispatchRunnable(this, 22), "Source reader");
        thread.start();
        return thread;
    }

    /**
     * Only sets the flag, whereas AndroidVideoCache's shutdown also interrupts the reader thread
     * and closes the cache.
     */
    public void cancel() {
        synchronized (lock) {
            cancelled = true;
        }
    }

    public void notifyProgress(int percent) {
        if (listener != null) {
            listener.accept(percent);
        }
    }

    public void onProgress(long written, long total) {
        int percent = total == 0 ? 100 : (int) (written * 100f / total);
        boolean changed = percent != progress;
        if (total >= 0 && changed) {
            notifyProgress(percent);
        }
        progress = percent;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public static void handleError(Throwable e) {
        if (e instanceof InterruptedException) {
            Log.d("ProxyCache", "ProxyCache is interrupted");
        } else {
            Log.e("ProxyCache", "ProxyCache error", e);
        }
    }

    public void closeStreams() {
        try {
            source.close();
        } catch (Exception e) {
            handleError(e);
        }
        target.close();
    }
}
