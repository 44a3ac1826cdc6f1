/*
 * AdListenerSet over the given set, adding no members of its own.
 */
package BriveVo;

import java.util.Set;

public final class PlainSet extends AdListenerSet {
    public PlainSet(Set set) {
        super(set);
    }
}
