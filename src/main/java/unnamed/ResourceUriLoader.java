/*
 * Turns an integer Android resource id into an android.resource Uri built from the id's package,
 * type and entry names, then hands that Uri to a wrapped Uri loader. Each nested factory builds a
 * loader with its own Resources: three ask the MultiModelLoaderFactory for a Uri loader producing
 * InputStream, ParcelFileDescriptor or AssetFileDescriptor, and the fourth pairs it with
 * IdentityModelLoader.INSTANCE for Uri output.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

@SuppressWarnings("WeakerAccess")
public class ResourceUriLoader<Data> implements ModelLoader {
  public final Resources resources;
  /**
   * Receives the built Uri; its output type Data becomes this loader's output.
   */
  public final ModelLoader<Uri, Data> uriLoader;

  public ResourceUriLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
    this.resources = resources;
    this.uriLoader = uriLoader;
  }

  @Override
  public LoadData buildLoadData(Object model, int width, int height, RequestOptions options) {
    // handles accepts every model, so a non-Integer model fails here with ClassCastException.
    Integer resourceId = (Integer) model;
    Uri uri = null;
    try {
      uri =
          Uri.parse(
              ContentResolver.SCHEME_ANDROID_RESOURCE
                  + "://"
                  + resources.getResourcePackageName(resourceId)
                  + '/'
                  + resources.getResourceTypeName(resourceId)
                  + '/'
                  + resources.getResourceEntryName(resourceId));
    } catch (Resources.NotFoundException e) {
      // Do nothing
    }
    // An id the Resources cannot resolve leaves uri null, and null is returned instead of
    // delegating, so no load data is produced.
    return uri != null ? uriLoader.buildLoadData(uri, width, height, options) : null;
  }

  @Override
  public boolean handles(Object model) {
    // No model check is done here; the cast in buildLoadData is the only type check.
    return true;
  }

  /**
   * Factory class for creating {@link ResourceUriLoader} instances that loads {@link InputStream}s
   * from {@link Uri}s.
   */
  public static class StreamFactory implements ModelLoaderFactory<Integer, InputStream> {
    public final Resources resources;

    public StreamFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // The Resources given to this factory go to every loader it builds.
      return new ResourceUriLoader<>(resources,
          multiFactory.build(Uri.class, InputStream.class));
    }
  }

  /**
   * Factory class for creating {@link ResourceUriLoader} instances that loads {@link
   * ParcelFileDescriptor}s from {@link Uri}s.
   */
  public static class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
    public final Resources resources;

    public ParcelFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader<Integer, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new ResourceUriLoader<>(resources,
          multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }
  }

  /**
   * Factory class for creating {@link ResourceUriLoader} instances that loads {@link
   * android.content.res.AssetFileDescriptor}s from {@link Uri}s.
   */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
    public final Resources resources;

    public AssetFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader<Integer, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new ResourceUriLoader<>(resources,
          multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }
  }

  /** Factory for loading the {@link Uri}s of Integer resource ids. */
  public static class ResourceUriFactory implements ModelLoaderFactory<Integer, Uri> {
    public final Resources resources;

    public ResourceUriFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader<Integer, Uri> build(MultiModelLoaderFactory multiFactory) {
      // Does not consult multiFactory; the built Uri goes straight to
      // IdentityModelLoader.INSTANCE.
      return new ResourceUriLoader<>(resources, IdentityModelLoader.INSTANCE);
    }
  }
}
