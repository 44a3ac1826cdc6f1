package BriveVo;

import java.util.HashMap;

/**
 * Fetches the ads configuration; its registry names, per config entry name, the handler that
 * takes that entry's JSON (jsonHandlers) or its values as a string map (mapHandlers).
 */
public final class ConfigFetcher {
    public final Registry registry = new Registry();

    /** Config entry name to its handler. */
    public static final class Registry {
        public final HashMap<String, JsonHandler> jsonHandlers = new HashMap<>();
        public final HashMap<String, MapHandler> mapHandlers = new HashMap<>();
    }
}
