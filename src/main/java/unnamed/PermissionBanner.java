package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.User;

/**
 * The permanent banner (the trial countdown banner the server sends with the user) shown at the
 * top of a home tab. It shows the stored user's banner text; a tap opens the banner's content
 * link. A hideable banner is hidden while its list scrolls and revealed again after.
 */
public class PermissionBanner implements View.OnClickListener {
    public View bannerView;
    public boolean hideable;
    public Context context;
    public boolean showing;

    public PermissionBanner(View bannerView, boolean hideable, Context context) {
        this.bannerView = bannerView;
        this.hideable = hideable;
        this.context = context;
        if (bannerView != null) {
            bannerView.setOnClickListener(this);
        }
        // Shows at once, so the view reflects the stored user before any scroll or event.
        show();
    }

    /**
     * Shows the stored user's banner, or hides the view when the user has none.
     */
    public void show() {
        if (bannerView == null) {
            return;
        }
        User user = UserRepository.getCurrentUser();
        // No user, no banner flag or no text each hide the view and clear showing, so reveal keeps
        // it hidden.
        if (user == null || !user.getHastTrialCountdownBanner() || user.getTrialCountdownBannerText() == null) {
            showing = false;
            hide();
            return;
        }
        View title = bannerView.findViewById(R.id.bannerTitle);
        // Text goes to bannerTitle when the layout has one, else to the banner view itself if it
        // is a TextView; otherwise no text is set.
        if (title instanceof TextView) {
            ((TextView) title).setText(user.getTrialCountdownBannerText());
        } else if (bannerView instanceof TextView) {
            ((TextView) bannerView).setText(user.getTrialCountdownBannerText());
        }
        showing = true;
        bannerView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the view; whether the user has a banner (isShowing) stays as it was.
     */
    public void hide() {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a banner that was hidden while scrolling; only hideable banners are hidden that way.
     */
    public void reveal() {
        // showing stops reveal from bringing back a banner the user no longer has; a non-hideable
        // banner is left alone.
        if (hideable && showing && bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True while the user has a banner to show.
     */
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onClick(View v) {
        User user = UserRepository.getCurrentUser();
        // Nothing opens without a stored user or a content link; the link is read when tapped, not
        // when shown.
        if (user == null || user.getTrialCountdownBannerContentUrl() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(user.getTrialCountdownBannerContentUrl()));
        // NEW_TASK lets startActivity work even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
