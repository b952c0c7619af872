/*
 * Screen that asks for a password before a camera is deleted. On attach, the hosting context
 * becomes the DeleteDeviceController. The view shows the camera's name in its title and switches
 * the controller into delete mode. Pressing the keyboard's action key clicks the confirm button
 * and hides the keyboard.
 */
package unnamed;

import com.raldevia.kuna.R;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raldevia.kuna.models.Camera;

public class DeleteDeviceFragment extends Fragment implements TextView.OnEditorActionListener {
   /**
    * Must be set before onCreateView runs, because that method reads its name.
    */
   public Camera camera;
   public DeleteDeviceController listener;
   public EditText nameInput;
   public View rootView;
   public TextView subtitleText;
   public TextView titleText;
   public Button confirmButton;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);

      try {
         // The host must implement DeleteDeviceController; otherwise attaching fails with a
         // clearer message.
         this.listener = (DeleteDeviceController) context;
      } catch (ClassCastException e) {
         throw new ClassCastException("Must be DeleteDeviceController instance");
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(2131493003, container, false);
      this.nameInput = (EditText) this.rootView.findViewById(R.id.passwordEntry);
      this.titleText = (TextView) this.rootView.findViewById(R.id.passwordTitle);
      this.subtitleText = (TextView) this.rootView.findViewById(R.id.passwordInfo);
      this.confirmButton = (Button) this.rootView.findViewById(R.id.finishDelete);
      this.titleText.setText(this.getString(R.string.enterPassToDelete, this.camera.getName()));
      this.nameInput.setOnEditorActionListener(this);
      this.listener.setDeleteMode(true);
      return this.rootView;
   }

   @Override
   public void onDetach() {
      super.onDetach();
      // Dropped so the fragment keeps no reference to a host it has left.
      this.listener = null;
   }

   @Override
   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // Only this editor action is consumed; any other returns false so default handling
      // continues.
      if (actionId == 4) {
         this.confirmButton.performClick();
         DeviceHelper.hideKeyboard(this.getActivity());
         return true;
      } else {
         return false;
      }
   }
}
