/*
 * Provider whose get always returns one fixed transport name string.
 */
package unnamed;

/** Provides the events transport name. */
public final class EventsTransportName implements Provider {
  @Override
  public Object get() {
    return "com.google.android.datatransport.events";
  }

  public static final class Holder {
    /**
     * Holder's INSTANCE is created when Holder is first accessed, giving one shared instance.
     */
    public static final EventsTransportName INSTANCE = new EventsTransportName();
  }
}
