/*
 * Binder interface with one call that sends a Bundle and returns a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleTransport extends IInterface {
    Bundle sendBundle(Bundle bundle);
}
