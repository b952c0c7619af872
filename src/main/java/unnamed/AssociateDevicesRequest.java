/*
 * Builds a PUT request to the camera's base URL plus "mesh/associateDevices/" that lists one or
 * more mesh devices. prepare turns each device into a JSON object with its uuid, server mesh id
 * and companion flag and stores the array in parameters under "devices". When a result arrives,
 * the callback, if set, receives this request and the same device list.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.MeshDevice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssociateDevicesRequest extends CameraEventTask implements AssociationCallbackOwner {

    public AssociationListener callback;

    public List<MeshDevice> devices;

    public AssociateDevicesRequest(Context context, String session, Camera camera, MeshDevice device, AssociationListener callback) {
        super(context, session);
        this.devices = new ArrayList<>();

        // The single-device form wraps the device in a new one-element list.
        this.devices.add(device);
        this.callback = callback;

        httpMethod = "put";
        fullUrl = camera.getUrl() + "mesh/associateDevices/";
    }

    public AssociateDevicesRequest(Context context, String session, Camera camera, List<MeshDevice> devices, AssociationListener callback) {
        super(context, session);
        // The caller's list is kept as the same reference, not a copy.
        this.devices = devices;
        this.callback = callback;

        httpMethod = "put";
        fullUrl = camera.getUrl() + "mesh/associateDevices/";
    }

    @Override
    public void prepare() {
        try{
            JSONArray devices_list_array = new JSONArray();
            for(MeshDevice device : devices){
                JSONObject device_object = new JSONObject();
                device_object.put("mesh_uuid", device.getUuid());
                device_object.put("mesh_id", device.getServerMeshId());
                device_object.put("companion", device.isCompanion());
                devices_list_array.put(device_object);
            }
            // If building any object throws, the exception is logged and "devices" is not set,
            // because the array is only stored after the loop ends.
            parameters.put("devices", devices_list_array);
        }catch(Exception e){
            ErrorLogger.log(e);
        }
    }


    @Override
    public void onResultDelivered() {
            if(callback != null){
                callback.onDevicesAssociated(this, devices);
            }
    }


}
