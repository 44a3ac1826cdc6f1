package BriveVo;

import java.util.AbstractCollection;

/**
 * Base of the collections that WrappedCollection wraps and is itself: an AbstractCollection that
 * subclasses complete with iterator and size.
 */
public abstract class CollectionBase extends AbstractCollection {
}
