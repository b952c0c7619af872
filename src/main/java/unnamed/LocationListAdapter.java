/*
 * Lists LocationWrapper entries through SectionedListAdapter, which asks getText for each row's
 * label; this class answers with the location's address.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.raldevia.kuna.models.LocationWrapper;

import java.util.List;

/**
 * The location step's choices: the addresses of the account's camera locations.
 */
public class LocationListAdapter extends SectionedListAdapter<LocationWrapper> {
    public final Fragment fragment;

    public LocationListAdapter(Fragment fragment, Context context, int textViewResourceId, List<LocationWrapper> locations) {
        super(context, textViewResourceId, locations);
        this.fragment = fragment;
    }

    @Override
    public String getText(LocationWrapper location) {
        // The address is shown exactly as the wrapper returns it, so a null address is passed on
        // unchanged.
        return location.getLocationAddress();
    }
}
