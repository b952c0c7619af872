/*
 * Fetches the sound of one custom greeting with a GET request, saves it, stores the greeting and
 * then tells the listener. The camera constructor targets the camera's own URL; the other
 * constructor names an endpoint key and passes the slot as the path parameter.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.CustomGreeting;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class CustomGreetingDownloader extends AccountDialog implements CustomMessageLoader {

	public CustomGreeting greeting;
	public Listener listener;

	public CustomGreetingDownloader(Context context, String userId, Camera camera, CustomGreeting g, CustomMessageLoader.Listener l) {
		super(context, userId);

		greeting = g;
		listener = l;
		// For slot 2, this appends "custommessages/2/" to the camera URL as returned.
		fullUrl = camera.getUrl() + "custommessages/" + g.getSlot() + "/";
		httpMethod = "get";
	}

	public CustomGreetingDownloader(Context context, String userId, CustomGreeting g, CustomMessageLoader.Listener l) {
		super(context, userId);

		greeting = g;
		listener = l;
		endpointKey = "downloadCustomMessage";
		pathParameter = String.valueOf(g.getSlot());
		httpMethod = "get";
	}

	@Override
	public void prepare() { }

	@Override
	public void onComplete() {
		listener.onGreetingDownloaded(this, greeting);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			greeting.saveSound(context, response.body().bytes());
			KunaApplication.daoSession.insertOrReplace(greeting);
		} else {
			setErrorCodeFromStatus(response.code());
		}
		// Runs on both branches, so a result is delivered on failure too, and after the save on
		// success.
		deliverResult();
	}

}
