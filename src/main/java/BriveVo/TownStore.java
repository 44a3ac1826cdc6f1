package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

/**
 * The stored town of the location settings (TownPreferences), read as a TownInfo. Kind 0 is the
 * locator's own store, kind 1 the extra one a refresh creates.
 */
public final class TownStore {
    public final Context context;
    public final int kind;

    public TownStore(Context context, int kind) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.kind = kind;
    }

    /** Whether the town follows the device's location (auto mode). */
    public boolean isEnabled() {
        return TownPreferences.getInstance(context).queryAutoMode();
    }

    /** The stored town, or null when none is stored or it is not a known town. */
    public TownInfo getLastTown() {
        String townId = TownPreferences.getInstance(context).getTownId();
        if (townId == null) {
            return null;
        }
        java.util.Map towns = TownInfoRepository.getInstance(context).getTownsById();
        return towns != null ? (TownInfo) towns.get(townId) : null;
    }
}
