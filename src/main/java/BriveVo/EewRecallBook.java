package BriveVo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Remembers which early warnings were recalled (withdrawn or cancelled), so that reports of a
 * recalled event arriving later are dropped instead of alerting. Keys are "m:" + message id,
 * "r:" + root message id and "i:" + event identifier, each with the time it was recorded (an
 * identifier with the time it was received). Entries older than 24 hours are dropped when the
 * book is written, and only the newest 200 are kept. Callers synchronize on INSTANCE around reads
 * that must see a consistent list.
 */
public final class EewRecallBook {
    public static final EewRecallBook INSTANCE = new EewRecallBook();
    /** How long a recall is remembered: 24 hours, the window the readers check. */
    public static final long KEEP_MS = 86400000L;
    public static final int MAX_ENTRIES = 200;

    private EewRecallBook() {
    }

    /** True for a null or blank id, which is never recorded or matched. */
    public static boolean isBlankKey(String id) {
        return id == null || id.trim().isEmpty();
    }

    /** Whether the stored key is prefix + id, for a non-blank id. */
    public static boolean matches(String key, String prefix, String id) {
        return !isBlankKey(id) && key != null && key.equals(prefix + id.trim());
    }

    /**
     * Records a recalled message id and root (either may be null) at time now, and each identifier
     * of the event at its own time (a non-Long time counts as now). A key recorded again moves to
     * the end with its new time.
     */
    public synchronized void record(long now, String messageId, String rootId, Map identifiers) {
        LinkedHashMap<String, Long> book = new LinkedHashMap<>();
        for (String entry : RecallPrefs.getRecallList().split(";")) {
            int separator = entry.lastIndexOf('|');
            if (separator <= 2) {
                continue;
            }
            try {
                long at = Long.parseLong(entry.substring(separator + 1).trim());
                if (now - at <= KEEP_MS) {
                    book.put(entry.substring(0, separator), at);
                }
            } catch (NumberFormatException e) {
                // An unreadable entry is dropped.
            }
        }
        if (!isBlankKey(messageId)) {
            put(book, "m:" + messageId.trim(), now);
        }
        if (!isBlankKey(rootId)) {
            put(book, "r:" + rootId.trim(), now);
        }
        if (identifiers != null) {
            for (Object o : identifiers.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                String identifier = (String) e.getKey();
                if (!isBlankKey(identifier)) {
                    put(book, "i:" + identifier.trim(), e.getValue() instanceof Long ? (Long) e.getValue() : now);
                }
            }
        }
        ArrayList<Map.Entry<String, Long>> entries = new ArrayList<>(book.entrySet());
        StringBuilder sb = new StringBuilder();
        for (int i = Math.max(0, entries.size() - MAX_ENTRIES); i < entries.size(); i++) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(entries.get(i).getKey()).append('|').append(entries.get(i).getValue());
        }
        RecallPrefs.putRecallList(sb.toString());
    }

    private static void put(LinkedHashMap<String, Long> book, String key, long at) {
        book.remove(key);
        book.put(key, at);
    }
}
