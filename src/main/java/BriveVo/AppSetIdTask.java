package BriveVo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The local app set ID store's work, run on its executors. Kind 0 answers one request: it reads
 * the stored ID (making a new one when there is none or it went unused too long), records the use
 * and completes source. Kind 1 is the daily check that drops an ID unused too long.
 */
public final class AppSetIdTask implements Runnable {
    // An ID unused for about 13 months (390 days) is reset.
    static final long UNUSED_LIMIT_MS = 390L * 24 * 60 * 60 * 1000;
    public final int kind;
    public final TownPreferences client;
    public final TaskCompletionSource source;

    public AppSetIdTask(int kind, TownPreferences client, TaskCompletionSource source) {
        this.kind = kind;
        this.client = client;
        this.source = source;
    }

    static boolean expired(SharedPreferences preferences) {
        long lastUsed = preferences.getLong("app_set_id_last_used_time", -1);
        return lastUsed != -1 && System.currentTimeMillis() - lastUsed > UNUSED_LIMIT_MS;
    }

    @Override
    public void run() {
        Context context = (Context) this.client.primary;
        SharedPreferences preferences = TownPreferences.getAppSetIdPrefs(context);
        // Both kinds touch the same preferences, so they take the same lock.
        synchronized (TownPreferences.class) {
            if (this.kind == 1) {
                if (expired(preferences)) {
                    preferences.edit().remove("app_set_id").remove("app_set_id_last_used_time").commit();
                }
                return;
            }
            try {
                String id = preferences.getString("app_set_id", null);
                if (id == null || expired(preferences)) {
                    id = UUID.randomUUID().toString();
                    if (!preferences.edit().putString("app_set_id", id).putLong("app_set_id_creation_time", System.currentTimeMillis()).commit()) {
                        throw new AppSetIdStorageException("Failed to store the app set ID.");
                    }
                }
                TownPreferences.storeAppSetIdLastUsedTime(context);
                this.source.l.setResult(new AppSetIdInfo(id, 1));
            } catch (Exception e) {
                this.source.l.setException(e);
            }
        }
    }
}
