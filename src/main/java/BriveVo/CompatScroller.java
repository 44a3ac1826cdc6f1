package BriveVo;

import android.content.Context;
import android.widget.OverScroller;

/**
 * The scroller that runs a TouchImageView fling.
 */
public final class CompatScroller {
    public final OverScroller overScroller;

    public CompatScroller(Context context) {
        this.overScroller = new OverScroller(context);
    }
}
