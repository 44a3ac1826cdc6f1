/*
 * Abstract CollectionBase subclass that keeps a final delegate for subclasses.
 */
package BriveVo;

public abstract class WrappedCollection extends CollectionBase {
    public final CollectionBase delegate;

    public WrappedCollection(CollectionBase delegate) {
        this.delegate = delegate;
    }
}
