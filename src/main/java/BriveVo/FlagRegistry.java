package BriveVo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every CachedFlagValue whose cache is refreshed together: a refresh reads each flag's provider.
 */
public final class FlagRegistry {
    public static final List<CachedFlagValue> flags = new CopyOnWriteArrayList<>();

    private FlagRegistry() {
    }
}
