/*
 * Stores map points in a recursive quadtree: a leaf keeps its items in an insertion-ordered set
 * until it holds more than 50, then splits into four equal quadrants and pushes every item down.
 * insert routes a point by comparing it with the node's midpoints. queryRange skips nodes whose
 * bounds do not overlap the query and collects matches from leaves into the caller's list. Both
 * methods recurse through the children once a node has split.
 */
package BriveVo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;
import com.google.maps.android.quadtree.PointQuadTree;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Quadtree 節點。分裂後有 4 個子象限，否則直接存放項目。
 */
public final class QuadTreeNode {

    // 單一節點可存放的項目上限，超過就分裂。
    private static final int MAX_ITEMS_PER_CELL = 50;
    // 分裂的最大深度。
    private static final int MAX_DEPTH = 40;

    /**
     * Null before the first insert and again after a split, since a split moves every item into
     * the children.
     */
    @Nullable
    public LinkedHashSet items;
    // Lazily allocated: nodes that stay under the split threshold never create this list.
    @Nullable
    public ArrayList children;
    public final Bounds bounds;
    /**
     * Root nodes start at 0 and each split gives its children depth + 1; a node at MAX_DEPTH keeps
     * adding items instead of splitting.
     */
    public final int depth;

    public QuadTreeNode(@NonNull Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    public QuadTreeNode(@NonNull Bounds bounds) {
        this.bounds = bounds;
        this.depth = 0;
    }

    public final void queryRange(@NonNull Bounds range, ArrayList results) {
        double rangeMinX = range.minX;
        double rangeMaxX = range.maxX;
        double rangeMinY = range.minY;
        double rangeMaxY = range.maxY;
        double boundsMaxX = bounds.maxX;

        // 查詢範圍與本節點不相交時直接略過。
        if (!(rangeMinX < boundsMaxX)) {
            return;
        }

        double boundsMinX = bounds.minX;
        if (!(boundsMinX < rangeMaxX)) {
            return;
        }

        double boundsMaxY = bounds.maxY;
        if (!(rangeMinY < boundsMaxY)) {
            return;
        }

        double boundsMinY = bounds.minY;
        if (!(boundsMinY < rangeMaxY)) {
            return;
        }

        if (children != null) {
            ArrayList nodes = children;
            int size = nodes.size();
            for (int i = 0; i < size; i++) {
                ((QuadTreeNode) nodes.get(i)).queryRange(range, results);
            }
        } else {
            Set set = items;
            if (set != null) {
                // 節點完全落在查詢範圍內：整批加入。
                if (boundsMinX >= rangeMinX && boundsMaxX <= rangeMaxX && boundsMinY >= rangeMinY && boundsMaxY <= rangeMaxY) {
                    results.addAll(set);
                    return;
                }

                for (PointQuadTree.Item entry : (Set<PointQuadTree.Item>) set) {
                    Point location = entry.getPoint();
                    if (range.contains(location.x, location.y)) {
                        results.add(entry);
                    }
                }
            }
        }
    }

    public final void insert(double x, double y, @NonNull PointQuadTree.Item item) {
        if (children != null) {
            Bounds nodeBounds = bounds;
            // Points on a midline go to the higher half: x equal to midX goes to child 1 or 3 and
            // y equal to midY to child 2 or 3, matching the order the children are created in
            // below.
            if (y < nodeBounds.midY) {
                if (x < nodeBounds.midX) {
                    ((QuadTreeNode) children.get(0)).insert(x, y, item);
                } else {
                    ((QuadTreeNode) children.get(1)).insert(x, y, item);
                }
            } else if (x < nodeBounds.midX) {
                ((QuadTreeNode) children.get(2)).insert(x, y, item);
            } else {
                ((QuadTreeNode) children.get(3)).insert(x, y, item);
            }
            return;
        }

        if (items == null) {
            items = new LinkedHashSet();
        }
        // The set ignores an item it already holds, so inserting the same item twice keeps a
        // single copy.
        items.add(item);

        // 超過容量且未達最大深度時分裂成四個子象限，再把既有項目重新分配下去。
        if (items.size() > MAX_ITEMS_PER_CELL && depth < MAX_DEPTH) {
            children = new ArrayList(4);
            children.add(new QuadTreeNode(new Bounds(bounds.minX, bounds.midX, bounds.minY, bounds.midY), depth + 1));
            children.add(new QuadTreeNode(new Bounds(bounds.midX, bounds.maxX, bounds.minY, bounds.midY), depth + 1));
            children.add(new QuadTreeNode(new Bounds(bounds.minX, bounds.midX, bounds.midY, bounds.maxY), depth + 1));
            children.add(new QuadTreeNode(new Bounds(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY), depth + 1));

            LinkedHashSet previous = items;

            // Clearing items first makes this node act as an inner node, so each reinsert below
            // takes the children branch instead of adding back to this set.
            items = null;

            if (previous != null) {
                for (PointQuadTree.Item item2 : (Set<PointQuadTree.Item>) previous) {
                    double x2 = item2.getPoint().x;
                    double y2 = item2.getPoint().y;
                    // Reinsertion uses each item's own point rather than the coordinates it was
                    // first inserted with.
                    insert(x2, y2, item2);
                }
            }
        }
    }
}
