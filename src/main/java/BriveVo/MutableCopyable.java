package BriveVo;

/**
 * A message list that can hand out a mutable copy of itself with room for capacity elements.
 */
public interface MutableCopyable {
    MutableCopyable mutableCopyWithCapacity(int capacity);
}
