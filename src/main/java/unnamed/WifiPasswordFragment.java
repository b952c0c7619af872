/*
 * Setup screen fragment for entering the Wi-Fi password. Its host activity must implement
 * SetupCallbacks, which supplies the selected network and takes updates. The password field is
 * watched only for encrypted networks, and after each edit the fragment passes whether the field
 * is empty to the controller's setLocationEnabled. The controller reference is dropped on detach,
 * so it is valid only between attach and detach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.setup.SetupCallbacks;
import com.raldevia.kuna.models.Wifi;

public class WifiPasswordFragment extends Fragment implements TextWatcher {
    public SetupCallbacks controller;
    public ImageView wifiIcon;
    public TextInputEditText passwordInput;

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast failure is rethrown with a clearer message, so a wrong host fails as soon
            // as it attaches.
            controller = (SetupCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be SetupController instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_installation_password, container, false);

        wifiIcon = inflate.findViewById(R.id.ic_wifi);
        DoorbellImageCropper.setImage(getContext(), R.drawable.ic_wifi, wifiIcon);

        // onAttach runs before onCreateView, so controller is already set here.
        Wifi wifi = controller.getWifi();
        passwordInput = inflate.findViewById(R.id.edit_password);
        // Open networks get no watcher, so this screen never calls setLocationEnabled for them.
        if (wifi.isEncrypted()) {
            passwordInput.addTextChangedListener(this);
        }
        return inflate;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the field rather than the editable; clearing the field passes true, and typing one
        // character passes false.
        boolean isEmpty = passwordInput.getText().toString().isEmpty();
        controller.setLocationEnabled(isEmpty);
    }
}
