package BriveVo;

import android.content.Intent;
import android.os.Bundle;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.google.gson.Gson;

/**
 * Writes and reads the EEW alert (CWAEEW) carried as JSON in the "eew_json" extra of the intents
 * that open EEWActivity.
 */
public abstract class AlertParser {
    public static final Gson INSTANCE = new Gson();

    /** The alert of the intent, or null when the extra is missing or blank. */
    public static CWAEEW readAlert(Intent intent) {
        if (intent == null) return null;
        Bundle extras = intent.getExtras();
        if (extras == null) return null;
        String json = extras.getString("eew_json");
        if (json == null || json.trim().isEmpty()) return null;
        return INSTANCE.fromJson(json, CWAEEW.class);
    }
}
