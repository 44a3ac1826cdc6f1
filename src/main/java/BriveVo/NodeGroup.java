/*
 * Constraint widget that holds an array of child widgets, with room for four at the start.
 * addChildren first puts every held child into a WidgetGroup, then asks Grouping to collect each
 * child's dependents in the given orientation.
 */
package BriveVo;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;

public abstract class NodeGroup extends ConstraintWidget {
    public ConstraintWidget[] children;
    /**
     * Number of used slots in children; only indices below this count are read.
     */
    public int childCount;

    public NodeGroup() {
        int initialSize = 4;
        this.children = new ConstraintWidget[initialSize];
        this.childCount = 0;
    }

    public final void addChildren(int orientation, WidgetGroup token, ArrayList arrayList) {
        int i = 0;
        while (true) {
            int count = this.childCount;
            if (i >= count) {
                break;
            }
            ConstraintWidget child = this.children[i];
            // add skips a child that is already a member.
            token.add(child);
            i++;
        }
        // Runs as a second pass, once every child has been added to the group.
        for (int j = 0; j < this.childCount; j++) {
            Grouping.findDependents(this.children[j], orientation, arrayList, token);
        }
    }

    public void reset() {
    }
}
