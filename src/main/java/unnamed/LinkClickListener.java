package unnamed;

import android.view.View;

/**
 * Told when a link inside a text is clicked.
 */
public interface LinkClickListener {
    /**
     * widget is the view holding the clicked text.
     */
    void onLinkClicked(View widget);
}
