/*
 * Binder base for clearcut logger callbacks, identified by the descriptor passed to its
 * superclass.
 */
package unnamed;

public abstract class ClearcutLoggerCallbacksStub extends BinderBase implements ClearcutLoggerCallbacks {

    public ClearcutLoggerCallbacksStub() {
        super("com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks");
    }
}
