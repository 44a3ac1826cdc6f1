package BriveVo;

import java.util.HashMap;

/**
 * Update step of the location store that moves every stored town id from its old id to its new
 * one (the old-to-new id mapping). Ids the mapping does not name stay as they are.
 */
public final class TownIdUpdate implements BiMapper {
    public final HashMap townMap;

    public TownIdUpdate(HashMap townMap) {
        this.townMap = townMap;
    }

    @Override
    public final Object apply(Object input) {
        PreferenceEditor copy = ((PreferenceEditor) input).toMutable();
        TownLocationStore.remapStoredValue(copy, TownLocationStore.lastManualTownInfo, this.townMap);
        TownLocationStore.remapStoredValue(copy, TownLocationStore.lastGpsTownInfo, this.townMap);
        TownLocationStore.remapStoredValue(copy, TownLocationStore.gpsOutsideTaiwanTownId, this.townMap);
        TownLocationStore.remapStoredValue(copy, TownLocationStore.currentTownInfoCache, this.townMap);
        return new PreferenceUpdate(2, copy);
    }
}
