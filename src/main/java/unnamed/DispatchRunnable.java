/*
 * A Runnable that hands its stored list, together with a visibility flag, to a helper when it
 * runs.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
   public final ArrayList items;

   public DispatchRunnable(ArrayList items) {
      this.items = items;
   }

   @Override
   public void run() {
      // 4 = View.INVISIBLE
      androidx.fragment.app.l.o(this.items, 4);
   }
}
