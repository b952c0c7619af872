/*
 * Keeps two untyped slots, first and last, that each method casts to its own types, so the objects
 * given to the constructor decide which methods work. QueueItem nodes serve the blocking queue
 * methods, a Cue array and a long array of times the timed-event methods, an EvalContext and a
 * String key convert, a String name and a LogFileManager getFile, and two Maps getMap. Calling a
 * method whose casts do not fit the stored objects throws ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimedQueue
implements TimedEvents, Converter {
    public Object first;
    public Object last;

    public TimedQueue(Object object, Object object2) {
        this.first = object;
        this.last = object2;
    }

    /**
     * Keeps first and last both null or both set; notifyAll wakes a thread waiting in pollTimeout.
     */
    public synchronized void append(QueueItem item) {
        if ((QueueItem)this.last != null) {
            ((QueueItem)this.last).next = item;
            this.last = item;
        } else if ((QueueItem)this.first != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.last = item;
            this.first = item;
        }
        this.notifyAll();
        return;
    }

    @Override
    public int indexOfTimestamp(long timeUs) {
        int index = Util.binarySearchCeil((long[])this.last, timeUs, false, false);
        if (index < ((long[])this.last).length)
            return index;
        return -1;
    }

    @Override
    public EvalContext convert(JsonValue error) {
        ((EvalContext)this.first)
                .set((String)this.last, error);
        return (EvalContext)this.first;
    }

    public Map getMap(boolean useLast) {
        if (useLast)
            return (Map)this.last;
        return (Map)this.first;
    }

    @Override
    public long getValueAt(int index) {
        boolean inRange = true;
        ArrayUtils.checkArgument(index >= 0);
        if (index >= ((long[])this.last).length)
            inRange = false;
        ArrayUtils.checkArgument(inRange);
        return ((long[])this.last)[index];
    }

    public File getFile() {
        return ((LogFileManager)this.last)
                .getFile((String)this.first);
    }

    public synchronized QueueItem poll() {
        QueueItem item = (QueueItem)this.first;
        // Removing the last node also clears last, so a later append starts a new chain instead of
        // throwing.
        if ((QueueItem)this.first != null && (this.first = ((QueueItem)this.first).next) == null) {
            this.last = null;
        }
        return item;
    }

    /**
     * Waits at most once, so it can still return null after a timeout or an early wake-up; a
     * timeout of 0 waits until notified.
     */
    public synchronized QueueItem pollTimeout(int timeoutMs) throws InterruptedException {
        if ((QueueItem)this.first == null)
            this.wait(timeoutMs);
        QueueItem item = this.poll();
        return item;
    }

    @Override
    public List getSamples(long timeUs) {
        int index = Util.binarySearchFloor((long[])this.last, timeUs, true, false);
        if (index != -1 && ((Cue[])this.first)[index] != null) {
            return Collections.singletonList(((Cue[])this.first)[index]);
        }
        return Collections.emptyList();
    }

    @Override
    public int size() {
        return ((long[])this.last).length;
    }

    /**
     * Type 4 leaves both slots null; any other type starts with two empty HashMaps for getMap.
     */
    public TimedQueue(int type) {
        if (type != 4) {
            this.first = new HashMap();
            this.last = new HashMap();
        }
    }
}
