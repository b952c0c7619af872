package unnamed;

import android.content.Context;

/**
 * A request to the app's server that its caller starts with show and that reports through
 * onComplete; isDismissed tells that it failed.
 */
public abstract class AccountDialog extends ApiResponse {

    public AccountDialog(Context context, String token) {
        super(context, token);
    }

    public void show() {
        execute();
    }

    public boolean isDismissed() {
        return hasError();
    }

    public void onComplete() {
    }

    @Override
    public void onResultDelivered() {
        onComplete();
    }
}
