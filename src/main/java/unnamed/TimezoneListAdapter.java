package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * The time zone step's choices: the camera's time zone.
 */
public class TimezoneListAdapter extends SectionedListAdapter<String> {
    public final Fragment fragment;

    /**
     * timezones and textViewResourceId go unchanged to SectionedListAdapter; the fragment is only
     * stored.
     */
    public TimezoneListAdapter(Fragment fragment, Context context, int textViewResourceId, String[] timezones) {
        super(context, textViewResourceId, timezones);
        this.fragment = fragment;
    }
}
