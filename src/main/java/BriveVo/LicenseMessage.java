package BriveVo;

public final class LicenseMessage extends MessageBase {

  private int bitField0;
  private int version;
  private String token = "";
  private LicenseSettings settings;
  private boolean enabled;
  private boolean active;
  private boolean archived;
  public final boolean hasVersion() {
    return ((bitField0 & 0x00000001) != 0);
  }
  public final int getVersion() {
    return version;
  }
  public final void setToken(
      String value) {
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
    return ((bitField0 & 0x00000020) != 0);
  }
  public final boolean isArchived() {
    return archived;
  }

  public static LicenseMessageBuilder newBuilder() {
    return (LicenseMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  // Handles the message runtime's per-class operations, selected by index.
  @Override
  public final Object dynamicMethod(int method) {
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          Object[] objects = {"", "", "", "", "", "", ""};
          return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new LicenseMessage();
      }
      case 4: {
        return new LicenseMessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (LicenseMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultMessageParser(DEFAULT_INSTANCE);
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
    MessageBase.registerDefaultInstance(
      LicenseMessage.class, defaultInstance);
  }

  private static volatile MessageParser PARSER;

}
