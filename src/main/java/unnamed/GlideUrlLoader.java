/*
 * Turns a GlideUrl into load data backed by an HttpUrlFetcher. Each url is first looked up in a
 * shared ModelCache, so an equal url already cached is reused instead of the new one. The timeout
 * then comes from the request options. The Factory owns one cache with size limit 500 and gives it
 * to every loader it builds.
 */
package unnamed;

import java.io.InputStream;
import java.util.Objects;

public class GlideUrlLoader implements ModelLoader {
   public static final Option<Integer> TIMEOUT;
   public final ModelCache<GlideUrl, GlideUrl> cache;

   static {
      // Defaults to 2500 when a request sets no timeout.
      TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
   }

   public GlideUrlLoader(ModelCache<GlideUrl, GlideUrl> cache) {
      this.cache = cache;
   }

   @Override
   public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
      GlideUrl url = (GlideUrl) model;
      ModelCache<GlideUrl, GlideUrl> modelCache = this.cache;
      if (modelCache != null) {
         ModelCache.ModelKey key = ModelCache.ModelKey.get(url, 0, 0);
         Object cached = modelCache.cache.get(key);
         // The lookup key is released right after the get, so a new key is obtained for the put
         // below.
         key.release();
         GlideUrl cachedUrl = (GlideUrl) cached;
         if (cachedUrl == null) {
            ModelCache<GlideUrl, GlideUrl> targetCache = this.cache;
            Objects.requireNonNull(targetCache);
            ModelCache.ModelKey newKey = ModelCache.ModelKey.get(url, 0, 0);
            targetCache.cache.put(newKey, url);
         } else {
            url = cachedUrl;
         }
      }

      int timeout = options.get(TIMEOUT).intValue();
      return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, timeout));
   }

   @Override
   public boolean handles(Object model) {
      GlideUrl url = (GlideUrl) model;
      return true;
   }

   public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
      public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(500L);

      @Override
      public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
         return new GlideUrlLoader(this.cache);
      }
   }
}
