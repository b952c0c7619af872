/*
 * Fetches the messaging token from the Firebase Messaging instance instead of building an HTTP
 * request, so buildUrl returns null and prepare adds nothing. buildRequest obtains a token task
 * and, when it completes, stores the token or an error code and calls onResultDelivered, which
 * hands the token to the callback.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import okhttp3.HttpUrl;

public class FcmTokenRequest extends ApiResponse implements FcmTokenApi {

    public FcmTokenApi.FailureListener callback;
    /**
     * Stays empty unless the task succeeds, so the callback receives an empty string on failure.
     */
    public String token2 = "";

    public FcmTokenRequest(Context context, FcmTokenApi.FailureListener callback) {
        super(context, null);
        this.callback = callback;
    }

    @Override
    public HttpUrl.Builder buildUrl() {
        return null;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void onResultDelivered() {
        callback.onResult(this, token2);
    }

    @Override
    public void buildRequest(HttpUrl.Builder url) {
        FirebaseMessaging instance;
        // The instance is fetched while holding the lock on the FirebaseMessaging class.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(AppProvider.getDefaultApp());
        }
        TokenProvider tokenProvider = instance.b;
        PendingTask tokenTask;
        if (tokenProvider != null) {
            tokenTask = tokenProvider.getTokenTask();
        } else {
            // Without a token provider, a MessagingRunnable is queued on the instance's executor
            // and the task of this fresh PendingTaskSource is used instead.
            PendingTaskSource source = new PendingTaskSource<>();
            instance.h.execute(new MessagingRunnable(instance, source, 4));
            tokenTask = source.task;
        }
        // Both outcomes call onResultDelivered, so the callback runs once for each completed task.
        tokenTask.addCompleteListener(new TaskCompleteListener<String>() {
            @Override
            public void onComplete(PendingTask<String> task) {
                if (task.isSuccessful()) {
                    token2 = task.getResult();
                    onResultDelivered();
                } else {
                    errorCode = -1;
                    errorMessage = task.getResult();
                    onResultDelivered();
                }
            }
        });
    }
}
