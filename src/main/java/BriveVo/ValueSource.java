/*
 * Supplies an Object on demand through get; the lazy, holder and aggregate suppliers in this
 * package build on it.
 */
package BriveVo;

public interface ValueSource {
    public abstract Object get();
}
