/*
 * Typing in the address field runs the filter: performFiltering blocks on a worker thread until
 * the places client answers, and publishResults swaps the answer into predictions on the UI
 * thread. getCount, getItem and getView read only predictions, not the list ArrayAdapter keeps
 * itself. When a suggestion is picked, convertResultToString gives the full text that goes into
 * the field.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Suggestions for the address field: each filtering asks the places client for the predictions of
 * the typed text and shows their full text.
 */
public class PlacesAutocompleteAdapter extends ArrayAdapter<AutocompletePrediction> {

    public final PlacesClient placesClient;
    /**
     * Replaced as a whole on each publish and never changed in place; it starts empty, so the
     * dropdown shows no rows before the first filtering.
     */
    public List<AutocompletePrediction> predictions = new ArrayList<>();

    public PlacesAutocompleteAdapter(Context context, PlacesClient placesClient) {
        super(context, android.R.layout.simple_dropdown_item_1line, android.R.id.text1);
        this.placesClient = placesClient;
    }

    @Override
    public int getCount() {
        return predictions.size();
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        return predictions.get(position);
    }

    @Override
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        // The parent builds or recycles the row, but its text would come from the prediction's
        // toString, so text1 is overwritten with the full text; getFullText(null) returns it with
        // no style spans.
        android.view.View row = super.getView(position, convertView, parent);
        ((android.widget.TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getFullText(null));
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Left with count 0 for a null constraint or a failed lookup, which makes
                // publishResults clear the list.
                FilterResults results = new FilterResults();
                // Runs on the filter's worker thread, so waiting for the client's answer is fine.
                if (constraint != null) {
                    try {
                        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                                .setQuery(constraint.toString()).build();
                        // Tasks.await waits for the request to finish and rethrows its failure
                        // wrapped in an ExecutionException.
                        List<AutocompletePrediction> found = Tasks.await(placesClient.findAutocompletePredictions(request)).getAutocompletePredictions();
                        results.values = found;
                        results.count = found.size();
                    } catch (ExecutionException | InterruptedException e) {
                        // The error is logged and the empty results go on, so a failed lookup
                        // clears the suggestions instead of keeping stale ones.
                        ErrorLogger.recordException(e);
                    }
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A lookup with no matches also has count 0, so it empties predictions and
                // invalidates the dropdown rather than reporting a change.
                if (results != null && results.count > 0) {
                    predictions = (List<AutocompletePrediction>) results.values;
                    notifyDataSetChanged();
                } else {
                    predictions = new ArrayList<>();
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Picking a prediction fills the field with its full text; any other value falls
                // back to the default conversion.
                return resultValue instanceof AutocompletePrediction
                        ? ((AutocompletePrediction) resultValue).getFullText(null)
                        : super.convertResultToString(resultValue);
            }
        };
    }
}
