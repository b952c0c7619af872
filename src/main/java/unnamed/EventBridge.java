/*
 * Adapts one untyped delegate to several callback interfaces, and each method casts the delegate
 * to the type it needs. The message methods need a Handler, notifyListeners an ActivityComponent,
 * onEvent a ReportItem and onSuccess a Cancelable. Which constructor or setDelegate call filled
 * the delegate therefore decides which methods can be used, and any other call throws
 * ClassCastException. onEvent serialises an event name and its Bundle with toJson and records the
 * result on the ReportItem.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBridge implements OnSuccessListener, EventListener, DelegateHolder {
    public Object delegate;

    public EventBridge(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Builds an object with a "name" string and a "parameters" object holding every Bundle entry;
     * for example, name "open" with key a mapped to 1 gives name open and parameters {a:1}. A null
     * Bundle throws NullPointerException.
     */
    public static String toJson(String name, Bundle data) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : data.keySet()) {
            parameters.put(key, data.get(key));
        }
        json.put("name", name);
        json.put("parameters", parameters);
        return json.toString();
    }

    public Message obtainMessage3(int what, int arg1, int arg2) {
        return ((Handler) this.delegate).obtainMessage(what, arg1, arg2);
    }

    public Message obtainMessage2(int what, Object obj) {
        return ((Handler) this.delegate).obtainMessage(what, obj);
    }

    @Override
    public void setDelegate(ReportItem reportItem) {
        this.delegate = reportItem;
    }

    /**
     * Each queued callback receives the event once, then the queue is emptied and lastEvent
     * cleared, so a later event does not reach these callbacks again.
     */
    public void notifyListeners(ActivityEvent activityEvent) {
        ((ActivityComponent) this.delegate).event = activityEvent;
        for (Iterator iterator = ((ActivityComponent) this.delegate).callbacks.iterator(); iterator.hasNext();) {
            ActivityCallback callback = (ActivityCallback) iterator.next();
            callback.onActivityEvent(((ActivityComponent) this.delegate).event);
        }
        ((ActivityComponent) this.delegate).callbacks.clear();
        ((ActivityComponent) this.delegate).lastEvent = null;
    }

    public void removeMessages2(int what) {
        ((Handler) this.delegate).removeMessages(what);
    }

    public boolean sendEmpty(int what) {
        return ((Handler) this.delegate).sendEmptyMessage(what);
    }

    public EventBridge(HandlerDelegate handlerDelegate) {
        Checks.checkNotNull(handlerDelegate, "delegate");
        this.delegate = (HandlerDelegate) handlerDelegate;
    }

    public EventBridge() {
    }

    public EventBridge(LogFileManager logFileManager) {
        this.delegate = logFileManager.getFile("com.crashlytics.settings.json");
    }

    @Override
    public void onEvent(String eventName, Bundle eventParams) {
        ReportItem reportItem = (ReportItem) this.delegate;
        if (reportItem != null) {
            try {
                // A JSONException is swallowed, so that event is dropped rather than recorded; a
                // null delegate also skips recording.
                reportItem.record("$A$:" + toJson(eventName, eventParams));
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((Cancelable) this.delegate).onCanceled();
    }
}
