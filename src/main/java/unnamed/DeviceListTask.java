package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Loads the list of the user's devices (the getCamera endpoint's "results") to learn whether the
 * account still has any, and whether the session is still accepted by the server.
 */
public class DeviceListTask extends ApiResponse {
    public final DeviceListListener listener;
    public final String deviceId;
    /**
     * Zero until a successful parse; an empty "results" array also leaves it zero.
     */
    public int deviceCount;
    /**
     * Stays 0 when no request was made.
     */
    public int statusCode;

    public DeviceListTask(Context context, String token, String deviceId, DeviceListListener listener) {
        super(context, token);
        this.deviceId = deviceId;
        this.listener = listener;
        this.endpointKey = "getCamera";
        this.pathParameter = "";
    }

    @Override
    public void prepare() {
    }

    /**
     * Without a session there is nothing to ask the server: the task reports at once, as not
     * authorized and without devices.
     */
    @Override
    public void execute() {
        if (token == null) {
            // No request is sent; statusCode stays 0 and deviceCount 0.
            deliverResult();
            return;
        }
        super.execute();
    }

    @Override
    public void setErrorCodeFromStatus(int sc) {
        // The raw status is kept for isAuthorized before the base class maps it to an error code.
        statusCode = sc;
        super.setErrorCodeFromStatus(sc);
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        if (hasError()) {
            return;
        }
        try {
            // A body without a "results" array is treated as a parse error.
            JSONArray results = responseJson.getJSONArray("results");
            deviceCount = results.length();
        } catch (JSONException e) {
            GreetingUtils.recordException(e);
            errorCode = -5;
        }
    }

    /**
     * True when the server listed at least one device for the account.
     */
    public boolean hasDevices() {
        return !hasError() && deviceCount > 0;
    }

    /**
     * False once the session is gone: no token was sent, or the server refused it (401 or 403).
     */
    public boolean isAuthorized() {
        // Other failures, e.g. a 500 or no connection, still count as authorized.
        return token != null && statusCode != 401 && statusCode != 403;
    }

    @Override
    public void onResultDelivered() {
        listener.onDeviceListLoaded(this);
    }

    public interface DeviceListListener {
        void onDeviceListLoaded(DeviceListTask task);
    }

    /**
     * Told when the device is connected again after its push registration was renewed.
     */
    public interface ConnectionCallbacks {
        void onConnected();
    }
}
