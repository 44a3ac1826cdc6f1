package BriveVo;

import com.drameto.ads.AdCandidate;
import com.drameto.ads.AdLoadCallback2;
import com.drameto.ads.AdUnitFile;

import java.util.ArrayList;

/**
 * Gives the arranged candidates of a banner's unit to the banner on the main thread. The unit
 * count it was loaded under is kept as the request's report id.
 */
public final class ScheduleReadyTask implements Runnable {
    public final AdLoadCallback2 callback;
    public final int requestId;
    public final Integer version;
    public final ArrayList<AdCandidate> candidates;
    public final AdUnitFile unit;
    public final int unitCount;

    public ScheduleReadyTask(AdLoadCallback2 callback, int requestId, Integer version,
            ArrayList<AdCandidate> candidates, AdUnitFile unit, int unitCount) {
        this.callback = callback;
        this.requestId = requestId;
        this.version = version;
        this.candidates = candidates;
        this.unit = unit;
        this.unitCount = unitCount;
    }

    @Override
    public final void run() {
        callback.container.onAdsLoaded(requestId, version, candidates, unit, false, unitCount);
    }
}
