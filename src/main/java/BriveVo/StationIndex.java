package BriveVo;

import java.util.Map;

/**
 * The station table UpgradeMigration maps legacy locations with (the id_mapping_old_to_new
 * asset): legacy town ids to current town ids (townIds), and to their county ids (cityIds).
 */
public final class StationIndex {
    public final Map<String, String> townIds;
    public final Map<String, String> cityIds;

    public StationIndex(Map<String, String> townIds, Map<String, String> cityIds) {
        this.townIds = townIds;
        this.cityIds = cityIds;
    }
}
