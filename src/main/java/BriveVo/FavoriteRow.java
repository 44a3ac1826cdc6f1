package BriveVo;

/**
 * One row of the legacy town_favorite table as UpgradeMigration reads it: county name, town id
 * and town name.
 */
public final class FavoriteRow {
    public final String cityName;
    public final String townId;
    public final String townName;

    public FavoriteRow(String cityName, String townId, String townName) {
        this.cityName = cityName;
        this.townId = townId;
        this.townName = townName;
    }
}
