package unnamed;

/**
 * The app's in-memory image cache and the memory it is sized from.
 */
public class MemoryManager {
   /**
    * The most memory the VM will use, in kilobytes.
    */
   public static int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
   /**
    * Null until set. Until then, trimCache does nothing.
    */
   public static ImageCache cache;

   /**
    * Empties the cache, if there is one; called when the system runs low on memory.
    */
   public static void trimCache() {
      if (cache != null) {
         cache.evictAll();
      }
   }
}
