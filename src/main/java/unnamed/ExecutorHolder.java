/*
 * Holds an executor together with a map of pending requests keyed by string; the map starts empty.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Executor;

public class ExecutorHolder {
	public final Executor executor;
	public final Map<String, Task2<String>> pendingRequests;

	public ExecutorHolder(Executor executor) {
		this.pendingRequests = new CompactMap<>();
		this.executor = executor;
	}
}
