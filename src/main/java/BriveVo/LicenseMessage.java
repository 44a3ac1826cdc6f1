/*
 * A protobuf-lite message for license data, built on GeneratedMessageLite. Presence bits in
 * bitField0 track which fields were set, and getSettings falls back to the LicenseSettings default
 * instance. The static initializer creates and registers DEFAULT_INSTANCE, which newBuilder and
 * dynamicMethod use as the template for builders and parsing.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class LicenseMessage extends GeneratedMessageLite {

  private int bitField0;
  private int version;
  private String token = "";
  private LicenseSettings settings;
  private boolean enabled;
  private boolean active;
  private boolean archived;
  /**
   * Bit 0x1 of bitField0 records whether version was set.
   */
  public final boolean hasVersion() {
    return ((bitField0 & 0x00000001) != 0);
  }
  public final int getVersion() {
    return version;
  }
  public final void setToken(
      String value) {
    // Sets presence bit 0x2 along with the value.
    bitField0 |= 0x00000002;
    token = value;
  }
  public final String getToken() {
    return token;
  }
  public final LicenseSettings getSettings() {
    return settings == null ? LicenseSettings.getDefaultInstance() : settings;
  }
  public final boolean isEnabled() {
    return enabled;
  }
  public final boolean isActive() {
    return active;
  }
  public final boolean hasArchived() {
    // Bit 0x20 of bitField0 records whether archived was set.
    return ((bitField0 & 0x00000020) != 0);
  }
  public final boolean isArchived() {
    return archived;
  }

  public static MessageBuilderImpl newBuilder() {
    return (MessageBuilderImpl) DEFAULT_INSTANCE.createBuilder();
  }

  // Handles the message runtime's per-class operations, selected by index.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // The runtime's ordinals select what is returned: 0 the memoized initialized state, 2 the
      // message info, 3 a new instance, 4 a builder, 5 the default instance, and 6 the parser.
      switch (method.ordinal()) {
          case 0:
              return (byte) 1;
          case 2:
              Object[] objects = {"", "", "", "", "", "", ""};
              return newMessageInfo(DEFAULT_INSTANCE, "", objects);
          case 3:
              return new LicenseMessage();
          case 4:
              return new MessageBuilderImpl(DEFAULT_INSTANCE);
          case 5:
              return DEFAULT_INSTANCE;
          case 6: {
              // Double-checked locking on the volatile PARSER makes concurrent first callers share
              // a single parser.
              Parser parser = PARSER;
              if (parser == null) {
                  synchronized (LicenseMessage.class) {
                      parser = PARSER;
                      if (parser == null) {
                          parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                          PARSER = parser;
                      }
                  }
              }
              return parser;
          }
          default:
              throw null;
      }
  }

  private static final LicenseMessage DEFAULT_INSTANCE;
  static {
    LicenseMessage defaultInstance = new LicenseMessage();

    DEFAULT_INSTANCE = defaultInstance;
    // Registration lets the protobuf runtime find the default instance by class.
    GeneratedMessageLite.registerDefaultInstance(
      LicenseMessage.class, defaultInstance);
  }

  private static volatile Parser PARSER;

}
