/*
 * Holds an encoder, the data for it and its encode options in final fields, passed around as one
 * FileCache.Writer.
 */
package unnamed;

public class DataRequest<DataType> implements FileCache.Writer {
    public final EncodeOptions options;
    public final DataType data;
    public final DataEncoder<DataType> fetcher;

    public DataRequest(DataEncoder<DataType> remoteFetcherInterface, DataType remoteFetcherData, EncodeOptions coreOptions) {
        this.fetcher = remoteFetcherInterface;
        this.data = remoteFetcherData;
        this.options = coreOptions;
    }

}
