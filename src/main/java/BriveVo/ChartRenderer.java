package BriveVo;

import java.util.Collections;
import java.util.List;

/**
 * The sort columns a map screen's list offers for one displayed state, in the order offered.
 * empty() (also getInstance()) is the shared one that offers none, used while there is no data.
 */
public final class ChartRenderer<T> {
    public static final ChartRenderer EMPTY = new ChartRenderer(Collections.emptyList());

    public final List sortKeys;

    public ChartRenderer(List sortKeys) {
        this.sortKeys = sortKeys == null ? Collections.emptyList() : sortKeys;
    }

    public static ChartRenderer empty() {
        return EMPTY;
    }

    public static ChartRenderer getInstance() {
        return EMPTY;
    }
}
