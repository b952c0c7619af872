/*
 * Fetches a camera's light schedules from its schedules/ URL and applies them to the camera
 * object. Each constructor stores one of two listener kinds and calls init to set the URL and turn
 * off camera parsing; parseResponse then hands the JSON to readSchedules, which
 * ScheduleSaveRequest also reuses, and onResultDelivered notifies whichever listener was given.
 * toJson builds the body used when saving.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.LightSchedule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a camera's two light schedules (GET schedules/): the answer's "results" hold one schedule
 * per schedule_type, 1 for weekdays and 2 for weekends. They are stored and set on the camera.
 */
public class ScheduleRequest extends CameraRequest implements LightTask {

    public interface ScheduleListener {
        void onScheduleApplied(ScheduleRequest request, Camera camera);
    }

    public ScheduleListener listener;
    public LightTask.Callback callback;

    public ScheduleRequest(Context context, String token, Camera camera, ScheduleListener listener) {
        super(context, token, camera);
        this.listener = listener;
        init();
    }

    public ScheduleRequest(Context context, String token, Camera camera, LightTask.Callback callback) {
        super(context, token, camera);
        this.callback = callback;
        init();
    }

    /**
     * init must run after super() because it reads camera; parseCamera is switched off because the
     * answer is read by readSchedules instead.
     */
    public final void init() {
        this.fullUrl = camera.getUrl() + "schedules/";
        this.parseCamera = false;
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        // An error from the base class leaves the camera's schedules untouched.
        if (hasError()) {
            return;
        }
        try {
            readSchedules(responseJson, camera);
        } catch (JSONException e) {
            GreetingUtils.recordException(e);
            // A missing key or wrong type in any result is recorded and turned into errorCode -5
            // rather than thrown; results handled before the bad one stay applied to the camera.
            errorCode = -5;
        }
    }

    /**
     * Stores the schedules of a schedules/ answer for the camera and sets them on it.
     */
    public static void readSchedules(JSONObject json, Camera camera) throws JSONException {
        JSONArray results = json.getJSONArray("results");
        for (int i = 0; i < results.length(); i++) {
            JSONObject js = results.getJSONObject(i);
            int type = js.getInt("schedule_type");
            // An existing schedule for this serial and type is reused and updated in place; only
            // when none exists is a new one built.
            LightSchedule schedule = LightSchedules.getSchedule(camera.getSerialNumber(), type);
            if (schedule == null) {
                schedule = new LightSchedule(type, camera.getSerialNumber());
            }
            CameraJsonParser.updateLightSchedule(js, schedule);
            // Results whose type is neither weekday nor weekend are still parsed but not attached
            // to the camera.
            if (type == LightSchedule.SCHEDULE_TYPE_WEEKDAY) {
                camera.setWeekdaySchedule(schedule);
            } else if (type == LightSchedule.SCHEDULE_TYPE_WEEKEND) {
                camera.setWeekendSchedule(schedule);
            }
        }
    }

    /**
     * A schedule as the server takes it, for the given schedule type.
     */
    public static JSONObject toJson(LightSchedule schedule, int type) throws JSONException {
        JSONObject js = new JSONObject();
        js.put("schedule_type", type);
        js.put("no_schedule", schedule.isNoSchedule());
        js.put("use_dawn", schedule.isUseDawn());
        js.put("use_dusk", schedule.isUseDusk());
        js.put("on_time", schedule.getOnTime());
        js.put("off_time", schedule.getOffTime());
        js.put("motion", schedule.getMotion());
        return js;
    }

    @Override
    public void onResultDelivered() {
        // Both listener fields are checked, though each constructor sets only one of them.
        if (listener != null) {
            listener.onScheduleApplied(this, camera);
        }
        if (callback != null) {
            callback.onLightSchedulesLoaded(this, camera);
        }
    }
}
