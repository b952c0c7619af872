/*
 * Dialog button handler that cancels the dialog on any click, whatever the button id.
 */
package unnamed;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {

   /**
    * Clicking only cancels the dialog.
    */
   public CancelDialogListener() {
   }

   @Override
   public void onClick(DialogInterface dialog, int id) {
      dialog.cancel();
   }

}
