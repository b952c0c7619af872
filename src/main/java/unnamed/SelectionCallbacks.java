/*
 * Callbacks for a view being selected, deselected or hovered, each given the view concerned.
 */
package unnamed;

import android.view.View;

public interface SelectionCallbacks {
  void onSelected(View targetView);
  void onDeselected(View targetView);
  void onHover(View targetView);
}
