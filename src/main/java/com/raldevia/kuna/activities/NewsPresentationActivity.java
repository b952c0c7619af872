/*
 * Shows one news item in a WebView loaded from the intent's contentUrl. It logs one analytics
 * event per category, or a single "Unknown" event when there are none. It also exposes a
 * JavaScript bridge named "Android" whose androidButtonClicked callback looks up a call-to-action
 * by name in the passed cta map. Depending on that entry, the callback closes the screen, shares a
 * link or opens a URL.
 */
package com.raldevia.kuna.activities;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Cta;

import java.util.HashMap;
import java.util.List;

import unnamed.AppHelper;
import unnamed.AnalyticsTracker;

public class NewsPresentationActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_presentation);

        Intent intent = getIntent();
        final Bundle extras = intent.getExtras();

        // The intent must carry contentUrl, a cta map keyed by callback name, and a categoryNames
        // list.
        final String contentUrl = extras.getString("contentUrl");
        final HashMap<String, Cta> ctaHashMap = (HashMap<String, Cta>) extras.getSerializable("cta");
        final List<String> categoryNames = (List<String>) extras.getSerializable("categoryNames");

        WebView mWebView = (WebView) findViewById(R.id.webview_presentation);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptEnabled(true);

        if (categoryNames.size() > 0) {
            for (String category : categoryNames) {
                AnalyticsTracker.trackEvent(
                    getApplicationContext(),
                    "News Items",
                    "Clicked News Items",
                    category
                );
            }
        } else {
            AnalyticsTracker.trackEvent(
                getApplicationContext(),
                "News Items",
                "Clicked News Items",
                "Unknown"
            );
        }

        // Page scripts call window.Android.androidButtonClicked(name). WebView runs these calls
        // off the UI thread, which is why the share and open actions go through runOnUiThread.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void androidButtonClicked(String callbackName) {
                Cta cta = ctaHashMap.get(callbackName);

                // The literal name "close" (any case) closes the screen even without a map entry.
                // Unknown names with no entry are ignored.
                if (callbackName.equalsIgnoreCase("close") || (cta != null && cta.isClose())) {
                    finish();
                } else if (cta != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String link = cta.getLink();

                            if (cta.isShare()) {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("video/mp4");
                                sendIntent.putExtra(Intent.EXTRA_TITLE, "Share");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, link);
                                // The chooser carries the link as text; request code 1 has no
                                // result handler in this class.
                                startActivityForResult(Intent.createChooser(sendIntent, "Share Link"), 1);
                            } else {
                                // A call-to-action that is neither close nor share, and has an
                                // empty or null link, does nothing.
                                if (link != null && !link.isEmpty()) {
                                    AppHelper.openUrl(link, NewsPresentationActivity.this);
                                }
                            }
                        }
                    });
                }
            }
        }, "Android");

        mWebView.loadUrl(contentUrl);
    }
}
