/*
 * Requests a camera's people-and-vehicle grid at a given size and stores the result on the camera.
 * prepare adds the width and height as request parameters, fullUrl points at the camera's URL plus
 * sight/grid/, and parseResponse lets the base class parse first and then reads the person_tiles
 * and vehicle_tiles arrays into the camera and saves it. onResultDelivered passes this task and
 * the camera to the callback, when there is one.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.Camera;

import org.json.JSONArray;
import org.json.JSONException;

public class CameraGridTask extends CameraRequest implements TilesRequest {

  public Camera camera;
  public int width;
  public int height;
  public TilesRequest.Callback callback;

  public CameraGridTask(Context context, String apiKey, Camera camera, int width, int height, TilesRequest.Callback callback) {
    super(context, apiKey, camera);
    this.camera = camera;
    this.width = width;
    this.height = height;
    this.callback = callback;
    this.fullUrl = camera.getUrl() + "sight/grid/";
    // The answer is the grid, not the camera.
    this.parseCamera = false;
  }

  /**
   * This constructor leaves callback null, so onResultDelivered does nothing for tasks built with
   * it.
   */
  public CameraGridTask(Context context, String apiKey, Camera camera, int width, int height) {
    super(context, apiKey, camera);
    this.camera = camera;
    this.width = width;
    this.height = height;
    this.fullUrl = camera.getUrl() + "sight/grid/";
    this.parseCamera = false;
  }

  @Override
  public void prepare() {
    parameters.put("width", String.valueOf(width));
    parameters.put("height", String.valueOf(height));
  }

  @Override
  public void onResultDelivered() {
    if (callback != null) callback.onTilesResult(this, camera);
  }

  @Override
  public void parseResponse() {
    super.parseResponse();

    // A failure already recorded by the base parse skips tile parsing, leaving the camera
    // untouched.
    if (hasError()) return;

    try {
      Gson mapper = new Gson();
      JSONArray arrayOfPeople = responseJson.getJSONArray("person_tiles");
      String peopleJson = arrayOfPeople.toString();
      // Gson turns the array text, e.g. [3,7,12], into an int[] of the same values.
      int[] people = (int[]) mapper.fromJson(peopleJson, int[].class);
      JSONArray arrayOfCars = responseJson.getJSONArray("vehicle_tiles");
      String carsJson = arrayOfCars.toString();
      int[] cars = (int[]) mapper.fromJson(carsJson, int[].class);

      // Both arrays are read before either setter runs, so a missing vehicle_tiles key leaves the
      // person tiles unchanged too.
      camera.setPersonTiles(people);
      camera.setVehicleTiles(cars);

      KunaApplication.daoSession.insertOrReplace(camera);
    } catch (JSONException e) {
      // A missing or non-array tile key lands here and sets errorCode to -5 rather than
      // propagating the exception.
      errorCode = -5;
      GreetingUtils.recordException(e);
    }
  }
}
