// Stand-in for the accessibility helper's node entry that AccessibilityNodeComparator orders (not rebuilt: the library it comes from is not served; nothing builds these entries here).
package BriveVo;

import android.view.accessibility.AccessibilityNodeInfo;

/** One accessibility node, ordered by its bounds on screen. */
public final class ScreenNode {
    public final AccessibilityNodeInfo node;

    public ScreenNode(AccessibilityNodeInfo node) {
        this.node = node;
    }
}
