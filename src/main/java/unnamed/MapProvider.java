/*
 * Supplies a new ConcurrentSkipListMap from each createMap call and reads its default value from
 * ClockService's current provider.
 */
package unnamed;

import java.util.concurrent.ConcurrentSkipListMap;

public class MapProvider implements MapFactory, ConfigSupplier {

    public static final MapProvider INSTANCE = new MapProvider();

    /**
     * The host argument is not stored, so this builds the same stateless object as the no-argument
     * constructor.
     */
    public MapProvider(MapProviderHost host) {}

    @Override
    @SuppressWarnings("unchecked")
    public Object createMap() {
        return new ConcurrentSkipListMap();
    }

    @Override
    public Object getDefault() {
        return ClockService.instance.provider().get();
    }

    public MapProvider() {}

}
