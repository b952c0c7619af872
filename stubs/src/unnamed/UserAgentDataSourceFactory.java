// Stand-in for ExoPlayer 2.9's upstream.DefaultDataSourceFactory (not served): keeps the user
// agent the player would send.
package unnamed;

import android.content.Context;

/**
 * Builds no sources, unlike the library factory's createDataSource.
 */
public class UserAgentDataSourceFactory {
    public final Context context;
    public final String userAgent;

    public UserAgentDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
    }
}
