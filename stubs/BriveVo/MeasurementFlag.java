// Stand-in for the Google Analytics for Firebase (measurement, "Scion") internal flag with its default (not rebuilt: the measurement SDK is not served; no server flags are loaded, so a flag is its override or else its default).
package BriveVo;

public final class MeasurementFlag {
    public final String name;
    public final Object defaultValue;

    public MeasurementFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The given override when there is one, else the default. */
    public Object get(Object override) {
        return override != null ? override : defaultValue;
    }
}
