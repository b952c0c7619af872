package unnamed;

import com.raldevia.kuna.views.EmailInputView;

/**
 * Told whether the user took or refused the corrected e-mail address the input suggested.
 */
public interface SuggestionClickHandler extends EmailInputView.SuggestionClickListener {
    /**
     * One callback serves both answers; accepted says which.
     */
    void onSuggestionSelected(boolean accepted);
}
