/*
 * String-backed NamedKey whose equality, hash code and text all come from the wrapped key.
 */
package BriveVo;

public final class StringKey2 implements NamedKey {

    public final String key;

    public StringKey2(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof StringKey2) {
            StringKey2 other = (StringKey2) o;
            // Equal only to another StringKey2 holding an equal string, which keeps equals
            // consistent with hashCode.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
