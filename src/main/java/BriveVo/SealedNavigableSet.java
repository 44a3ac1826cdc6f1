package BriveVo;

import java.util.NavigableSet;

/** A navigable set that can't change after it is built, so it needs no read-only wrapper. */
public interface SealedNavigableSet extends NavigableSet {
}
