/*
 * Callback bound to one subscription, handing a progress builder to its base.
 */
package unnamed;

public final class SubscriptionCallback extends CallbackBase {
    public final Subscription subscription;

    public SubscriptionCallback(Subscription subscription, Options.Builder progressListener) {
        super(progressListener);
        this.subscription = subscription;
    }
}
