package BriveVo;

/**
 * One grid cell of air-defense shelters from ShelterClusterQuery: its row (latitude index) and
 * column (longitude index), how many shelters it holds and their mean position.
 */
public final class ShelterClusterRow {
    public final int latIndex;
    public final int lngIndex;
    public final int count;
    public final double averageLatitude;
    public final double averageLongitude;

    public ShelterClusterRow(int latIndex, int lngIndex, int count, double averageLatitude, double averageLongitude) {
        this.latIndex = latIndex;
        this.lngIndex = lngIndex;
        this.count = count;
        this.averageLatitude = averageLatitude;
        this.averageLongitude = averageLongitude;
    }
}
