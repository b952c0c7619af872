/*
 * A size-bounded resource cache whose listener, once set, receives every evicted non-null resource
 * for recycling.
 */
package unnamed;

public class LruResourceCache extends BoundedCache implements TagMarker {
   /**
    * Null until assigned; while it is null, evicted resources are not passed on.
    */
   public TagMarker.Tag listener;

   public LruResourceCache(long maxSize) {
      super(maxSize);
   }

   @Override
   public int getSize(Object item) {
      Resource resource = (Resource) item;
      // A null entry counts as size 1, so it still takes part of the budget.
      return resource == null ? 1 : resource.getSize();
   }

   @Override
   public void onItemEvicted(Object key, Object item) {
      DigestUpdater evictedKey = (DigestUpdater) key;
      Resource resource = (Resource) item;
      TagMarker.Tag listener = this.listener;
      // Evicted resources are handed to the engine's recycler
      if (listener != null && resource != null) {
         ((Engine) listener).recycler.recycle(resource);
      }

   }
}
