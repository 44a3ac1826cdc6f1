/*
 * Holds a label with two Integer bounds, either of which may be null.
 */
package BriveVo;

public final class VersionRange {
    public final String label;
    public final Integer minVersion;
    public final Integer maxVersion;

    public VersionRange(String title, Integer num, Integer num2) {
        this.label = title;
        this.minVersion = num;
        this.maxVersion = num2;
    }
}
