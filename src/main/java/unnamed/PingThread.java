/*
 * Thread that sends one GET request to a fixed endpoint, adding each map entry as a query
 * parameter, and discards the result. A non-2xx status and any I/O or runtime failure inside the
 * try end the thread quietly; an opened connection is disconnected in a finally block.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

public final class PingThread extends Thread {
    public final Map params;

    @Override
    public final void run() {
        Map params = this.params;
        String url = "https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Keys and values are cast to String outside the try, so a non-String entry throws
        // ClassCastException on this thread.
        for (String str : (Set<String>) params.keySet()) {
            builder.appendQueryParameter(str, (String) params.get(str));
        }
        url = builder.build().toString();
        // the buffers below are sized but never filled
        try {
            HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // getResponseCode sends the request and waits for the status; the body is never
                // read.
                int responseCode = httpUrlConnection.getResponseCode();
                if (responseCode < 200 || responseCode >= 300) {
                    new StringBuilder(65 + String.valueOf(url).length());
                }
            } finally {
                httpUrlConnection.disconnect();
            }
        } catch (IndexOutOfBoundsException e) {
            String valueOf = String.valueOf(e.getMessage());
            new StringBuilder((32 + String.valueOf(url).length()) + valueOf.length());
        } catch (IOException | RuntimeException e) {
            String valueOf = String.valueOf(e.getMessage());
            new StringBuilder((27 + String.valueOf(url).length()) + valueOf.length());
        }
    }

    public PingThread(Map map) {
        this.params = map;
    }
}
