/*
 * Maps server JSON onto locally stored camera, recording and light-schedule models and writes them
 * through the application's DAO session. updateCamera is the main path. It finds or creates the
 * camera by serial, copies scalar fields, then reconciles the nested subscription, location, owner
 * and custom greetings against stored rows before saving the camera itself. updateRecording skips
 * its work when the server timestamp matches the stored one, and takes the recording id from
 * recordingIdFromJson's hash of serial and timestamp. The two status maps turn numeric codes into
 * display strings, and unknown codes fall back to the entry for 0.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.BasicUser;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.CustomGreeting;
import com.raldevia.kuna.models.Event;
import com.raldevia.kuna.models.LightSchedule;
import com.raldevia.kuna.models.Location;
import com.raldevia.kuna.models.Recording;
import com.raldevia.kuna.models.Subscription;
import com.raldevia.kuna.models.SubscriptionDao;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

public class CameraJsonParser {

  /**
   * Camera status code to name, read by updateCamera.
   */
  public static final Map<Integer, String> STATUS_NAMES;
  /**
   * Recording status code to name, read by updateRecording.
   */
  public static final Map<Integer, String> RECORDING_STATUS_NAMES;

  static {
    STATUS_NAMES = new HashMap<>();
    STATUS_NAMES.put(0, "offline");
    STATUS_NAMES.put(1, "online");
    STATUS_NAMES.put(2, "busy");

    RECORDING_STATUS_NAMES = new HashMap<>();
    RECORDING_STATUS_NAMES.put(0, "Recording started");
    RECORDING_STATUS_NAMES.put(1, "Recording in progress");
    RECORDING_STATUS_NAMES.put(2, "Recording complete");
  }

  /**
   * Gives the same id for the same camera serial and timestamp by hashing their concatenation with
   * MD5. If MD5 is unavailable it falls back to the JSON numeric id. A missing camera,
   * serial_number or timestamp throws JSONException.
   */
  public static long recordingIdFromJson(JSONObject rjs) throws JSONException {
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      String serial = rjs.getJSONObject("camera").getString("serial_number");
      String createdAt = rjs.getString("timestamp");
      String unique = serial + createdAt;
      md.update(unique.getBytes(), 0, unique.length());
      // Signum 1 reads the 16-byte digest as a non-negative number, but longValue keeps only its
      // low 64 bits, so the returned id can still be negative.
      BigInteger bigInt = new BigInteger(1, md.digest());
      return bigInt.longValue();
    } catch (NoSuchAlgorithmException e) {
      // fall back to the numeric id
      return rjs.getInt("id");
    }
  }

  /**
   * When camera is null, the camera is looked up by serial; if none is stored, a new one holding
   * only the serial is inserted first. Most fields are read with getX, so a missing key throws
   * JSONException before the camera is saved. Only keys checked with isNull, which is true for
   * absent as well as null values, are optional. Returns the same instance after the final
   * insertOrReplace.
   */
  public static Camera updateCamera(final Context context, JSONObject cjs,
                                             Camera camera) throws JSONException {

    String serialNumber = cjs.getString("serial_number");

    if (camera == null) {
      camera = CameraQueries.findCameraBySerial(cjs.getString("serial_number"));

      if (camera == null) {
        camera = new Camera();
        camera.setSerialNumber(serialNumber);
        final Camera _camera = camera;
        KunaApplication.daoSession.insertOrReplace(_camera);
      }
    }

    final int companionsCount = cjs.getInt("companions_count");
    final String lastUpdatedAt = cjs.getString("updated_at");

    camera.setStatus(cjs.getString("status"));
    camera.setName(cjs.getString("name"));
    camera.setId(cjs.getLong("id"));
    camera.setSerialNumber(cjs.getString("serial_number"));
    camera.setTimezone(cjs.getString("timezone"));
    camera.setLight(cjs.getBoolean("bulb_on"));
    camera.setLedMask(cjs.getBoolean("led_mask"));
    camera.setAlarm(cjs.getBoolean("alarm_on"));
    camera.setUrl(cjs.getString("url"));
    camera.setRecordingsUrl(cjs.getString("recordings_url"));
    // A null or absent sensitivity is stored as 12.
    if (!cjs.isNull("sensitivity")) {
      camera.setSensitivity(cjs.getInt("sensitivity"));
    } else {
      camera.setSensitivity(12);
    }
    // Overwrites the raw status string set above with its name: 2 becomes "busy", and 7, which is
    // not in the map, becomes "offline".
    int statusKey = cjs.getInt("status");
    camera.setStatus(STATUS_NAMES.containsKey(statusKey) ?
        STATUS_NAMES.get(statusKey) :
        STATUS_NAMES.get(0));
    camera.setBuild(cjs.getInt("build"));
    camera.setVolume(cjs.getInt("volume"));
    camera.setNotificationsEnabled(cjs.getBoolean("notifications_enabled"));
    // When this key is null or absent, the camera keeps its previous doorbell setting.
    if (!cjs.isNull("doorbell_press_notifications_enabled")) {
      camera.setDoorPressNotificationsEnabled(cjs.getBoolean("doorbell_press_notifications_enabled"));
    }
    camera.setLocationAddress(cjs.getString("location_address"));
    camera.setDawnOffset(cjs.getInt("dawn_offset"));
    camera.setDuskOffset(cjs.getInt("dusk_offset"));
    camera.setMotionTimeout(cjs.getInt("motion_timeout"));
    camera.setMeshGroupId(cjs.getInt("mesh_group_id"));
    camera.setCompanionsCount(companionsCount);
    camera.setDetectionMessage(cjs.getInt("play_msg_on_detect"));
    camera.setSightOption(cjs.getInt("sight_option"));

    // A null or absent down_at is stored as an empty string, not null.
    String downAt = "";
    if (!cjs.isNull("down_at")) {
      downAt = cjs.getString("down_at");
    }
    camera.setDownAt(downAt);

    camera.setBrightness(cjs.getInt("brightness"));
    camera.setVideoFlip(cjs.getBoolean("video_flip"));
    camera.setSightOnOverride(cjs.getBoolean("sight_on_override"));
    camera.setSightOn(cjs.getBoolean("sight_on"));
    camera.setAutosight(cjs.getBoolean("autosight"));

    // lastUpdatedAt holds the previous server timestamp. On first sync both fields are null and
    // both take the new value. Afterwards, with updatedAt "A" stored and "B" in the JSON,
    // lastUpdatedAt becomes "A" and updatedAt becomes "B".
    if (camera.getLastUpdatedAt() == null && camera.getUpdatedAt() == null) {
      camera.setLastUpdatedAt(lastUpdatedAt);
    } else {
      camera.setLastUpdatedAt(camera.getUpdatedAt());
    }
    camera.setUpdatedAt(lastUpdatedAt);
    camera.setSightPermissions(cjs.getInt("sight_permissions"));

    // With this policy a field such as planId is read from the key plan_id.
    FieldNamingPolicy namingStyle = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
    GsonBuilder builder = new GsonBuilder();
    builder.setFieldNamingPolicy(namingStyle);
    Gson mapper = builder.create();

    // Parse out subscription: may be null
    if (!cjs.isNull("subscription")) {
      JSONObject sjs = cjs.getJSONObject("subscription");
      Subscription subscription = mapper.fromJson(sjs.toString(), Subscription.class);

      // has not yet subscription
      if (camera.getSubscription() == null) {
        final String stripeId = subscription.getStripeId();
        final String planId = subscription.getPlanId();

        QueryBuilder<Subscription> qb = KunaApplication.daoSession.getSubscriptionDao().queryBuilder();
        qb.where(SubscriptionDao.Properties.StripeId.eq(stripeId));
        qb.where(SubscriptionDao.Properties.PlanId.eq(planId));
        Subscription current = qb.unique();
        if (current != null) {
          copySubscription(current, subscription);
          subscription = current;
        }
        KunaApplication.daoSession.insertOrReplace(subscription);
        camera.setSubscription(subscription);
      } else {
        final String updatedAt = subscription.getUpdatedAt();
        if (! camera.getSubscription().getUpdatedAt().equals(updatedAt)) {
          final Subscription _subscription = camera.getSubscription();
          copySubscription(_subscription, subscription);
          KunaApplication.daoSession.insertOrReplace(_subscription);
        }
      }
    } else {
      // A null subscription only unlinks it from the camera; the stored row is not deleted here.
      camera.setSubscription(null);
    }

    // Parse out location
    if (!cjs.isNull("location")) {
      JSONObject ljs = cjs.getJSONObject("location");
      Location location = mapper.fromJson(ljs.toString(), Location.class);

      // The first location is inserted as parsed. Later ones copy only type and coordinates into
      // the existing row, which keeps its other fields.
      if (camera.getLocation() == null) {
        KunaApplication.daoSession.insertOrReplace(location);
        camera.setLocation(location);
      } else {
        final Location _location = camera.getLocation();
        _location.setType(location.getType());
        _location.setCoordinates(location.getCoordinates());
        KunaApplication.daoSession.insertOrReplace(_location);
      }
    } else {
      camera.setLocation(null);
    }

    // Parse out Owner

    // this check will insert or update the owner
    final BasicUser newOwner = mapper.fromJson(cjs.getJSONObject("owner").toString(), BasicUser.class);
    // owner is required, since getJSONObject throws when it is missing. A stored owner is replaced
    // only when its updated_at differs, and its stored updatedAt must be non-null.
    final BasicUser existingOwner = camera.getOwner();
    if (existingOwner != null) {
      final String lastOwnerUpdatedAt = existingOwner.getUpdatedAt();
      final String newUpdatedAt = newOwner.getUpdatedAt();

      if (!lastOwnerUpdatedAt.equals(newUpdatedAt)) {
        KunaApplication.daoSession.insertOrReplace(newOwner);
        camera.setOwner(newOwner);
      }
    } else {
      KunaApplication.daoSession.insertOrReplace(newOwner);
      camera.setOwner(newOwner);
    }

    // chime_duration is read only when the default flag is present, and then it is required.
    if (!cjs.isNull("chime_duration_use_default")) {
      final boolean hasDefaultChimeDuration = cjs.getBoolean("chime_duration_use_default");
      camera.setHasDefaultChimeDuration(hasDefaultChimeDuration);

      final double chimeDuration = cjs.getDouble("chime_duration");
      camera.setChimeDuration(chimeDuration);
    }

    if (!cjs.isNull("custom_messages") && cjs.getJSONArray("custom_messages") != null) {
      try {
        String emailOfCameraOwner = newOwner.getEmail();

        Type cgListType = new TypeToken<List<CustomGreeting>>() {}.getType();
        GsonBuilder cgBuilder = new GsonBuilder();
        cgBuilder.setFieldNamingPolicy(namingStyle);
        List<CustomGreeting> cgList = (List<CustomGreeting>) cgBuilder.create().fromJson(cjs.getJSONArray("custom_messages").toString(), cgListType);
        // The flag follows the server list alone, before any of the sharing checks below.
        camera.setHasCustomGreetings(cgList.size() > 0);

        // Local greetings are synced or cleared only when isShared returns true for the current
        // user.
        if (camera.isShared(UserRepository.getCurrentUser())) {
          // An empty server list clears the owner's local greetings unless this camera has a
          // subscription, or some listed camera has the same owner's email and a subscription, or
          // any listed camera has custom greetings.
          if (cgList.isEmpty()) {
            boolean shouldKeep = camera.getSubscription() != null;
            if (!shouldKeep) {
              List<Camera> cameras = CameraQueries.listCamerasByStatus();
              for (Camera _camera: cameras) {
                BasicUser owner = _camera.getOwner();
                if (owner != null && owner.getEmail().equals(emailOfCameraOwner)
                    && _camera.getSubscription() != null) {
                  shouldKeep = true;
                  break;
                }

                if (_camera.isHasCustomGreetings()) {
                  shouldKeep = true;
                  break;
                }
              }
            }

            // if there are no cameras with greetings to keep, delete all greetings
            if (!shouldKeep) {
              CustomGreetingStore.clear(newOwner.getEmail());
            }
          } else {
            // Each server greeting is stamped with the owner's email and saved. A local greeting
            // equal to it, found through equals, first deletes its sound file if the file id
            // changed. Local greetings missing from the server list then lose both their sound
            // file and their row.
            List<CustomGreeting> localGreetings = CustomGreetingStore.getAllGreetings(emailOfCameraOwner);

            for (CustomGreeting greeting : cgList) {
              greeting.setOwner(emailOfCameraOwner);
              // update an existing greeting
              int index = localGreetings.indexOf(greeting);
              if (index >= 0) {
                CustomGreeting localGreeting = localGreetings.get(index);
                localGreeting.deleteSoundFileIfChanged(context, greeting.getUniqueFileId());
              } // create a greeting
              KunaApplication.daoSession.insertOrReplace(greeting);
            }
            for (CustomGreeting greeting : localGreetings) {
              int index = cgList.indexOf(greeting);
              if (index < 0) {
                greeting.deleteSoundFileIfExists(context);
                KunaApplication.daoSession.delete(greeting);
              }
            }
          }
        }
      } catch (JSONException | JsonParseException e) {
        // A greeting parse failure is only logged, so the camera is still saved below.
        ErrorLogger.recordException(e);
      }
    } else {
      // A null or absent list only clears the flag and leaves local greetings as they are.
      camera.setHasCustomGreetings(false);
    }

    KunaApplication.daoSession.insertOrReplace(camera);
    return camera;
  }

  /**
   * Nothing is persisted here. The guard compares against previousUpdatedAt, which is set from the
   * updatedAt held before this call. On a recording with both null, a first "A" applies and leaves
   * previous null, a second "A" applies again and sets previous to "A", and a third "A" is
   * skipped.
   */
  public static void updateRecording(JSONObject rjs, Recording recording) throws JSONException {
    String lastUpdatedAt = rjs.getString("updated_at");
    if (recording.getPreviousUpdatedAt() == null || !recording.getPreviousUpdatedAt().equals(lastUpdatedAt)) {
      recording.setUrl(rjs.getString("url"));
      int recordingStatusKey = rjs.getInt("status");
      recording.setStatus(RECORDING_STATUS_NAMES.containsKey(recordingStatusKey) ?
          RECORDING_STATUS_NAMES.get(recordingStatusKey) :
          RECORDING_STATUS_NAMES.get(0));
      recording.setDate(rjs.getString("timestamp"));
      recording.setVideoUrl(rjs.getString("m3u8"));
      recording.setImageLabel(rjs.getString("description"));
      recording.setDuration(rjs.getDouble("duration"));
      recording.setLabel(rjs.getString("label"));
      recording.setClassification(rjs.getInt("classification"));
      recording.setServerMp4Url(rjs.getString("mp4"));
      recording.setDescription(rjs.getString("description"));
      recording.setPreviousUpdatedAt(recording.getUpdatedAt());
      recording.setUpdatedAt(lastUpdatedAt);
      // Built from the image label, which holds the description just read.
      recording.setEvent(new Event(recording.getImageLabel()));
      recording.setCamera(CameraQueries.findCameraBySerial(rjs.getJSONObject("camera").getString("serial_number")));
      // Replaces any earlier id with the hash-derived one.
      recording.setId(recordingIdFromJson(rjs));

      ArrayList<String> thumbnails = new ArrayList<>();
      // thumbnails is required, since getJSONArray throws on a missing key instead of returning
      // null.
      final JSONArray thumbs = rjs.getJSONArray("thumbnails");
      if (thumbs != null) {
        for (int i = 0; i < thumbs.length(); i++) {
          thumbnails.add(thumbs.getString(i));
        }
      }
      recording.setThumbs(thumbnails);
    }
  }

  /**
   * All six keys are required, and the schedule is saved at once.
   */
  public static void updateLightSchedule(JSONObject js, LightSchedule schedule) throws JSONException {
    schedule.setNoSchedule(js.getBoolean("no_schedule"));
    schedule.setUseDawn(js.getBoolean("use_dawn"));
    schedule.setUseDusk(js.getBoolean("use_dusk"));
    schedule.setOnTime(js.getInt("on_time"));
    schedule.setOffTime(js.getInt("off_time"));
    schedule.setMotion(js.getInt("motion"));
    KunaApplication.daoSession.insertOrReplace(schedule);
  }

  /**
   * Copies these eight fields from _subscription onto current. Any field not listed keeps
   * current's value.
   */
  public static void copySubscription(Subscription current, Subscription _subscription) {
    current.setPlanId(_subscription.getPlanId());
    current.setStripeId(_subscription.getStripeId());
    current.setQuantity(_subscription.getQuantity());
    current.setStatus(_subscription.getStatus());
    current.setCurrentPeriodStart(_subscription.getCurrentPeriodStart());
    current.setCurrentPeriodEnd(_subscription.getCurrentPeriodEnd());
    current.setCreatedAt(_subscription.getCreatedAt());
    current.setUpdatedAt(_subscription.getUpdatedAt());
  }
}
