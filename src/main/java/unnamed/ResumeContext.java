package unnamed;

/**
 * The elements (such as a ResumeInterceptor) a suspended computation runs with, looked up by key.
 */
public interface ResumeContext {

    /**
     * The element stored under key, or null when there is none.
     */
    <E> E get(Key<E> key);

    /**
     * The key is typed so that get returns the element's type without a cast.
     */
    interface Key<E> {
    }
}
