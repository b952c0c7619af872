/*
 * Binder interface that delivers a single CallbackResult through onResult.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback extends IInterface{
    void onResult(CallbackResult result);
}
