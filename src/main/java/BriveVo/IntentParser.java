package BriveVo;

import android.content.Intent;

/**
 * Kind 5: reads the alert that opened the EEW screen from the intent's "eew_json" extra
 * (AlertParser).
 */
public final class IntentParser {
    public final int kind;
    // The alert of the last parse; null when the intent carried none.
    public Object parsed;

    public IntentParser(int kind) {
        this.kind = kind;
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
