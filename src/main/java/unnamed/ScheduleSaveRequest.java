/*
 * Writes the camera's current weekday and weekend schedules to the server with a PATCH, building
 * the body with ScheduleRequest.toJson and applying the server's answer with
 * ScheduleRequest.readSchedules.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.LightSchedule;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Saves the camera's weekday and weekend light schedules (PATCH schedules/ with "schedules") and
 * stores the schedules the server answers with.
 */
public class ScheduleSaveRequest extends CameraRequest implements CameraListener {
    public CameraListener.CameraCallback listener;

    public ScheduleSaveRequest(Context context, String token, Camera camera, CameraListener.CameraCallback listener) {
        super(context, token, camera);
        this.listener = listener;
        this.fullUrl = camera.getUrl() + "schedules/";
        this.httpMethod = "patch";
        this.parseCamera = false;
    }

    @Override
    public void prepare() {
        JSONArray schedules = new JSONArray();
        // Weekday is added first, then weekend; if toJson throws, the exception is recorded and
        // the array is still sent with whatever was added before it.
        try {
            schedules.put(ScheduleRequest.toJson(camera.getWeekdaySchedule(), LightSchedule.SCHEDULE_TYPE_WEEKDAY));
            schedules.put(ScheduleRequest.toJson(camera.getWeekendSchedule(), LightSchedule.SCHEDULE_TYPE_WEEKEND));
        } catch (JSONException e) {
            GreetingUtils.recordException(e);
        }
        parameters.put("schedules", schedules);
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        // An answer without "results" is accepted as it is and leaves the camera's schedules as
        // they were sent.
        if (hasError() || !responseJson.has("results")) {
            return;
        }
        try {
            ScheduleRequest.readSchedules(responseJson, camera);
        } catch (JSONException e) {
            GreetingUtils.recordException(e);
            errorCode = -5;
        }
    }

    @Override
    public void onResultDelivered() {
        if (listener != null) {
            listener.onCameraEvent(this, camera);
        }
    }
}
