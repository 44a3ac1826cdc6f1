package BriveVo;

import com.google.gson.JsonObject;

/**
 * One usage-log event: its sequence number, time (ms), trigger, the location object when known,
 * the app version and build, and the push type when a push opened the app.
 */
public final class UsageEvent {
    public final long seq;
    public final long time;
    public final int trigger;
    public final JsonObject location;
    public final String appVersion;
    public final long appBuild;
    public final String pushType;

    public UsageEvent(long seq, long time, int trigger, JsonObject location, String appVersion, long appBuild, String pushType) {
        this.seq = seq;
        this.time = time;
        this.trigger = trigger;
        this.location = location;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
        this.pushType = pushType;
    }
}
