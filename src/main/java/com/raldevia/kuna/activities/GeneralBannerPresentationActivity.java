/*
 * Loads the URL from the "webviewUrl" extra into a JavaScript-enabled WebView and exposes a bridge
 * object named "Android" to the page. Page scripts call androidButtonClicked with a key: "close"
 * in any letter case ends the activity, and any key found in the "cta" map opens that entry's
 * link.
 */
package com.raldevia.kuna.activities;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Cta;

import java.util.HashMap;

import unnamed.AppHelper;

public class GeneralBannerPresentationActivity extends AppCompatActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        Bundle extras = getIntent().getExtras();
        String webViewUrl = extras.getString("webviewUrl");
        final HashMap<String, Cta> ctaMap = (HashMap<String, Cta>)extras.getSerializable("cta");
        WebView webview = findViewById(R.id.banner_webview);

        // Overview mode together with a wide viewport scales the page to fit the screen width.
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setJavaScriptEnabled(true);

        webview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void androidButtonClicked(final String value) {

                // Lookup is by exact key; keys missing from the map fall through and do nothing.
                final Cta buttonCta = ctaMap.get(value);

                if (value.equalsIgnoreCase("close")) GeneralBannerPresentationActivity.this.finish();
                else if (buttonCta != null)
                    GeneralBannerPresentationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppHelper.openUrl(buttonCta.getLink(), GeneralBannerPresentationActivity.this);
                        }
                    });
            }
        }, "Android");
        webview.loadUrl(webViewUrl);
    }
}
