package BriveVo;

import android.content.Intent;

/**
 * Kind 5: reads the alert that opened the EEW screen from the intent's "eew_json" extra
 * (AlertParser). Kind 6: the town grid's item click listener of a county screen; it holds that
 * ForecastOneCityActivity, from which TownItemClickListener opens the tapped town.
 */
public final class IntentParser implements CrashReport2 {
    public final int kind;
    // The alert of the last parse; null when the intent carried none.
    public Object parsed;
    // Kind 6: the county screen the town grid sits in.
    public Object activity;

    public IntentParser(int kind) {
        this.kind = kind;
    }

    public IntentParser(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * False for an intent without extras: there is nothing to show. Otherwise true, with parsed
     * holding the alert or null when the extra is missing or blank.
     */
    public final boolean parse(Intent intent) {
        parsed = null;
        if (intent == null || intent.getExtras() == null) return false;
        parsed = AlertParser.readAlert(intent);
        return true;
    }
}
