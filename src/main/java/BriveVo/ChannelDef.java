package BriveVo;

/**
 * One of the app's notification channels as NotificationUtils.defaultChannels lists them: id,
 * the name shown in the system settings and its description.
 */
public final class ChannelDef {
    public final String id;
    public final String name;
    public final String description;

    public ChannelDef(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }
}
