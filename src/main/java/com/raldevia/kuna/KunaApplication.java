/*
 * Process-wide setup: opens the greenDAO database "kuna-db" into a static session, forces
 * crash-report collection on and stores that choice, sets the analytics user id, and initializes
 * the VLC player and an image cache. It also ties ConnectionManager to app state. Resuming an
 * activity while logged in connects, pausing schedules a disconnect five seconds later unless a
 * resume cancels it, regained network triggers a reconnect, and session changes connect or
 * disconnect. Low-memory callbacks trim the image cache.
 */
package com.raldevia.kuna;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.raldevia.kuna.models.DaoMaster;
import com.raldevia.kuna.models.DaoSession;

import org.greenrobot.greendao.database.Database;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.Analytics;
import unnamed.AppHelper;
import unnamed.AppInfo;
import unnamed.AppConfig;
import unnamed.AppContainer;
import unnamed.CollectionSettings;
import unnamed.ConnectionManager;
import unnamed.ImageCache;
import unnamed.MemoryManager;
import unnamed.PendingResult;
import unnamed.ReportingCore;
import unnamed.VlcPlayerHolder;

public class KunaApplication extends Application {
  public static final String TAG = KunaApplication.class.getName();
  public static DaoSession daoSession;
  public Timer idleTimer = null;
  /**
   * A reconnect is tried only when the network is up, shouldReconnect is set, no connect is in
   * progress, and host and port are known. Any pending reconnect timer is cancelled first so it
   * cannot race this attempt, and any Throwable is swallowed so the receiver cannot crash the
   * process.
   */
  public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(final Context context, final Intent intent) {
      String action = intent.getAction();
      if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
        intent.toString();
        boolean isConnected = AppHelper.isNetworkConnected(context);
        String.format("Is connected: %b", isConnected);
        ConnectionManager connectionManager = ConnectionManager.getInstance();
        if (isConnected && connectionManager.shouldReconnect
            && !connectionManager.connecting
            && connectionManager.host != null
            && connectionManager.port != null) {
          connectionManager.state = 1;
          try {
            if (connectionManager.reconnectTimer != null) {
              connectionManager.reconnectTimer.cancel();
            }
            connectionManager.connect(connectionManager.host, connectionManager.port);
          } catch (Throwable e) {
            // ignore all kinds of potential errors
          }
        }
      }
    }
  };

  @Override
  public void onCreate() {
    super.onCreate();
    // greenDAO's DevOpenHelper drops and recreates all tables on a schema version change, so
    // stored rows do not survive an upgrade.
    DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "kuna-db");
    Database db = helper.getWritableDb();
    daoSession = new DaoMaster(db).newSession();
    String userID = AppConfig.getInstance(this).getUserId();
    AppContainer.initialize(this);
    Analytics analytics = Analytics.getInstance();
    ReportingCore core = analytics.core;
    // Because enabled is the constant true, the null branches never run. The manifest value is
    // never read, and "firebase_crashlytics_collection_enabled" is always stored as true.
    Boolean enabled = true;
    CollectionSettings settings = core.settings;
    // enable data collection and persist the choice
    synchronized (settings) {
      if (enabled != null) {
        settings.setInManifest = false;
      }
      Boolean resolved;
      if (enabled != null) {
        resolved = enabled;
      } else {
        AppInfo appInfo = settings.appInfo;
        appInfo.ensureValid();
        resolved = settings.readManifestValue(appInfo.context);
      }
      settings.collectionEnabled = resolved;
      SharedPreferences.Editor editor = settings.preferences.edit();
      if (enabled != null) {
        editor.putBoolean("firebase_crashlytics_collection_enabled", enabled);
      } else {
        editor.remove("firebase_crashlytics_collection_enabled");
      }
      editor.apply();
      // Under the inner lock, enabledTask is completed at most once while collection is on, with
      // taskResolved guarding a second completion. If collection were off after resolution, a
      // fresh PendingResult would replace it.
      synchronized (settings.lock) {
        if (settings.isCollectionEnabled()) {
          if (!settings.taskResolved) {
            settings.enabledTask.complete(null);
            settings.taskResolved = true;
          }
        } else if (settings.taskResolved) {
          settings.enabledTask = new PendingResult<>();
          settings.taskResolved = false;
        }
      }
    }
    analytics.setUserId(userID);
    VlcPlayerHolder.init(this);
    // The cache gets one seventh of MemoryManager.maxMemory; for example, 70000 gives 10000.
    int cacheSize = MemoryManager.maxMemory / 7;
    MemoryManager.cache = new ImageCache(cacheSize);
    AppConfig.getInstance(this);
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

      @Override
      public void onActivityPaused(Activity activity) {
        // Each pause cancels the previous timer and schedules a disconnect 5000 ms later. Moving
        // between activities pauses then resumes within that window, so the connection stays up.
        if (idleTimer != null) {
          idleTimer.cancel();
        }
        idleTimer = new Timer();
        idleTimer.schedule(new TimerTask() {
          @Override
          public void run() {
            ConnectionManager.disconnect();
          }
        }, 5000);
      }

      @Override
      public void onActivityStopped(Activity activity) {

      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
      }

      @Override
      public void onActivityStarted(Activity activity) {

      }

      @Override
      public void onActivityResumed(Activity activity) {
        // The resume cancels the pending disconnect before reconnecting, and connects only for a
        // logged-in user.
        if (idleTimer != null) {
          idleTimer.cancel();
        }
        AppConfig prefs = AppConfig.getInstance(KunaApplication.this);
        // connect only if user is logged in
        if (prefs.isLoggedIn()) {
          ConnectionManager.connect(KunaApplication.this);
        }
      }

      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

      }

      @Override
      public void onActivityDestroyed(Activity activity) {

      }
    });
    AppConfig.addListener(new AppConfig.SessionListener() {
      @Override
      public void onChanged(boolean sightOn) {
        // A true flag connects when logged in, and false disconnects at once without the
        // five-second delay.
        if (sightOn) {
          AppConfig prefs = AppConfig.getInstance(KunaApplication.this);
          // connect only if user is logged in
          if (prefs.isLoggedIn()) {
            ConnectionManager.connect(KunaApplication.this);
          }
        } else {
          ConnectionManager.disconnect();
        }
      }
    });

    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    // The receiver stays registered for the life of the process, since the application object is
    // never destroyed while it runs.
    KunaApplication.this.registerReceiver(connectivityReceiver, filter);

  }


  @Override
  public void onLowMemory() {
    super.onLowMemory();
    MemoryManager.trimCache();
  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    // The cases fall through so any of the three levels trims the cache. Other levels, such as
    // TRIM_MEMORY_UI_HIDDEN, leave it untouched.
    switch (level) {
      case TRIM_MEMORY_RUNNING_LOW:
      case TRIM_MEMORY_RUNNING_CRITICAL:
      case TRIM_MEMORY_COMPLETE:
        MemoryManager.trimCache();
    }
  }
}
