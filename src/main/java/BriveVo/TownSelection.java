package BriveVo;

/**
 * A resolved town handed to a TownCallback: its city and town names, its id, and whether it was
 * picked by the user rather than found from a location. kind names the lookup that built it.
 */
public final class TownSelection {
    public final int kind;
    public String cityName;
    public String townName;
    public String townId;
    public boolean isManual;

    public TownSelection(int kind) {
        this.kind = kind;
    }
}
