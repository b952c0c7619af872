package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the user through views of a screen: each target is shown in turn with its text and a
 * button that moves on, over a backdrop in the overlay's colors.
 */
public class TutorialOverlay {

    /**
     * A view to point out, its text and the label of the button that closes it.
     */
    public static class Target {
        public View view;
        public String text;
        public String button;

        public Target(View view, String text, String button) {
            this.view = view;
            this.text = text;
            this.button = button;
        }
    }

    public Activity activity;
    public ThemeColors colors;
    public List<Target> targets;
    /**
     * Index of the target shown now; it reaches targets.size() once every target has been shown.
     */
    public int current;

    public TutorialOverlay(Activity activity) {
        this.activity = activity;
        this.colors = new ThemeColors();
        this.targets = new ArrayList<>();
    }

    /**
     * Adds a target; a missing view is skipped.
     */
    public void addTarget(View view, String text, String button) {
        if (view != null) {
            targets.add(new Target(view, text, button));
        }
    }

    public void start() {
        // Starting again always begins with the first target.
        current = 0;
        showCurrent();
    }

    public final void showCurrent() {
        // The walk ends past the last target, and no dialog is shown for an activity that is
        // closing.
        if (current >= targets.size() || activity.isFinishing()) {
            return;
        }
        final Target target = targets.get(current);
        // The target takes focus while its text is shown.
        target.view.requestFocus();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(target.text)
                .setPositiveButton(target.button, null)
                .create();
        // Any dismissal, by the button or by back, moves on and shows the next target, so each
        // dialog chains the next.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                current++;
                showCurrent();
            }
        });
        dialog.show();
        // The backdrop takes the overlay's primary color; a dialog without a window keeps its
        // default.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colors.primaryColor));
        }
    }
}
