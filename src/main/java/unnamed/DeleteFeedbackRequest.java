package unnamed;

import android.content.Context;

/**
 * Sends the feedback typed on the last page of the delete flow (the user's e-mail and comment)
 * with a POST on the signed-in user's feedback/ path, then tells the delete screen.
 */
public class DeleteFeedbackRequest extends ApiResponse {

    public interface Listener {
        void onDeleteResult(DeleteFeedbackRequest task, String comment, String email);
    }

    public String email;
    public String comment;
    public Listener listener;

    public DeleteFeedbackRequest(Context context, String email, String comment, Listener listener) {
        super(context, AppConfig.getInstance(context).getAuthToken());
        this.email = email;
        this.comment = comment;
        this.listener = listener;
        this.httpMethod = "post";
        // Needs a signed-in user: the URL comes from the current user.
        this.fullUrl = UserRepository.getCurrentUser().getUrl() + "feedback/";
    }

    @Override
    public void prepare() {
        parameters.put("email", email);
        parameters.put("comment", comment);
    }

    @Override
    public void onResultDelivered() {
        // The values sent are handed back; the task itself tells whether it succeeded.
        listener.onDeleteResult(this, comment, email);
    }
}
