/*
 * Queued task that, when executed, passes its stored name, origin and parameter bundle to the
 * owning client's service to clear a conditional user property; the service is read from the
 * client only at execution time.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class ClearConditionalUserPropertyTask extends AnalyticsTask
{
    public final String eventName;
    public final String originName;
    public final Bundle eventParams;
    public final AnalyticsClient owner;

    public ClearConditionalUserPropertyTask(final AnalyticsClient owner, final String eventName, final String originName, final Bundle eventParams) {
        super(owner, true);
        this.owner = owner;
        this.eventName = eventName;
        this.originName = originName;
        this.eventParams = eventParams;
    }

    @Override
    public final void execute() {

        final AnalyticsService service = this.owner.service;
        // If the client has no service by the time the task runs, this throws a
        // NullPointerException with the message "null reference".
        Objects.requireNonNull(service, "null reference");
        service.clearConditionalUserProperty(this.eventName, this.originName, this.eventParams);

    }
}
