/*
 * A keyed holder whose equality and hash use only key, so two holders with equal keys match in
 * hash collections whatever their flags or cache hold. A null key makes equals and hashCode throw
 * NullPointerException.
 */
package BriveVo;

public final class ValueHolder2 {
    public final Object key;
    public boolean flagA;
    public boolean flagB;
    public FlagSetBuilder cache = new FlagSetBuilder();

    public ValueHolder2(Object key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        return this.key.equals(((ValueHolder2) other).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
