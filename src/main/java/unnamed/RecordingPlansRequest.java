/*
 * Fetches recording plans from the API and replaces the locally stored plans with the result.
 * parseResponse runs first, then onResultDelivered hands the parsed list to the listener.
 */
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

public class RecordingPlansRequest extends ApiResponse implements PlansRequest {
   public List<RecordingPlan> recordingPlans;

   public PlansLoadListener callback;

   public RecordingPlansRequest(Context context, String accessToken, PlansLoadListener callback) {
      super(context, accessToken);
      this.callback = callback;
      // Selects the API endpoint this request calls.
      endpointKey = "getRecordingPlans";
   }

   /**
    * Must call parseResponse prior to this function
    */
   @Override
   public void onResultDelivered() {
      callback.onPlansLoaded(this, recordingPlans);
   }

   @Override
   public void prepare() {

   }

   @Override
   public void parseResponse() {
      super.parseResponse();
      // On a base-class error, recordingPlans stays unset, so the listener receives null.
      if (hasError()) return;
      try {
         Type collectionType = new TypeToken<List<RecordingPlan>>() {
         }.getType();
         GsonBuilder builder = new GsonBuilder();
         // Maps JSON snake_case keys to fields and binds only fields marked with @Expose.
         builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
         builder.excludeFieldsWithoutExposeAnnotation();
         recordingPlans = builder.create().fromJson(responseJson.getJSONArray("results").toString(), collectionType);

         // Stored plans are cleared before the insert, so the table holds only this response's
         // plans.
         KunaApplication.daoSession.deleteAll(RecordingPlan.class);

         try {
            // A constraint failure is swallowed; the parsed list is still delivered even if
            // storage failed.
            KunaApplication.daoSession.getRecordingPlanDao().insertInTx(recordingPlans);
         } catch (SQLiteConstraintException ex) {
            //don't crash on db exception
         }
      } catch (JSONException | JsonParseException e) {
         // Malformed JSON or a missing results array is reported as error code -5.
         errorCode = -5;
      }
   }

}
