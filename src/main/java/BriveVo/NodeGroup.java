package BriveVo;

import java.util.ArrayList;

/**
 * Only the first childCount slots of children are live; the array starts with room for four.
 */
public abstract class NodeGroup extends LayoutNode {
    public LayoutNode[] children;
    public int childCount;

    public NodeGroup() {
        int initialSize = 4;
        this.children = new LayoutNode[initialSize];
        this.childCount = 0;
    }

    /**
     * First registers every child in token.members, skipping ones already there, then collects
     * each child's dependencies, so collect sees all children as members.
     */
    public final void addChildren(int orientation, NodeCollection token, ArrayList arrayList) {
        int i = 0;
        while (true) {
            int count = this.childCount;
            if (i >= count) {
                break;
            }
            LayoutNode child = this.children[i];
            ArrayList members = token.members;
            if (!members.contains(child)) {
                members.add(child);
            }
            i++;
        }
        for (int j = 0; j < this.childCount; j++) {
            DependencyCollector.collect(this.children[j], orientation, arrayList, token);
        }
    }

    public void reset() {
    }
}
