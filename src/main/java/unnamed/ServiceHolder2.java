/*
 * Connection callback that only keeps a reference to a ServiceHolder delegate.
 */
package unnamed;

public final class ServiceHolder2 implements ServiceClient.ConnectionCallback {
    public final ServiceHolder delegate;

    public ServiceHolder2(ServiceHolder serviceHolder) {
        this.delegate = serviceHolder;
    }
}
