/*
 * Single-method interface returning an Object from get; LazyProvider2, SimpleMapSupplier and
 * ValueHolder3 implement it.
 */
package BriveVo;

public interface Provider2 {
    public abstract Object get();
}
