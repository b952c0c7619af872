package unnamed;

import com.raldevia.kuna.models.CustomGreeting;

/**
 * The host of the greeting list: a tapped slot moves it from the list to that slot's recorder.
 */
public interface FragmentChangeListener {
    /**
     * greeting is an unsaved placeholder when the slot has no stored greeting.
     */
    void onGreetingSlotSelected(CustomGreeting greeting);
}
