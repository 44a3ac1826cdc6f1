package BriveVo;

/**
 * Base of the performance-monitoring config flags. Each flag overrides only the keys it is read
 * under; a key kind that a flag does not have stays null, and readers skip that source.
 */
public abstract class ConfigurationFlag {
    public final int id;

    public ConfigurationFlag(int id) {
        this.id = id;
    }

    // Key in the app manifest metadata.
    public String getFlagKey() {
        return null;
    }

    public String getEnabledMethodName() {
        return null;
    }

    public String getExperimentName() {
        return null;
    }

    public String getExperimentClassName() {
        return null;
    }

    // Key in remote config.
    public String getRemoteKey() {
        return null;
    }

    // Key in the device cache.
    public String getClassName() {
        return null;
    }

    public String getTraceName() {
        return null;
    }
}
