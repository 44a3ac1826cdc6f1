package BriveVo;

import android.view.View;

/**
 * A list's children and bounds along one axis, as a visibility check reads them (RecyclerView's
 * own ViewBoundsCheck.Callback is not public): the parent's start and end inside its padding, and
 * each child's start and end including its margins.
 */
public interface ChildBoundsCallback {
    View getChildAt(int index);

    /** Start of the parent's content area. */
    int getPaddingTop2();

    /** End of the parent's content area. */
    int getParentEnd();

    /** Start of a child, its margin included. */
    int getDecoratedTop(View child);

    /** End of a child, its margin included. */
    int getDecoratedBottom(View child);
}
