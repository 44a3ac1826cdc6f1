/*
 * Reacts to preference changes reported through zzbx. When the changed key is watched and its new
 * value is listed for that key, it calls zzy(false) on the object reached through zzt.zzh().IIl().
 */
package BriveVo;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzbx;
import com.google.android.gms.ads.internal.zzt;

import java.util.Map;
import java.util.Set;

public final class SettingsChangeListener implements zzbx {

    public final Map watchedKeys;

    public SettingsChangeListener(Map watchedKeys) {
        this.watchedKeys = watchedKeys;
    }

    @Override
    public void zza(SharedPreferences prefs, String key, String value) {
        Map<String, Set<String>> keysToValues = this.watchedKeys;
        if (keysToValues.containsKey(key)) {
            Set<String> matchingValues = keysToValues.get(key);
            // Each watched key must map to a non-null set, or this line throws.
            if (matchingValues.contains(value)) {
                zzt.zzh().IIl().zzy(false);
            }
        }
    }
}
