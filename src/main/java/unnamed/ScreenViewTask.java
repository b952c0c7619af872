/*
 * Task that reports the current screen. It stores the activity, screen name and class, and when
 * executed passes them with the enabled flag to the owner's tracker. It fails with a
 * NullPointerException if the tracker is null.
 */
package unnamed;

import android.app.Activity;

import java.util.Objects;

public final class ScreenViewTask extends ScreenTask {
  public final Activity activity;
  public final String screenName;
  public final String screenClass;
  public final MeasurementService owner;

  public ScreenViewTask(MeasurementService owner, Activity screen, String screen_name, String screen_class_path) {
    super(owner, true);
    this.owner = owner;
    this.activity = screen;
    this.screenName = screen_name;
    this.screenClass = screen_class_path;
  }

  @Override
  public final void execute() {
    ScreenTracker tracker = owner.tracker;
    Objects.requireNonNull(tracker, "null reference");
    Activity currentScreen = activity;
    tracker.setCurrentScreen(new ValueWrapper<>(currentScreen), screenName, screenClass, enabled);
  }
}
