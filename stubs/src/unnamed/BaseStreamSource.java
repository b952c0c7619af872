// Stand-in for ExoPlayer 2.9's upstream.BaseDataSource (not served): keeps the transfer
// observers added to a source.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStreamSource implements StreamSource {
    public final List<TransferObserver> observers = new ArrayList<>();

    public void addObserver(TransferObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }
}
