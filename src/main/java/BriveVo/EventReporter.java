package BriveVo;

import com.google.android.gms.ads.internal.util.zze;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Receives finished ad load events and keeps them in order; each is also written to the ads
 * verbose log.
 */
public final class EventReporter {
    public final List<Map<String, Object>> reported = new ArrayList<>();

    public synchronized void report(Map<String, Object> event) {
        reported.add(event);
        zze.zza("Ad load event: " + event);
    }
}
