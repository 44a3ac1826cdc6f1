package BriveVo;

/**
 * One favourite town (a town_favorite row of the favourite-town database). Only townName starts
 * non-null, as an empty string. The other texts start null, and id starts at 0 (a new row).
 */
public final class SessionData
{
    public String cityId;
    public String cityName;
    public int id;
    public String townId;
    public String townName;
    
    public SessionData() {
        this.townName = "";
    }
}
