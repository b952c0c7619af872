/*
 * Callback for connection events: response packets, raw bundles and flag changes identified by
 * number.
 */
package unnamed;

import android.os.Bundle;

public interface ConnectionListener {
    void onResponse(ConnectionPacket packet);
    void onBundle(Bundle bundle);
    void onFlagChanged(int flag, boolean value);
}
