package BriveVo;

import java.util.Set;

public final class SetWrapper extends HashBase {
    /**
     * Hands the given set directly to the HashBase constructor and adds nothing else.
     */
    public SetWrapper(Set set) {
        super(set);
    }
}
