/*
 * Declares four notifications (start, success, cancel and failure). Each receives an executor, a
 * Callbacks2 and a flag, and only onStart also takes a count.
 */
package unnamed;

public interface LifecycleCallbacks2 {

    void onStart(
        Executor2 holder,
        Callbacks2 parent,
        boolean flag,
        int count
    );

    void onSuccess(
        Executor2 holder,
        Callbacks2 parent,
        boolean flag
    );

    void onCancel(
        Executor2 holder,
        Callbacks2 parent,
        boolean flag
    );

    void onFailure(
        Executor2 holder,
        Callbacks2 parent,
        boolean flag
    );
}
