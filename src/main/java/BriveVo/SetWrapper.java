package BriveVo;

import java.util.Set;

public final class SetWrapper extends AdListenerSet {
    /**
     * Hands the given set directly to the AdListenerSet constructor and adds nothing else.
     */
    public SetWrapper(Set set) {
        super(set);
    }
}
