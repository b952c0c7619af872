/*
 * Shows the visitor greeting chosen for a camera during setup and lets the user pick another or
 * hide it with a switch. The host activity must implement SetupCallbacks, which onAttach checks
 * and which supplies the camera. selectedOption is shared by the switch handler, the picker
 * callback and refreshSelection, and holds 10 while the switch is off.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.setup.SetupCallbacks;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.CustomGreeting;

import java.util.ArrayList;

public class CameraSetupFragment extends Fragment
  implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

  public SetupCallbacks setupController;
  public LinearLayout showHideLayout;
  public Switch aSwitchShowHide;
  public View buttonView;
  public TextView textViewVisitorMsg;

  public int selectedOption;

  // Sets content of text-view that shows current visitor greeting option.
  public void refreshSelection() {
    // Always takes the name at index 3 and resolves its audio id into selectedOption, so the list
    // needs at least four names or get throws.
    ArrayList<String> greetingNames = (ArrayList<String>) GreetingUtils.getGreetingNames(getActivity(), null);
    int visitorGreetingIndex = 3;
    selectedOption = GreetingUtils.getGreetingAudioId(getActivity(), greetingNames.get(visitorGreetingIndex), null);
    textViewVisitorMsg.setText(greetingNames.get(visitorGreetingIndex));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // A host that is not a SetupCallbacks fails the cast, and the exception is rethrown with a
      // clearer message.
      setupController = (SetupCallbacks)context;
    } catch (ClassCastException e) {
      throw new ClassCastException("Must be SetupController instance");
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      // Turning the switch on after it was off (value 10) restores the default through
      // refreshSelection; otherwise selectedOption is used as a list index for the label.
      if (selectedOption == 10)
        refreshSelection();
      else {
        ArrayList<String> greetingNames = (ArrayList<String>) GreetingUtils.getGreetingNames(getActivity(), null);
        textViewVisitorMsg.setText(greetingNames.get(selectedOption));
      }
    }
    else
      selectedOption = 10;

    // Runs on every change, on or off, so the greeting layout fades with the switch.
    DeviceHelper.toggleFade(showHideLayout);
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.button_add_msg) {
      DetectionMessagePicker dialog = new DetectionMessagePicker(false, setupController.getCamera());
      dialog.show(getActivity(), new DetectionMessagePicker.Listener() {
        @Override
        public void onDetectionMessageSelected(int selectedId, String selectedName) {
          // Id and label are written together, keeping selectedOption and the text in step.
          selectedOption = selectedId;
          textViewVisitorMsg.setText(selectedName);
        }

        @Override
        public void onCustomGreetingAdded(DetectionMessagePicker dialog, CustomGreeting missingGreeting) {
        }
      }, selectedOption, false);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
    getActivity().setTheme(R.style.SetupActivityTheme);

    View convertView = inflater.inflate(R.layout.fragment_camera_setup, container, false);
    DoorbellImageCropper.setImage(getContext(), R.drawable.doorbell, (ImageView)convertView.findViewById(R.id.img_doorbell_type));
    Camera camera = setupController.getCamera();

    TextView textViewInfo = (TextView)convertView.findViewById(R.id.txt_info);
    DeviceHelper.setHtmlText(textViewInfo, getString(R.string.label_info, camera.getName()));
    buttonView = convertView.findViewById(R.id.button_add_msg);
    showHideLayout = (LinearLayout) convertView.findViewById(R.id.layout_show_hide_msg);
    buttonView.setOnClickListener(this);

    textViewVisitorMsg = (TextView) convertView.findViewById(R.id.text_vistor_msg);
    aSwitchShowHide = (Switch) convertView.findViewById(R.id.switch_show_hide);
    // Checked before the listener is attached, so this first state triggers neither
    // onCheckedChanged nor the fade.
    aSwitchShowHide.setChecked(true);

    // Must come after textViewVisitorMsg is found, since refreshSelection writes to it.
    refreshSelection();

    aSwitchShowHide.setOnCheckedChangeListener(this);
    return convertView;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // onClick calls getCamera through this reference, so it would throw after detach.
    setupController = null;
  }
}
