/*
 * Recycler adapter that shows each News item as a web page card of a fixed width. onBindViewHolder
 * tags the WebView with its News, resizes the card, attaches a client that drives the progress bar
 * and placeholder, then loads the card URL. A finger lift on the WebView reads that tag back and
 * opens the news content in NewsPresentationActivity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.NewsPresentationActivity;
import com.raldevia.kuna.models.News;

import java.io.Serializable;
import java.util.List;

public class NewsAdapter extends BaseAdapter<News> implements View.OnTouchListener {
    /**
     * Card width in pixels, applied to every bound container; the height is derived from it.
     */
    public int itemWidth;

    public NewsAdapter(final List<News> list, final boolean b, final boolean b2, final int n) {
        super(list, b, b2);
        this.itemWidth = n;
    }

    /**
     * Holds the views of one news_item layout; the WebView, progress bar and placeholder are
     * switched by the client set in onBindViewHolder.
     */
    public static class WebViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public WebView webView;
        public ProgressBar progressBar;
        public View placeholder;

        public WebViewHolder(final View view) {
            super(view);
            this.container = view.findViewById(R.id.news_card_container);
            final CardView cardView = (CardView)view.findViewById(R.id.card);
            this.webView = (WebView)view.findViewById(R.id.news_web_view);
            this.progressBar = (ProgressBar)view.findViewById(R.id.news_progress);
            this.placeholder = view.findViewById(R.id.news_placeholder_progress);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final WebViewHolder webViewHolder = new WebViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_item, viewGroup, false));
        webViewHolder.webView.getSettings().setJavaScriptEnabled(true);
        webViewHolder.webView.setOnTouchListener(this);
        return webViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder z, final int n) {
        final WebViewHolder holder = (WebViewHolder)z;
        final WebViewHolder webViewHolder = holder;
        final News news = this.items.get(n);
        // The tag is how the web client callbacks and onTouch find the News for this view, so it
        // must be set before loading.
        webViewHolder.webView.setTag(news);
        final int itemWidth = this.itemWidth;
        // Holders are reused, so a placeholder left visible by an earlier failed load is reset
        // here.
        webViewHolder.webView.setVisibility(View.VISIBLE);
        webViewHolder.placeholder.setVisibility(View.GONE);
        webViewHolder.container.getLayoutParams().width = itemWidth;
        // Height is the width divided by 1.7777778f, truncated: a width of 320 gives 180.
        webViewHolder.container.getLayoutParams().height = (int)(itemWidth / 1.7777778f);
        webViewHolder.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(final WebView webView, final int n, final String s, final String s2) {
                super.onReceivedError(webView, n, s, s2);
                // s2 is the URL that failed; it is compared with the card URL of the News tagged
                // on the view.
                this.handleLoadError(s2, ((News)webView.getTag()).getCardUrl());
            }

            @Override
            public void onPageFinished(final WebView webView, final String s) {
                super.onPageFinished(webView, s);
                webViewHolder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                webViewHolder.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            @TargetApi(21)
            public void onReceivedHttpError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                // HTTP errors go through the same check using the URL of the failed request, so an
                // error for an image or script hides the spinner but leaves the card visible.
                if (Build.VERSION.SDK_INT >= 21) {
                    final News tag = (News)webView.getTag();
                    this.handleLoadError(webResourceRequest.getUrl().toString(), tag.getCardUrl());
                }
            }

            // Shows the placeholder only when the card page itself failed to load.
            public final void handleLoadError(final String s, final String s2) {
                // The spinner is hidden for every error, including ones that leave the card shown.
                webViewHolder.progressBar.setVisibility(View.GONE);
                if (!s.equals(s2)) {
                    return;
                }
                webViewHolder.placeholder.setVisibility(View.VISIBLE);
                webViewHolder.webView.setVisibility(View.GONE);
            }
        });
        webViewHolder.webView.loadUrl(news.getCardUrl());
    }

    @Override
    public long getItemId(final int n) {
        // Item ids come from the promo id, so two items sharing a promo id share an id.
        return this.items.get(n).getPromoId();
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, so only the finger lift opens the article.
        if (motionEvent.getAction() == 1) {
            final Context context = view.getContext();
            final News news = (News)view.getTag();
            final Intent intent = new Intent(view.getContext(), NewsPresentationActivity.class);
            final Bundle bundle = new Bundle();
            bundle.putString("contentUrl", news.getContentUrl());
            // Both casts require getCta and getCategoryNames to return Serializable values, or a
            // ClassCastException is thrown.
            bundle.putSerializable("cta", (Serializable)news.getCta());
            bundle.putSerializable("categoryNames", (Serializable)news.getCategoryNames());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        // Returning false leaves the event unconsumed, so the WebView still handles its own
        // scrolling and taps.
        return false;
    }

    @Override
    public void onLoadMore() {}

    @Override
    public void onReload() {}
}
