/*
 * Message holding preferences, an enabled flag, a location and a label, with field presence kept
 * as bits in bitField0_. Message-typed getters return the shared default instance in place of
 * null. One default instance is created and registered when the class loads, and dynamicMethod
 * serves generic operations by code: new instances, builders, message info and the default.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage
    implements
    SettingsMessageOrBuilder {
  /**
   * label_ starts non-null, so getLabel returns a string even before setLabel is called.
   */
  public SettingsMessage() {
    label_ = "";
  }

  /**
   * Presence bits: 0x1 preferences, 0x2 location, 0x4 timeout, 0x8 label; enabled_ has no bit, so
   * an unset flag reads the same as false.
   */
  private int bitField0_;
  private Preferences preferences_;

  public Preferences getPreferences() {
    return preferences_ == null
        ? Preferences.getDefaultInstance() : preferences_;
  }

  private boolean enabled_;

  public boolean isEnabled() {
    return enabled_;
  }

  private Location location_;

  public Location getLocation() {
    return location_ == null
        ? Location.getDefaultInstance() : location_;
  }

  public boolean hasTimeout() {
    return ((bitField0_ & 0x00000004) != 0);
  }

  private String label_;

  public boolean hasLocation() {
    return ((bitField0_ & 0x00000002) != 0);
  }

  public boolean hasLabel() {
    return ((bitField0_ & 0x00000008) != 0);
  }

  public boolean hasPreferences() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  public String getLabel() {
    return label_;
  }

  /**
   * Static setter that marks the label present (bit 8) before storing it, so hasLabel turns true
   * even for an empty label.
   */
  public static void setLabel(SettingsMessage message, String label) {
    message.bitField0_ |= 8;
    message.label_ = label;
  }

  private static final SettingsMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new SettingsMessage();
    GeneratedMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
  }

  public static SettingsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SettingsMessage getEmptyInstance() {
    return DEFAULT_INSTANCE;
  }

  // method is a 1-based operation code
  @Override
  public final Object dynamicMethod(
      int method,
      Object arg0, Object arg1) {
    // Shifts the 1-based code to 0-based cases: method 4 becomes case 3 and returns a new message,
    // while method 2 or any code without a case returns null.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          Object[] objects = new Object[] {
            "",
            "",
            "",
            "",
            "",
          };
          String info =
              "";
          return new MessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new SettingsMessage();
      }
      case 4: {
        return new SettingsMessageBuilder(null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
    return null;
  }

}
