/*
 * Runnable that carries three untyped slots and a kind that selects one of three actions. The
 * slots are cast according to kind, so objects of other types cause a ClassCastException at run
 * time. Kind 0 records a newly created media period in an analytics collector and notifies its
 * listeners, and kind 1 hands a runnable to a wrapped executor. Any other kind runs a callable's
 * task and links its completion to a completion source.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskRunnable implements Runnable {
    /**
     * 0 and 1 select their own branches; every other value takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // registers a newly created media period and notifies the analytics listeners
                    MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) first;
                    MediaSourceEventListener eventListener = (MediaSourceEventListener) second;
                    MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) third;
                    int windowIndex = dispatcher.windowIndex;
                    AnalyticsCollector collector = (AnalyticsCollector) eventListener;
                    AnalyticsCollector.MediaPeriodQueueTracker tracker = collector.mediaPeriodQueueTracker;
                    // A period absent from the tracker's timeline (index -1) is recorded with
                    // Timeline.EMPTY instead.
                    int inTimeline = tracker.timeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1 ? 1 : 0;
                    AnalyticsCollector.MediaPeriodInfo info = new AnalyticsCollector.MediaPeriodInfo(mediaPeriodId, inTimeline != 0 ? tracker.timeline : Timeline.EMPTY, windowIndex);
                    tracker.mediaPeriodInfoQueue.add(info);
                    tracker.mediaPeriodIdToInfo.put(mediaPeriodId, info);
                    // The last reported playing period is refreshed only when this is the sole
                    // queued period and the timeline has content.
                    if (tracker.mediaPeriodInfoQueue.size() == 1 && !tracker.timeline.isEmpty()) {
                        tracker.updateLastReportedPlayingMediaPeriod();
                    }
                    AnalyticsListener.EventTime eventTime = collector.generateEventTime(windowIndex, mediaPeriodId);
                    for (AnalyticsListener listener : collector.listeners) {
                        listener.onMediaPeriodCreated(eventTime);
                    }
                    return;
                }
            case 1:
                {
                    ExecutorWrapper wrapper = (ExecutorWrapper) first;
                    Runnable runnable = (Runnable) second;
                    ExecutionTracker.Callback callback = (ExecutionTracker.Callback) third;
                    // The runnable runs, wrapped together with the callback, on the wrapped
                    // executor rather than on this thread.
                    wrapper.executor.execute(new CallbackRunnable(runnable, callback, 3));
                    return;
                }
            default:
                {
                    // runs the callable's task and forwards its outcome to the completion source
                    Callable callable = (Callable) first;
                    Executor executor = (Executor) second;
                    TaskCompletionSource source = (TaskCompletionSource) third;
                    ExecutorService executorService = TaskUtils.DEFAULT_EXECUTOR;
                    // The continuation that completes the source runs on the given executor.
                    try {
                        ((Task) callable.call()).continueWith(executor, new CompletionContinuation(source, 5));
                    } catch (Exception e) {
                        // An exception from the callable, including a failed cast of its result,
                        // fails the source's task instead of escaping run.
                        source.task.setException(e);
                    }
                    return;
                }
        }
    }
}
