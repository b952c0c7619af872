package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Track of cues and the time positions associated with each cue.
 */
public class TimedDataTrack implements TimedTrack, Converter {

  public final Object source;
  public Object timestamps;

  public TimedDataTrack() {
    this.source = new AtomicReference<>();
    this.timestamps = new LongList<>();
  }

  public TimedDataTrack(String name) {
    this.source = name;
  }

  public TimedDataTrack(final Object source, final Object timestamps) {
    this.source = source;
    this.timestamps = timestamps;
  }

  /** Returns the index of the first entry after {@code timeUs}, or -1 when there is none. */
  @Override
  public int findIndex(long timeUs) {
    int i = SearchUtil.binarySearchCeil((long[]) timestamps, timeUs, false, false);
    if (i >= ((long[]) timestamps).length) {
      i = -1;
    }

    return i;
  }

  /** Returns a copy of the context with the name held in {@code timestamps} bound to {@code value}. */
  @Override
  public EvalContext convert(final JsonValue value) {
    EvalContext copy = ((EvalContext)source).copy();
    copy.put((String)timestamps, value);
    return copy;
  }

  @Override
  public long getTimeUs(int index) {
    Checks.checkArgument(index >= 0);
    Checks.checkArgument(index < ((long[])timestamps).length);
    return ((long[])timestamps)[index];
  }

  /**
   * Returns the cue of the last entry at or before {@code timeUs}, or an empty list when there is
   * none.
   *
   * @param timeUs the position to search for
   */
  @Override
  public List getCuesAt(long timeUs) {
    int index = SearchUtil.binarySearchFloor((long[])timestamps, timeUs, true, false);
    return (index == -1 || ((Cue[])source)[index] == null)
      ? Collections.emptyList()
      : Collections.singletonList(((Cue[])source)[index]);
  }

  /** Returns the number of cues in the track. */
  @Override
  public int size() {
    return ((long[]) timestamps).length;
  }

  public TimedDataTrack(final IBinder binder) throws RemoteException {
    final String descriptor = binder.getInterfaceDescriptor();
    if ("android.os.IMessenger".equals(descriptor)) {
      source = new Messenger(binder);
      timestamps = null;
    } else if ("com.google.android.gms.iid.IMessengerCompat".equals(descriptor)) {
      timestamps = new MessengerCompat(binder);
      source = null;
    } else {
      final String descriptorString = String.valueOf(descriptor);
      if (descriptorString.length() != 0) {
        "Invalid interface descriptor: ".concat(descriptorString);
      }
      throw new RemoteException();
    }
  }

  public String getName() {
    return (String)source;
  }

  public Map getMetadata() {
    return (Map)timestamps;
  }
}
