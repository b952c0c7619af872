/*
 * Forwards every scroll change of a NestedScrollView to AlertController.manageScrollIndicators,
 * passing the title view and button panel captured at construction, so the indicators are
 * recomputed on each scroll.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;

public class AlertScrollListener implements NestedScrollView.OnScrollChangeListener {
  public final View titleView;
  public final View buttonPanel;

  public AlertScrollListener(
      AlertController alert, View titleView, View buttonPanel) {
    this.titleView = titleView;
    this.buttonPanel = buttonPanel;
  }

  @Override
  public void onScrollChange(
      NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    AlertController.manageScrollIndicators(v, titleView, buttonPanel);
  }
}
