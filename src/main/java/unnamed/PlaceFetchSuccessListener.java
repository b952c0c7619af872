package unnamed;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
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

import java.io.IOException;
import java.util.List;

/**
 * Once a place is fetched, returns its location and address to the caller and closes the activity.
 */
public final class PlaceFetchSuccessListener implements OnSuccessListener<FetchPlaceResponse> {
    public final LocationActivity activity;
    public final View view;
    public final AutocompletePrediction prediction;

    public PlaceFetchSuccessListener(LocationActivity activity, View view, AutocompletePrediction prediction) {
        this.activity = activity;
        this.view = view;
        this.prediction = prediction;
    }

    @Override
    public void onSuccess(FetchPlaceResponse response) {
        Place place = response.getPlace();
        activity.addressInput.dismissDropDown();
        // The keyboard is hidden only when something has focus, using the view's window token.
        if (activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        Location location = new Location();
        location.setType("Point");
        LatLng latLng = place.getLatLng();
        // Point coordinates are stored longitude first, then latitude, in GeoJSON order.
        location.setCoordinates(new double[]{latLng.longitude, latLng.latitude});
        String address = reverseGeocode(latLng);
        // A null or empty reverse-geocoded address falls back to the prediction's full text.
        if (address == null || address.isEmpty()) {
            address = prediction.getFullText(null).toString();
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("locationWrapper", new LocationWrapper(location, address));
        intent.putExtras(bundle);
        // The caller reads the result from the "locationWrapper" extra.
        activity.setResult(-1, intent);
        activity.finish();
    }

    /**
     * The first address line the device's geocoder gives for the point, or null.
     */
    public String reverseGeocode(LatLng latLng) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(activity.getApplicationContext()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            ErrorLogger.recordException(e);
        }
        return null;
    }
}
