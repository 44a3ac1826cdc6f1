package BriveVo;

/**
 * One row of the COUNTY_AB table: a county code, one boundary polygon (VERTEX blob of int pairs)
 * and the label centre, both scaled by 10000.
 */
public final class County {
    public String code;
    public byte[] boundary;
    public int centerLat;
    public int centerLng;
}
