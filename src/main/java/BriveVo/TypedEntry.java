/*
 * Immutable holder that pairs a ConfigInfo target with an index and a label, all set once in the
 * constructor.
 */
package BriveVo;

public final class TypedEntry {
    public final ConfigInfo target;
    public final int index;
    public final String label;

    public TypedEntry(int index, ConfigInfo target, String label) {
        this.index = index;
        this.target = target;
        this.label = label;
    }
}
