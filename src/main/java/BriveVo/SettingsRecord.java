/*
 * Mutable record of one setting with public fields and no behaviour; every field starts at its
 * Java default.
 */
package BriveVo;

public final class SettingsRecord {
    public String label;
    public boolean enabled;
    public boolean locked;
    public String value;
    public boolean visible;
    public int count;
    public long[] timestamps;
    public boolean dirty;
    public int priority;
    public String key;
}
