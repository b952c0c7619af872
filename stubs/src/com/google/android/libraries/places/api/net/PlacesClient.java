// Stand-in for Google Places SDK's com.google.android.libraries.places.api.net.PlacesClient. It
// answers from the places held in Places.places: predictions are the places whose name or address
// contains the query (ignoring case), and fetchPlace finds a place by id. No network.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlacesClient {

    /** Status code the SDK uses for a place id it does not know (NOT_FOUND). */
    public static final int NOT_FOUND = 9013;

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        String query = request.getQuery() == null ? "" : request.getQuery().toLowerCase(Locale.ROOT);
        synchronized (Places.places) {
            for (Place place : Places.places) {
                String name = place.getName() == null ? "" : place.getName();
                String address = place.getAddress() == null ? "" : place.getAddress();
                if (name.toLowerCase(Locale.ROOT).contains(query) || address.toLowerCase(Locale.ROOT).contains(query)) {
                    predictions.add(new AutocompletePrediction(place.getId(), name, address));
                }
            }
        }
        // The task is already complete when returned; the SDK's completes after a network round
        // trip.
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        synchronized (Places.places) {
            for (Place place : Places.places) {
                if (place.getId() != null && place.getId().equals(request.getPlaceId())) {
                    return Tasks.forResult(FetchPlaceResponse.newInstance(place));
                }
            }
        }
        return Tasks.forException(new ApiException(new Status(NOT_FOUND, "Place not found: " + request.getPlaceId())));
    }
}
