/*
 * Task that, when run on its service, sets a user property through the service's measurement API,
 * wrapping the value in an ObjectWrapper and passing the inherited timestamp.
 */
package unnamed;

import java.util.Objects;

public final class UserPropertyTask extends PostableTask {
    public final MeasurementService service;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean persistent;

    public UserPropertyTask(MeasurementService service, String origin, String name, Object value, boolean persistent) {
        super(service, true);
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.persistent = persistent;
    }

    @Override
    public final void execute() {
        // The API is read at execution, not at construction; if it is still null, requireNonNull
        // throws NullPointerException with the message null reference.
        MeasurementApi measurementApi = this.service.api;
        Objects.requireNonNull(measurementApi, "null reference");
        String originValue = this.origin;
        String nameValue = this.name;
        Object propertyValue = this.value;
        measurementApi.setUserProperty(originValue, nameValue, new ObjectWrapper<>(propertyValue), this.persistent, timestamp);
    }
}
