package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

/**
 * An interface for transforming a concrete resource type into another type, optionally using
 * the given options.
 *
 * @param <Z> The resource type the transformer is capable of converting.
 * @param <R> The resource type that will be produced.
 */
public interface Transformer<Z, R> {

  /**
   * Returns a resource containing the transformed data from the given resource.
   *
   * @param resource The resource to transform.
   * @param options Options to apply while performing the transformation.
   */
  Resource<R> transform(Resource<Z> resource, Options options);
}
