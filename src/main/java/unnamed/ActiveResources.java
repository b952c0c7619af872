/*
 * Keeps a map from key to a weak reference for each resource in use, so it can be found again
 * while something still holds it. All references share one queue, and the constructor starts an
 * EventPump, given this instance, on a single background-priority thread. cleanupResource drops an
 * entry and, for a cacheable retained resource, re-wraps it and reports it to the listener.
 * cleanupResource locks the listener and then this instance, so listener must be non-null before
 * it runs.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ActiveResources {

    /**
     * When false, references keep no strong hold on the underlying resource, so nothing is
     * reported after collection.
     */
    public final boolean retainResources;
    public final Map<DigestUpdater, ResourceWeakReference> activeResources;
    /**
     * The collector places here each reference whose EngineResource became unreachable.
     */
    public final ReferenceQueue<EngineResource<?>> refQueue;
    public EngineResource.ResourceListener listener;

    public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
        public final DigestUpdater key;

        public final boolean isCacheable;

        /**
         * Strong hold on the wrapped resource, kept only for cacheable referents when retention is
         * allowed, and set to null when the map entry is replaced.
         */
        public Resource<?> resource;

        public ResourceWeakReference(
                DigestUpdater key,
                EngineResource<?> referent,
                ReferenceQueue<? super EngineResource<?>> queue,
                boolean isActiveResourceRetentionAllowed) {
            super(referent, queue);
            this.key = Objects.requireNonNull(key, "Argument must not be null");
            this.resource =
                    referent.isCacheable && isActiveResourceRetentionAllowed
                            ? Objects.requireNonNull(referent.resource, "Argument must not be null")
                            : null;
            // Copied now because the referent may already be gone when the reference is processed.
            isCacheable = referent.isCacheable;
        }
    }

    public ActiveResources(boolean isActiveResourceRetentionAllowed) {
        Executor monitorClearedResourcesExecutor =
                Executors.newSingleThreadExecutor(
                        new ThreadFactory() {
                            @Override
                            public Thread newThread(final Runnable r) {
                                return new Thread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                android.os.Process.setThreadPriority(
                                                        android.os.Process.THREAD_PRIORITY_BACKGROUND);
                                                r.run();
                                            }
                                        },
                                        "glide-active-resources");
                            }
                        });
        activeResources = new HashMap<>();
        refQueue = new ReferenceQueue<>();
        retainResources = isActiveResourceRetentionAllowed;

        monitorClearedResourcesExecutor.execute(new EventPump(this));
    }

    public synchronized void activate(DigestUpdater key, EngineResource<?> resource) {
        ResourceWeakReference toPut =
                new ResourceWeakReference(key, resource, refQueue, retainResources);

        ResourceWeakReference removed = activeResources.put(key, toPut);
        if (removed != null) {
            // The replaced reference loses its resource and is cleared, so the collector will not
            // enqueue it later.
            removed.resource = null;
            removed.clear();
        }
    }

    public void cleanupResource(ResourceWeakReference ref) {
        synchronized (listener) {
            synchronized (this) {
                activeResources.remove(ref.key);

                // Entries with no retained resource are only removed, and nothing is reported.
                if (!ref.isCacheable || ref.resource == null) {
                    return;
                }
                // A new wrapper, cacheable and not recyclable, is built around the retained
                // resource and given the key and listener before being reported.
                EngineResource<?> newResource =
                        new EngineResource(ref.resource, /*isCacheable=*/ true, /*isRecyclable=*/ false);
                synchronized (newResource) {
                    newResource.key = ref.key;
                    newResource.listener = listener;
                }
                ((ResourceEngine) listener).onResourceReleased(ref.key, newResource);
            }
        }
    }
}
