// Stand-in for Google Places SDK's com.google.android.libraries.places.api.model.AutocompletePrediction:
// one suggestion made from a known Place.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * The style is ignored here; Places applies it to the text matching the query.
     */
    public SpannableString getPrimaryText(CharacterStyle style) {
        return new SpannableString(primaryText);
    }

    public SpannableString getSecondaryText(CharacterStyle style) {
        return new SpannableString(secondaryText == null ? "" : secondaryText);
    }

    /** The primary and secondary text joined by ", "; the style is not applied. */
    public SpannableString getFullText(CharacterStyle style) {
        if (secondaryText == null || secondaryText.isEmpty()) {
            return new SpannableString(primaryText);
        }
        return new SpannableString(primaryText + ", " + secondaryText);
    }
}
