// Stand-in for the Google Analytics for Firebase (measurement, "Scion") internal table of its flags (not rebuilt: the measurement SDK is not served; only the flags read, each at its default).
package BriveVo;

public final class MeasurementFlags {
    /** Packages whose collection is always on; none is configured (null). */
    public static final MeasurementFlag firstCollectionPackage = new MeasurementFlag("measurement.collection.package_1", null);
    public static final MeasurementFlag secondCollectionPackage = new MeasurementFlag("measurement.collection.package_2", null);
    public static final MeasurementFlag thirdCollectionPackage = new MeasurementFlag("measurement.collection.package_3", null);
    /** The largest number of events uploaded in one batch. */
    public static final MeasurementFlag batchSize = new MeasurementFlag("measurement.upload.max_batch_size", Integer.valueOf(500));

    private MeasurementFlags() {
    }
}
