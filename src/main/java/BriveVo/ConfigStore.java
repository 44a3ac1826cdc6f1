package BriveVo;

import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The heartbeat store: which dates each SDK user agent was last used on, kept in the app's
 * preferences (PreferenceEditor with TextKey keys). Every user-agent key holds the set of its
 * dates (yyyy-MM-dd); the keys below keep the last date, the date count and the last global
 * heartbeat.
 */
public final class ConfigStore {
    /** The date a heartbeat was last stored. */
    public static final TextKey lastEntryKey = new TextKey("last-used-date");
    /** How many dates are stored over all user agents. */
    public static final TextKey entryCountKey = new TextKey("fire-count");
    /** When the last global heartbeat went out, in milliseconds. */
    public static final TextKey TIMESTAMP_KEY = new TextKey("fire-global");

    /**
     * The key of the user agent whose date set holds date, or null when no set holds it.
     */
    public static TextKey findEntryKey(PreferenceEditor editor, String date) {
        for (Map.Entry entry : (Set<Map.Entry>) editor.asMap().entrySet()) {
            if (!(entry.getValue() instanceof Set)) {
                continue;
            }
            for (Object stored : (Set) entry.getValue()) {
                if (date.equals(stored)) {
                    return new TextKey(((TextKey) entry.getKey()).value);
                }
            }
        }
        return null;
    }

    /**
     * Takes date out of the set of the user agent that holds it; a set left empty is removed.
     * Nothing changes when no set holds date.
     */
    public static void removeEntry(PreferenceEditor editor, String date) {
        TextKey key = findEntryKey(editor, date);
        if (key == null) {
            return;
        }
        Object stored = editor.get(key);
        HashSet dates = new HashSet(stored instanceof Set ? (Set) stored : new HashSet());
        dates.remove(date);
        if (dates.isEmpty()) {
            editor.remove(key);
        } else {
            editor.set(key, dates);
        }
    }

    /** The UTC calendar date of millis as yyyy-MM-dd, the form the date sets hold. */
    public static String formatDate(long millis) {
        return new Date(millis).toInstant().atOffset(ZoneOffset.UTC).toLocalDateTime().format(DateTimeFormatter.ISO_LOCAL_DATE);
    }
}
