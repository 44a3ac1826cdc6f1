/*
 * Mutable flag-and-counter record whose clone() returns a shallow field copy through Object.clone.
 */
package BriveVo;

public final class ConfigFlags implements Cloneable {
    public boolean enabled;
    public int count;

    @Override
    public ConfigFlags clone() {
        try {
            return (ConfigFlags) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not expected in practice, because the class implements Cloneable.
            throw new AssertionError(e.getMessage(), e);
        }
    }
}
