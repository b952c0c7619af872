/*
 * Value holder for a non-null list of log requests, with equality, hashing and text all derived
 * from that list.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class BatchedLogRequest extends BatchedLogs
{
    public final List<LogRequest> logRequests;

    public BatchedLogRequest(final List<LogRequest> list) {
        // A null list is rejected at once with a NullPointerException.
        this.logRequests = Objects.requireNonNull(list, "Null logRequests");
    }

    @Override
    public List<LogRequest> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any BatchedLogs, not only this class, and compares lists via getLogRequests, so
        // equal lists make equal objects across subclasses.
        if (o instanceof BatchedLogs) {
            final BatchedLogs batchedLogs = (BatchedLogs)o;
            return this.logRequests.equals(batchedLogs.getLogRequests());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.logRequests.hashCode() ^ 0xF4243;
    }

    @Override
    public String toString() {
        return MiscUtil.newBuilder("BatchedLogRequest{logRequests=").append(this.logRequests).append("}").toString();
    }
}
