package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The process-wide container of the crash-reporting components, looked up by class. initialize
 * creates it once at application start and registers the Analytics component.
 */
public class AppContainer {
   private static AppContainer instance;

   public final Context context;
   /**
    * A concurrent map, so components can be looked up from any thread without holding the class
    * lock.
    */
   public final Map<Class<?>, Object> components = new ConcurrentHashMap<>();
   private boolean active = true;

   private AppContainer(Context context) {
      this.context = context;
   }

   /**
    * Creates the container and its Analytics component on the first call; later calls return the
    * same container.
    */
   public static synchronized AppContainer initialize(Context context) {
      if (instance == null) {
         // Prefers the application context, which lives as long as the process; the given context
         // is used only when that is null.
         Context appContext = context.getApplicationContext();
         AppContainer app = new AppContainer(appContext != null ? appContext : context);
         app.components.put(Analytics.class, new Analytics(new ReportingCore(app.context)));
         instance = app;
      }
      return instance;
   }

   /**
    * Throws until initialize has run in this process.
    */
   public static synchronized AppContainer getInstance() {
      if (instance == null) {
         throw new IllegalStateException("AppContainer is not initialized in this process. Call AppContainer.initialize(Context) first.");
      }
      return instance;
   }

   /**
    * Throws IllegalStateException once the container is marked inactive.
    */
   public void checkActive() {
      if (!active) {
         throw new IllegalStateException("AppContainer was deleted");
      }
   }
}
