package unnamed;

import com.raldevia.kuna.R;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.raldevia.kuna.views.LightScheduleView;

/**
 * Takes a custom time picked for a light schedule row: stores it (seconds since midnight) in the
 * view's schedule as the on or off time, and shows it in that row.
 */
public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public LightScheduleView view;
    public boolean on;

    public TimeSetListener(LightScheduleView view, boolean on) {
        this.view = view;
        this.on = on;
    }

    @Override
    public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        // For example 7:30 gives 7*3600 + 30*60 = 27000; values range from 0 to 86340.
        int time = hourOfDay * 3600 + minute * 60;
        // R.string.timeFormatted is the row's custom time label, the same one the view shows for a stored time.
        String text = view.formatString(R.string.timeFormatted, DateFormatter.formatTimeOfDay(time));
        // on picks the row: the on time or the off time, in both the schedule and its label.
        if (on) {
            view.schedule.setOnTime(time);
            view.onTimeText.setText(text);
        } else {
            view.schedule.setOffTime(time);
            view.offTimeText.setText(text);
        }
    }
}
