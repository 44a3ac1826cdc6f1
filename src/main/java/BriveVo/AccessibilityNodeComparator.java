/*
 * Sorts screen nodes into reading order by their on-screen bounds. It compares the top edge first,
 * then the left edge, then the bottom, then the right. The two horizontal comparisons are reversed
 * when rtl is set. Both Rect fields are overwritten on every call, so one instance must not serve
 * two sorts running at the same time.
 */
package BriveVo;

import android.graphics.Rect;

import java.util.Comparator;

public final class AccessibilityNodeComparator implements Comparator {
    /**
     * Scratch rectangle refilled on each compare call, so no Rect is allocated per comparison.
     */
    public final Rect firstBounds = new Rect();
    public final Rect secondBounds = new Rect();
    public final boolean rtl;
    public final ValueKind root;

    public AccessibilityNodeComparator(boolean rtl, ValueKind root) {
        this.rtl = rtl;
        this.root = root;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        Rect firstBounds = this.firstBounds;
        ((ScreenNode) lhs).node.getBoundsInScreen(firstBounds);
        Rect secondBounds = this.secondBounds;
        ((ScreenNode) rhs).node.getBoundsInScreen(secondBounds);
        int l = firstBounds.top;
        int r = secondBounds.top;
        if (l < r) {
            return -1;
        }
        if (l > r) {
            return 1;
        }
        int l2 = firstBounds.left;
        int r2 = secondBounds.left;
        // With equal tops in a left-to-right layout, the node further left comes first; rtl
        // reverses this, so a node at left 10 sorts after one at left 50.
        if (l2 < r2) {
            boolean z = this.rtl;
            if (!z) {
                return -1;
            }
            return 1;
        }
        if (l2 > r2) {
            boolean z2 = this.rtl;
            if (z2) {
                return -1;
            }
            return 1;
        }
        // With the same top and left, the shorter box (smaller bottom) sorts first, whatever the
        // direction.
        int l3 = firstBounds.bottom;
        int r3 = secondBounds.bottom;
        if (l3 < r3) {
            return -1;
        }
        if (l3 > r3) {
            return 1;
        }
        // Only when top, left and bottom all match does the right edge decide, again flipped by
        // rtl.
        int l4 = firstBounds.right;
        int r4 = secondBounds.right;
        if (l4 < r4) {
            boolean z3 = this.rtl;
            if (!z3) {
                return -1;
            }
            return 1;
        }
        if (l4 > r4) {
            boolean z4 = this.rtl;
            if (z4) {
                return -1;
            }
            return 1;
        }
        // Identical bounds compare as equal, so a stable sort keeps such nodes in their input
        // order.
        return 0;
    }
}
