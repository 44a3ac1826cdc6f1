/*
 * Handles a click on either the pager arrows or the sort tabs, chosen by kind. Kinds 0 and 1 move
 * a HomeLocationFragment one page back or forward and record where the move came from. Any other
 * kind cycles the sort of the tapped tab on a BaseMapActivity. That branch updates the activity's
 * sortColumn and sortState, relabels the tab buttons with a direction marker, and reports the new
 * order through onTabStateChanged.
 */
package BriveVo;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

/**
 * target is a HomeLocationFragment for kinds 0 and 1 and a BaseMapActivity otherwise; another
 * type fails the cast. position is the current page or the tab index.
 */
public final class HomeLocationClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int position;
    /**
     * Selects the branch in onClick; any value other than 0 or 1 takes the tab-sort branch.
     */
    public final int kind;

    public HomeLocationClickListener(KeyEvent.Callback target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    HomeLocationFragment pager = (HomeLocationFragment) target;
                    // pendingSource is set before selectPage is called, so it is already in place
                    // while the page change runs.
                    pager.pendingSource = "prev";
                    pager.selectPage(position - 1);
                    return;
                }
            case 1:
                {
                    HomeLocationFragment pager = (HomeLocationFragment) target;
                    pager.pendingSource = "next";
                    pager.selectPage(position + 1);
                    return;
                }
            default:
                {
                    BaseMapActivity mapActivity = (BaseMapActivity) target;
                    LocationList tabGroup = mapActivity.mapTabs;
                    // A null tab list or a position outside the list makes the click do nothing.
                    if (tabGroup != null && position >= 0 && position < ((List) tabGroup.items).size()) {
                        String label = mapActivity.mapTabs.get(position).label;
                        if (mapActivity.sortColumn == position) {
                            // Same column again: ascending, descending, then unsorted.
                            if ((mapActivity.sortState = (mapActivity.sortState + 1) % 3) == 0) {
                                mapActivity.sortColumn = -1;
                            }
                        } else {
                            // Tapping a different column always starts at ascending (sortState 1).
                            // Example: with sortColumn 0, tapping tab 2 gives column 2 and state
                            // 1. Tapping tab 2 again gives state 2. A third tap gives (2+1)%3 = 0,
                            // which clears the column to -1.
                            mapActivity.sortColumn = position;
                            mapActivity.sortState = 1;
                        }
                        // A tab is relabelled only if it has a nonzero viewId and its view is a
                        // Button. Only the sorted column gets a marker: the ascending one when
                        // sortState is 1, and the descending one for any other state.
                        if (mapActivity.mapTabs != null) {
                            for (int i = 0; i < ((List) mapActivity.mapTabs.items).size(); i++) {
                                LocationItem tab = mapActivity.mapTabs.get(i);
                                int buttonId = tab.viewId;
                                if (buttonId != 0) {
                                    View found = mapActivity.findViewById(buttonId);
                                    if (found instanceof Button) {
                                        TextView button = (Button) found;
                                        String tabLabel = tab.label;
                                        if (i == mapActivity.sortColumn) {
                                            button.setText(tabLabel.concat(mapActivity.sortState == 1 ? " \u25b2" : " \u25bc"));
                                        } else {
                                            button.setText(tabLabel);
                                        }
                                    }
                                }
                            }
                        }
                        int column = mapActivity.sortColumn;
                        // After the third tap the column is -1, so onTabStateChanged is not called
                        // for the unsorted state.
                        if (column != -1) {
                            LocationList group = mapActivity.mapTabs;
                            if (group != null) {
                                LocationItem tab = group.get(column);
                                boolean ascending = mapActivity.sortState == 1;
                                mapActivity.onTabStateChanged(tab.key, ascending);
                            }
                        }
                    }
                    return;
                }
        }
    }
}
