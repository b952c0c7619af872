/*
 * Implements IAppMeasurement by posting one runnable per call onto the ScreenOwner's executor;
 * only logEventDirect calls the owner directly. Setters and event logging post the runnable and
 * return at once. Getters hand the runnable a fresh BundleResultHolder and block on it with a wait
 * limit of 50, 500, 5000 or 10000, depending on the call. Where a getter codes a default, a null
 * result becomes an empty list or map, a locally made event id, or 25.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementBridge implements IAppMeasurement {
    public final ScreenOwner service;

    public MeasurementBridge(ScreenOwner screenOwner) {
        this.service = screenOwner;
    }

    @Override
    public final String getAppInstanceId() {
        // appInstanceId
        ScreenOwner server = this.service;
        BundleResultHolder result = new BundleResultHolder();
        AnalyticsRunnable runnable = new AnalyticsRunnable(server, result, 0);
        server.executor.execute(runnable);
        return result.getString(500L);
    }

    @Override
    public final String getCurrentScreenName() {
        // current screen name
        ScreenOwner server = this.service;
        BundleResultHolder result = new BundleResultHolder();
        AnalyticsRunnable2 runnable = new AnalyticsRunnable2(server, result, 2);
        server.executor.execute(runnable);
        return result.getString(500L);
    }

    @Override
    public final void setUserId(String str) {
        ScreenOwner server = this.service;
        AnalyticsRunnable2 runnable = new AnalyticsRunnable2(server, str, 1);
        server.executor.execute(runnable);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        ScreenOwner server = this.service;
        AnalyticsRunnable4 runnable = new AnalyticsRunnable4(server, str, str2, bundle);
        server.executor.execute(runnable);
    }

    @Override
    public final String getGmpAppId() {
        ScreenOwner server = this.service;
        BundleResultHolder result = new BundleResultHolder();
        AnalyticsRunnable7 runnable = new AnalyticsRunnable7(server, result, 1);
        server.executor.execute(runnable);
        return result.getString(500L);
    }

    @Override
    public final List getConditionalUserProperties(String appId, String ownerName) {
        ScreenOwner server = this.service;
        BundleResultHolder result = new BundleResultHolder();
        ConditionalUserPropertiesRunnable runnable = new ConditionalUserPropertiesRunnable(server, appId, ownerName, result);
        server.executor.execute(runnable);
        // A null extraction becomes an immutable empty list, so this method never returns null.
        List list = (List) BundleResultHolder.extractValue(result.getBundle(5000L), List.class);
        if (list == null) {
            list = Collections.emptyList();
        }
        return list;
    }

    @Override
    public final long generateEventId() {
        // event id
        ScreenOwner server = this.service;
        BundleResultHolder result = new BundleResultHolder();
        AnalyticsRunnable5 runnable = new AnalyticsRunnable5(server, result);
        server.executor.execute(runnable);
        Long l = (Long) BundleResultHolder.extractValue(result.getBundle(500L), Long.class);
        // With no value from the executor, an id is made locally from a Random seeded with
        // nanoTime XOR currentTimeMillis, plus the incremented server counter. For example,
        // counter 4 becomes 5, and the id is 5 plus the next random long, a sum that can wrap.
        if (l == null) {
            long nanoTime = System.nanoTime();
            server.clock.getClass();
            Random random = new Random(nanoTime ^ System.currentTimeMillis());
            int i = server.counter + 1;
            server.counter = i;
            return ((long) i) + random.nextLong();
        }
        return l;
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        ScreenOwner server = this.service;
        BundleResultHolder result = new BundleResultHolder();
        AnalyticsRunnable6 runnable = new AnalyticsRunnable6(server, str, str2, z, result);
        server.executor.execute(runnable);
        Bundle bundle = result.getBundle(5000L);
        // A null or empty bundle yields an immutable empty map.
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        Map hashMap = new HashMap(bundle.size());
        for (String str3 : bundle.keySet()) {
            Object obj = bundle.get(str3);
            // Only Double, Long and String values are copied. Entries of any other type, such as a
            // Boolean, are dropped.
            if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                hashMap.put(str3, obj);
            }
        }
        return hashMap;
    }

    @Override
    public final void clearConditionalUserProperty(String str) {
        ScreenOwner server = this.service;
        AnalyticsRunnable7 runnable = new AnalyticsRunnable7(server, str, 0);
        server.executor.execute(runnable);
    }

    @Override
    public final String getCachedAppInstanceId() {
        // cached app instance id
        ScreenOwner server = this.service;
        BundleResultHolder result = new BundleResultHolder();
        AnalyticsRunnable8 runnable = new AnalyticsRunnable8(server, result);
        server.executor.execute(runnable);
        // The shortest wait of any getter in this class.
        return result.getString(50L);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        // user properties per app
        ScreenOwner server = this.service;
        BundleResultHolder result = new BundleResultHolder();
        AnalyticsRunnable9 runnable = new AnalyticsRunnable9(server, str, result);
        server.executor.execute(runnable);
        Integer num = (Integer) BundleResultHolder.extractValue(result.getBundle(10000L), Integer.class);
        // If no Integer comes back, the limit defaults to 25.
        if (num == null) {
            return 25;
        }
        return num.intValue();
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        ScreenOwner server = this.service;
        AnalyticsRunnable2 runnable = new AnalyticsRunnable2(server, bundle, 0);
        server.executor.execute(runnable);
    }

    @Override
    public final void logEventDirect(String origin, String name, Bundle bundle) {
        // Logs on the calling thread rather than through the executor, passing true for both
        // boolean flags and null for the last argument.
        this.service.logEventInternal(origin, name, bundle, true, true, null);
    }
}
