package BriveVo;

import java.util.ArrayList;

/**
 * One fetched ads configuration: its payload lists the config entries (ConfigEntry).
 */
public final class ConfigResponse {
    public final Payload payload;

    public ConfigResponse(ArrayList<ConfigEntry> items) {
        this.payload = new Payload(items);
    }

    /** The entries of a response, in the order they arrived. */
    public static final class Payload {
        public final ArrayList<ConfigEntry> items;

        public Payload(ArrayList<ConfigEntry> items) {
            this.items = items;
        }
    }
}
