package unnamed;

/**
 * A context element that wraps each computation resumed in its context, e.g. to hop to a given
 * thread before resuming.
 */
public interface ResumeInterceptor {

    /**
     * Tag of the interceptor element among a context's elements.
     */
    int MARKER = 1;

    /**
     * The key the interceptor is stored under in a ResumeContext.
     */
    final class Key implements ResumeContext.Key<ResumeInterceptor> {
        /**
         * This is the only instance, since the constructor is private; look the interceptor up
         * with it.
         */
        public static final Key INSTANCE = new Key();

        private Key() {
        }
    }

    /**
     * Returns the computation to resume instead of continuation; null keeps continuation as is.
     */
    Resumable wrap(Resumable continuation);
}
