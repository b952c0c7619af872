package unnamed;

/**
 * Starts the camera's firmware update (FirmwareUpdateRequest) with the handler's loading dialog
 * shown; the handler gets the result.
 */
public class UpdateClickListener implements Runnable {
	public final RetryHandler handler;

	public UpdateClickListener(RetryHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		// The dialog is shown first, so it is up before any result can reach the handler.
		handler.cameraNotifier.show();
		new FirmwareUpdateRequest(handler.context, AppConfig.getInstance(handler.context).getAuthToken(), handler.camera, handler).execute();
	}
}
