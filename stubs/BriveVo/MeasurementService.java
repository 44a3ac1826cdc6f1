// Stand-in for the Google Analytics for Firebase (measurement, "Scion") internal service core its components belong to (not rebuilt: the measurement SDK is not served; only the members called: the counts of components created and initialized).
package BriveVo;

public final class MeasurementService {
    /** Components created for this service. */
    public int createdCount;
    /** Components of this service that finished initializing. */
    public int initCount;
}
