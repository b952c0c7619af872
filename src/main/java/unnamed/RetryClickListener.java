package unnamed;

/**
 * Sends the camera's firmware update request again (FirmwareUpdateRequest) with the handler's
 * loading dialog shown; the handler gets the result.
 */
public class RetryClickListener implements Runnable {
	public final RetryHandler handler;

	public RetryClickListener(RetryHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		// The loading dialog is shown before the request starts. The handler is also the request's
		// listener, so it gets the outcome.
		handler.cameraNotifier.show();
		new FirmwareUpdateRequest(handler.context, AppConfig.getInstance(handler.context).getAuthToken(), handler.camera, handler).execute();
	}
}
