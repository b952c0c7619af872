/*
 * Lets a model-loader pipeline use a raw byte array as a model. buildLoadData keys the load by the
 * array and returns a fetcher that turns the bytes into the requested type through a pluggable
 * converter. The two factories supply converters that wrap the same array as a ByteBuffer or an
 * InputStream without copying it. Loading is synchronous and in memory, so the fetcher has nothing
 * to cancel or clean up.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A ModelLoader for producing data from model byte arrays.
 *
 * @param <Data> The type of data that will be returned.
 */
public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    /**
     * Shared by every fetcher this loader builds.
     */
    public final ByteArrayDataConverter<Data> converter;

    /**
     * Converts from the internal byte[] to the returned data type.
     *
     * @param <Data> The type of data to convert to.
     */
    public interface ByteArrayDataConverter<Data> {
        Class<Data> getDataClass();

        Data convert(byte[] data);
    }

    public ByteArrayLoader(ByteArrayDataConverter<Data> converter) {
        this.converter = converter;
    }

    @Override
    public LoadData<Data> buildLoadData(byte[] model, int width, int height, LoadOptions options) {
        // The key wraps the array object itself, and the bytes are not converted until loadData
        // runs on the fetcher.
        return new LoadData<>(new ObjectKey(model), new ByteArrayFetcher<>(model, converter));
    }

    @Override
    public boolean handles(byte[] model) {

        // Accepts every byte array; there is no check on length or content.
        return true;
    }

    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final byte[] data;
        public final ByteArrayDataConverter<Data> converter;

        public ByteArrayFetcher(byte[] data, ByteArrayDataConverter<Data> converter) {
            this.data = data;
            this.converter = converter;
        }

        @Override
        public Class<Data> getDataClass() {
            return converter.getDataClass();
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public void loadData(Priority priority,
                      DataCallback<? super Data> callback) {
            // Converts and delivers on the calling thread in one step; an exception from the
            // converter propagates to the caller rather than reaching the callback.
            callback.onDataReady(converter.convert(data));
        }

        @Override
        public DataSource getDataSource() {
            // Reported as local because the bytes are already in memory.
            return DataSource.LOCAL;
        }
    }

    public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {

        @Override
        public ModelLoader<byte[], ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(new ByteArrayDataConverter<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer convert(byte[] model) {
                    return ByteBuffer.wrap(model);
                }
            });
        }
    }

    public static class InputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {

        @Override
        public ModelLoader<byte[], InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(new ByteArrayDataConverter<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream convert(byte[] model) {
                    return new ByteArrayInputStream(model);
                }
            });
        }
    }
}
