package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.RecordingPlan;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

/**
 * GETs the recording plans (getRecordingPlans), replaces the stored plans with them and reports
 * them to the listener; null on an error.
 */
public class PlansLoadRequest extends ApiResponse implements PlansRequest {
    public List<RecordingPlan> recordingPlans;
    public PlansRequest.PlansLoadListener callback;

    public PlansLoadRequest(Context context, String accessToken, PlansRequest.PlansLoadListener callback) {
        super(context, accessToken);
        this.callback = callback;
        endpointKey = "getRecordingPlans";
    }

    @Override
    public void prepare() {
    }

    @Override
    public void onComplete2() {
        callback.onPlansLoaded(this, recordingPlans);
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        if (hasError()) return;
        try {
            Type collectionType = new TypeToken<List<RecordingPlan>>() {
            }.getType();
            GsonBuilder builder = new GsonBuilder();
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            builder.excludeFieldsWithoutExposeAnnotation();
            recordingPlans = builder.create().fromJson(responseJson.getJSONArray("results").toString(), collectionType);

            KunaApplication.daoSession.deleteAll(RecordingPlan.class);
            try {
                KunaApplication.daoSession.getRecordingPlanDao().insertInTx(recordingPlans);
            } catch (SQLiteConstraintException ex) {
                // the plans are still reported when they cannot be stored
            }
        } catch (JSONException | JsonParseException e) {
            errorCode = -5;
            recordingPlans = null;
        }
    }
}
