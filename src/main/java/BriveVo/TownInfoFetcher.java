/*
 * Runnable that finds the town for a latitude and longitude and reports it to a callback. run
 * opens an EewDataManager, tries findTownContaining and falls back to findNearestTown. The manager
 * is closed in a finally block through a TaskRunnable3. A found town is delivered through
 * onTownInfo; otherwise, including after a failed lookup, onFail is delivered. Both callbacks go
 * through AppUtil.runSafely.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

public final class TownInfoFetcher implements Runnable {

    public final Context context;
    public final float latitude;
    public final float longitude;
    public final TownInfoCallback callback;

    public TownInfoFetcher(Context contextIn, float latIn, float lngIn, TownInfoCallback callbackIn) {
        this.context = contextIn;
        this.latitude = latIn;
        this.longitude = lngIn;
        this.callback = callbackIn;
    }

    @Override
    public final void run() {
        EewDataManager manager = null;
        TownInfo info = null;
        // isManual is true only when findTownContaining itself matched, so a result from findNearestTown
        // reports false.
        boolean isManual = false;
        try {
            try {
                manager = new EewDataManager(context, 3);
                TownInfo found = manager.findTownContaining(latitude, longitude);
                if (found != null) {
                    isManual = true;
                }
                // Falls back to the second lookup when the first finds nothing
                info = found == null ? manager.findNearestTown(latitude, longitude) : found;
            } catch (Exception | Error e) {
                // A failure in the constructor or either lookup is reported and swallowed. info
                // stays null, so run ends in onFail.
                AppUtil.reportSafely("llllIlIlIllI.getTownInfo", e);
            }
        } finally {
            // The close still runs after a lookup failure. A constructor failure leaves manager
            // null, and no close is attempted.
            if (manager != null) {
                AppUtil.runSafely(new TaskRunnable3(21, manager), "llllIlIlIllI.getTownInfo.close");
            }
        }
        if (info != null) {
            // The town's townId is what the callback receives as townCode.
            AppUtil.runSafely(new TownInfoCallbackRunner(callback, info.townId, isManual, 6), "llllIlIlIllI.onTownInfo");
        } else {
            AppUtil.runSafely(new TaskRunnable3(22, callback), "llllIlIlIllI.onFail");
        }
    }
}
