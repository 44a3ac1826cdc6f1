/*
 * AdListenerSet over the given set, plus a mutable hasFlag boolean that starts false.
 */
package BriveVo;

import java.util.Set;

public final class FlaggedSet extends AdListenerSet {
    public boolean hasFlag;

    public FlaggedSet(Set set) {
        super(set);
    }

}
