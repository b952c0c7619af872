package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link span that hands the click to its listener; it is drawn without an underline, the caller
 * colours it.
 */
public class ClickableLinkSpan extends ClickableSpan {
    public final LinkClickListener listener;

    public ClickableLinkSpan(LinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.onLinkClicked(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Keeps the default link drawing except the underline.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
