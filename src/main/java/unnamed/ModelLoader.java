package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Key;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Converts models into loadable data.
 *
 * @param <Model> The type of the model this ModelLoader converts.
 * @param <Data> The type of the data this ModelLoader provides.
 */
public interface ModelLoader<Model, Data> {

  class LoadData<Data> {
    public final Key sourceKey;
    public final List<Key> alternateKeys;
    public final DataFetcher<Data> fetcher;

    public LoadData(Key sourceKey, DataFetcher<Data> fetcher) {
      List<Key> alternateKeys = Collections.emptyList();
      this.sourceKey = Objects.requireNonNull(sourceKey, "Argument must not be null");
      this.alternateKeys = Objects.requireNonNull(alternateKeys, "Argument must not be null");
      this.fetcher = Objects.requireNonNull(fetcher, "Argument must not be null");
    }
  }

  /**
   * Returns a {@link LoadData} for the provided model with the given width and height.
   *
   * @param model The model representing the resource to load.
   * @param width The target width.
   * @param height The target height.
   * @param options The options to apply.
   */
  LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

  /**
   * Returns whether this {@link ModelLoader} handles the given model.
   *
   * @param model The model representing the resource to load.
   */
  boolean handles(Model model);
}
