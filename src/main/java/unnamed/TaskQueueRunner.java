/*
 * Worker loop that takes QueuedTask items from a blocking queue, records each one's outcome and
 * wakes threads waiting on it. run keeps polling until the queue stays empty for a second and then
 * ends; interruption also ends it. Completion notifies on the task and updates a counter on the
 * runner.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class TaskQueueRunner implements Handler.Callback, Runnable {
	public final BlockingQueue<QueuedTask> queue2;
	public int pendingCount;

	static {
		Executors.newCachedThreadPool();
	}

	public TaskQueueRunner() {
		this.queue2 = new LinkedBlockingQueue<>();
	}

	public final void process(final QueuedTask task) {
		System.currentTimeMillis();
		// There is no work to run: the task always completes with a NullPointerException.
		try {
			throw null;
		} catch (Throwable th) {
			task.error = th;
			System.currentTimeMillis();
			notifyCompletion(task);
			return;
		}
	}

	public final void notifyCompletion(QueuedTask task) {
		synchronized (task) {
			task.notifyAll();
		}

		synchronized (this) {
			// Waiters on the runner are woken only when the increment brings the count to zero,
			// that is, when it stood at -1.
			if (++this.pendingCount == 0) {
				notifyAll();
			}
		}

	}

	public void run() {
		try {
			for (;;) {

				QueuedTask task = (QueuedTask) this.queue2.poll(1000, TimeUnit.MILLISECONDS);

				if (task == null) {
					// The second poll holds the runner's lock before the loop exits.
					synchronized (this) {
						task = (QueuedTask) this.queue2.poll();
						if (task == null) {
							return;
						}
					}
				}

				this.process(task);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().getName();
		}

	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}
}
