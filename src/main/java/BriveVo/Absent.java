/*
 * Singleton absent optional: get throws IllegalStateException, orNull gives null, and equality is
 * by identity.
 */
package BriveVo;

public final class Absent extends OptionalValue {
    
    public static final Absent INSTANCE = new Absent();
    private static final long serialVersionUID = 0;

    /**
     * Deserialization hands back the shared INSTANCE, so identity equality still holds for
     * restored copies.
     */
    private Object readResolve() { return INSTANCE; }
    @Override public final boolean isPresent() { return false; }
    @Override public final Object orNull() { return null; }
    @Override public final boolean equals(Object obj) { return obj == this; }
    @Override public final int hashCode() { return 2040732332; }
    @Override public final Object get() { throw new IllegalStateException("Optional.get() cannot be called on an absent value"); }
    @Override public final String toString() { return "Optional.absent()"; }

}
