package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads {@link Loadable}s.
 */
public final class Loader {

    /**
     * Action 2 ends the task after an error without retrying and without setting fatalError. The
     * delay is the value handleMessage treats as unset.
     */
    public static final LoadErrorInfo DONT_RETRY = new LoadErrorInfo(2, -9223372036854775807L, null);

    /**
     * Action 3 stores the error in fatalError, so maybeThrowError rethrows it until the next
     * startLoading.
     */
    public static final LoadErrorInfo DONT_RETRY_FATAL = new LoadErrorInfo(3, -9223372036854775807L, null);


    public final ExecutorService executorService;

    public LoadTask<? extends Loadable> currentTask;
    public IOException fatalError;

    /**
     * Action 1 resets the error count to 1 before retrying, and action 0 keeps counting. A delay
     * of -9223372036854775807L selects the default backoff.
     */
    public static LoadErrorInfo createRetryAction(boolean resetErrorCount, long retryDelayMillis) {
        return new LoadErrorInfo(resetErrorCount ? 1 : 0, retryDelayMillis, null);
    }

    /**
     * @param threadName A name for the loader's thread.
     */
    public Loader(String threadName) {
        // There is one worker thread, so loads run one at a time in submission order. A release
        // callback runs only after any load already running has returned.
        executorService = Executors.newSingleThreadExecutor(new NamedThreadFactory(threadName));
    }

    /**
     * Returns whether the loader is currently loading a {@link Loadable}.
     */
    public boolean isLoading() {
        return currentTask != null;
    }

    /**
     * fatalError takes precedence. Otherwise the task's error is thrown only once errorCount
     * exceeds defaultMinRetryCount: with a minimum of 3, the fourth consecutive error is the first
     * one thrown.
     */
    public void maybeThrowError() throws IOException {
        if (fatalError != null) {
            throw fatalError;
        } else if (currentTask != null) {
            if (currentTask.currentError != null && currentTask.errorCount > currentTask.defaultMinRetryCount) {
                throw currentTask.currentError;
            }
        }
    }

    /**
     * Cancelling with true reports onLoadEnded synchronously and clears currentTask. The callback
     * is queued before shutdown, which still runs queued tasks but rejects any later execute.
     */
    public void release(ReleaseCallback callback) {
        if (currentTask != null) {
            currentTask.cancel(true);
        }
        if (callback != null) {
            executorService.execute(new ReleaseRunnable(callback));
        }
        executorService.shutdown();
    }

    /**
     * Starts loading a {@link Loadable}. {@code callback} will receive events about the loading.
     * After calling, {@link #isLoading()} will return {@code true}.
     *
     * @param loadable The {@link Loadable} to load.
     * @param callback A callback to receive information about the state of the load.
     * @param defaultMinRetryCount The default minimal number of times the load must be retried
     *     before propagating errors.
     * @return {@link SystemClock#elapsedRealtime} when the load has started.
     */
    public <T extends Loadable> long startLoading(T loadable, LoadCallback<T> callback, int defaultMinRetryCount) {
        // LoadTask is a Handler on this looper, so every callback for the load arrives on the
        // calling thread, which must have one.
        Looper looper = Looper.myLooper();
        ArrayUtils.checkState(looper != null);
        fatalError = null;
        long nowMs = SystemClock.elapsedRealtime();
        // start throws if another task is still current. A delay of 0 submits to the executor at
        // once.
        new LoadTask<>(looper, loadable, callback, defaultMinRetryCount, nowMs).start(0);
        return nowMs;
    }

    /**
     * A one-off load.
     */
    public interface Loadable {

        /**
         * Cancels the load.
         */
        void cancelLoad();

        /**
         * Performs the load.
         */
        void load() throws IOException, InterruptedException;

    }

    /**
     * Performs the loading of a {@link Loadable}.
     */
    @SuppressLint("HandlerLeak")
    public final class LoadTask<T extends Loadable> extends Handler implements Runnable {

        public final int defaultMinRetryCount;
        public final long startTimeMs;
        public final T loadable;

        public LoadCallback<T> callback;

        public IOException currentError;
        public int errorCount;

        public volatile Thread loadingThread;
        public volatile boolean canceled;
        public volatile boolean released;

        public LoadTask(Looper looper, T loadable, LoadCallback<T> callback, int defaultMinRetryCount, long startTimeMs) {
            super(looper);
            this.loadable = loadable;
            this.callback = callback;
            this.defaultMinRetryCount = defaultMinRetryCount;
            this.startTimeMs = startTimeMs;
        }

        /**
         * If a retry is still waiting as message 0, the wait is dropped and, unless releasing,
         * message 1 reports the cancellation. Otherwise the load is told to stop and its thread is
         * interrupted, and the end is reported when run posts its result.
         */
        public void cancel(boolean released) {
            // canceled is set only when releasing. It makes run post nothing and makes
            // handleMessage ignore queued messages, because the callback is nulled below.
            this.canceled = released;
            currentError = null;
            if (hasMessages(0)) {
                removeMessages(0);
                if (!released) {
                    sendEmptyMessage(1);
                }
            } else {
                // Makes run skip load if it has not begun, and makes handleMessage report
                // onLoadEnded instead of a completion or an error.
                this.released = true;
                loadable.cancelLoad();
                if (loadingThread != null) {
                    loadingThread.interrupt();
                }
            }
            if (released) {
                currentTask = null;

                long nowMs = SystemClock.elapsedRealtime();
                callback.onLoadEnded(loadable, nowMs, nowMs - startTimeMs, true);
                callback = null;
            }
        }

        /**
         * Precondition: no task is current. A positive delay posts message 0, which resubmits this
         * task from handleMessage.
         */
        public void start(long delayMs) {
            ArrayUtils.checkState(currentTask == null);
            currentTask = this;
            if (delayMs > 0) {
                sendEmptyMessageDelayed(0, delayMs);
            } else {
                currentError = null;
                executorService.execute(this);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (canceled) {
                return;
            }
            if (msg.what == 0) {
                currentError = null;
                executorService.execute(currentTask);
                return;
            } else if (msg.what == 4) {
                // An Error from the loading thread is rethrown here so it also surfaces on the
                // looper thread.
                throw (Error) msg.obj;
            }
            // The task stops being current before callbacks run, so a callback may start a new
            // load. A retry below makes it current again through start.
            currentTask = null;
            long nowMs = SystemClock.elapsedRealtime();
            long durationMs = nowMs - startTimeMs;
            if (released) {
                callback.onLoadEnded(loadable, nowMs, durationMs, false);
                return;
            }
            switch (msg.what) {
                case 1:
                    callback.onLoadEnded(loadable, nowMs, durationMs, false /* released */);
                    break;
                case 2:
                    try {
                        // A RuntimeException thrown here is kept as fatalError and rethrown by the
                        // next maybeThrowError.
                        callback.onLoadCompleted(loadable, nowMs, durationMs);
                    } catch (RuntimeException e) {
                        // This should never happen, but handle it anyway.
                        fatalError = new UnexpectedLoadException(e);
                    }
                    break;
                case 3:
                    currentError = (IOException) msg.obj;
                    errorCount++;

                    LoadErrorInfo errorInfo = callback.onLoadError(loadable, nowMs, durationMs, currentError, errorCount);

                    if (errorInfo.action == 3) {
                        fatalError = currentError;
                    } else if (errorInfo.action != 2) {
                        if (errorInfo.action == 1) {
                            errorCount = 1;
                        }
                        // The default backoff grows by a second per error and caps at 5 s.
                        // errorCount 1 gives 0 ms, 3 gives 2000 ms, and 7 or more gives 5000 ms.
                        long retryDelayMs = errorInfo.retryDelayMs != -9223372036854775807L ? errorInfo.retryDelayMs : Math.min((errorCount - 1) * 1000, 5000);
                        start(retryDelayMs);
                    }
                    break;
            }
        }

        // Runnable implementation.

        @Override
        public void run() {
            try {
                loadingThread = Thread.currentThread();
                if (!released) {
                    UserRepository.beginSection("load:" + loadable.getClass().getSimpleName());
                    try {
                        loadable.load();
                    } finally {
                        UserRepository.endSection();
                    }
                }
                if (!canceled) {
                    sendEmptyMessage(2);
                }
            } catch (IOException e) {
                if (!canceled) {
                    obtainMessage(3, e).sendToTarget();
                }
            } catch (InterruptedException e) {
                // An interrupt is expected only from cancel, which sets released first, so this
                // completion becomes onLoadEnded.
                ArrayUtils.checkState(released);
                if (!canceled) {
                    sendEmptyMessage(2);
                }
            } catch (Exception e) {
                if (!canceled) {
                    obtainMessage(3, new UnexpectedLoadException(e)).sendToTarget();
                }
            } catch (OutOfMemoryError e) {
                // Treated as a non-fatal load error.
                if (!canceled) {
                    // Wrapped as an IOException so it goes through onLoadError and the retry
                    // rules.
                    obtainMessage(3, new UnexpectedLoadException(e)).sendToTarget();
                }
            } catch (Error e) {
                if (!canceled) {
                    // The Error is forwarded to the looper thread and also rethrown here.
                    obtainMessage(4, e).sendToTarget();
                }
                throw e;
            }
        }

    }

    /**
     * Wraps an exception that was thrown unexpectedly by {@link Loadable#load()}.
     */
    public static final class UnexpectedLoadException extends IOException {

        public UnexpectedLoadException(Throwable cause) {
            super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
        }
    }

    /**
     * Notifies the release callback on the loader's thread.
     */
    public static final class ReleaseRunnable implements Runnable {

        public final ReleaseCallback callback;

        public ReleaseRunnable(ReleaseCallback callback) {
            this.callback = callback;
        }

        /**
         * The callback passed to release must also be a LoaderReleaseHandler, or this cast throws
         * on the loader thread.
         */
        @Override
        public void run() {
            ((LoaderReleaseHandler) callback).onLoaderReleased();
        }

    }

    /**
     * The action is 0 for retry, 1 for retry with the error count reset, 2 for stop, and 3 for
     * stop with the error kept as fatal. The third constructor argument is not stored.
     */
    public static final class LoadErrorInfo {

        public final int action;
        public final long retryDelayMs;

        public LoadErrorInfo(int action, long retryDelayMs, Object unused) {
            this.action = action;
            this.retryDelayMs = retryDelayMs;
        }
    }

    /**
     * A callback to be notified of {@link Loader} events.
     */
    public interface LoadCallback<T extends Loadable> {

        /**
         * Invoked when loading has been canceled.
         *
         * @param loadable The loadable whose load has been canceled.
         * @param elapsedRealtimeMs {@link SystemClock#elapsedRealtime} when the cancellation occurred.
         * @param loadDurationMs The duration of the load up to the point at which it was canceled.
         * @param released True if the load was canceled because {@link Loader#release(ReleaseCallback)} was
         *     called.
         */
        void onLoadEnded(T loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

        /**
         * Invoked when the {@link Loadable#load()} method completed successfully.
         *
         * @param loadable The loadable whose load completed successfully.
         * @param elapsedRealtimeMs {@link SystemClock#elapsedRealtime} when the load completed.
         * @param loadDurationMs The duration of the load.
         */
        void onLoadCompleted(T loadable, long elapsedRealtimeMs, long loadDurationMs);

        /**
         * Invoked when the {@link Loadable#load()} method fails with a {@link IOException}.
         *
         * @param loadable The loadable whose load failed.
         * @param elapsedRealtimeMs {@link SystemClock#elapsedRealtime} when the error occurred.
         * @param loadDurationMs The duration of the load up to the point at which the error occurred.
         * @param error The load error.
         * @param errorCount The number of errors this load task has encountered, including this one.
         * @return The action to take.
         */
        LoadErrorInfo onLoadError(T loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);

    }

    /**
     * A callback to be notified when a {@link Loader} has finished being released.
     */
    public interface ReleaseCallback {
    }
}
