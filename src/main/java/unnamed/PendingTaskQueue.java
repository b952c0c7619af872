/*
 * Holds callbacks until drainTasks hands a result to them one at a time, in FIFO order. The lock
 * guards both the queue and the isDispatching flag. Callbacks run outside the lock, so they can
 * enqueue more work, and the running loop picks that work up as well.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class PendingTaskQueue {
    @GuardedBy(value="mLock") public boolean isDispatching;
    public final Object lock;
    @GuardedBy(value="mLock") public Queue pendingTasks;

    public PendingTaskQueue() {
        super();
        this.lock = new Object();
    }

    public final void enqueue(ResultCallback3 task) {
        Object monitor = this.lock;
        synchronized(monitor) {
            // The queue is created on first use, and drainTasks returns at once while it is still
            // null.
            if(this.pendingTasks == null) {
                this.pendingTasks = new ArrayDeque();
            }

            this.pendingTasks.add(task);
        }
    }

    public final void drainTasks(Task result) {
        Object next;
        Object loopMonitor;
        Object monitor = this.lock;
        synchronized(monitor) {
            if(this.pendingTasks != null) {
                // A call that arrives while another drain is running returns at once; the running
                // loop gives its own result to everything still queued.
                if(this.isDispatching) {
                    return;
                }

                this.isDispatching = true;
            }
            else {
                return;
            }
        }

        while(true) {
            loopMonitor = this.lock;
            synchronized(loopMonitor) {
                next = this.pendingTasks.poll();
                if(next == null) {
                    // The flag is cleared in the same locked block that found the queue empty, so
                    // a later drainTasks call can start a new loop.
                    this.isDispatching = false;
                    break;
                }
            }

            ((ResultCallback3)next).onComplete(result);
        }
    }
}
