/*
 * Builds one screen of a companion setup flow, choosing its texts, icon and button from the
 * companionsAdded count in the fragment arguments. The host context must implement
 * CompanionListener. onAttach stores the host as the listener. onCreateView reads the camera, the
 * count, the names and the setup mode from it, and button clicks call back into it to add a
 * companion, retry or email support. onDetach clears the listener so the fragment keeps no
 * reference to the host once it is detached.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raldevia.kuna.models.Camera;

public class CompanionFragment extends Fragment {
  public CompanionListener listener;
  public int companionCount;

  public void onAttach(Context context) {
    super.onAttach(context);

    // Casting at attach time makes a host without CompanionListener fail here with a clear message
    // rather than later, in onCreateView.
    try {
      this.listener = (CompanionListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException("Must be Companion Listener instance");
    }
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(2131492996, container, false);
    // getArguments() must be non-null. A missing companionsAdded key reads as 0, which shows the
    // summary case.
    this.companionCount = this.getArguments().getInt("companionsAdded");
    TextView title = view.findViewById(2131296470);
    TextView text = view.findViewById(2131296945);
    ImageView icon = view.findViewById(2131296793);
    Button button = view.findViewById(2131296716);
    // Every case from 0 to 4 overwrites these defaults. A count outside that range keeps them and
    // leaves the button as it was inflated.
    title.setText(2131821321);
    text.setText(2131820787);
    Camera thisCamera = this.listener.getCamera();
    // In setup mode the background image is swapped before the content for the case is filled in.
    if (this.listener.isCompanionSetup()) {
      ImageView background = view.findViewById(2131296758);
      background.setImageResource(2131231049);
    }

    switch (this.companionCount) {
      case 0:
        int cameraNumber = this.listener.getCameraCount();
        // Setup mode chooses the plural resource. cameraNumber is passed both as the plural
        // quantity and as the first format argument, with the camera name second.
        int requirementId = this.listener.isCompanionSetup() ? 2131689483 : 2131689474;
        title.setText(this.getResources().getQuantityString(requirementId, cameraNumber, cameraNumber, thisCamera.getName()));
        text.setText(this.getString(2131820790, new Object[]{this.listener.getCompanionName(), this.listener.getCameraLabel()}));
        icon.setImageResource(2131230875);
        // Visibility 4 is View.INVISIBLE: the button keeps its space but is hidden, because the
        // summary state has no action.
        button.setVisibility(4);
        // Only this summary case tells the listener that the summary was shown.
        this.listener.onSummaryShown();
        break;
      case 1:
        title.setText(this.getString(2131821321, new Object[]{this.listener.getCompanionName()}));
        text.setText(2131820787);
        icon.setImageResource(2131230900);
        button.setText(2131821665);
        button.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            CompanionFragment.this.listener.onAddCompanion();
          }
        });
        button.setBackgroundResource(2131230854);
        break;
      case 2:
        title.setText(this.getString(2131820785, new Object[]{this.listener.getCameraLabel()}));
        text.setText(2131820784);
        icon.setImageResource(2131230900);
        button.setText(2131820822);
        button.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            // The email type is 1 by default. It becomes 2 only in setup mode when the camera,
            // read at click time, reports isToucan.
            byte emailType = 1;
            if (CompanionFragment.this.listener.isCompanionSetup() && CompanionFragment.this.listener.getCamera().isToucan()) {
              emailType = 2;
            }

            AppHelper.sendSupportEmail(CompanionFragment.this.getActivity(), null, emailType, null);
          }
        });
        button.setBackgroundResource(2131230858);
        break;
      case 3:
        title.setText(2131821647);
        text.setText(2131821648);
        icon.setImageResource(2131230900);
        button.setText(2131821670);
        button.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            CompanionFragment.this.listener.onRetry();
          }
        });
        button.setBackgroundResource(2131230812);
        break;
      case 4:
        title.setText(2131821647);
        text.setText(2131821641);
        icon.setImageResource(2131230900);
        button.setText(2131820822);
        button.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            // Unlike case 2, the type here depends on setup mode alone: 2 in setup mode, otherwise
            // 1.
            AppHelper.sendSupportEmail(CompanionFragment.this.getActivity(), null
                    , CompanionFragment.this.listener.isCompanionSetup()
                            ? 2 :1
                    , null);
          }
        });
        button.setBackgroundResource(2131230858);
    }

    return view;
  }

  public void onDetach() {
    super.onDetach();
    this.listener = null;
  }

  public void onResume() {
    super.onResume();
  }
}
