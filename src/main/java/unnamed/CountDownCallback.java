/*
 * One class serves several callback roles. Each method casts target to the type its role expects,
 * and kind matters only in then(). convert encodes a SessionEvent as UTF-8 JSON bytes, and
 * reportCrashes finds a stored report and attaches a bridge and a task to the SessionManager.
 * then() either counts down a latch or extracts a registration result from a Bundle, and execute
 * returns the logger's sink. A target of the wrong type fails with a ClassCastException when the
 * method is called.
 */
package unnamed;

import android.os.Bundle;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class CountDownCallback implements TaskCompletion.CompletionListener, ReportingCore.ReportCallback, Consumer, Scheduler.ScheduleCallback, Converter2{

    public final int kind;
    public final Object target;

    public CountDownCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object convert(Object value) {
        // Encodes with the shared session event encoder, then takes the bytes in UTF-8; the null
        // checks throw if either step returns null.
        SessionPublisher publisher = (SessionPublisher) this.target;
        SessionEvent event = (SessionEvent) value;
        Objects.requireNonNull(publisher);
        SessionEvents events = SessionEvents.INSTANCE;
        JsonEncoder encoder = (JsonEncoder) SessionEvents.SESSION_EVENT_ENCODER;
        String encoded = encoder.encode(event);
        KotlinIntrinsics.checkNotNullExpressionValue(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        byte[] bytes = encoded.getBytes(Charsets.UTF_8);
        KotlinIntrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public void reportCrashes(Supplier2 supplier) {
        SessionManager manager = (SessionManager) this.target;
        Objects.requireNonNull(manager);
        ReportStore store = (ReportStore) supplier.get();
        ReportSerializer task = new ReportSerializer(store, 8);
        ReportHolder holder = new ReportHolder();
        // Looks up the "clx" record first and falls back to "crash"; if neither exists, nothing is
        // attached to the manager.
        ReportStore.ReportRecord clx = store.find("clx", holder);
        if (clx == null) {
            clx = store.find("crash", holder);
        }

        if (clx != null) {
            EventBridge bridge = new EventBridge();
            ReportTask scheduledTask = new ReportTask(task, 500, TimeUnit.MILLISECONDS);
            synchronized(manager) {
                Iterator iterator = manager.items.iterator();

                // Each pass overwrites delegate, so only the last item of manager.items stays
                // attached.
                while(iterator.hasNext()) {
                    ReportItem existing = (ReportItem)iterator.next();
                    bridge.delegate = existing;
                }

                // The same bridge and task are stored on both the holder and the manager while the
                // manager's lock is held.
                holder.bridge = bridge;
                holder.task = scheduledTask;
                manager.bridge = bridge;
                manager.task = scheduledTask;
            }

        }
    }

    @Override
    public Object then(Task2 result) {
        try {
            switch (this.kind) {
                case 2: {
                    // Kind 2 only releases one count of the latch and returns null; every other
                    // kind reads a registration result.
                    CountDownLatch latch = (CountDownLatch)this.target;
                    ExecutorService executor = TaskUtils.continuationExecutor;
                    latch.countDown();
                    return null;
                }
                default: {
                    Objects.requireNonNull((InstanceRegistrar)this.target);
                    Bundle bundle = (Bundle)result.getResult(IOException.class);
                    // A missing bundle and a bundle with no usable key both end in
                    // SERVICE_NOT_AVAILABLE.
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // "registration_id" wins over "unregistered"; without either, an error of
                    // "RST" becomes INSTANCE_ID_RESET and any other error text is thrown as it is.
                    String res = bundle.getString("registration_id");
                    if (res == null) {
                        res = bundle.getString("unregistered");
                        if (res == null) {
                            String error = bundle.getString("error");
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error != null) {
                                throw new IOException(error);
                            }
                            bundle.toString();
                            new Throwable();
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return res;
                }
            }
        } catch (Throwable thrown) {
            // Checked IOExceptions pass through unchanged rather than being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object execute() {
        // The target must be an EventLogger.
        return ((EventLogger) this.target).getSink();
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape undeclared; the RuntimeException
        // return type only allows callers to write throw rethrow(...), since the method never
        // returns.
        throw (T) thrown;
    }
}
