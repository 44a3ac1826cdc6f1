/*
 * Immutable pair of a RelativeLayout and an int index, both set once in the constructor.
 */
package BriveVo;

import android.widget.RelativeLayout;

public final class PositionedLayout {
    public final int index;
    public final RelativeLayout layout;

    public PositionedLayout(RelativeLayout relativeLayout, int index) {
        this.index = index;
        this.layout = relativeLayout;
    }
}
