/*
 * A ConfigurationFlag keyed on the performance-collection-enabled setting that also names
 * "isEnabled" as its enabled-method name; nothing in this class sets the static instance field.
 */
package BriveVo;

public final class PerfCollectionEnabledFlag extends ConfigurationFlag {
    public static PerfCollectionEnabledFlag instance;

    @Override
    public final String getEnabledMethodName() {
        return "isEnabled";
    }

    @Override
    public final String getFlagKey() {
        return "firebase_performance_collection_enabled";
    }

    public PerfCollectionEnabledFlag(int id) {
        super(id);
    }
}
