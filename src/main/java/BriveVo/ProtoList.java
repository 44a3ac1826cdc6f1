package BriveVo;

import java.util.List;

/**
 * A repeated field's list in a message: a list that can give a mutable copy of itself.
 */
public interface ProtoList extends List {
    /** A mutable copy with the same elements and room for capacity elements (at least size()). */
    ProtoList mutableCopyWithCapacity(int capacity);
}
