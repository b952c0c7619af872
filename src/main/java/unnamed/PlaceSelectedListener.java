/*
 * Handles a successful place fetch for a prediction chosen in LocationActivity. It closes the
 * suggestion dropdown and the keyboard, then builds a "Point" location from the place's
 * coordinates. It picks an address text and returns both as a LocationWrapper result before
 * finishing the activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.raldevia.kuna.activities.LocationActivity;
import com.raldevia.kuna.models.Location;
import com.raldevia.kuna.models.LocationWrapper;

import java.util.Objects;

public final class PlaceSelectedListener implements OnSuccessListener {
    public final LocationActivity activity;
    public final View view;
    public final AutocompletePrediction prediction;

    public PlaceSelectedListener(LocationActivity locationActivity, View view, AutocompletePrediction autocompletePrediction) {
        this.activity = locationActivity;
        this.view = view;
        this.prediction = autocompletePrediction;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str;
        LocationActivity locationActivity = this.activity;
        View view = this.view;
        AutocompletePrediction autocompletePrediction = this.prediction;
        FetchPlaceResponse fetchPlaceResponse = (FetchPlaceResponse) obj;
        int i = LocationActivity.DEFAULT_VALUE;
        Objects.requireNonNull(locationActivity);
        Place place = fetchPlaceResponse.getPlace();
        locationActivity.addressInput.dismissDropDown();
        // The keyboard is hidden only when something has focus, using the passed view's window
        // token.
        if (locationActivity.getCurrentFocus() != null) {
            ((InputMethodManager) locationActivity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        Location location = new Location();
        location.setType("Point");
        LatLng latLng = place.getLatLng();
        // Coordinates are stored longitude first, as GeoJSON points are; latitude 40.4 and
        // longitude -3.7 give [-3.7, 40.4].
        location.setCoordinates(new double[]{latLng.longitude, latLng.latitude});
        String address = AddressResolver.resolve(locationActivity.getApplicationContext(), latLng.latitude, latLng.longitude);
        // When reverse geocoding yields null or an empty string, the prediction's full text is
        // used instead.
        if (address == null || address.isEmpty()) {
            str = autocompletePrediction.getFullText(null).toString();
        } else {
            str = address;
        }
        LocationWrapper locationWrapper = new LocationWrapper(location, str);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The reading side must use the same "locationWrapper" key.
        bundle.putParcelable("locationWrapper", locationWrapper);
        intent.putExtras(bundle);
        // -1 is Activity.RESULT_OK, so the caller receives the intent as a successful result.
        locationActivity.setResult(-1, intent);
        locationActivity.finish();
    }
}
