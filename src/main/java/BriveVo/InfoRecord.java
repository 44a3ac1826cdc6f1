package BriveVo;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

/**
 * What the item animation bookkeeping (EewDataManager kind 18) knows about one view holder: flag
 * bits (1 disappeared, 4 pre-layout info set, 8 post-layout info set) and the pre- and post-layout
 * positions. Records are pooled, so callers clear them before release.
 */
public final class InfoRecord {
    public static final Pools.SimplePool pool = new Pools.SimplePool(20);
    public int flags;
    public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
    public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;

    /** A pooled record, or a new one when the pool is empty. */
    public static InfoRecord obtain() {
        InfoRecord record = (InfoRecord) pool.acquire();
        return record == null ? new InfoRecord() : record;
    }
}
