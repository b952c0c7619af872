/*
 * Request task that fetches a camera's mesh info, parses the network and its companion list from
 * the response, stores the mesh group id on the camera, and hands the results to the callback.
 * parseResponse fills the fields that notifyListener later passes on, so any field whose parsing
 * was not reached stays null.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Companion;
import com.raldevia.kuna.models.MeshNetwork;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MeshInfoLoader extends CameraEventTask implements MeshInfoRequest {

    public MeshInfoRequest.Callback callback;
    public Camera camera;
    public MeshNetwork meshNetwork;
    public List<Companion> companions;

    public MeshInfoLoader(Context context, String baseUrl, Camera camera, MeshInfoRequest.Callback callback) {
        super(context, baseUrl);
        this.callback = callback;
        this.camera = camera;
        // The request URL comes from the camera's own URL plus "mesh/info/", not from baseUrl.
        fullUrl = camera.getUrl() + "mesh/info/";
    }

    @Override
    public void notifyListener() {
        callback.onMeshInfoLoaded(this, meshNetwork, camera, companions);
    }

    @Override
    public void release() {

    }

    @Override
    public void parseResponse() {
        super.parseResponse();

        // When the base class has already recorded an error, parsing is skipped and all result
        // fields stay null.
        if(hasError()) {
            return;
        }

        try {
            GsonBuilder builder = new GsonBuilder();
            // Maps snake_case JSON keys such as mesh_group_id onto camelCase fields, and reads
            // only @Expose-annotated fields.
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            builder.excludeFieldsWithoutExposeAnnotation();
            Gson gson = builder.create();

            // The response must have the shape {"camera": {"mesh_group_id": int, "network":
            // {"companions": [...]}}}; a missing key throws JSONException.
            JSONObject wholeJson = responseJson.getJSONObject("camera");
            JSONObject network = responseJson.getJSONObject("camera").getJSONObject("network");
            meshNetwork = gson.fromJson(responseJson.getJSONObject("camera").getJSONObject("network").toString(), MeshNetwork.class);
            camera.setMeshGroupId(wholeJson.getInt("mesh_group_id"));

            companions = gson.fromJson(network.getJSONArray("companions").toString(),
                    new TypeToken<List<Companion>>() {}.getType());

            for(Companion companion : companions) {
                companion.setServerMeshId();
            }

        } catch(JSONException e) {
            // A missing or mistyped key sets error code -5, and any fields parsed before the
            // failure keep their values.
            errorCode = -5;
        }
    }
}
