package BriveVo;

/**
 * Where the EEW recall book is kept: one string in the "earthquake_settings" store, entries
 * "key|millis" joined by ';' (keys "m:" message id, "r:" root id, "i:" identifier).
 */
public final class RecallPrefs {
    public static final String KEY = "eew_recall_list";

    private RecallPrefs() {
    }

    /** The stored list; "" when nothing was recorded yet. */
    public static String getRecallList() {
        String list = SettingsStore.getInstanceIfInitialized("earthquake_settings").getString(KEY, "");
        return list == null ? "" : list;
    }

    public static void putRecallList(String list) {
        SettingsStore.getInstanceIfInitialized("earthquake_settings").putString(KEY, list);
    }
}
