/*
 * POST request that asks a camera to play a stored message. The URL is the camera's base URL plus
 * playmessage/, prepare adds the message id as the message parameter, and delivery hands this
 * request to the listener.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

public class PlayMessageRequest extends ApiResponse implements StreamEvent {

    public int messageId;
    public StreamEvent.StreamListener listener;

    public PlayMessageRequest(Context context, String token, Camera camera, int messageId, StreamEvent.StreamListener listener) {
        super(context, token);
        this.messageId = messageId;
        this.listener = listener;
        this.httpMethod = "post";
        this.fullUrl = camera.getUrl() + "playmessage/";
    }

    @Override
    public void prepare() {
        this.parameters.put("message", String.valueOf(this.messageId));
    }

    @Override
    public void onResultDelivered() {
        this.listener.onStreamEvent(this);
    }
}
