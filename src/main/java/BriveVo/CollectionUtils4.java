package BriveVo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * List snapshots: copyOf takes the elements in iteration order into a list that cannot be changed,
 * so a caller can copy under a lock and walk the copy outside it.
 */
public final class CollectionUtils4 {
    private CollectionUtils4() {
    }

    public static List copyOf(Collection items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }
}
