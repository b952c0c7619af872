package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.LoginActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

   /**
    * The activity is not kept; clicking only cancels the dialog.
    */
   public CancelDialogListener(LoginActivity loginActivity) {
   }

   @Override
   public void onClick(DialogInterface dialog, int id) {
      dialog.cancel();
   }

}
