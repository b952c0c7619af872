/*
 * Address search screen that offers place suggestions as the user types and fetches the chosen
 * place's id, name and coordinates. onCreate wires the clear button, the focus listener and any
 * "locationAddress" prefill. onStart then initializes the places client, builds the suggestion
 * adapter around it and attaches it to the input, so suggestions work only after onStart.
 * Selecting a suggestion hands the result to PlaceSelectedListener, and failures go to
 * PlaceFailureLogger. The connection callbacks act only on failure, where they try to start a
 * resolution.
 */
package com.raldevia.kuna.activities;

import android.content.IntentSender;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.raldevia.kuna.R;

import java.util.Arrays;

import unnamed.ErrorLogger;
import unnamed.PlaceFailureLogger;
import unnamed.PlaceSelectedListener;
import unnamed.PlacesAutocompleteAdapter;

public class LocationActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, AdapterView.OnItemClickListener, View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public AutoCompleteTextView addressInput;
    public PlacesClient placesClient;
    public PlacesAutocompleteAdapter predictionAdapter;
    /**
     * True while a resolution is in progress, so repeated failures do not start a second one.
     */
    public boolean resolutionPending = false;

    @Override
    public void onConnected(Bundle bundle) { }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only failures that carry a resolution are handled; others are ignored.
        if (!resolutionPending && connectionResult.hasResolution()) {
            try {
                resolutionPending = true;
                // The flag is set before the call so a failure reported meanwhile is skipped;
                // request code 1001 identifies the returned result.
                connectionResult.startResolutionForResult(this, 1001);
            }
            catch (IntentSender.SendIntentException e) {
                ErrorLogger.recordException(e);
                // Cleared again when the resolution intent cannot be sent, so a later failure may
                // retry.
                resolutionPending = false;
            }
        }
    }

    @Override
    public void onConnectionSuspended(int value) { }

    @Override
    public void onClick(View clicked) {
        switch(clicked.getId()) {
            case R.id.clearInput:
                // Only the clear button is wired to this listener.
                addressInput.setText(null);
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_location);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Button clearInput = findViewById(R.id.clearInput);
        clearInput.setOnClickListener(this);
        addressInput = findViewById(R.id.locationAddressInput);
        addressInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Hides the action bar as soon as the input gains focus.
                    getSupportActionBar().hide();
                }
            }
        });
        String locationAddress = getIntent().getStringExtra("locationAddress");
        if (locationAddress != null) {
            addressInput.setText(locationAddress);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        AutocompletePrediction justSelected = predictionAdapter.getItem(index);
        // Only ID, NAME and LAT_LNG are requested, so other place fields are not filled in the
        // result.
        FetchPlaceRequest req = FetchPlaceRequest.builder(justSelected.getPlaceId(), Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)).build();
        placesClient.fetchPlace(req).addOnSuccessListener(new PlaceSelectedListener(this, view, justSelected)).addOnFailureListener(PlaceFailureLogger.INSTANCE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem option) {
        boolean hit = false;
        // Up navigation finishes the screen; other items return false and are not passed to super.
        switch (option.getItemId()) {
            case android.R.id.home:
                finish();
                hit = true;
                break;
        }
        return hit;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        synchronized (this) {
            // Runs on every start, so the client and adapter are recreated each time the activity
            // comes back.
            Places.initialize(getApplicationContext(), getString(R.string.google_places_key));
            placesClient = Places.createClient(this);
        }
        predictionAdapter = new PlacesAutocompleteAdapter(this, placesClient);
        addressInput.setAdapter(predictionAdapter);
        // Suggestions start after two typed characters.
        addressInput.setThreshold(2);
        addressInput.setOnItemClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
