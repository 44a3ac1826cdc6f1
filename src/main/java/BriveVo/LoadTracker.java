package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the events of one ad load with the ad unit, response id and error they share; flush
 * hands each to the reporter with those values filled in and starts over.
 */
public final class LoadTracker {
    public final EventReporter reporter;
    public final List<TrackingEvent> events = new ArrayList<>();
    public String adUnit;
    public String responseId;
    public zze error;

    public LoadTracker(EventReporter reporter) {
        this.reporter = reporter;
    }

    public synchronized void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public synchronized void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public synchronized void setError(zze error) {
        this.error = error;
    }

    public synchronized void addEvent(TrackingEvent event) {
        events.add(event);
    }

    public synchronized void flush() {
        for (TrackingEvent event : events) {
            // An event keeps the values it already has.
            if (event.adUnit == null) {
                event.setAdUnit(adUnit);
            }
            if (event.responseId == null) {
                event.setResponseId(responseId);
            }
            if (event.error == null) {
                event.setError(error);
            }
            reporter.report(event.build());
        }
        events.clear();
    }
}
