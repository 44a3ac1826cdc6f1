package BriveVo;

/**
 * One row of the TOWN table (ints: coordinates and PGA scaled by 1000).
 * String fields start empty rather than null, and the int fields start at zero.
 */
public final class BuildInfo
{
    public int x;
    public int y;
    public int pga;
    public String cityId;
    public String cityName;
    public String townId;
    public String townName;
    public String zip3;
    
    public BuildInfo() {
        this.cityId = "";
        this.cityName = "";
        this.townId = "";
        this.townName = "";
        this.zip3 = "";
    }
}
