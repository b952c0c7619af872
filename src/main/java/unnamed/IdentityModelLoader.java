/*
 * A model loader whose data is the model itself. It accepts any model, keys the load by the model
 * object and passes the model straight to the callback through its fetcher. A single shared loader
 * and a single shared factory serve every model type through unchecked casts.
 */
package unnamed;

/**
 * A {@link ModelLoader} that produces the data it is given for the model.
 *
 * @param <Model> The type of the model.
 */
public class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final IdentityModelLoader<?> instance = new IdentityModelLoader();

    @Deprecated
    public IdentityModelLoader() {}

    @Override
    public boolean handles(Model model) {
        // Nothing is checked, so every model is accepted.
        return true;
    }

    @Override
    public LoadData<Model> buildLoadData(
            Model model, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(model), new ModelDataFetcher<>(model));
    }

    public static class ModelDataFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public ModelDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super Model> callback) {
            // The data is delivered at once on the calling thread, with nothing to open, release
            // or cancel.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @SuppressWarnings("unchecked")
        @Override
        public Class<Model> getDataClass() {
            // The class comes from the model's runtime type, so a subclass instance reports the
            // subclass, and a null model throws NullPointerException here.
            return (Class<Model>) model.getClass();
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    /**
     * Factory that provides the shared {@link IdentityModelLoader}.
     *
     * @param <Model> The type of the model.
     */
    public static class IdentityFactory<Model> implements ModelLoaderFactory<Model, Model> {
        @SuppressWarnings({"rawtypes", "unchecked"})
        public static final IdentityFactory<?> instance = new IdentityFactory();

        @Deprecated
        public IdentityFactory() {}

        @SuppressWarnings("unchecked")
        @Override
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
            // The loader's behaviour does not depend on its type parameter, so the one raw
            // instance is cast to whatever Model the caller asks for.
            return (ModelLoader<Model, Model>) IdentityModelLoader.instance;
        }

    }
}
