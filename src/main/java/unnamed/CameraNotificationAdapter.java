package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.raldevia.kuna.models.Camera;

import java.util.List;

/**
 * The alerts screen's per-camera list: one switch per camera for its notifications. The switches
 * are usable only while the account-wide notifications are on; a change is sent at once with a
 * CameraNotificationRequest, whose result goes to the listener.
 */
public class CameraNotificationAdapter extends BaseAdapter {

    /**
     * The alerts screen: it is told when a camera's notification change is done.
     */
    public interface CameraAdapterListener extends CameraNotificationRequest.CameraNotificationListener {
    }

    public final Context context;
    public final List<Camera> cameras;
    /**
     * Rows read this when they are bound, so a change shows only once the list redraws.
     */
    public boolean notificationsEnabled;
    public final CameraAdapterListener listener;

    public CameraNotificationAdapter(Context context, List<Camera> cameras, boolean notificationsEnabled, CameraAdapterListener listener) {
        this.context = context;
        this.cameras = cameras;
        this.notificationsEnabled = notificationsEnabled;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return cameras.size();
    }

    @Override
    public Object getItem(int position) {
        return cameras.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Switch cameraSwitch;
        // Rows are bare Switch views; a recycled view of any other kind is replaced.
        if (convertView instanceof Switch) {
            cameraSwitch = (Switch) convertView;
        } else {
            cameraSwitch = new Switch(parent.getContext());
            // 16dp of padding on every side, converted to pixels for this screen.
            int padding = AppHelper.dpToPx(16, parent.getContext());
            cameraSwitch.setPadding(padding, padding, padding, padding);
            cameraSwitch.setGravity(Gravity.CENTER_VERTICAL);
        }
        final Camera camera = cameras.get(position);
        cameraSwitch.setText(camera.getName());
        // The listener is detached while the stored value is applied, so binding sends nothing.
        cameraSwitch.setOnCheckedChangeListener(null);
        // Shown off while account-wide notifications are off, whatever the camera's own setting
        // is.
        cameraSwitch.setChecked(notificationsEnabled && camera.isNotificationsEnabled());
        // While notifications are off, the user cannot toggle the switch.
        cameraSwitch.setEnabled(notificationsEnabled);
        cameraSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The camera is changed before the request is sent; CameraNotificationRequest sets
                // it back if the request fails.
                camera.setNotificationsEnabled(isChecked);
                new CameraNotificationRequest(context, AppConfig.getInstance(context).getAuthToken(), camera, isChecked, listener).execute();
            }
        });
        return cameraSwitch;
    }
}
