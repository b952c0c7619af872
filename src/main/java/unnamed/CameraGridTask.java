package unnamed;

import android.content.Context;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.Camera;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

public class CameraGridTask extends ApiResponse implements CameraGridListener {

  public Camera camera;
  public int width;
  public int height;
  public CameraGridListener.Callback callback;

  public CameraGridTask(Context context, String apiKey, Camera camera, int width, int height, Callback callback) {
    super(context, apiKey);
    this.camera = camera;
    this.width = width;
    this.height = height;
    this.callback = callback;
    this.url = camera.getUrl() + "sight/grid/";
  }

  public CameraGridTask(Context context, String apiKey, Camera camera, int width, int height) {
    super(context, apiKey);
    this.camera = camera;
    this.width = width;
    this.height = height;
  }

  @Override
  public void addParams() {
    params.put("width", String.valueOf(width));
    params.put("height", String.valueOf(height));
  }

  @Override
  public void onSuccess() {
    callback.onGridReady(this, camera);
  }

  @Override
  public void parse() {
    super.parse();

    if (hasError()) return;

    try {
      JsonMapper mapper = new JsonMapper(JsonExcluder.DEFAULT, FieldNameStyle.IDENTITY, Collections.emptyMap(),
          false, false, false, true, false, false, false, LongFormat.DEFAULT, null, 2, 2,
          Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
      JSONArray arrayOfPeople = json.getJSONArray("person_tiles");
      String peopleJson = arrayOfPeople.toString();
      int[] people = (int[]) mapper.fromJson(peopleJson, int[].class);
      JSONArray arrayOfCars = json.getJSONArray("vehicle_tiles");
      String carsJson = arrayOfCars.toString();
      int[] cars = (int[]) mapper.fromJson(carsJson, int[].class);

      camera.setPersonTiles(people);
      camera.setVehicleTiles(cars);

      KunaApplication.daoSession.insertOrReplace(camera);
    } catch (JSONException e) {
      resultCode = -5;
      GreetingUtils.recordException(e);
    }
  }
}
