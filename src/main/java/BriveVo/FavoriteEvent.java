package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

/**
 * Reports a favourite-town change to Analytics, off the main thread (Dispatcher2): the town as
 * "cityId_townId" (the raw id when the town is unknown), the screen, how it was toggled (the
 * source, e.g. "star" or "long_press") and whether it is now a favourite. Kind 0 is that report.
 */
public final class FavoriteEvent implements Runnable {
    public final int kind;
    public final Context context;
    public final String townId;
    public final String screen;
    public final String source;
    public final boolean favorite;

    public FavoriteEvent(int kind, Context context, String townId, String screen, String source, boolean favorite) {
        this.kind = kind;
        this.context = context;
        this.townId = townId;
        this.screen = screen;
        this.source = source;
        this.favorite = favorite;
    }

    @Override
    public final void run() {
        // A reporting failure never reaches the caller.
        try {
            TownInfo town = TownInfoRepository.getInstance(context).getTownInfo(townId);
            String item = town != null ? town.cityId + "_" + town.townId : townId;
            Analytics.logEvent("favorite_town", screen, "method", source, "item_id", item, "state", favorite ? "on" : "off");
        } catch (Exception | Error ignored) {
        }
    }
}
