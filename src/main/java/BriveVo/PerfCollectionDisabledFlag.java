/*
 * A ConfigurationFlag keyed on the performance-collection-deactivated setting; nothing in this
 * class sets the static instance field.
 */
package BriveVo;

public final class PerfCollectionDisabledFlag extends ConfigurationFlag {
    public static PerfCollectionDisabledFlag instance;

    @Override
    public final String getFlagKey() {
        return "firebase_performance_collection_deactivated";
    }

    public PerfCollectionDisabledFlag(int id) {
        super(id);
    }
}
