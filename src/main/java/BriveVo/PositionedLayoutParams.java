package BriveVo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Per-child layout parameters that carry an index and a size.
 *
 * <p>Only the (width, height) constructor sets them, to {@code -1} and {@code 0}.</p>
 */
public final class PositionedLayoutParams extends RecyclerView.LayoutParams {

    public int index;

    public int size;

    public PositionedLayoutParams(int width, int height) {
        super(width, height);
        index = -1;
        size = 0;
    }

    /**
     * These constructors leave index and size at 0, unlike the (width, height) one.
     */
    public PositionedLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public PositionedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public PositionedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
