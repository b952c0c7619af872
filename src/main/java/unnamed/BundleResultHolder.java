/*
 * Hands a Bundle from one thread to another. onBundle stores it and wakes a waiter, and
 * awaitBundle blocks up to a timeout for it. The AtomicReference is also the monitor that both
 * sides lock.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleResultHolder extends ResultHolder {
    public final AtomicReference value = new AtomicReference<>();
    public boolean ready;

    public BundleResultHolder() {
    }

    /**
     * Returns the bundle's "r" entry cast to the type, or null if the bundle or the entry is
     * absent. A wrong type rethrows the ClassCastException.
     */
    public static final Object extractValue(Bundle bundle, Class type) {
        if (bundle == null) {
            return null;
        }

        Object val = bundle.get("r");
        if (val == null) {
            return null;
        }

        try {
            return type.cast(val);
        } catch (ClassCastException e) {
            String.format("Unexpected object type. Expected, Received: %s, %s", type.getCanonicalName(), val.getClass().getCanonicalName());
            throw e;
        }
    }

    @Override
    public final void onBundle(Bundle bundle) {
        synchronized (this.value) {
            try {
                this.value.set(bundle);
                this.ready = true;
            } finally {
                this.value.notify();
            }
        }
    }

    public final Bundle awaitBundle(long timeout) {
        synchronized (value) {
            // The ready check skips the wait once a bundle has arrived. On timeout the reference
            // is still empty, so null is returned.
            if (!this.ready) {
                try {
                    value.wait(timeout);
                } catch (InterruptedException e) {
                    return null;
                }
            }

            return (Bundle) value.get();
        }

    }

    public final String awaitString(long timeout) {
        return (String) extractValue(awaitBundle(timeout), String.class);
    }
}
