/*
 * The constructor settles collectionEnabled once, from the stored choice or otherwise from the
 * manifest. It then, under lock, completes enabledTask and sets taskResolved when collection is
 * on. When collection is off, the constructor leaves enabledTask pending. readManifestValue also
 * records in setInManifest whether the manifest set the value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Whether crash data may be collected: a stored choice wins, then the manifest's
 * firebase_crashlytics_collection_enabled meta-data, and collection is on when neither says.
 * enabledTask completes once collection is on.
 */
public class CollectionSettings {
   static final String KEY = "firebase_crashlytics_collection_enabled";

   public final AppInfo appInfo;
   public final SharedPreferences preferences;
   public final Object lock = new Object();
   public PendingResult<Void> enabledTask = new PendingResult<>();
   public boolean taskResolved = false;
   public boolean setInManifest = false;
   public Boolean collectionEnabled;

   public CollectionSettings(AppInfo appInfo) {
      this.appInfo = appInfo;
      Context context = appInfo.context;
      preferences = context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
      if (preferences.contains(KEY)) {
         // contains is checked first so that a stored false is distinguished from no stored choice
         // at all.
         collectionEnabled = preferences.getBoolean(KEY, true);
      } else {
         collectionEnabled = readManifestValue(context);
      }
      synchronized (lock) {
         if (isCollectionEnabled()) {
            enabledTask.complete(null);
            taskResolved = true;
         }
      }
   }

   /**
    * The manifest's value, or null when the manifest does not set it.
    */
   public Boolean readManifestValue(Context context) {
      try {
         PackageManager pm = context.getPackageManager();
         if (pm != null) {
            // GET_META_DATA is needed for metaData to be filled. A NameNotFoundException falls
            // through to the null result below.
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info != null ? info.metaData : null;
            if (meta != null && meta.containsKey(KEY)) {
               setInManifest = true;
               return meta.getBoolean(KEY);
            }
         }
      } catch (PackageManager.NameNotFoundException ignored) {
      }
      setInManifest = false;
      return null;
   }

   public synchronized boolean isCollectionEnabled() {
      // Null means neither source set a value, and it counts as on. Example: no stored value and
      // no manifest entry give null, so this returns true and the constructor completes
      // enabledTask. A stored false returns false.
      return collectionEnabled == null || collectionEnabled;
   }
}
